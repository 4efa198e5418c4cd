/*
 * Binds BaseService's type parameter to Account; the no-argument constructor leaves context null.
 */
package com.cynenix.mirhythm.soap.client;

import android.content.Context;

import com.cynenix.mirhythm.greendao.Account;

public class AccountService extends BaseService<Account> {


    public AccountService(Context context) {
        this.context = context;
    }

    public AccountService() {

    }


}
