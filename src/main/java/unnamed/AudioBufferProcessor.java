/*
 * Declares the calls for an audio stage that is configured on a format, takes input ByteBuffers
 * and hands output back through getOutput.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioBufferProcessor {
  /**
   * Zero-capacity direct buffer in native byte order, held as one static instance.
   */
  public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

  /**
   * By default timestamps pass through unchanged.
   */
  default long adjustTimestamp(long timeUs) {
      return timeUs;
  }

  void configure(StreamInfo config);
  void queueInput(ByteBuffer inputBuffer);

  ByteBuffer getOutput();

  AudioFormatSpec configureOutput(AudioFormatSpec input) throws UnhandledFormatException;

  boolean isEnded();

  void flush();

  boolean isActive();

  void reset();
}
