/*
 * Tracks timestamps of successive samples and judges whether their spacing stays close to the
 * first interval. The first two samples set the start time and the expected interval. Each later
 * interval more than 1,000,000 away from the expected one flags its slot in a ring of 15; a close
 * interval clears that slot and adds to the valid count and sum.
 */
package unnamed;

import java.util.Arrays;

public final class FrameIntervalTracker {
	public long sampleCount;
	public long startTimestamp;
	public long lastTimestamp;
	public long validCount;
	public long expectedInterval;
	public long intervalSum;
	public int outlierCount;
	public final boolean[] outlierFlags = new boolean[15];

	public final boolean isStable() {
		// Example: after 20 samples with one interval 2,000,000 off, outlierCount is 1 until a
		// close interval lands in the same slot 15 samples later.
		return this.sampleCount > 15 && this.outlierCount == 0;
	}

	public final void addSample(long timestamp) {
		long count = this.sampleCount;
		if (count == 0) {
			this.startTimestamp = timestamp;
		} else if (count == 1) {
			long firstInterval = timestamp - this.startTimestamp;
			this.expectedInterval = firstInterval;
			this.validCount = 1L;
			this.intervalSum = firstInterval;
		} else {
			long interval = timestamp - this.lastTimestamp;
			int i = (int) (count % 15);
			long abs = Math.abs(interval - this.expectedInterval);
			boolean[] flags = this.outlierFlags;
			if (abs <= 1000000) {
				this.validCount++;
				this.intervalSum += interval;
				if (flags[i]) {
					flags[i] = false;
					this.outlierCount--;
				}
			} else if (!flags[i]) {
				flags[i] = true;
				this.outlierCount++;
			}
		}
		this.sampleCount++;
		this.lastTimestamp = timestamp;
	}

	/**
	 * startTimestamp, lastTimestamp and expectedInterval are kept; the next two addSample calls
	 * overwrite them because sampleCount is back at 0.
	 */
	public final void reset() {
		this.sampleCount = 0L;
		this.validCount = 0L;
		this.intervalSum = 0L;
		this.outlierCount = 0;
		Arrays.fill(this.outlierFlags, false);
	}
}
