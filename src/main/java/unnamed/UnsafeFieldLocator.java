/*
 * Privileged action that finds the sun.misc.Unsafe singleton by reflection. It scans Unsafe's
 * declared fields, makes each one accessible, reads its static value and returns the first value
 * that is an Unsafe instance, or null if there is none. Every variant value runs the same scan, so
 * the byte only tells instances apart. As a PrivilegedExceptionAction, it can be run through
 * AccessController.doPrivileged, which wraps a thrown IllegalAccessException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFieldLocator implements PrivilegedExceptionAction {
   public final byte variant;

   public UnsafeFieldLocator(byte variant) {
      this.variant = variant;
   }

   // Looks through Unsafe's static fields for its singleton instance.
   @Override
   public final Object run() throws IllegalAccessException {
      Unsafe unsafe = null;
      switch (this.variant) {
         case 0:
            for (Field field : Unsafe.class.getDeclaredFields()) {
               // Without this call, reading a private field throws IllegalAccessException.
               field.setAccessible(true);
               // Passing null reads a static field; a non-static field would make this call throw
               // NullPointerException.
               Object value = field.get(null);
               if (Unsafe.class.isInstance(value)) {
                  unsafe = Unsafe.class.cast(value);
                  // The loop stops at the first match, so if several fields hold an Unsafe, the
                  // earliest in getDeclaredFields order wins.
                  break;
               }
            }

            // Null when no field holds an Unsafe instance.
            return unsafe;
         case 1:
            for (Field field : Unsafe.class.getDeclaredFields()) {
               field.setAccessible(true);
               Object value = field.get(null);
               if (Unsafe.class.isInstance(value)) {
                  unsafe = Unsafe.class.cast(value);
                  break;
               }
            }

            return unsafe;
         case 2:
            for (Field field : Unsafe.class.getDeclaredFields()) {
               field.setAccessible(true);
               Object value = field.get(null);
               if (Unsafe.class.isInstance(value)) {
                  unsafe = Unsafe.class.cast(value);
                  break;
               }
            }

            return unsafe;
         case 3:
            for (Field field : Unsafe.class.getDeclaredFields()) {
               field.setAccessible(true);
               Object value = field.get(null);
               if (Unsafe.class.isInstance(value)) {
                  unsafe = Unsafe.class.cast(value);
                  break;
               }
            }

            return unsafe;
         default:
            for (Field field : Unsafe.class.getDeclaredFields()) {
               field.setAccessible(true);
               Object value = field.get(null);
               if (Unsafe.class.isInstance(value)) {
                  unsafe = Unsafe.class.cast(value);
                  break;
               }
            }

            return unsafe;
      }
   }
}
