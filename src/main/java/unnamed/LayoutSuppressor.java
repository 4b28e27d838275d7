/*
 * Listens to a transition set and suppresses layout on a scene root. When the transition starts,
 * layout is released and the listener is marked canceled, so that the end callback skips a second
 * release. The listener always removes itself when the transition ends.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutSuppressor extends ListenerAdapter {
    public boolean mCanceled = false;
    public final ViewGroup mSceneRoot;

    public LayoutSuppressor(ViewGroup viewGroup) {
        mSceneRoot = viewGroup;
    }

    @Override
    public final void onTransitionEnd(TransitionSet transitionSet) {
        if (!mCanceled) {
            mSceneRoot.suppressLayout(false);
        }
        // Removal happens whether or not it was canceled.
        transitionSet.removeListener(this);
    }

    @Override
    public final void releaseLayout() {
        mSceneRoot.suppressLayout(false);
    }

    @Override
    public final void suppressLayout() {
        mSceneRoot.suppressLayout(true);
    }

    @Override
    public final void onTransitionStart(TransitionSet transitionSet) {
        mSceneRoot.suppressLayout(false);
        mCanceled = true;
    }
}
