/*
 * Decides login state by whether a User object is stored under the key "save_user" through
 * SaveObjectUtils, optionally prompting with a toast or with a snackbar whose action opens the
 * login screen. saveUserInfo stores a new User and, only when that write succeeds, rebuilds the
 * shared BaseApp.stateBean from the user's profile and persists it under "save_state". The old
 * user is read before being overwritten so that saveState can tell whether the account changed.
 */
package com.velbelix.gjyunyingw.utils;

import android.content.Context;
import android.view.View;

import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.ChildrenBean;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.google.android.material.snackbar.Snackbar;

public class LoginUtils {


    public static boolean isLogin(final Context context) {
        return isLogin(context, false);
    }


    /**
     * The toast appears only when no user is stored and isShowTips is true.
     */
    public static boolean isLogin(final Context context, boolean isShowTips) {
        if (null != SaveObjectUtils.getObjectFromShare(context, "save_user")) {

            return true;
        } else {
            if (isShowTips) {
                RxToast.warning("请先登录哦~");
            }
            return false;
        }
    }

    /**
     * The view anchors the snackbar, and its action starts LoginActivity with the captured
     * context.
     */
    public static boolean isLogin(final Context context, boolean isShowTips, View view) {
        if (null != SaveObjectUtils.getObjectFromShare(context, "save_user")) {


            return true;
        } else {
            if (isShowTips) {
                final Snackbar snackbar = Snackbar.make(view, "请先登录哦~", Snackbar.LENGTH_SHORT);
                snackbar.setAction("去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivity.actionStart(context);
                    }
                });
                snackbar.show();
            }
            return false;
        }
    }

    public static void saveUserInfo(Context context, User user) {
        // This must be read before setObjectToShare replaces the stored user; otherwise saveState
        // would compare the new user with itself.
        User oldUser = (User) SaveObjectUtils.getObjectFromShare(context, "save_user");
        if (SaveObjectUtils.setObjectToShare(context, user, "save_user")) {
            saveState(context, user, oldUser);
        }


    }


    public static User getLoginUser(Context context) {
        return (User) SaveObjectUtils.getObjectFromShare(context, "save_user");
    }


    /**
     * Mutates the application-wide StateBean in place, so the user's entity and inner user must be
     * non-null.
     */
    private static void saveState(Context context, User user, User oldUser) {
        StateBean stateBean = BaseApp.stateBean;
        User.EntityBean.UserBean userBean = user.getEntity().getUser();
        // Only gender code 1 sets women to true; any other value gives false.
        stateBean.setWomen(userBean.getGender() == 1);
        int stage = userBean.getIncubation_state();
        stateBean.setStage(stage);
        String period = userBean.getLast_menstrual_perio();
        if (period != null) {
            // Keeps the first ten characters, so the stored value must be at least ten characters
            // long.
            stateBean.setLastMenstrualPeriod(period.substring(0, 10));
        }
        stateBean.setGuidanceDays(userBean.getAverage_menstrual_period());
        String expectedDate = userBean.getExpected_date_of_childbirth();
        if (expectedDate != null) {
            stateBean.setExpectedDate(expectedDate.substring(0, 10));
        }
        // The three parallel lists are cleared and refilled in the same order, so index i in each
        // refers to the same child, and a missing name becomes "宝宝".
        stateBean.getcBirthday().clear();
        stateBean.getcGender().clear();
        stateBean.getcName().clear();
        if (userBean.getChildren() != null && userBean.getChildren().size() > 0) {
            for (ChildrenBean bean : userBean.getChildren()) {
                stateBean.getcBirthday().add(bean.getBirthday());
                stateBean.getcGender().add(bean.getGender());
                stateBean.getcName().add(bean.getName() == null ? "宝宝" : bean.getName());
            }
            // For the same account, the children list is replaced only when the new profile has at
            // least one child. After another account, or none, it is replaced below in any case.
            stateBean.setChildrenList(userBean.getChildren());
        }
        if (oldUser != null) {
            boolean isTheSameUser = oldUser.getEntity().getUser().getId() - user.getEntity().getUser().getId() == 0;

            if (isTheSameUser) {

                // With the same account, the selected baby resets to 1 only when it exceeds the
                // child count. For example, a selection of 3 with 2 children becomes 1, while with
                // 3 children it stays 3.
                if (user.getEntity().getUser().getChildren() == null
                        || stateBean.getCheckedBaby() > user.getEntity().getUser().getChildren().size()) {
                    stateBean.setCheckedBaby(1);
                } else {
                    stateBean.setCheckedBaby(stateBean.getCheckedBaby());
                }

            } else {
                // A different account always starts at the first baby and takes the new children
                // list, even when that list is null.
                stateBean.setCheckedBaby(1);
                stateBean.setChildrenList(userBean.getChildren());
            }

        } else {
            stateBean.setCheckedBaby(1);
            stateBean.setChildrenList(userBean.getChildren());
        }

        // The state is persisted only after every field above has been updated.
        SaveObjectUtils.setObjectToShare(context, stateBean, "save_state");
    }
}
