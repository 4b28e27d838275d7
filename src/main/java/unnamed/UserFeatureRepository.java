/*
 * Keeps per-user feature flags in the user_feature table through a DAO's database. observeFeature
 * returns a FlowMapper2 over a query flow for that table, keyed by the feature's name. saveFeature
 * writes an entity with the key's name and the enabled value inside a suspending database call.
 */
package unnamed;

import kotlin.Unit;

public final class UserFeatureRepository implements UserFeatureSource {
   public final SyncDao database;

   public UserFeatureRepository(SyncDao database) {
      this.database = database;
   }

   public final FlowMapper2 observeFeature(FeatureKey key) {
      String name = key.name;
      SyncDao dao = this.database;
      QueryFlow flow = RoomFlows.createFlow(dao.db, new String[]{"user_feature"}, new QueryBlock(name, null, (byte) 3));
      return new FlowMapper2(flow, (byte) 0);
   }

   public final Object saveFeature(FeatureKey key, boolean enabled, Continuation3 continuation) {
      UserFeatureEntity entity = new UserFeatureEntity(key.name, enabled);
      SyncDao dao = this.database;
      Object result = RoomCalls.performSuspending(continuation, dao.db, new DaoBlock((byte) 26, null, dao, entity), false, true);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The suspended marker is returned unchanged so the caller suspends; any other result is
      // replaced by Unit.
      if (result != suspended) {
         result = Unit.INSTANCE;
      }
      if (result == suspended) {
         return result;
      }
      return Unit.INSTANCE;
   }
}
