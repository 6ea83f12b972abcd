package com.melrivik.exception;

/**
 * Checked exception that carries only the message passed to Exception.
 */
public class DefaultValueException extends Exception {
	private static final long serialVersionUID = 1L;

	public DefaultValueException(String message) {
		super(message);
	}
}
