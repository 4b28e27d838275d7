/*
 * Base for ParcelableEntity types that always reports 0 from describeContents; the int constructor
 * ignores its argument.
 */
package unnamed;

abstract public class ParcelableBase implements ParcelableEntity {

    public ParcelableBase() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ParcelableBase(int marker) {
    }
}
