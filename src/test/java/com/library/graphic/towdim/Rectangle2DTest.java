/*
 * Checks the expected behaviour of Rectangle2D on a 6 by 4 rectangle and on the same rectangle
 * turned a quarter of pi about its center (3,2). The tests cover building, point tests,
 * transforms, union and intersection with each kind of curve. assertPoints and E are static so
 * that Segment2DTest can reuse them.
 */
package com.library.graphic.towdim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.library.graphic.towdim.exception.NullRectangle2DException;
import com.library.graphic.towdim.familly.IsCurve;

import java.util.List;

import org.junit.jupiter.api.Test;

class Rectangle2DTest {

	static final double E = 1e-6;

	/** The rectangle from (0,0) to (6,4) */
	static Rectangle2D rectangle() throws Exception {
		return new Rectangle2D(0, 4, 6, 4);
	}

	/**
	 * Checks the count first, with the whole list in the failure message, then each point against
	 * the next x,y pair. Order matters, and an empty xy expects an empty list.
	 */
	static void assertPoints(List<Point2D> points, double... xy) {
		assertEquals(xy.length / 2, points.size(), points.toString());
		for (int i = 0; i < points.size(); i++) {
			assertEquals(xy[2 * i], points.get(i).abscisse, 1e-4);
			assertEquals(xy[2 * i + 1], points.get(i).ordonnee, 1e-4);
		}
	}

	@Test
	void buildsAndMeasures() throws Exception {
		final Rectangle2D r = new Rectangle2D(1, 5, 4, 2);
		// The corners are read clockwise from the top-left: (1,5), (1+4,5), (5,5-2) and (1,3).
		assertPoints(List.of(r.getPointTopLeft(), r.getPointTopRight(), r.getPointBottomRight(), r.getPointBottomLeft()), 1, 5, 5, 5, 5, 3, 1, 3);
		assertEquals(4, r.getWidth(), E);
		assertEquals(2, r.getHeight(), E);
		// The surface is 4*2 and the center is (1+4/2, 5-2/2).
		assertEquals(8, r.getSurface(), E);
		assertPoints(List.of(r.getCenter()), 3, 4);
		assertEquals(0, r.getAngle(), E);

		// The same rectangle is given by its bottom-right and top-left corners, and must be equal
		// with the same hash.
		final Rectangle2D corners = new Rectangle2D(new Point2D(5, 3), new Point2D(1, 5), true);
		assertEquals(r, corners);
		assertEquals(r.hashCode(), corners.hashCode());
		assertEquals(r, new Rectangle2D(r.getClipping()));
		final Object copy = r.clone();
		assertNotSame(r, copy);
		assertEquals(r, copy);

		final Rectangle2D turned = r.rotate(r.getCenter(), Math.PI / 4);
		// Rebuilding from the four turned corners must recover the angle pi/4 and the width 4.
		final Rectangle2D four = new Rectangle2D(turned.getPointTopLeft(), turned.getPointTopRight(), turned.getPointBottomRight(), turned.getPointBottomLeft());
		assertEquals(Math.PI / 4, four.getAngle(), E);
		assertEquals(4, four.getWidth(), E);

		// Both a zero width and two coinciding corners are refused.
		assertThrows(NullRectangle2DException.class, () -> new Rectangle2D(1, 5, 0, 2));
		assertThrows(NullRectangle2DException.class, () -> new Rectangle2D(new Point2D(1, 1), new Point2D(1, 1), true));
	}

	@Test
	void testsPoints() throws Exception {
		final Rectangle2D r = rectangle();
		// belongs means lying on the border, so the center (3,2) does not count. inside also takes
		// the border, so the corner (6,4) counts.
		assertTrue(r.belongs(new Point2D(3, 4)));
		assertFalse(r.belongs(new Point2D(3, 2)));
		assertTrue(r.inside(new Point2D(3, 2)));
		assertTrue(r.inside(new Point2D(6, 4)));
		assertFalse(r.inside(new Point2D(7, 2)));
		assertFalse(r.inside(new Point2D(3, 4.5)));
		// The distance is measured to the border even from inside: (3,3) is 1 below the top side
		// y=4.
		assertEquals(2, r.distance(new Point2D(3, 6)), E);
		assertEquals(1, r.distance(new Point2D(3, 3)), E);

		// Turned by pi/4 about its center, it covers (3,4.5) and no longer (0.2,0.2)
		final Rectangle2D turned = r.rotate(r.getCenter(), Math.PI / 4);
		// Measured from (3,2), the point (3,4.5) lies 2.5*cos(pi/4)≈1.77 along both axes of the
		// turned rectangle, within the half-sides 3 and 2. For (0.2,0.2), the offset along the
		// width is (-2.8-1.8)*0.707≈-3.25, beyond 3.
		assertTrue(turned.inside(new Point2D(3, 4.5)));
		assertFalse(turned.inside(new Point2D(0.2, 0.2)));
		assertTrue(turned.inside(turned.getPointTopLeft()));
	}

	@Test
	void transforms() throws Exception {
		final Rectangle2D r = rectangle();
		final Point2D origin = new Point2D(0, 0);

		final Rectangle2D rotated = r.rotate(origin, Math.PI / 2);
		// A quarter turn about the origin maps (x,y) to (-y,x): the corner (0,4) goes to (-4,0)
		// and (6,0) goes to (0,6).
		assertPoints(List.of(rotated.getPointTopLeft(), rotated.getPointBottomRight()), -4, 0, 0, 6);
		assertEquals(Math.PI / 2, rotated.getAngle(), E);

		final Rectangle2D bigger = r.homothety(origin, 2);
		assertEquals(12, bigger.getWidth(), E);
		assertEquals(8, bigger.getHeight(), E);

		final Rectangle2D mirrored = (Rectangle2D) r.symetry(new StraightLine2D(origin, new Vector2D(1, 0)));
		assertPoints(List.of(mirrored.getPointTopLeft()), 0, -4);
		assertEquals(Math.PI, mirrored.getAngle(), E);

		assertPoints(List.of(r.translation(new Vector2D(1, 1)).getPointTopLeft()), 1, 5);

		final Rectangle2D border = r.addBorder(1);
		// A border of 1 pushes every side out by 1, from 0..6 by 0..4 to -1..7 by -1..5.
		assertPoints(List.of(border.getPointTopLeft(), border.getPointBottomRight()), -1, 5, 7, -1);

		final Rectangle2D turnedBorder = r.rotate(r.getCenter(), Math.PI / 4).addBorder(1);
		// On the turned rectangle the border adds 2 to each side length and keeps the angle and
		// center.
		assertEquals(8, turnedBorder.getWidth(), E);
		assertEquals(6, turnedBorder.getHeight(), E);
		assertEquals(Math.PI / 4, turnedBorder.getAngle(), E);
		assertPoints(List.of(turnedBorder.getCenter()), 3, 2);
	}

	@Test
	void unites() throws Exception {
		final Rectangle2D r = rectangle();
		// The second rectangle spans x 4..9 and y 3..6, so the union box spans x 0..9 and y 0..6.
		final Rectangle2D union = r.getUnion(new Rectangle2D(4, 6, 5, 3));
		assertPoints(List.of(union.getPointTopLeft(), union.getPointBottomRight()), 0, 6, 9, 0);
		assertSame(r, r.getUnion(null));

		// Two rectangles of the same tilt, one moved 2 along its width, unite into one of that tilt
		final Rectangle2D turned = r.rotate(r.getCenter(), Math.PI / 4);
		// The vector (√2,√2) has length 2 along the direction pi/4, the direction of the width, so
		// the union grows 6 to 8 in width only.
		final Rectangle2D moved = turned.translation(new Vector2D(Math.sqrt(2), Math.sqrt(2)));
		final Rectangle2D turnedUnion = turned.getUnion(moved);
		assertEquals(8, turnedUnion.getWidth(), E);
		assertEquals(4, turnedUnion.getHeight(), E);
		assertEquals(Math.PI / 4, turnedUnion.getAngle(), E);
	}

	@Test
	void intersectsEachKind() throws Exception {
		final Rectangle2D r = rectangle();
		// The ellipse with semi-axes 4 and 1 about (3,2) meets x=6 and x=0 where (3/4)²+dy²=1, so
		// dy²=7/16. Standing up, it meets y=4 and y=0 where (2/3)²+dx²=1, so dx²=5/9.
		final double h = Math.sqrt(7.0 / 16);
		final double w = Math.sqrt(5.0 / 9);

		assertPoints(r.intersection(new StraightLine2D(new Point2D(0, 2), new Vector2D(1, 0)), true), 6, 2, 0, 2);
		// A line through a corner only gives that corner once
		assertPoints(r.intersection(new StraightLine2D(new Point2D(0, 0), new Vector2D(1, -1)), true), 0, 0);
		assertPoints(r.intersection(new HalfStraightLine2D(new Point2D(3, 2), new Vector2D(1, 0)), true), 6, 2);
		assertPoints(r.intersection(new Segment2D(new Point2D(3, 2), new Point2D(8, 2)), true), 6, 2);
		assertPoints(r.intersection((IsCurve) new Segment2D(new Point2D(3, 2), new Point2D(8, 2)), true), 6, 2);
		// The second rectangle spans x 3..9 and y 2..6, and its borders cross this one at (3,4)
		// and (6,2).
		assertPoints(r.intersection(new Rectangle2D(3, 6, 6, 4), true), 3, 4, 6, 2);
		// The circle of radius 2 about (6,0) reaches (6,2) on the right side and (4,0) on the
		// bottom side.
		assertPoints(r.intersection(new Circle2D(new Point2D(6, 0), 2), true), 6, 2, 4, 0);
		assertPoints(r.intersection(new Ellipse2D(new Point2D(3, 2), 4, 1, 0), true), 6, 2 + h, 6, 2 - h, 0, 2 - h, 0, 2 + h);
		// The same ellipse standing up, its long axis along Y
		assertPoints(r.intersection(new Ellipse2D(new Point2D(3, 2), 3, 1, Math.PI / 2), true), 3 - w, 4, 3 + w, 4, 3 + w, 0, 3 - w, 0);
		// The arc up to 3pi/4 keeps (6,2), at angle pi/2, and drops (4,0), at angle pi.
		assertPoints(r.intersection(new ArcCircle2D(new Point2D(6, 0), 2, 0, 3 * Math.PI / 4), true), 6, 2);
		assertPoints(r.intersection(new ArcEllipse2D(new Point2D(3, 2), 4, 1, 0, -Math.PI / 2, Math.PI / 2), true), 6, 2 + h, 6, 2 - h);
		// At distance 1 from the circle of radius 2 about the origin lie the circles of radius 1 and 3
		final EllipseCurveParallel parallel = (EllipseCurveParallel) new Ellipse2D(new Point2D(0, 0), 2, 2, 0).makeParallel(1).get(0);
		// The circles of radius 3 and 1 cross the bottom side at x=3 and x=1 and the left side at
		// y=1 and y=3. The numerical search lands within the 1e-4 tolerance.
		assertPoints(r.intersection(parallel, true), 3, 0, 1, 0, 0, 1, 0, 3);
	}
}
