/*
 * Immutable value wrapper around a ByteString. The factory of rejects null, ordering is delegated
 * to ExceptionUnwrapper.compare on the wrapped bytes, and equality, hash code and debug text all
 * come from the same bytes. Two blobs with equal contents therefore compare, hash and print alike.
 */
package unnamed;

public final class Blob implements Comparable {
   public final ByteString bytes;

   public Blob(ByteString bytes) {
      this.bytes = bytes;
   }

   public static Blob of(ByteString bytes) {
      CommonUtils.checkNotNull(bytes, "Provided ByteString must not be null.");
      return new Blob(bytes);
   }

   @Override
   public final int compareTo(Object other) {
      // The cast makes comparing against anything other than a Blob throw ClassCastException.
      Blob blob = (Blob) other;
      return ExceptionUnwrapper.compare(this.bytes, blob.bytes);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Blob) {
         ByteString otherBytes = ((Blob) other).bytes;
         if (this.bytes.equals(otherBytes)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.bytes.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Blob { bytes=");
      builder.append(ExceptionUnwrapper.toDebugString(this.bytes));
      builder.append(" }");
      return builder.toString();
   }
}
