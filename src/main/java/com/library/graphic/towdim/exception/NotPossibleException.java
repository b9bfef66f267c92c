/*
 * Raised when a construction cannot be made; it wraps the exception that stopped it.
 */
package com.library.graphic.towdim.exception;

public class NotPossibleException extends Exception {

	private static final long serialVersionUID = 6129844807145270932L;

	public NotPossibleException(Throwable cause) {
		super(cause);
	}
}
