/*
 * One-method interface that delivers a byte array to whoever implements it.
 */
package com.cynenix.mirhythm.callback;

public interface ByteArrayConsumer {
	public void onBytes(byte[] value);
}
