/*
 * Compose content lambda that merges two bodies, chosen by variant. Variant 0 draws a clickable
 * bottom panel holding a full-width button whose label depends on reading status. Variant 1 draws
 * a mini player for the pair held in state: it animates the player's offset and bottom padding
 * against the navigation bar inset, and it draws nothing while the pair is null. Both bodies read
 * the changed bits to decide whether to run. They keep their lambdas in composer slots and rebuild
 * a lambda only when its inputs are reported changed or its slot holds the EMPTY sentinel.
 */
package unnamed;

import com.miretra.books.R;

import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class MiniPlayerOverlay implements ComposableContentFunction {
   // Selects which of the two merged composable bodies runs in invoke.
   public final byte variant;
   public final float padding;
   public final Object first;
   public final Object second;
   public final Object third;
   public final MutableState state;

   /**
    * Variant 1: first and second are callbacks and third is the player state.
    */
   public MiniPlayerOverlay(float padding, Function1 first, Function1 second, UiStatePlayer third, MutableState state) {
      this.variant = 1;
      this.padding = padding;
      this.first = first;
      this.second = second;
      this.third = third;
      this.state = state;
   }

   /**
    * Variant 0: first is the plan content, second the scope for actions and third the actions.
    */
   public MiniPlayerOverlay(float padding, MutableState state, PlanContent first, CoroutineScope2 second, PlanActions third) {
      this.variant = 0;
      this.padding = padding;
      this.state = state;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      byte variant = this.variant;
      float zero = 0.0F;
      // Starts at 1 and is cleared in variant 1 when padding is not positive.
      int shown = 1;
      Sentinel empty = ComposerConstants.EMPTY;
      MutableState state = this.state;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (variant) {
         case 0: {
            PlanContent content = (PlanContent)first;
            CoroutineScope2 actionScope = (CoroutineScope2)second;
            PlanActions actions = (PlanActions)third;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Example: changed 16 (bit 4 set, bit 0 clear) gives false, while 0 or 17 gives true;
            // bit 0 is passed separately as force.
            boolean shouldRun = (changed & 0x11) != 16;
            int force = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.O(force, shouldRun)) {
               ColorTokens base = ColorTokens.INSTANCE;
               // Full width, panel background from LocalHeadwayColors with corner values 24, 24,
               // 0, 0, and only the last padding value set to this.padding.
               Modifier modifier = ModifierFactory.padding(Dimens.background(SizeModifiers.fillMaxWidth(base, 1.0F), ((HeadwayColors)composerImpl.j(LocalHeadwayColors.local)).panelDefault,
                     CornerSets.cornersOrZero(24.0F, 24.0F, 0.0F, 0.0F, 12)), 0.0F, 0.0F, 0.0F, this.padding, 7);
               Object observer = composerImpl.L();
               // This lambda depends only on the final state field, so it is created only when its
               // slot is empty.
               if (observer == empty) {
                  observer = new StateClickLambda(state, (byte)4);
                  composerImpl.g0(observer);
               }

               Modifier observedModifier = ModifierFactory.paddingAll(Clickables.observe(modifier, (Function1)observer, composerImpl, 48), 16.0F);
               MeasurePolicy measurePolicy = ErrorPlaceholder.boxPolicy(Alignment.f, false);
               int hashCode = Long.hashCode(composerImpl.T);
               ValueContext locals = composerImpl.l();
               Modifier materialized = ListUtils.materialize(composerImpl, observedModifier);
               ComposerCache.companion.getClass();
               composerImpl.a0();
               // A layout node is set up here and then given, in this order, the box measure
               // policy, the composition locals, the key hash and the materialized modifier.
               if (composerImpl.S) {
                  composerImpl.k(NodeFactories.CONSTRUCTOR);
               } else {
                  composerImpl.j0();
               }

               CommonUtils3.set(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
               CommonUtils3.set(composerImpl, locals, NodeSetters.SET_COMPOSITION_LOCALS);
               CommonUtils3.set(composerImpl, hashCode, NodeSetters.SET_KEY_HASH);
               CommonUtils3.updateKeyHash(composerImpl);
               CommonUtils3.set(composerImpl, materialized, NodeSetters.SET_MODIFIER);
               Modifier buttonModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
               // IN_PROGRESS selects R.string.cont and every other status selects R.string.start.
               String text = StringResources.stringResource(composerImpl, content.state == ReadingStatus.IN_PROGRESS ? R.string.cont : R.string.start);
               // A non-short-circuit | is used so both checks always run on every composition.
               boolean clickChanged = composerImpl.h(actionScope) | composerImpl.f(actions);
               Object onClick = composerImpl.L();
               if (clickChanged || onClick == empty) {
                  onClick = new ActionLambda(actionScope, actions, (byte)9);
                  composerImpl.g0(onClick);
               }

               SharedHelpers.actionButton(buttonModifier, false, null, text, null, null, (Function0)onClick, composerImpl, 6, 118);
               composerImpl.p(true);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
         default: {
            Function1 onObserved = (Function1)first;
            Function1 onAction = (Function1)second;
            UiStatePlayer player = (UiStatePlayer)third;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 0x11) != 16;
            int force = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.O(force, shouldRun)) {
               Pair value = (Pair)state.getValue();
               // A null pair ends the body without drawing anything.
               if (value == null) {
                  return Unit.INSTANCE;
               }

               WeakHashMap cache = ResourceCache.cache;
               float navBarHeight = InsetsPadding.asPaddingValues(BindingExtensions.current(composerImpl).navigationBars, composerImpl).bottom();
               float padding = this.padding;
               // shown is cleared when Dp.a, comparing padding with 0, returns at most 0.
               if (Dp.a(padding, 0.0F) <= 0) {
                  shown = 0;
               }

               // Example: padding 56 and a nav bar of 24 give an offset of 80 and a nav bar
               // padding of 0; when hidden they are 0 and 24, each animated by a 300 ms tween.
               float targetOffset = shown != 0 ? padding + navBarHeight : 0.0F;
               BooleanState offset = Animations.animateDp(targetOffset, StateFlowFactory.tween(300, 0, null, 6), "miniPlayerOffset", composerImpl, 432, 8);
               float targetNavBarPadding = shown == 0 ? navBarHeight : zero;
               float navBarPadding = ((Dp)Animations.animateDp(targetNavBarPadding, StateFlowFactory.tween(300, 0, null, 6), "miniPlayerNavBarPadding", composerImpl, 432, 8)
                     .getValue()).a;
               Modifier modifier = ModifierFactory.padding(ColorTokens.INSTANCE, 0.0F, 0.0F, 0.0F, navBarPadding, 7);
               boolean offsetChanged = composerImpl.f(offset);
               Object offsetBlock = composerImpl.L();
               // The offset lambda is rebuilt whenever the animated offset state is reported
               // changed.
               if (offsetChanged || offsetBlock == empty) {
                  offsetBlock = new OffsetLambda(offset, (byte)2);
                  composerImpl.g0(offsetBlock);
               }

               Modifier playerModifier = ModifierFactory.paddingAll(Clickables.observe(UiHelpers2.offset(modifier, (Function1)offsetBlock), onObserved, composerImpl, 0), 8.0F);
               // The click lambda captures onAction and the current pair, so a change in either
               // rebuilds it.
               boolean clickChanged = composerImpl.f(onAction) | composerImpl.f(value);
               Object onClick = composerImpl.L();
               if (clickChanged || onClick == empty) {
                  onClick = new ActionLambda(onAction, value, (byte)10);
                  composerImpl.g0(onClick);
               }

               Function0 onClickAction = (Function0)onClick;
               boolean isPlaying = player.isPlaying;
               // The toggle also captures the player, so it is rebuilt when the player changes
               // too.
               boolean toggleChanged = composerImpl.f(onAction) | composerImpl.f(value) | composerImpl.h(player);
               Object onToggle = composerImpl.L();
               if (toggleChanged || onToggle == empty) {
                  onToggle = new DeferredActionTask((byte)12, value, player, onAction);
                  composerImpl.g0(onToggle);
               }

               MiscUtils.miniPlayer(playerModifier, value, onClickAction, isPlaying, (Function0)onToggle, composerImpl, 0, 0);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
