/*
 * Shared registry, backed by a ConcurrentHashMap, that maps each parameters class to the
 * ParameterCreator registered for it.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ParameterCreatorRegistry {
   public static final ParameterCreatorRegistry INSTANCE = new ParameterCreatorRegistry();
   public final ConcurrentHashMap creators = new ConcurrentHashMap();

   public final void registerCreator(ParameterCreator creator, Class parametersClass) {
      // putIfAbsent keeps the first creator. Registering an equal creator again is accepted, while
      // a different one for the same class reaches Preconditions.fail.
      ParameterCreator existing = (ParameterCreator)this.creators.putIfAbsent(parametersClass, creator);
      if (existing != null && !existing.equals(creator)) {
         Preconditions.fail("Different key creator for parameters class already inserted");
      }

   }
}
