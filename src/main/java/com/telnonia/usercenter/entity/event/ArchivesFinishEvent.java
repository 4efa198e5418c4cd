/*
 * Has no fields, so an instance carries meaning only through its class.
 */
package com.telnonia.usercenter.entity.event;

public class ArchivesFinishEvent {

    public ArchivesFinishEvent() {}

}
