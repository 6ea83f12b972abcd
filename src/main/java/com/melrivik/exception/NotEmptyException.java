package com.melrivik.exception;

/**
 * Checked exception holding just the message supplied to Exception's constructor.
 */
public class NotEmptyException extends Exception {
	private static final long serialVersionUID = 1L;
	public NotEmptyException(String message) {
		super(message);
	}
}
