/*
 * A list of views that notifies the owner's listeners of changes. Adding a view, or removing one
 * by index, posts one task per listener to that listener's installer handler, flagged true for add
 * and false for remove. Removing by object and the other ArrayList mutators change the list
 * without posting anything.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewChildrenList extends ArrayList<View> {
    public final ChildrenOwner owner;

    public ViewChildrenList (ChildrenOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean add(View element) {
        element.getClass();
        final View view = element;
        // The tasks are posted to each handler rather than run inline, and they are queued before
        // the view is stored in the list. Iterating the copy-on-write listener list tolerates
        // listeners changing meanwhile.
        for (ChildListener listener : (CopyOnWriteArrayList<ChildListener>) this.owner.listeners) {
            CallbackInstaller installer = listener.installer;
            installer.handler.post(new InstallerViewTask(true, installer, view));
        }
        return super.add(view);
    }

    @Override
    public final boolean contains(Object element) {
        // A non-View argument returns false, or -1 in the index methods below, without searching.
        return !(element instanceof View) ? false : super.contains((View) element);
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof View) ? -1 : super.indexOf((View) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof View) ? -1 : super.lastIndexOf((View) element);
    }

    @Override
    public final View remove(int i) {
        View it = super.remove(i);
        // A null element in the removed slot throws here, after it has already left the list and
        // before any task is posted.
        it.getClass();
        final View view = it;
        for (ChildListener listener : (CopyOnWriteArrayList<ChildListener>) this.owner.listeners) {
            CallbackInstaller installer = listener.installer;
            installer.handler.post(new InstallerViewTask(false, installer, view));
        }
        return view;
    }

    @Override
    public final boolean remove(Object element) {
        return !(element instanceof View) ? false : super.remove((View) element);
    }
}
