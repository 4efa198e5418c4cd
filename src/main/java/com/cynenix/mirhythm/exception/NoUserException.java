/*
 * Checked exception whose single constructor sets a fixed message.
 */
package com.cynenix.mirhythm.exception;

public class NoUserException extends Exception{
	private static final long serialVersionUID = -9049278721481087765L;
	public NoUserException() {
		super("no users exception!");
	}
}
