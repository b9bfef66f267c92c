/*
 * The part of an Ellipse2D whose parameters run counter-clockwise from start to end, in radians
 * and in the ellipse's own frame, end being greater than start. Its distance only looks at that
 * part, so the ellipse's intersections keep just the arc's points.
 */
package com.library.graphic.towdim;

public class ArcEllipse2D extends Ellipse2D {

	private static final long serialVersionUID = 2206378514180745436L;

	private double start = 0.0;

	private double end = 0.0;

	public ArcEllipse2D(Point2D center, double radiusX, double radiusY, double angle, double start, double end) {
		super(center, radiusX, radiusY, angle);
		this.start = start;
		this.end = end;
	}

	public double distance(Point2D p) {
		return distance(p, start, end);
	}

	/** A mirror reverses the turning sense, so the arc then runs from -end to -start */
	protected Ellipse2D transformed(Point2D center, double ratio, double angle, boolean mirror) {
		return new ArcEllipse2D(center, radiusX * ratio, radiusY * ratio, angle, mirror ? -end : start, mirror ? -start : end);
	}
}
