/*
 * Draws a straight line through an anchor point along one axis, spanning from start to end and
 * extended by PADDING at both ends, then marks the anchor.
 */
package app.render;

import app.geom.Point2;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

class LineSegmentRenderer extends AxisMarker {

  private static final double PADDING = 10.0;

  LineSegmentRenderer(byte orientation, Point2 anchor, double start, double end) {
    super(orientation, (byte) 16, anchor, start, end, null, 0.5);
  }

  public void paint(Graphics2D gfx) {
    Line2D.Double line;
    Point2 anchor = getAnchor();
    double anchorx = anchor.x;
    double anchory = anchor.y;
    double start = getStart();
    double end = getEnd();
    // Orientation 1 draws vertically at the anchor's x; any other value draws horizontally at the
    // anchor's y. Example: start 0 and end 100 give a line from -10 to 110.
    if (getOrientation() == 1) {
      line = new Line2D.Double(anchorx, start - PADDING, anchorx,
          end + PADDING);
      if (!Realizer.singlePass) {
        gfx.draw(line);
        paintAnchor(gfx, anchorx, anchory);
        return;
      }
    }
    line = new Line2D.Double(start - PADDING, anchory, end + PADDING,
        anchory);
    gfx.draw(line);

    paintAnchor(gfx, anchorx, anchory);
  }

}
