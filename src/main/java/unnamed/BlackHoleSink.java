/*
 * Byte sink that discards everything written to it: write skips byteCount bytes of the source
 * buffer, flush and close do nothing, and timeout returns the NONE timeout.
 */
package unnamed;

public final class BlackHoleSink implements ByteSink {
   public BlackHoleSink() {
   }

   public BlackHoleSink(int ignored) {
   }

   @Override
   public final void write(DataBuffer source, long byteCount) {
      source.skip(byteCount);
   }

   @Override
   public final SinkTimeout timeout() {
      return SinkTimeout.NONE;
   }

   @Override
   public final void close() {
   }

   @Override
   public final void flush() {
   }
}
