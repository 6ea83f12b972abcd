package com.melrivik.exception;

/**
 * Checked exception that carries only its message, passed straight to Exception.
 */
public class MultiValueException extends Exception {
	private static final long serialVersionUID = 1L;
	public MultiValueException(String message) {
		super(message);
	}
}
