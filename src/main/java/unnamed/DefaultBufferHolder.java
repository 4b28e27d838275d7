/*
 * Holds one ViewProperty, built once per instance, as its buffer.
 */
package unnamed;

public final class DefaultBufferHolder {
    public final ViewProperty buffer = new ViewProperty((byte) 11);
}
