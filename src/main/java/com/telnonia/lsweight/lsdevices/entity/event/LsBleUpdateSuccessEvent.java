/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.telnonia.lsweight.lsdevices.entity.event;

public class LsBleUpdateSuccessEvent {
}
