/*
 * Declares a renderer contract for format support, Looper-based init and per-format session
 * creation, with capabilities, prepare and release defaulting to no-ops.
 */
package unnamed;

import android.os.Looper;

public interface PlayerRenderer {

  DrmSessionManagerImpl DEFAULT = new DrmSessionManagerImpl();

  int supportsFormat(Format format);

  void init(Looper looper, EventDispatcherListener listener);

  default Releasable getCapabilities(ObserverDispatcher dispatcher, Format format) {
    return Releasable.DEFAULT;
  }

  default void prepare() {
  }

  DrmSession createRenderer(ObserverDispatcher context, Format format);

  default void release() {
    // no op.
  }
}
