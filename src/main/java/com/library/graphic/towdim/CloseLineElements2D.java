/*
 * A closed chain of sides, such as the four sides of a Rectangle2D, seen as a polygon.
 */
package com.library.graphic.towdim;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CloseLineElements2D implements Serializable {

	private static final long serialVersionUID = -6680357310184092455L;

	private List<Segment2D> sides = new ArrayList<Segment2D>();

	public void add(Segment2D side) {
		sides.add(side);
	}

	/** The distance to the nearest side */
	public double distance(Point2D point) {
		double distance = Double.POSITIVE_INFINITY;

		for (Segment2D side: sides) {
			distance = Math.min(distance, side.distance(point));
		}

		return distance;
	}

	/**
	 * True when the point lies on a side or inside the polygon: a horizontal ray from the point
	 * crosses the sides an odd number of times.
	 */
	public boolean inside(Point2D point) {
		boolean inside = false;

		for (Segment2D side: sides) {
			if (side.belongs(point)) {
				return true;
			}

			final Point2D p1 = side.getFirstPoint();
			final Point2D p2 = side.getSecondPoint();

			if ((p1.ordonnee > point.ordonnee) != (p2.ordonnee > point.ordonnee)
					&& point.abscisse < p1.abscisse + (point.ordonnee - p1.ordonnee) * (p2.abscisse - p1.abscisse) / (p2.ordonnee - p1.ordonnee)) {
				inside = !inside;
			}
		}

		return inside;
	}
}
