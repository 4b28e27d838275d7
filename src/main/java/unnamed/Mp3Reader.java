/*
 * Splits an MPEG audio stream into frames with a three-state machine. State 0 searches for a 0xFF
 * byte followed by a byte whose top three bits are set. State 1 gathers and checks the 4-byte
 * header, and state 2 copies the rest of the frame to the track output. Partial progress is kept
 * in frameBytesRead, pendingSync and headerBuffer, so consume accepts any chunk boundaries.
 * createTracks must run before consume, packetStarted supplies the timestamp that completed frames
 * need, and seek resets the search.
 */
package unnamed;

public final class Mp3Reader implements StreamPayloadReader {
    public String format;
    public SampleOutput trackOutput;
    public byte state;
    public int frameBytesRead;
    public boolean pendingSync;
    public int frameSize;
    public final AudioFrameHeader headerParser;
    public final ParsableBuffer headerBuffer;
    public boolean outputFormatSet;
    public long timeUs;
    public long frameDurationUs;
    public final int trackType;
    public final String sampleMime;
    public final String trackId;

    public Mp3Reader(String str, int i, String str2) {
        this.state = 0;
        this.headerBuffer = new ParsableBuffer(4);
        // Byte 0 is fixed at 0xFF because state 0 matches only after a 0xFF byte. Input fills
        // bytes 1 to 3.
        this.headerBuffer.data[0] = -1;
        this.headerParser = new AudioFrameHeader();
        // A sentinel meaning no timestamp. Completing a frame while timeUs still holds it fails
        // checkState.
        this.timeUs = -9223372036854775807L;
        this.trackId = str;
        this.trackType = i;
        this.sampleMime = str2;
    }

    @Override
    public final void createTracks(TrackOutputFactory output, TrackIds trackIds) {
        trackIds.generateNewId();
        trackIds.checkInitialized();
        this.format = trackIds.formatId;
        trackIds.checkInitialized();
        this.trackOutput = output.track(trackIds.trackId, 1);
    }

    @Override
    public final void packetStarted(int i, long j) {
        this.timeUs = j;
    }

    @Override
    public final void consume(ParsableBuffer buffer) {
        this.trackOutput.getClass();
        while (buffer.bytesLeft() > 0) {
            switch (this.state) {
                case 0:
                    byte[] bArr = buffer.data;
                    int i = buffer.position;
                    int i2 = buffer.limit;
                    while (true) {
                        if (i < i2) {
                            // pendingSync records whether the previous byte was 0xFF, even across
                            // calls, so a sync pair split between two buffers is still found.
                            boolean z = (bArr[i] & 255) == 255;
                            // Mask 224 checks the top three bits: 0xFF then 0xFB matches, 0xFF
                            // then 0x1B does not.
                            boolean z2 = this.pendingSync && (bArr[i] & 224) == 224;
                            this.pendingSync = z;
                            if (z2) {
                                // The second sync byte becomes header byte 1. frameBytesRead of 2
                                // counts both sync bytes.
                                buffer.setPosition(i + 1);
                                this.pendingSync = false;
                                this.headerBuffer.data[1] = bArr[i];
                                this.frameBytesRead = 2;
                                this.state = 1;
                                break;
                            } else {
                                i++;
                            }
                        } else {
                            // No sync was found, so the whole buffer is consumed. pendingSync
                            // keeps the state of its last byte.
                            buffer.setPosition(i2);
                            break;
                        }
                    }
                    break;
                case 1:
                    // Only the header bytes still missing are taken, possibly over several calls.
                    int iMin = Math.min(buffer.bytesLeft(), 4 - this.frameBytesRead);
                    buffer.readBytes(this.headerBuffer.data, this.frameBytesRead, iMin);
                    int i3 = this.frameBytesRead + iMin;
                    this.frameBytesRead = i3;
                    if (i3 >= 4) {
                        this.headerBuffer.setPosition(0);
                        int header = this.headerBuffer.readInt();
                        if (this.headerParser.setForHeaderData(header)) {
                            this.frameSize = this.headerParser.frameSize;
                            // The output format is sent once, from the first valid header; later
                            // headers do not change it.
                            if (!this.outputFormatSet) {
                                // Duration is samples per frame times one million over the sample
                                // rate, with integer division. 1152 samples at 44100 Hz give 26122
                                // microseconds.
                                this.frameDurationUs = (this.headerParser.samplesPerFrame * 1000000L) / this.headerParser.sampleRate;
                                StreamFormatBuilder formatBuilder = new StreamFormatBuilder();
                                formatBuilder.id = this.format;
                                formatBuilder.containerMimeType = MimeTypeNames.normalize(this.sampleMime);
                                formatBuilder.sampleMimeType = MimeTypeNames.normalize(this.headerParser.mimeType);
                                formatBuilder.maxInputSize = 4096;
                                formatBuilder.channelCount = this.headerParser.channels;
                                formatBuilder.sampleRate = this.headerParser.sampleRate;
                                formatBuilder.language = this.trackId;
                                formatBuilder.roleFlags = this.trackType;
                                this.trackOutput.format(new StreamFormat(formatBuilder));
                                this.outputFormatSet = true;
                            }
                            // The four header bytes are written into the sample first, so each
                            // sample holds the whole frame.
                            this.headerBuffer.setPosition(0);
                            this.trackOutput.sampleData(4, this.headerBuffer);
                            this.state = 2;
                        } else {
                            // After a bad header, those bytes are dropped and the search resumes
                            // at the current input position.
                            this.frameBytesRead = 0;
                            this.state = 0;
                        }
                    }
                    break;
                case 2:
                    // frameBytesRead continues from 4, so frameSize counts the header bytes as
                    // well.
                    int iMin2 = Math.min(buffer.bytesLeft(), this.frameSize - this.frameBytesRead);
                    this.trackOutput.sampleData(iMin2, buffer);
                    int i4 = this.frameBytesRead + iMin2;
                    this.frameBytesRead = i4;
                    if (i4 >= this.frameSize) {
                        boolean z3 = this.timeUs != -9223372036854775807L;
                        StateChecks.checkState(z3);
                        this.trackOutput.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                        // Frames within one packet get rising timestamps: 0, then 26122, then
                        // 52244 for the example above.
                        this.timeUs += this.frameDurationUs;
                        this.frameBytesRead = 0;
                        this.state = 0;
                    }
                    break;
                default:
                    // state is only ever set to 0, 1 or 2 in this class; any other value throws.
                    ExceptionHelper.throwIllegalState();
                    return;
            }
        }
    }

    @Override
    public final void seek() {
        // outputFormatSet is kept, so the format is not sent again. After the reset, a frame needs
        // a new packetStarted time before it completes.
        this.state = 0;
        this.frameBytesRead = 0;
        this.pendingSync = false;
        this.timeUs = -9223372036854775807L;
    }
}
