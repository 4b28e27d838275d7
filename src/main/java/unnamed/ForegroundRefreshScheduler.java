/*
 * Schedules a delayed refresh only while refreshing is allowed and at least one user is active.
 * The constructor builds the DelayedRefresher and registers a listener with the app-wide state
 * monitor. updateActiveCount schedules or cancels the refresher when the count crosses zero, and
 * canRefresh combines the volatile flags shared with that listener.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ForegroundRefreshScheduler
{
    public volatile int activeCount;
    public volatile boolean enabled;
    public volatile boolean suspended;
    public volatile long nextRunTime;
    public final DelayedRefresher scheduler;
    public final KeyedHelper clock;

    public ForegroundRefreshScheduler( Context context, RefreshSource workerFactory, Executor bgExecutor, ScheduledExecutorService scheduledExecutor )
    {
        super();
        CoroutineErrors.checkNotNull( context );

        DelayedRefresher refresher = new DelayedRefresher(workerFactory, bgExecutor, scheduledExecutor);

        KeyedHelper helper = new KeyedHelper( (byte) 10 );

        this.scheduler = refresher;
        this.clock = helper;
        // -1 means no run time is known, which keeps canRefresh false.
        this.nextRunTime = -1L;

        // The monitor is initialized before a listener is added to it.
        AppStateMonitor.initialize( (Application) context.getApplicationContext() );

        AppStateMonitor.INSTANCE.addListener( new RefreshStateListener( this, refresher, helper ) );
    }

    public final void updateActiveCount( int i )
    {
        if ( this.activeCount == 0 && i > 0 )
        {
            this.activeCount = i;

            if ( this.canRefresh() )
            {
                DelayedRefresher refresher = this.scheduler;
                long runTime = this.nextRunTime;
                long now = System.currentTimeMillis();
                // The delay is the gap from now to the stored run time; with nextRunTime 10000 and
                // now 9000 the refresher is asked to run in 1000 ms.
                refresher.scheduleIn( runTime - now );
            }
        }
        else
        {
            // Positive-to-positive, zero-to-zero and negative changes only store the new count;
            // only a drop from positive to zero reaches cancel.
            if ( this.activeCount <= 0 || i != 0 )
            {
                this.activeCount = i;

                return;
            }

            this.scheduler.cancel();
        }

        this.activeCount = i;
    }

    public final boolean canRefresh()
    {
        return this.enabled && !this.suspended && this.activeCount > 0 && this.nextRunTime != -1L;
    }
}
