/*
 * Feeds the input to an AdtsReader in chunks of up to 2048 bytes, and in sniff tests whether the
 * input holds the frames that reader parses. init must run before read, because read dereferences
 * the output stored there. read sends an unset seek map on its first call. It stamps the reader
 * with timeOffsetUs on the first chunk after construction or seek, and returns -1 at end of input
 * and 0 otherwise. seek clears that flag, resets the reader and stores the new offset.
 */
package unnamed;

public final class AdtsExtractor implements Extractor {

   public ExtractorOutput extractorOutput;
   public final ParsableByteArray frameBuffer;
   public boolean outputFormatSent;
   public boolean outputStarted;
   public long timeOffsetUs;
   public final BitReader bitReader;
   public final AdtsReader adtsReader;
   public final ParsableByteArray headerBuffer;
   /**
    * Offset of the first byte after any leading ID3 tags, recorded on the first sniff only; -1
    * means not yet set.
    */
   public long firstFramePosition = -1L;

   public AdtsExtractor(int flags) {
      this.adtsReader = new AdtsReader(0, null, "audio/mp4a-latm", true);
      this.frameBuffer = new ParsableByteArray(2048);
      this.headerBuffer = new ParsableByteArray(10);
      this.bitReader = new BitReader(headerBuffer.data, headerBuffer.data.length);
   }

   @Override
   public int read(ExtractorInput input, TimestampHolder seekPosition) throws ParserException {
      this.extractorOutput.getClass();
      input.getLength();
      ParsableByteArray buffer = this.frameBuffer;
      int bytesRead = input.read(buffer.data, 0, 2048);
      // The seek map is sent before the end check, so even an empty input gets one.
      boolean readEnded = bytesRead == -1;
      if(!this.outputFormatSent) {
         this.extractorOutput.seekMap(new UnsetSeekMap(-9223372036854775807L));
         this.outputFormatSent = true;
      }

      if(readEnded) {
         return -1;
      } else {
         buffer.setPosition(0);
         buffer.setLimit(bytesRead);
         if(!this.outputStarted) {
            this.adtsReader.timeUs = this.timeOffsetUs;
            this.outputStarted = true;
         }

         this.adtsReader.consume(buffer);
         return 0;
      }
   }

   @Override
   public boolean sniff(ExtractorInput input) {
      int startPosition = 0;

      while(true) {
         ParsableByteArray scratch = this.headerBuffer;
         input.peekFully(scratch.data, 0, 10);
         scratch.setPosition(0);
         // 4801587 is the "ID3" tag header
         if(scratch.readUnsignedInt24() != 4801587) {
            input.resetPeekPosition();
            input.skipFully(startPosition);
            if(this.firstFramePosition == -1L) {
               this.firstFramePosition = (long)startPosition;
            }

            int foundFrames = 0;
            int currentFrameSize = 0;
            int currentFrameStartPosition = startPosition;

            do {
               byte[] data = scratch.data;
               DefaultExtractorInput peekInput = (DefaultExtractorInput)input;
               peekInput.readFully(data, 0, 2, false);
               scratch.setPosition(0);
               // A header candidate matches when its first two bytes, masked with 0xfff6, equal
               // 65520; any other value restarts the scan one byte further on with the counters
               // cleared.
               if((scratch.readUnsignedShort() & 0xfff6) == 65520) {
                  // The size check uses the frames summed before this one: with 100-byte frames,
                  // the fourth header arrives with 300 bytes counted, above 188, so sniff
                  // succeeds.
                  if(++foundFrames >= 4 && currentFrameSize > 188) {
                     return true;
                  }

                  peekInput.readFully(scratch.data, 0, 4, false);
                  BitReader bits = new BitReader(scratch.data, scratch.data.length);
                  bits.skipBits(14);
                  // Skip 14 bits of the four bytes just read and take the next 13 as the frame
                  // length; the 6 header bytes already read are subtracted when skipping the rest
                  // of the frame.
                  int frameSize = bits.readBits(13);
                  if(frameSize > 6) {
                     peekInput.advancePeekPosition(frameSize - 6, false);
                     currentFrameSize += frameSize;
                     continue;
                  }

                  ++currentFrameStartPosition;
                  // A length of 6 or less is treated like a mismatch: rewind the peek and try
                  // again from the next byte.
                  peekInput.peekPosition = 0;
                  peekInput.advancePeekPosition(currentFrameStartPosition, false);
               } else {
                  ++currentFrameStartPosition;
                  peekInput.peekPosition = 0;
                  peekInput.advancePeekPosition(currentFrameStartPosition, false);
               }

               foundFrames = 0;
               currentFrameSize = 0;
            } while(currentFrameStartPosition - startPosition < 8192);

            return false;
         }

         scratch.skipBytes(3);
         int tagSize = scratch.readSynchSafeInt();
         // The tag takes its size plus a 10-byte header, so the frame scan starts right after it.
         startPosition += tagSize + 10;
         input.skipFully(tagSize);
      }
   }

   @Override
   public void seek(long position, long timeUs) {
      this.outputStarted = false;
      this.adtsReader.reset();
      this.timeOffsetUs = timeUs;
   }

   @Override
   public void init(ExtractorOutput output) {
      this.extractorOutput = output;
      TrackOutputConfig idGenerator = new TrackOutputConfig(0, 1);
      this.adtsReader.createTracks(output, idGenerator);
      output.endTracks();
   }

   @Override
   public void release() {
   }
}
