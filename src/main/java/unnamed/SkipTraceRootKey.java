/*
 * Trace root whose extras are its own sealed extras merged with the empty extras; one shared
 * instance with a random id and empty extras is built in the static block. extras() returns early
 * when either side is empty, and otherwise counts the bindings along each parent chain, copies
 * them into one map and fails on a repeated key.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class SkipTraceRootKey extends TraceRoot {
  public static final SkipTraceRootKey SKIP_TRACE_ROOT;

  public final TraceExtras bindingToExclude;

  static {
    // The id is a random UUID, and TraceRoot.formatId turns it into the version string.
    UUID uuid = UUID.randomUUID();
    SKIP_TRACE_ROOT =
        new SkipTraceRootKey("<skip trace>", uuid, TraceRoot.formatId(uuid), TraceExtrasBuilder.EMPTY, BindingStrategies.defaultStrategy());
  }

  public SkipTraceRootKey(
      String name,
      UUID key,
      String version,
      TraceExtras bindingToExclude,
      BindingStrategy bindingStrategy) {
    super(name, key, version, bindingStrategy);
    // The supplied extras must be sealed, as checked here.
    SharedHelpers2.checkState(bindingToExclude.sealed);
    this.bindingToExclude = bindingToExclude;
  }

  /** Merges the own extras with the empty extras, rejecting duplicate bindings. */
  @Override
  public final TraceExtras extras() {
    TraceExtras result = TraceExtrasBuilder.EMPTY;
    TraceExtras own = this.bindingToExclude;
    TraceExtras empty = TraceExtrasBuilder.EMPTY;
    // Empty own extras yield the empty result; because result starts empty, non-empty own extras
    // are returned as they are.
    if (own != empty) {
      if (result == empty) {
        result = own;
      } else {
        // A set collapses equal extras into one, which is then returned without merging.
        Set set = CollectionUtils.newSetOf(2, own, result);
        if (set.isEmpty()) {
          result = empty;
        } else if (set.size() == 1) {
          result = (TraceExtras) set.iterator().next();
        } else {
          // The first pass sizes the merged map by summing binding counts up each parent chain;
          // for example, 2 own bindings above a parent with 3 give 5.
          int total = 0;
          for (TraceExtras extras : (Set<TraceExtras>) set) {
            do {
              total += extras.bindings.size;
              extras = extras.parent;
            } while (extras != null);
          }
          if (total == 0) {
            result = TraceExtrasBuilder.EMPTY;
          } else {
            BindingMap merged = new BindingMap(total);
            for (TraceExtras extras : (Set<TraceExtras>) set) {
              do {
                BindingMap bindings = extras.bindings;
                for (int index = 0; index < bindings.size; index++) {
                  // put returns null only for a new key, so a repeated key fails the check and is
                  // named in the message.
                  boolean unique = merged.put((BindingKey) bindings.keyAt(index), bindings.valueAt(index)) == null;
                  SharedHelpers2.checkCondition(bindings.keyAt(index), "Duplicate bindings: %s", unique);
                }
                extras = extras.parent;
              } while (extras != null);
            }
            // The merged map becomes a new extras with no parent.
            result = new TraceExtrasBuilder(null, merged).build();
          }
        }
      }
    }
    return result;
  }
}
