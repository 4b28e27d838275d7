package unnamed;

public class StringSlicesKt extends kotlin.text.f {

   public StringSlicesKt() {
      super(0);
   }

   public static char lastChar(CharSequence $this$lastChar) {
      if($this$lastChar.length() != 0) {
         return $this$lastChar.charAt($this$lastChar.length() - 1);
      } else {
         Preconditions.fail("Char sequence is empty.");
         return '\u0000';
      }
   }

   public static String takeChars(int count, String $this$takeChars) {
      $this$takeChars.getClass();
      if(count >= 0) {
         int length = $this$takeChars.length();
         int n = count > length?length:count;
         String taken = $this$takeChars.substring(0, n);
         return taken;
      } else {
         CoroutineErrors.invalidArgument(ArgumentValidator.format("Requested character count ", count, " is less than zero."));
         return null;
      }
   }

   public static CharSequence takeCharSequence(CharSequence $this$takeCharSequence, int count) {
      $this$takeCharSequence.getClass();
      if(count >= 0) {
         int length = $this$takeCharSequence.length();
         int n = count > length?length:count;
         CharSequence taken = $this$takeCharSequence.subSequence(0, n);
         return taken;
      } else {
         CoroutineErrors.invalidArgument(ArgumentValidator.format("Requested character count ", count, " is less than zero."));
         return null;
      }
   }

   public static String dropLastChars(int count, String $this$dropLastChars) {
      $this$dropLastChars.getClass();
      if(count >= 0) {
         int remaining = $this$dropLastChars.length() - count;
         return takeChars(remaining < 0?0:remaining, $this$dropLastChars);
      } else {
         CoroutineErrors.invalidArgument(ArgumentValidator.format("Requested character count ", count, " is less than zero."));
         return null;
      }
   }

   public static String lastTwoChars(String $this$lastTwoChars) {
      int length = $this$lastTwoChars.length();
      int n = 2 > length?length:2;
      String taken = $this$lastTwoChars.substring(length - n);
      return taken;
   }

   public static String dropChars(int count, String $this$dropChars) {
      $this$dropChars.getClass();
      if(count >= 0) {
         int length = $this$dropChars.length();
         int startIndex = count > length?length:count;
         String remaining = $this$dropChars.substring(startIndex);
         return remaining;
      } else {
         CoroutineErrors.invalidArgument(ArgumentValidator.format("Requested character count ", count, " is less than zero."));
         return null;
      }
   }
}
