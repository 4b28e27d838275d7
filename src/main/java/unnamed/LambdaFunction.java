/*
 * Zero-argument callback tied to one EmbeddedViewHolder, whose kind byte picks the action: build
 * or read the holder's state, refresh its controller, save the view hierarchy, or pass the view to
 * the release or update callback. Actions run only for their side effects return Unit.INSTANCE.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LambdaFunction implements Function0
{
    public final byte kind;
    public final EmbeddedViewHolder fragment;
    
    public LambdaFunction(final EmbeddedViewHolder fragment, final byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final EmbeddedViewHolder fragment = this.fragment;
        switch (kind) {
            case 0: {
                return ViewHolderFunctions.buildState(fragment);
            }
            case 1: {
                fragment.controller.refresh();
                return Unit.INSTANCE;
            }
            case 2: {
                // The returned array receives the saved state of the view and its descendants,
                // keyed by view id.
                final SparseArray<Parcelable> sparseArray = new SparseArray<>();
                fragment.view.saveHierarchyState(sparseArray);
                return sparseArray;
            }
            case 3: {
                return EmbeddedViewHolder.currentState(fragment);
            }
            case 4: {
                final View view = fragment.view;
                fragment.onViewReleased.invoke(view);
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 4 runs the update callback.
            default: {
                final View view2 = fragment.view;
                fragment.onViewUpdated.invoke(view2);
                return Unit.INSTANCE;
            }
        }
    }
}
