/*
 * Builds a DataStore from a KeySource, or fails with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract interface PrimitiveFactory {
    DataStore getPrimitive(KeySource source) throws GeneralSecurityException;
}
