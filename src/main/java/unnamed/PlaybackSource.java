/*
 * Describes a seekable playback source with a position and a readiness flag; looping defaults to
 * false unless an implementation overrides it.
 */
package unnamed;

public interface PlaybackSource {
  long getPosition();
  
  boolean isReady();
  
  SeekPoints seekTo(long position);
  
  default boolean isLooping() {
    return false;
  }
}
