/*
 * Raised when a rectangle or a clipping box would have two coinciding corners.
 */
package com.library.graphic.towdim.exception;

public class NullRectangle2DException extends Exception {

	private static final long serialVersionUID = 4410127356233093251L;
}
