package graph.layout;

import graph.geom.OrientedBox;

/**
 * A node label: its size, its model and the model parameter it stands at (null while not set).
 */
public class LabelLayout {
  private final LabelModel model;
  private final OrientedBox box;
  private Object modelParameter;

  public LabelLayout(LabelModel model, double width, double height) {
    this.model = model;
    this.box = new OrientedBox(0, 0, width, height);
  }

  public LabelModel getLabelModel() {
    return this.model;
  }

  public Object getModelParameter() {
    return this.modelParameter;
  }

  public void setModelParameter(Object parameter) {
    this.modelParameter = parameter;
  }

  // a box of the label's size
  public OrientedBox getBox() {
    return this.box;
  }
}
