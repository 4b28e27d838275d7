/*
 * Value type that adds an optional label and a required link to a name, with equality and hashing
 * over all three fields.
 */
package unnamed;

import java.util.Objects;

public final class NamedUrl extends NamedItem {
   public final String label;
   public final String link;

   public NamedUrl(String name, String label, String link) {
      super(name);
      this.label = label;
      this.link = link;
   }

   @Override
   public final boolean equals(Object other) {
      // Only an object of exactly this class can be equal. label may be null, but name and link
      // are dereferenced, so a null in either throws NullPointerException.
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            if (NamedUrl.class == otherClass) {
               NamedUrl otherUrl = (NamedUrl) other;
               if (this.name.equals(otherUrl.name) && Objects.equals(this.label, otherUrl.label) && this.link.equals(otherUrl.link)) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Folds in name, then label (0 when null), then link, with multiplier 31 starting from 527.
      int result = StringFormatter.hash(527, 31, this.name);
      String label = this.label;
      int withLabel = (result + (label != null ? label.hashCode() : 0)) * 31;
      return this.link.hashCode() + withLabel;
   }

   @Override
   public final String toString() {
      // The label is left out, so two unequal objects can print the same text.
      return new StringBuilder(this.name).append(": url=").append(this.link).toString();
   }
}
