/*
 * Builds a deserialized entry that has a title, subtitle, description, width and height, and fails
 * unless all five fields are present and the title and subtitle pass their checks.
 */
package unnamed;

import kotlin.text.StringsKt;

@Serializable2
public final class TitledEntry {

   public static final TitledEntryCompanion Companion = new TitledEntryCompanion();
   public final String title;
   public final String subtitle;
   public final String description;
   public final int width;
   public final int height;

   public TitledEntry(int seenMask, String title, String subtitle, String description, int width, int height) {
      // Bits 0 to 4 of seenMask mark which of the five fields arrived, so 31 means all five are
      // present. A mask of 15, with height missing, goes to throwMissingFields with the
      // LearningPlanSnippetSerializer descriptor.
      if (31 != (seenMask & 31)) {
         ViewEffectUtils.throwMissingFields(seenMask, 31, LearningPlanSnippetSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.title = title;
         this.subtitle = subtitle;
         this.description = description;
         this.width = width;
         this.height = height;
         // The title is checked before the subtitle. If StringsKt.N holds for either one, control
         // goes to failRequirement and ends in throw null, so the constructor returns normally
         // only when both pass.
         if (StringsKt.N(title) != true) {
            if (!StringsKt.N(subtitle)) {
               return;
            }

            Checks.failRequirement("Failed requirement.");
            throw null;
         }

         Checks.failRequirement("Failed requirement.");
         throw null;
      }
   }
}
