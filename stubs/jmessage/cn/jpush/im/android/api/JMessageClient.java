// Stand-in for the JMessage IM SDK (not served): accounts, the logged-in user and conversations,
// kept in memory on this device; no IM server is reached.
package cn.jpush.im.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    /** Status the SDK gives for an unknown user name. */
    public static final int USER_NOT_EXIST = 801003;
    public static final int WRONG_PASSWORD = 801004;
    public static final int USER_EXISTS = 898001;

    private static final Map<String, String> accounts = new HashMap<>();
    private static final Map<String, Conversation> conversations = new HashMap<>();
    private static UserInfo myInfo;

    /** Called once with the application; everything is kept in memory, so there is nothing to open. */
    public static synchronized void init(Context context) {
    }

    public static synchronized void register(String userName, String password, RegisterOptionalUserInfo info, BasicCallback callback) {
        if (accounts.containsKey(userName)) {
            callback.gotResult(USER_EXISTS, "user exist");
            return;
        }
        accounts.put(userName, password);
        callback.gotResult(0, "Success");
    }

    public static synchronized void login(String userName, String password, BasicCallback callback) {
        String saved = accounts.get(userName);
        if (saved == null) {
            callback.gotResult(USER_NOT_EXIST, "user not exist");
        } else if (!saved.equals(password)) {
            callback.gotResult(WRONG_PASSWORD, "invalid password");
        } else {
            myInfo = new UserInfo(userName);
            callback.gotResult(0, "Success");
        }
    }

    public static synchronized void logout() {
        myInfo = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    public static synchronized Conversation getSingleConversation(String userName, String appKey) {
        return conversations.get("single:" + userName + "@" + appKey);
    }

    public static synchronized Conversation getGroupConversation(long groupId) {
        return conversations.get("group:" + groupId);
    }

    /** Keeps a conversation created by Conversation.create*. */
    public static synchronized Conversation keep(String target) {
        Conversation conversation = conversations.get(target);
        if (conversation == null) {
            conversation = Conversation.of(target);
            conversations.put(target, conversation);
        }
        return conversation;
    }
}
