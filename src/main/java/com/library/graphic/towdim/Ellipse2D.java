/*
 * An ellipse: a center, the radius along its own axis and the one across it, and the angle of
 * that axis with the X axis. Its point of parameter phi is the center plus (radiusX cos phi,
 * radiusY sin phi) turned by angle. Its intersection with a line, a half-line or a segment solves
 * the conic equation on the line's supporting line and keeps the roots that lie on both shapes;
 * the rectangle case goes through the rectangle's sides. The distance is found numerically, and
 * belongs reads it at the 1/1000 precision of Segment2D, so arcs, which only narrow the distance
 * to their own range, keep just their points.
 */
package com.library.graphic.towdim;

import com.library.graphic.towdim.exception.NullRectangle2DException;
import com.library.graphic.towdim.familly.IsCurve;
import com.library.graphic.towdim.familly.IsLine;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Ellipse2D extends IsLine {

	private static final long serialVersionUID = 8842630937210527145L;

	protected Point2D center = null;

	protected double radiusX = 0.0;

	protected double radiusY = 0.0;

	/** The angle of the radiusX axis with the X axis, in radians */
	protected double angle = 0.0;

	public Ellipse2D(Point2D center, double radiusX, double radiusY, double angle) {
		this.center = center;
		this.radiusX = radiusX;
		this.radiusY = radiusY;
		this.angle = angle;

		setClipping(makeClipping());
	}

	public void addPoints(List<Point2D> list) {
		throw new UnsupportedOperationException("An Ellipse2D has no points to save");
	}

	/** True when the point lies within 1/1000 of the curve */
	public boolean belongs(Point2D p) {
		return Double.compare(Math.floor(distance(p) * 1000 + .5) / 1000, 0d) == 0;
	}

	public double distance(Point2D p) {
		return distance(p, 0, 2 * Math.PI);
	}

	public Ellipse2D homothety(Point2D point, double ratio) {
		// As for Segment2D, a zero ratio collapses the curve onto the point and gives null. A
		// negative ratio turns the curve by pi, which keeps an arc on its own points.
		if (Double.compare(ratio, 0d) == 0) {
			return null;
		}

		return transformed(center.homothety(point, ratio, ratio), Math.abs(ratio), ratio < 0 ? angle + Math.PI : angle, false);
	}

	public List<Point2D> intersection(ArcCircle2D circle, boolean bounded) {
		return notComputed(circle);
	}

	public List<Point2D> intersection(ArcEllipse2D ellipse, boolean bounded) {
		return notComputed(ellipse);
	}

	public List<Point2D> intersection(Circle2D circle, boolean bounded) {
		return notComputed(circle);
	}

	public List<Point2D> intersection(Ellipse2D ellipse, boolean bounded) {
		return notComputed(ellipse);
	}

	public List<Point2D> intersection(EllipseCurveParallel ellipse, boolean bounded) {
		return notComputed(ellipse);
	}

	public List<Point2D> intersection(HalfStraightLine2D line, boolean bounded) {
		return solve(line.getPoint(), line.getPoint().translation(line.getDirectorVector()), line);
	}

	public List<Point2D> intersection(IsCurve curve, boolean bounded) {
		return curve.intersection(this, bounded);
	}

	public List<Point2D> intersection(Rectangle2D rectangle, boolean bounded) {
		return rectangle.intersection(this, bounded);
	}

	public List<Point2D> intersection(Segment2D segment, boolean bounded) {
		return solve(segment.getFirstPoint(), segment.getSecondPoint(), segment);
	}

	public List<Point2D> intersection(StraightLine2D line, boolean bounded) {
		return solve(line.getPoint(), line.getPoint().translation(line.getDirectorVector()), line);
	}

	/** The curve of the points at distance from this one, on both of its sides */
	public List<IsCurve> makeParallel(double distance) {
		final List<IsCurve> list = new ArrayList<IsCurve>();
		list.add(new EllipseCurveParallel(this, distance));

		return list;
	}

	public Ellipse2D rotate(Point2D point, double alpha) {
		return transformed(center.rotate(point, alpha), 1.0, angle + alpha, false);
	}

	public Element save(Document doc, List<Point2D> list) {
		throw new UnsupportedOperationException("An Ellipse2D has no points to save");
	}

	public Ellipse2D symetry(StraightLine2D axis) {
		return transformed(axis.symetry(center), 1.0, 2 * axis.getDirectorVector().getAngle() - angle, true);
	}

	public Ellipse2D translation(Vector2D vector) {
		return transformed(center.translation(vector), 1.0, angle, false);
	}

	/**
	 * The distance to the points of parameter from to, to: the nearest of 360 samples, narrowed
	 * down between its two neighbours. Only a part of the curve keeps the search within its ends.
	 */
	protected double distance(Point2D p, double from, double to) {
		final double step = (to - from) / 360;
		double best = from;

		for (int i = 1; i <= 360; i++) {
			if (p.distance(pointAt(from + i * step)) < p.distance(pointAt(best))) {
				best = from + i * step;
			}
		}

		double low = best - step;
		double high = best + step;

		if (to - from < 2 * Math.PI) {
			low = Math.max(low, from);
			high = Math.min(high, to);
		}

		for (int i = 0; i < 100; i++) {
			final double third = (high - low) / 3;

			if (p.distance(pointAt(low + third)) < p.distance(pointAt(high - third))) {
				high = high - third;
			}
			else {
				low = low + third;
			}
		}

		return p.distance(pointAt(low));
	}

	/**
	 * The same kind of curve moved to center, its radii multiplied by ratio and its axis at
	 * angle; mirror tells that the transform reverses the turning sense.
	 */
	protected Ellipse2D transformed(Point2D center, double ratio, double angle, boolean mirror) {
		return new Ellipse2D(center, radiusX * ratio, radiusY * ratio, angle);
	}

	private RectangleClipping2D makeClipping() {
		// Half the width and half the height of the box of the turned ellipse
		final double halfX = Math.hypot(radiusX * Math.cos(angle), radiusY * Math.sin(angle));
		final double halfY = Math.hypot(radiusX * Math.sin(angle), radiusY * Math.cos(angle));

		try {
			return new RectangleClipping2D(new Point2D(center.abscisse - halfX, center.ordonnee + halfY), new Point2D(center.abscisse + halfX, center.ordonnee - halfY), false);
		} catch (NullRectangle2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}

	private Point2D pointAt(double phi) {
		final double x = radiusX * Math.cos(phi);
		final double y = radiusY * Math.sin(phi);

		return new Point2D(center.abscisse + x * Math.cos(angle) - y * Math.sin(angle), center.ordonnee + x * Math.sin(angle) + y * Math.cos(angle));
	}

	/**
	 * The points where the line through p1 and p2 meets the curve, kept when they belong to both
	 * the line and the curve. In the ellipse's frame, scaled by its radii, the curve is the unit
	 * circle, so p1 + t (p2 - p1) on it gives a second degree equation in t.
	 */
	private List<Point2D> solve(Point2D p1, Point2D p2, IsLine line) {
		final List<Point2D> list = new ArrayList<Point2D>();
		final double cos = Math.cos(angle);
		final double sin = Math.sin(angle);
		final double dx = p2.abscisse - p1.abscisse;
		final double dy = p2.ordonnee - p1.ordonnee;
		final double px = ((p1.abscisse - center.abscisse) * cos + (p1.ordonnee - center.ordonnee) * sin) / radiusX;
		final double py = ((p1.ordonnee - center.ordonnee) * cos - (p1.abscisse - center.abscisse) * sin) / radiusY;
		final double vx = (dx * cos + dy * sin) / radiusX;
		final double vy = (dy * cos - dx * sin) / radiusY;
		final double a = vx * vx + vy * vy;
		final double b = 2 * (px * vx + py * vy);
		final double c = px * px + py * py - 1;
		final double delta = b * b - 4 * a * c;

		if (delta >= 0) {
			for (double t: new double[] {(-b - Math.sqrt(delta)) / (2 * a), (-b + Math.sqrt(delta)) / (2 * a)}) {
				final Point2D p = new Point2D(p1.abscisse + t * dx, p1.ordonnee + t * dy);

				if (!list.contains(p) && line.belongs(p) && belongs(p)) {
					list.add(p);
				}
			}
		}

		return list;
	}
}
