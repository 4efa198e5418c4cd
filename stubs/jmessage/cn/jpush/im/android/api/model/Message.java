// Stand-in for the JMessage IM SDK (not served): one message of a conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;

public class Message {

    private final UserInfo from;
    private final MessageContent content;
    private final long createTime;
    private final Conversation conversation;

    Message(Conversation conversation, UserInfo from, MessageContent content) {
        this.conversation = conversation;
        this.from = from;
        this.content = content;
        this.createTime = System.currentTimeMillis();
    }

    public MessageContent getContent() {
        return content;
    }

    public UserInfo getFromUser() {
        return from;
    }

    /** The conversation's target: the other user or the group. */
    public String getTargetID() {
        return conversation.getTarget();
    }

    public long getCreateTime() {
        return createTime;
    }
}
