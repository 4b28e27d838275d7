/*
 * Decodes and encodes Base64 text over a 64-character alphabet held in a CodecTable, with input
 * trimming, the valid-length table and padded tail encoding coming from BaseCoder. decode turns
 * each group of four characters into three bytes, writing fewer when the last group is short.
 * encode packs each full three-byte group into four characters and hands any one or two leftover
 * bytes to encodeChunk.
 */
package unnamed;

import java.io.IOException;

public final class Base64Coder extends BaseCoder {
    public Base64Coder(String name, String alphabet) {
        this(new CodecTable(name, alphabet.toCharArray()), '=');
    }

    public Base64Coder(CodecTable codecTable, Character ch) {
        super(codecTable, ch);
        // The shifts in decode and encode take six bits per character, so the table must hold
        // exactly 64 characters.
        Check.checkArgument(codecTable.chars.length == 64);
    }

    @Override // unnamed.BaseCoder
    public final int decode(byte[] bArr, CharSequence charSequence) throws DecodingException {
        CharSequence trimInput = trimInput(charSequence);
        int length = trimInput.length();
        CodecTable codecTable = this.table;
        // The table decides which remainders are valid; with a chunkSize of 4, a 6-character input
        // has remainder 2 and passes only if validLengths[2] is true.
        if (!codecTable.validLengths[length % codecTable.chunkSize]) {
            throw new DecodingException("Invalid input length " + trimInput.length());
        }
        int i = 0;
        int i2 = 0;
        // every group of up to four characters yields up to three bytes
        while (i < trimInput.length()) {
            // Two characters give the top 12 of 24 bits, so the first byte is the first
            // character's six bits plus the top two bits of the second.
            int decodeChar = (codecTable.decodeChar(trimInput.charAt(i)) << 18) | (codecTable.decodeChar(trimInput.charAt(i + 1)) << 12);
            bArr[i2++] = (byte) (decodeChar >>> 16);
            if (i + 2 < trimInput.length()) {
                decodeChar |= codecTable.decodeChar(trimInput.charAt(i + 2)) << 6;
                bArr[i2++] = (byte) ((decodeChar >>> 8) & 255);
                if (i + 3 < trimInput.length()) {
                    decodeChar |= codecTable.decodeChar(trimInput.charAt(i + 3));
                    bArr[i2++] = (byte) (decodeChar & 255);
                }
            }
            i += 4;
        }
        // The result is the number of bytes written; 6 characters give 3 bytes from the full group
        // plus 1 from the 2-character tail, so 4.
        return i2;
    }

    @Override // unnamed.BaseCoder
    public final void encode(StringBuilder sb, byte[] bArr, int i) throws IOException {
        int i2 = 0;
        Check.checkPositionIndexes(0, i, bArr.length);
        // With i = 5, one pass encodes bytes 0 to 2, leaving i2 = 3, so bytes 3 and 4 go to
        // encodeChunk.
        for (int remaining = i; remaining >= 3; remaining -= 3) {
            int i3 = (bArr[i2 + 2] & 255) | ((bArr[i2 + 1] & 255) << 8) | ((bArr[i2] & 255) << 16);
            i2 += 3;
            CodecTable codecTable = this.table;
            char[] cArr = codecTable.chars;
            char[] cArr2 = codecTable.chars;
            sb.append(cArr[i3 >>> 18]);
            sb.append(cArr2[(i3 >>> 12) & 63]);
            sb.append(cArr2[(i3 >>> 6) & 63]);
            sb.append(cArr2[i3 & 63]);
        }
        // the trailing one or two bytes go through the padded chunk encoder
        if (i2 < i) {
            encodeChunk(sb, bArr, i2, i - i2);
        }
    }
}
