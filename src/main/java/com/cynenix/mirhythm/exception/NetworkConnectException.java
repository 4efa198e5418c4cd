/*
 * Checked exception whose no-argument constructor supplies a fixed connection-failure message.
 */
package com.cynenix.mirhythm.exception;

public class NetworkConnectException extends Exception{
	private static final long serialVersionUID = -9049278721481087765L;
	public NetworkConnectException() {
		super("Net connected fail!");
	}
}
