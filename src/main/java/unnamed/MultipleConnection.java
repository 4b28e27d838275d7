/*
 * Stateless connection mode for four readers and one writer: all instances are equal, hashCode is
 * 4*31+1 = 125, and toString shows both counts.
 */
package unnamed;

public final class MultipleConnection implements ConnectionMode {

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof MultipleConnection;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int readersHash = Integer.hashCode(4) * 31;
        return Integer.hashCode(1) + readersHash;
    }

    @Override
    public final String toString() {
        return "MultipleConnection(numOfReaders=4, numOfWriters=1)";
    }
}
