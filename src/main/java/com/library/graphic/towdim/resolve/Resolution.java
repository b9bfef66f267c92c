/*
 * Numerical intersections of an EllipseCurveParallel: the points of a segment whose distance to
 * the curve's ellipse equals the curve's distance. The segment is cut into steps, and each step
 * where that distance minus the curve's one changes sign is narrowed down by bisection.
 */
package com.library.graphic.towdim.resolve;

import com.library.graphic.towdim.EllipseCurveParallel;
import com.library.graphic.towdim.Point2D;
import com.library.graphic.towdim.Rectangle2D;
import com.library.graphic.towdim.Segment2D;

import java.util.ArrayList;
import java.util.List;

public class Resolution {

	private static final int STEPS = 1000;

	/** The points found on each side of the rectangle, a corner kept once */
	public static List<Point2D> intersection(EllipseCurveParallel curve, Rectangle2D rectangle, boolean bounded) {
		final List<Point2D> result = new ArrayList<Point2D>();

		for (Segment2D side: new Segment2D[] {rectangle.s1, rectangle.s2, rectangle.s3, rectangle.s4}) {
			for (Point2D point: intersection(curve, side, bounded)) {
				if (!result.contains(point)) {
					result.add(point);
				}
			}
		}

		return result;
	}

	public static List<Point2D> intersection(EllipseCurveParallel curve, Segment2D segment, boolean bounded) {
		final List<Point2D> result = new ArrayList<Point2D>();

		for (int i = 0; i < STEPS; i++) {
			double low = (double) i / STEPS;
			double high = (double) (i + 1) / STEPS;

			if (gap(curve, segment, low) * gap(curve, segment, high) <= 0) {
				for (int j = 0; j < 60; j++) {
					final double middle = (low + high) / 2;

					if (gap(curve, segment, low) * gap(curve, segment, middle) <= 0) {
						high = middle;
					}
					else {
						low = middle;
					}
				}

				final Point2D point = pointAt(segment, low);

				if (!result.contains(point)) {
					result.add(point);
				}
			}
		}

		return result;
	}

	/** The distance of the segment's point t to the ellipse, less the curve's distance */
	private static double gap(EllipseCurveParallel curve, Segment2D segment, double t) {
		return curve.getEllipse().distance(pointAt(segment, t)) - curve.getDistance();
	}

	private static Point2D pointAt(Segment2D segment, double t) {
		final Point2D p1 = segment.getFirstPoint();
		final Point2D p2 = segment.getSecondPoint();

		return new Point2D(p1.abscisse + t * (p2.abscisse - p1.abscisse), p1.ordonnee + t * (p2.ordonnee - p1.ordonnee));
	}
}
