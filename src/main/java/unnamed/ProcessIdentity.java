/*
 * Attaches details about the running process to maps, keyed by the process name. The process name,
 * session key and device key are each computed lazily on first use through SynchronizedLazy, while
 * the pid is read once at construction.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class ProcessIdentity {
  public final Context context;
  
  public final SynchronizedLazy processName;
  
  public final int processId;
  
  public final SynchronizedLazy sessionKey;
  
  public final SynchronizedLazy deviceKey;
  
  public boolean loggedOnce;
  
  public ProcessIdentity(Context context, SessionSource sessionSource) {
    // Null-checks both arguments before any field is assigned.
    context.getClass();
    sessionSource.getClass();
    this.context = context;
    this.processName = LazyFactory.lazy(new ProcessIdentityInit(this, (byte)0));
    this.processId = android.os.Process.myPid();
    this.sessionKey = LazyFactory.lazy(new ProviderLambda(sessionSource, (byte)11));
    this.deviceKey = LazyFactory.lazy(new ProcessIdentityInit(this, (byte)1));
  }
  
  public final String getProcessKey() {
    return (String)this.processName.getValue();
  }
  
  /**
   * A null map yields a new one-entry map. Otherwise the input is copied into a LinkedHashMap,
   * which keeps the caller's map unchanged and preserves its order; the process entry is added, or
   * replaces an existing entry under the same key. The pid used here comes from a fresh myPid
   * call.
   */
  public final Map withProcessInfo(Map values) {
    SynchronizedLazy synchronizedLazy = this.sessionKey;
    if (values != null) {
      Map<Object, Object> map = new LinkedHashMap(values);
      map.put(getProcessKey(), new ProcessData(android.os.Process.myPid(), (String)synchronizedLazy.getValue()));
      return MapUtilsKt.optimizeReadOnlyMap(map);
    } 
    String str = getProcessKey();
    ProcessData processData = new ProcessData(android.os.Process.myPid(), (String)synchronizedLazy.getValue());
    return MapCapacity.mapOf(new Pair(str, processData));
  }
}
