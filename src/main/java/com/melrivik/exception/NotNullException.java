package com.melrivik.exception;

/**
 * Checked exception carrying only the message passed through to Exception.
 */
public class NotNullException extends Exception {
	private static final long serialVersionUID = 1L;

	public NotNullException(String message) {
		super(message);
	}
}
