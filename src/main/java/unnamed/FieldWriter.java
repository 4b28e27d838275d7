/*
 * Abstract hook that writes a value into a WriteTarget; each subclass defines how.
 */
package unnamed;

public abstract class FieldWriter {
    public abstract void write(Object obj, WriteTarget target);
}
