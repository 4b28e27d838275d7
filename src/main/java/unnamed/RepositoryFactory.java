/*
 * Builds a ContentRepository for a given name from the providers held in a ColorPalette.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RepositoryFactory {
    public final ColorPalette providers;

    public RepositoryFactory(ColorPalette providers) {
        this.providers = providers;
    }

    public final ContentRepository createRepository(String name) {
        ColorPalette palette = this.providers;
        // Each call resolves the dependencies again, reading the context and callback executor
        // directly and the rest through get(), and returns a new repository.
        return new ContentRepository((Context) ((InstanceProvider) palette.contextProvider).instance, (String) ((LazyProvider) palette.nameProvider).get(), name, (RepositoryConfig) ((LazyProvider) palette.configProvider).get(), (Executor) ((LazyProvider) palette.executorProvider).get(), (Executor) ((InstanceProvider) palette.callbackExecutorProvider).instance);
    }
}
