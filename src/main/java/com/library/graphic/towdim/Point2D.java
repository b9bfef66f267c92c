/*
 * A plane point. Two points are equal when both coordinates agree once rounded to 1/1000, the
 * precision Segment2D.belongs works at, and hashCode hashes those rounded coordinates. The
 * transforms return new points.
 */
package com.library.graphic.towdim;

import java.io.Serializable;

public class Point2D implements Serializable, Cloneable {

	private static final long serialVersionUID = 2948391605226372712L;

	public double abscisse = 0.0;

	public double ordonnee = 0.0;

	public Point2D(double abscisse, double ordonnee) {
		this.abscisse = abscisse;
		this.ordonnee = ordonnee;
	}

	@Override
	public Object clone() {
		return new Point2D(abscisse, ordonnee);
	}

	public double distance(Point2D point) {
		return Math.hypot(point.abscisse - abscisse, point.ordonnee - ordonnee);
	}

	/** Distance to the nearest point of the segment, its ends included */
	public double distance(Segment2D segment) {
		final Point2D p1 = segment.getFirstPoint();
		final Point2D p2 = segment.getSecondPoint();
		final double dx = p2.abscisse - p1.abscisse;
		final double dy = p2.ordonnee - p1.ordonnee;
		final double t = ((abscisse - p1.abscisse) * dx + (ordonnee - p1.ordonnee) * dy) / (dx * dx + dy * dy);
		final double bounded = Math.max(0.0, Math.min(1.0, t));

		return distance(new Point2D(p1.abscisse + bounded * dx, p1.ordonnee + bounded * dy));
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Point2D) {
			final Point2D point = (Point2D) o;
			return round(abscisse) == round(point.abscisse) && round(ordonnee) == round(point.ordonnee);
		}

		return false;
	}

	@Override
	public int hashCode() {
		return 31 * Double.hashCode(round(abscisse)) + Double.hashCode(round(ordonnee));
	}

	public Point2D homothety(Point2D center, double ratioX, double ratioY) {
		return new Point2D(center.abscisse + ratioX * (abscisse - center.abscisse), center.ordonnee + ratioY * (ordonnee - center.ordonnee));
	}

	/** Turns the point counter-clockwise by angle radians about center */
	public Point2D rotate(Point2D center, double angle) {
		final double dx = abscisse - center.abscisse;
		final double dy = ordonnee - center.ordonnee;
		final double cos = Math.cos(angle);
		final double sin = Math.sin(angle);

		return new Point2D(center.abscisse + dx * cos - dy * sin, center.ordonnee + dx * sin + dy * cos);
	}

	/** The mirror image across the axis, which the line computes */
	public Point2D symetry(StraightLine2D axis) {
		return axis.symetry(this);
	}

	public Point2D translation(Vector2D vector) {
		return new Point2D(abscisse + vector.abscisse, ordonnee + vector.ordonnee);
	}

	private static double round(double value) {
		return Math.floor(value * 1000 + .5) / 1000;
	}
}
