/*
 * A circle: an Ellipse2D whose two radii are equal.
 */
package com.library.graphic.towdim;

public class Circle2D extends Ellipse2D {

	private static final long serialVersionUID = -1937412003457806381L;

	public Circle2D(Point2D center, double radius) {
		super(center, radius, radius, 0.0);
	}
}
