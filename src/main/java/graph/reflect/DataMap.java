/*
 * Every getter and setter goes through one IdentityHashMap, so two equal but distinct keys hold
 * separate values. setInt and setDouble box their numbers, and either number getter converts any
 * stored Number, so an int stored with setInt can be read back with getDouble.
 */
package graph.reflect;

import java.util.IdentityHashMap;

/**
 * Maps keys, compared by identity, to values. The number getters give 0 for a missing key.
 */
public class DataMap {
  private final IdentityHashMap values = new IdentityHashMap();

  public Object get(Object key) {
    return values.get(key);
  }

  public void set(Object key, Object value) {
    values.put(key, value);
  }

  public int getInt(Object key) {
    // A stored value that is not a Number makes this cast throw ClassCastException; a key mapped
    // to null also yields 0.
    Number value = (Number) values.get(key);
    return value == null ? 0 : value.intValue();
  }

  public double getDouble(Object key) {
    Number value = (Number) values.get(key);
    return value == null ? 0 : value.doubleValue();
  }

  public void setInt(Object key, int value) {
    values.put(key, Integer.valueOf(value));
  }

  public void setDouble(Object key, double value) {
    values.put(key, Double.valueOf(value));
  }
}
