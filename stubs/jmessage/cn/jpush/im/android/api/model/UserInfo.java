// Stand-in for the JMessage IM SDK (not served): the logged-in IM user.
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {

    public enum Gender { male, female, unknown }

    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The stand-in serves one app and names no app key. */
    public String getAppKey() {
        return null;
    }

    /** The stand-in keeps no avatar files. */
    public File getAvatarFile() {
        return null;
    }
}
