/*
 * Exposes a public static array holding one integer resource identifier.
 */
package app;

public final class ResourceIds {
  public static final int[] resourceIds = new int[] {
      2130903449,
  };
}
