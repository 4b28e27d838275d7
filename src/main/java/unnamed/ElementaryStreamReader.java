/*
 * Reassembles length-prefixed sections from a series of packet payloads and hands each complete
 * section to the output. consume copies bytes into one growable buffer: first a three-byte header
 * that gives the section length and a checksum flag, then the rest of the section. bytesRead and
 * payloadSize carry a partial section across calls. Once discardUntilStart is set, by seek, a
 * discontinuity, a filler byte or a checksum failure, input is dropped until a packet flagged as a
 * unit start arrives.
 */
package unnamed;

public final class ElementaryStreamReader implements ElementaryStreamConsumer
{
    public final PacketOutput output;
    public final ParsableByteArray buffer;
    /**
     * Full section length including the three header bytes; valid only once bytesRead has reached
     * 3.
     */
    public int payloadSize;
    /**
     * Bytes of the current section copied into buffer so far; 0 means the next byte starts a new
     * section.
     */
    public int bytesRead;
    public boolean hasCrc;
    public boolean discardUntilStart;

    public ElementaryStreamReader( PacketOutput pesPayloadReader )
    {
        this.output = pesPayloadReader;
        this.buffer = new ParsableByteArray(32);
    }

    @Override
    public final void consume( int flags, ParsableByteArray data )
    {
        int payloadUnitStartIndicator = 0;
        if ( ( flags & 1 ) != 0 )
        {
            payloadUnitStartIndicator = 1;
        }

        int nextNotifyPosition = -1;
        if ( payloadUnitStartIndicator != 0 )
        {
            // The first payload byte of a unit-start packet is an offset from here to where a new
            // section begins.
            int offsetToFirstStartIndicator = data.readUnsignedByte();

            nextNotifyPosition = data.position + offsetToFirstStartIndicator;
        }
        if ( this.discardUntilStart )
        {
            if ( payloadUnitStartIndicator == 0 )
            {
                return;
            }

            this.discardUntilStart = false;
            // Jumps past the tail of the section that was being dropped, straight to the first new
            // section.
            data.setPosition( nextNotifyPosition );
            this.bytesRead = 0;
        }

        while ( data.bytesLeft() > 0 )
        {
            if ( this.bytesRead < 3 )
            {
                if ( this.bytesRead == 0 )
                {
                    // Peeks one byte and rewinds, so the header copy below still sees it.
                    int headerStartOffset = data.readUnsignedByte();
                    int positionMarker = data.position - 1;
                    data.setPosition( positionMarker );

                    // A 255 byte where a header should start marks filler up to the end of the
                    // packet, so the rest is dropped until the next unit start.
                    if ( headerStartOffset == 255 )
                    {
                        this.discardUntilStart = true;

                        return;
                    }
                }

                int headerBytesAvailable = Math.min( data.bytesLeft(), 3 - this.bytesRead );
                data.readBytes( this.buffer.data, this.bytesRead, headerBytesAvailable );
                this.bytesRead += headerBytesAvailable;
                if ( this.bytesRead == 3 )
                {
                    this.buffer.setPosition( 0 );
                    this.buffer.setLimit( 3 );
                    // Skips the first header byte; the other two give a checksum flag in bit 7 and
                    // the top four bits of the length. Example: 0xB0 then 0x0D gives hasCrc true
                    // and payloadSize (0 << 8 | 13) + 3 = 16.
                    this.buffer.skipBytes( 1 );
                    int packetFlags = this.buffer.readUnsignedByte();
                    int sectionLengthLow = this.buffer.readUnsignedByte();
                    this.hasCrc = ( packetFlags & 128 ) != 0;
                    this.payloadSize = ( ( packetFlags & 15 ) << 8 | sectionLengthLow ) + 3;
                    int bufferCapacity = this.buffer.data.length;

                    if ( bufferCapacity < this.payloadSize ) {
                        // Grows the buffer to at least the section size, doubling when that is
                        // larger, but never past 4098, the most a 12-bit length plus the three
                        // header bytes can reach.
                        this.buffer.ensureCapacity( Math.min(4098, Math.max( this.payloadSize, bufferCapacity * 2) ) );
                    }
                }

                continue;
            }

            // Copies only up to the end of the current section, so bytes of a following section
            // stay in data for the next loop pass.
            int sectionBytesAvailable = Math.min( data.bytesLeft(), this.payloadSize - this.bytesRead );
            data.readBytes( this.buffer.data, this.bytesRead, sectionBytesAvailable );
            this.bytesRead += sectionBytesAvailable;
            if ( this.bytesRead == this.payloadSize )
            {
                if ( this.hasCrc )
                {
                    // The checksum is taken over the whole section including its last four bytes;
                    // any nonzero result drops this section and all input until the next unit
                    // start.
                    int crc = ExecutorUtils.crc32( 0, this.buffer.data, this.payloadSize, -1 );

                    if ( crc != 0 )
                    {
                        this.discardUntilStart = true;

                        return;
                    }
                    // Hides the trailing four checksum bytes from the output; in the example above
                    // the output sees 12 bytes.
                    this.buffer.setLimit( this.payloadSize - 4 );
                } else {
                    this.buffer.setLimit( this.payloadSize );
                }

                this.buffer.setPosition( 0 );
                this.output.onSection( this.buffer );
                // Resetting here lets the loop start on a following section packed into the same
                // packet.
                this.bytesRead = 0;
            }
        }
    }

    @Override
    public final void seek( SeekPoint returnToBasePose, ExtractorOutput relativePoseCompInCurrentFrame, TrackOutputConfig trackIdGenerator )
    {
        this.output.init( returnToBasePose, relativePoseCompInCurrentFrame, trackIdGenerator );
        // Set after init so data arriving before the next unit start is ignored.
        this.discardUntilStart = true;
    }

    @Override
    public final void onDiscontinuity()
    {
        this.discardUntilStart = true;
    }
}
