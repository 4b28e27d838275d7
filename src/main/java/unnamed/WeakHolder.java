/*
 * Holds one mutable WeakReference field, which is null until it is assigned.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder {
  public WeakReference reference;
}
