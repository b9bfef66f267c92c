/*
 * Models a plane rectangle as four corner points, kept in the order top-left, top-right,
 * bottom-right, bottom-left, plus a tilt angle. Each constructor and each transform first sets the
 * four points and then calls calculPolygon, which rebuilds the side segments s1 to s4, the closed
 * polygon and the axis-aligned clipping box. belongs, distance, inside and the intersection
 * methods read that derived state, so corners must never change without calculPolygon running
 * again. rotate, symetry and translation fill a fresh empty instance and set its angle directly.
 * addBorder and getUnion undo the tilt, work on axis-aligned clippings, and then reapply the tilt.
 */
package com.library.graphic.towdim;

import com.library.graphic.towdim.exception.NullRectangle2DException;
import com.library.graphic.towdim.exception.NullVector2DException;
import com.library.graphic.towdim.familly.IsCurve;
import com.library.graphic.towdim.familly.IsGraphicElement2D;
import com.library.graphic.towdim.familly.IsLine;
import com.library.graphic.towdim.makers.Point2DMaker;
import com.library.graphic.towdim.resolve.Resolution;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Defines a plane rectangle, characterized by a height, a width and the angle
 * between the X axis direction and the horizontal segment. The first point of
 * the four is the top left corner. These points are ordered in the clockwise.
 */
public class Rectangle2D extends IsCurve implements Serializable, Cloneable {

	private static final long serialVersionUID = -5159415339130922591L;

	/**
	 * Defines the segment top of the rectangle
	 */
	public Segment2D s1 = null;

	/**
	 * Defines the segment right of the rectangle
	 */
	public Segment2D s2 = null;

	/**
	 * Defines the segment bottom of the rectangle
	 */
	public Segment2D s3 = null;

	/**
	 * Defines the segment left of the rectangle
	 */
	public Segment2D s4 = null;

	/** Defines the angle between the height segment and the X axis guide */
	private double angle = 0.0;

	/** Defines the four points of the rectangle */
	private Point2D point1 = null;

	/** Defines the four points of the rectangle */
	private Point2D point2 = null;

	/** Defines the four points of the rectangle */
	private Point2D point3 = null;

	/** Defines the four points of the rectangle */
	private Point2D point4 = null;

	/** Defines the rectangle as a polygon to accept the creation of segments */
	private CloseLineElements2D rectangle = null;

	/**
	 * Initializes a rectangle with a top left point, a width and a height.
	 * 
	 * @param x the abscisse of the top left corner
	 * @param y the ordinate of the top left corner
	 * @param width the width of the rectangle
	 * @param height the height of the rectangle
	 */
	public Rectangle2D(double x, double y, double width, double height) throws NullRectangle2DException {
		// Only an exact zero is rejected, so a negative width or height is accepted and mirrors
		// the corners: x=0, y=0, width=-2 puts point2 at (-2,0), to the left of point1. The angle
		// stays 0.0 in this constructor.
		if (width == 0.0 || height == 0.0) {
			throw new NullRectangle2DException();
		}

		// A NullVector2DException raised while building the points or the polygon is reported to
		// the caller as NullRectangle2DException.
		try {
			point1 = new Point2D(x, y);
			point2 = new Point2D(x + width, y);
			// The height is subtracted because the rectangle extends toward smaller ordinates from
			// its top edge: (1, 5, 4, 2) gives corners (1,5), (5,5), (5,3), (1,3).
			point3 = new Point2D(x + width, y - height);
			point4 = new Point2D(x, y - height);

			// Definition of the rectangle as a polygon
			calculPolygon();
		}

		catch (NullVector2DException e) {
			throw new NullRectangle2DException();
		}
	}

	/**
	 * Initializes a rectangle with its top left and botton right corners. If
	 * segment is set to true then the poit are normalized.
	 * 
	 * @param topleft Top left point
	 * @param bottomright Bottom right point
	 * @param segment Defines whether the two points are normalized
	 */
	public Rectangle2D(Point2D topleft, Point2D bottomright, boolean segment) throws NullRectangle2DException {
		// Only null or identical corners are rejected here; two corners sharing an abscissa or an
		// ordinate pass this check.
		if (topleft == null || bottomright == null) {
			throw new NullRectangle2DException();
		}

		if (topleft.equals(bottomright)) {
			throw new NullRectangle2DException();
		}

		try {
			if (segment) {
				// Basic recall to be used in this case
				final double abs1 = topleft.abscisse;
				final double abs2 = bottomright.abscisse;
				final double ord1 = topleft.ordonnee;
				final double ord2 = bottomright.ordonnee;

				// Measurement of the points to select the corner that match
				final double x = abs1 < abs2 ? abs1 : abs2;
				final double y = ord1 > ord2 ? ord1 : ord2;
				final double right = abs2 > abs1 ? abs2 : abs1;
				final double bottom = ord2 < ord1 ? ord2 : ord1;

				// Initialization of the new points
				point1 = new Point2D(x, y);
				point3 = new Point2D(right, bottom);
			}
			else {
				// We save the parameters
				point1 = topleft;
				point3 = bottomright;
			}

			// Definition of the two lacking points
			point2 = new Point2D(point3.abscisse, point1.ordonnee);
			point4 = new Point2D(point1.abscisse, point3.ordonnee);

			// Definition of the rectangle as a polygon
			calculPolygon();
		}

		catch (NullVector2DException e) {
			throw new NullRectangle2DException();
		}
	}

	/**
	 * Initializes a rectangle with four points.
	 */
	public Rectangle2D(Point2D point1, Point2D point2, Point2D point3, Point2D point4) throws NullRectangle2DException {
		// Recall of the parameters
		this.point1 = point1;
		// The caller must pass the corners in the order top-left, top-right, bottom-right,
		// bottom-left. The only check made is that all four corners are pairwise distinct; right
		// angles are not verified.
		this.point2 = point2;
		this.point3 = point3;
		this.point4 = point4;

		// Check up
		if (
		// Check up 1
		this.point1.equals(this.point2) ||
		// Check up 2
				this.point1.equals(this.point3) ||
				// Check up 3
				this.point1.equals(this.point4) ||
				// Check up 4
				this.point2.equals(this.point3) ||
				// Check up 5
				this.point2.equals(this.point4) ||
				// Check up 6
				this.point3.equals(this.point4)) {
			throw new NullRectangle2DException();
		}

		// Calculation of the angle
		try {
			// The left side, taken from bottom-left to top-left, is the reference: subtracting
			// pi/2 makes a left side pointing straight up (direction pi/2) give an angle of 0.
			final Vector2D temp = new Vector2D(this.point4, this.point1);
			final double value = temp.getAngle();
			angle = value - Math.PI / 2;

			// Definition of the rectangle as a polygon
			calculPolygon();
		}

		catch (NullVector2DException e) {
			// The pairwise check above already excludes the bottom-left and top-left corners
			// coinciding, so this exception is rethrown unchecked instead of being declared.
			throw new RuntimeException("Must never happens", e);
		}
	}

	/**
	 * From a clipping
	 * 
	 * @param clip the clipping
	 * @throws NullRectangle2DException
	 */
	public Rectangle2D(RectangleClipping2D clip) throws NullRectangle2DException {
		try {
			// The clipping's corners are stored as they are and the angle stays 0.0. A null clip
			// fails here with a NullPointerException rather than NullRectangle2DException.
			final Point2D topLeft = clip.getPointTopLeft();
			final Point2D bottomRight = clip.getPointBottomRight();

			// Calculation
			point1 = topLeft;
			point3 = bottomRight;

			point2 = new Point2D(point3.abscisse, point1.ordonnee);
			point4 = new Point2D(point1.abscisse, point3.ordonnee);

			// Map polygon
			calculPolygon();
		}

		catch (NullVector2DException e) {
			throw new NullRectangle2DException();
		}
	}

	/**
	 * Initializes a rectangle without any point. Must not be used
	 */
	private Rectangle2D() {
	}

	/**
	 * Creates a rectangle with same as the original one but enlarged with a dis on
	 * every side
	 */
	public Rectangle2D addBorder(double dis) {
		// Calculation of the clipping
		try {
			// Rotating by -angle about the center makes the rectangle axis-aligned, so its
			// top-left and bottom-right corners describe it fully for the clipping.
			final Rectangle2D temp = rotate(getCenter(), -angle);
			// The enlargement is done by the clipping's own addBorder. If that adds dis on each
			// side, a 4 by 2 rectangle becomes 6 by 4.
			final RectangleClipping2D clipping = (new RectangleClipping2D(temp.getPointTopLeft(), temp.getPointBottomRight(), false)).addBorder(dis);
			final Rectangle2D result = new Rectangle2D(clipping);
			// The rectangle built from the clipping has angle 0, so rotating it by angle restores
			// exactly the original tilt, about the enlarged box's center.
			return result.rotate(result.getCenter(), angle);
		}

		catch (NullRectangle2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}

	/**
	 * Test whether a point belongs to the rectangle as a geometric figure
	 * 
	 * @param point The point that can or not belong to the rectangle
	 * @return True is point is on the rectangle
	 */
	public boolean belongs(Point2D point) {
		// Calculation of if elements
		final boolean b1 = s1.belongs(point);
		// All four sides are tested, and the point counts only if it lies on the outline; an
		// interior point gives false, and inside is the test for the area.
		final boolean b2 = s2.belongs(point);
		final boolean b3 = s3.belongs(point);
		final boolean b4 = s4.belongs(point);

		// Conclusion
		return b1 || b2 || b3 || b4;
	}

	/**
	 * Clones the element
	 */
	@Override
	public Object clone() {
		// The copy gets its own corner points, but s1 to s4, the polygon and the clipping are not
		// rebuilt here; they are whatever super.clone left in the copy.
		final Rectangle2D temp = (Rectangle2D) super.clone();
		temp.point1 = (Point2D) point1.clone();
		temp.point2 = (Point2D) point2.clone();
		temp.point3 = (Point2D) point3.clone();
		temp.point4 = (Point2D) point4.clone();

		return temp;
	}

	/**
	 * Calculates the distance beween a point and the rectangle
	 */
	@Override
	public double distance(Point2D point) {
		// The distance is delegated to the closed polygon of the four sides built by
		// calculPolygon.
		return rectangle.distance(point);
	}

	/**
	 * Tests whether two figures are equal
	 */
	@Override
	public boolean equals(Object o) {
		// Initialization of the result
		boolean result = true;

		// Check up 1
		if (this != o) {
			// Check up 2
			if (o instanceof Rectangle2D) {
				// Transform the object into a rectangle
				final Rectangle2D temp = (Rectangle2D) o;

				// check up 3
				result = result && (point1.equals(temp.point1));

				// check up 4
				result = result && (point2.equals(temp.point2));

				// check up 5
				result = result && (point3.equals(temp.point3));

				// Comparaison
				result = result && (point4.equals(temp.point4));
			} else {
				// Must be false
				result = false;
			}
		}

		// Conclusion
		return result;
	}

	/** Returns the angle formed by the main height with the X axis */
	public double getAngle() {
		// The angle is in radians and is never normalized: rotate keeps adding to it, so repeated
		// rotations can take it past 2*pi.
		return angle;
	}

	/** Returns the center of the rectangle */
	public Point2D getCenter() {
		// The midpoint of the diagonal from point1 to point3 is the center whatever the tilt.
		return Point2DMaker.makeMiddlePoint(point1, point3);
	}

	/** Returns the main height of the rectangle */
	public double getHeight() {
		// The height is measured along the right side, and getWidth measures along the top side,
		// so both follow the tilt instead of the axes.
		return point2.distance(point3);
	}

	/** Returns the bottom left corner of the rectangle */
	public Point2D getPointBottomLeft() {
		return point4;
	}

	/** Returns the bottom right corner of the rectangle */
	public Point2D getPointBottomRight() {
		return point3;
	}

	/** Returns the top left corner of the rectangle */
	public Point2D getPointTopLeft() {
		return point1;
	}

	/** Returns the top right corner of the rectangle */
	public Point2D getPointTopRight() {
		return point2;
	}

	/** Returns the surface of the rectangle */
	public double getSurface() {
		// A rectangle of width 4 and height 2 gives 8.
		return getWidth() * getHeight();
	}

	/** The union between this rectangle and an other one */
	public Rectangle2D getUnion(Rectangle2D rectangle) {
		try {
			if (rectangle == null) {
				// A null argument returns this same instance, not a copy.
				return this;
			}

			else {
				// Rotation
				final Point2D temp = getPointTopLeft();
				// Both rectangles are turned by -angle about this top-left corner, which makes
				// this one axis-aligned. The other becomes axis-aligned only if it had the same
				// tilt; otherwise its clipping is its bounding box in that frame.
				final Rectangle2D rect1 = this.rotate(temp, -angle);
				final Rectangle2D rect2 = rectangle.rotate(temp, -angle);

				// Recovery of the clippings
				final RectangleClipping2D clip1 = rect1.getClipping();
				final RectangleClipping2D clip2 = rect2.getClipping();

				// Calculation of the union
				final RectangleClipping2D lastClip = clip1.getUnion(clip2);
				// The union box is rebuilt with angle 0 and then rotated back by angle about the
				// same point, so the result carries this rectangle's tilt.
				final Rectangle2D result = new Rectangle2D(lastClip);

				// We replay the rotation and return it
				return result.rotate(temp, angle);
			}
		}

		catch (NullRectangle2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}

	/** Returns the width of the rectangle */
	public double getWidth() {
		return point1.distance(point2);
	}

	/**
	 * Calculates the hashcode of the rectangle
	 */
	@Override
	public int hashCode() {
		// Only point1 and point2 are hashed; equal rectangles share all four points, so this stays
		// consistent with equals.
		return point1.hashCode() + point2.hashCode();
	}

	/**
	 * Calculates the homothety of the rectangle with a base point and a coeff
	 * 
	 * @param point The pont from which the homothety is applied
	 * @param coeff the coeff applied in the two directions
	 * @return A rectange with dimensions multiplied by coeff
	 */
	public Rectangle2D homothety(Point2D point, double coeff) throws NullRectangle2DException {
		// Calculation of the new points
		final Point2D point10 = point1.homothety(point, coeff, coeff);
		// The result goes through the four-point constructor, so its angle is recomputed from the
		// new left side, and coinciding corners raise NullRectangle2DException.
		final Point2D point20 = point2.homothety(point, coeff, coeff);
		final Point2D point30 = point3.homothety(point, coeff, coeff);
		final Point2D point40 = point4.homothety(point, coeff, coeff);

		// Conclusion
		return new Rectangle2D(point10, point20, point30, point40);
	}

	/**
	 * Tests if the point lies inside the rectangle
	 * 
	 * @param point a point
	 * @return True if the point is in
	 */
	public boolean inside(Point2D point) {
		// An angle of exactly 0.0, which the two-point, clipping and coordinate constructors
		// always produce, takes the rounded axis-aligned comparison; any other tilt uses the
		// polygon test.
		if (angle == 0.0) {
			return inside(point.abscisse, point.ordonnee);
		}

		else {
			return rectangle.inside(point);
		}
	}

	/** The intersection between a curve and a rectangle */
	@Override
	public List<Point2D> intersection(ArcCircle2D circle, boolean bounded) {
		// Arcs compute their intersection with this rectangle themselves. Circles, ellipses,
		// lines, segments and rectangles go through the side-by-side inter helpers.
		return circle.intersection(this, bounded);
	}

	/** The intersection between a curve and a rectangle */
	@Override
	public List<Point2D> intersection(ArcEllipse2D ellipse, boolean bounded) {
		return ellipse.intersection(this, bounded);
	}

	/** The intersection between a curve and a rectangle */
	@Override
	public List<Point2D> intersection(Circle2D circle, boolean bounded) {
		return inter(circle, bounded);
	}

	/** The intersection between a curve and a rectangle */
	@Override
	public List<Point2D> intersection(Ellipse2D ellipse, boolean bounded) {
		return inter(ellipse, bounded);
	}

	/** The intersection between a curve and a rectangle */
	@Override
	public List<Point2D> intersection(EllipseCurveParallel ellipse, boolean bounded) {
		// Intersections with this curve type are solved by the shared Resolution routine.
		return Resolution.intersection(ellipse, this, bounded);
	}

	/** The intersection between a curve and a rectangle */
	@Override
	public List<Point2D> intersection(HalfStraightLine2D line, boolean bounded) {
		return inter(line, bounded);
	}

	/** The intersection between a curve and a rectangle */
	@Override
	public List<Point2D> intersection(IsCurve curve, boolean bounded) {
		// The call goes back to the curve with this as a Rectangle2D, so the curve's overload for
		// rectangles is chosen, which gives double dispatch.
		return curve.intersection(this, bounded);
	}

	/** The intersection between a rectangle and a rectangle */
	@Override
	public List<Point2D> intersection(Rectangle2D rectangle, boolean bounded) {
		// Each side of this rectangle is intersected with the whole other rectangle, and repeated
		// points are merged.
		return inter(rectangle, bounded);
	}

	/** The intersection between a curve and a rectangle */
	@Override
	public List<Point2D> intersection(Segment2D segment, boolean bounded) {
		return inter(segment, bounded);
	}

	/** The intersection between a curve and a rectangle */
	@Override
	public List<Point2D> intersection(StraightLine2D line, boolean bounded) {
		return inter(line, bounded);
	}

	/**
	 * Calculates the rotation of the rectangle with base point and angle.
	 * 
	 * @param point The point where the rotation is applied
	 * @param alpha the rotation angle
	 * @return The new rectangle
	 */
	@Override
	public Rectangle2D rotate(Point2D point, double alpha) {
		// The empty instance is filled corner by corner, its angle is set to angle plus alpha, and
		// calculPolygon builds its derived state. Rotating an axis-aligned rectangle by pi/2 gives
		// an angle of pi/2. No distinctness check is run.
		final Rectangle2D result = new Rectangle2D();
		try {
			// Initialization of the 4 angling points
			result.point1 = point1.rotate(point, alpha);
			result.point2 = point2.rotate(point, alpha);
			result.point3 = point3.rotate(point, alpha);
			result.point4 = point4.rotate(point, alpha);

			// Storage of a new angle
			result.angle = angle + alpha;

			// Definition of the rectangle as a polygon
			result.calculPolygon();

			// Conclusion
			return result;
		}

		catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}

	/**
	 * Builds the rectangle symetric from the original one with an axis.
	 * 
	 * @param axis The symetric axis
	 * @return The new rectangle
	 */
	@Override
	public IsGraphicElement2D symetry(StraightLine2D axis) {
		// The new angle is pi minus the old one, so an axis-aligned rectangle at 0 gets pi. The
		// declared return type is the interface, so callers must cast to Rectangle2D.
		final Rectangle2D result = new Rectangle2D();
		try {
			// Initialization of the 4 angling points
			result.point1 = point1.symetry(axis);
			result.point2 = point2.symetry(axis);
			result.point3 = point3.symetry(axis);
			result.point4 = point4.symetry(axis);

			// Storage of a new angle
			result.angle = Math.PI - angle;

			// Definition of the rectangle as a polygon
			result.calculPolygon();

			// Conclusion
			return result;
		}

		catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}

	/**
	 * Rendu da la translation du rectangle avec un vecteur.
	 * 
	 * @param vector Le vecteur de translation
	 * @return Le nouveau rectangle
	 */
	@Override
	public Rectangle2D translation(Vector2D vector) {
		// Translation moves every corner by the same vector, so the angle is copied unchanged.
		final Rectangle2D result = new Rectangle2D();
		try {
			// Initialisation des 4 points d'angle
			result.point1 = point1.translation(vector);
			result.point2 = point2.translation(vector);
			result.point3 = point3.translation(vector);
			result.point4 = point4.translation(vector);

			// Stockage de la nouvelle inclinaison
			result.angle = angle;

			// Definition of the rectangle as a polygon
			result.calculPolygon();

			// Conclusion
			return result;
		}

		catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}

	/**
	 * Rajoute la liste de points à la liste globale
	 * 
	 * @param result La liste
	 * @param points Les points à rajouter
	 * @return Le rendu
	 */
	private List<Point2D> addNewObject(List<Point2D> result, List<Point2D> points) {
		// Rajout des points
		for (Point2D point: points) {
			// Duplicates are detected with contains, that is, with Point2D.equals: a corner where
			// two adjacent sides are both hit is kept once. The first occurrence keeps its
			// position, and the given list itself is modified and returned.
			if (!result.contains(point)) {
				result.add(point);
			}
		}

		// Rendu
		return result;
	}

	/**
	 * Calcul du polygone de construction du rectangle
	 */
	private void calculPolygon() throws NullVector2DException {
		// This must run only after all four corners are set. Each call replaces the segments and
		// the polygon, and stores the bounding box as the clipping; the segments are built from
		// the corner objects themselves.
		this.rectangle = new CloseLineElements2D();
		s1 = new Segment2D(point1, point2);
		s2 = new Segment2D(point2, point3);
		s3 = new Segment2D(point3, point4);
		s4 = new Segment2D(point4, point1);
		rectangle.add(s1);
		rectangle.add(s2);
		rectangle.add(s3);
		rectangle.add(s4);
		this.setClipping(makeClipping());
	}

	/**
	 * Checks whether a point lies inside the clipping
	 * 
	 * @param abscisse The abscisse of the point
	 * @param ordinate The ordinate of the point
	 * @return True if the point lies inside
	 */
	private boolean inside(double abscisse, double ordinate) {
		// Calculation of the abscisses and ordinates of the points
		final double p = Math.floor(abscisse * 100.0 + 0.5) / 100.0;
		// Each coordinate is rounded to two decimals with floor(v*100+0.5)/100, which widens the
		// borders by half a hundredth: an abscissa of 2.004 rounds to 2.0 and counts as inside
		// when point1 lies at 2.0. The comparison expects point1 to have the smaller abscissa and
		// the larger ordinate than point3.
		final double p1 = Math.floor(point1.abscisse * 100.0 + 0.5) / 100.0;
		final double p2 = Math.floor(point3.abscisse * 100.0 + 0.5) / 100.0;
		final double o = Math.floor(ordinate * 100.0 + 0.5) / 100.0;
		final double o1 = Math.floor(point1.ordonnee * 100.0 + 0.5) / 100.0;
		final double o2 = Math.floor(point3.ordonnee * 100.0 + 0.5) / 100.0;

		// Comparaison
		return (p >= p1) && (p <= p2) && (o <= o1) && (o >= o2);
	}

	/**
	 * Calcule les intersections possibles entre la ligne et le rectangle.
	 * 
	 * @param line La ligne pouvant couper le rectangle
	 * @param segment Une borne est-elle précisée
	 * @return La liste des intrsections possibles
	 */
	private List<Point2D> inter(IsLine line, boolean segment) {
		// Initialisation de la liste de rendu
		List<Point2D> result = new ArrayList<Point2D>();

		// Rajout des points intersections
		result = addNewObject(result, s1.intersection(line, segment));
		// The sides are queried in the order top, right, bottom, left, and the returned points
		// follow that order.
		result = addNewObject(result, s2.intersection(line, segment));
		result = addNewObject(result, s3.intersection(line, segment));
		result = addNewObject(result, s4.intersection(line, segment));

		// Conclusion
		return result;
	}

	/**
	 * Calcule les intersections possibles entre les deux rectangles.
	 * 
	 * @param rectangle Le deuxième rectangle possible
	 * @param segment Une borne est-elle précisée
	 * @return La liste des intersections possibles
	 */
	private List<Point2D> inter(Rectangle2D rectangle, boolean segment) {
		// Initialisation de la liste de rendu
		List<Point2D> result = new ArrayList<Point2D>();

		// Rajout des points intersections
		result = addNewObject(result, s1.intersection(rectangle, segment));
		// The order of the sides and the merging of duplicates are the same as in the line version
		// above.
		result = addNewObject(result, s2.intersection(rectangle, segment));
		result = addNewObject(result, s3.intersection(rectangle, segment));
		result = addNewObject(result, s4.intersection(rectangle, segment));

		// Conclusion
		return result;
	}

	/**
	 * Creates the clipping of the rectangle
	 * 
	 * @return The clipping
	 */
	private RectangleClipping2D makeClipping() {
		try {
			// Les valeurs des cotés
			final double abscisse1 = point1.abscisse;
			final double ordonnee1 = point1.ordonnee;
			final double abscisse2 = point2.abscisse;
			final double ordonnee2 = point2.ordonnee;
			final double abscisse3 = point3.abscisse;
			final double ordonnee3 = point3.ordonnee;
			final double abscisse4 = point4.abscisse;
			final double ordonnee4 = point4.ordonnee;

			// Calculation des valeurs du clipping
			final double topleftx = Math.min(Math.min(abscisse1, abscisse2), Math.min(abscisse3, abscisse4));
			final double toplefty = Math.max(Math.max(ordonnee1, ordonnee2), Math.max(ordonnee3, ordonnee4));
			final double bottomrightx = Math.max(Math.max(abscisse1, abscisse2), Math.max(abscisse3, abscisse4));
			final double bottomrighty = Math.min(Math.min(ordonnee1, ordonnee2), Math.min(ordonnee3, ordonnee4));

			// Calculation of the clipping
			final Point2D topleft = new Point2D(topleftx, toplefty);
			final Point2D bottomright = new Point2D(bottomrightx, bottomrighty);

			// Conclusion
			return new RectangleClipping2D(topleft, bottomright, false);
		}

		catch (NullRectangle2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}
}
