/*
 * A plain mutable holder with public fields and no methods, grouping the animation, transition and
 * window state kept for one view.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewTransitionHolder {
    public Animator animator;
    public TransitionSet exitTransition;
    public View view;
    public String name;
    public ViewValues transition;
    public WindowId windowId;
}
