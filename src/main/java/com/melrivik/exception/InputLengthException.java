package com.melrivik.exception;

/**
 * Checked exception holding nothing beyond the message handed to Exception.
 */
public class InputLengthException extends Exception {
	private static final long serialVersionUID = 1L;

	public InputLengthException(String message) {
		super(message);
	}
}
