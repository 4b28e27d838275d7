/*
 * Gathers consecutive sample metadata into chunks of up to 16 and writes each chunk to a
 * SampleOutput as one entry. This starts only after readSyncHeader has seen a sync frame;
 * flushChunk also emits a partial chunk.
 */
package unnamed;

/**
 * Groups TrueHD samples into chunks of up to 16 samples before they are written to the output.
 */
public final class TrueHdSampleBuffer {

  public boolean syncFound;
  public int sampleCount;

  public long chunkTimeUs;
  public int chunkFlags;
  public int chunkBytes;
  public int chunkOffset;

  public final byte[] headerBuffer = new byte[10];

  public final void flushChunk(SampleOutput output, SampleCryptoData cryptoData) {
    if (sampleCount > 0) {
      output.writeSampleMetadata(chunkTimeUs, chunkFlags, chunkBytes, chunkOffset, cryptoData);
      sampleCount = 0;
    }
  }

  public final void queueSample(
      SampleOutput output,
      long timeUs,
      int sampleFlags,
      int size,
      int offset,
      SampleCryptoData cryptoData) {
    StateChecks.checkState(
        "TrueHD chunk samples must be contiguous in the sample queue.",
        chunkOffset <= offset + size);
    // Samples queued before a sync frame is found are dropped without being counted.
    if (!syncFound) {
      return;
    }
    if (sampleCount++ == 0) {
      chunkTimeUs = timeUs;
      chunkFlags = sampleFlags;
      chunkBytes = 0;
    }
    chunkBytes += size;
    // Each sample moves chunkOffset to its own offset, so the flushed chunk keeps the offset of
    // its last sample.
    chunkOffset = offset;
    if (sampleCount >= 16) {
      flushChunk(output, cryptoData);
    }
  }

  public final void readSyncHeader(PeekableInput input) {
    if (syncFound) {
      return;
    }
    // Peeking ten bytes and then resetting leaves the read position unchanged.
    input.peekFully(headerBuffer, 0, 10);
    input.resetPeekPosition();
    int syncframeSamples = 0;
    // Sync word 0xF8726F followed by 0xBA or 0xBB
    if (headerBuffer[4] == -8 && headerBuffer[5] == 114 && headerBuffer[6] == 111) {
      byte formatByte = headerBuffer[7];
      if ((formatByte & 0xfe) == 186) {
        boolean isTrueHd = (formatByte & 0xff) == 187;
        // Three bits of byte 9 (for 0xBB) or byte 8 set the sample count; for example, bits 010
        // give 40 << 2 = 160.
        syncframeSamples = 40 << (headerBuffer[isTrueHd ? 9 : 8] >> 4 & 7);
      }
    }
    if (syncframeSamples != 0) {
      syncFound = true;
    }
  }
}
