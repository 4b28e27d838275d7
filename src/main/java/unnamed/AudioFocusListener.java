/*
 * Translates audio-focus change codes into focus states on the AudioFocusManager. Where a playback
 * component exists, it also posts message 33 to that component's handler, with arg1 set to 1, 0 or
 * -1.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	public final AudioFocusManager manager;

	public AudioFocusListener(AudioFocusManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onAudioFocusChange(int focusChange) {
		AudioFocusManager manager = this.manager;
		manager.getClass();
		// -3 and -2 are the platform's transient-loss codes: -3 may duck, -2 may not.
		if (focusChange == -3 || focusChange == -2) {
			AudioAttributesInfo attributes = manager.audioAttributes;
			// A duck request (-3) only sets state 4, unless the attributes have content type 1. In
			// that case it is treated like -2: playback is told 0 and the state becomes 3.
			if (focusChange != -2 && (attributes == null || attributes.contentType != 1)) {
				manager.setFocusState(4);
			} else {
				PlaybackComponent component = manager.playbackComponent;
				if (component != null) {
					component.handler.obtainMessage(33, 0, 0).sendToTarget();
				}

				manager.setFocusState(3);
			}
		} else if (focusChange != -1) {
			if (focusChange != 1) {
				// Any code other than -3, -2, -1 or 1 is only logged.
				SingleMapFactory.logValue(focusChange, "Unknown focus change type: ");
			} else {
				manager.setFocusState(2);
				PlaybackComponent component = manager.playbackComponent;
				if (component != null) {
					component.handler.obtainMessage(33, 1, 0).sendToTarget();
				}
			}
		} else {
			// Permanent loss (-1) tells playback -1, abandons focus, then sets state 1.
			PlaybackComponent component = manager.playbackComponent;
			if (component != null) {
				component.handler.obtainMessage(33, -1, 0).sendToTarget();
			}

			manager.abandonFocus();
			manager.setFocusState(1);
		}
	}
}
