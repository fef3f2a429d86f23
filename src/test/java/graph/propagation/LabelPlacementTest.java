/*
 * Places 30 x 12 labels on 30 x 30 nodes of a layout graph, runs ConstraintSolver.placeLabels to
 * choose each label's integer model parameter, and counts label-over-node overlaps with
 * ArcIntersector. The graph field is filled through node and label, and JUnit builds a fresh
 * instance per test, so each test starts from an empty graph.
 */
package graph.propagation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.reflect.Node;
import graph.geom.OrientedBox;
import graph.geom.Size;
import graph.layout.LabelLayout;
import graph.layout.LabelModel;
import graph.layout.SideLabelModel;
import layout.LayoutGraph;
import layout.NodeLayout;
import org.junit.Test;

public class LabelPlacementTest {
  private final LayoutGraph g = new LayoutGraph();

  private Node node(double x, double y) {
    Node n = g.createNode();
    g.getNodeLayout(n).setLocation(x, y);
    g.getNodeLayout(n).setSize(30, 30);
    return n;
  }

  private LabelLayout label(Node n, LabelModel model) {
    LabelLayout l = new LabelLayout(model, 30, 12);
    g.addLabel(n, l);
    return l;
  }

  // four nodes whose labels overlap the nodes below them at the default position (above)
  private LabelLayout[] column() {
    // Nodes are 30 high with rows 40 apart, leaving 10-unit gaps that a 12-high label cannot fit
    // into; the fourth node sits apart at x 70.
    double[][] at = {{0, 0}, {0, 40}, {0, 80}, {70, 40}};
    LabelLayout[] labels = new LabelLayout[4];
    for (int i = 0; i < 4; ++i) {
      labels[i] = label(node(at[i][0], at[i][1]), new SideLabelModel());
    }
    return labels;
  }

  private static int param(LabelLayout l) {
    return ((Integer) l.getModelParameter()).intValue();
  }

  @Test
  public void countOverlapsCountsLabelsOverOtherNodes() {
    column();
    // Labels of the second and third node reach 2 units into the neighbouring node of the column;
    // the first has no such neighbour and the fourth stands alone, giving 2.
    assertEquals(2, new ArcIntersector(g).countOverlaps());
  }

  @Test
  public void placeLabelsMovesEveryLabelToAFreePosition() {
    LabelLayout[] labels = column();
    ConstraintSolver solver = new ConstraintSolver();
    solver.placeLabels(g);

    assertEquals(0, param(labels[0]));
    // Only the two conflicting labels move, to parameters 3 and 1; the others keep 0.
    assertEquals(3, param(labels[1]));
    assertEquals(1, param(labels[2]));
    assertEquals(0, param(labels[3]));
    assertEquals(0, new ArcIntersector(g).countOverlaps());
    // dispose restores the conflict graph: 16 candidates, 3 conflicting pairs
    assertEquals(16, solver.graph.getNodeCount());
    assertEquals(3, solver.graph.getEdgeCount());
  }

  @Test
  public void labelWithoutModelStaysUnplacedAndOverlapsNothing() {
    LabelLayout[] labels = column();
    LabelLayout none = label(node(200, 200), null);
    new ConstraintSolver().placeLabels(g);

    assertEquals(3, param(labels[1]));
    // A label with a null model keeps a null parameter and is left out of the overlap count.
    assertNull(none.getModelParameter());
    assertEquals(0, new ArcIntersector(g).countOverlaps());
  }

  @Test
  public void labelOnOwnNodeAndTouchingBoxesDoNotCount() {
    LabelModel inside = new SideLabelModel() {
      public OrientedBox getPlacement(Size size, NodeLayout n, Object parameter) {
        return new OrientedBox(n.getX(), n.getY(), size.getWidth(), size.getHeight());
      }
    };
    label(node(0, 0), inside);
    // This node shares only the border x = 30 with the first, so touching does not count.
    node(30, 0);
    node(0, 6);
    // only the third node over the first node and over its label
    assertEquals(2, new ArcIntersector(g).countOverlaps());
  }

  @Test
  public void labelWithNoFreeCandidateGoesBackToDefault() {
    Node n = node(0, 0);
    LabelLayout[] labels = new LabelLayout[5];
    for (int i = 0; i < 5; ++i) {
      labels[i] = label(n, new SideLabelModel());
    }
    // Four labels fill parameters 0 to 3, the four candidates per label; the fifth, preset to 2,
    // finds none free and falls back to 0.
    labels[4].setModelParameter(Integer.valueOf(2));
    new ConstraintSolver().placeLabels(g);

    for (int i = 0; i < 4; ++i) {
      assertEquals(i, param(labels[i]));
    }
    assertEquals(0, param(labels[4]));
  }

  @Test
  public void nearNodeMovesLabelOnlyInExtendedModeAndEdgeAlways() {
    Node a = node(0, 0);
    Node b = node(0, -45);
    LabelLayout l = label(a, new SideLabelModel());
    // Node b spans y from -45 to -15, 3 units from the default label above a: the ordinary mode
    // leaves it at 0, the extended mode moves it to 1.
    new ConstraintSolver().placeLabels(g);
    assertEquals(0, param(l));

    ConstraintSolver solver = new ConstraintSolver();
    solver.setExtended(true);
    solver.placeLabels(g);
    assertEquals(1, param(l));

    // a vertical segment of width 0 through the label above
    g.createEdge(a, b);
    new ConstraintSolver().placeLabels(g);
    assertEquals(1, param(l));
  }
}
