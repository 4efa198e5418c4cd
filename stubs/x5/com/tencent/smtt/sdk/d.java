// Stand-in for the X5 (TBS) web engine's initialiser, under the compiled names the code calls
// (QbSdk.initX5Environment and its PreInitCallback). The engine is not shipped: the platform
// WebView stays in use, and the callback is told that X5 did not start.
package com.tencent.smtt.sdk;

import android.content.Context;

public class d {

    /** PreInitCallback: a() when the core has been looked for, a(boolean) with whether X5 runs. */
    public interface f {
        void a(boolean initialized);

        void a();
    }

    /** initX5Environment */
    public static void a(Context context, f callback) {
        callback.a();
        callback.a(false);
    }
}
