/*
 * Carries no fields, so only its class distinguishes one instance's meaning.
 */
package com.telnonia.usercenter.entity.event;

public class UcAssessSuccessEvent {

    public UcAssessSuccessEvent() {}

}
