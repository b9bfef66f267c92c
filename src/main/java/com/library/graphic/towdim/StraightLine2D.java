/*
 * An endless straight line through a point along a director vector. It computes its crossing with
 * another line and the mirror images of points and segments across itself; the other kinds of
 * curve compute their intersection with it. Being endless, it has no clipping box and no points
 * to save.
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

public class StraightLine2D extends IsLine {

	private static final long serialVersionUID = -4817750318243521937L;

	private Point2D point = null;

	private Vector2D vector = null;

	public StraightLine2D(Point2D point, Vector2D vector) {
		this.point = point;
		this.vector = vector;
	}

	public void addPoints(List<Point2D> list) {
		throw new UnsupportedOperationException("A StraightLine2D has no points to save");
	}

	/** True when the point lies within 1/1000 of the line */
	public boolean belongs(Point2D p) {
		return Double.compare(Math.floor(distance(p) * 1000 + .5) / 1000, 0d) == 0;
	}

	public double distance(Point2D p) {
		return Math.abs((p.abscisse - point.abscisse) * vector.ordonnee - (p.ordonnee - point.ordonnee) * vector.abscisse) / vector.getLength();
	}

	public Vector2D getDirectorVector() {
		return vector;
	}

	public Point2D getPoint() {
		return point;
	}

	public StraightLine2D homothety(Point2D center, double ratio) {
		// As for Segment2D, a zero ratio collapses the line onto the center and gives null.
		return Double.compare(ratio, 0d) != 0 ? new StraightLine2D(point.homothety(center, ratio, ratio), vector) : null;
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

	/** The single crossing point, or an empty list for parallel lines */
	public List<Point2D> intersection(StraightLine2D line, boolean bounded) {
		final List<Point2D> list = new ArrayList<Point2D>();

		if (!vector.isParallel(line.vector)) {
			final double cross = vector.abscisse * line.vector.ordonnee - vector.ordonnee * line.vector.abscisse;
			final double t = ((line.point.abscisse - point.abscisse) * line.vector.ordonnee - (line.point.ordonnee - point.ordonnee) * line.vector.abscisse) / cross;
			list.add(new Point2D(point.abscisse + t * vector.abscisse, point.ordonnee + t * vector.ordonnee));
		}

		return list;
	}

	/** The two lines at distance on each side, in the order Segment2D.makeParallel gives */
	public List<IsCurve> makeParallel(double distance) throws NotPossibleException {
		final List<IsCurve> list = new ArrayList<IsCurve>();

		try {
			final Vector2D normal = Vector2DMaker.makeOrthogonalUnitLengthVector(vector);
			list.add(new StraightLine2D(point.translation(new Vector2D(normal.abscisse * distance, normal.ordonnee * distance)), vector));
			list.add(new StraightLine2D(point.translation(new Vector2D(-normal.abscisse * distance, -normal.ordonnee * distance)), vector));
		} catch (NullVector2DException e) {
			throw new NotPossibleException(e);
		}

		return list;
	}

	public StraightLine2D rotate(Point2D center, double angle) {
		return through(point.rotate(center, angle), point.translation(vector).rotate(center, angle));
	}

	public Element save(Document doc, List<Point2D> list) {
		throw new UnsupportedOperationException("A StraightLine2D has no points to save");
	}

	/** The mirror image of p across this line */
	public Point2D symetry(Point2D p) {
		final double t = ((p.abscisse - point.abscisse) * vector.abscisse + (p.ordonnee - point.ordonnee) * vector.ordonnee) / (vector.abscisse * vector.abscisse + vector.ordonnee * vector.ordonnee);

		return new Point2D(2 * (point.abscisse + t * vector.abscisse) - p.abscisse, 2 * (point.ordonnee + t * vector.ordonnee) - p.ordonnee);
	}

	/** The mirror image of the segment across this line */
	public Segment2D symetry(Segment2D segment) {
		try {
			return new Segment2D(symetry(segment.getFirstPoint()), symetry(segment.getSecondPoint()));
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}

	/** The mirror image of this line across the axis */
	public StraightLine2D symetry(StraightLine2D axis) {
		return through(axis.symetry(point), axis.symetry(point.translation(vector)));
	}

	public StraightLine2D translation(Vector2D translation) {
		return new StraightLine2D(point.translation(translation), vector);
	}

	private static StraightLine2D through(Point2D p1, Point2D p2) {
		try {
			return new StraightLine2D(p1, new Vector2D(p1, p2));
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}
}
