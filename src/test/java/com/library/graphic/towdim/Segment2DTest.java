/*
 * Checks the expected behaviour of Segment2D: measures, point tests for slanted, vertical and
 * horizontal segments, intersections with each kind of curve, transforms, parallels, endpoint
 * setters and saving to XML. A few circle cases check how conics meet lines.
 */
package com.library.graphic.towdim;

import static com.library.graphic.towdim.Rectangle2DTest.E;
import static com.library.graphic.towdim.Rectangle2DTest.assertPoints;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.library.graphic.towdim.exception.NotPossibleException;
import com.library.graphic.towdim.exception.NullVector2DException;
import com.library.graphic.towdim.familly.IsCurve;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class Segment2DTest {

	static Segment2D segment(double x1, double y1, double x2, double y2) throws Exception {
		return new Segment2D(new Point2D(x1, y1), new Point2D(x2, y2));
	}

	/**
	 * Casts to Segment2D and compares the first point, then the second, in that order.
	 */
	static void assertSegment(IsCurve curve, double... xy) {
		final Segment2D segment = (Segment2D) curve;
		assertPoints(List.of(segment.getFirstPoint(), segment.getSecondPoint()), xy);
	}

	@Test
	void buildsAndMeasures() throws Exception {
		final Segment2D s = segment(0, 0, 4, 2);
		// From (0,0) to (4,2) the length is √(16+4).
		assertEquals(Math.sqrt(20), s.getLength(), E);
		assertEquals(Math.sqrt(20), s.length(), E);
		assertEquals(Math.atan2(2, 4), s.getAngle(), E);
		assertPoints(List.of(s.getMiddlePoint()), 2, 1);
		// With false, the two points are expected from the second point back to the first.
		assertPoints(s.getPointList(2, false), 4, 2, 0, 0);
		assertSegment(s.getSegmentList(1, true).get(0), 0, 0, 4, 2);
		assertSegment(s.getRealSegmentList(false).get(0), 4, 2, 0, 0);
		// The nearest point is inside the segment, then its end
		assertEquals(Math.sqrt(5), s.distance(new Point2D(1, 3)), E);
		assertEquals(Math.sqrt(10), s.distance(new Point2D(5, 5)), E);

		// Equal endpoints would make a zero vector and are refused.
		assertThrows(NullVector2DException.class, () -> segment(1, 1, 1, 1));
	}

	@Test
	void belongsOnEachKindOfSegment() throws Exception {
		assertTrue(segment(0, 0, 4, 2).belongs(new Point2D(2, 1)));
		assertTrue(segment(0, 0, 4, 2).belongs(new Point2D(4, 2)));
		// (6,3) lies on the segment's line but beyond (4,2), while (2,2) lies off the line.
		assertFalse(segment(0, 0, 4, 2).belongs(new Point2D(6, 3)));
		assertFalse(segment(0, 0, 4, 2).belongs(new Point2D(2, 2)));
		assertTrue(segment(0, 0, 0, 4).belongs(new Point2D(0, 1)));
		assertFalse(segment(0, 0, 0, 4).belongs(new Point2D(0, 5)));
		assertTrue(segment(0, 0, 4, 0).belongs(new Point2D(2, 0)));
		assertFalse(segment(0, 0, 4, 0).belongs(new Point2D(-1, 0)));
	}

	@Test
	void intersectsEachKind() throws Exception {
		final Segment2D s = segment(-4, 0, 4, 0);
		final Point2D origin = new Point2D(0, 0);

		assertPoints(s.intersection(new StraightLine2D(new Point2D(1, -1), new Vector2D(0, 1)), true), 1, 0);
		assertPoints(s.intersection(new HalfStraightLine2D(new Point2D(1, 1), new Vector2D(0, -1)), true), 1, 0);
		// The half-line starts at (1,1) and goes up, away from y=0, so it gives no point.
		assertPoints(s.intersection(new HalfStraightLine2D(new Point2D(1, 1), new Vector2D(0, 1)), true));
		assertPoints(s.intersection(segment(0, -1, 2, 1), true), 1, 0);
		assertPoints(s.intersection(segment(5, -1, 5, 1), true));
		// Collinear overlapping segments are expected to give no point at all.
		assertPoints(s.intersection(segment(-2, 0, 6, 0), true));
		assertPoints(s.intersection((IsCurve) segment(0, -1, 2, 1), true), 1, 0);
		// The rectangle spans x -1..1 and y -1..1, so y=0 crosses its right side and its left
		// side.
		assertPoints(s.intersection(new Rectangle2D(-1, 1, 2, 2), true), 1, 0, -1, 0);
		assertPoints(s.intersection(new Circle2D(origin, 2), true), -2, 0, 2, 0);
		assertPoints(s.intersection(new Ellipse2D(origin, 3, 1, 0), true), -3, 0, 3, 0);
		assertPoints(s.intersection(new ArcCircle2D(origin, 2, 0, Math.PI / 2), true), 2, 0);
		assertPoints(s.intersection(new ArcEllipse2D(origin, 3, 1, 0, Math.PI / 2, 3 * Math.PI / 2), true), -3, 0);
		// At distance 0.5 from the unit circle lie the circles of radius 0.5 and 1.5
		final EllipseCurveParallel parallel = new EllipseCurveParallel(new Circle2D(origin, 1), 0.5);
		// The four points are listed in the order they lie from (-4,0) to (4,0).
		assertPoints(s.intersection(parallel, true), -1.5, 0, -0.5, 0, 0.5, 0, 1.5, 0);

		assertTrue(s.isParallel(segment(0, 1, 5, 1)));
		// Only the direction is compared, so the opposite vector (-2,0) counts as parallel.
		assertTrue(s.isParallel(new StraightLine2D(origin, new Vector2D(-2, 0))));
		assertFalse(s.isParallel(new HalfStraightLine2D(origin, new Vector2D(0, 1))));
		assertTrue(s.hasIntersection(segment(0, -1, 2, 1)));
		assertFalse(s.hasIntersection(segment(5, -1, 5, 1)));
	}

	@Test
	void conicsMeetLinesByTheirEquation() throws Exception {
		final Circle2D circle = new Circle2D(new Point2D(0, 0), 2);
		// A tangent gives its point once, a line that misses gives none
		assertPoints(circle.intersection(new StraightLine2D(new Point2D(5, 2), new Vector2D(1, 0)), true), 0, 2);
		assertPoints(circle.intersection(new StraightLine2D(new Point2D(5, 3), new Vector2D(1, 0)), true));
		// A half-line keeps the one point ahead of its start
		assertPoints(circle.intersection(new HalfStraightLine2D(new Point2D(0, 0), new Vector2D(1, 1)), true), Math.sqrt(2), Math.sqrt(2));
		// A circle and an ellipse is a pair of kinds that neither side computes.
		assertThrows(UnsupportedOperationException.class, () -> circle.intersection(new Ellipse2D(new Point2D(1, 0), 3, 1, 0), true));
	}

	@Test
	void transforms() throws Exception {
		final Segment2D s = segment(1, 0, 2, 0);
		final Point2D origin = new Point2D(0, 0);

		assertSegment(s.rotate(origin, Math.PI / 2), 0, 1, 0, 2);
		assertSegment(s.homothety(origin, 2), 2, 0, 4, 0);
		// A factor of 0 would bring both endpoints onto the origin, and null is expected.
		assertNull(s.homothety(origin, 0));
		// Mirroring in the line y=x swaps each point's coordinates.
		assertSegment(s.symetry(new StraightLine2D(origin, new Vector2D(1, 1))), 0, 1, 0, 2);
		assertSegment(s.translation(new Vector2D(1, 1)), 2, 1, 3, 1);

		final List<IsCurve> parallels = segment(0, 0, 4, 0).makeParallel(1);
		// The first parallel is expected on the left of the direction (0,0)→(4,0), at y=1, and the
		// second on the right, at y=-1.
		assertSegment(parallels.get(0), 0, 1, 4, 1);
		assertSegment(parallels.get(1), 0, -1, 4, -1);
		assertThrows(NotPossibleException.class, () -> s.makeParallel(0));

		// Moving an endpoint moves the clipping corners, and equal endpoints stay refused
		final Segment2D moved = segment(0, 0, 1, 1);
		// Moving the second point must also move the clipping box's top-right corner to (3,2).
		moved.setSecondPoint(new Point2D(3, 2));
		assertPoints(List.of(moved.getPointTopRight()), 3, 2);
		assertThrows(NullVector2DException.class, () -> moved.setFirstPoint(new Point2D(3, 2)));
		assertSegment(moved, 0, 0, 3, 2);
	}

	@Test
	void savesAgainstThePointList() throws Exception {
		final Segment2D first = segment(0, 0, 1, 0);
		final Segment2D second = segment(1, 0, 1, 1);
		final List<Point2D> points = new ArrayList<Point2D>();
		first.addPoints(points);
		// The shared point (1,0) is stored once, so three points remain.
		second.addPoints(points);
		assertEquals(3, points.size());

		final Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		final Element element = second.save(doc, points);
		assertEquals("segment", element.getTagName());
		// Each endpoint is saved as its position in the shared list, counting from 1: (1,0) is
		// second and (1,1) is third.
		assertEquals("2", element.getAttribute("point-1"));
		assertEquals("3", element.getAttribute("point-2"));
	}
}
