/*
 * Converts raw PCM sample bytes from the input encoding into one of two targets chosen by the
 * encoding byte: 0 produces four-byte float samples, and any other value produces two-byte
 * samples. configure validates the incoming format and reports the target format, or UNCHANGED
 * when the input already has that encoding. convert reads all bytes between the input's position
 * and limit and writes the converted samples into a buffer from allocate. It then marks the input
 * as consumed and flips the output. Input encodings with no branch end in Checks.unsupported().
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PcmConverter extends BaseConverter {
    /**
     * 0 selects conversion to encoding 4 and any other value selects encoding 2; both convert and
     * configure switch on this byte.
     */
    public final byte encoding;

    public PcmConverter(byte b) {
        this.encoding = b;
    }

    /**
     * The factor is 1/2147483647, so Integer.MAX_VALUE gives 1.0 and 1 << 30 gives about 0.5.
     * Callers shift narrower samples into the top bits first. The float's bits are written with
     * putInt, taking four bytes at the buffer's position.
     */
    public static void putScaledFloat(int sample, ByteBuffer byteBuffer) {
        float f = (float) (sample * 4.6566128752457969E-10d);
        if (Float.isNaN(f)) {
            f = 0.0f;
        }
        byteBuffer.putInt(Float.floatToIntBits(f));
    }

    @Override
    public final void convert(ByteBuffer byteBuffer) {
        ByteBuffer allocate;
        switch (this.encoding) {
            case 0:
                // Absolute get calls leave the input's position unchanged until the end, where it
                // is moved to the limit in one step.
                int position = byteBuffer.position();
                int limit = byteBuffer.limit();
                int size = limit - position;
                // inputFormat is inherited state; its encoding decides how many bytes each input
                // sample takes and how they are read.
                int format = this.inputFormat.encoding;
                switch (format) {
                    // Each two-byte sample becomes four bytes of float, so 100 input bytes need
                    // 200 output bytes. The short is shifted left by 16 so that it fills the int;
                    // for example, 16384 becomes 1 << 30, which scales to about 0.5.
                    case 2:
                        allocate = allocate(size * 2);
                        for (int pos = position; pos < limit; pos += 2) {
                            putScaledFloat(byteBuffer.getShort(pos) << 16, allocate);
                        }
                        break;
                    // Each one-byte sample becomes four bytes. The unsigned byte is centered by
                    // subtracting 128 and moved to the top 8 bits, so 255 gives 127 << 24 (about
                    // 0.992) and 0 gives -128 << 24 (about -1.0).
                    case 3:
                        allocate = allocate(size * 4);
                        for (int pos = position; pos < limit; pos++) {
                            putScaledFloat(((byteBuffer.get(pos) & 255) - 128) << 24, allocate);
                        }
                        break;
                    // Encoding 4 and every unlisted encoding pass into the nested switches.
                    // Encoding 4 matches none of their labels and ends in Checks.unsupported();
                    // configure reports 4 as UNCHANGED in this mode.
                    case 4:
                    default:
                        switch (format) {
                            // Three bytes per sample: the bytes at offsets 2, 1 and 0, plus a zero
                            // byte, go to BannerComponent.packBytes, and the packed int is scaled
                            // like a full-range sample. Output is four bytes per whole sample, so
                            // 30 input bytes give 40.
                            case 21:
                                allocate = allocate((size / 3) * 4);
                                while (position < limit) {
                                    putScaledFloat(BannerComponent.packBytes(byteBuffer.get(position + 2), byteBuffer.get(position + 1), byteBuffer.get(position), (byte) 0), allocate);
                                    position += 3;
                                }
                                break;
                            // Four bytes per sample map to four output bytes, and each int is
                            // scaled directly without shifting.
                            case 22:
                                allocate = allocate(size);
                                for (int pos = position; pos < limit; pos += 4) {
                                    putScaledFloat(byteBuffer.getInt(pos), allocate);
                                }
                                break;
                            default:
                                switch (format) {
                                    // Same as the encoding 2 branch, except that each short has
                                    // its two bytes swapped before the shift.
                                    case 268435456:
                                        allocate = allocate(size * 2);
                                        for (int pos = position; pos < limit; pos += 2) {
                                            putScaledFloat(Short.reverseBytes(byteBuffer.getShort(pos)) << 16, allocate);
                                        }
                                        break;
                                    // Like the encoding 21 branch, but the three bytes go to
                                    // packBytes in stored order: offsets 0, 1, 2.
                                    case 1342177280:
                                        allocate = allocate((size / 3) * 4);
                                        while (position < limit) {
                                            putScaledFloat(BannerComponent.packBytes(byteBuffer.get(position), byteBuffer.get(position + 1), byteBuffer.get(position + 2), (byte) 0), allocate);
                                            position += 3;
                                        }
                                        break;
                                    // Same as the encoding 22 branch, with each int's byte order
                                    // reversed first.
                                    case 1610612736:
                                        allocate = allocate(size);
                                        for (int pos = position; pos < limit; pos += 4) {
                                            putScaledFloat(Integer.reverseBytes(byteBuffer.getInt(pos)), allocate);
                                        }
                                        break;
                                    // Eight-byte doubles are narrowed to four-byte floats without
                                    // scaling, so the output is half the input size; values
                                    // outside -1 to 1 pass through unclamped.
                                    case 1879048192:
                                        allocate = allocate(size / 2);
                                        for (int pos = position; pos < limit; pos += 8) {
                                            allocate.putFloat((float) byteBuffer.getDouble(pos));
                                        }
                                        break;
                                    // Each int is byte-reversed and its bits are read as a float;
                                    // the value is copied, not scaled.
                                    case 1895825408:
                                        allocate = allocate(size);
                                        for (int pos = position; pos < limit; pos += 4) {
                                            allocate.putFloat(Float.intBitsToFloat(Integer.reverseBytes(byteBuffer.getInt(pos))));
                                        }
                                        break;
                                    // Each long is byte-reversed, its bits are read as a double,
                                    // and the double is narrowed to a float.
                                    case 1912602624:
                                        allocate = allocate(size / 2);
                                        for (int pos = position; pos < limit; pos += 8) {
                                            allocate.putFloat((float) Double.longBitsToDouble(Long.reverseBytes(byteBuffer.getLong(pos))));
                                        }
                                        break;
                                    default:
                                        // If Checks.unsupported() returns, the input position is
                                        // left unmoved and no output is flipped.
                                        Checks.unsupported();
                                        return;
                                }
                        }
                }
                // Marks the whole input as consumed; flipping the output makes its written bytes
                // readable from the start.
                byteBuffer.position(byteBuffer.limit());
                allocate.flip();
                return;
            default:
                // Every sample becomes two output bytes, written low byte first, so the output
                // size is the sample count times two.
                int position2 = byteBuffer.position();
                int limit2 = byteBuffer.limit();
                int outputSize = limit2 - position2;
                // Encoding 2 passes none of these tests and reaches Checks.unsupported();
                // configure reports 2 as UNCHANGED in this mode. For example, 30 bytes of a
                // three-byte encoding need 20 output bytes, and 40 bytes of an eight-byte encoding
                // need 10.
                int format2 = this.inputFormat.encoding;
                // Output size in bytes of 16-bit samples for the input encoding.
                if (format2 != 3) {
                    if (format2 != 4) {
                        if (format2 != 21) {
                            if (format2 == 22) {
                                outputSize /= 2;
                            } else if (format2 != 268435456) {
                                if (format2 != 1342177280) {
                                    if (format2 != 1610612736) {
                                        if (format2 != 1879048192) {
                                            if (format2 == 1895825408) {
                                                outputSize /= 2;
                                            } else {
                                                if (format2 != 1912602624) {
                                                    Checks.unsupported();
                                                    return;
                                                }
                                                outputSize /= 4;
                                            }
                                        } else {
                                            outputSize /= 4;
                                        }
                                    } else {
                                        outputSize /= 2;
                                    }
                                } else {
                                    outputSize = (outputSize / 3) * 2;
                                }
                            }
                        } else {
                            outputSize = (outputSize / 3) * 2;
                        }
                    } else {
                        outputSize /= 2;
                    }
                } else {
                    outputSize *= 2;
                }
                ByteBuffer allocate2 = allocate(outputSize);
                int format3 = this.inputFormat.encoding;
                if (format3 != 3) {
                    if (format3 != 4) {
                        if (format3 != 21) {
                            if (format3 != 22) {
                                if (format3 != 268435456) {
                                    if (format3 != 1342177280) {
                                        if (format3 != 1610612736) {
                                            if (format3 != 1879048192) {
                                                if (format3 != 1895825408) {
                                                    if (format3 != 1912602624) {
                                                        Checks.unsupported();
                                                        return;
                                                    }
                                                    // Byte-reversed doubles are clamped to -1 to 1,
                                                    // multiplied by 32767 and truncated to a short,
                                                    // which is written low byte then high byte.
                                                    while (position2 < limit2) {
                                                        short max = (short) (Math.max(-1.0d, Math.min(Double.longBitsToDouble(Long.reverseBytes(byteBuffer.getLong(position2))), 1.0d)) * 32767.0d);
                                                        allocate2.put((byte) (max & 255));
                                                        allocate2.put((byte) ((max >> 8) & 255));
                                                        position2 += 8;
                                                    }
                                                } else {
                                                    while (position2 < limit2) {
                                                        // Same as the double branch, but for byte-reversed
                                                        // floats clamped with AudioUtils.clamp.
                                                        short clamp = (short) (AudioUtils.clamp(Float.intBitsToFloat(Integer.reverseBytes(byteBuffer.getInt(position2))), -1.0f, 1.0f) * 32767.0f);
                                                        allocate2.put((byte) (clamp & 255));
                                                        allocate2.put((byte) ((clamp >> 8) & 255));
                                                        position2 += 4;
                                                    }
                                                }
                                            } else {
                                                while (position2 < limit2) {
                                                    // Doubles are read without byte reversal and
                                                    // otherwise handled as above; for example, 0.5 gives
                                                    // 16383, written as bytes 0xFF then 0x3F.
                                                    short max2 = (short) (Math.max(-1.0d, Math.min(byteBuffer.getDouble(position2), 1.0d)) * 32767.0d);
                                                    allocate2.put((byte) (max2 & 255));
                                                    allocate2.put((byte) ((max2 >> 8) & 255));
                                                    position2 += 8;
                                                }
                                            }
                                        } else {
                                            // Keeps two bytes of each four-byte sample, writing
                                            // offset 1 then offset 0; the other two bytes are
                                            // dropped.
                                            while (position2 < limit2) {
                                                allocate2.put(byteBuffer.get(position2 + 1));
                                                allocate2.put(byteBuffer.get(position2));
                                                position2 += 4;
                                            }
                                        }
                                    } else {
                                        // Takes the same two bytes, offset 1 then offset 0, from
                                        // each three-byte sample.
                                        while (position2 < limit2) {
                                            allocate2.put(byteBuffer.get(position2 + 1));
                                            allocate2.put(byteBuffer.get(position2));
                                            position2 += 3;
                                        }
                                    }
                                } else {
                                    // Two-byte samples are copied with their bytes swapped.
                                    while (position2 < limit2) {
                                        allocate2.put(byteBuffer.get(position2 + 1));
                                        allocate2.put(byteBuffer.get(position2));
                                        position2 += 2;
                                    }
                                }
                            } else {
                                // Keeps the bytes at offsets 2 and 3 of each four-byte sample, in
                                // that order, and drops offsets 0 and 1.
                                while (position2 < limit2) {
                                    allocate2.put(byteBuffer.get(position2 + 2));
                                    allocate2.put(byteBuffer.get(position2 + 3));
                                    position2 += 4;
                                }
                            }
                        } else {
                            // Keeps offsets 1 and 2 of each three-byte sample and drops offset 0.
                            while (position2 < limit2) {
                                allocate2.put(byteBuffer.get(position2 + 1));
                                allocate2.put(byteBuffer.get(position2 + 2));
                                position2 += 3;
                            }
                        }
                    } else {
                        while (position2 < limit2) {
                            // Floats are clamped to -1 to 1 and scaled by 32767; for example, 2.0
                            // clamps to 1.0 and gives 32767.
                            short clamp2 = (short) (AudioUtils.clamp(byteBuffer.getFloat(position2), -1.0f, 1.0f) * 32767.0f);
                            allocate2.put((byte) (clamp2 & 255));
                            allocate2.put((byte) ((clamp2 >> 8) & 255));
                            position2 += 4;
                        }
                    }
                } else {
                    while (position2 < limit2) {
                        // Writes a zero low byte, then the centered 8-bit value as the high byte:
                        // 255 becomes 127 and yields 0x7F00, while 128 yields 0.
                        allocate2.put((byte) 0);
                        allocate2.put((byte) (((byteBuffer.get(position2) & 255) - 128) & 255));
                        position2++;
                    }
                }
                byteBuffer.position(byteBuffer.limit());
                allocate2.flip();
                return;
        }
    }

    @Override
    public final StreamFormat configure(StreamFormat streamFormat) throws UnsupportedFormatException {
        // Validation runs first in both modes, so any encoding that AudioUtils.isValidEncoding
        // rejects throws UnsupportedFormatException.
        switch (this.encoding) {
            case 0:
                int inputEncoding = streamFormat.encoding;
                if (!AudioUtils.isValidEncoding(inputEncoding)) {
                    throw new UnsupportedFormatException(streamFormat);
                }
                if (inputEncoding == 4) {
                    return StreamFormat.UNCHANGED;
                }
                // Keeps the sample rate and channel count and changes only the encoding, to 4.
                return new StreamFormat(streamFormat.sampleRate, streamFormat.channelCount, 4);
            default:
                int sourceEncoding = streamFormat.encoding;
                if (!AudioUtils.isValidEncoding(sourceEncoding)) {
                    throw new UnsupportedFormatException(streamFormat);
                }
                if (sourceEncoding == 2) {
                    return StreamFormat.UNCHANGED;
                }
                // Same as above for the other mode, with encoding 2.
                return new StreamFormat(streamFormat.sampleRate, streamFormat.channelCount, 2);
        }
    }
}
