/*
 * Wraps a Builder made by Builder.create() and forwards each setter and clear to it, calling
 * ensureMutable() before every call.
 */
package unnamed;

public final class BuilderWrapper extends BuilderBase {

    public BuilderWrapper() {
        // Each method casts the inherited builder field back to Builder before using it.
        super(Builder.create());
    }

    public final void setName(String name) {
        ensureMutable();
        ((Builder) this.builder).setName(name);
    }

    public final void clear() {
        ensureMutable();
        ((Builder) this.builder).clear();
    }

    public final void setValue(String value) {
        ensureMutable();
        ((Builder) this.builder).setValue(value);
    }

    public final void setCount(long count) {
        ensureMutable();
        ((Builder) this.builder).setCount(count);
    }
}
