/*
 * Two parsing modes: Default and Lenient.
 */
package unnamed;

public enum ParseLeniency {
    Default,
    Lenient
}
