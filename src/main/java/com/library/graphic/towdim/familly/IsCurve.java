/*
 * Abstract base of every curve: it holds the axis-parallel clipping box and declares the distance,
 * the transforms and one intersection per kind of curve. Each pair of kinds is computed by one
 * side and handed over by the other; intersection(IsCurve) sends the call back to the curve so
 * that the overload of the real kind is chosen.
 */
package com.library.graphic.towdim.familly;

import com.library.graphic.towdim.ArcCircle2D;
import com.library.graphic.towdim.ArcEllipse2D;
import com.library.graphic.towdim.Circle2D;
import com.library.graphic.towdim.Ellipse2D;
import com.library.graphic.towdim.EllipseCurveParallel;
import com.library.graphic.towdim.HalfStraightLine2D;
import com.library.graphic.towdim.Point2D;
import com.library.graphic.towdim.Rectangle2D;
import com.library.graphic.towdim.RectangleClipping2D;
import com.library.graphic.towdim.Segment2D;
import com.library.graphic.towdim.StraightLine2D;
import com.library.graphic.towdim.Vector2D;

import java.io.Serializable;
import java.util.List;

public abstract class IsCurve extends IsGraphicElement2D implements Serializable, Cloneable {

	private static final long serialVersionUID = 7751328830512364871L;

	/** The axis-parallel box holding the curve, set by the subclass */
	private RectangleClipping2D clipping = null;

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}

	public abstract double distance(Point2D point);

	public RectangleClipping2D getClipping() {
		return clipping;
	}

	public abstract List<Point2D> intersection(ArcCircle2D circle, boolean bounded);

	public abstract List<Point2D> intersection(ArcEllipse2D ellipse, boolean bounded);

	public abstract List<Point2D> intersection(Circle2D circle, boolean bounded);

	public abstract List<Point2D> intersection(Ellipse2D ellipse, boolean bounded);

	public abstract List<Point2D> intersection(EllipseCurveParallel ellipse, boolean bounded);

	public abstract List<Point2D> intersection(HalfStraightLine2D line, boolean bounded);

	public abstract List<Point2D> intersection(IsCurve curve, boolean bounded);

	public abstract List<Point2D> intersection(Rectangle2D rectangle, boolean bounded);

	public abstract List<Point2D> intersection(Segment2D segment, boolean bounded);

	public abstract List<Point2D> intersection(StraightLine2D line, boolean bounded);

	public abstract IsCurve rotate(Point2D point, double alpha);

	public void setClipping(RectangleClipping2D clipping) {
		this.clipping = clipping;
	}

	public abstract IsGraphicElement2D symetry(StraightLine2D axis);

	public abstract IsCurve translation(Vector2D vector);

	/** Answers a pair of kinds whose intersection neither of the two computes */
	protected List<Point2D> notComputed(IsCurve curve) {
		throw new UnsupportedOperationException("No intersection between " + getClass().getSimpleName() + " and " + curve.getClass().getSimpleName());
	}
}
