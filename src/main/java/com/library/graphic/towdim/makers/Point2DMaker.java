/*
 * Builds points derived from other points.
 */
package com.library.graphic.towdim.makers;

import com.library.graphic.towdim.Point2D;

public class Point2DMaker {

	/** Returns the point halfway between p1 and p2 */
	public static Point2D makeMiddlePoint(Point2D p1, Point2D p2) {
		return new Point2D((p1.abscisse + p2.abscisse) / 2, (p1.ordonnee + p2.ordonnee) / 2);
	}
}
