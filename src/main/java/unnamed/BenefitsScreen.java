package unnamed;

import com.miretra.books.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class BenefitsScreen {
   /**
    * Renders every item's texts plus a tagged section keyed by selectedIndex. changed packs flags
    * per parameter in the order modifier (2/4), items (16/32), selectedIndex (128/256); bit 0
    * forces execution.
    */
   public static final void renderBenefitTexts(int selectedIndex, int changed, Composer composer, Modifier modifier, List<BenefitItem> items) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-324138663);
      int dirty;
      // A zero slot means the caller doesn't know the modifier's state, so the composer compares
      // it. 4 marks it changed and 2 unchanged.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         // Bit 64 from the caller switches the list check from equality to identity.
         dirty |= ((changed & 64) == 0 ? composerImpl.changed(items) : composerImpl.changedInstance(items)) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.changed(selectedIndex) ? 256 : 128;
      }

      // 147 masks bit 0 plus the low bits of the three slots. 146 means all three are unchanged
      // and nothing is forced, so the previous output is reused. Example: 2|16|128 = 146 skips;
      // 2|32|128 masks to 130 and runs.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         // The default measure policy is stored once in the slot table, so recompositions reuse
         // the same instance.
         Object remembered = composerImpl.rememberedValue();
         if (remembered == ComposerKt.Empty) {
            remembered = MeasurePolicies.Default;
            composerImpl.updateRememberedValue(remembered);
         }

         MeasurePolicy measurePolicy = (MeasurePolicy)remembered;
         int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionContext localMap = composerImpl.currentCompositionLocalMap();
         Modifier materialized = NodeApplier.materialize(composerImpl, modifier);
         // The first composition creates the layout node. Later passes reuse the existing node and
         // only update its properties.
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactory.Constructor);
         } else {
            composerImpl.useNode();
         }

         // Node setup runs measure policy, locals, hash, reconcile, then modifier, and every
         // layout node in this file repeats that order.
         Updater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy);
         Updater.set(composerImpl, localMap, NodeSetters.SetLocals);
         Updater.set(composerImpl, hashCode, NodeSetters.SetHash);
         Updater.reconcileHash(composerImpl);
         Updater.set(composerImpl, materialized, NodeSetters.SetModifier);
         composerImpl.startReplaceGroup(-2055671459);
         // An empty list composes no item, but the tagged section is still composed.
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            renderBenefitItem((Modifier)null, (BenefitItem)iterator.next(), (Composer)composerImpl, 64);
         }

         composerImpl.end(false);
         // dirty >> 6 & 14 moves selectedIndex's flags from 128/256 down to the callee's first
         // slot (2/4), so 256 becomes 4. 27648 sets bits 10-11 and 13-14, the slots of the tag
         // literal and the content lambda. Mask 6 leaves the modifier and the Function0 at their
         // defaults.
         TaggedSections.renderTaggedSection(selectedIndex, (Modifier)null, (Function0)null, "benefit_texts", ComposableLambdaKt.composableLambda(1541934102, new BenefitsContent(items, (byte)2), composerImpl), (Composer)composerImpl, dirty >> 6 & 14 | 27648, 6);
         // This closes the node opened above, so the tagged section is a child of the same layout
         // as the item texts.
         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // A restart re-invokes this function with the original arguments and the caller's changed
         // flags, not the computed dirty bits.
         scope.updateBlock = new BenefitsUpdate(modifier, items, selectedIndex, changed, (byte)1);
      }

   }

   public static final void renderBenefitItem(Modifier modifier, BenefitItem item, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(1112675709);
      // 6 is always ORed in, so the modifier is never compared. Only the item, checked by
      // identity, and bit 0 decide execution.
      int dirty = changed | 6 | (composerImpl.changedInstance(item) ? 32 : 16);
      Modifier resultModifier;
      // 19 covers bit 0 plus the modifier and item low bits. With 6 forced in, 18 occurs only when
      // the item reads unchanged and bit 0 is clear.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         EmptyModifier base = EmptyModifier.INSTANCE;
         // 16 of horizontal padding on each side and none vertically.
         Modifier columnModifier = ModifierFactory.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F, 0.0F, 2);
         ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.Top, AlignmentValues.CenterHorizontally, composerImpl, 0);
         int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionContext localMap = composerImpl.currentCompositionLocalMap();
         Modifier materialized = NodeApplier.materialize(composerImpl, columnModifier);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactory.Constructor);
         } else {
            composerImpl.useNode();
         }

         Updater.set(composerImpl, columnPolicy, NodeSetters.SetMeasurePolicy);
         Updater.set(composerImpl, localMap, NodeSetters.SetLocals);
         Updater.set(composerImpl, hashCode, NodeSetters.SetHash);
         Updater.reconcileHash(composerImpl);
         Updater.set(composerImpl, materialized, NodeSetters.SetModifier);
         Modifier titleModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
         CompositionLocalKey typographyKey = ThemeLocals.LocalTypography;
         TextStyle titleStyle = ((TypographyTokens)composerImpl.consume(typographyKey)).title;
         CompositionLocalKey colorsKey = ThemeLocals.LocalColors;
         long titleColor = ((ColorScheme2)composerImpl.consume(colorsKey)).text;
         // Title with parts highlighted in the accent color
         StyledString title = StyledText.highlighted(item.title, ((ColorScheme2)composerImpl.consume(colorsKey)).accent, composerImpl);
         resultModifier = base;
         TextComponent.styledText(title, titleModifier, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, titleStyle, composerImpl, 48, 0, 262136);
         // Only the top padding of 12 applies, which spaces the description below the title.
         Modifier descriptionModifier = ModifierFactory.paddingEach(SizeModifiers.fillMaxWidth(resultModifier, 1.0F), 0.0F, 12.0F, 0.0F, 0.0F, 13);
         TextStyle bodyStyle = ((TypographyTokens)composerImpl.consume(typographyKey)).body;
         long descriptionColor = ((ColorScheme2)composerImpl.consume(colorsKey)).text;
         // item.description is a string resource id, resolved here to text.
         TextComponent.text(ResourceText.stringResource(composerImpl, item.description), descriptionModifier, descriptionColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 131064);
         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
         resultModifier = modifier;
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ContentLambda5(resultModifier, item, changed, (byte)9);
      }

   }

   public static final void renderBenefitVisuals(int selectedIndex, int changed, Composer composer, Modifier modifier, List<BenefitItem> items) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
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

      if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         // dirty << 3 & 112 lifts the modifier's flags from 2/4 into the callee's second slot
         // (16/32). Mask 4 defaults only the Function0, because a modifier is passed here.
         TaggedSections.renderTaggedSection(selectedIndex, modifier, (Function0)null, "benefit_visuals", ComposableLambdaKt.composableLambda(-1740028537, new BenefitsContent(items, (byte)0), composerImpl), (Composer)composerImpl, dirty >> 6 & 14 | 27648 | dirty << 3 & 112, 4);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new BenefitsUpdate(modifier, items, selectedIndex, changed, (byte)2);
      }

   }

   /**
    * Slots are items 2/4, selectedIndex 16/32, loading 128/256, onContinue 1024/2048 and onLogin
    * 8192/16384.
    */
   public static final void renderContent(List<BenefitItem> items, int selectedIndex, boolean loading, Function0 onContinue, Function0 onLogin, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-1036594371);
      int dirty = changed | (composerImpl.changed(items) ? 4 : 2) | (composerImpl.changed(selectedIndex) ? 32 : 16) | (composerImpl.changed(loading) ? 256 : 128)
            | (composerImpl.changedInstance(onContinue) ? 2048 : 1024) | (composerImpl.changedInstance(onLogin) ? 16384 : 8192);
      // 9363 is bit 0 plus the low bit of each of the five slots. 9362 means everything is
      // unchanged and nothing is forced.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
         FractionElement fillMaxSize = SizeModifiers.FillMaxSize;
         Modifier boxModifier = Backgrounds.background(fillMaxSize, ((ColorScheme2)composerImpl.consume(ThemeLocals.LocalColors)).background, Shapes.Rectangle);
         MeasurePolicy boxPolicy = BoxLayout.measurePolicy(AlignmentValues.TopStart, false);
         int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionContext localMap = composerImpl.currentCompositionLocalMap();
         Modifier materialized = NodeApplier.materialize(composerImpl, boxModifier);
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.inserting;
         NodeConstructor constructor = NodeFactory.Constructor;
         if (inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
         Updater.set(composerImpl, boxPolicy, setMeasurePolicy);
         NodeSetter setLocals = NodeSetters.SetLocals;
         Updater.set(composerImpl, localMap, setLocals);
         Integer boxedHash = hashCode;
         NodeSetter setHash = NodeSetters.SetHash;
         Updater.set(composerImpl, boxedHash, setHash);
         Updater.reconcileHash(composerImpl);
         NodeSetter setModifier = NodeSetters.SetModifier;
         Updater.set(composerImpl, materialized, setModifier);
         // The inset padding keeps the content clear of the system bars while the background still
         // fills the whole screen.
         Modifier columnModifier = InsetsModifiers.systemBarsPadding(fillMaxSize);
         ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.Top, AlignmentValues.CenterHorizontally, composerImpl, 0);
         int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionContext columnLocalMap = composerImpl.currentCompositionLocalMap();
         Modifier columnMaterialized = NodeApplier.materialize(composerImpl, columnModifier);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         Updater.set(composerImpl, columnPolicy, setMeasurePolicy);
         Updater.set(composerImpl, columnLocalMap, setLocals);
         ComposeHelpers.setHash(columnHash, composerImpl, setHash, composerImpl);
         Updater.set(composerImpl, columnMaterialized, setModifier);
         EmptyModifier base = EmptyModifier.INSTANCE;
         // Weight 1 with fill true gives the visuals all height the other rows leave. The 40 of
         // bottom padding separates it from the indicator.
         Modifier visualsModifier = ModifierFactory.paddingEach(SizeModifiers.fillMaxWidth(base, 1.0F).then(new WeightElement(1.0F, true)), 0.0F, 0.0F, 0.0F, 40.0F, 7);
         // Shifting by 3 moves items into slot 2 and selectedIndex into slot 3, matching children
         // whose modifier comes first. Example: selectedIndex changed (32) becomes 256.
         int shiftedDirty = dirty << 3;
         // 896 keeps bits 7-9, which is selectedIndex's slot after the shift.
         int indexFlags = shiftedDirty & 896;
         // 1008 keeps bits 4-9, the shifted items and selectedIndex slots. The modifier slot stays
         // zero, so the child compares the freshly built modifier.
         renderBenefitVisuals(selectedIndex, shiftedDirty & 1008, composerImpl, visualsModifier, items);
         // 6 fills the modifier slot, so the callee skips comparing it and treats it as unchanged.
         // The texts below get the same treatment. count carries no flags and is compared by the
         // callee.
         renderStepIndicator(ModifierFactory.paddingEach(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F, 0.0F, 16.0F, 8.0F, 2), items.size(), selectedIndex, composerImpl, indexFlags | 6);
         renderBenefitTexts(selectedIndex, shiftedDirty & 112 | 6 | indexFlags, composerImpl, ModifierFactory.paddingEach(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 8.0F, 0.0F, 16.0F, 5), items);
         // dirty << 12 & 29360128 lifts onContinue's flags from bits 10-12 to bits 22-24 of the
         // callee, so 2048 becomes 8388608.
         SharedHelpers.renderCheckboxRow(ModifierFactory.paddingAll(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F), false, null, ResourceText.stringResource(composerImpl, R.string.cont), null, null, onContinue, composerImpl, dirty << 12 & 29360128 | 6, 118);
         // << 9 forwards onLogin's flags from bits 13-15 to the same bits 22-24.
         SharedHelpers.renderSwitchRow(ModifierFactory.paddingEach(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F, 0.0F, 16.0F, 8.0F, 2), false, null,
               ResourceText.stringResource(composerImpl, R.string.benefits_social_proof_first_login_button), null, null, onLogin, composerImpl,
               dirty << 9 & 29360128 | 6, 118);
         // This ends the column. The overlay below is a later sibling in the box, so it draws
         // above the column.
         composerImpl.end(true);
         // Each branch has its own group key, so toggling loading doesn't mix the overlay's slots
         // with the empty branch.
         if (loading) {
            composerImpl.startReplaceGroup(-1125659917);
            renderProgress((Composer)composerImpl, 0);
         } else {
            composerImpl.startReplaceGroup(-535703681);
         }

         composerImpl.end(false);
         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new Callback2(items, selectedIndex, loading, onContinue, onLogin, changed);
      }

   }

   // Full-screen overlay with a progress spinner; its click handler does nothing
   public static final void renderProgress(Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(992006846);
      // There are no parameters, so any nonzero changed runs the body; only 0 allows skipping.
      if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
         FractionElement fillMaxSize = SizeModifiers.FillMaxSize;
         CompositionLocalKey colorsKey = ThemeLocals.LocalColors;
         Modifier overlayModifier = Backgrounds.background(fillMaxSize, ((ColorScheme2)composerImpl.consume(colorsKey)).overlay, Shapes.Rectangle);
         Object rememberedSource = composerImpl.rememberedValue();
         EmptyMarker empty = ComposerKt.Empty;
         InteractionSource interactionSource = (InteractionSource)(rememberedSource == empty ? ComposeHelpers.rememberInteractionSource(composerImpl) : rememberedSource);
         // The no-op click lambda is remembered, so the clickable receives the same instance on
         // every recomposition.
         Object rememberedClick = composerImpl.rememberedValue();
         if (rememberedClick == empty) {
            rememberedClick = new DefaultValueSupplier((byte)15);
            composerImpl.updateRememberedValue(rememberedClick);
         }

         // A full-screen clickable drawn on top takes the touches, so the buttons beneath can't be
         // pressed while loading.
         Modifier clickableModifier = androidx.compose.foundation.b.b(overlayModifier, interactionSource, null, false, null, (Function0)rememberedClick, 28);
         MeasurePolicy boxPolicy = BoxLayout.measurePolicy(AlignmentValues.Center, false);
         int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionContext localMap = composerImpl.currentCompositionLocalMap();
         Modifier materialized = NodeApplier.materialize(composerImpl, clickableModifier);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactory.Constructor);
         } else {
            composerImpl.useNode();
         }

         Updater.set(composerImpl, boxPolicy, NodeSetters.SetMeasurePolicy);
         Updater.set(composerImpl, localMap, NodeSetters.SetLocals);
         Updater.set(composerImpl, hashCode, NodeSetters.SetHash);
         Updater.reconcileHash(composerImpl);
         Updater.set(composerImpl, materialized, NodeSetters.SetModifier);
         ProgressIndicator2.circular(null, ((ColorScheme2)composerImpl.consume(colorsKey)).accent, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 61);
         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ProgressUpdate(changed, (byte)21);
      }
   }

   /**
    * Draws a row of numbered 20-wide circles spaced 8 apart. count <= 0 draws nothing. A
    * selectedIndex outside 0..count-1 marks no circle as current.
    */
   public static final void renderStepIndicator(Modifier modifier, int count, int selectedIndex, Composer composer, int changed) {
      NodeSetter setModifier = NodeSetters.SetModifier;
      NodeSetter setHash = NodeSetters.SetHash;
      NodeSetter setLocals = NodeSetters.SetLocals;
      NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-1631446028);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.changed(count) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.changed(selectedIndex) ? 256 : 128;
      }

      if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         VerticalAlignment verticalAlignment = AlignmentValues.CenterVertically;
         RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentFunction((byte)25)), verticalAlignment, composerImpl, 54);
         int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionContext localMap = composerImpl.currentCompositionLocalMap();
         Modifier materialized = NodeApplier.materialize(composerImpl, modifier);
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.inserting;
         NodeConstructor constructor = NodeFactory.Constructor;
         if (inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         Updater.set(composerImpl, rowPolicy, setMeasurePolicy);
         Updater.set(composerImpl, localMap, setLocals);
         Updater.set(composerImpl, hashCode, setHash);
         Updater.reconcileHash(composerImpl);
         Updater.set(composerImpl, materialized, setModifier);
         composerImpl.startReplaceGroup(-1008405483);
         int step = 0;
         // Circles before selectedIndex count as passed, the one at it as current, and the rest as
         // upcoming. If selectedIndex >= count, all of them are passed.
         while (step < count) {
            boolean current = step == selectedIndex;
            boolean passed = step < selectedIndex;
            long background;
            // Each colour branch has its own group key, so changing state never reuses the other
            // branch's slots.
            if (current) {
               composerImpl.startReplaceGroup(1592840111);
               background = Theme.colors(composerImpl).accent;
            } else {
               composerImpl.startReplaceGroup(1592840982);
               background = Theme.colors(composerImpl).inactive;
            }

            composerImpl.end(false);
            long textColor;
            if (current) {
               composerImpl.startReplaceGroup(1592843217);
               textColor = Theme.colors(composerImpl).onAccent;
               composerImpl.end(false);
            } else if (passed) {
               composerImpl.startReplaceGroup(1592844410);
               textColor = Theme.colors(composerImpl).textSecondary;
               composerImpl.end(false);
            } else {
               composerImpl.startReplaceGroup(1592845816);
               textColor = Theme.colors(composerImpl).text;
               composerImpl.end(false);
            }

            // Clipping to a circle before the background is what makes the fill round.
            Modifier circleModifier = Backgrounds.background(ClipModifiers.clip(SizeModifiers.size(EmptyModifier.INSTANCE, 20.0F), RoundShapes.Circle), background, Shapes.Rectangle);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(AlignmentValues.Center, false);
            int circleHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext circleLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier circleMaterialized = NodeApplier.materialize(composerImpl, circleModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(constructor);
            } else {
               composerImpl.useNode();
            }

            Updater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Updater.set(composerImpl, circleLocalMap, setLocals);
            Updater.set(composerImpl, circleHash, setHash);
            Updater.reconcileHash(composerImpl);
            Updater.set(composerImpl, circleMaterialized, setModifier);
            // Incrementing before the label turns the 0-based index into the number shown; moving
            // it after the text would show 0 first.
            step++;
            // Steps are numbered from 1
            TextComponent.text(String.valueOf(step), null, textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, Theme.typography(composerImpl).caption, composerImpl, 0, 0, 131066);
            composerImpl.end(true);
         }

         composerImpl.end(false);
         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new StepIndicatorUpdate(modifier, count, selectedIndex, changed, (byte)1);
      }

   }
}
