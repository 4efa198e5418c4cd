/*
 * Checked exception with no state beyond the fixed message its constructor sets.
 */
package com.cynenix.mirhythm.exception;

public class UnknownWebServiceException extends Exception{
	private static final long serialVersionUID = -9049278721481087765L;
	public UnknownWebServiceException() {
		super("unknown webservice exception!");
	}
}
