/*
 * Abstract base that adds nothing to ReflectedMember and passes all five constructor arguments
 * straight to its constructor.
 */
package unnamed;

public abstract class AbstractReflectedMember extends ReflectedMember {
   public AbstractReflectedMember(Object clientReceiver, Class scope, String name, String definedIn, int attrs) {
      super(clientReceiver, scope, name, definedIn, attrs);
   }
}
