/*
 * Compose UI for a survey benefits page, written directly against the Composer with restart
 * groups, per-parameter change bitmasks and manual node emission. renderPageContent is the entry
 * point: a background box holds a column with the current item's animation, a numbered step
 * indicator, renderBenefitList (which composes renderBenefitItem for every item), a primary button
 * and a renderCard footer, and renderProgress is overlaid while loading. Each function opens a
 * restart group, records which parameters changed, then emits or skips, and finally gives its
 * scope a lambda holding the same arguments so it can recompose alone.
 */
package unnamed;

import app.rive.Fit;

import com.miretra.books.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class SurveyPageComposables {

	/**
	 * Shows the animation given by rive inside modifier, scaled with Fit.FitWidth.
	 */
	public static final void renderIcon(int rive, int changed, Composer composer, Modifier modifier) {
		ComposerImpl info = (ComposerImpl)composer;
		info.startRestartGroup(-1678657493);
		// Change state is packed per parameter: modifier in bits 1-3 (4 changed, 2 unchanged),
		// rive in bits 4-6 (0x20 or 0x10), and the caller's changed bits are ORed in.
		final int i2 = (info.changed(modifier)
				? 4
				: 2)
				| changed
				| (info.changed(rive)
				? 0x20
				: 0x10);
		// With both parameters unchanged and changed zero, i2 is 0x02 | 0x10 = 0x12, so (i2 &
		// 0x13) == 0x12 and the second argument is false, allowing a skip; any changed parameter
		// or bit 0 makes it true.
		if (info.shouldExecute(i2 & 0x1, (i2 & 0x13) != 0x12)) {
			RiveAnimationKt.RiveAnimation(
					modifier,
					rive,
					null,
					false,
					null,
					new Fit.FitWidth(null, 1, null),
					null,
					null,
					null,
					null,
					info,
					i2 & 0x7e | Fit.FitWidth.$stable << 21,
					0,
					8060);
		} else {
			info.skipToGroupEnd();
		}
		// endRestartGroup returns a scope only when this group can be recomposed on its own; the
		// stored RenderIconScope carries the same arguments, and every function below ends the
		// same way.
		RecomposeScopeImpl scope = info.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new RenderIconScope(modifier, rive, changed);
		}
	}

	/**
	 * Emits a layout node with one renderBenefitItem per list entry, then a crossfade over the
	 * benefit texts keyed by the index i.
	 */
	public static final void renderBenefitList(int i, int options, Composer composer, Modifier modifier, List list) {
		ComposerImpl info = (ComposerImpl)composer;
		info.startRestartGroup(-1233556049);
		int i2 = options;
		// A slot is computed only when the caller left it zero; renderPageContent passes 0x6 for
		// the modifier, so changed(modifier) is not called on that path.
		if ((options & 0x6) == 0) {
			i2 |= info.changed(modifier) ? 4 : 0x2;
		}
		if ((options & 0x30) == 0) {
			i2 |= ((options & 0x40) == 0 ? info.changed(list) : info.changedInstance(list)) ? 32 : 0x10;
		}
		if ((options & 0x180) == 0) {
			i2 |= info.changed(i) ? 0x100 : 0x80;
		}
		// 0x92 is 0x02 | 0x10 | 0x80, every slot unchanged; bit 0 is in the mask, so it also
		// forces a run.
		if (info.shouldExecute(i2 & 0x1, (i2 & 0x93) != 0x92)) {
			// On the first pass the slot holds ComposerCompanion.EMPTY, so
			// RememberedDefaults.EMPTY is stored once and read back as the measure policy
			// afterwards.
			Object key = info.rememberedValue();
			if (key == ComposerCompanion.EMPTY) {
				key = RememberedDefaults.EMPTY;
				info.updateRememberedValue(key);
			}
			MeasurePolicy measurePolicy = (MeasurePolicy) key;
			int hashCode = Long.hashCode(info.compoundKeyHash);
			CompositionLocalMap map = info.currentCompositionLocalScope();
			Modifier resolveModifier = SharedUtils.resolveModifier(info, modifier);
			// The node steps run in one fixed order on every pass (start, create or reuse,
			// factory, locals, hash, end, modifier), because the composer matches values to slots
			// by call order; the other functions repeat this order.
			info.startNode();
			if (info.inserting) {
				info.createNode(ComposeNodeFactories.CONSTRUCTOR);
			} else {
				info.useNode();
			}
			ComposeNodeEmitter.setValue(info, measurePolicy, SortOrder.SET_FACTORY);
			ComposeNodeEmitter.setValue((Composer) info, (Object) map, SortOrder.SET_LOCALS);
			ComposeNodeEmitter.setValue((Composer) info, (Object) hashCode, SortOrder.SET_HASH);
			ComposeNodeEmitter.endNode((Composer) info);
			ComposeNodeEmitter.setValue((Composer) info, (Object) resolveModifier, SortOrder.SET_MODIFIER);
			info.startReplaceableGroup(1703638693);

			// Every item is rendered whatever i is, each with a null modifier and options 0; an
			// entry that is not a BenefitItem throws ClassCastException.
			for (Object item : list) {
				renderBenefitItem(null, (BenefitItem)item, info, 0);
			}
			info.endBlock(false);
			// i2 >> 6 & 0xe moves i's state from bits 7-9 to bits 1-3, the crossfade's
			// first-argument slot.
			TextKtCrossfade.renderCrossfade(
					i,
					null,
					null,
					"benefit_texts",
					ComposableLambdas.rememberComposableLambda(-90834926, new BenefitTextsLambda(list, (byte)1), info),
					info,
					i2 >> 6 & 0xe | 0x6C00,
					6);
			info.endBlock(true);
		} else {
			info.skipToGroupEnd();
		}
		RecomposeScopeImpl scope = info.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new RenderBenefitListScope(modifier, list, i, options, (byte)0);
		}
	}

	/**
	 * Emits a full-width column padded by 24, holding the item's title string resource and its
	 * subtitle below it.
	 */
	public static final void renderBenefitItem(Modifier modifier, BenefitItem benefitItem, Composer composer, int options) {
		ComposerImpl info = (ComposerImpl)composer;
		info.startRestartGroup(471168658);
		// 6 is always ORed in, so the modifier slot never comes from a comparison; only
		// benefitItem is checked (32 changed, 16 unchanged).
		int i = options | 6 | (info.changed(benefitItem) ? 32 : 16);
		Modifier resultModifier;
		// With options 0 and benefitItem unchanged, i is 0x16 and i & 0x13 is 0x12, so the group
		// can skip.
		if (info.shouldExecute(i & 0x1, (i & 0x13) != 0x12)) {
			ModifierCompanion base = ModifierCompanion.INSTANCE;
			Modifier paddedModifier = Features.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(base, 1.0F), 24.0F, 0.0F, 2);
			final ColumnPolicy modifier2 = ColumnLayouts.measurePolicy(EventLogger.CENTER, DefaultValues.CONTENT_ALIGNMENT, info, 0);
			final int hashCode = Long.hashCode(info.compoundKeyHash);
			final CompositionLocalMap modifier3 = info.currentCompositionLocalScope();
			final Modifier resolveModifier = SharedUtils.resolveModifier(info, paddedModifier);
			info.startNode();
			if (info.inserting) {
				info.createNode(ComposeNodeFactories.CONSTRUCTOR);
			} else {
				info.useNode();
			}
			ComposeNodeEmitter.setValue((Composer)info, (Object)modifier2, SortOrder.SET_FACTORY);
			ComposeNodeEmitter.setValue((Composer)info, (Object)modifier3, SortOrder.SET_LOCALS);
			ComposeNodeEmitter.setValue((Composer)info, (Object) hashCode, SortOrder.SET_HASH);
			ComposeNodeEmitter.endNode((Composer)info);
			ComposeNodeEmitter.setValue((Composer)info, (Object)resolveModifier, SortOrder.SET_MODIFIER);
			Modifier modifier4 = SizeModifiers.fillMaxWidth(base, 1.0F);
			// The title uses titleStyle and the subtitle uses subtitleStyle with top padding 12;
			// both take textPrimary from the palette.
			TextStyle modifier5 = ((ThemeTypography)info.consume(ThemeLocals.TYPOGRAPHY)).titleStyle;
			long value = ((ColorPalette)info.consume(ThemeLocals.COLORS)).textPrimary;
			final String text = StringResources.stringResource(info, benefitItem.title);
			resultModifier = base;
			TextKt.Text(text, modifier4, value, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, modifier5, info, 48, 0, 131064);
			final Modifier modifier6 = SizeModifiers.fillMaxWidth(resultModifier, 1.0F);
			final Modifier modifier7 = Features.paddingDefault(modifier6, 0.0F, 12.0F, 0.0F, 0.0F, 13);
			final TextStyle modifier8 = ((ThemeTypography)info.consume(ThemeLocals.TYPOGRAPHY)).subtitleStyle;
			final long value2 = ((ColorPalette)info.consume(ThemeLocals.COLORS)).textPrimary;
			TextKt.Text(StringResources.stringResource(info, benefitItem.subtitle), modifier7, value2, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, modifier8, info, 48, 0, 131064);
			info.endBlock(true);
		} else {
			info.skipToGroupEnd();
			resultModifier = modifier;
		}
		RecomposeScopeImpl scope = info.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new ScreenContentLambda(resultModifier, benefitItem, options, (byte)10);
		}
	}

	/**
	 * Full-size box painted with the theme background, holding the main column and, while loading
	 * is true, a progress overlay drawn over it. list must hold a BenefitItem at index i, since
	 * list.get(i) supplies the icon.
	 */
	public static final void renderPageContent(final List list, final int i, final boolean loading, final Function0 onPrimaryClick, final Function0 onSecondaryClick, Composer composer, final int options) {
		ComposerImpl info = (ComposerImpl)composer;
		info.startRestartGroup(1438292562);
		// list is always compared; each other parameter is compared only when its slot in options
		// is zero.
		int i2 = options | (info.changed(list) ? 4 : 2);
		if ((options & 0x30) == 0) {
			i2 |= info.changed(i) ? 32 : 16;
		}
		if ((options & 0x180) == 0) {
			i2 |= info.changed(loading) ? 0x100 : 0x80;
		}
		if ((options & 0xC00) == 0) {
			i2 |= info.changedInstance(onPrimaryClick) ? 2048 : 1024;
		}
		if ((options & 0x6000) == 0) {
			i2 |= info.changedInstance(onSecondaryClick) ? 16384 : 8192;
		}
		// 0x2492 is 0x02 | 0x10 | 0x80 | 0x400 | 0x2000, every slot unchanged; any changed
		// parameter or bit 0 forces a run.
		if (info.shouldExecute(i2 & 0x1, (i2 & 0x2493) != 0x2492)) {
			FillModifier modifier = SizeModifiers.FILL_MAX;
			Modifier modifierObj = BackgroundKt.background(modifier, ((ColorPalette)info.consume(ThemeLocals.COLORS)).background, SerialKind.DEFAULT_SHAPE);
			final MeasurePolicy modifier2 = BoxLayouts.measurePolicy(DefaultValues.MEASURE_POLICY, false);
			final int hashCode = Long.hashCode(info.compoundKeyHash);
			final CompositionLocalMap modifier3 = info.currentCompositionLocalScope();
			final Modifier resolveModifier = SharedUtils.resolveModifier(info, modifierObj);
			info.startNode();
			boolean inserting = info.inserting;
			NodeConstructor constructor = ComposeNodeFactories.CONSTRUCTOR;
			if (inserting) {
				info.createNode(constructor);
			} else {
				info.useNode();
			}
			ComposeNodeEmitter.setValue((Composer)info, (Object)modifier2, SortOrder.SET_FACTORY);
			ComposeNodeEmitter.setValue((Composer)info, (Object)modifier3, SortOrder.SET_LOCALS);
			ComposeNodeEmitter.setValue((Composer)info, (Object) hashCode, SortOrder.SET_HASH);
			ComposeNodeEmitter.endNode((Composer)info);
			ComposeNodeEmitter.setValue((Composer)info, (Object)resolveModifier, SortOrder.SET_MODIFIER);
			Modifier modifier4 = ModifierExtensions.fillWithDefaults(modifier);
			final ColumnPolicy modifier5 = ColumnLayouts.measurePolicy(EventLogger.CENTER, DefaultValues.CONTENT_ALIGNMENT, info, 0);
			final int hashCode2 = Long.hashCode(info.compoundKeyHash);
			final CompositionLocalMap modifier6 = info.currentCompositionLocalScope();
			final Modifier resolveModifier2 = SharedUtils.resolveModifier(info, modifier4);
			info.startNode();
			if (info.inserting) {
				info.createNode(constructor);
			} else {
				info.useNode();
			}
			ComposeNodeEmitter.setValue((Composer)info, (Object)modifier5, SortOrder.SET_FACTORY);
			ComposeNodeEmitter.setValue((Composer)info, (Object)modifier6, SortOrder.SET_LOCALS);
			ComposeNodeHelpers.updateCompositeKeyHash(hashCode2, info, SortOrder.SET_HASH, info);
			ComposeNodeEmitter.setValue((Composer)info, (Object)resolveModifier2, SortOrder.SET_MODIFIER);
			ModifierCompanion base = ModifierCompanion.INSTANCE;
			final Modifier modifier7 = ColumnScopeModifiers.weight(SizeModifiers.fillMaxWidth(base, 1.0F), 1.0F);
			final Modifier modifier8 = Features.paddingDefault(modifier7, 0.0F, 0.0F, 0.0F, 8.0F, 7);
			// Weight 1 gives the icon whatever height the other children leave.
			renderIcon(((BenefitItem) list.get(i)).iconRes, 0, info, modifier8);
			final Modifier modifier9 = SizeModifiers.fillMaxWidth(base, 1.0F);
			final Modifier modifier10 = Features.paddingSymmetric(modifier9, 24.0F, 8.0F);
			final int size2 = list.size();
			// Shifting left by 3 renumbers slots by one parameter: i moves from bits 4-6 to bits
			// 7-9 (0x380), renderStepIndicator's page slot.
			final int i4 = i2 << 3;
			final int i5 = i4 & 0x380;
			// 0x6 fills the modifier slot, and the steps slot is left zero, so the callee compares
			// list.size() itself.
			renderStepIndicator(modifier10, size2, i, info, i5 | 0x6);
			final Modifier modifier11 = SizeModifiers.fillMaxWidth(base, 1.0F);
			final Modifier modifier12 = Features.paddingDefault(modifier11, 0.0F, 8.0F, 0.0F, 16.0F, 5);
			// The same shift gives renderBenefitList list's state in its 0x70 slot and i's state
			// in its 0x380 slot.
			renderBenefitList(i, i4 & 0x70 | 0x6 | i5, info, modifier12, list);
			final Modifier modifier13 = SizeModifiers.fillMaxWidth(base, 1.0F);
			final Modifier modifier14 = Features.paddingAll(modifier13, 16.0F);
			final String str = StringResources.stringResource(info, R.string.cont);
			// Shifting by 12 moves onPrimaryClick from bits 10-12 to bits 22-24 (0x1c00000), the
			// slot of the button's eighth argument, where the callback sits.
			final int i8 = i2 << 12;
			PrimaryButtons.primaryButton(modifier14, false, null, str, null, null, null, onPrimaryClick, info, i8 & 0x1c00000 | 0x6, 118);
			final Modifier modifier15 = Features.paddingDefault(new ItemModifier(DefaultValues.FOOTER_ALIGNMENT), 16.0F, 0.0F, 16.0F, 8.0F, 2);
			// Shifting right by 9 moves onSecondaryClick from bits 13-15 to bits 4-6, renderCard's
			// onClick slot.
			final int i9 = i2 >> 9;
			renderCard(modifier15, onSecondaryClick, info, 0x70 & i9);
			info.endBlock(true);
			// The overlay is emitted after the column is closed, so it is a later child of the
			// outer box; separate group keys keep the two branches apart when loading toggles.
			if (loading) {
				info.startReplaceableGroup(-206495236);
				renderProgress(info, 0);
			} else {
				info.startReplaceableGroup(-2106369642);
			}
			info.endBlock(false);
			info.endBlock(true);
		} else {
			info.skipToGroupEnd();
		}
		RecomposeScopeImpl scope = info.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new RenderPageContentScope(list, i, loading, onPrimaryClick, onSecondaryClick, options);
		}
	}

	/**
	 * Full-size box tinted with the palette's overlay color, centering a progress indicator in the
	 * accent color.
	 */
	public static final void renderProgress(Composer composer, int options) {
		ComposerImpl info = (ComposerImpl)composer;
		info.startRestartGroup(-1704308118);
		// There are no parameters to compare, so the second argument is just options != 0;
		// renderPageContent passes 0.
		if (info.shouldExecute(options & 0x1, options != 0)) {
			FillModifier modifier = SizeModifiers.FILL_MAX;
			final Modifier modifier2 = BackgroundKt.background(modifier, ((ColorPalette)info.consume(ThemeLocals.COLORS)).overlay, SerialKind.DEFAULT_SHAPE);
			final MeasurePolicy modifier3 = BoxLayouts.measurePolicy(DefaultValues.CENTER_ALIGNMENT, false);
			final int hashCode = Long.hashCode(info.compoundKeyHash);
			final CompositionLocalMap modifier4 = info.currentCompositionLocalScope();
			final Modifier resolveModifier = SharedUtils.resolveModifier(info, modifier2);
			info.startNode();
			if (info.inserting) {
				info.createNode(ComposeNodeFactories.CONSTRUCTOR);
			} else {
				info.useNode();
			}
			ComposeNodeEmitter.setValue((Composer)info, (Object)modifier3, SortOrder.SET_FACTORY);
			ComposeNodeEmitter.setValue((Composer)info, (Object)modifier4, SortOrder.SET_LOCALS);
			ComposeNodeEmitter.setValue((Composer)info, (Object) hashCode, SortOrder.SET_HASH);
			ComposeNodeEmitter.endNode((Composer)info);
			ComposeNodeEmitter.setValue((Composer)info, (Object)resolveModifier, SortOrder.SET_MODIFIER);
			ProgressIndicators.progressIndicator(null, ((ColorPalette)info.consume(ThemeLocals.COLORS)).accent, 0.0f, 0L, 0, 0.0f, info, 0, 61);
			info.endBlock(true);
		} else {
			info.skipToGroupEnd();
		}
		RecomposeScopeImpl scope = info.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new RenderProgressScope(options, (byte)19);
		}
	}

	/**
	 * Passes modifier and onClick through androidx.compose.foundation.b.c, pads the result, and
	 * lays out FlowLayouts content with EventLogger.DEFAULT as both arrangements.
	 */
	public static final void renderCard(Modifier modifier, Function0 onClick, Composer composer, int options) {
		ComposerImpl info = (ComposerImpl)composer;
		info.startRestartGroup(-2022862512);
		int i2 = options;
		if ((options & 0x6) == 0) {
			i2 |= info.changed(modifier) ? 4 : 0x2;
		}
		if ((options & 0x30) == 0) {
			i2 |= info.changedInstance(onClick) ? 32 : 0x10;
		}
		if (info.shouldExecute(i2 & 0x1, (i2 & 0x13) != 0x12)) {
			final Modifier modifier2 = androidx.compose.foundation.b.c(modifier, false, null, null, onClick, 15);
			final Modifier modifier3 = Features.paddingSymmetricDefault(modifier2, 0.0F, 8.0F, 1);
			final SharedHelper arrangement = EventLogger.DEFAULT;
			FlowLayouts.wrapLayoutContent(modifier3, arrangement, arrangement, null, 0, 0, ContentPadding.DEFAULT, info, 1573296, 56);
		} else {
			info.skipToGroupEnd();
		}
		RecomposeScopeImpl scope = info.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new RenderCardScope(modifier, onClick, options, (byte)2);
		}
	}

	/**
	 * Draws a row with one 20-size circle per step, each labeled with its 1-based number; page
	 * selects the active circle.
	 */
	public static final void renderStepIndicator(Modifier modifier, int steps, int page, Composer composer, int options) {
		ComposerImpl composerObj = (ComposerImpl)composer;
		composerObj.startRestartGroup(308227316);
		int i2 = options;
		if((options & 0x6) == 0) {
			i2 |= composerObj.changed(modifier) ? 4 : 0x2;
		}
		if((options & 0x30) == 0) {
			i2 |= composerObj.changed(steps) ? 32 : 0x10;
		}
		if((options & 0x180) == 0) {
			i2 |= composerObj.changed(page) ? 0x100 : 0x80;
		}
		// As in renderBenefitList, 0x92 is the unchanged pattern for modifier, steps and page.
		if(composerObj.shouldExecute(i2 & 0x1, (i2 & 0x93) != 0x92)) {
			ScreenPalette shape = DefaultValues.ROW_ALIGNMENT;
			ComposeNodeFactoryHolder shapeProvider = RowLayouts.measurePolicy(new ClipShapeParams(8.0F, true, new RoundedRect((byte) 25)), shape, composerObj, 54);
			int hashCode = Long.hashCode(composerObj.compoundKeyHash);
			CompositionLocalMap compositeLocals = composerObj.currentCompositionLocalScope();
			Modifier resolvedModifier = SharedUtils.resolveModifier(composerObj, modifier);
			composerObj.startNode();
			boolean inserting = composerObj.inserting;
			NodeConstructor constructor = ComposeNodeFactories.CONSTRUCTOR;
			if(inserting) {
				composerObj.createNode(constructor);
			}
			else {
				composerObj.useNode();
			}
			ComposeNodeEmitter.setValue(composerObj, shapeProvider, SortOrder.SET_FACTORY);
			ComposeNodeEmitter.setValue(composerObj, compositeLocals, SortOrder.SET_LOCALS);
			ComposeNodeEmitter.setValue(composerObj, hashCode, SortOrder.SET_HASH);
			ComposeNodeEmitter.endNode(composerObj);
			ComposeNodeEmitter.setValue(composerObj, resolvedModifier, SortOrder.SET_MODIFIER);
			composerObj.startReplaceableGroup(-714675507);
			// The row is empty when steps is 0 or negative; a page outside 0..steps-1 leaves no
			// circle active, and page >= steps colors every label as completed.
			for(int index = 0; index < steps; ++index) {
				// The active circle gets accent with onAccent text; the others get inactive, with
				// completed text before page and textPrimary after it. For page 1 of 3, the labels
				// are completed, onAccent and textPrimary.
				boolean active = index == page;
				boolean previous = index < page;
				long backgroundColor;
				if(active) {
					composerObj.startReplaceableGroup(-250951417);
					backgroundColor = SurveyTheme.colors(composerObj).accent;
				}
				else {
					composerObj.startReplaceableGroup(-250950546);
					backgroundColor = SurveyTheme.colors(composerObj).inactive;
				}
				composerObj.endBlock(false);

				long indicatorTextColor;
				if(active) {
					composerObj.startReplaceableGroup(-250948311);
					indicatorTextColor = SurveyTheme.colors(composerObj).onAccent;
					composerObj.endBlock(false);
				}
				else if(previous) {
					composerObj.startReplaceableGroup(-250947118);
					indicatorTextColor = SurveyTheme.colors(composerObj).completed;
					composerObj.endBlock(false);
				}
				else {
					composerObj.startReplaceableGroup(-250945712);
					indicatorTextColor = SurveyTheme.colors(composerObj).textPrimary;
					composerObj.endBlock(false);
				}
				Modifier sizedModifier = SizeModifiers.size(ModifierCompanion.INSTANCE, 20.0F);
				Modifier modifierObj = BackgroundKt.background(SerialKind.clip(sizedModifier, CornerShapes.FULLY_ROUNDED), backgroundColor, SerialKind.DEFAULT_SHAPE);
				MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(DefaultValues.CENTER_ALIGNMENT, false);
				int boxHashCode = Long.hashCode(composerObj.compoundKeyHash);
				CompositionLocalMap compositeLocals2 = composerObj.currentCompositionLocalScope();
				Modifier resolvedBoxModifier = SharedUtils.resolveModifier(composerObj, modifierObj);
				composerObj.startNode();
				if(composerObj.inserting) {
					composerObj.createNode(constructor);
				}
				else {
					composerObj.useNode();
				}
				ComposeNodeEmitter.setValue(composerObj, boxPolicy, SortOrder.SET_FACTORY);
				ComposeNodeEmitter.setValue(composerObj, compositeLocals2, SortOrder.SET_LOCALS);
				ComposeNodeEmitter.setValue(composerObj, boxHashCode, SortOrder.SET_HASH);
				ComposeNodeEmitter.endNode(composerObj);
				ComposeNodeEmitter.setValue(composerObj, resolvedBoxModifier, SortOrder.SET_MODIFIER);
				// steps are shown to the user starting from 1
				TextKt.Text(String.valueOf(index + 1), null, indicatorTextColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, SurveyTheme.typography(composerObj).labelStyle, composerObj, 0, 0, 0x1FFFA);
				composerObj.endBlock(true);
			}

			composerObj.endBlock(false);
			composerObj.endBlock(true);
		}
		else {
			composerObj.skipToGroupEnd();
		}

		RecomposeScopeImpl scope = composerObj.endRestartGroup();
		if(scope != null) {
			scope.updateBlock = new RenderStepIndicatorScope(modifier, steps, page, options, (byte)0);
		}
	}
}
