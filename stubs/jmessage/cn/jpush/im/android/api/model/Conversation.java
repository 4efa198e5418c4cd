// Stand-in for the JMessage IM SDK (not served): a chat with one user or one group, kept in memory.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;

public class Conversation {

    private final String target;

    Conversation(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.keep("single:" + userName + "@" + appKey);
    }

    public static Conversation createGroupConversation(long groupId) {
        return JMessageClient.keep("group:" + groupId);
    }

    public static Conversation of(String target) {
        return new Conversation(target);
    }
}
