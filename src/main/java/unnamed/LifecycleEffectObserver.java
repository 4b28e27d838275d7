/*
 * Ties a coroutine scope, an optional resume registry and a view-model holder to lifecycle events.
 * ON_CREATE launches ObserveLoop in scope. ON_START releases the waiters queued in the registry,
 * but only while it is not yet resumed, then clears the holder's hidden flag and resumes the
 * continuation it hands back. ON_STOP sets hidden again, and ON_DESTROY disposes the holder. When
 * registry is null, ON_START only touches the holder.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

public final class LifecycleEffectObserver implements LifecycleEventListener {
    public final StateHolder stateHolder;
    public final ResumeRegistry registry;
    public final e63 scope;
    public final ViewModelHolder viewModel;

    public LifecycleEffectObserver(e63 scope, ResumeRegistry registry, ViewModelHolder viewModel, StateHolder stateHolder) {
        this.scope = scope;
        this.registry = registry;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onStateChanged(qp7 source, LifecycleEvent event) {
        Continuation3 continuation = null;
        switch (event) {
            case ON_CREATE:
                // ObserveLoop receives both holders, the event source and this observer; the job
                // returned by launch is not kept.
                CoroutineBuilders.launch(this.scope, null, CoroutineStartOption.UNDISPATCHED, new ObserveLoop(this.stateHolder, this.viewModel, source, this, null), 1);
                return;
            case ON_START:
                ResumeRegistry registry = this.registry;
                if (registry != null) {
                    ResumeState state = registry.state;
                    // The inner synchronized on the same lockObject re-enters a monitor this
                    // thread already holds, so it cannot block; resumed is read and changed under
                    // that one lock.
                    synchronized (state.lockObject) {
                        boolean resumed;
                        synchronized (state.lockObject) {
                            resumed = state.resumed;
                        }
                        // Only an ON_START that finds resumed false does the swap; later ones skip
                        // it. The old waiting list is resumed in order and then cleared, so it
                        // sits empty as pending afterwards.
                        if (!resumed) {
                            // Swap the waiting and pending lists, then resume everything that was waiting
                            ArrayList waiters = (ArrayList) state.waiting;
                            state.waiting = (ArrayList) state.pending;
                            state.pending = waiters;
                            state.resumed = true;
                            int size = waiters.size();
                            for (int i = 0; i < size; i++) {
                                ConcurrentHashSet waiter = (ConcurrentHashSet) waiters.get(i);
                                ResultCompanion factory = Result3.companion;
                                waiter.resumeWith(Unit.INSTANCE);
                            }
                            waiters.clear();
                        }
                    }
                }
                ViewModelHolder viewModel = this.viewModel;
                synchronized (viewModel.lock) {
                    if (viewModel.hidden) {
                        viewModel.hidden = false;
                        continuation = viewModel.suspendForHidden();
                    }
                }
                // The continuation is resumed after viewModel.lock is released, so whatever it
                // runs does not execute under that lock; null means the holder was not hidden.
                if (continuation != null) {
                    ResultCompanion factory = Result3.companion;
                    Unit unit = Unit.INSTANCE;
                    ((ContinuationEffect) continuation).resumeWith(unit);
                    return;
                }
                return;
            case ON_RESUME:
            case ON_PAUSE:
            case ON_ANY:
                return;
            case ON_STOP:
                ViewModelHolder holder = this.viewModel;
                synchronized (holder.lock) {
                    holder.hidden = true;
                }
                return;
            case ON_DESTROY:
                this.viewModel.dispose();
                return;
            default:
                ErrorHelpers.unreachable();
        }
    }
}
