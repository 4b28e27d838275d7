/*
 * A shared node built with 0, 0 and 3 whose finish step ignores its inputs and only calls
 * scope.complete().
 */
package unnamed;

public final class FinishingStep extends ContentNode {
   public static final FinishingStep instance = new FinishingStep(0, 0, 3);

   public FinishingStep(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void finish(ArgList args, ApplyCallback callback, ComposerScope scope, Anchor anchor, StorageReader reader) {
      scope.complete();
   }
}
