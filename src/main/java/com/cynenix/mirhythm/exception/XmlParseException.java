/*
 * Checked exception that is created only with a fixed parse-failure message.
 */
package com.cynenix.mirhythm.exception;

public class XmlParseException extends Exception{
	private static final long serialVersionUID = -6963703666866073393L;
	
	public XmlParseException() {
		super("Parse xml exception!");
	}

}
