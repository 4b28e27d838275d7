/*
 * Opens an Android DataStore for the given name through a property delegate, with a default value
 * provider and migrations both bound to this instance. The resulting store is kept in a final
 * field, and the two helpers run coroutine tasks against this instance on the calling thread,
 * blocking until they finish.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class LocalDataStore {

  /**
   * Holds the single property reference that the DataStore delegate is looked up by.
   */
  public static final PropertyRef[] delegatedProperties;

  public final String name;

  public final ThreadLocal localState;

  public final DataStoreHandle store;

  static {
    PropertyRef[] properties = new PropertyRef[1];
    PropertyReferenceImpl reference = new PropertyReferenceImpl(LocalDataStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");

    PropertyRef property = reference;

    properties[0] = property;

    delegatedProperties = properties;
  }

  public LocalDataStore(final Context context, final String name) {
    this.name = name;
    ThreadLocal threadLocal = new ThreadLocal();
    this.localState = threadLocal;
    PropertyRef[] properties = LocalDataStore.delegatedProperties;
    // The handler and the migrations both receive this instance, so they are created after name
    // and localState are set.
    HandlerWrapper handler = new HandlerWrapper(new DefaultValueProvider(this), (byte) 6);

    MigrationsProvider migrations = new MigrationsProvider(
            this,
            (byte) 11
    );

    // The delegate is resolved once, against the given Context and the dataStore property
    // reference, during construction.
    DataStoreHandle dataStore = (DataStoreHandle) SharedFactories.dataStoreDelegate(name, handler, migrations).getValue(context, properties[0]);

    this.store = dataStore;
  }

  /**
   * Blocks the calling thread until the BlockingTask built from this store and block has
   * completed.
   */
  public final void runBlocking(Function1 block) {

    BlockingTask task = new BlockingTask((byte) 25, null, this, block);

    Job job = (Job) Coroutines.runBlocking(kotlin.coroutines.g.a, task);
  }

  /**
   * Runs a QueryTask for request and id synchronously and returns what the task produces; id is a
   * boxed Long passed through as given.
   */
  public final Object queryById(final Query request, Long id) {
    QueryTask block;

    block = new QueryTask(this, request, id, null, (byte) 21);

    Object result = Coroutines.runBlocking(kotlin.coroutines.g.a, block);

    return result;
  }


}
