/*
 * Contract for making a primitive of getPrimitiveClass from inputs of getKeyClass, signalling
 * failure with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyPrimitiveFactory {
    Class getKeyClass();

    Class getPrimitiveClass();

    Object getPrimitive(BoundaryPair boundaryPair, VttDecoder vttDecoder) throws GeneralSecurityException;
}
