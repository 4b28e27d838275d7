/*
 * Resolves text by trying the primary source first and the fallback second. Blank results count as
 * missing, and null is returned when neither yields visible text.
 */
package unnamed;

import android.content.Context;

import kotlin.text.StringsKt;

public final class FirstNonEmptyText implements CharSequenceTransform {
   public final CharSequenceTransform fallback;
   public final CharSequenceTransform primary;

   // Bit 1 of defaultsMask leaves the fallback unset, bit 2 the primary text.
   public FirstNonEmptyText(FallbackTextSource fallback, PrimaryTextSource primary, int defaultsMask) {
      // For example, a mask of 3 leaves both sources null, so resolve always returns null. A mask
      // of 2 keeps only the fallback.
      this((defaultsMask & 1) != 0 ? null : fallback, (defaultsMask & 2) != 0 ? null : primary);
   }

   public FirstNonEmptyText(CharSequenceTransform fallback, CharSequenceTransform primary) {
      this.fallback = fallback;
      this.primary = primary;
   }

   @Override
   public final CharSequence resolve(Context context) {
      CharSequenceTransform primary = this.primary;
      if (primary != null) {
         CharSequence primaryText = primary.resolve(context);
         // Whitespace-only text such as "  " is treated as missing, so the fallback is tried.
         if (primaryText == null || StringsKt.isBlank(primaryText)) {
            primaryText = null;
         }

         if (primaryText != null) {
            return primaryText;
         }
      }

      CharSequenceTransform fallback = this.fallback;
      if (fallback != null) {
         CharSequence fallbackText = fallback.resolve(context);
         if (fallbackText != null && !StringsKt.isBlank(fallbackText)) {
            return fallbackText;
         }
      }

      // Reached when both sources are null or yield null or blank text.
      return null;
   }
}
