/*
 * Interface whose one method is handed a byte array to process.
 */
package com.cynenix.mirhythm.callback;

public interface ByteArrayListener {
	void onBytes(byte[] reData);
}
