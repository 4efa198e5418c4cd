/*
 * Carries an EventType together with the conversation it concerns. Instances are immutable and
 * made only through Builder; any field left unset stays null in the built event.
 */
package com.telnonia.jgchat.entity.event;

import cn.jpush.im.android.api.model.Conversation;

/**
 * An IM conversation event posted on EventBus, e.g. a conversation that was just created.
 */
public class Event {
    private final EventType type;
    private final Conversation conversation;

    private Event(EventType type, Conversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        /**
         * Each call makes a new Event, so one builder can produce several of them.
         */
        public Event build() {
            return new Event(type, conversation);
        }
    }
}
