/*
 * Checked exception with a fixed message, thrown by EcgFileUtil's writes when under 5 MB is free.
 */
package com.cynenix.mirhythm.exception;

public class InsufficientStorageException extends Exception{
	private static final long serialVersionUID = 8745125451582003439L;
	public InsufficientStorageException() {
		super("The SD size is not enough!");
	}
}
