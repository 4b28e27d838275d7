/*
 * Exposes a pair whose first element is a media3 Timeline and whose second is any object.
 */
package unnamed;

import androidx.media3.common.Timeline;

public interface ValueHolder8 {
  Timeline getFirst();
  
  Object getSecond();
}
