/*
 * Binds BaseService's type parameter to User; the no-argument constructor leaves context null.
 */
package com.cynenix.mirhythm.soap.client;

import android.content.Context;

import com.cynenix.mirhythm.greendao.User;

public class UserService extends BaseService<User> {

    public UserService(Context context) {
        this.context = context;
    }

    public UserService() {

    }

}
