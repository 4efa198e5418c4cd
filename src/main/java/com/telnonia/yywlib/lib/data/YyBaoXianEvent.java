/*
 * Empty class with no members; an instance carries nothing beyond its type.
 */
package com.telnonia.yywlib.lib.data;

public class YyBaoXianEvent {
}
