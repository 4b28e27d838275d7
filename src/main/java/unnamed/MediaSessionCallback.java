/*
 * Base class for media session callbacks. Every handler is an empty default, so a subclass
 * overrides only the commands it supports. Transport, preparation, queue, rating, repeat, shuffle
 * and speed commands each arrive as their own method. The session, a lock, a handler built around
 * this callback and a weak reference to the controller are kept as shared fields.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

public abstract class MediaSessionCallback {
    /**
     * Not assigned in this class; it stays null until set from outside.
     */
    public SessionImpl mediaSession;
    public final Object lock = new Object();
    public final CallbackHandler callbackHandler = new CallbackHandler(this);
    /**
     * Starts out referring to nothing. Because the reference is weak, it does not keep a
     * controller from being garbage-collected.
     */
    public WeakReference mediaControllerRef = new WeakReference<>(null);

    public void onAddQueueItem(QueueItemDescription description) {
    }

    public void onAddQueueItem(QueueItemDescription description, int i) {
    }

    public void onCommand(String str, Bundle bundle, ResultReceiver resultReceiver) {
    }

    public void onCustomAction(String str, Bundle bundle) {
    }

    public void onFastForward() {
    }

    /**
     * Returns false by default, so a subclass must override this to claim the event.
     */
    public boolean onMediaButtonEvent(Intent intent) {
        return false;
    }

    public void onPause() {
    }

    public void onPlay() {
    }

    public void onPlayFromMediaId(String str, Bundle bundle) {
    }

    public void onPlayFromSearch(String str, Bundle bundle) {
    }

    public void onPlayFromUri(Uri uri, Bundle bundle) {
    }

    public void onPrepare() {
    }

    public void onPrepareFromMediaId(String str, Bundle bundle) {
    }

    public void onPrepareFromSearch(String str, Bundle bundle) {
    }

    public void onPrepareFromUri(Uri uri, Bundle bundle) {
    }

    public void onRemoveQueueItem(QueueItemDescription description) {
    }

    public void onRewind() {
    }

    public void onSeekTo(long j) {
    }

    public void onSetPlaybackSpeed(float f) {
    }

    public void onSetRating(RatingValue rating) {
    }

    public void onSetUserRating(RatingValue rating) {
    }

    public void onSetRepeatMode(int i) {
    }

    public void onSetShuffleMode(int i) {
    }

    public void onSkipToNext() {
    }

    public void onSkipToPrevious() {
    }

    public void onSkipToQueueItem(long j) {
    }

    public void onStop() {
    }
}
