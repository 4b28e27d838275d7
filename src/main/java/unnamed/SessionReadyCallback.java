/*
 * Adapts an AppsFlyerSender to the AppsFlyer SessionReadyListener callback. On each session-ready
 * signal it chooses an action under the sender's lock, based on the sender's state ordinal, then
 * carries it out after releasing the lock. The action is to publish a new version, restart the
 * sender, or do nothing. equals and hashCode go through a function reference to the sender's
 * onSessionReady, so two callbacks are equal exactly when those references are.
 */
package unnamed;

import com.appsflyer.share.SessionReadyListener;

public final class SessionReadyCallback implements SessionReadyListener, FunctionDelegateHolder {
    public final AppsFlyerSender sender;

    public SessionReadyCallback(AppsFlyerSender appsFlyerSender) {
        this.sender = appsFlyerSender;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof SessionReadyListener) && (obj instanceof FunctionDelegateHolder)) {
            return getFunctionDelegate().equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        ReflectiveFunctionReference reflectiveFunctionReference = new ReflectiveFunctionReference(0, this.sender, AppsFlyerSender.class, "onSessionReady", "onSessionReady()V", 0);
        return reflectiveFunctionReference;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onSessionReady() {
        Object sessionReadyEvent;
        AppsFlyerSender appsFlyerSender = this.sender;
        synchronized (appsFlyerSender.lock) {
            // Ordinal 0 counts a new version; 1 does nothing; 2 restarts, or only records a
            // restart request while a run is in progress; any other ordinal throws.
            int i = appsFlyerSender.state.ordinal();
            if (i != 0) {
                sessionReadyEvent = null;
                if (i != 1) {
                    if (i != 2) {
                        throw new UnexpectedStateException();
                    }
                    if (appsFlyerSender.running) {
                        appsFlyerSender.restartRequested = true;
                    } else {
                        // The state moves to STARTING while the lock is still held, so a second
                        // signal no longer sees the old state and cannot start another restart
                        // from it.
                        appsFlyerSender.state = AppsFlyerState.STARTING;
                        sessionReadyEvent = new RestartEvent(appsFlyerSender.pending.value);
                    }
                }
            } else {
                // The version is incremented under the lock, so every signal in state 0 gets a
                // distinct number.
                sessionReadyEvent = new VersionEvent(appsFlyerSender.version += 1L);
            }
        }
        // The lock is already released at this point, so publishing and restarting never run while
        // holding it.
        if (sessionReadyEvent == null) {
            return;
        }
        if (sessionReadyEvent instanceof VersionEvent) {
            // The compare-and-set is retried until it succeeds, so a racing publisher's higher
            // version is never overwritten: with 7 published and an event carrying 5, the value
            // stays 7.
            ValueFlow valueFlow = appsFlyerSender.versionFlow;
            Object value;
            // raise the published version to at least this one
            while (!valueFlow.compareAndSet(value = valueFlow.getValue(), Math.max(((Number) value).longValue(), ((VersionEvent) sessionReadyEvent).version))) {
            }
            return;
        } else if (sessionReadyEvent instanceof RestartEvent) {
            appsFlyerSender.restart(((RestartEvent) sessionReadyEvent).payload());
            return;
        } else {
            Assertions.unreachable();
            return;
        }
    }
}
