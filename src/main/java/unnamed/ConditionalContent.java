/*
 * Compose-style content lambda that renders through ContentRenderer with the captured duration,
 * alignment and content. It skips its group when the composer reports nothing changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
   public final long duration;
   public final BlockStyle alignment;
   public final Function2 content;

   public ConditionalContent(long duration, BlockStyle alignment, Function2 content) {
      this.duration = duration;
      this.alignment = alignment;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      NodeComposer composer = (NodeComposer) composerArg;
      int changed = ((Number) changedArg).intValue();
      boolean shouldRun;
      // Skipping is possible only when the low two bits of changed are exactly 2. For example, 0
      // or 3 sets shouldRun.
      if ((changed & 3) != 2) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      NodeComposerImpl composerImpl = (NodeComposerImpl) composer;
      // shouldExecute decides from bit 0 of changed and shouldRun. When it refuses, skipToGroupEnd
      // is called and nothing is rendered.
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         ContentRenderer.render(this.duration, this.alignment, this.content, composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
