/*
 * IOException with many constructors. Several build an out-of-space message for writes into a flat
 * byte array, one formats an HTTP status and reason, and the others pass a message or cause
 * straight through.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public class CodedOutputStreamException extends IOException {
   public CodedOutputStreamException(String message, int code) {
      super(message);
   }

   private static String message(int position, int limit, int length) {
      Locale locale = Locale.US;
      // Position, limit and length are appended after the fixed prefix, in that order, behind the
      // labels "Pos: ", ", limit: " and ", len: ".
      return "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(EventTypes.appendLabeled((long)position, "Pos: ", ", limit: ").append((long)limit).append(", len: ").append(length).toString());
   }

   public CodedOutputStreamException(int position, int limit, int length, IndexOutOfBoundsException cause) {
      // The out-of-bounds cause is kept so the stack trace shows the original failure.
      super(message(position, limit, length), cause);
   }

   public CodedOutputStreamException(Throwable cause, int code) {
      super(cause);
   }

   // Every kind yields the same message.
   private static String message(byte kind, long position, long limit, int length) {
      Locale locale = Locale.US;
      return "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(EventTypes.appendLabeled(position, "Pos: ", ", limit: ").append(limit).append(", len: ").append(length).toString());
   }

   public CodedOutputStreamException(String message) {
      super(message);
   }

   public CodedOutputStreamException(String message, IndexOutOfBoundsException cause) {
      // The given message follows the fixed prefix and its colon.
      super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), cause);
   }

   /**
    * Accepts long position and limit, for offsets beyond int range.
    */
   public CodedOutputStreamException(long position, long limit, int length, IndexOutOfBoundsException cause, byte kind) {
      super(message(kind, position, limit, length), cause);
   }

   public CodedOutputStreamException(IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
   }

   public CodedOutputStreamException(IllegalArgumentException cause) {
      super(cause);
   }

   public CodedOutputStreamException(int status, String reason) {
      // For example, status 404 with reason "Not Found" gives "HTTP 404: Not Found".
      super("HTTP " + status + ": " + reason);
   }

   public CodedOutputStreamException(Throwable cause) {
      // Reuses the cause's message as its own; a null cause gives a null message.
      super(cause != null ? cause.getMessage() : null, cause);
   }

   public CodedOutputStreamException(String message, Throwable cause) {
      super(message, cause);
   }

   public CodedOutputStreamException() {
   }
}
