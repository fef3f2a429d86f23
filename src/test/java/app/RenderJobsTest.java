package app;

import static org.junit.Assert.*;

import app.render.GenericNodeRealizerRegistry;
import app.render.NodeRealizer;
import app.render.UpdateHandler;
import java.util.Map;
import org.junit.Test;

/**
 * One test a job of app.render, each through its public start.
 */
public class RenderJobsTest {

	static class CountingUpdate implements UpdateHandler {
		int updates;

		public void update(NodeRealizer r) {
			updates++;
		}
	}

	@Test
	public void realizerConfigurationIsRegisteredAndApplied() {
		GenericNodeRealizerRegistry registry = NodeRealizer.getFactory();
		CountingUpdate handler = new CountingUpdate();
		Map map = registry.createMap();
		map.put(UpdateHandler.class, handler);
		registry.addConfiguration("job", map);

		registry.setConfiguration(new NodeRealizer(), "job");

		assertEquals(1, handler.updates);
		assertSame(handler, registry.getRealizerFor("job", UpdateHandler.class));
		assertTrue(registry.getConfigurationNames().contains("job"));
	}

}
