package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A registry object to store all known Parameters objects.
 */
public final class ParametersRegistry {
  /**
   * One shared registry. Both methods synchronize on it.
   */
  public static final ParametersRegistry INSTANCE = new ParametersRegistry();

  /**
   * A data structure to store a mapping of parameters-string -> parameters.
   */
  public final HashMap<String, KeyParameters> parameters;

  public ParametersRegistry() {
    parameters = new HashMap<>();
  }

  /**
   * @param name        The name of the parameters in string form. Must uniquely identify the
   *                    parameters.
   * @param keyParameters   The parameters itself to register.
   * @throws GeneralSecurityException if parameters with the given {@code name} already exist and
   *                                  are not equal to {@code keyParameters}.
   */
  public final synchronized void register(String name, KeyParameters keyParameters)
      throws GeneralSecurityException {
    // Registering an equal object again under the same name does nothing. A different object
    // raises an exception and leaves the first registration in place.
    if (parameters.containsKey(name)) {
      if (!parameters.get(name).equals(keyParameters)) {
        throw new GeneralSecurityException(
            "Parameters object with name "
                + name
                + " already exists ("
                + parameters.get(name)
                + "), cannot insert "
                + keyParameters);
      }
    } else {
      parameters.put(name, keyParameters);
    }
  }

  /**
   * This is not atomic. Entries registered before a conflicting one stay registered after the
   * exception.
   */
  public final synchronized void registerAll(Map parametersMap)
      throws GeneralSecurityException {
    for (Map.Entry entry : (Set<Map.Entry>) parametersMap.entrySet()) {
      this.register((String) entry.getKey(), (KeyParameters) entry.getValue());
    }
  }
}
