/*
 * Exercises the app.render jobs one per test, each on fresh objects, and checks outcomes through
 * call counters, recorded lists or pixels of ARGB images. CountingUpdate and CountingSelection
 * count callbacks, and RecordingHandler logs what reaches handleEvent while fire feeds it raw
 * event types. drawn tests a pixel's alpha, and tiles builds a ProgressDrawable from a fully
 * filled 10x10 image. The tests that register under the name job write into registries obtained
 * from static getters.
 */
package app;

import static org.junit.Assert.*;

import D.F.BendHandler;
import D.F.PathCalculator;
import D.F.SelectionState;
import D.geom.Point2;
import D.reflect.GraphEvent;
import app.render.AxisMarker;
import app.render.Canvas;
import app.render.ClassCache;
import app.render.ClipboardSupport;
import app.render.ConstantScale;
import app.render.Event;
import app.render.Extent;
import app.render.GenericNodeRealizerRegistry;
import app.render.GraphEventHandler;
import app.render.GraphView;
import app.render.ImageSnapshot;
import app.render.ItemCollection;
import app.render.Node;
import app.render.NodeRealizer;
import app.render.Painter;
import app.render.Port;
import app.render.ProfileRegistry;
import app.render.ProgressDrawable;
import app.render.Realizer;
import app.render.SelectionEvent;
import app.render.Stateful;
import app.render.TransferPayload;
import app.render.UpdateHandler;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/**
 * One test a job of app.render, each through its public start.
 */
public class RenderJobsTest {

	/**
	 * Counts update calls, so a test can tell how many times a configuration reached its handler.
	 */
	static class CountingUpdate implements UpdateHandler {
		int updates;

		public void update(NodeRealizer r) {
			updates++;
		}
	}

	static class CountingSelection implements SelectionState {
		int applied;

		public void apply(ClassCache target) {
			applied++;
		}
	}

	/**
	 * Records what handleEvent receives, so a test can compare both the count and the identity of
	 * delivered items.
	 */
	static class RecordingHandler extends GraphEventHandler {
		final List delivered = new ArrayList();

		protected void handleEvent(Event event) {
			delivered.add(event);
		}

		/**
		 * Wraps each type in a GraphEvent on the same graph, in argument order; the batch test
		 * depends on that order.
		 */
		void fire(Event graph, int... types) {
			for (int type : types) {
				onGraphEvent(new GraphEvent(graph, type));
			}
		}
	}

	/**
	 * A pixel counts as drawn when its alpha byte is nonzero; a new TYPE_INT_ARGB image starts
	 * with every pixel transparent.
	 */
	static boolean drawn(BufferedImage image, int x, int y) {
		return (image.getRGB(x, y) >>> 24) != 0;
	}

	static ProgressDrawable tiles(int tilesPerSide, boolean reversed) {
		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		// The fill covers all 100 pixels, so every tile cut from the snapshot has content.
		g.fillRect(0, 0, 10, 10);
		return new ImageSnapshot(image).createTiles(new Rectangle(0, 0, 10, 10), tilesPerSide, reversed);
	}

	@Test
	public void realizerConfigurationIsRegisteredAndApplied() {
		GenericNodeRealizerRegistry registry = NodeRealizer.getFactory();
		CountingUpdate handler = new CountingUpdate();
		Map map = registry.createMap();
		map.put(UpdateHandler.class, handler);
		registry.addConfiguration("job", map);

		// setConfiguration must invoke the UpdateHandler of the job map exactly once for the new
		// realizer.
		registry.setConfiguration(new NodeRealizer(), "job");

		assertEquals(1, handler.updates);
		assertSame(handler, registry.getRealizerFor("job", UpdateHandler.class));
		assertTrue(registry.getConfigurationNames().contains("job"));
	}

	@Test
	public void profileIsLoadedAndApplied() {
		ProfileRegistry registry = ClassCache.getProfileRegistry();
		Map map = registry.createDefaultMap();
		// The default map must hold exactly these two keys; Set.of compares as a set, so their
		// order does not matter.
		assertEquals(Set.of(BendHandler.class, PathCalculator.class), map.keySet());
		CountingSelection selection = new CountingSelection();
		map.put(SelectionState.class, selection);
		registry.loadProfile("job", map);

		// applyProfile must call the SelectionState added to the map exactly once.
		registry.applyProfile(new ClassCache(), "job");

		assertEquals(1, selection.applied);
		assertSame(map.get(PathCalculator.class), registry.get("job", PathCalculator.class));
		assertTrue(registry.getProfileNames().contains("job"));
	}

	@Test
	public void graphEventsAreHeldBackDuringBatch() {
		Event graph = new Event();
		RecordingHandler handler = new RecordingHandler();

		// Types 0, 12, 1, 12, 13 must produce exactly one delivery, and 13 then 2 exactly one
		// more; the test pins these counts without naming which type caused each.
		handler.fire(graph, 0, 12, 1, 12, 13);
		assertEquals(1, handler.delivered.size());
		handler.fire(graph, 13, 2);
		assertEquals(2, handler.delivered.size());
		// A selection event is delivered too, and the final check shows each delivery is the graph
		// itself, not the GraphEvent wrapper.
		handler.onGraph2DSelectionEvent(new SelectionEvent(graph));

		assertEquals(List.of(graph, graph, graph), handler.delivered);
	}

	@Test
	public void labeledNodeCopyGetsCopiedRealizer() {
		Realizer realizer = new Realizer();
		realizer.setLabelText("A");
		app.graph.Node node = new Event().createNode(realizer);
		Event target = new Event();

		app.graph.Node copy = node.copyTo(target);
		// Changing the label after the copy must show on the original only, so the copy cannot
		// share the realizer; toString returns the label text.
		realizer.setLabelText("B");

		assertEquals("B", node.toString());
		assertEquals("A", copy.toString());
		assertSame(target, copy.getGraph());
		// a node without a realizer copies too
		assertSame(target, new Event().createNode(null).copyTo(target).getGraph());
	}

	@Test
	public void nodeBatchYieldsToPendingWork() {
		final List log = new ArrayList();
		GraphView view = new GraphView() {
			protected void process(app.graph.Node node) {
				log.add(node);
				if (log.size() == 1) {
					// The task is posted while the first node is processed, and the expected log
					// puts it before b, so processNodes must run pending work between nodes.
					post(() -> log.add("pending"));
				}
			}
		};
		Event graph = new Event();
		app.graph.Node a = graph.createNode(null), b = graph.createNode(null), c = graph.createNode(null);

		view.processNodes(List.of(a, b, c));

		assertEquals(List.of(a, "pending", b, c), log);
	}

	@Test
	public void boundingBoxFollowsNode() {
		Node node = new Node(new Event());
		Rectangle2D box = node.getBoundingBox();

		// box was taken before setFrame yet must equal the new frame, so getBoundingBox returns a
		// live rectangle.
		node.setFrame(1, 2, 3, 4);

		assertEquals(new Rectangle2D.Double(1, 2, 3, 4), box);
	}

	@Test
	public void stateGuardClearsFlagUntilEndThenRefreshes() {
		final int[] refreshes = {0};
		final GraphView view = new GraphView() {
			protected void refresh(Event graph) {
				refreshes[0]++;
			}
		};
		Node node = new Node(new Event() {
			public GraphView getManager() {
				return view;
			}
		});
		node.setFlag(true);
		Stateful guard = node.createStateGuard();

		// begin must clear the flag without refreshing; end must restore it and refresh once
		// through the manager returned by the overridden getManager.
		guard.begin();
		assertFalse(node.getFlag());
		assertEquals(0, refreshes[0]);
		guard.end();

		assertTrue(node.getFlag());
		assertEquals(1, refreshes[0]);
	}

	@Test
	public void iteratorReadsItemsButCannotRemove() {
		Iterator it = new ItemCollection(new ArrayList(List.of("x", "y"))).iterator();

		assertEquals("x", it.next());
		try {
			// remove after next must throw UnsupportedOperationException, and the iterator must
			// still go on to the second item.
			it.remove();
			fail();
		} catch (UnsupportedOperationException e) {
		}
		assertEquals("y", it.next());
		assertFalse(it.hasNext());
	}

	@Test
	public void clipboardTransfersPayload() throws Exception {
		TransferPayload payload = new TransferPayload();
		Transferable t = ClipboardSupport.createTransferable(payload);

		// The first advertised flavor must return the very payload object, not a copy.
		assertSame(payload, t.getTransferData(t.getTransferDataFlavors()[0]));
	}

	@Test
	public void defaultExtentHasNoUpperBound() {
		Extent extent = new Extent();

		// A delta of 0 demands exact values: minimum x is 0 and maximum y is Double.MAX_VALUE.
		assertEquals(0, extent.getMin().getX(), 0);
		assertEquals(Double.MAX_VALUE, extent.getMax().getY(), 0);
	}

	@Test
	public void constantScaleIgnoresAdjustments() {
		ConstantScale scale = new ConstantScale(2.5);
		// None of the three adjustments may change either value, and ONE must hold 1.0.
		scale.adjust(1);
		scale.adjustUp(1);
		scale.adjustDown(1);

		assertEquals(2.5, scale.getValue(), 0);
		assertEquals(2.5, scale.getScaledValue(), 0);
		assertEquals(1.0, ConstantScale.ONE.getValue(), 0);
	}

	@Test
	public void axisMarkerDrawsVerticalLinePastBothEnds() {
		BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();

		AxisMarker.createSegmentMarker((byte) 1, new app.geom.Point2(50, 50), 20, 60).paint(g);

		// The asserted pixels require the drawn column at x 50 to include y 12 and 70 and to
		// exclude y 8 and 71.
		assertTrue(drawn(image, 50, 12));
		assertFalse(drawn(image, 50, 8));
		assertTrue(drawn(image, 50, 70));
		assertFalse(drawn(image, 50, 71));
	}

	@Test
	public void canvasPaintsNodeBoxAndPortMark() {
		BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		Node node = new Node(new Event());
		node.setFrame(10, 10, 40, 20);
		Painter painter = new Canvas().createPainter();

		painter.paintNode(g, node);
		painter.paintPort(g, new Port(node, node, new Point2(80, 80), 0, 1));

		// For the 40x20 box at (10, 10), the left edge (10, 20) and bottom edge (30, 30) must be
		// drawn but the interior (30, 20) not; the port mark covers (80, 80) but not (80, 84).
		assertTrue(drawn(image, 10, 20));
		assertTrue(drawn(image, 30, 30));
		assertFalse(drawn(image, 30, 20));
		assertTrue(drawn(image, 80, 80));
		assertFalse(drawn(image, 80, 84));
	}

	@Test
	public void tilesStartAssembledAndDriftApart() {
		ProgressDrawable tiles = tiles(3, false);
		BufferedImage image = new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB);
		tiles.paint(image.createGraphics());
		// At progress 0 the tiles sit assembled: pixel (9, 9) is drawn and (10, 10) is not, though
		// getBounds already reports a 20x20 area.
		assertTrue(drawn(image, 9, 9));
		assertFalse(drawn(image, 10, 10));
		assertEquals(new Rectangle(0, 0, 20, 20), tiles.getBounds());

		// Progress 0.5 must be stored exactly and must move the tiles enough to change getBounds.
		tiles.setProgress(0.5);

		assertEquals(0.5, tiles.getProgress(), 0);
		assertNotEquals(new Rectangle(0, 0, 20, 20), tiles.getBounds());
	}

}
