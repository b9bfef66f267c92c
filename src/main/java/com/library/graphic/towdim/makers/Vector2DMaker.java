/*
 * Builds vectors derived from other vectors.
 */
package com.library.graphic.towdim.makers;

import com.library.graphic.towdim.Vector2D;
import com.library.graphic.towdim.exception.NullVector2DException;

public class Vector2DMaker {

	/**
	 * Returns the vector of length 1 turned a quarter counter-clockwise from vector: (4,0) gives
	 * (0,1).
	 */
	public static Vector2D makeOrthogonalUnitLengthVector(Vector2D vector) throws NullVector2DException {
		final double length = vector.getLength();
		return new Vector2D(-vector.ordonnee / length, vector.abscisse / length);
	}
}
