/*
 * Appends name=value fields to a shared StringBuilder under a single "[CONTEXT " prefix written
 * before the first field, and separates later fields with spaces. Boxed numbers and booleans are
 * written as they are. Other values are quoted, with quotes, backslashes, tabs, newlines and
 * carriage returns escaped and other control characters replaced.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ContextFormatter {

   public static final HashSet PRIMITIVE_TYPES;
   public final StringBuilder builder;
   public boolean contextStarted = false;

   public ContextFormatter(StringBuilder builder) {
      this.builder = builder;
   }

   /**
    * Returns the index of the first character at or after startIndex that is a quote, a backslash
    * or below 32, or -1 if there is none; appendField copies the text between such indexes
    * unchanged.
    */
   public static int findUnescapedIndex(int startIndex, String currentField) {
      int index;
      for(index = startIndex; index < currentField.length(); ++index) {
         char current = currentField.charAt(index);
         if(current < 32) {
            break;
         }

         matched:
         switch(current) {
         case '\"':
         case '\\':
            break matched;
         default:
            continue;
         }

         break;
      }

      return index < currentField.length()?index:-1;
   }

   public final void appendField(Object value, String fieldName) {
      if(this.contextStarted) {
         this.builder.append(' ');
      } else {
         if(this.builder.length() > 0) {
            // Text already in the builder is separated by a space, or by a newline when it is
            // longer than 1000 characters or already contains a line break.
            this.builder.append(this.builder.length() <= 1000 && this.builder.indexOf("\n") == -1?' ':'\n');
         }

         this.builder.append("[CONTEXT ");
         this.contextStarted = true;
      }

      this.builder.append(fieldName);
      this.builder.append('=');
      if(value == null) {
         this.builder.append(true);
      } else if(PRIMITIVE_TYPES.contains(value.getClass())) {
         this.builder.append(value);
      } else {
         this.builder.append('\"');
         String text = value.toString();
         int unescapedIndex;
         int unescapedStartIndex = 0;
         for(; (unescapedIndex = findUnescapedIndex(unescapedStartIndex, text)) != -1; unescapedStartIndex = unescapedIndex + 1) {
            char ch = text.charAt(unescapedIndex);
            this.builder.append(text, unescapedStartIndex, unescapedIndex);
            switch(ch) {
            case '\"':
            case '\\':
               break;
            case '\t':
               ch = 't';
               break;
            case '\n':
               ch = 'n';
               break;
            case '\r':
               ch = 'r';
               break;
            default:
               // other control characters are replaced, not escaped
               this.builder.append('\ufffd');
               continue;
            }

            // For example, the tab in a<tab>b is written as a backslash followed by t, between the
            // unchanged a and b.
            this.builder.append("\\").append(ch);
         }

         this.builder.append(text, unescapedStartIndex, text.length()).append('\"');
      }

   }

   static {
      PRIMITIVE_TYPES = new HashSet(Arrays.asList(new Class[]{Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class}));
   }

}
