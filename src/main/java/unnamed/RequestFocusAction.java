/*
 * Operation whose execute looks up its first argument, a SortedEntry, in the composer scope and
 * records the result; DEFAULT is one shared instance.
 */
package unnamed;

public final class RequestFocusAction extends ContentNode {
   public static final RequestFocusAction DEFAULT = new RequestFocusAction(0, 1, 1);

   public RequestFocusAction(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void execute(ArgList argList, ApplyCallback applyCallback, ComposerScope composerScope, Anchor anchor, StorageReader storageReader) {
      SortedEntry entry = (SortedEntry)argList.get(0);
      composerScope.record(composerScope.lookup(entry));
   }
}
