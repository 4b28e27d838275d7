/*
 * NamedCache subtype that passes its fragment and name straight up.
 */
package unnamed;

public final class NamedContentHolder extends NamedCache {
   public NamedContentHolder(BaseFragment fragment, String name) {
      super(fragment, name);
   }
}
