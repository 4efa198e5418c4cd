package com.telnonia.jgchat.entity.event;

/**
 * Kinds of IM conversation events.
 */
public enum EventType {
    createConversation
}
