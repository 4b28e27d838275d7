/*
 * Contract for writing two strings as one pair; a failed write surfaces as IOException.
 */
package unnamed;

import java.io.IOException;

public interface PairWriter {
    void writePair(final String p0, final String p1) throws IOException;
}
