/*
 * Lazily supplies a view for a fragment. Id 0 finds the view with $viewId inside the fragment's
 * root view. Any other id wraps the binding host, the id and the owner context in a BoundView.
 */
package unnamed;

import android.view.View;

import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

public final class ViewLookup implements Function0 {
    public final byte $id;
    public final BaseFragment $viewProperty;
    public final int $viewId;

    public ViewLookup(BaseFragment $receiver, int $id, byte $id2) {
        this.$id = $id2;
        this.$viewProperty = $receiver;
        this.$viewId = $id;
    }

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0: {
                View view = $viewProperty.requireView();
                WeakHashMap views = ViewRegistry.views;
                View viewById = (View) ViewFinder.requireViewById(view, $viewId);
                return viewById;
            }
            default: {
                BindingFragment $this$bind_u24lambda_u2d0 = (BindingFragment) $viewProperty;
                // requireNonNull throws when the owner context is null.
                return new BoundView($this$bind_u24lambda_u2d0.getBindingHost(), $viewId, Objects.requireNonNull($this$bind_u24lambda_u2d0.getOwnerContext()));
            }
        }
    }
}
