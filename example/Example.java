/*
 * Runs a fixed series of demonstrations, each building a small input, calling one library entry
 * point and printing what comes back to standard output. columnLayout and labels build LayoutGraph
 * instances and print positions or overlap counts before and after a layout step. ranking hands
 * nodes and edges to a Ranker. render exercises realizer and profile registries, event delivery,
 * clipboard transfer, drawing and tiling. route drags an edge end over a row of cells. main calls
 * these in order and then prints three library-wide values; box and drawn are formatting and
 * pixel-test helpers.
 */
import D.F.PathCalculator;
import D.geom.Matrix;
import D.geom.Span;
import D.reflect.GraphEdge;
import D.reflect.GraphEvent;
import app.geom.Point2;
import app.reflect.MemberRefResolver;
import app.reflect.Node;
import app.render.AxisMarker;
import app.render.Canvas;
import app.render.ClassCache;
import app.render.ClipboardSupport;
import app.render.ConstantScale;
import app.render.Edge;
import app.render.Event;
import app.render.Extent;
import app.render.GenericNodeRealizerRegistry;
import app.render.GraphEventHandler;
import app.render.GraphView;
import app.render.ImageSnapshot;
import app.render.ItemCollection;
import app.render.LayoutData;
import app.render.Network;
import app.render.NodeRealizer;
import app.render.Port;
import app.render.ProfileRegistry;
import app.render.ProgressDrawable;
import app.render.Realizer;
import app.render.RouteListener;
import app.render.Segment;
import app.render.SelectionEvent;
import app.render.Stateful;
import app.render.TransferPayload;
import app.render.Update;
import app.render.UpdateHandler;
import com.intellij.D.r.Log;
import com.intellij.reporting.TrackedException;
import graph.layout.LabelLayout;
import graph.layout.SideLabelModel;
import graph.propagation.ArcIntersector;
import graph.propagation.ConstraintSolver;
import graph.ranking.RankEdge;
import graph.ranking.RankNode;
import graph.ranking.Ranker;
import graph.ranking.Ranking;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import layout.ColumnLayout;
import layout.LayoutGraph;
import layout.NodeLayout;

/**
 * Calls each job's public start once on a small input and prints what comes back.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    columnLayout();
    labels();
    ranking();
    render();
    route();
    System.out.println("TrackedException enabled: " + TrackedException.isEnabled());
    Log.setMessage("hello");
    System.out.println("Log message: " + Log.getMessage());
    System.out.println("MemberRefResolver.pack(1, \"a\"): " + Arrays.toString(MemberRefResolver.pack(1, "a")));
  }

  /**
   * Formats only the node's layout location as "(x,y)", leaving out its size, so the before and
   * after strings show moves but not resizes.
   */
  static String box(LayoutGraph g, Node n) {
    NodeLayout l = g.getNodeLayout(n);
    return "(" + l.getX() + "," + l.getY() + ")";
  }

  /**
   * Node i starts at x = 80*i and y = 20*(i % 3) with size 40x30; for example, node 4 starts at
   * (320,20) and node 9 at (720,0).
   */
  static void columnLayout() {
    LayoutGraph g = new LayoutGraph();
    Node[] nodes = new Node[10];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = g.createNode();
      g.getNodeLayout(nodes[i]).setSize(40, 30);
      g.getNodeLayout(nodes[i]).setLocation(80 * i, 20 * (i % 3));
      // Node 0 has no predecessor, so the chain 0->1->...->9 gets nine edges.
      if (i > 0) {
        g.createEdge(nodes[i - 1], nodes[i]);
      }
    }
    StringBuilder before = new StringBuilder();
    for (int i = 0; i < nodes.length; i++) {
      before.append(box(g, nodes[i]));
    }
    // The bounds and the before string are taken before doLayout runs on the same graph, so they
    // record the starting state.
    Rectangle wide = g.getBounds();
    new ColumnLayout().doLayout(g);
    StringBuilder after = new StringBuilder();
    for (int i = 0; i < nodes.length; i++) {
      after.append(box(g, nodes[i]));
    }
    System.out.println("Column layout: bounds " + wide.width + "x" + wide.height + " -> " + g.getBounds().width + "x" + g.getBounds().height);
    System.out.println("  nodes before " + before);
    System.out.println("  nodes after  " + after);
  }

  /**
   * Three 30x30 nodes are stacked at x=0 (y 0, 40, 80) with 10-pixel gaps, and a fourth sits at
   * (70,40) beside the middle one. Each gets a 30x12 label on a SideLabelModel.
   */
  static void labels() {
    LayoutGraph g = new LayoutGraph();
    double[][] at = {{0, 0}, {0, 40}, {0, 80}, {70, 40}};
    // Keeps the labels in node order so their placement can be read back after placeLabels.
    List labels = new ArrayList();
    for (int i = 0; i < at.length; i++) {
      Node n = g.createNode();
      g.getNodeLayout(n).setLocation(at[i][0], at[i][1]);
      g.getNodeLayout(n).setSize(30, 30);
      LabelLayout label = new LabelLayout(new SideLabelModel(), 30, 12);
      g.addLabel(n, label);
      labels.add(label);
    }
    // Overlaps are counted with a fresh ArcIntersector before placement and again after it, so the
    // two counts compare the same graph.
    int before = new ArcIntersector(g).countOverlaps();
    new ConstraintSolver().placeLabels(g);
    List placed = new ArrayList();
    // The printed legend maps model parameters 0 to 3 to sides. This list reports each label's
    // parameter in creation order.
    for (Iterator it = labels.iterator(); it.hasNext(); ) {
      placed.add(((LabelLayout) it.next()).getModelParameter());
    }
    System.out.println("Label placement (0 above, 1 right, 2 below, 3 left): " + placed
        + "; overlaps " + before + " -> " + new ArcIntersector(g).countOverlaps());
  }

  static void ranking() {
    // The nodes weigh 2 and 1, and the edges 5, 3 and 3. The edge named excluded gets true as its
    // second argument and is passed first in the edge list.
    RankNode n1 = new RankNode(2, false), n2 = new RankNode(1, false);
    RankEdge e1 = new RankEdge(5, false), e2 = new RankEdge(3, false), excluded = new RankEdge(3, true);
    Ranking ranking = new Ranker().rank(Arrays.asList(n1, n2), Arrays.asList(excluded, e1, e2));
    System.out.println("Ranking: " + ranking.getItems().size() + " pairs, first node rank "
        + ranking.getFirstNode().getRank() + ", first edge rank " + ranking.getFirstEdge().getRank()
        + (ranking.getFirstEdge().isExcluded() ? " (excluded)" : " (included)"));
  }

  static void render() throws Exception {
    GenericNodeRealizerRegistry realizers = NodeRealizer.getFactory();
    // A one-element array lets the lambda increment the count, because captured locals must be
    // effectively final.
    final int[] updates = {0};
    Map configuration = realizers.createMap();
    // The handler counts its own calls, so the printed number shows how often it ran by the time
    // the configuration was applied.
    configuration.put(UpdateHandler.class, (UpdateHandler) r -> updates[0]++);
    realizers.addConfiguration("plain", configuration);
    realizers.setConfiguration(new NodeRealizer(), "plain");
    System.out.println("Realizer configurations: " + realizers.getConfigurationNames() + ", updates " + updates[0]);

    ProfileRegistry profiles = ClassCache.getProfileRegistry();
    profiles.loadProfile("default", profiles.createDefaultMap());
    System.out.println("Profiles: " + profiles.getProfileNames() + ", path calculator "
        + profiles.get("default", PathCalculator.class).getClass().getSimpleName());

    final List delivered = new ArrayList();
    // Records each event the handler passes on, so delivered.size() counts what got through.
    GraphEventHandler handler = new GraphEventHandler() {
      protected void handleEvent(Event event) {
        delivered.add(event);
      }
    };
    Event graph = new Event();
    // Per GraphEvent, this sends a change, a batch start, a change inside the batch and the batch
    // end; a selection event follows.
    for (int type : new int[] {0, 12, 1, 13}) {
      handler.onGraphEvent(new GraphEvent(graph, type));
    }
    handler.onGraph2DSelectionEvent(new SelectionEvent(graph));
    System.out.println("Graph events delivered: " + delivered.size());

    Realizer realizer = new Realizer();
    realizer.setLabelText("A");
    app.graph.Node labeled = graph.createNode(realizer);
    System.out.println("Labeled node " + labeled + ", its copy " + labeled.copyTo(new Event()));

    final List log = new ArrayList();
    // process logs each node and posts a task that adds "pending" on the first node only. The
    // printed log shows when that task ran relative to the second node.
    GraphView view = new GraphView() {
      protected void process(app.graph.Node node) {
        log.add(node);
        if (log.size() == 1) {
          post(() -> log.add("pending"));
        }
      }
    };
    Realizer second = new Realizer();
    second.setLabelText("B");
    view.processNodes(Arrays.asList(labeled, graph.createNode(second)));
    System.out.println("Batch: " + log);

    List items = new ArrayList();
    for (Iterator it = new ItemCollection(Arrays.asList("x", "y")).iterator(); it.hasNext(); ) {
      items.add(it.next());
    }
    System.out.println("Iterator: " + items);

    TransferPayload payload = new TransferPayload();
    // The comparison uses ==, so true means getTransferData returned the very payload object.
    System.out.println("Clipboard gives the payload back: "
        + (ClipboardSupport.createTransferable(payload).getTransferData(ClipboardSupport.getFlavor()) == payload));

    Extent extent = new Extent();
    System.out.println("Extent: min " + extent.getMin().getX() + ", max " + extent.getMax().getX());

    app.render.Node node = new app.render.Node(graph);
    // bounds is fetched before setFrame and printed after it, so the output shows whether
    // getBoundingBox returns a live view or a snapshot.
    java.awt.geom.Rectangle2D bounds = node.getBoundingBox();
    node.setFrame(1, 2, 3, 4);
    System.out.println("Bounds view: " + bounds.getX() + "," + bounds.getY() + " " + bounds.getWidth() + "x" + bounds.getHeight());

    node.setFlag(true);
    Stateful guard = node.createStateGuard();
    // The flag is read while the guard is active and again after end, showing what the guard does
    // to it and whether end restores it.
    guard.begin();
    boolean during = node.getFlag();
    guard.end();
    System.out.println("Flag guard: during " + during + ", after " + node.getFlag());

    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
    // Orientation 1 makes the marker vertical. Sampling x=50 at y=12 and y=8 shows where its drawn
    // extent stops relative to the start value 20.
    AxisMarker.createSegmentMarker((byte) 1, new Point2(50, 50), 20, 60).paint(image.createGraphics());
    System.out.println("Axis marker: pixel (50,12) drawn " + drawn(image, 50, 12) + ", (50,8) drawn " + drawn(image, 50, 8));

    BufferedImage picture = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
    // Filling the whole picture with the default opaque colour leaves no transparent pixel in the
    // snapshot.
    picture.createGraphics().fillRect(0, 0, 10, 10);
    ProgressDrawable tiles = new ImageSnapshot(picture).createTiles(new Rectangle(0, 0, 10, 10), 3, false);
    // The bounds are read before setProgress(1) and after one paint, to show how progress changes
    // the assembled area.
    Rectangle assembled = tiles.getBounds();
    tiles.setProgress(1);
    tiles.paint(new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB).createGraphics());
    System.out.println("Tiles: bounds " + assembled + " -> " + tiles.getBounds());

    BufferedImage canvasImage = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
    // The frame spans x 10 to 50 and y 10 to 30. Pixel (10,20) lies on the left side and (30,20)
    // at the centre, so the two samples tell an outline from a filled box.
    node.setFrame(10, 10, 40, 20);
    new Canvas().createPainter().paintNode(canvasImage.createGraphics(), node);
    System.out.println("Canvas painter: node edge drawn " + drawn(canvasImage, 10, 20) + ", inside drawn " + drawn(canvasImage, 30, 20));

    System.out.println("Constant value: " + new ConstantScale(2.5).getValue() + ", ONE " + ConstantScale.ONE.getValue());
  }

  /**
   * getRGB returns ARGB, and >>> 24 keeps the top alpha byte without sign extension. For example,
   * 0x80FF0000 gives 0x80, so any non-transparent pixel counts as drawn.
   */
  static boolean drawn(BufferedImage image, int x, int y) {
    return (image.getRGB(x, y) >>> 24) != 0;
  }

  static void route() {
    app.render.Point[] cells = new app.render.Point[3];
    // Cell i spans x 10*i to 10*i+10 and y 0 to 10, so cells 0, 1 and 2 cover 0-10, 10-20 and
    // 20-30 side by side.
    for (int i = 0; i < cells.length; i++) {
      cells[i] = new app.render.Point(0, i, new Span(new D.geom.Point2(10 * i, 0), new D.geom.Point2(10 * i + 10, 10)));
    }
    Network network = new Network(cells[0]);
    // The network is created from cells[0], and then all three cells are added, cells[0] among
    // them.
    for (int i = 0; i < cells.length; i++) {
      network.addPoint(cells[i]);
    }
    Event graph = new Event();
    GraphEdge modelEdge = new GraphEdge(graph, true);
    // The port at (5,5) lies in cell 0 and its peer at (15,5) in cell 1. The graph keeps the
    // edge's port, as GraphEdge describes.
    Port port = new Port(new app.render.Node(graph), new app.render.Node(graph), new D.geom.Point2(5, 5), 2, 1);
    port.setPeer(new Port(new app.render.Node(graph), new app.render.Node(graph), new D.geom.Point2(15, 5), 0, 1));
    graph.setPort(modelEdge, port);
    // The matrix is the live edge end. initialize sees it at (5,5); translate moves it to (9,5),
    // still in cell 0 but near cell 1; route and release then finish the drag.
    Matrix matrix = new Matrix(5, 5);
    Edge edge = new Edge(matrix, cells[0], modelEdge, port, null);
    RouteListener router = network.createRouteListener();
    router.initialize(new Update(edge, 1, 10, new LayoutData(new Segment(), null), true));
    matrix.translate(new D.geom.Point2(9, 5));
    router.route(new Update(edge, 1, 10, new LayoutData(new Segment(), null), true));
    router.release(new Update(edge, 1, 10, new LayoutData(new Segment(), null), true));
    // indexOf gives -1 if the edge end has no point or one outside the cells array.
    System.out.println("Edge-end gesture: snapped to cell " + Arrays.asList(cells).indexOf(edge.getPoint())
        + ", end at (" + matrix.getPoint().getX() + "," + matrix.getPoint().getY() + ")");
  }
}
