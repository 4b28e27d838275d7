/*
 * Deferred callback whose event byte picks the target. 0 delivers the code and payload to an
 * EventSlot's sink, 1 reports progress to a TransferCallback, and 2 forwards a track event taken
 * from a Pair payload. Any other value sets a result on a TaggedWrapper.
 */
package unnamed;

import android.util.Pair;

public final class TaskRunnable2 implements Runnable {

	public final byte event;

	public TaskRunnable2(Object source, int code, Object payload, byte event) {
		this.event = event;
		this.source = source;
		// The code is narrowed to a byte, so values outside -128 to 127 wrap; for example, 200
		// becomes -56.
		this.h_data = (byte)code;
		this.headers = payload;
	}

	@Override
	public final void run() {
		switch (event) {
			case 0: {
				((MessageSink)((EventSlot)source).sink).deliver(h_data, headers);
				return;
			}
			case 1: {
				ObserverDispatcher observerDispatcher = (ObserverDispatcher)source;
				((TransferCallback)headers).onProgress(observerDispatcher.version, observerDispatcher.callbacks, h_data);
				return;
			}
			case 2: {
				PlaybackRelay playbackRelay = (PlaybackRelay)source;
				Pair pair = (Pair)headers;
				playbackRelay.session.listener.onTrackEvent((Integer)pair.first, (TrackPosition)pair.second, h_data);
				return;
			}
		}
		((TaggedWrapper)source).setResult(h_data, headers);
	}

	/**
	 * Same as the other constructor, but takes the payload before the code.
	 */
	public TaskRunnable2(Object source, Object payload, int code, byte event) {
		this.event = event;
		this.source = source;
		this.headers = payload;
		this.h_data = (byte)code;
	}

	public final Object source;
	public final byte h_data;
	public final Object headers;
}
