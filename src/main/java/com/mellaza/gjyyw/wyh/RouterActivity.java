/*
 * A short-lived activity that routes on the path of the launching intent's data URI and then
 * finishes. /login opens LoginActivity with a callback. After login, that callback appends the
 * saved user's mobile to the url extra and opens the result with ACTION_VIEW. /house_service
 * navigates to homemaking/main.
 */
package com.mellaza.gjyyw.wyh;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.mellaza.gjyyw.base.LoginAction;
import com.mellaza.gjyyw.base.Navigator;

public class RouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            Uri uri = getIntent().getData();

            // Requires data on the intent. Any path other than the two cases falls through to
            // finish with no action.
            String path = uri.getPath();
            switch (path) {
                case "/login": {
                    // Captured by the callback and joined with no encoding. For example, a url
                    // ending in "m=" with mobile "123" opens "...m=123".
                    String url = getIntent().getStringExtra("url");
                    LoginActivity.actionStart(this, new LoginAction() {
                        @Override
                        public void onLogin(Activity activity) {
                            User user = (User) SaveObjectUtils.getObjectFromShare(activity, "save_user");
                            String mobile = user.getEntity().getUser().getMobile();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url + mobile));
                            // Starts the view from RouterActivity.this rather than from the
                            // activity passed to onLogin.
                            RouterActivity.this.startActivity(intent);
                        }
                    });
                    break;
                }
                case "/house_service": {
                    Navigator.toActivity(this, "homemaking/main");
                    break;
                }
            }
        }

        // Reached on every path right after the route action starts, so this activity never stays
        // on screen.
        finish();
    }
}
