/*
 * Runs a deferred action once the user is logged in: run calls onLogin at once for a logged-in
 * user, otherwise opens the login screen with this action, and runLoginAction runs the single
 * stored action and then clears it.
 */
package com.mellaza.gjyyw.base;

import android.app.Activity;

import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;

public abstract class LoginAction {
    private static LoginAction currentAction;

    public static void setLoginAction(LoginAction action) {
        currentAction = action;
    }

    public static void runLoginAction(Activity activity) {
        if (currentAction != null)
            currentAction.onLogin(activity);
        currentAction = null;
    }

    public abstract void onLogin(Activity activity);

    public void run(Activity activity) {
        if (LoginUtils.isLogin(activity, true))
            onLogin(activity);
        else
            LoginActivity.actionStart(activity, this);
    }


}
