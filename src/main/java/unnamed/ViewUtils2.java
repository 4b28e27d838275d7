/*
 * Holds two transition helper instances and applies one visibility to a list of views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewUtils2 {
    public static final PlatformTransitionImpl defaultInstance = new PlatformTransitionImpl();
    public static final TransitionSupport reflectedImpl;

    /**
     * Casts each element to View and sets the same visibility n on it.
     */
    public static final void setAllVisibility(int n, ArrayList arrayList) {
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ((View)iterator.next()).setVisibility(n);
        }
    }

    static {
        // Built by reflection through the no-argument constructor. Any exception leaves
        // reflectedImpl null, so code that uses it must check for null.
        TransitionSupport transitionSupport = null;
        try {
            transitionSupport = (TransitionSupport)SupportTransitionImpl.class.getDeclaredConstructor((Class[])new Class[0]).newInstance((Object[])null);
        }
        catch (Exception exception) {
            // Left null when the implementation cannot be created.
        }
        reflectedImpl = transitionSupport;
    }
}
