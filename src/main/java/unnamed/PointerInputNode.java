/*
 * Pointer input node that hands pointer events to coroutines waiting for them. onPointerEvent
 * starts a handler job whenever none is pending, records the event, and resumes each waiter whose
 * pass matches. awaitNextEvent adds such waiters. The waiter list is guarded by lock, which is the
 * same object as awaiters. Density or view configuration changes and detaching cancel the job, and
 * the next event starts a new one.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PointerInputNode extends ModifierNode implements ScreenModel, Timeline2, PointerEventReceiver {
    /**
     * Null before the first event and again after cancelPendingWork.
     */
    public LaunchHandle pendingJob;
    /**
     * Last event that had at least one change not matched by isHiddenOnly; onCancelPointerInput
     * consumes and clears it.
     */
    public PointerEvent pendingChanges;
    public Object keyOne;
    public Object keyTwo;
    public PointerInputEventHandler pointerHandler;
    /**
     * Replaced on each Initial pass and when a cancel is synthesized.
     */
    public PointerEvent lastEvents = EmptyPointerEvent.INSTANCE;
    public final ObjectVector awaiters = new ObjectVector(0, new CoroutineScope2[16]);
    public final ObjectVector lock = awaiters;
    /**
     * Reused snapshot buffer, filled under the lock and emptied after every dispatch, so waiters
     * are resumed without holding the lock.
     */
    public final ObjectVector awaitersCopy = new ObjectVector(0, new CoroutineScope2[16]);
    public long eventTime = 0;

    public PointerInputNode(Object obj, Object obj2, PointerInputEventHandler pointerInputEventHandler) {
        this.keyOne = obj;
        this.keyTwo = obj2;
        this.pointerHandler = pointerInputEventHandler;
    }

    public final Object awaitNextEvent(Continuation3 continuation3, Function2 function2) {
        CancellableContinuation removableValues = new CancellableContinuation(1, IntrinsicsUtil.intercepted(continuation3));
        removableValues.initCancellability();
        // Registration and start of the block both happen inside the lock, so a dispatch cannot
        // snapshot the list between them.
        CoroutineScope2 coroutineScope2 = new CoroutineScope2(this, removableValues);
        synchronized (this.lock) {
            this.awaiters.add(coroutineScope2);
            // The block is started at once, still inside the lock, by resuming its continuation
            // with Unit.
            SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsUtil.intercepted(IntrinsicsUtil.createUnintercepted(coroutineScope2, coroutineScope2, function2)), CoroutineSingletons.COROUTINE_SUSPENDED);
            InstantParserHolder instantParserHolder = DispatcherHolder.companion;
            safeContinuation.resumeWith(Unit.INSTANCE);
        }
        removableValues.invokeOnCancellation(new CallbackDispatchLambda(coroutineScope2, (byte) 12));
        return removableValues.getResult();
    }

    @Override
    public final float getDensity() {
        return NodeChainKt.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return NodeChainKt.requireLayoutNode(this).density.getFontScale();
    }

    @Override
    public final void onDensityChange() {
        cancelPendingWork();
    }

    @Override
    public final void onCancelPointerInput() {
        // Acts only if the recorded event has a pressed pointer; otherwise nothing is dispatched
        // and pendingChanges is left as is.
        PointerEvent pending = this.pendingChanges;
        if (pending != null) {
            List changes = pending.changes;
            int size = changes.size();
            int i3 = 0;
            for (int i2 = 0; i2 < size; i2++) {
                if (((SizedValue) changes.get(i2)).pressed()) {
                    // While any pointer is still pressed, rebuild every change and send it through all passes
                    ArrayList arrayList2 = new ArrayList(changes.size());
                    int size3 = changes.size();
                    // Every change is rebuilt, not only the pressed ones, and the outer loop ends
                    // after the first pressed pointer is found.
                    for (; i3 < size3; i3++) {
                        SizedValue sizedValue2 = (SizedValue) changes.get(i3);
                        long d = sizedValue2.id();
                        long e = sizedValue2.uptimeMillis();
                        long k = sizedValue2.position();
                        float g = sizedValue2.pressure();
                        long e2 = sizedValue2.uptimeMillis();
                        long k2 = sizedValue2.position();
                        boolean f = false;
                        boolean f2 = sizedValue2.pressed();
                        int j = sizedValue2.type();
                        // Keeps id, time, position, pressure and type, repeats time and position
                        // in the second pair, and passes false together with the old pressed flag.
                        arrayList2.add(new SizedValue(d, k, e, g, k2, e2, f, f2, j));
                    }
                    PointerEvent rebuilt = new PointerEvent(arrayList2, null);
                    this.lastEvents = rebuilt;
                    dispatchEvent(rebuilt, PointerEventPass.Initial);
                    dispatchEvent(rebuilt, PointerEventPass.Main);
                    dispatchEvent(rebuilt, PointerEventPass.Final);
                    // Cleared so a second cancel without a new event does nothing.
                    this.pendingChanges = null;
                    return;
                }
            }
        }
    }

    @Override
    public final void onViewConfigurationChange() {
        cancelPendingWork();
    }

    public final void cancelPendingWork() {
        ActiveJob activeJob = this.pendingJob;
        if (activeJob != null) {
            activeJob.cancel(new PointerInputResetException());
            // Nulled so the next onPointerEvent launches a fresh job.
            this.pendingJob = null;
        }
    }

    public final void dispatchEvent(PointerEvent pointerEvent, PointerEventPass pass) {
        synchronized (this.lock) {
            ObjectVector copy = this.awaitersCopy;
            ObjectVector source = this.awaiters;
            // Appends all awaiters; the copy starts empty because the finally below clears it.
            copy.addAll(copy.size, source);
        }
        try {
            int ordinal = pass.ordinal();
            if (ordinal != 0) {
                // Ordinals 0 (Initial) and 2 (Final) fall through to the forward loop below; any
                // other ordinal throws, and the finally still empties the copy.
                if (ordinal == 1) {
                    // The main pass resumes awaiters in reverse order
                    ObjectVector copy = this.awaitersCopy;
                    int i = copy.size - 1;
                    Object[] content = copy.content;
                    if (i < content.length) {
                        for (; i >= 0; i--) {
                            CoroutineScope2 awaiter = (CoroutineScope2) content[i];
                            if (pass == awaiter.pass) {
                                CancellableContinuation continuation = awaiter.continuation;
                                if (continuation != null) {
                                    // Clearing the continuation first means each registration is
                                    // resumed at most once, even while the awaiter stays in the
                                    // list.
                                    awaiter.continuation = null;
                                    InstantParserHolder instantParserHolder = DispatcherHolder.companion;
                                    continuation.resumeWith(pointerEvent);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    throw new UnexpectedValueException();
                }
            }
            ObjectVector copy = this.awaitersCopy;
            Object[] content = copy.content;
            int count = copy.size;
            // For example, awaiters A, B and C on this pass are resumed A, B, C here, but C, B, A
            // in the Main pass.
            for (int i = 0; i < count; i++) {
                CoroutineScope2 awaiter = (CoroutineScope2) content[i];
                if (pass == awaiter.pass) {
                    CancellableContinuation continuation = awaiter.continuation;
                    if (continuation != null) {
                        awaiter.continuation = null;
                        InstantParserHolder instantParserHolder = DispatcherHolder.companion;
                        continuation.resumeWith(pointerEvent);
                    }
                }
            }
        } finally {
            this.awaitersCopy.clear();
        }
    }

    @Override
    public final void onDetach() {
        cancelPendingWork();
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long j) {
        this.eventTime = j;
        if (pass == PointerEventPass.Initial) {
            // Only the Initial pass replaces lastEvents; Main and Final deliver the same event
            // without recording it.
            this.lastEvents = pointerEvent;
        }
        if (this.pendingJob == null) {
            // Launched only while no job is pending, and started undispatched so it begins running
            // before this method goes on.
            this.pendingJob = CoroutineLauncher.launch(getCoroutineScope(), null, StartMode.UNDISPATCHED, new SuspendBlock(this, null, (byte) 7), 1);
        }
        dispatchEvent(pointerEvent, pass);
        List list = pointerEvent.changes;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                pointerEvent = null;
                break;
            }
            // The event is kept as pending if any change fails isHiddenOnly; if every change
            // passes it, for example both of two, pendingChanges becomes null.
            if (!CommonUtils4.isHiddenOnly((SizedValue) list.get(i))) {
                break;
            }
            i++;
        }
        this.pendingChanges = pointerEvent;
    }
}
