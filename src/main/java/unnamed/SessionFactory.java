/*
 * On each call, builds a new PagedSource tagged 2 around a new RepositoryLoader for the held
 * ContentRepository. Variant 0 gives the loader tag 0; any other variant, not only 1, gives tag 1.
 * Nothing is cached between calls.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SessionFactory implements Function0 {

    public final byte variant;
    public final ContentRepository source;

    public SessionFactory(ContentRepository repo, byte variant) {
        this.variant = variant;
        source = repo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = variant;
        ContentRepository source = this.source;
        switch (b) {
            case 0:
                return new PagedSource(new RepositoryLoader(source, null, (byte) 0), (byte) 2);
            default:
                return new PagedSource(new RepositoryLoader(source, null, (byte) 1), (byte) 2);
        }
    }
}
