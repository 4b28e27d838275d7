/*
 * Builds a BundleFactory from key parameters and an optional id requirement.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2 {
   BundleFactory getPrimitive(KeyParameters parameters, Integer idRequirement) throws GeneralSecurityException;
}
