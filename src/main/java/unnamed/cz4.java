/*
 * Declares one collect operation taking a dz4 and a z33.
 */
package unnamed;

public interface cz4 {
  Object collect(dz4 collector, z33 continuation);
}
