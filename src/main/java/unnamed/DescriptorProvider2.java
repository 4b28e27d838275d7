/*
 * Single-method interface that supplies an ItemDescriptor whenever provide is called.
 */
package unnamed;

public interface DescriptorProvider2 {
    ItemDescriptor provide();
}
