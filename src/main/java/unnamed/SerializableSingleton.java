/*
 * Singleton whose readResolve makes Java deserialization hand back SerializedSingleton.instance
 * instead of a new copy of this class.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
   public static final SerializableSingleton instance = new SerializableSingleton();
   
   private final Object readResolve() {
      return SerializedSingleton.instance;
   }
}
