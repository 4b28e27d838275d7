/*
 * Semaphore tuning values and markers: maxSpinCycles and segmentSize come from x6g.G with their
 * kotlinx.coroutines property names and 100 or 16, and four qpg objects are named PERMIT, TAKEN,
 * BROKEN and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles;
    public static final qpg permitState;
    public static final qpg takenState;
    public static final qpg brokenState;
    public static final qpg cancelledState;
    public static final int segmentSize;

    static {
        maxSpinCycles = x6g.G(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        permitState = new qpg("PERMIT", (byte) 10);
        takenState = new qpg("TAKEN", (byte) 10);
        brokenState = new qpg("BROKEN", (byte) 10);
        cancelledState = new qpg("CANCELLED", (byte) 10);
        segmentSize = x6g.G(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
