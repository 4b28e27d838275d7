/*
 * An indicator spec whose renderable is always the shared CoroutineLauncher.indicatorRenderable.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IndicatorRenderable implements IndicatorSpec {

    @Override
    public final Function2 getRenderable() {
        return CoroutineLauncher.indicatorRenderable;
    }

    @Override
    public final boolean equals(Object other) {
        // Any IndicatorRenderable equals any other, so hashCode uses the shared renderable to stay
        // consistent with equals.
        return this == other || other instanceof IndicatorRenderable;
    }

    @Override
    public final int hashCode() {
        return CoroutineLauncher.indicatorRenderable.hashCode();
    }

    @Override
    public final String toString() {
        Function2 renderable = CoroutineLauncher.indicatorRenderable;
        return "Indicator(renderable=" + renderable + ")";
    }
}
