/*
 * Keeps named bundles of node-rendering strategy objects and attaches them to NodeRealizer
 * instances. A caller fills a map from createMap with interface Class keys mapped to
 * implementations. addConfiguration turns that map into a RealizerConfiguration stored under the
 * name, replacing any previous one. setConfiguration and applyNewConfiguration install a
 * configuration on a realizer and refresh it through its update handler, invalidation and repaint.
 * getRealizerFor reads single strategies back by interface.
 */
package app.render;

import app.render.edit.EditorProvider;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stores GenericNodeRealizers' configurations.
 */
public final class GenericNodeRealizerRegistry {

  /**
   * Held apart from the named map, so it never appears in getConfigurationNames and
   * removeConfiguration cannot drop it.
   */
  private final RealizerConfiguration defaultConfiguration =
      new RealizerConfiguration("DEFAULT");
  Map configurations = new HashMap();
  /**
   * A live read-only view of the map's keys: later additions and removals show through, but
   * callers cannot change the keys through it.
   */
  Set configurationNames = Collections
      .unmodifiableSet(configurations.keySet());

  private GenericNodeRealizerRegistry() {
  }

  /**
   * The tag argument is not used; it only selects this package-visible constructor, since the
   * no-argument one is private.
   */
  GenericNodeRealizerRegistry(GenericNodeRealizerRegistryTag tag) {
    this();
  }

  /**
   * Gets a new map suitable for passing to {@link #addConfiguration(String,Map)}.
   */
  public Map createMap() {
    return new HashMap();
  }

  /**
   * Adds a new, named NodeRealizer configuration if it doesn't exist, or updates an
   * existing configuration.
   * 
   * @param configurationName name for this configuration
   * @param map a Map filled with pairs of Class -> implementation instance, retrieved
   *          from {@link #createMap()}
   */
  public void addConfiguration(String configurationName, Map map) {
    // The map is read once into a new configuration, so later changes to it do not reach the
    // stored entry. Realizers already holding an older configuration under this name keep that
    // object.
    configurations.put(configurationName, buildConfiguration(configurationName, map));
  }

  public Object getRealizerFor(String configurationName, Class forClass) {
    RealizerConfiguration config = (RealizerConfiguration) configurations
        .get(configurationName);
    // An unknown name gives null here, unlike getConfiguration, which throws.
    if (config == null) { return null; }
    // Classes are compared by identity, so only these exact interface Class objects match; an
    // implementation class or subinterface falls through to null.
    if (forClass == Painter.class) {
      return config.painter;
    } else if (forClass == ContainsTest.class) {
      return config.containsTest;
    } else if (forClass == IntersectionTest.class) {
      return config.intersectionTest;
    } else if (forClass == HandlePainter.class) {
      return config.handlePainter;
    } else if (forClass == HandleHitTest.class) {
      return config.handleHitTest;
    } else if (forClass == BoundsHandler.class) {
      return config.boundsHandler;
    } else if (forClass == BoundsCalculator.class) {
      return config.boundsCalculator;
    } else if (forClass == LayerHandler.class) {
      return config.layerHandler;
    } else if (forClass == PortProvider.class) {
      return config.portProvider;
    } else if (forClass == SizeConstraintProvider.class) {
      return config.sizeConstraintProvider;
    } else if (forClass == MouseInputProvider.class) {
      return config.mouseInputProvider;
    } else if (forClass == EditorProvider.class) {
      return config.editorProvider;
    } else if (forClass == UserDataHandler.class) {
      return config.userDataHandler;
    } else if (forClass == UpdateHandler.class) {
      return config.updateHandler;
    } else if (forClass == LabelHandler.class) {
      return config.labelHandler;
    } else if (forClass == SelectionHandler.class) {
      return config.selectionHandler;
    } else if (forClass == StyleHandler.class) {
      return config.styleHandler;
    }
    return null;
  }

  RealizerConfiguration getDefaultConfiguration() {
    return defaultConfiguration;
  }

  RealizerConfiguration getConfiguration(String configurationName) {
    RealizerConfiguration cfg = (RealizerConfiguration) configurations
        .get(configurationName);
    // Example: with nothing registered under x, getConfiguration("x") throws with x quoted in the
    // message.
    if (cfg == null) { throw new IllegalArgumentException(
        "Given configuration for GenericNodeRealizer does not exist: \""
            + configurationName + "\""); }
    return cfg;
  }

  /**
   * Sets a configuration (previously registered with
   * {@link #addConfiguration(String,Map)} for use with a GenericNodeRealizer.
   * 
   * @param r the GenericNodeRealizer that should use it
   * @param configurationName the name of the configuration
   */
  public void setConfiguration(NodeRealizer r, String configurationName) {
    RealizerConfiguration cfg = getConfiguration(configurationName);
    // The reference check skips the refresh when the realizer already holds this exact object.
    // Re-adding a name builds a new object, so setting that name again does refresh.
    if (r.configuration != cfg) {
      r.configuration = cfg;
      refreshNode(r);
    }
  }

  public Set getConfigurationNames() {
    return configurationNames;
  }

  public void removeConfiguration(String configurationName) {
    // Realizers that already hold the removed configuration keep using it; only lookups by name
    // stop finding it.
    configurations.remove(configurationName);
  }

  static void refreshNode(NodeRealizer r) {
    // Requires the realizer to have a configuration; a null one fails here with
    // NullPointerException.
    UpdateHandler updateHandler = r.configuration.updateHandler;
    if (updateHandler != null) {
      // The update handler runs first, and only then is the realizer invalidated and repainted.
      updateHandler.update(r);
    }
    r.invalidate();
    r.repaint();
  }

  static void applyNewConfiguration(NodeRealizer r, String configurationName,
      Map map) {
    // The configuration built here belongs to this one realizer and is not put in the map, so
    // getConfigurationNames does not list it.
    r.configuration = buildConfiguration(configurationName, map);
    refreshNode(r);
  }

  private static RealizerConfiguration buildConfiguration(
      String configurationName, Map map) {
    // Any interface missing from the map is left null. A value that does not implement its key's
    // interface fails its cast with ClassCastException.
    RealizerConfiguration cfg = new RealizerConfiguration(configurationName);
    cfg.painter = (Painter) map
        .get(Painter.class);
    cfg.containsTest = (ContainsTest) map
        .get(ContainsTest.class);
    cfg.intersectionTest = (IntersectionTest) map
        .get(IntersectionTest.class);
    cfg.handlePainter = (HandlePainter) map
        .get(HandlePainter.class);
    cfg.handleHitTest = (HandleHitTest) map
        .get(HandleHitTest.class);
    cfg.boundsHandler = (BoundsHandler) map
        .get(BoundsHandler.class);
    cfg.boundsCalculator = (BoundsCalculator) map
        .get(BoundsCalculator.class);
    cfg.layerHandler = (LayerHandler) map
        .get(LayerHandler.class);
    cfg.portProvider = (PortProvider) map
        .get(PortProvider.class);
    cfg.sizeConstraintProvider = (SizeConstraintProvider) map
        .get(SizeConstraintProvider.class);
    cfg.mouseInputProvider = (MouseInputProvider) map
        .get(MouseInputProvider.class);
    cfg.editorProvider = (EditorProvider) map
        .get(EditorProvider.class);
    cfg.userDataHandler = (UserDataHandler) map
        .get(UserDataHandler.class);
    cfg.updateHandler = (UpdateHandler) map
        .get(UpdateHandler.class);
    cfg.labelHandler = (LabelHandler) map
        .get(LabelHandler.class);
    cfg.selectionHandler = (SelectionHandler) map
        .get(SelectionHandler.class);
    cfg.styleHandler = (StyleHandler) map
        .get(StyleHandler.class);
    return cfg;
  }
}
