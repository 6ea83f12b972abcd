package com.melrivik.exception;

/**
 * Checked exception whose sole state is the message given to Exception.
 */
public class PositiveOnlyException extends Exception {
	private static final long serialVersionUID = 1L;

	public PositiveOnlyException(String message){
		super(message);
	}
}
