/*
 * Implements TokenSource by keeping the single token string given at construction.
 */
package unnamed;

public final class TokenHolder implements TokenSource {
    public final String token;

    public TokenHolder(String str) {
        this.token = str;
    }
}
