/*
 * Listener for indexed track positions, told of start, progress, result events, finish or errors.
 */
package unnamed;

public interface TransferCallback {
    public void onResult(int index, TrackPosition position, Event event);

    public void onStart(int index, TrackPosition position);

    public void onProgress(int index, TrackPosition position, int progress);

    public void onFinish(int index, TrackPosition position);

    public void onError(int index, TrackPosition position, Exception error);
}
