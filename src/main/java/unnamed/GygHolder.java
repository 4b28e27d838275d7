/*
 * Wraps one GygValue, which is fixed when the object is built.
 */
package unnamed;

public final class GygHolder {
    public final GygValue inner;

    public GygHolder(GygValue inner) {
        this.inner = inner;
    }

}
