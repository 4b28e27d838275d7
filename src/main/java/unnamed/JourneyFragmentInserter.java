/*
 * Callback that receives a FragmentContainerView and makes sure the fragment for one journey step
 * sits in that container under the given tag and is resumed. It does nothing unless fromIndex
 * equals toIndex. While holding a lock on the FragmentManager, it reuses a tagged
 * AbstractStatefulController if one exists, or else creates one by reflection from args. It then
 * adds, moves or resumes the fragment with commitNow transactions. The resulting fragment is
 * stored in stateHolder, and its expected id is passed to callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class JourneyFragmentInserter implements Function1 {
    public final int fromIndex;

    public final int toIndex;
    public final FragmentManager fragmentManager;
    public final String tag;
    public final JourneyStepSpec args;
    public final Function1 callback;
    public final MutableState stateHolder;

    public JourneyFragmentInserter(int fromIndex, int toIndex, FragmentManager fragmentManager, String tag, JourneyStepSpec journeyStepSpec, Function1 function1, MutableState mutableState) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.args = journeyStepSpec;
        this.callback = function1;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        AbstractStatefulController result;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) obj;
        fragmentContainerView.getClass();
        // Any step other than the target one leaves the container untouched.
        if (this.fromIndex != this.toIndex) {
            return Unit.INSTANCE;
        }
        // Invocations that lock on the same manager cannot interleave between the tag lookup and
        // the add, so they do not both create a fragment for one tag.
        synchronized (this.fragmentManager) {
            Ref.ObjectRef<AbstractStatefulController> fragmentRef = new Ref.ObjectRef<>();
            Fragment existing = this.fragmentManager.findFragmentByTag(this.tag);
            AbstractStatefulController found;
            // A fragment of any other type under this tag is treated as absent, and a new one is
            // created under the same tag.
            if (existing instanceof AbstractStatefulController) {
                found = (AbstractStatefulController) existing;
            } else {
                found = null;
            }
            fragmentRef.element = found;
            if (found == null) {
                Class<?> fragmentClass = JvmClassMappingKt.getJavaClass(this.args.fragmentClass);
                Object created;
                try {
                    // The fragment class must declare a no-argument constructor. Reflection
                    // failures are rethrown unchanged through sneakyThrow.
                    created = fragmentClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw sneakyThrow(e);
                }
                AbstractStatefulController fragment = (AbstractStatefulController) created;
                Number num = this.args.stepData;
                fragment.getClass();
                Bundle bundle = null;
                // Arguments are built only when stepData is non-null; otherwise the fragment's
                // arguments are set to null.
                if (num != null) {
                    int intValue = num.intValue();
                    bundle = new Bundle();
                    bundle.putInt("KEY_JOURNEY_STEP_DATA", intValue);
                }
                fragment.setArguments(bundle);
                fragmentRef.element = (AbstractStatefulController) created;
                // After state is saved, commitNow throws IllegalStateException, so the transaction
                // is skipped. The new instance is still returned, but it is not attached.
                if (!this.fragmentManager.isStateSaved()) {
                    FragmentTransaction record = this.fragmentManager.beginTransaction();
                    record.add(fragmentContainerView.getId(), fragmentRef.element, this.tag);
                    record.setMaxLifecycle(fragmentRef.element, Lifecycle.State.RESUMED);
                    record.commitNow();
                }
                // A second lookup by tag prefers whatever the manager now holds, and falls back to
                // the new instance when nothing was added.
                Fragment added = this.fragmentManager.findFragmentByTag(this.tag);
                if (added instanceof AbstractStatefulController) {
                    result = (AbstractStatefulController) added;
                } else {
                    result = null;
                }
                if (result == null) {
                    result = fragmentRef.element;
                }
            } else {
                View view = found.getView();
                ViewParent parent;
                if (view != null) {
                    parent = view.getParent();
                } else {
                    parent = null;
                }
                View parentView = null;
                if (parent instanceof View) {
                    parentView = (View) parent;
                }
                // The fragment counts as hosted here when its view's direct parent has the
                // container's id. A fragment with no view falls through to the remove-and-add
                // branch.
                if (parentView != null && parentView.getId() == fragmentContainerView.getId()) {
                    // Already hosted in this container: only make sure it is added and resumed
                    if (!(fragmentRef.element).isAdded()) {
                        if (!this.fragmentManager.isStateSaved()) {
                            FragmentTransaction record = this.fragmentManager.beginTransaction();
                            record.add(fragmentContainerView.getId(), fragmentRef.element, this.tag);
                            record.setMaxLifecycle(fragmentRef.element, Lifecycle.State.RESUMED);
                            record.commitNow();
                        }
                    } else if (!this.fragmentManager.isStateSaved()) {
                        FragmentTransaction record = this.fragmentManager.beginTransaction();
                        record.setMaxLifecycle(fragmentRef.element, Lifecycle.State.RESUMED);
                        record.commitNow();
                    }
                } else {
                    // Hosted elsewhere: remove it and add it again into this container
                    if ((fragmentRef.element).isAdded() && !this.fragmentManager.isStateSaved()) {
                        FragmentTransaction record = this.fragmentManager.beginTransaction();
                        record.remove(fragmentRef.element);
                        record.commitNow();
                    }
                    // This also runs when the fragment was not added and so needed no removal.
                    if (!this.fragmentManager.isStateSaved()) {
                        FragmentTransaction record = this.fragmentManager.beginTransaction();
                        record.add(fragmentContainerView.getId(), fragmentRef.element, this.tag);
                        record.setMaxLifecycle(fragmentRef.element, Lifecycle.State.RESUMED);
                        record.commitNow();
                    }
                }
                result = fragmentRef.element;
            }
        }
        if (result != null) {
            // The state is written before callback receives the fragment's expected id.
            this.stateHolder.setValue(result);
            this.callback.invoke(result.getExpectedId());
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception propagates as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
