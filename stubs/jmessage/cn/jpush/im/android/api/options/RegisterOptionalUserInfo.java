// Stand-in for the JMessage IM SDK (not served): the profile given when an IM account is registered.
package cn.jpush.im.android.api.options;

import cn.jpush.im.android.api.model.UserInfo;

public class RegisterOptionalUserInfo {

    private UserInfo.Gender gender;
    private String nickname;
    private String avatar;
    private long birthday;

    public void setGender(UserInfo.Gender gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}
