/*
 * Base of a solver step: a fixed priority, a ready flag that starts false, and a candidate list
 * that subclasses fill in apply for a layout graph.
 */
package graph.propagation;

import layout.LayoutGraph;
import app.reflect.NodeList;

abstract class Step {
  public static final int TYPE_NONE = 0;
  public static final int TYPE_SINGLE = 1;
  /**
   * The base constructor leaves this null.
   */
  protected NodeList list;
  protected int kind;
  private boolean ready;
  private int priority;

  public abstract void apply(LayoutGraph graph);

  public abstract void execute();

  public Step(int priority) {
    this.priority = priority;
    this.ready = false;
  }

  public int getPriority() {
    return this.priority;
  }

  public NodeList getList() {
    return this.list;
  }

  public boolean isReady() {
    return this.ready;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  void setList(NodeList list) {
    this.list = list;
  }
}
