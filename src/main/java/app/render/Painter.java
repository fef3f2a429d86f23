package app.render;

import java.awt.Graphics2D;

/**
 * Paints ports and nodes on a graphics context.
 */
public interface Painter {
  Shape getView();
  /**
   * Each call paints one port or node onto the given context.
   */
  void paintPort(Graphics2D graphics, Port port);
  void paintNode(Graphics2D graphics, Node node);
}
