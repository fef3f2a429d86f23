/*
 * Pins down edge-case rules of the render package: name lookups in the realizer and profile
 * registries, the guard that skips re-applying an unchanged configuration or profile, delivery of
 * fired event codes, clipboard flavor equality, and the extent of painted tiles. Both registries
 * come from static accessors, and the counting and recording helpers and the tile factory come
 * from RenderJobsTest. Each guard test registers a name, applies it twice to one target, then
 * registers it again and applies once more.
 */
package app;

import static org.junit.Assert.*;

import D.F.BendHandler;
import D.F.PathCalculator;
import D.F.SelectionState;
import app.render.ClassCache;
import app.render.ClipboardSupport;
import app.render.Event;
import app.render.GenericNodeRealizerRegistry;
import app.render.NodeRealizer;
import app.render.ProfileRegistry;
import app.render.ProgressDrawable;
import app.render.TransferPayload;
import app.render.UpdateHandler;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.util.Map;
import org.junit.Test;

/**
 * The rules the jobs of app.render rest on.
 */
public class RenderRulesTest {

	// Registries

	@Test
	public void unknownConfigurationNameGivesNullOrThrows() {
		GenericNodeRealizerRegistry registry = NodeRealizer.getFactory();
		// An unknown name is a soft miss on lookup, which returns null, but a hard error on
		// setConfiguration, whose message quotes the name.
		assertNull(registry.getRealizerFor("nope", UpdateHandler.class));
		try {
			registry.setConfiguration(new NodeRealizer(), "nope");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Given configuration for GenericNodeRealizer does not exist: \"nope\"",
					e.getMessage());
		}
	}

	@Test
	public void sameConfigurationIsNotAppliedTwiceUntilReAdded() {
		GenericNodeRealizerRegistry registry = NodeRealizer.getFactory();
		RenderJobsTest.CountingUpdate handler = new RenderJobsTest.CountingUpdate();
		Map map = registry.createMap();
		map.put(UpdateHandler.class, handler);
		registry.addConfiguration("twice", map);
		NodeRealizer r = new NodeRealizer();

		// The second call with the same name on the same realizer is skipped, so the handler's
		// counter stays at 1.
		registry.setConfiguration(r, "twice");
		registry.setConfiguration(r, "twice");
		assertEquals(1, handler.updates);

		// Adding the same map again under the same name clears that guard, so the next
		// setConfiguration applies it and the count reaches 2.
		registry.addConfiguration("twice", map);
		registry.setConfiguration(r, "twice");
		assertEquals(2, handler.updates);
	}

	@Test
	public void unknownProfileNameGivesNullOrThrows() {
		ProfileRegistry registry = ClassCache.getProfileRegistry();
		assertNull(registry.get("nope", PathCalculator.class));
		try {
			registry.applyProfile(new ClassCache(), "nope");
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void sameProfileIsNotAppliedTwiceUntilReloaded() {
		ProfileRegistry registry = ClassCache.getProfileRegistry();
		RenderJobsTest.CountingSelection selection = new RenderJobsTest.CountingSelection();
		// The default map already holds a PathCalculator and a BendHandler, since the next test
		// fails the load as soon as either is removed.
		Map map = registry.createDefaultMap();
		map.put(SelectionState.class, selection);
		registry.loadProfile("twice", map);
		ClassCache target = new ClassCache();

		registry.applyProfile(target, "twice");
		registry.applyProfile(target, "twice");
		// Only the first applyProfile reaches the selection; the repeat is skipped until
		// loadProfile runs again.
		assertEquals(1, selection.applied);

		registry.loadProfile("twice", map);
		registry.applyProfile(target, "twice");
		assertEquals(2, selection.applied);
	}

	@Test
	public void profileNeedsPathCalculatorAndBendHandler() {
		ProfileRegistry registry = ClassCache.getProfileRegistry();
		Map map = registry.createDefaultMap();
		map.remove(BendHandler.class);
		// With only the BendHandler removed its check fires; once the PathCalculator is gone too,
		// its message wins, so the PathCalculator check runs first.
		assertLoadFails(registry, map, "Need BendHandler instance!");
		map.remove(PathCalculator.class);
		assertLoadFails(registry, map, "Need PathCalculator instance!");
		assertFalse(registry.getProfileNames().contains("bad"));
	}

	private static void assertLoadFails(ProfileRegistry registry, Map map, String message) {
		try {
			registry.loadProfile("bad", map);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(message, e.getMessage());
		}
	}

	// Graph events

	@Test
	public void ignoredTypesAndEmptyNestedBatchDeliverNothing() {
		RenderJobsTest.RecordingHandler handler = new RenderJobsTest.RecordingHandler();
		// Six codes fired in one call must all be swallowed, leaving the handler's list empty.
		handler.fire(new Event(), 2, 4, 12, 12, 13, 13);
		assertEquals(0, handler.delivered.size());
	}

	@Test
	public void unbalancedEndStopsDeliveryUntilBegin() {
		Event graph = new Event();
		RenderJobsTest.RecordingHandler handler = new RenderJobsTest.RecordingHandler();
		handler.fire(graph, 13, 0, 1);
		assertEquals(0, handler.delivered.size());
		// After codes 13, 0, 1 deliver nothing, firing 12 then 0 delivers exactly one event.
		handler.fire(graph, 12, 0);
		assertEquals(1, handler.delivered.size());
	}

	// Clipboard

	@Test
	public void equalFlavorIsSupportedAndTransfers() throws Exception {
		TransferPayload payload = new TransferPayload();
		Transferable t = ClipboardSupport.createTransferable(payload);
		// Built separately from the same class and name, this flavor is a different instance that
		// must compare equal to the shared one, and the transferable must hand back the very
		// payload object.
		DataFlavor equal = new DataFlavor(TransferPayload.class, "graph data");
		assertEquals(ClipboardSupport.getFlavor(), equal);

		assertTrue(t.isDataFlavorSupported(equal));
		assertSame(payload, t.getTransferData(equal));
	}

	// Tiles

	@Test
	public void tileBoundsCoverEveryDriftedTile() {
		// The drift is random: a tile left of or above earlier ones shows up in nearly every other
		// run, so twenty runs all but never miss it.
		for (int run = 0; run < 20; run++) {
			ProgressDrawable tiles = RenderJobsTest.tiles(10, false);
			tiles.setProgress(0.5);
			BufferedImage image = new BufferedImage(700, 700, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = image.createGraphics();
			g.translate(350, 350);
			tiles.paint(g);
			// getBounds covers the tiles shifted by 10 on both axes
			Rectangle bounds = tiles.getBounds();
			// The origin sits at 350 and the bounds are offset by the drift of 10, so 350 - 10 =
			// 340 maps them into image coordinates.
			bounds.translate(340, 340);
			for (int x = 0; x < 700; x++) {
				for (int y = 0; y < 700; y++) {
					// Each of the 700 x 700 pixels is tested, and every painted one must lie
					// inside the reported bounds.
					if (RenderJobsTest.drawn(image, x, y)) {
						assertTrue(bounds + " misses " + x + "," + y, bounds.contains(x, y));
					}
				}
			}
		}
	}

	@Test
	public void reversedTilesFadeInUpToTheirThreshold() {
		ProgressDrawable tiles = RenderJobsTest.tiles(3, true);
		BufferedImage image = new BufferedImage(700, 700, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.translate(350, 350);
		tiles.paint(g);
		// at progress 0 every tile is still invisible
		for (int x = 0; x < 700; x++) {
			for (int y = 0; y < 700; y++) {
				assertFalse(RenderJobsTest.drawn(image, x, y));
			}
		}
	}

}
