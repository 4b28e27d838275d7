/*
 * Runs jobs in a coroutine scope built from the default background dispatcher, a fresh job and the
 * provider's context, and keeps each launched handle. The constructor creates two channels and
 * starts an initializing coroutine before any launch call can happen.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class JobScheduler2 implements Scheduler {
  public final CoroutineScope scope;

  public final ArrayList jobs = new ArrayList();
  public final Channel channel;
  public final EventChannel inbox;

  public JobScheduler2() {
    channel = Dimens.createChannel(100, 0, null, 6);
    ContextProvider provider = ComponentContainer.instance.provider();
    BackgroundDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
    ScopeJob job = ScopeJobs.create();
    scope = CoroutineLauncher.createScope(kotlin.coroutines.e.c(dispatcher, job).plus(provider.context));
    inbox = EventChannels.create(Integer.MAX_VALUE, 6, null);
    CoroutineLauncher.launch(scope, null, null, new InitJob(this, null, (byte) 7), 3);
  }

  public final LaunchHandle launch(KClassRef kClass, Function2 block) {

    LaunchHandle handle = CoroutineLauncher.launch(scope, null, null, new SuspendTask2(this, kClass , block, null, (byte) 12), 3);

    // ArrayList is not thread-safe, so each add holds the list's own monitor.
    synchronized (jobs) {
      jobs.add(handle);
    }

    return handle;
  }
}
