/*
 * The curve of the points lying at a given distance from an ellipse, on both of its sides, as
 * Ellipse2D.makeParallel gives it. Its intersections with a segment and a rectangle are found
 * numerically by Resolution; Segment2D and Rectangle2D hand theirs to it too.
 */
package com.library.graphic.towdim;

import com.library.graphic.towdim.familly.IsCurve;
import com.library.graphic.towdim.resolve.Resolution;

import java.util.List;

public class EllipseCurveParallel extends IsCurve {

	private static final long serialVersionUID = -2471055620817389247L;

	private Ellipse2D ellipse = null;

	private double distance = 0.0;

	public EllipseCurveParallel(Ellipse2D ellipse, double distance) {
		this.ellipse = ellipse;
		this.distance = distance;
	}

	/** How far the point is from the points at distance from the ellipse */
	public double distance(Point2D point) {
		return Math.abs(ellipse.distance(point) - distance);
	}

	public double getDistance() {
		return distance;
	}

	public Ellipse2D getEllipse() {
		return ellipse;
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
		return notComputed(line);
	}

	public List<Point2D> intersection(IsCurve curve, boolean bounded) {
		return curve.intersection(this, bounded);
	}

	public List<Point2D> intersection(Rectangle2D rectangle, boolean bounded) {
		return Resolution.intersection(this, rectangle, bounded);
	}

	public List<Point2D> intersection(Segment2D segment, boolean bounded) {
		return Resolution.intersection(this, segment, bounded);
	}

	public List<Point2D> intersection(StraightLine2D line, boolean bounded) {
		return notComputed(line);
	}

	public EllipseCurveParallel rotate(Point2D point, double alpha) {
		return new EllipseCurveParallel(ellipse.rotate(point, alpha), distance);
	}

	public EllipseCurveParallel symetry(StraightLine2D axis) {
		return new EllipseCurveParallel(ellipse.symetry(axis), distance);
	}

	public EllipseCurveParallel translation(Vector2D vector) {
		return new EllipseCurveParallel(ellipse.translation(vector), distance);
	}
}
