/*
 * Turns a token string into a MediaBundle whose label is the raw token and whose extras are the
 * claims parsed from it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class TokenResultFactory {

    public static final TagLogger LOGGER = new TagLogger("GetTokenResultFactory", new String[0]);

    public static MediaBundle createTokenResult(String token) {
        Map map;
        try {
            map = TokenClaimsParser.parseClaims(token);
        } catch (WrappedException2 unused) {
            LOGGER.warn("Error parsing token claims", new Object[0]);
            map = new HashMap();
        }
        MediaBundle mediaBundle = new MediaBundle();
        mediaBundle.label = token;
        mediaBundle.extras = map;
        return mediaBundle;
    }
}
