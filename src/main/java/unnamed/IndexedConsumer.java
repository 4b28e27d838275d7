/*
 * Callback that receives a local index with its field type.
 */
package unnamed;

public interface IndexedConsumer {
    void accept(int localIndex, Object fieldType);
}
