/*
 * Writes a string as a double-quoted literal, replacing each character that has an entry in a
 * 93-slot escape table built at class load.
 */
package unnamed;

public abstract class JsonEscapes {
   public static final String[] escapeTable;
   public static final byte[] escapeFlags;

   static {
      // The 93 slots cover code points 0 to 92, so the backslash is the highest character with a
      // slot; anything above it is never replaced.
      String[] table = new String[93];

      // Control characters 0 to 31 get four lowercase hex digits of their code; for example, 31
      // gives 001f.
      for (int c = 0; c < 32; ++c) {
         table[c] = "" + hexDigit(c >> 12) + hexDigit(c >> 8) + hexDigit(c >> 4) + hexDigit(c);
      }

      table[34] = "\\\"";
      table[92] = "\\\\";
      table[9] = "";
      table[8] = "";
      table[10] = "";
      table[13] = "";
      table[12] = "";
      escapeTable = table;
      // Parallel flag table: control characters get 1, and the quote and backslash slots hold
      // their own codes.
      byte[] flags = new byte[93];

      for (int c = 0; c < 32; ++c) {
         flags[c] = 1;
      }

      flags[34] = 34;
      flags[92] = 92;
      flags[9] = 116;
      flags[8] = 98;
      flags[10] = 110;
      flags[13] = 114;
      flags[12] = 102;
      escapeFlags = flags;
   }

   public static final void appendEscaped(String string, StringBuilder output) {
      output.append('"');
      int length = string.length();
      int start = 0;

      // start marks the first character not yet copied, and each replaced character flushes the
      // run before it. For a, quote, b this copies a, then table[34], and leaves b for the end.
      for (int index = 0; index < length; ++index) {
         char ch = string.charAt(index);
         String[] table = escapeTable;
         if (ch < table.length && table[ch] != null) {
            output.append(string, start, index);
            output.append(table[ch]);
            start = index + 1;
         }
      }

      // start stays 0 only when nothing was replaced, so the whole string is appended in one go.
      if (start != 0) {
         output.append(string, start, string.length());
      } else {
         output.append(string);
      }

      output.append('"');
   }

   // Lowercase hex digit for the low four bits of the value.
   public static final char hexDigit(int value) {
      // For example, 11 becomes 11 + 87, the character b, and 7 becomes 7 + 48, the character 7.
      int digit = value & 15;
      if (digit < 10) {
         digit += 48;
      } else {
         digit += 87;
      }

      return (char)digit;
   }
}
