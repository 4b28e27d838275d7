/*
 * Gathers static helpers that throw a prepared exception with a built message, plus a byte-tagged
 * object that answers several callback interfaces by switching on type. Each interface method
 * picks its branch from that one tag: event encoding to UTF-8 bytes in apply, sRGB and
 * table-driven transfer curves in transformDouble, a singleton or FirebaseMessaging lookup in get,
 * and container-built components or executors in create. Any tag a method does not list falls into
 * that method's default branch.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Charsets;

public final class ErrorHelper implements ObjectTransformer, FloatTransformer, ResultHandler2, DoubleTransformer, ObjectSupplier, InstanceFactory {
   public final byte type;

   /**
    * The FactoryTag is ignored; type 23 sends apply, transformDouble, get and create to their
    * default branches.
    */
   public ErrorHelper(FactoryTag tag) {
      this.type = 23;
   }

   /**
    * EOFException is checked; sneakyThrow lets this method throw it without a throws clause.
    */
   public static void throwEof() {
      EOFException exception = new EOFException();
      throw sneakyThrow(exception);
   }

   /**
    * suffix is written as a char, not a number: value 5, suffix ')' and prefix "bad(" give the
    * message "bad(5)".
    */
   public static void throwIllegalArgument(int value, int suffix, String prefix) {
      StringBuilder builder = new StringBuilder();
      builder.append(prefix).append(value).append((char)suffix);
      String message = builder.toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwAssertion(Object detail) {
      throw new AssertionError(detail);
   }

   public static void throwIllegalStateWithArgs(Object first, Object second, String prefix) {
      StringBuilder builder = new StringBuilder();
      builder.append(prefix).append(first).append(second);
      String message = builder.toString();
      throw new IllegalStateException(message);
   }

   public static void throwIllegalStateWith(Object value, String prefix) {
      StringBuilder builder = new StringBuilder();
      builder.append(prefix).append(value);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static void throwIllegalStateFormatted(String prefix, Object first, Object second, Object third) {
      StringBuilder builder = new StringBuilder();
      builder.append(prefix).append(first).append(second).append(third);
      throw new IllegalStateException(builder.toString());
   }

   /**
    * The caller's builder is changed before the throw, so it still holds the appended value
    * afterwards.
    */
   public static void throwIllegalArgumentAppended(StringBuilder builder, Object value) {
      builder.append(value);
      String message = builder.toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwUnsupported() {
      throw new UnsupportedOperation(0);
   }

   /**
    * A null value raises NullPointerException from toString instead of the
    * IllegalArgumentException.
    */
   public static void throwIllegalArgumentObject(Object value) {
      throw new IllegalArgumentException(value.toString());
   }

   public static void throwIllegalArgumentMessage(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void throwNullPointer(String message) {
      throw new NullPointerException(message);
   }

   @Override
   public Object apply(Object input) {
      switch(this.type){
         case 15: {
            // Type 15 takes a RawEvent; every other type treats input as a SessionEvent and fails
            // the cast for anything else.
            RawEvent event = (RawEvent)input;
            EventCodecs.instance.getClass();
            String encoded = EventEncoders.INSTANCE.encode(event);
            Charset charset = Charset.forName("UTF-8");
            byte[] bytes = encoded.getBytes(charset);
            return bytes;
         }
         default: {
            SessionEvent event = (SessionEvent)input;
            String encoded = SessionEncoder.INSTANCE.encode(event);
            encoded.getClass();
            event.getClass();
            EventType eventType = EventType.SESSION_START;
            byte[] bytes = encoded.getBytes(Charsets.UTF_8);
            bytes.getClass();
            return bytes;
         }
      }
   }

   @Override
   public float transformFloat(float value) {
      // Every type returns value unchanged.
      switch(this.type){
         default:
            return value;
      }
   }

   @Override
   public void onConfigChanged(boolean enabled) {
      ReportConfig config = ReportConfig.INSTANCE;
      // Registers nothing when disabled or unsupported, and removes no earlier registration.
      if (enabled && PlatformChecks.isSupported()) {
         ReportRegistry.register(new BadSerialTag((byte)27), ReportType.CrashReport);
         ReportRegistry.register(new BadSerialTag((byte)28), ReportType.ErrorReport);
         ReportRegistry.register(new BadSerialTag((byte)29), ReportType.AnrReport);
      }

   }

   @Override
   public double transformDouble(double value) {
      switch(this.type) {
      case 6: {
         // sRGB encoding of a linear value
         double magnitude;
         // Both curves work on the absolute value and restore the sign with copySign, so negative
         // inputs mirror positive ones.
         if (value < 0.0) {
            magnitude = -value;
         } else {
            magnitude = value;
         }

         // Example: 0.001 is below the threshold and becomes 0.001 / 0.0774, about 0.0129; 0.5
         // takes the power branch with exponent 1/2.4 and becomes about 0.735.
         if (magnitude >= 0.0031308049535603718) {
            magnitude = (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991;
         } else {
            magnitude /= 0.07739938080495357;
         }

         return Math.copySign(magnitude, value);
      }
      case 7: {
         // sRGB decoding to a linear value
         double magnitude;
         double linear;
         if (value < 0.0) {
            magnitude = -value;
         } else {
            magnitude = value;
         }

         // Example: 0.5 becomes (0.9479 × 0.5 + 0.0521)^2.4, about 0.214; 0.02 is below 0.04045
         // and becomes 0.02 × 0.0774, about 0.00155.
         if (magnitude >= 0.04045) {
            linear = Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4);
         } else {
            linear = magnitude * 0.07739938080495357;
         }

         return Math.copySign(linear, value);
      }
      case 8: {
         float[] table = TransferFunctions.table;
         // Types 8 and 9 evaluate lutA forward and inverse; type 10 and every other type use lutB
         // with the alternate pair.
         return TransferFunctions.evalForward(TransferFunctions.lutA, value);
      }
      case 9: {
         float[] table = TransferFunctions.table;
         return TransferFunctions.evalInverse(TransferFunctions.lutA, value);
      }
      case 10: {
         float[] table = TransferFunctions.table;
         return TransferFunctions.evalForwardAlt(TransferFunctions.lutB, value);
      }
      default: {
         float[] table = TransferFunctions.table;
         return TransferFunctions.evalInverseAlt(TransferFunctions.lutB, value);
      }
      }
   }

   @Override
   public Object get() {
      switch(this.type){
         case 18:
            return DefaultInstances.INSTANCE;
         default:
            FirebaseMessaging messaging;
            // getInstance runs while holding the FirebaseMessaging class lock.
            synchronized(FirebaseMessaging.class){
               messaging = FirebaseMessaging.getInstance(AppContextProvider.getContext());
            }

            return messaging;
      }
   }

   @Override
   public Object create(ComponentLookup container) {
      switch(this.type){
         case 16: {
            // Collects every LibraryEntry registered in the container.
            Set entries = container.setOf(TypeHelper.of(LibraryEntry.class));
            ManifestRegistry registry = ManifestRegistry.instance;
            // The instance is re-read under the class lock so two callers racing here do not both
            // construct a registry.
            if (registry == null) {
               synchronized(ManifestRegistry.class) {
                  registry = ManifestRegistry.instance;
                  if (registry == null) {
                     registry = new ManifestRegistry((byte)0);
                     ManifestRegistry.instance = registry;
                  }
               }
            }

            return new JoinedEntries(entries, registry);
         }
         // Types 24, 25 and 26 each cast and return what a different ExecutorsRegistrar field's
         // get yields.
         case 24:
            return (ScheduledExecutorService)ExecutorsRegistrar.a.get();
         case 25:
            return (ScheduledExecutorService)ExecutorsRegistrar.c.get();
         case 26:
            return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
         default: {
            // Every other type ignores the container and returns MainThreadExecutor.INSTANCE.
            LazyValue lazyExecutor = ExecutorsRegistrar.a;
            return MainThreadExecutor.INSTANCE;
         }
      }
   }

   /**
    * Stores the tag that every interface method switches on; it is final, so an object keeps one
    * behavior for its whole life.
    */
   public ErrorHelper(byte type) {
      this.type = type;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so checked exceptions pass through without a throws
      // clause.
      throw (T) thrown;
   }
}
