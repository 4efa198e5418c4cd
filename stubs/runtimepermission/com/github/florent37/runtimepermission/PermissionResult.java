// Stand-in for florent37 RuntimePermission (not served): the outcome of one request.
package com.github.florent37.runtimepermission;

import java.util.List;

/**
 * Unlike the library's class, this one has no askAgain or goToSettings.
 */
public class PermissionResult {
    private final List<String> accepted;
    private final List<String> denied;
    private final List<String> foreverDenied;

    PermissionResult(List<String> accepted, List<String> denied, List<String> foreverDenied) {
        this.accepted = accepted;
        this.denied = denied;
        this.foreverDenied = foreverDenied;
    }

    public boolean isAccepted() {
        return denied.isEmpty() && foreverDenied.isEmpty();
    }

    public List<String> getAccepted() {
        return accepted;
    }

    public List<String> getDenied() {
        return denied;
    }

    public List<String> getForeverDenied() {
        return foreverDenied;
    }
}
