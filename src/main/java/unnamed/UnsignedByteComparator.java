/*
 * Compares two byte arrays one byte at a time, reading each byte as unsigned from 0 to 255; the
 * first difference decides, and otherwise the shorter array comes first.
 */
package unnamed;

import java.util.Comparator;

/** Orders byte arrays lexicographically, comparing bytes as unsigned values. */
public enum UnsignedByteComparator implements Comparator {
    INSTANCE;

    @Override
    public final int compare(final Object o, final Object o2) {
        final byte[] array = (byte[])o;
        final byte[] array2 = (byte[])o2;
        for (int min = Math.min(array.length, array2.length), i = 0; i < min; ++i) {
            final byte b = array[i];
            final byte b2 = array2[i];
            if (b != b2) {
                // For example, 0x01 against 0xFF gives 1 - 255 = -254, so 0xFF sorts after 0x01
                // even though it is -1 as a signed byte.
                return Byte.toUnsignedInt(b) - Byte.toUnsignedInt(b2);
            }
        }
        // When one array is a prefix of the other, the shorter array sorts first; equal arrays
        // give 0.
        return array.length - array2.length;
    }

    @Override
    public final String toString() {
        return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
    }
}
