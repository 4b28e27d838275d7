/*
 * Timer whose runs depend on whether the app is in the foreground. The constructor records whether
 * the process lifecycle is at or past STARTED and subscribes an observer to the lifecycle events.
 * start marks the timer as started and, only when in the foreground, cancels any previous job and
 * launches a new coroutine in timerScope. In the background, start only logs and leaves started
 * true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.core.Observable;

public final class TargetingTimer {
    public Function0 onTimeout;
    public final Host owner;
    public final Logger2 logger;

    public long intervalMs;
    public long elapsedMs;
    public long lastTickAt;
    public boolean started;
    public boolean inForeground;
    public Job2 timerJob;
    public final Scope2 timerScope;

    public TargetingTimer(
            Host owner,
            LifecycleSource lifecycle,
            Logger2 logger,
            CoroutineContext2 dispatcher
    ) {

        owner.getClass();
        lifecycle.getClass();
        logger.getClass();
        dispatcher.getClass();

        this.owner = owner;
        this.logger = logger;
        this.onTimeout = new DefaultDelay((byte)8);


        timerScope = Check.createScope(dispatcher);

        this.intervalMs = 60000L;


        LifecycleState state = ProcessLifecycle.instance.registry.state;
        // Any state ordered at or after STARTED maps to FOREGROUND; an earlier state at
        // construction means the timer begins in the background.
        this.inForeground =
                (state.compareTo(LifecycleState.STARTED) >= 0 ? AppState.FOREGROUND : AppState.BACKGROUND) == AppState.FOREGROUND;

        Observable observable = lifecycle.events;
        Callback2 observer = new Callback2(this, (byte)7);
        Observer observer1 = new Observer(observer, (byte)4);
        observable.subscribe(observer1);
    }

    public final void start() {
        started = true;
        // Each start resets the interval to 60000 ms, discarding any value set since the last
        // start.
        intervalMs = 60000L;
        if (!inForeground) {
            logger.log("Targeting", "Timer started but app is in background. Will resume when app returns to foreground.");
        } else {
            Job job = timerJob;
            if (job != null) {
                // Cancelling the previous job first means calling start twice still leaves a
                // single timer coroutine running.
                job.cancel(null);
            }
            Action action = new Action(this, null, (byte)4);
            // The new job is kept in timerJob so that the next start can cancel it.
            timerJob = CommonUtils.launch(timerScope, null, null, action, 3);
        }
    }
}
