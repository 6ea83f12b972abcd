package com.melrivik.exception;

/**
 * Checked exception whose only state is the message given to Exception.
 */
public class MaxLengthException extends Exception {
	private static final long serialVersionUID = 1L;
	public MaxLengthException(String message) {
		super(message);
	}
}
