/*
 * Single-method factory building a node chain from size, direction, density.
 */
package unnamed;

public interface ModifierFactory {
    NodeChainKt create(long size, LayoutDirection layoutDirection, Density density);
}
