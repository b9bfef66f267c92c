/*
 * Models a straight segment between two distinct points, with membership, parallelism and
 * intersection tests, transforms that return new segments, and XML export by point index. The
 * constructor and the endpoint setters reject equal endpoints with NullVector2DException and then
 * build the clipping rectangle from them. Intersections with segments, half-lines and lines
 * intersect the two supporting lines and keep the single point only if it lies on both pieces;
 * intersections with curves are handed to the other shape. Transforms move both endpoints and
 * build a new segment through the constructor, so its checks run again.
 */
package com.library.graphic.towdim;

import com.library.graphic.towdim.exception.NotPossibleException;
import com.library.graphic.towdim.exception.NullRectangle2DException;
import com.library.graphic.towdim.exception.NullVector2DException;
import com.library.graphic.towdim.familly.IsCurve;
import com.library.graphic.towdim.familly.IsExtremityLine;
import com.library.graphic.towdim.interfaces.IsStraight;
import com.library.graphic.towdim.makers.Point2DMaker;
import com.library.graphic.towdim.makers.Vector2DMaker;
import com.library.graphic.towdim.resolve.Resolution;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Segment2D extends IsExtremityLine implements IsStraight {

	private static final long serialVersionUID = -1089588937094356965L;
	
	/**
	 * Endpoint order matters: p1 to p2 sets the direction used by getAngle, the parallel tests and
	 * the direct flag.
	 */
	private Point2D p1 = null;
	private Point2D p2 = null;
	
	
	
	public Segment2D(
			Point2D p1, 
			Point2D p2) throws NullVector2DException {
		super();
		
		if(!p1.equals(p2)) {
			this.p1 = p1;
			this.p2 = p2;
			
			// Runs after both fields are set, because makeClipping reads p1 and p2.
			setClipping(makeClipping());
		}
		else {
			throw new NullVector2DException();
		}
	}
	
	/**
	 * Appends each endpoint only when the list does not already contain it, building the shared
	 * point table that save indexes into.
	 */
	public void addPoints(List<Point2D> list) {
		if(!list.contains(p1))
			list.add(p1);
		
		if(!list.contains(p2))
			list.add(p2);
	}
	
	// The point lies strictly between the extremities when its offsets to p1 and p2
	// are proportional with opposite signs (compared at a precision of 1/1000).
	public boolean belongs(Point2D p) {
		boolean ret = false;
		
		if(p.equals(p1)||p.equals(p2))
			ret = true;
		else {
			int sameSign = 1;
		
			double d1X = p.abscisse-p1.abscisse;
			double d1Y = p.ordonnee-p1.ordonnee;
			double d2X = p.abscisse-p2.abscisse;
			double d2Y = p.ordonnee-p2.ordonnee;

			// Offsets are rounded to three decimals, so 0.0004 becomes 0 and 0.0006 becomes 0.001.
			double d1XRound = Math.floor(d1X*1000+.5)/1000;
			double d1YRound = Math.floor(d1Y*1000+.5)/1000;
			double d2XRound = Math.floor(d2X*1000+.5)/1000;
			double d2YRound = Math.floor(d2Y*1000+.5)/1000;
			
			// Vertical case: for p1=(0,0), p2=(0,4), p=(0,1), the y offsets are 1 and -3, and
			// their product -3 < 0 puts p between the ends.
			if(Double.compare(d1XRound, 0d) == 0 && Double.compare(d2XRound, 0d) == 0)	{
				if(Double.compare(d2Y*d1Y,0d) < 0)
					ret = true;
			}
			else if(Double.compare(d1YRound, 0d) == 0 && Double.compare(d2YRound, 0d) == 0)	{
				if(Double.compare(d2X*d1X,0d) < 0)
					ret = true;
			}
			else {
				// General case, p1=(0,0), p2=(4,2): p=(2,1) gives both ratios -1, so the rounded
				// quotient is 1 with negative sign and returns true; p=(6,3) gives both ratios
				// 1/3, positive, so it returns false.
				double ratioX = d2X/d1X;
				double ratioY = d2Y/d1Y;

				double ratioXRounded = Math.floor(ratioX/ratioY*1000+.5)/1000;

				if(Double.compare(ratioX, 0d) < 0 || Double.compare(ratioY, 0d) < 0)
					sameSign = -1;

				if(Double.compare(ratioXRounded, 1d) == 0 && sameSign < 0)
					ret = true;
			}
		}
		
		return ret;
	}
	
	/**
	 * Delegates to Point2D's distance to a segment.
	 */
	public double distance(Point2D p) {
		return p.distance(this);
	}
	
	
	@Override
	public boolean equals(Object o) {
		boolean eq = true;
		
		if(this != o) {
			if(o instanceof Segment2D) {
				Segment2D line = (Segment2D)o;
				
				// Endpoints are compared by reference, in either order, so segments built from
				// distinct but equal-valued points are not equal.
				eq = (p1 == line.p1 && p2 == line.p2) || (p1 == line.p2 && p2 == line.p1);
			}
			else {
				eq = false;
			}
		}
		
		return eq;
	}
	
	public double getAngle() {
		double angle = 0;
		
		try {
			// Angle of the vector p1 to p2. The constructor rejected equal endpoints, so the catch
			// below is not expected to run.
			angle = (new Vector2D(p1, p2)).getAngle();
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
		
		return angle;
	}
	
	public Point2D getFirstPoint() {
		return p1;
	}
	
	public double getLength() {
		return p1.distance(p2);
	}
	
	public Point2D getMiddlePoint() {
		return Point2DMaker.makeMiddlePoint(p1, p2);
	}
	
	/**
	 * Returns p1 then p2 when direct is true, otherwise p2 then p1.
	 */
	public List<Point2D> getPointList(int pCount, boolean direct) {
		List<Point2D> list = new ArrayList<Point2D>();
		
		if(direct) {
			list.add(p1);
			list.add(p2);
		}
		else {
			list.add(p2);
			list.add(p1);
		}
		
		return list;
	}
	
	public List<Segment2D> getRealSegmentList(boolean direct) {
		return getSegmentList(1, direct);
	}

	public Point2D getSecondPoint() {
		return p2;
	}
	
	/**
	 * Returns a one-element list holding a new segment, reversed when direct is false.
	 */
	public List<Segment2D> getSegmentList(int pCount, boolean direct) {
		List<Segment2D> list = new ArrayList<Segment2D>();
		try {
			if(direct)
				list.add(new Segment2D(p1, p2));
			else 
				list.add(new Segment2D(p2, p1));
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
		
		return list;
	}
	
	@Override
	public int hashCode() {
		// A sum does not depend on order, so it matches equals, which ignores endpoint order.
		return p1.hashCode()+p2.hashCode();
	}
	
	public Segment2D homothety(
			Point2D center, 
			double ratio) {
		Segment2D line = null;
		
		// A zero ratio would collapse both endpoints onto the center, so null is returned instead.
		// With center (0,0) and ratio 2, the segment (1,0)-(2,0) becomes (2,0)-(4,0).
		if(Double.compare(ratio, 0d) != 0) {
			try {
				Point2D newP1 = p1.homothety(center, ratio, ratio);
				Point2D newP2 = p2.homothety(center, ratio, ratio);

				line = new Segment2D(newP1, newP2);
			} catch (NullVector2DException e) {
				throw new RuntimeException("Must never happens", e);
			}
		}
		
		return line;
	}
	
	public List<Point2D> intersection(ArcCircle2D arc, boolean direct) {
		return arc.intersection(this, direct);
	}

	public List<Point2D> intersection(ArcEllipse2D arc, boolean direct) {
		return arc.intersection(this, direct);
	}

	public List<Point2D> intersection(
			Circle2D circle,
			boolean direct) {
		return circle.intersection(this, direct);
	}
	
	public List<Point2D> intersection(
			Ellipse2D ellipse, 
			boolean direct) {
		return ellipse.intersection(this, direct);
	}

	public List<Point2D> intersection(
			EllipseCurveParallel ellipse, 
			boolean direct) {
		return Resolution.intersection(ellipse, this, direct);
	}
	
	public List<Point2D> intersection(
			HalfStraightLine2D hsl, 
			boolean direct) {
		List<Point2D> list = new ArrayList<Point2D>();
	
		// Parallel inputs, collinear overlaps included, give an empty list.
		if(!isParallel(hsl)) {
			try {
				list = (new StraightLine2D(p1, new Vector2D(p1, p2))).intersection(new StraightLine2D(hsl.getPoint(), hsl.getDirectorVector()), direct);
			
				// Non-parallel supporting lines meet in exactly one point, so any other size is
				// treated as impossible.
				if(list.size()==1) {
					Point2D p = list.get(0);
				
					// The point lies on both infinite lines, but it is kept only if it falls
					// within this segment and on the half-line.
					if(!belongs(p) || !hsl.belongs(p))
						list = new ArrayList<Point2D>();	// L'intersection n'existe pas		
				}
				else
					throw new RuntimeException("Must never happens");
			} catch (NullVector2DException e) {
				throw new RuntimeException("Must never happens", e);
			}
		}
		
		return list;
	}
	
	public List<Point2D> intersection(
			IsCurve curve, 
			boolean direct) {
		return curve.intersection(this, direct);
	}
	
	public List<Point2D> intersection(
			Rectangle2D rec, 
			boolean direct) {
		return rec.intersection(this, direct);
	}


	public List<Point2D> intersection(
			Segment2D line, 
			boolean direct) {
		List<Point2D> list = new ArrayList<Point2D>();
	
		if(!isParallel(line)) {
			try {
				// Same scheme as for the half-line, with both segments extended to full lines.
				list = (new StraightLine2D(p1, new Vector2D(p1, p2))).intersection(new StraightLine2D(line.p1, new Vector2D(line.p1, line.p2)), direct);
			
				if(list.size()==1) {
					Point2D p = list.get(0);
				
					if(!belongs(p) || !line.belongs(p))
						list = new ArrayList<Point2D>();	// L'intersection n'existe pas		
				}
				else
					throw new RuntimeException("Must never happens");
			} catch (NullVector2DException e) {
				throw new RuntimeException("Must never happens", e);
			}
		}
		
		return list;
	}

	public List<Point2D> intersection(
			StraightLine2D line, 
			boolean direct) {
		List<Point2D> list = new ArrayList<Point2D>();
	
		if(!isParallel(line)) {
			try {
				// Only this segment needs extending. The point is then checked against both
				// shapes.
				list = (new StraightLine2D(p1, new Vector2D(p1, p2))).intersection(line, direct);
			
				if(list.size()==1) {
					Point2D p = list.get(0);
				
					if(!belongs(p) || !line.belongs(p))
						list = new ArrayList<Point2D>();	// L'intersection n'existe pas		
				}
				else
					throw new RuntimeException("Must never happens");
			} catch (NullVector2DException e) {
				throw new RuntimeException("Must never happens", e);
			}
		}
		
		return list;
	}
	
	
	public boolean isParallel(HalfStraightLine2D hsl) {
		boolean ret = false;
		
		try {
			Vector2D vec = new Vector2D(p1, p2);
			Vector2D vec2 = hsl.getDirectorVector();

			// Compares the direction vector p1 to p2 with the half-line's director vector.
			ret = vec.isParallel(vec2);
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
		
		return ret;
	}

	public boolean isParallel(Segment2D line) {
		boolean ret = false;
		
		try {
			Vector2D vec = new Vector2D(p1, p2);
			Vector2D vec2 = new Vector2D(line.p1, line.p2);

			ret = vec.isParallel(vec2);
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
		
		return ret;
	}

	public boolean isParallel(StraightLine2D line) {
		boolean ret = false;
		
		try {
			Vector2D vec = new Vector2D(p1, p2);
			Vector2D vec2 = line.getDirectorVector();

			ret = vec.isParallel(vec2);
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
		
		return ret;
	}
	
	/**
	 * Same value as getLength, computed from the vector's length instead of the point distance.
	 */
	public double length() {
		double length = 0;
		
		try {
			length = (new Vector2D(p1, p2)).getLength();
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
		
		return length;
	}
	
	public List<IsCurve> makeParallel(double distance) throws NotPossibleException {
		List<IsCurve> list = new ArrayList<IsCurve>();
		
		try {
			Vector2D v1 = new Vector2D(p1, p2);
			// The unit normal, scaled by distance on each side, gives two offsets. For (0,0)-(4,0)
			// with distance 1, the results are (0,1)-(4,1) and (0,-1)-(4,-1), in an order set by
			// the normal's sign.
			Vector2D v1Rot = Vector2DMaker.makeOrthogonalUnitLengthVector(v1);

			Vector2D vRef = new Vector2D(v1Rot.abscisse*distance, v1Rot.ordonnee*distance);
			Vector2D vRefOpposite = new Vector2D(-v1Rot.abscisse*distance, -v1Rot.ordonnee*distance);
			
			Point2D p1Translated = p1.translation(vRef);
			Point2D p2Translated = p2.translation(vRef);
			
			Point2D p3Translated = p1.translation(vRefOpposite);
			Point2D p4Translated = p2.translation(vRefOpposite);
			
			Segment2D segment1 = new Segment2D(p1Translated, p2Translated);
			Segment2D segment2 = new Segment2D(p3Translated, p4Translated);
			
			list.add(segment1);
			list.add(segment2);
		} catch (NullVector2DException e) {
			// Any null vector or degenerate segment met here is reported as NotPossibleException.
			throw new NotPossibleException(e);
		}
		
		return list;
	}
	
	public Segment2D rotate(
			Point2D center,
			double angle) {
		Segment2D line = null;
		
		try {
			// Each endpoint is rotated about the same center by the same angle.
			Point2D newP1 = p1.rotate(center, angle);
			Point2D newP2 = p2.rotate(center, angle);
			
			line = new Segment2D(newP1, newP2);
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
		
		return line;
	}
	
	public Element save(
			Document doc,
			List<Point2D> list) {
		Element eContour = doc.createElement("segment");
		
		// Indices are 1-based. A point missing from the list gives 0, so addPoints should fill the
		// same list first.
		long v1 = getIndex(p1, list);
		long v2 = getIndex(p2, list);
		
		eContour.setAttribute("point-1", Long.toString(v1));
		eContour.setAttribute("point-2", Long.toString(v2));
		
		return eContour;
	}
	
	public void setFirstPoint(Point2D p1) throws NullVector2DException {
		if(p1.equals(p2))
			throw new NullVector2DException();
		
		this.p1 = p1;
		setClipping(makeClipping());
	}
	
	public void setSecondPoint(Point2D p2) throws NullVector2DException {
		if(p2.equals(p1))
			throw new NullVector2DException();
		
		this.p2 = p2;
		setClipping(makeClipping());
	}
	
	public Segment2D symetry(StraightLine2D line) {
		// Delegates to the line, which reflects the segment.
		return line.symetry(this);
	}
	
	public Segment2D translation(Vector2D translation) {
		Segment2D line = null;
		
		try {
			Point2D newP1 = p1.translation(translation);
			Point2D newP2 = p2.translation(translation);
			
			line = new Segment2D(newP1, newP2);
		} catch (NullVector2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
		
		return line;
	}
	
	private RectangleClipping2D makeClipping() {
		try {
			// The clipping is the rectangle spanned by the two endpoints.
			return new RectangleClipping2D(p1, p2, true);
		} catch (NullRectangle2DException e) {
			throw new RuntimeException("Must never happens", e);
		}
	}
}
