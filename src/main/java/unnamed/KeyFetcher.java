/*
 * Maps a string input to an object, failing with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyFetcher {
    Object fetchPrimitive(String input) throws GeneralSecurityException;
}
