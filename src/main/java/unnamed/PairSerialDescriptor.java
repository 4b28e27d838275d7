/*
 * A key-value serial descriptor that passes its name and two element descriptors straight to
 * KeyValueDescriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PairSerialDescriptor extends KeyValueDescriptor {
    public PairSerialDescriptor(String str, SerialDescriptor serialDescriptor, SerialDescriptor serialDescriptor2) {
        super(str, serialDescriptor, serialDescriptor2);
    }
}
