/*
 * A deferred factory: when invoked, it builds an InteropViewHolder from the captured context, view
 * factory, composition parent, saveable registry and key hash, then returns that holder's layout
 * node. Each invoke creates a new holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.node.Owner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutNodeFactory implements Function0 {

    public final Context context;

    public final Function1 factory;

    public final CompositionParent parent;

    public final SaveableRegistry registry;

    public final int keyHash;

    /**
     * This view must be a Compose Owner; invoke casts it and throws ClassCastException otherwise.
     */
    public final View view;

    public LayoutNodeFactory(Context context, Function1 factory, CompositionParent parent, SaveableRegistry registry, int keyHash, View view) {
        this.context = context;
        this.factory = factory;
        this.parent = parent;
        this.registry = registry;
        this.keyHash = keyHash;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        InteropViewHolder holder = new InteropViewHolder(this.context, this.factory, this.parent, this.registry, this.keyHash, (Owner) view);
        return holder.getLayoutNode();
    }
}
