/*
 * Feeds a raw audio stream to one Ac4Reader set up for "audio/ac4", in chunks of at most 16384
 * bytes. init declares one track and a seek map with no known duration. Each read call copies one
 * chunk into the shared sampleBuffer and hands it to the reader. seek clears sampleStarted and
 * resets the reader, so the next read restarts sample time at zero. sniff peeks past any leading
 * ID3 tags, then accepts the stream once four consecutive frames begin with one of two sync words,
 * searching at most 8192 bytes past the tags.
 */
package unnamed;

public final class Ac4Extractor implements Extractor {
    public final Ac4Reader ac4Reader = new Ac4Reader(null, 0, "audio/ac4", (byte) 1);
    /**
     * Its capacity equals the 16384-byte read size in read, so one chunk always fits.
     */
    public final ParsableByteArray sampleBuffer = new ParsableByteArray(16384);
    /**
     * False until the first chunk after construction or a seek; read uses it to zero the reader's
     * time once.
     */
    public boolean sampleStarted;

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.ac4Reader.init(extractorOutput, new TrackOutputConfig(0, 1));
        extractorOutput.endTracks();
        // -9223372036854775807 is Long.MIN_VALUE + 1, passed as the duration of a seek map that
        // cannot seek.
        extractorOutput.seekMap(new UnsetSeekMap(-9223372036854775807L));
    }

    @Override
    public final int read(ExtractorInput extractorInput, TimestampHolder timestampHolder) {
        ParsableByteArray parsableByteArray = this.sampleBuffer;
        int read = extractorInput.read(parsableByteArray.data, 0, 16384);
        // End of input (-1) is passed straight back to the caller instead of feeding the reader.
        if (read == -1) {
            return -1;
        }
        // Position and limit are reset on each call so the reader sees only this chunk; a 500-byte
        // read ignores stale bytes 500 to 16383.
        parsableByteArray.setPosition(0);
        parsableByteArray.setLimit(read);
        if (!this.sampleStarted) {
            this.ac4Reader.timeUs = 0L;
            this.sampleStarted = true;
        }
        this.ac4Reader.consume(parsableByteArray);
        // 0 asks the caller to keep calling read.
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.sampleStarted = false;
        this.ac4Reader.reset();
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        ParsableByteArray parsableByteArray = new ParsableByteArray(10);
        // The cast means sniff needs a DefaultExtractorInput, because it sets peekBufferPosition
        // directly.
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
        int startPosition = 0;
        // Skip any ID3 tags at the start of the stream.
        while (true) {
            byte[] headerData = parsableByteArray.data;
            defaultExtractorInput.readFully(headerData, 0, 10, false);
            parsableByteArray.setPosition(0);
            if (parsableByteArray.readUnsignedInt24() != 4801587) {
                break;
            }
            parsableByteArray.skipBytes(3);
            int tagLength = parsableByteArray.readSynchSafeInt();
            // A tag of length 1000 moves the audio start to 1010, adding 10 for the tag header.
            startPosition += tagLength + 10;
            defaultExtractorInput.advancePeekPosition(tagLength, false);
        }
        // Rewinds the peek to the stream start, then skips exactly the summed tag bytes.
        defaultExtractorInput.peekBufferPosition = 0;
        defaultExtractorInput.advancePeekPosition(startPosition, false);
        int headerPosition = startPosition;
        int validFramesCount = 0;
        while (true) {
            byte[] frameData = parsableByteArray.data;
            defaultExtractorInput.readFully(frameData, 0, 7, false);
            parsableByteArray.setPosition(0);
            int syncWord = parsableByteArray.readUnsignedShort();
            if (syncWord != 44096 && syncWord != 44097) {
                // On a mismatch the peek rewinds and restarts one byte after the last candidate,
                // and the frame count drops to zero, so the accepted frames must be back to back.
                defaultExtractorInput.peekBufferPosition = 0;
                headerPosition++;
                // Gives up once 8192 candidate offsets past the tags have failed.
                if (headerPosition - startPosition >= 8192) {
                    return false;
                }
                defaultExtractorInput.advancePeekPosition(headerPosition, false);
                validFramesCount = 0;
            } else {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    return true;
                }
                byte[] headerBytes = parsableByteArray.data;
                int frameSize;
                if (headerBytes.length < 7) {
                    frameSize = -1;
                } else {
                    int headerSize = 7;
                    // A 16-bit size below 65535 uses a 4-byte header: size 256 with the first sync
                    // word gives frame 260. The value 65535 escapes to a 24-bit size in bytes 4 to
                    // 6 with a 7-byte header. The second sync word adds 2 bytes.
                    int payloadSize = (headerBytes[2] & 255) << 8 | (headerBytes[3] & 255);
                    if (payloadSize == 65535) {
                        payloadSize = (headerBytes[4] & 255) << 16 | (headerBytes[5] & 255) << 8 | (headerBytes[6] & 255);
                    } else {
                        headerSize = 4;
                    }
                    if (syncWord == 44097) {
                        headerSize += 2;
                    }
                    frameSize = payloadSize + headerSize;
                }
                if (frameSize == -1) {
                    return false;
                }
                // The 7 header bytes are already peeked, so only the rest of the frame is skipped
                // to reach the next sync word.
                defaultExtractorInput.advancePeekPosition(frameSize - 7, false);
            }
        }
    }
}
