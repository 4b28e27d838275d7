/*
 * Returns a copy of a SystemState with its third constructor value forced to true and every other
 * field carried over.
 */
package unnamed;

public final class ForcedFlagTransform implements StateTransform {

    @Override
    public final UiState transform(UiState state) {
        SystemState current = (SystemState) state;
        return new SystemState(current.configuration, current.settings, true, current.initializedPlugins, current.waitingPlugins);
    }
}
