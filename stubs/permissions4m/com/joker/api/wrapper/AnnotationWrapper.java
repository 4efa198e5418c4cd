// Stand-in for Permissions4M (not served): the contract of the generated `$$PermissionsProxy` classes.
package com.joker.api.wrapper;

import android.content.Intent;

public interface AnnotationWrapper {

    /** Written per screen (`Target$$PermissionsProxy`): hands a request's outcome to the screen's own methods. */
    interface PermissionsProxy<T> {
        void granted(T target, int requestCode);

        void denied(T target, int requestCode);

        void rationale(T target, int requestCode);

        /** True when the screen shows its own explanation (and asks again itself). */
        boolean customRationale(T target, int requestCode);

        void intent(T target, int requestCode, Intent data);

        void startSyncRequestPermissionsMethod(T target);
    }
}
