/*
 * Holds no state; receivers can tell it apart only by its type.
 */
package com.telnonia.usercenter.entity.event;

public class ArchivesUpdateEvent {

    public ArchivesUpdateEvent() {}

}
