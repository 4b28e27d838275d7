/*
 * Tracks MediaCodec instances alongside a LoudnessCodecController, so the controller can be
 * replaced for a new audio session and the tracked codecs re-registered with it. The set is kept
 * even while controller is null, which holds until recreateController first runs.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessCodecHolder {
    public LoudnessCodecController controller;
    public final HashSet<MediaCodec> codecs = new HashSet<>();

    public final void removeCodec(MediaCodec codec) {
        // Only codecs this holder was tracking are passed to the controller; untracked codecs are
        // ignored, and the HashSet ignores duplicates on the way in.
        if (this.codecs.remove(codec)) {
            LoudnessCodecController loudnessCodecController = this.controller;
            if (loudnessCodecController == null) {
                return;
            }
            loudnessCodecController.removeMediaCodec(codec);
        }
    }

    public final void recreateController(int sessionId) {
        LoudnessCodecController loudnessCodecController = this.controller;
        if (loudnessCodecController != null) {
            // The old controller is closed before the new one is created, so this holder never
            // keeps two open at once.
            loudnessCodecController.close();
            this.controller = null;
        }
        LoudnessCodecController create = LoudnessControllerCompat.create(sessionId, new LoudnessUpdateListener());
        this.controller = create;
        Iterator<MediaCodec> iterator = this.codecs.iterator();
        while (iterator.hasNext()) {
            MediaCodec codec = iterator.next();
            // Codecs the new controller rejects are no longer tracked.
            if (!create.addMediaCodec(codec)) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                iterator.remove();
            }
        }
    }
}
