/*
 * Externalizable form of a value held as a long and an int. writeExternal writes the long and then
 * the int, and readExternal reads them back in the same order. After reading, readResolve replaces
 * this object with the value ValueFactory.create builds from the two fields.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedValue implements Externalizable {
    public int count;
    public long value;

    /**
     * Externalizable needs a public no-argument constructor; the fields are filled by readExternal
     * afterwards.
     */
    public SerializedValue() {
    }

    public SerializedValue(long j, int i) {
        this.value = j;
        this.count = i;
    }

    private final Object readResolve() {
        Instant2 instant = Instant2.INSTANCE;
        return ValueFactory.create(this.value, this.count);
    }

    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput objectInput) throws IOException {
        // The read order must match writeExternal: 8 bytes of long, then 4 bytes of int.
        this.value = objectInput.readLong();
        this.count = objectInput.readInt();
    }

    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeLong(this.value);
        objectOutput.writeInt(this.count);
    }
}
