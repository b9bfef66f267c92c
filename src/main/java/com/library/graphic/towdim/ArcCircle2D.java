/*
 * The part of a circle whose angles run counter-clockwise from start to end, in radians from the
 * X axis, end being greater than start: an ArcEllipse2D whose two radii are equal.
 */
package com.library.graphic.towdim;

public class ArcCircle2D extends ArcEllipse2D {

	private static final long serialVersionUID = -6043219871523405702L;

	public ArcCircle2D(Point2D center, double radius, double start, double end) {
		super(center, radius, radius, 0.0, start, end);
	}
}
