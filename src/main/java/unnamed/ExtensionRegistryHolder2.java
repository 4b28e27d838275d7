/*
 * Lazily resolves one process-wide registry. getInstance calls the static getEmptyRegistry method
 * of RegistryClassHolder.registryClass through reflection. It falls back to EMPTY_REGISTRY when
 * that class is absent, the call throws, or the call returns null.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder2 {
  public static volatile ExtensionRegistryHolder2 instance;
  public static final ExtensionRegistryHolder2 EMPTY_REGISTRY;

  static {
    ExtensionRegistryHolder2 registry = new ExtensionRegistryHolder2();
    Map map = Collections.EMPTY_MAP;
    EMPTY_REGISTRY = registry;
  }

  public static ExtensionRegistryHolder2 getInstance() {
    ExtensionRegistryHolder2 extensionregistryholder2 = instance;
    // Double-checked locking: the volatile read skips the lock once a value is set, and the second
    // read inside the lock stops concurrent first callers from resolving twice.
    if (extensionregistryholder2 == null) {
      synchronized (ExtensionRegistryHolder2.class) {
        extensionregistryholder2 = instance;
        if (extensionregistryholder2 == null) {
          extensionregistryholder2 = null;
          if (RegistryClassHolder.registryClass != null) {
            try {
              Method method = RegistryClassHolder.registryClass.getDeclaredMethod("getEmptyRegistry", new Class[0]);
              extensionregistryholder2 = (ExtensionRegistryHolder2) method.invoke(null);
            } catch (Exception e) {
              // falls back to the empty registry below
            }
          }
          if (extensionregistryholder2 == null) {
            extensionregistryholder2 = EMPTY_REGISTRY;
          }
          // The field is assigned only after a non-null value has been chosen, so callers never
          // receive null.
          instance = extensionregistryholder2;
        }
      }
    }
    return extensionregistryholder2;
  }
}
