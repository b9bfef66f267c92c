/*
 * A half-line: it starts at a point and runs along its director vector. Segment2D, the conics and
 * Rectangle2D compute their intersection with it; being endless, it has no clipping box and no
 * points to save.
 */
package com.library.graphic.towdim;

import com.library.graphic.towdim.exception.NotPossibleException;
import com.library.graphic.towdim.exception.NullVector2DException;
import com.library.graphic.towdim.familly.IsCurve;
import com.library.graphic.towdim.familly.IsLine;
import com.library.graphic.towdim.makers.Vector2DMaker;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HalfStraightLine2D extends IsLine {

	private static final long serialVersionUID = 5385291004471936150L;

	private Point2D point = null;

	private Vector2D vector = null;

	public HalfStraightLine2D(Point2D point, Vector2D vector) {
		this.point = point;
		this.vector = vector;
	}

	public void addPoints(List<Point2D> list) {
		throw new UnsupportedOperationException("A HalfStraightLine2D has no points to save");
	}

	/** True when the point is the start, or lies on the line on the vector's side of the start */
	public boolean belongs(Point2D p) {
		return p.equals(point) || (new StraightLine2D(point, vector).belongs(p) && forward(p));
	}

	public double distance(Point2D p) {
		return forward(p) ? new StraightLine2D(point, vector).distance(p) : p.distance(point);
	}

	public Vector2D getDirectorVector() {
		return vector;
	}

	public Point2D getPoint() {
		return point;
	}

	public HalfStraightLine2D homothety(Point2D center, double ratio) {
		// As for Segment2D, a zero ratio collapses the half-line onto the center and gives null.
		return Double.compare(ratio, 0d) != 0 ? through(point.homothety(center, ratio, ratio), point.translation(vector).homothety(center, ratio, ratio)) : null;
	}

	public List<Point2D> intersection(ArcCircle2D circle, boolean bounded) {
		return circle.intersection(this, bounded);
	}

	public List<Point2D> intersection(ArcEllipse2D ellipse, boolean bounded) {
		return ellipse.intersection(this, bounded);
	}

	public List<Point2D> intersection(Circle2D circle, boolean bounded) {
		return circle.intersection(this, bounded);
	}

	public List<Point2D> intersection(Ellipse2D ellipse, boolean bounded) {
		return ellipse.intersection(this, bounded);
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
		return rectangle.intersection(this, bounded);
	}

	public List<Point2D> intersection(Segment2D segment, boolean bounded) {
		return segment.intersection(this, bounded);
	}

	public List<Point2D> intersection(StraightLine2D line, boolean bounded) {
		return notComputed(line);
	}

	/** The two half-lines at distance on each side, in the order Segment2D.makeParallel gives */
	public List<IsCurve> makeParallel(double distance) throws NotPossibleException {
		final List<IsCurve> list = new ArrayList<IsCurve>();

		try {
			final Vector2D normal = Vector2DMaker.makeOrthogonalUnitLengthVector(vector);
			list.add(new HalfStraightLine2D(point.translation(new Vector2D(normal.abscisse * distance, normal.ordonnee * distance)), vector));
			list.add(new HalfStraightLine2D(point.translation(new Vector2D(-normal.abscisse * distance, -normal.ordonnee * distance)), vector));
		} catch (NullVector2DException e) {
			throw new NotPossibleException(e);
		}

		return list;
	}

	public HalfStraightLine2D rotate(Point2D center, double angle) {
		return through(point.rotate(center, angle), point.translation(vector).rotate(center, angle));
	}

	public Element save(Document doc, List<Point2D> list) {
		throw new UnsupportedOperationException("A HalfStraightLine2D has no points to save");
	}

	public HalfStraightLine2D symetry(StraightLine2D axis) {
		return through(axis.symetry(point), axis.symetry(point.translation(vector)));
	}

	public HalfStraightLine2D translation(Vector2D translation) {
		return new HalfStraightLine2D(point.translation(translation), vector);
	}

	/** True when p lies ahead of the start along the vector */
	private boolean forward(Point2D p) {
		return (p.abscisse - point.abscisse) * vector.abscisse + (p.ordonnee - point.ordonnee) * vector.ordonnee > 0;
	}

	private static HalfStraightLine2D through(Point2D p1, Point2D p2) {
		try {
			return new HalfStraightLine2D(p1, new Vector2D(p1, p2));
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}
}
