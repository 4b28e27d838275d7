/*
 * Reflective binding whose call() delegates to getReflected(), while computeReflected returns this
 * object. invoke calls call() on this and then throws null, so it never returns a value.
 */
package unnamed;

public abstract class ReflectionBinding extends ReflectionBase implements Reflective {
   public ReflectionBinding() {
      super(0);
   }

   @Override
   public final void call() {
      ((ReflectionBinding)this.getReflected()).call();
   }

   @Override
   public final ReflectionInfo computeReflected() {
      ClassRefs.factory.getClass();
      return this;
   }

   @Override
   public final Object invoke(Object argument) {
      ((ConcreteReflectionBinding)this).call();
      throw null;
   }

   public ReflectionBinding(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
