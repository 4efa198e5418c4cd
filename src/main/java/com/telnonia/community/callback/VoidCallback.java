/*
 * Single-method callback interface whose onDone takes no arguments and returns nothing.
 */
package com.telnonia.community.callback;

public interface VoidCallback {
    void onDone();
}
