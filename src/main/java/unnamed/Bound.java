/*
 * Two-valued marker naming a minimum or a maximum bound.
 */
package unnamed;

public enum Bound {
    Min, Max
}
