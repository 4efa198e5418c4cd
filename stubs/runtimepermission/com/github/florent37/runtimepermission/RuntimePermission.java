// Stand-in for florent37 RuntimePermission (not served): asks Android for the permissions not yet granted through a
// headless fragment and tells the listener which were accepted, denied, or denied for good.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.florent37.runtimepermission.callbacks.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RuntimePermission {
    private static final String TAG = "RuntimePermissionFragment";
    private final FragmentActivity activity;
    private final List<String> permissions;

    private RuntimePermission(FragmentActivity activity, String... permissions) {
        this.activity = activity;
        this.permissions = Arrays.asList(permissions);
    }

    public static RuntimePermission askPermission(FragmentActivity activity, String... permissions) {
        return new RuntimePermission(activity, permissions);
    }

    public static RuntimePermission askPermission(Fragment fragment, String... permissions) {
        return new RuntimePermission(fragment.requireActivity(), permissions);
    }

    public void ask(PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        // With no permissions given, this stub reports acceptance at once, whereas the library
        // asks for every permission the manifest declares.
        if (missing.isEmpty()) {
            List<String> none = new ArrayList<>();
            listener.onAccepted(new PermissionResult(new ArrayList<>(permissions), none, none), new ArrayList<>(permissions));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(fragment.permissions, 23);
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> accepted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> foreverDenied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) accepted.add(names[i]);
                else if (shouldShowRequestPermissionRationale(names[i])) denied.add(names[i]);
                else foreverDenied.add(names[i]);
            }
            PermissionResult result = new PermissionResult(accepted, denied, foreverDenied);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) return;
            if (result.isAccepted()) listener.onAccepted(result, accepted);
            else listener.onDenied(result, denied, foreverDenied);
        }
    }
}
