/*
 * Defers a dependency lookup in a KoinScope, with the type byte selecting the class to resolve.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class KoinResolveLambda implements Function0 {
   public final byte type;
   public final KoinScope scope;

   public KoinResolveLambda(KoinScope scope, byte type) {
      this.type = type;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // Types 0 to 3 resolve EventRouter, EffectHandlerBase, BaseRecord and Cache. Any other
      // value, 4 included, resolves SessionRepository. Every call passes null for both extra
      // arguments.
      switch(this.type) {
      case 0:
         return this.scope.resolve(KotlinClasses.of(EventRouter.class), null, null);
      case 1:
         return this.scope.resolve(KotlinClasses.of(EffectHandlerBase.class), null, null);
      case 2:
         return this.scope.resolve(KotlinClasses.of(BaseRecord.class), null, null);
      case 3:
         return this.scope.resolve(KotlinClasses.of(Cache.class), null, null);
      default:
         return this.scope.resolve(KotlinClasses.of(SessionRepository.class), null, null);
      }
   }
}
