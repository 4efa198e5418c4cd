/*
 * Empty class with no fields; an instance carries nothing beyond its type.
 */
package com.telnonia.yywlib.lib.data;

public class YyAddMatterSuccessEvent {

    public YyAddMatterSuccessEvent() {

    }
}
