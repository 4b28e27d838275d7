/*
 * Exposes a TaskStatus through getState, with a shared Companion instance.
 */
package unnamed;

@SerializeWith
public interface ViewStateProvider {
    ViewStateProviderCompanion Companion = ViewStateProviderCompanion.INSTANCE;

    TaskStatus getState();
}
