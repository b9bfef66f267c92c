/*
 * The axis-parallel box of a shape, kept as its top-left and bottom-right corners. A flat box,
 * the one of a horizontal or vertical segment, is allowed; only coinciding corners are refused.
 */
package com.library.graphic.towdim;

import com.library.graphic.towdim.exception.NullRectangle2DException;

import java.io.Serializable;

public class RectangleClipping2D implements Serializable {

	private static final long serialVersionUID = 3304529187746529013L;

	private Point2D topLeft = null;

	private Point2D bottomRight = null;

	/**
	 * If segment is true, the two points may be any two opposite corners and are normalized into
	 * the top left and the bottom right ones; otherwise they are kept as they are.
	 */
	public RectangleClipping2D(Point2D topLeft, Point2D bottomRight, boolean segment) throws NullRectangle2DException {
		if (topLeft.equals(bottomRight)) {
			throw new NullRectangle2DException();
		}

		if (segment) {
			this.topLeft = new Point2D(Math.min(topLeft.abscisse, bottomRight.abscisse), Math.max(topLeft.ordonnee, bottomRight.ordonnee));
			this.bottomRight = new Point2D(Math.max(topLeft.abscisse, bottomRight.abscisse), Math.min(topLeft.ordonnee, bottomRight.ordonnee));
		}
		else {
			this.topLeft = topLeft;
			this.bottomRight = bottomRight;
		}
	}

	/** The box grown by dis on every side: a 4 by 2 box becomes 6 by 4 */
	public RectangleClipping2D addBorder(double dis) throws NullRectangle2DException {
		return new RectangleClipping2D(new Point2D(topLeft.abscisse - dis, topLeft.ordonnee + dis), new Point2D(bottomRight.abscisse + dis, bottomRight.ordonnee - dis), false);
	}

	public Point2D getPointBottomLeft() {
		return new Point2D(topLeft.abscisse, bottomRight.ordonnee);
	}

	public Point2D getPointBottomRight() {
		return bottomRight;
	}

	public Point2D getPointTopLeft() {
		return topLeft;
	}

	public Point2D getPointTopRight() {
		return new Point2D(bottomRight.abscisse, topLeft.ordonnee);
	}

	/** The smallest box holding both boxes */
	public RectangleClipping2D getUnion(RectangleClipping2D clipping) throws NullRectangle2DException {
		final Point2D union1 = new Point2D(Math.min(topLeft.abscisse, clipping.topLeft.abscisse), Math.max(topLeft.ordonnee, clipping.topLeft.ordonnee));
		final Point2D union2 = new Point2D(Math.max(bottomRight.abscisse, clipping.bottomRight.abscisse), Math.min(bottomRight.ordonnee, clipping.bottomRight.ordonnee));

		return new RectangleClipping2D(union1, union2, false);
	}
}
