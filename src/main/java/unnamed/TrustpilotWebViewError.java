/*
 * An error value that carries the URL that failed in a web view. Equality, the hash and the string
 * form all depend only on url.
 */
package unnamed;

public final class TrustpilotWebViewError implements TrustpilotError
{
    public final String url;

    public TrustpilotWebViewError(final String url) {
        super();
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TrustpilotWebViewError) {
            final TrustpilotWebViewError trustpilotWebViewError = (TrustpilotWebViewError)o;
            // url is dereferenced directly, so a null url makes equals and hashCode throw.
            if (this.url.equals(trustpilotWebViewError.url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return ArgumentValidator.format("TrustpilotWebViewError(url=", this.url, ")");
    }
}
