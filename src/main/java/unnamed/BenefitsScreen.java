/*
 * Builds a benefits screen in Jetpack Compose from a list of BenefitItem. renderContent fills the
 * screen with a Box. Inside it, a column padded for the system bars stacks the visuals section, a
 * numbered step indicator, the text section and two buttons. renderProgress is overlaid on top
 * while loading. The one selectedIndex is passed to the visuals, the indicator and the texts, so
 * all three always show the same step. Each function follows the Compose restart protocol: build
 * dirty bits from the changed flags, run the body or skip to the group end, then register a lambda
 * that replays the call.
 */
package unnamed;

import com.miretra.books.R;

import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public abstract class BenefitsScreen {
   /**
    * Emits one layout node. Its children are a renderBenefitItem for each item, in list order,
    * followed by a tagged section labeled benefit_texts. The changed bits use slot 0 for modifier,
    * slot 1 for items and slot 2 for selectedIndex, whatever the Java parameter order.
    */
   public static final void renderBenefitTexts(int selectedIndex, int changed, Composer composer, Modifier modifier, List<BenefitItem> items) {
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(-324138663);
      int dirty;
      // If the caller left modifier's slot bits (6) clear, the modifier is compared here: 4 means
      // changed, 2 means unchanged.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         // Bit 64 from the caller selects an identity comparison (changedInstance) instead of an
         // equality one. The result is 32 for changed and 16 for unchanged.
         dirty |= ((changed & 64) == 0 ? composerImpl.changed(items) : composerImpl.changedInstance(items)) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.changed(selectedIndex) ? 256 : 128;
      }

      // 147 masks the force bit plus each slot's unchanged bit. The body may be skipped only when
      // all three slots read unchanged (146) and no force bit is set. For example, 2|16|128 can
      // skip, while 2|32|128 must run.
      if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         // Remembering the measure policy in this group's slot means it is stored once and handed
         // back on every later recomposition.
         Object remembered = composerImpl.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = MeasurePolicies.Default;
            composerImpl.updateRememberedValue(remembered);
         }

         MeasurePolicy measurePolicy = (MeasurePolicy)remembered;
         int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
         // startReusableNode, then createNode on first composition or useNode afterwards, then the
         // setters, and finally endNode. These calls must stay balanced, and every node in this
         // file repeats the pattern.
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(NodeFactories.Constructor);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy);
         NodeUpdater.set(composerImpl, localMap, NodeSetters.SetLocals);
         NodeUpdater.set(composerImpl, hashCode, NodeSetters.SetKeyHash);
         NodeUpdater.reconcile(composerImpl);
         NodeUpdater.set(composerImpl, materialized, NodeSetters.SetModifier);
         // The replace group wraps the variable-length loop, so a change in the number of items
         // replaces this group instead of shifting the slots that follow.
         composerImpl.startReplaceGroup(-2055671459);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            // Passes changed 64 and a null modifier. When its body runs, renderBenefitItem builds
            // its column from EmptyModifier instead.
            renderBenefitItem((Modifier)null, (BenefitItem)iterator.next(), composerImpl, 64);
         }

         composerImpl.endReplaceGroup();
         // dirty >> 6 & 14 moves selectedIndex's bits from slot 2 (128–512) down to slot 0 (2–8),
         // which is renderTaggedSection's first parameter. composableLambda under a fixed key
         // keeps the content lambda's identity across recompositions.
         TaggedSections.renderTaggedSection(selectedIndex, (Modifier)null, (Function0)null, "benefit_texts", (Function4) ComposableLambdas.composableLambda(1541934102, new BenefitsContent(items, (byte)2), composerImpl), composerImpl, dirty >> 6 & 14 | 27648, 6);
         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // Replays the call with the same arguments and changed | 1, so a restart forces the body
         // to run.
         scope.updateScope((c, f) -> { renderBenefitTexts(selectedIndex, RecomposeScopeImplKt.updateChangedFlags(changed | 1), c, modifier, items); return Unit.INSTANCE; });
      }

   }

   /**
    * Lays out a full-width column with padding 16. The column holds the item's title, with parts
    * highlighted in the accent color, and below it the description, resolved from a string
    * resource and padded by 12.
    */
   public static final void renderBenefitItem(Modifier modifier, BenefitItem item, Composer composer, int changed) {
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(1112675709);
      // Modifier's slot is forced to 6, so it is never compared, and item is always compared by
      // identity. Only item's bits (16 unchanged, 32 changed) and the force bit decide skipping.
      int dirty = changed | 6 | (composerImpl.changedInstance(item) ? 32 : 16);
      Modifier resultModifier;
      // 19 covers the force bit, item's unchanged bit and bit 2, which the forced 6 always sets.
      // So 18 means item unchanged and not forced.
      if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         Modifier base = EmptyModifier.INSTANCE;
         Modifier columnModifier = Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F, 0.0F, 2);
         MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.CenterHorizontally, composerImpl, 0);
         int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(NodeFactories.Constructor);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, columnPolicy, NodeSetters.SetMeasurePolicy);
         NodeUpdater.set(composerImpl, localMap, NodeSetters.SetLocals);
         NodeUpdater.set(composerImpl, hashCode, NodeSetters.SetKeyHash);
         NodeUpdater.reconcile(composerImpl);
         NodeUpdater.set(composerImpl, materialized, NodeSetters.SetModifier);
         Modifier titleModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
         ProvidableCompositionLocal typographyKey = ThemeLocals.LocalTypography;
         // Reading typography and colors through consume ties this group to those composition
         // locals, so a theme change recomposes it.
         TextStyle titleStyle = ((AppTypography)composerImpl.consume(typographyKey)).title;
         ProvidableCompositionLocal colorsKey = ThemeLocals.LocalColors;
         long titleColor = ((AppColors)composerImpl.consume(colorsKey)).text;
         // Title with parts highlighted in the accent color
         AnnotatedString title = BenefitTexts.highlighted(item.title, ((AppColors)composerImpl.consume(colorsKey)).accent, composerImpl, 0);
         // Once the body runs, resultModifier becomes the empty modifier. Only a skipped run keeps
         // the caller's modifier, and whichever was chosen is what the restart lambda replays.
         resultModifier = base;
         Texts.annotatedText(title, titleModifier, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, titleStyle, composerImpl, 48, 0, 262136);
         Modifier descriptionModifier = Paddings.padding(SizeModifiers.fillMaxWidth(resultModifier, 1.0F), 0.0F, 12.0F, 0.0F, 0.0F, 13);
         TextStyle bodyStyle = ((AppTypography)composerImpl.consume(typographyKey)).body;
         long descriptionColor = ((AppColors)composerImpl.consume(colorsKey)).text;
         Texts.text(StringResources.stringResource(composerImpl, item.description), descriptionModifier, descriptionColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 131064);
         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
         resultModifier = modifier;
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         final Modifier restartModifier = resultModifier;
         scope.updateScope((c, f) -> { renderBenefitItem(restartModifier, item, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
      }

   }

   /**
    * Emits no node of its own. It forwards modifier and selectedIndex straight into a tagged
    * section labeled benefit_visuals, whose content is BenefitsContent(items, 0).
    */
   public static final void renderBenefitVisuals(int selectedIndex, int changed, Composer composer, Modifier modifier, List<BenefitItem> items) {
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(687500109);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= ((changed & 64) == 0 ? composerImpl.changed(items) : composerImpl.changedInstance(items)) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.changed(selectedIndex) ? 256 : 128;
      }

      if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         // Besides selectedIndex moved down to slot 0, dirty << 3 & 112 moves modifier's bits from
         // slot 0 to slot 1, where renderTaggedSection takes its modifier.
         TaggedSections.renderTaggedSection(selectedIndex, modifier, (Function0)null, "benefit_visuals", (Function4) ComposableLambdas.composableLambda(-1740028537, new BenefitsContent(items, (byte)0), composerImpl), composerImpl, dirty >> 6 & 14 | 27648 | dirty << 3 & 112, 4);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope((c, f) -> { renderBenefitVisuals(selectedIndex, RecomposeScopeImplKt.updateChangedFlags(changed | 1), c, modifier, items); return Unit.INSTANCE; });
      }

   }

   /**
    * Takes slots in Java order: items 0, selectedIndex 1, loading 2, onContinue 3, onLogin 4.
    */
   public static final void renderContent(List<BenefitItem> items, int selectedIndex, boolean loading, Function0 onContinue, Function0 onLogin, Composer composer, int changed) {
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(-1036594371);
      // All five parameters are compared every time, and the caller's slot bits are not consulted.
      // The two callbacks are compared by identity.
      int dirty = changed | (composerImpl.changed(items) ? 4 : 2) | (composerImpl.changed(selectedIndex) ? 32 : 16) | (composerImpl.changed(loading) ? 256 : 128)
            | (composerImpl.changedInstance(onContinue) ? 2048 : 1024) | (composerImpl.changedInstance(onLogin) ? 16384 : 8192);
      // 9363 is the force bit plus each slot's unchanged bit (2, 16, 128, 1024 and 8192). Any
      // parameter that changed makes the body run.
      if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
         Modifier fillMaxSize = SizeModifiers.FillMaxSize;
         Modifier boxModifier = Backgrounds.background(fillMaxSize, composerImpl.consume(ThemeLocals.LocalColors).background, Shapes.Rectangle);
         MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false);
         int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerImpl, boxModifier);
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.getInserting();
         Function0<ComposeUiNode> constructor = NodeFactories.Constructor;
         if (inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         Function2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
         NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
         Function2 setLocals = NodeSetters.SetLocals;
         NodeUpdater.set(composerImpl, localMap, setLocals);
         Integer boxedHash = hashCode;
         Function2 setHash = NodeSetters.SetKeyHash;
         NodeUpdater.set(composerImpl, boxedHash, setHash);
         NodeUpdater.reconcile(composerImpl);
         Function2 setModifier = NodeSetters.SetModifier;
         NodeUpdater.set(composerImpl, materialized, setModifier);
         // The column sits inside the full-screen Box and is inset by the system bars, so the
         // buttons stay clear of them.
         Modifier columnModifier = Spacers.systemBarsPadding(fillMaxSize);
         MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.CenterHorizontally, composerImpl, 0);
         int columnHash = Long.hashCode(composerImpl.getCompoundKeyHash());
         CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
         NodeUpdater.set(composerImpl, columnLocalMap, setLocals);
         NodeUpdater.set(composerImpl, columnHash, setHash);
         NodeUpdater.reconcile(composerImpl);
         NodeUpdater.set(composerImpl, columnMaterialized, setModifier);
         Modifier base = EmptyModifier.INSTANCE;
         // Weight 1.0 lets the visuals take the column height left over after the indicator, texts
         // and buttons are measured. The 40 padding separates the visuals from the indicator.
         Modifier visualsModifier = Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0F).then(new WeightModifier(1.0F, true)), 0.0F, 0.0F, 0.0F, 40.0F, 7);
         // Shifting by 3 moves each flag one slot up, to match the children's layout (modifier 0,
         // items or count 1, selectedIndex 2). For example, items changed (4) becomes 32, and
         // selectedIndex unchanged (16) becomes 128.
         int shiftedDirty = dirty << 3;
         int indexFlags = shiftedDirty & 896;
         // 1008 keeps slots 1 and 2 and leaves slot 0 clear, so renderBenefitVisuals compares the
         // freshly built modifier itself.
         renderBenefitVisuals(selectedIndex, shiftedDirty & 1008, composerImpl, visualsModifier, items);
         // The modifier slot is marked 6 and count's slot is left 0, so count (items.size()) is
         // compared inside renderStepIndicator.
         renderStepIndicator(Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F, 0.0F, 16.0F, 8.0F, 2), items.size(), selectedIndex, composerImpl, indexFlags | 6);
         renderBenefitTexts(selectedIndex, shiftedDirty & 112 | 6 | indexFlags, composerImpl, Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 8.0F, 0.0F, 16.0F, 5), items);
         // dirty << 12 & 29360128 lifts onContinue's bits (1024–4096) into the 4194304–16777216
         // range. The onLogin call below shifts by 9 from its slot (8192–32768) to land in the
         // same mask.
         Buttons.primaryButton(Paddings.paddingAll(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F), false, null, StringResources.stringResource(composerImpl, R.string.cont), null, null, onContinue, composerImpl, dirty << 12 & 29360128 | 6, 118);
         Buttons.secondaryButton(Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F, 0.0F, 16.0F, 8.0F, 2), false, null,
               StringResources.stringResource(composerImpl, R.string.benefits_social_proof_first_login_button), null, null, onLogin, composerImpl,
               dirty << 9 & 29360128 | 6, 118);
         composerImpl.endNode();
         // The overlay is emitted after the column inside the Box, so it draws on top of the
         // content. Each branch has its own replace-group key, which keeps their slots apart when
         // loading toggles.
         if (loading) {
            composerImpl.startReplaceGroup(-1125659917);
            renderProgress(composerImpl, 0);
         } else {
            composerImpl.startReplaceGroup(-535703681);
         }

         composerImpl.endReplaceGroup();
         // Closes the Box; the column was already closed before the loading check.
         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope((c, f) -> { renderContent(items, selectedIndex, loading, onContinue, onLogin, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
      }

   }

   // Full-screen overlay with a progress spinner; its click handler does nothing
   public static final void renderProgress(Composer composer, int changed) {
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(992006846);
      // Having no parameters, the body runs when changed is nonzero or when the composer cannot
      // skip.
      if (composerImpl.shouldExecute(changed != 0, changed & 1)) {
         Modifier fillMaxSize = SizeModifiers.FillMaxSize;
         ProvidableCompositionLocal colorsKey = ThemeLocals.LocalColors;
         Modifier overlayModifier = Backgrounds.background(fillMaxSize, ((AppColors)composerImpl.consume(colorsKey)).secondaryBackground, Shapes.Rectangle);
         // The two remembered values occupy consecutive slots, so the interaction source must be
         // read before the click lambda on every pass.
         Object rememberedSource = composerImpl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (rememberedSource == empty) {
            rememberedSource = InteractionSourceKt.MutableInteractionSource();
            composerImpl.updateRememberedValue(rememberedSource);
         }

         MutableInteractionSource interactionSource = (MutableInteractionSource)rememberedSource;
         Object rememberedClick = composerImpl.rememberedValue();
         if (rememberedClick == empty) {
            // Remembering the lambda, like the interaction source, hands clickable the same
            // objects on every recomposition.
            rememberedClick = (Function0<Unit>) () -> Unit.INSTANCE;
            composerImpl.updateRememberedValue(rememberedClick);
         }

         Modifier clickableModifier = BenefitTexts.clickable(overlayModifier, interactionSource, (Function0)rememberedClick);
         MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.Center, false);
         int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerImpl, clickableModifier);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(NodeFactories.Constructor);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, boxPolicy, NodeSetters.SetMeasurePolicy);
         NodeUpdater.set(composerImpl, localMap, NodeSetters.SetLocals);
         NodeUpdater.set(composerImpl, hashCode, NodeSetters.SetKeyHash);
         NodeUpdater.reconcile(composerImpl);
         NodeUpdater.set(composerImpl, materialized, NodeSetters.SetModifier);
         // The box policy is centered, so the accent-colored spinner sits in the middle of the
         // overlay.
         ProgressIndicator2.circular(((AppColors)composerImpl.consume(colorsKey)).accent, composerImpl, 0);
         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope((c, f) -> { renderProgress(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
      }
   }

   /**
    * Draws count numbered circles in a row, spaced 8 apart and vertically centered. The step at
    * selectedIndex gets an accent background with onAccent text. Earlier steps get a neutral
    * background with secondaryText, and later ones a neutral background with text. Example: count
    * 3 and selectedIndex 1 give "1" neutral/secondaryText, "2" accent/onAccent and "3"
    * neutral/text. A selectedIndex of count or more marks every step as passed. A count of 0 or
    * less emits an empty row.
    */
   public static final void renderStepIndicator(Modifier modifier, int count, int selectedIndex, Composer composer, int changed) {
      Function2 setModifier = NodeSetters.SetModifier;
      Function2 setHash = NodeSetters.SetKeyHash;
      Function2 setLocals = NodeSetters.SetLocals;
      Function2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(-1631446028);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         // count is compared by equality. 32 means changed, 16 means unchanged.
         dirty |= composerImpl.changed(count) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.changed(selectedIndex) ? 256 : 128;
      }

      if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         Alignment.Vertical verticalAlignment = Alignments.CenterVertically;
         MeasurePolicy rowPolicy = RowPolicies.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte)25)), verticalAlignment, composerImpl, 54);
         int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.getInserting();
         Function0<ComposeUiNode> constructor = NodeFactories.Constructor;
         if (inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
         NodeUpdater.set(composerImpl, localMap, setLocals);
         NodeUpdater.set(composerImpl, hashCode, setHash);
         NodeUpdater.reconcile(composerImpl);
         NodeUpdater.set(composerImpl, materialized, setModifier);
         // The loop's length depends on count, so it runs inside its own replace group.
         composerImpl.startReplaceGroup(-1008405483);
         int step = 0;
         while (step < count) {
            boolean current = step == selectedIndex;
            boolean passed = step < selectedIndex;
            long background;
            if (current) {
               // Each branch has its own replace-group key, so a step that switches between
               // current and not current replaces the slot that reads the color instead of reusing
               // it.
               composerImpl.startReplaceGroup(1592840111);
               background = AppTheme.colors(composerImpl).accent;
            } else {
               composerImpl.startReplaceGroup(1592840982);
               background = AppTheme.colors(composerImpl).neutral;
            }

            composerImpl.endReplaceGroup();
            long textColor;
            if (current) {
               composerImpl.startReplaceGroup(1592843217);
               textColor = AppTheme.colors(composerImpl).onAccent;
               composerImpl.endReplaceGroup();
            } else if (passed) {
               composerImpl.startReplaceGroup(1592844410);
               textColor = AppTheme.colors(composerImpl).secondaryText;
               composerImpl.endReplaceGroup();
            } else {
               composerImpl.startReplaceGroup(1592845816);
               textColor = AppTheme.colors(composerImpl).text;
               composerImpl.endReplaceGroup();
            }

            // Each circle is a 20-size box clipped to a circle and filled with the chosen
            // background. The Center policy places the number in the middle.
            Modifier circleModifier = Backgrounds.background(Shapes.clip(SizeModifiers.size(EmptyModifier.INSTANCE, 20.0F), Shapes.CIRCLE), background, Shapes.Rectangle);
            MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.Center, false);
            int circleHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap circleLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier circleMaterialized = ModifierMaterializer.materialize(composerImpl, circleModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(constructor);
            } else {
               composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, circleLocalMap, setLocals);
            NodeUpdater.set(composerImpl, circleHash, setHash);
            NodeUpdater.reconcile(composerImpl);
            NodeUpdater.set(composerImpl, circleMaterialized, setModifier);
            // Incrementing before the label both advances the loop and turns index 0 into the
            // label "1".
            step++;
            // Steps are numbered from 1
            Texts.text(String.valueOf(step), null, textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composerImpl).caption, composerImpl, 0, 0, 131066);
            composerImpl.endNode();
         }

         composerImpl.endReplaceGroup();
         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope((c, f) -> { renderStepIndicator(modifier, count, selectedIndex, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
      }

   }
}
