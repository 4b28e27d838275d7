/*
 * Default behaviour for hosts that dispatch payloads to a state store and run one coroutine job
 * per request group, kept in the getJobs map under the group's id. Starting a group cancels and
 * replaces any job already stored for it, and cancelling removes that job. An item update builds
 * an action record, awaits it in the action scope, notifies listeners and then launches a
 * follow-up coroutine.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public interface PendingRequestManager extends RequestHost {
   default void dispatchPayload(Dispatcher dispatcher) {
      StateStore store = this.getStateStore();
      String payload = dispatcher.payload;
      store.getClass();
      payload.getClass();
      PayloadEvent event = new PayloadEvent(payload);
      store.submit(store.currentState, event);
   }

   default void cancelRequest(RequestGroup group) {
      group.getClass();
      dv6 job = (dv6)this.getJobs().remove(group.getId());
      if (job != null) {
         job.cancel(null);
      }

   }

   default void startJob(RequestGroup group) {
      group.getClass();
      Iterable items = group.getItems();
      ArrayList payloads = new ArrayList(kk2.n(items, 10));

      for (Dispatcher dispatcher : (Iterable<Dispatcher>) items) {
         payloads.add(dispatcher.payload);
      }

      // A group with no items launches nothing and leaves any existing job for its id running.
      if (!payloads.isEmpty()) {
         // The old job is removed and cancelled before the new one is stored, so each group id
         // maps to at most one job.
         dv6 previousJob = (dv6)this.getJobs().remove(group.getId());
         if (previousJob != null) {
            previousJob.cancel(null);
         }

         this.getJobs().put(group.getId(), xze.Z(this.getScope(), null, null, new MultiBodySuspendLambda(this, payloads, group, null, (byte)0), 3));
      }

   }

   default void applyItemUpdate(RequestGroup group, Dispatcher dispatcher, boolean enabled) {
      group.getClass();
      dispatcher.getClass();
      Action record = this.buildRecord(group, dispatcher, enabled);
      CoroutineHelper.awaitAction(record, this.getActionScope());
      this.notifyListeners(group, new ItemUpdateListener(enabled, dispatcher, (byte)1));
      xze.Z(this.getScope(), null, null, new CoroutineLambda(enabled, this, dispatcher, null), 3);
   }

   x53 getScope();

   LinkedHashMap getJobs();

   Action buildRecord(RequestGroup group, Dispatcher dispatcher, boolean enabled);

   AudioStore getStore();
}
