/*
 * Declares a wrapper over an Android MediaCodec. Callers dequeue input indices, fill those buffers
 * and queue them either plainly or with CryptoInfo. They then dequeue output indices into a
 * BufferInfo and release them, optionally at a render time given in nanoseconds.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface CodecAdapter {
    /**
     * Returns false unless an implementation overrides it, so callers cannot assume that a
     * callback was registered.
     */
    default boolean registerCallback(CodecCallback callback) {
        return false;
    }

  default void runOnCodec(CodecTask task) throws AdapterException {
      // The default runs the task at once on the calling thread, and any AdapterException it
      // throws propagates.
      task.run();
  }

  void setVideoScalingMode(int scalingMode);

  MediaFormat getOutputFormat();

  ByteBuffer getInputBuffer(int index);

  ByteBuffer getOutputBuffer(int index);

  void queueInputBuffer(int index, int offset, int size, long presentationTimeUs);

  void subscribe(ArrayList names);

  void unsubscribe(ArrayList names);

  void queueSecureInputBuffer(
          int index, CryptoInfo info, long presentationTimeUs, int flags);

  int dequeueInputBufferIndex();

  int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

  void releaseOutputBuffer(int index);

  void releaseOutputBufferAt(int index, long renderTimestampNs);

  void setOutputSurface(Surface surface);

  void flush();

  void setOnFrameRenderedListener(OnFrameRenderedListener listener, Handler handler);

  void setParameters(Bundle params);

  void start();

  void release();

}
