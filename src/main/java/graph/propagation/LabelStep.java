package graph.propagation;

import graph.geom.Size;
import graph.layout.LabelLayout;
import graph.layout.LabelModel;
import layout.LayoutGraph;
import graph.layout.PositionCandidate;
import app.reflect.Node;
import app.reflect.NodeList;
import graph.util.Log;

/**
 * Step for one label layout, with kind 0; apply fills its candidate list from the label model.
 */
class LabelStep extends Step {
  LabelLayout source;

  public LabelStep(int priority, LabelLayout source) {
    super(priority);
    this.kind = 0;
    this.source = source;
  }

  /**
   * A ready step gets one candidate at the label's current model parameter, or at the model's
   * default when none is set. Otherwise the list holds every candidate the model gives for the
   * owner node's layout. A label without a model gets a warning and an empty list.
   */
  public void apply(LayoutGraph graph) {
    LabelModel model = this.source.getLabelModel();
    Object parameter = this.source.getModelParameter();
    Node node = graph.getOwnerNode(this.source);
    if (this.isReady() || model == null) {
      // a ready step only keeps the label's current model position
      if (model != null) {
        if (parameter == null) {
          parameter = model.getDefaultParameter();
        }

        Size size = this.source.getBox().getSize();
        this.list = new NodeList();
        this.list.add(new PositionCandidate(model.getPlacement(size, graph.getLayout(node), parameter), parameter, this.source, false));
        if (ControlFlags.mode == 0) {
          return;
        }
      }

      this.list = new NodeList();
      Log.warn("Label Model null !");
      if (ControlFlags.mode == 0) {
        return;
      }
    }

    this.list = model.getCandidates(this.source, graph.getLayout(node));
  }

  /**
   * Resets the label to its model's default parameter, if it has a model.
   */
  public void execute() {
    if (this.source.getLabelModel() != null) {
      this.source.setModelParameter(this.source.getLabelModel().getDefaultParameter());
    }
  }

  public String toString() {
    return this.source.toString();
  }
}
