/*
 * Immutable value pairing includeFontPadding with an emojiSupportMatch code. Two instances are
 * equal when both fields match. The hash mixes both fields, and toString names the code through
 * EmojiMatchNames.
 */
package unnamed;

public final class PlatformParagraphStyle {
   public final int emojiSupportMatch;
   public final boolean includeFontPadding;

   /**
    * The default instance has no font padding and match code 0.
    */
   public PlatformParagraphStyle() {
      this.includeFontPadding = false;
      this.emojiSupportMatch = 0;
   }

   public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
      this.includeFontPadding = includeFontPadding;
      this.emojiSupportMatch = emojiSupportMatch;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlatformParagraphStyle)) {
         return false;
      } else {
         PlatformParagraphStyle style = (PlatformParagraphStyle) other;
         boolean samePadding;
         if (this.includeFontPadding == style.includeFontPadding) {
            samePadding = true;
         } else {
            samePadding = false;
         }

         // The match codes are compared only when the padding flags agree. Otherwise the result is
         // false.
         boolean result = samePadding;
         if (samePadding) {
            result = this.emojiSupportMatch == style.emojiSupportMatch;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // For example, code 1 with padding true gives 1 + 1231 * 31 = 38162, because
      // Boolean.hashCode(true) is 1231.
      return Integer.hashCode(this.emojiSupportMatch) + Boolean.hashCode(this.includeFontPadding) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PlatformParagraphStyle(includeFontPadding=");
      builder.append(this.includeFontPadding);
      builder.append(", emojiSupportMatch=");
      // Prints the match code through EmojiMatchNames.describe rather than as a raw number.
      builder.append(EmojiMatchNames.describe(this.emojiSupportMatch));
      builder.append(')');
      return builder.toString();
   }
}
