/*
 * Abstract base for line-like curves: it declares the transform, parallel and XML-save operations
 * that each subclass supplies, and implements shared helpers on top of them. The corner getters
 * read the clipping rectangle, so a subclass must set it (Segment2D does so in its constructor).
 * getIndex supplies the 1-based point references written by save.
 */
package com.library.graphic.towdim.familly;

import com.library.graphic.towdim.Point2D;
import com.library.graphic.towdim.StraightLine2D;
import com.library.graphic.towdim.Vector2D;
import com.library.graphic.towdim.exception.NotPossibleException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class IsLine extends IsCurve {

	private static final long serialVersionUID = 1029275899474975120L;
	
	public abstract void addPoints(List<Point2D> list);
	
	public abstract boolean belongs(Point2D p);
	
	public Object clone() {
		return super.clone();
	}
	
	public int getIndex(
			Point2D p,
			List<Point2D> list) {
		// The first list element gets index 1, and a point not in the list gives 0.
		return list.indexOf(p)+1;
	}
	
	
	public Point2D getPointBottomLeft() {
		// Corners come from the clipping rectangle, which the subclass sets.
		return getClipping().getPointBottomLeft();
	}

	public Point2D getPointBottomRight() {
		return getClipping().getPointBottomRight();
	}

	public Point2D getPointTopLeft() {
		return getClipping().getPointTopLeft();
	}
	
	public Point2D getPointTopRight() {
		return getClipping().getPointTopRight();
	}

	
	public boolean hasIntersection(IsLine line) {
		// True when intersection with direct set to false returns any point.
		return intersection(line, false).size() > 0;
	}
	
	public abstract IsLine homothety(
			Point2D center, 
			double ratio);

	public abstract List<IsCurve> makeParallel(double distance) throws NotPossibleException;
	
	public abstract IsLine rotate(
			Point2D center,
			double angle);
	
	public abstract Element save(
			Document doc,
			List<Point2D> list);	

	public abstract IsLine symetry(StraightLine2D line);

	public abstract IsLine translation(Vector2D translation);
}
