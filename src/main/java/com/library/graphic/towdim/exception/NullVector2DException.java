/*
 * Raised when a vector, or a segment built on one, would have a zero length.
 */
package com.library.graphic.towdim.exception;

public class NullVector2DException extends Exception {

	private static final long serialVersionUID = -2736040930591736627L;
}
