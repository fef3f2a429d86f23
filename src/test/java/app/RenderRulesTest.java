package app;

import static org.junit.Assert.*;

import app.render.GenericNodeRealizerRegistry;
import app.render.NodeRealizer;
import app.render.UpdateHandler;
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

		registry.setConfiguration(r, "twice");
		registry.setConfiguration(r, "twice");
		assertEquals(1, handler.updates);

		registry.addConfiguration("twice", map);
		registry.setConfiguration(r, "twice");
		assertEquals(2, handler.updates);
	}

}
