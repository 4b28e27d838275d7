/*
 * Wraps the weight element from Compose's foundation layout as a standalone Modifier. Folding and
 * the any/all queries go straight to the wrapped element, so a modifier chain sees exactly that
 * one element. Equality and the hash code also come from the element, so two wrappers with equal
 * elements compare equal and hash alike.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A row's or column's weight for a child (RowScope/ColumnScope.weight): the library's own weight
 * element, which the modifier chain folds in as it is.
 */
public final class WeightModifier implements Modifier {
    private final LayoutWeightElement element;

    public WeightModifier(float weight, boolean fill) {
        this.element = new LayoutWeightElement(weight, fill);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return element.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return element.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return element.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return element.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        // Only another wrapper can be equal; a bare element with the same values is not.
        return other instanceof WeightModifier && ((WeightModifier) other).element.equals(element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}
