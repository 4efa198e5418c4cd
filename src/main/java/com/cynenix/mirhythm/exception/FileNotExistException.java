/*
 * Checked exception whose only constructor takes no arguments and sets a fixed message.
 */
package com.cynenix.mirhythm.exception;

public class FileNotExistException extends Exception{
	private static final long serialVersionUID = -9049278721481087765L;
	public FileNotExistException() {
		super("file not exit exception!");
	}
}
