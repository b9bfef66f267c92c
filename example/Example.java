/*
 * Builds shapes from numbers and prints what the library computes for them.
 * Run after the build: java -cp target/classes example/Example.java
 */
import com.library.graphic.towdim.Circle2D;
import com.library.graphic.towdim.Point2D;
import com.library.graphic.towdim.Rectangle2D;
import com.library.graphic.towdim.Segment2D;
import com.library.graphic.towdim.resolve.DichotomySearch;
import com.library.graphic.towdim.resolve.KeysDichotomySearch;
import com.library.graphic.towdim.resolve.ListDichotomySearch;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class Example {

	/** An item of the sorted list, kept by its name */
	static class Item implements DichotomySearch {
		/**
		 * Holds the name as the only key; compareToDichotomy reads it back as index 0 and casts it
		 * to String.
		 */
		private final KeysDichotomySearch<String> keys = new KeysDichotomySearch<String>();

		Item(String name) {
			keys.add(name);
		}

		/**
		 * For stored "arc" and searched "circle", "circle".compareTo("arc") is positive, so the
		 * method returns 1; equal names give 0.
		 */
		public int compareToDichotomy(KeysDichotomySearch<?> stored, KeysDichotomySearch<?> searched) {
			// 1 when the stored item comes before the searched one, as the search moves right then
			return Integer.signum(((String) searched.get(0)).compareTo((String) stored.get(0)));
		}

		public void setRank(int rank) {
		}

		public KeysDichotomySearch<?> getKeysList() {
			return keys;
		}
	}

	/**
	 * Formats each point to three decimals, the 1/1000 precision Point2D.equals compares at, and
	 * returns the list's bracketed text; an empty list gives "[]".
	 */
	static String show(List<Point2D> points) {
		final List<String> texts = new ArrayList<String>();
		for (Point2D point: points) {
			texts.add(String.format("(%.3f, %.3f)", point.abscisse, point.ordonnee));
		}
		return texts.toString();
	}

	public static void main(String[] args) throws Exception {
		final Rectangle2D rectangle = new Rectangle2D(0, 4, 6, 4);
		System.out.println("rectangle width " + rectangle.getWidth() + ", height " + rectangle.getHeight() + ", surface " + rectangle.getSurface());

		final Segment2D segment = new Segment2D(new Point2D(-1, 1), new Point2D(7, 3));
		System.out.println("segment length " + segment.getLength() + ", angle " + segment.getAngle());
		// True asks for bounded intersections, so only points on both the segment and the
		// rectangle are expected.
		System.out.println("segment cuts rectangle at " + show(rectangle.intersection(segment, true)));
		// Ellipse2D hands its own rectangle case to this same Rectangle2D method, so the circle at
		// (6, 0) with radius 2 is met through the rectangle's sides.
		System.out.println("circle cuts rectangle at " + show(rectangle.intersection(new Circle2D(new Point2D(6, 0), 2), true)));

		final Rectangle2D union = rectangle.getUnion(new Rectangle2D(4, 6, 5, 3));
		// List.of wraps the single corner so show can format it.
		System.out.println("union from " + show(List.of(union.getPointTopLeft())) + " to " + show(List.of(union.getPointBottomRight())));

		final Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		final List<Point2D> points = new ArrayList<Point2D>();
		// The points are gathered first and the same list is given to save; Ellipse2D and the
		// straight lines throw UnsupportedOperationException from both methods.
		segment.addPoints(points);
		doc.appendChild(segment.save(doc, points));
		final StringWriter xml = new StringWriter();
		// A Transformer built with no stylesheet copies the DOM unchanged into the StringWriter.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(xml));
		System.out.println("saved " + xml);

		final ListDichotomySearch<Item> list = new ListDichotomySearch<Item>();
		list.add(1, new Item("ellipse"));
		list.add(2, new Item("arc"));
		list.add(3, new Item("circle"));
		System.out.println("list holds circle: " + list.contains(new Item("circle")) + ", first item " + list.get(0).getKeysList());
	}
}
