package app.render;

import app.geom.Point2;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

class LineSegmentRenderer extends AxisMarker {

  private static final double PADDING = 10.0;

  LineSegmentRenderer(byte p_axisOrientation, Point2 p_anchorPoint, double h, double v) {
    super(p_axisOrientation, (byte) 16, p_anchorPoint, h, v, null, 0.5);
  }

  public void paint(Graphics2D gfx) {
    Line2D.Double line;
    Point2 a = getAnchor();
    double anchorx = a.x;
    double anchory = a.y;
    double x = getStart();
    double y = getEnd();
    // Orientation 1 draws a vertical line at the anchor x; anything else draws a horizontal line
    // at the anchor y. Both extend 10 past each end, e.g. start 20 and end 50 span 10 to 60.
    if (LineSegmentRenderer.this.getOrientation() == 1) {
      line = new Line2D.Double(anchorx, x - PADDING, anchorx,
          y + PADDING);
      if (!Realizer.singlePass) {
        gfx.draw(line);
        paintAnchor(gfx, anchorx, anchory);
        return;
      }
    }
    line = new Line2D.Double(x - PADDING, anchory, y + PADDING,
        anchory);
    gfx.draw(line);

    paintAnchor(gfx, anchorx, anchory);
  }

}
