/*
 * Function0 that creates a value on demand for a fragment. Kind 0 looks up a view in the
 * fragment's root view by index. Any other kind builds a FragmentNavigator from the fragment's
 * context, the index and its fragment manager.
 */
package unnamed;

import android.view.View;

import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

public final class LazyViewFactory implements Function0 {
    public final byte kind;
    public final BaseFragment fragment;
    public final int index;

    public LazyViewFactory(BaseFragment fragment, int index, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Object item;
        byte kind = this.kind;
        int index = this.index;
        BaseFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.getClass();
                View view = fragment.getView();
                WeakHashMap weakHashMap = ViewCompatHolder.tags;
                // getClass throws when ViewFinder.find returns null, so a missing view fails here
                // instead of later.
                item = (View) ViewFinder.find(view, index);
                item.getClass();
                break;
            default:
                // The cast needs a BaseScreenFragment, and requireNonNull throws if the fragment
                // manager is null.
                BaseFragment screenFragment = (BaseScreenFragment) fragment;
                item = new FragmentNavigator(screenFragment.getContext(), index,
                        Objects.requireNonNull(screenFragment.getFragmentManager()));
        }
        return item;
    }
}
