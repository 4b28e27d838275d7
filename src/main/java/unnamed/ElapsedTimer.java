package unnamed;

import android.os.SystemClock;

/** Stores a label together with the elapsed realtime at which it was created. */
public final class ElapsedTimer {

  /** A label or description for the elapsed time being measured. */
  public final String label;

  /** The elapsed realtime at creation, in milliseconds. */
  public final long startMillis;

  public ElapsedTimer(
      final ClockHolder timerSource, final String label) {
    this.label = label;
    // The clock is only null-checked; the start time always comes from
    // SystemClock.elapsedRealtime.
    timerSource.getClock().getClass();
    this.startMillis = SystemClock.elapsedRealtime();
  }
}
