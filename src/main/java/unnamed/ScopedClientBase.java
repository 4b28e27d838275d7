/*
 * Base for Play services clients that passes the wrapped connection callbacks and the client name
 * to GmsClientBase and keeps the required scope set from the client settings. All instances share
 * one executor, created by the first constructor to run and returned by getExecutor; getAccount
 * always returns null.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ScopedClientBase extends GmsClientBase
{
    public final Set scopes;
    public static volatile SwitchExecutor sharedExecutor;

    public ScopedClientBase( Context context, Looper looper, int gmsServiceConfigVersion, ClientSettingsData handler, ResultCallback3 connectionCallbacks, ConnectionFailureListener connectionFailedListener )
    {
        // Both listeners pass through checkNotNull before they are wrapped.
        super(
                context, looper, ServiceSupervisor.getInstance( context ), ApiAvailability.INSTANCE, gmsServiceConfigVersion,
                new FrameLogger( (ResultCallback3) CoroutineErrors.checkNotNull( connectionCallbacks ) ),
                new TaggedWrapper( (ConnectionFailureListener) CoroutineErrors.checkNotNull( connectionFailedListener ), (byte) 20 ),
                (String)handler.clientName
        );

        Set scopes = (Set) handler.requiredScopes;
        for ( Scope scope : (Set<Scope>) scopes )
        {
            if ( !scopes.contains(scope))
            {
                StateErrors.illegalState("Expanding scopes is not permitted, use implied scopes instead");
            }
        }

        this.scopes = scopes;

        // Double-checked creation: the volatile field lets most calls skip the lock, and the
        // second check under the class lock keeps two threads from each creating an executor.
        if ( sharedExecutor == null )
        {
            synchronized (ScopedClientBase.class)
            {
                if ( sharedExecutor == null )
                {
                    context.getPackageName();

                    sharedExecutor = SwitchExecutor.create(context);
                    return;
                }
            }
        }
    }

    @Override
    public final Account getAccount()
    {
        return (Account)null;
    }

    @Override
    public final Set getScopes()
    {
        return this.scopes;
    }

    @Override
    public final Executor getExecutor()
    {
        return (Executor)ScopedClientBase.sharedExecutor;
    }
}
