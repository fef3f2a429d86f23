/*
 * Checks that pack boxes primitive arguments into an Object array in call order.
 */
package app.reflect;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class MemberRefResolverTest {
  @Test
  public void packBoxesItsArgumentsInOrder() {
    assertArrayEquals(new Object[] {Integer.valueOf(1), "a"}, MemberRefResolver.pack(1, "a"));
  }
}
