/*
 * A plane vector. Both constructors refuse the zero vector with NullVector2DException.
 */
package com.library.graphic.towdim;

import com.library.graphic.towdim.exception.NullVector2DException;

import java.io.Serializable;

public class Vector2D implements Serializable {

	private static final long serialVersionUID = -8154310956372818207L;

	public double abscisse = 0.0;

	public double ordonnee = 0.0;

	public Vector2D(double abscisse, double ordonnee) throws NullVector2DException {
		if (abscisse == 0.0 && ordonnee == 0.0) {
			throw new NullVector2DException();
		}

		this.abscisse = abscisse;
		this.ordonnee = ordonnee;
	}

	/** The vector going from p1 to p2 */
	public Vector2D(Point2D p1, Point2D p2) throws NullVector2DException {
		this(p2.abscisse - p1.abscisse, p2.ordonnee - p1.ordonnee);
	}

	/** The direction in radians, from -pi to pi: a vector pointing straight up gives pi/2 */
	public double getAngle() {
		return Math.atan2(ordonnee, abscisse);
	}

	public double getLength() {
		return Math.hypot(abscisse, ordonnee);
	}

	/**
	 * True when the two directions agree or are opposite, up to a relative rounding error, so the
	 * sides of a turned shape that should be parallel are found so.
	 */
	public boolean isParallel(Vector2D vector) {
		final double cross = abscisse * vector.ordonnee - ordonnee * vector.abscisse;
		return Math.abs(cross) <= 1e-9 * getLength() * vector.getLength();
	}
}
