/*
 * Bridges pointer input events to an owner's motion-event handler, deciding for each pass whether
 * to forward an event and whether to call a() on its changes. The state field moves between
 * Unknown, Dispatching and NotDispatching. Once it is NotDispatching, nothing is forwarded until a
 * Final pass in which every change passes isHiddenOnly resets it. previousEvent remembers the
 * record forwarded in the Initial pass, so the Main and Final passes can recognise the same event.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.List;

public final class PointerDispatcher extends vla {
    public PointerEventRecord previousEvent;
    public final PointerHandler owner;
    public DispatchState state;

    public PointerDispatcher(PointerHandler pointerHandler) {
        this.owner = pointerHandler;
        this.state = DispatchState.Unknown;
    }

    public final void dispatchPointerEvent(PointerEventRecord pointerEventRecord, boolean consumeChanges) {
        List<sla> list = pointerEventRecord.changes;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Any change whose l() is true ends dispatching before anything is sent.
            if (list.get(i).l()) {
                stopDispatching(pointerEventRecord);
                return;
            }
        }
        wc7 layoutCoordinates = getLayoutCoordinates$ui();
        if (layoutCoordinates == null) {
            ErrorHelper.throwIllegalState("layoutCoordinates not set");
            return;
        }
        PointerHandler pointerHandler = this.owner;
        PriceFormatter.sendMotionEvents(pointerEventRecord, layoutCoordinates.M(0L), new DispatcherCallback(this, pointerHandler, (byte) 7), false);
        // The state is checked after sending, since the callback is given this dispatcher; a()
        // runs on each change when requested, and the result is marked suppressed unless the owner
        // has claimed the gesture.
        if (this.state == DispatchState.Dispatching) {
            if (consumeChanges) {
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    list.get(i2).a();
                }
            }
            EventResult eventResult = pointerEventRecord.eventResult;
            if (eventResult != null) {
                eventResult.suppressed = !pointerHandler.claimed;
            }
        }
    }

    public final void stopDispatching(PointerEventRecord pointerEventRecord) {
        // Only a dispatcher that is currently dispatching sends a last round of events, with the
        // final flag true; every call ends in NotDispatching.
        if (this.state == DispatchState.Dispatching) {
            wc7 layoutCoordinates = getLayoutCoordinates$ui();
            if (layoutCoordinates != null) {
                PriceFormatter.sendMotionEvents(pointerEventRecord, layoutCoordinates.M(0L), new HandlerCallback(this.owner, (byte) 11), true);
            } else {
                ErrorHelper.throwIllegalState("layoutCoordinates not set");
                return;
            }
        }
        this.state = DispatchState.NotDispatching;
    }

    @Override
    public final void onCancel() {
        if (this.state == DispatchState.Dispatching) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Action 3 is MotionEvent.ACTION_CANCEL, sent at the current uptime with zero
            // coordinates and source 0 so the owner's listener sees the gesture end; the event is
            // recycled after use.
            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
            obtain.setSource(0);
            ((PointerEventListener) this.owner.touchListener()).invoke(obtain);
            obtain.recycle();
            this.state = DispatchState.Unknown;
            this.owner.claimed = false;
            this.previousEvent = null;
        }
    }

    @Override
    public final void onPointerEvent_H0pRuoY(PointerEventRecord pointerEventRecord, mla pass, long bounds) {
        List<sla> changes = pointerEventRecord.changes;
        boolean anyShownAndNotHidden = false;
        for (sla change : changes) {
            if (ComposeHelpers.isShownAndNotHidden(change) || ComposeHelpers.isHiddenOnly(change)) {
                anyShownAndNotHidden = true;
                break;
            }
        }

        // Computed only when no change matched above; it is true when no change reports l().
        boolean noneConsumed = false;
        if (!anyShownAndNotHidden) {
            noneConsumed = true;
            for (sla change : changes) {
                if (change.l()) {
                    noneConsumed = false;
                    break;
                }
            }
        }

        // Net effect: dispatch when the owner has claimed the gesture, when any change matched
        // above, or when none reports l().
        boolean shouldDispatch = false;
        PointerHandler pointerHandler = owner;
        if (pointerHandler.claimed) {
            shouldDispatch = true;
        } else {
            shouldDispatch = noneConsumed;
            for (sla change : changes) {
                if (ComposeHelpers.isShownAndNotHidden(change) || ComposeHelpers.isHiddenOnly(change)) {
                    shouldDispatch = true;
                    break;
                }
            }
        }

        if (this.state != DispatchState.NotDispatching) {
            // Initial pass: forward the event and remember it, calling a() on its changes when a
            // change matched or the owner claimed.
            if (pass == mla.Initial && shouldDispatch) {
                this.previousEvent = pointerEventRecord;
                dispatchPointerEvent(pointerEventRecord, anyShownAndNotHidden || pointerHandler.claimed);
            }
            // Main pass: for a claimed owner, a() runs on every change of the event it already
            // received.
            if (pass == mla.Main && !anyShownAndNotHidden && pointerEventRecord == this.previousEvent && pointerHandler.claimed) {
                for (sla change : changes) {
                    change.a();
                }
            }
            // Final pass: an event skipped in the Initial pass is forwarded now, with a() called
            // on its changes.
            if (pass == mla.Final && !shouldDispatch && pointerEventRecord != this.previousEvent) {
                dispatchPointerEvent(pointerEventRecord, true);
            }
        }

        if (pass == mla.Final) {
            // This starts true, so an empty change list also counts as all hidden and resets the
            // state.
            boolean allHiddenOnly = true;
            for (sla change : changes) {
                if (!ComposeHelpers.isHiddenOnly(change)) {
                    allHiddenOnly = false;
                    break;
                }
            }
            // The gesture is over, so the dispatcher starts fresh.
            if (allHiddenOnly) {
                this.state = DispatchState.Unknown;
                pointerHandler.claimed = false;
                this.previousEvent = null;
            }

            // After a reset previousEvent is null, so this returns; only the Initial-pass event
            // with no matched change continues.
            if (pointerEventRecord != this.previousEvent || anyShownAndNotHidden) {
                return;
            }
            // If a change reports l() and the owner has not claimed the gesture, dispatching
            // stops; otherwise a() runs on every change.
            for (sla change : changes) {
                if (change.l()) {
                    if (!pointerHandler.claimed) {
                        stopDispatching(pointerEventRecord);
                        return;
                    }
                    break;
                }
            }
            for (sla change : changes) {
                change.a();
            }
        }
    }
}
