// Stand-in for the JMessage IM SDK (not served): accounts, the logged-in user and conversations,
// kept in memory on this device; no IM server is reached. Messages sent reach the other user when they log in here.
package cn.jpush.im.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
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
    private static final Map<String, List<Message>> messages = new HashMap<>();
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

    /** Delivers a message: it shows in the conversation of its sender and of its receiver (or group). */
    public static synchronized void sendMessage(Message message) {
        messages.computeIfAbsent(logKey(message.getFromUser().getUserName(), message.getTargetID()), k -> new ArrayList<>()).add(message);
    }

    /** The messages of the conversation as the logged-in user sees it. */
    public static synchronized List<Message> messagesOf(Conversation conversation) {
        if (myInfo == null) return new ArrayList<>();
        return new ArrayList<>(messages.getOrDefault(logKey(myInfo.getUserName(), conversation.getTarget()), new ArrayList<>()));
    }

    /** One log per group, and one per pair of users whoever of the two looks at it. */
    private static String logKey(String me, String target) {
        if (target.startsWith("group:")) return target;
        String other = target.substring("single:".length(), target.lastIndexOf('@'));
        return me.compareTo(other) < 0 ? me + "|" + other : other + "|" + me;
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
