/*
 * Value type around a media-type string, whose equality and hash depend only on that exact string,
 * with shared constants for any type and any text type.
 */
package unnamed;

public final class MediaType2 {
   public static final MediaType2 ANY = new MediaType2("*/*");
   public static final MediaType2 TEXT_ANY = new MediaType2("text/*");
   public final String representation;

   public MediaType2(String representation) {
      this.representation = representation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaType2)) {
         return false;
      } else {
         String otherRepresentation = ((MediaType2)other).representation;
         return this.representation.equals(otherRepresentation);
      }
   }

   @Override
   public final int hashCode() {
      return this.representation.hashCode();
   }

   @Override
   public final String toString() {
      return StringConcat.concat("MediaType(representation='", this.representation, "')");
   }
}
