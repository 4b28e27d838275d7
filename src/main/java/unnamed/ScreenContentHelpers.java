/*
 * Holds a theme holder built once at class load, and ScreenContent, which on its rendering path
 * builds an InvokerHolder from the action, a fresh ScreenState and the callback, and passes it to
 * the LocalHolder read from the composer. Whichever branch runs, it then hands the composer's
 * scope, when one exists, a SwitchLambda2 that holds the same arguments.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

public abstract class ScreenContentHelpers {
   public static final ThemeHolder localHolder;

   static {
      ModifierFactory.paddingValues(0.0F, 0.0F, 16.0F, 7);
      ModifierFactory.paddingValues(0.0F, 0.0F, 16.0F, 7);
      ModifierFactory.paddingValues(0.0F, 0.0F, 24.0F, 7);
      DefaultValueSupplier defaultValue = new DefaultValueSupplier((byte)0);
      localHolder = new ThemeHolder(defaultValue, (byte)0);
   }

   public static final void ScreenContent(Function0 action, Modifier modifier, ScreenState state, ActionCallback callback, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.Y(24925658);
      // Bits 0x1b0 are always set here, so the comparison with 1170 turns only on bits 0x1, 0x2
      // and 0x400 of changed.
      int flags = changed | 0x1b0;
      if (composerImpl.O(flags & 1, (flags & 0x493) != 1170)) {
         // The caller's state is replaced on this path.
         state = new ScreenState();
         LocalHolder holder = (LocalHolder)composerImpl.j(localHolder);
         InvokerHolder content = new InvokerHolder();
         content.action = action;
         content.state = state;
         content.callback = callback;
         holder.render(content, composerImpl, 0);
         // The replaced modifier is what the restart lambda below receives.
         modifier = ColorTokens.INSTANCE;
      } else {
         composerImpl.R();
      }

      Modifier finalModifier = modifier;
      ScreenState finalState = state;
      ScopeUpdateScope scope = composerImpl.r();
      if (scope != null) {
         // The restart is given the original changed value, not flags.
         scope.updateScope(new SwitchLambda2(action, finalModifier, finalState, callback, changed));
      }
   }
}
