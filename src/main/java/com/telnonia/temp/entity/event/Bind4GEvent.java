/*
 * Carries no fields, so the event's type alone is its whole message.
 */
package com.telnonia.temp.entity.event;

public class Bind4GEvent {
}
