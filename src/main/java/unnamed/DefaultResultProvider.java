/*
 * ResultProvider whose run returns the shared ProviderResults.DEFAULT instance every time.
 */
package unnamed;

public final class DefaultResultProvider implements ResultProvider {
    @Override
    public final ProviderResult run() {
        return ProviderResults.DEFAULT;
    }
}
