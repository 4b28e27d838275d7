/*
 * Mutable state holder with three insertion-ordered maps, two ja0 instances and active and paused
 * flags, all exposed as public fields that callers share by reference.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TrackerState {
	public final LinkedHashMap handlersById = new LinkedHashMap();
	public final LinkedHashMap pendingByKey = new LinkedHashMap();
	public final LinkedHashMap completedByKey = new LinkedHashMap();
	public final ja0 primaryQueue = new ja0();
	public final ja0 secondaryQueue = new ja0();
	public boolean isActive;
	public boolean isPaused;
}
