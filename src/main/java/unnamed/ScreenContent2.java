/*
 * Three composable lambdas share this class, and kind selects one. Kind 0 builds a clickable
 * modifier that calls onAction. Kind 1 draws a footer text and a button that calls onAction. Any
 * other kind measures a child, using onAction as the supplier of a minimum height. Every path that
 * opens a composer group closes it before returning.
 */
package unnamed;

import com.miretra.books.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenContent2 implements ComposableContentFunction {
   public final byte kind;
   public final Function0 onAction;

   public ScreenContent2(Function0 onAction, byte kind) {
      this.kind = kind;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      byte kind = this.kind;
      switch (kind) {
         case 0: {
            CoroutineContext2 modifier = (CoroutineContext2)o;
            Composer composer = (Composer)o1;
            ((Integer)o2).intValue();
            ComposerImpl composerImpl = (ComposerImpl)composer;
            composerImpl.startGroup(-756081143);
            ButtonInteraction interaction = (ButtonInteraction)composerImpl.consume(ComposeLocals.interactionSource);
            PlaybackController interactionSource;
            // Both branches open and close an inner group with their own key, so the group
            // structure stays balanced whichever branch runs; a ButtonInteraction passes no
            // interaction source.
            if (interaction instanceof ButtonInteraction) {
               composerImpl.startGroup(-1604682242);
               composerImpl.endGroup(false);
               interactionSource = null;
            } else {
               composerImpl.startGroup(-1604549624);
               Object remembered = composerImpl.rememberedValue();
               // The remembered slot is read once, and an EMPTY slot gets its value from
               // CanvasUtils.createRemembered.
               interactionSource = (PlaybackController)(remembered == ComposerConstants.EMPTY ? CanvasUtils.createRemembered(composerImpl) : remembered);
               composerImpl.endGroup(false);
            }

            CoroutineContext2 clickable = androidx.compose.foundation.b.a(ColorTokens.companion, interactionSource, interaction, true, null, this.onAction);
            composerImpl.endGroup(false);
            return clickable;
         }
         case 1: {
            VisibilityScope scope = (VisibilityScope)o;
            Composer composer = (Composer)o1;
            int flags = (Integer)o2;
            // Rendering is required unless bit 0 reads 0 and bit 4 reads 1. Flags 16 masks to 16
            // and allows skipping, while flags 17 or 0 mask to 17 or 0 and force the work.
            int shouldRender = (flags & 0x11) != 16 ? 1 : 0;
            int forceFlag = flags & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            // When the composer reports nothing to do, the whole group is skipped.
            if (composerImpl.changed(forceFlag, shouldRender != 0)) {
               ColorTokens companion = ColorTokens.companion;
               CoroutineContext2 padded = ComposeUtils.padding(companion, 4.0F);
               TextStyle textStyle = ((Typography)composerImpl.consume(ThemeLocals.typography)).bodyMedium;
               long textColor = ((AppColors)composerImpl.consume(ThemeLocals.colors)).onSurfaceDefault;
               TextComponent.render(StringResources.get(composerImpl, R.string.review_footer_internal_text), padded, textColor, null, 0L, 0L, null, null, 0L, 0,
                     false, 0, 0, null, textStyle, composerImpl, 48, 0, 131064);
               SharedHelpers.textButton(ComposeUtils.padding(companion, 4.0F), false, null, StringResources.get(composerImpl, R.string.review_footer_internal_button), null,
                     null, this.onAction, composerImpl, 6, 118);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            MeasureScope scope = (MeasureScope)o;
            MeasureSpanProvider measurable = (MeasureSpanProvider)o1;
            SizeConstraints constraints = (SizeConstraints)o2;
            // onAction must return a Dp here; its value is the minimum height.
            float minHeight = ((Dp)this.onAction.invoke()).value;
            long packed = constraints.value;
            // A NaN height, as judged by Dp.areEqual, counts as 0 pixels; otherwise it is rounded
            // to pixels, and either way it passes through ConstraintUtils.constrainHeight with the
            // packed constraints.
            int height = ConstraintUtils.constrainHeight(!Dp.areEqual(minHeight, Float.NaN) ? scope.roundToPx(minHeight) : 0, packed);
            MeasuredPlaceable placeable = measurable.measure(SizeConstraints.copy(constraints.value, 0, 0, height, 0, 11));
            // The layout takes the measured child's width and height, and PlacementAction places
            // that child.
            return MeasureScope.layout(scope, placeable.width, placeable.height, new PlacementAction(placeable, (byte)11));
         }
      }
   }
}
