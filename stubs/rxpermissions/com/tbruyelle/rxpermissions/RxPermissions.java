// Stand-in for RxPermissions 0.9.x (RxJava 1; not served): asks for runtime permissions through a
// headless fragment and emits whether all of them were granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * This calls checkSelfPermission directly, so it needs API 23, whereas the library reports
     * every permission as granted below Android M.
     */
    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once when every permission is held or granted, false when any is denied. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            // With no permissions this emits true, whereas the library throws
            // IllegalArgumentException.
            for (String permission : permissions) all &= isGranted(permission);
            if (all) return Observable.just(true);
            final PublishSubject<Boolean> result = PublishSubject.create();
            new Handler(Looper.getMainLooper()).post(() -> fragment().request(permissions, result));
            return result.take(1);
        });
    }

    @SuppressWarnings("deprecation")
    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** Holds the pending request and hands the system's answer to it. */
    @SuppressWarnings("deprecation")
    public static class PermissionsFragment extends Fragment {

        private PublishSubject<Boolean> pending;

        void request(String[] permissions, PublishSubject<Boolean> result) {
            // A second request made before the answer replaces this one, whereas the library keeps
            // a subject per permission.
            pending = result;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(granted);
            subject.onCompleted();
        }
    }
}
