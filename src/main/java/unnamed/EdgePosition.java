/*
 * Names two edges, TOP and BOTTOM, the only values of this type.
 */
package unnamed;

public enum EdgePosition {
   TOP,
   BOTTOM;
}
