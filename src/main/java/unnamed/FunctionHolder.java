/*
 * Composition-local-reading modifier node that holds a mutable two-argument function in callback.
 */
package unnamed;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatingNode;
import kotlin.jvm.functions.Function2;

public final class FunctionHolder extends DelegatingNode implements CompositionLocalConsumerModifierNode {
    public Function2 callback;
}
