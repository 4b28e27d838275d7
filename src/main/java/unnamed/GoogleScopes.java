/*
 * Holds a ScopeHolder companion; loading the class also constructs profile and email Scope
 * objects.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleScopes {
   public static final ScopeHolder companion = new ScopeHolder((byte) 0);
   
   static {
      new Scope(1, "profile");
      new Scope(1, "email");
   }
}
