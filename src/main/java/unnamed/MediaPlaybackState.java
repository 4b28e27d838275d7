/*
 * Holds playback state: observable playing and wasPlaying flags, a startTime read from
 * MonotonicClock at construction, and mutable offset, scale, anchor and elapsed fields. Both flags
 * start false and the scales start at 1. updatePlaying is the only method here that changes the
 * flags, and it keeps wasPlaying in step with them.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class MediaPlaybackState {
  public final long startTime;
  public final MutableStateHolder playing;
  public final MutableStateHolder wasPlaying;
  public final StateTracker tracker;
  public PlaybackListener listener;
  public long offset;
  public float scaleX;
  public float scaleY;
  public long anchor;
  public long elapsed;

  public MediaPlaybackState() {
    this.playing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    this.wasPlaying = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    this.tracker = new StateTracker((byte) 4);
    TimeSources.INSTANCE.getClass();
    MonotonicClock.INSTANCE.getClass();
    this.startTime = MonotonicClock.now();
    this.offset = AppConstants.DEFAULT_OFFSET;
    this.scaleX = 1.0f;
    this.scaleY = 1.0f;
    this.anchor = AnchorDefaults.DEFAULT;
  }

  public final boolean getWasPlaying() {
    return (boolean) this.wasPlaying.getValue();
  }

  public final boolean getPlaying() {
    return (boolean) this.playing.getValue();
  }

  /**
   * wasPlaying becomes true only on a change from playing to stopped, and it is cleared whenever
   * playing is set true. For example, true then false leaves wasPlaying true, and a later true
   * resets it. Passing false while already stopped leaves it unchanged.
   */
  public final void updatePlaying(boolean z) {
    if (((Boolean) this.playing.getValue()).booleanValue() && !z) {
      this.wasPlaying.setValue(Boolean.TRUE);
    } else if (z) {
      this.wasPlaying.setValue(Boolean.FALSE);
    }
    this.playing.setValue(Boolean.valueOf(z));
  }
}
