/*
 * Argument-parsing error whose message names what was invalid, the offending value and optionally
 * what was expected.
 */
package com.talnoza.common.jclap.exception;

public class ArgumentInvalidException extends ArgumentException {

	private static final long serialVersionUID = 2883205153652531878L;

	public ArgumentInvalidException(String message) {
		super(message);
	}

	public ArgumentInvalidException(String invalidWhat, String invalidValue,
			String expecting) {
		this(createMessage(invalidWhat, invalidValue, expecting));
	}

	public ArgumentInvalidException(String invalidWhat, String invalidValue) {
		this(createMessage(invalidWhat, invalidValue));
	}

	/**
	 * For example ("sub parameter count", "2", "1") gives "Invalid sub parameter count [2]
	 * Expecting [1]".
	 */
	private static String createMessage(String invalidWhat, String invalidValue,
			String expecting) {
		
		final StringBuffer sb = new StringBuffer();
		sb.append(createMessage(invalidWhat, invalidValue));
		sb.append(" Expecting [");
		sb.append(expecting);
		sb.append("]");
		
		return sb.toString();
	}

	/**
	 * The two-part form, e.g. "Invalid delimiter [-silent]"; the three-part form appends its
	 * expectation to this.
	 */
	private static String createMessage(String invalidWhat, String invalidValue) {
		final StringBuffer sb = new StringBuffer();
		sb.append("Invalid ");
		sb.append(invalidWhat);
		sb.append(" [");
		sb.append(invalidValue);
		sb.append("]");
		
		return sb.toString();
	}
}
