/*
 * Checked base exception carrying a message; processArguments declares and may rethrow this type.
 */
package com.talnoza.common.jclap.exception;

public class ArgumentException extends Exception {
	
	private static final long serialVersionUID = -4976477421022133217L;

	public ArgumentException(String message) {
		super(message);
	}
}
