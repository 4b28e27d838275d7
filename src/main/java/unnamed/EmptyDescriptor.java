/*
 * Concrete Descriptor subclass that adds no members or behavior.
 */
package unnamed;

public final class EmptyDescriptor extends Descriptor {}
