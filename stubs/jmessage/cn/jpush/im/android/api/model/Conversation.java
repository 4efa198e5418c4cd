// Stand-in for the JMessage IM SDK (not served): a chat with one user or one group, kept in memory.
package cn.jpush.im.android.api.model;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;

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

    /** A text message from the logged-in user, sent with JMessageClient.sendMessage. */
    public Message createSendTextMessage(String text) {
        return new Message(this, JMessageClient.getMyInfo(), new TextContent(text));
    }

    /** Every message between the logged-in user and this conversation's user or group, oldest first. */
    public List<Message> getAllMessage() {
        return JMessageClient.messagesOf(this);
    }

    public static Conversation of(String target) {
        return new Conversation(target);
    }
}
