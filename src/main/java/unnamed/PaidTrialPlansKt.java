/*
 * Compose UI for picking one of two subscription offers. PlanChoiceRow lays out a column with a
 * row of two equally weighted cards, TrialPlanCard for price1 and PlanCard for price2, and below
 * them a caption priced per month from the selected offer's recurring phase. Both cards hand their
 * title and body to PlanInfoText. Each composable folds argument changes into a $changed mask,
 * skips its body when every slot reports unchanged, emits layout nodes, and registers a restart
 * lambda with the same arguments. The selected card is whichever offer equals currentPrice, and
 * clicks reach onClick through remembered PlanClickAction objects.
 */
package unnamed;

import com.miretra.books.R;

import java.time.Period;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaidTrialPlansKt {
    static {
        // Runs once when the class loads and builds the phase lists for a 3-day offer at 2.99 and
        // a 1-month offer at 9.99.
        buildPreviewPhases(2.99f, Period.ofDays(3));
        buildPreviewPhases(9.99f, Period.ofMonths(1));
    }

    /**
     * Draws a column of a title (str) above a body (str2), both in textPrimary. It uses 8 spacing,
     * full width, 84 passed to heightIn and 16 padding, all applied on top of the caller's
     * listState modifier. The callers in PlanCard and TrialPlanCard pass 0 for i, so for them the
     * change bits come only from the checks below.
     */
    public static final void PlanInfoText(String str, String str2, ListState listState, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1527249085);
        // Each argument has a 3-bit slot after bit 0: str uses 4/2, str2 uses 32/16 and listState
        // uses 256/128, where the higher value means changed. With none changed the slots give 2 |
        // 16 | 128 = 146.
        int $changed = i | (composerImpl.changed(str) ? 4 : 2) | (composerImpl.changed(str2) ? 32 : 16) | (composerImpl.changed(listState) ? 256 : 128);
        // The body runs unless ($changed & 147) equals 146, which means no argument changed and
        // bit 0 is clear; otherwise skipToGroupEnd keeps the last output.
        if (composerImpl.shouldExecute($changed & 1, ($changed & 147) != 146)) {
            ListState contentModifier = FlowLauncher.paddingAll(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(listState, 1.0f), 84.0f, 0.0f, 2), 16.0f);
            Alignment alignment = Alignments.columnAlignment;
            BoxMeasurePolicy boxMeasurePolicyA = BoxFactory.columnPolicy(new ColumnPadding(8.0f, true, new FeatureInitializer((byte) 25)), alignment, composerImpl, 54);
            int iHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef compositionContextRefL = composerImpl.currentLocalMap();
            ListState listStateComposeModifier = MiscUtils.composeModifier(composerImpl, contentModifier);
            ComposeNodes.companion.getClass();
            // Creates a layout node on first composition (inserting) or reuses the current one.
            // The setters then feed it the measure policy, composition locals, key hash and
            // modifier, and end(true) below closes it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactories.nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            FlowMapper.set(composerImpl, boxMeasurePolicyA, NodeUpdaters.setMeasurePolicy);
            FlowMapper.set(composerImpl, compositionContextRefL, NodeUpdaters.setLocalMap);
            FlowMapper.set(composerImpl, iHashCode, NodeUpdaters.setKeyHash);
            FlowMapper.finishKeyHash(composerImpl);
            FlowMapper.set(composerImpl, listStateComposeModifier, NodeUpdaters.setModifier);
            StyleLocal typographyLocal = SwitchStyles.typographyLocal;
            TypeStyle titleStyle = ((MaterialStyles) composerImpl.consume(typographyLocal)).titleStyle;
            StyleLocal colorsLocal = SwitchStyles.colorsLocal;
            // $changed & 14 hands str's change bits to text as its own first-argument slot.
            TextComponents.text(str, null, ((TextStyles) composerImpl.consume(colorsLocal)).textPrimary, null, 0L, 0L, null, new TextOverflowSpec(3), 0L, 2, false, 1, 0, null, titleStyle, composerImpl, $changed & 14, 24960, 109562);
            TypeStyle bodyStyle = ((MaterialStyles) composerImpl.consume(typographyLocal)).bodyStyle;
            // ($changed >> 3) & 14 moves str2's slot down: a changed str2 sets 32, which shifts to
            // 4.
            TextComponents.text(str2, null, ((TextStyles) composerImpl.consume(colorsLocal)).textPrimary, null, 0L, 0L, null, new TextOverflowSpec(3), 0L, 2, false, 1, 0, null, bodyStyle, composerImpl, ($changed >> 3) & 14, 24960, 109562);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that replays this call with the same four arguments.
        ScreenUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambdaWrapper((byte) 25, i, str, str2, listState);
        }
    }

    /**
     * price1 is shown as the trial card and price2 as the plain card; currentPrice decides only
     * the highlight and the caption. Bit 16 of i2 means the caller left the modifier at its
     * default.
     */
    public static final void PlanChoiceRow(SubscriptionOfferDetails price1, SubscriptionOfferDetails price2, SubscriptionOfferDetails currentPrice, Function1 onClick, ListState listState, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(price1, "price1");
        Intrinsics.checkNotNullParameter(price2, "price2");
        Intrinsics.checkNotNullParameter(currentPrice, "currentPrice");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1481726478);
        // Slots: price1 4/2, price2 32/16, currentPrice 256/128 and onClick 2048/1024, with the
        // modifier's 16384/8192 added below.
        int $changed = (composerImpl.changedInstance(price1) ? 4 : 2) | i | (composerImpl.changedInstance(price2) ? 32 : 16) | (composerImpl.changedInstance(currentPrice) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        int modifierDefault = i2 & 16;
        ListState modifier;
        // A defaulted modifier gets both slot bits (24576) and is swapped for EmptyListState
        // inside the body. If the caller already filled the slot, its bits stay as given;
        // otherwise listState is compared.
        if (modifierDefault != 0) {
            $changed |= 24576;
            modifier = listState;
        } else if ((i & 24576) == 0) {
            modifier = listState;
            $changed |= composerImpl.changed(listState) ? 16384 : 8192;
        } else {
            modifier = listState;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, meaning all five slots are unchanged; any changed
        // argument or a set bit 0 makes the masked value differ, and the body runs.
        if (composerImpl.shouldExecute($changed & 1, ($changed & 9363) != 9362)) {
            EmptyListState emptyModifier = EmptyListState.instance;
            if (modifierDefault != 0) {
                modifier = emptyModifier;
            }
            ListState listStateC = SizeModifiers.fillMaxWidth(modifier, 1.0f);
            Alignment alignment = Alignments.columnAlignment;
            BoxMeasurePolicy boxMeasurePolicyA = BoxFactory.columnPolicy(Arrangements.verticalDefault, alignment, composerImpl, 48);
            int iHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef compositionContextRefL = composerImpl.currentLocalMap();
            ListState listStateComposeModifier = MiscUtils.composeModifier(composerImpl, listStateC);
            ComposeNodes.companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            LayoutNodeInfo nodeConstructor = ComposeNodeFactories.nodeConstructor;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
            FlowMapper.set(composerImpl, boxMeasurePolicyA, setMeasurePolicy);
            NodeUpdater setLocalMap = NodeUpdaters.setLocalMap;
            FlowMapper.set(composerImpl, compositionContextRefL, setLocalMap);
            Integer keyHash = iHashCode;
            NodeUpdater setKeyHash = NodeUpdaters.setKeyHash;
            FlowMapper.set(composerImpl, keyHash, setKeyHash);
            FlowMapper.finishKeyHash(composerImpl);
            NodeUpdater setModifier = NodeUpdaters.setModifier;
            FlowMapper.set(composerImpl, listStateComposeModifier, setModifier);
            // An inner row for the two cards, spaced 8 apart with no extra modifier; it is a
            // second node nested in the column and is closed by the end(true) after PlanCard.
            RowMeasurePolicy rowMeasurePolicy = RowFactory.rowPolicy(new ColumnPadding(8.0f, true, new FeatureInitializer((byte) 25)), Alignments.rowAlignment, composerImpl, 54);
            int iHashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef compositionContextRefL2 = composerImpl.currentLocalMap();
            ListState listStateComposeModifier2 = MiscUtils.composeModifier(composerImpl, emptyModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            FlowMapper.set(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            FlowMapper.set(composerImpl, compositionContextRefL2, setLocalMap);
            ComposeHelpers.updateKeyHash(iHashCode2, composerImpl, setKeyHash, composerImpl);
            FlowMapper.set(composerImpl, listStateComposeModifier2, setModifier);
            boolean firstSelected = currentPrice.equals(price1);
            // Keeps only onClick's slot: 2048 when onClick changed, 1024 when it did not.
            int onClickChanged = $changed & 7168;
            // Click handlers are remembered and only recreated when the callback or the plan changes.
            boolean firstInvalid = onClickChanged == 2048 | composerImpl.changedInstance(price1);
            Object objL = composerImpl.rememberedValue();
            Alignments emptyValue = RememberSentinel.empty;
            // RememberSentinel.empty marks an empty slot, as on first composition, which also
            // forces a new PlanClickAction.
            if (firstInvalid || objL == emptyValue) {
                objL = new PlanClickAction(onClick, price1, (byte) 0);
                composerImpl.updateRememberedValue(objL);
            }
            Function0 function0 = (Function0) objL;
            // The weight is the constant 1.0, so this check passes and the clamp below keeps it at
            // 1; both cards get weight 1 and split the row width evenly.
            if (!(1.0f > 0.0f)) {
                ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // price1's change bits ($changed & 14) are forwarded as TrialPlanCard's first slot.
            TrialPlanCard(price1, firstSelected, function0, new LayoutWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), composerImpl, $changed & 14);
            boolean secondSelected = currentPrice.equals(price2);
            boolean secondInvalid = onClickChanged == 2048 | composerImpl.changedInstance(price2);
            Object objL2 = composerImpl.rememberedValue();
            if (secondInvalid || objL2 == emptyValue) {
                objL2 = new PlanClickAction(onClick, price2, (byte) 1);
                composerImpl.updateRememberedValue(objL2);
            }
            Function0 function02 = (Function0) objL2;
            if (!(1.0f > 0.0f)) {
                ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // ($changed >> 3) & 14 moves price2's slot into PlanCard's first slot.
            PlanCard(price2, secondSelected, function02, new LayoutWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), composerImpl, ($changed >> 3) & 14);
            composerImpl.end(true);
            // The two caption branches use distinct replace-group keys, so their slot contents
            // stay apart when the selection flips.
            boolean zEquals = currentPrice.equals(price1);
            String pricingStep = "";
            if (zEquals) {
                composerImpl.startReplaceGroup(1222411480);
                composerImpl.startReplaceGroup(-1218866216);
                // With no recurring phase, the caption stays the empty string.
                PricingStep pricingStepG = price1.recurringPhase();
                if (pricingStepG != null) {
                    Object[] objArr = new Object[1];
                    int freeDays = price1.trialDays();
                    objArr[0] = freeDays;
                    String strY = ChannelFactory.quantityString(R.plurals.paid_trial_plans_days, freeDays, objArr, composerImpl);
                    float repeatPrice = pricingStepG.price;
                    int repeatPeriodMonths = pricingStepG.periodMonths;
                    // Months are clamped to at least 1, so the divisor is never zero. For example,
                    // 59.99 over 12 months passes about 4.9992 to formatPrice, and a periodMonths
                    // of 0 leaves 59.99 undivided.
                    int i3 = repeatPeriodMonths < 1 ? 1 : repeatPeriodMonths;
                    // The arguments follow placeholder order: the plural days string, the
                    // per-month price, the period label and the full price text.
                    pricingStep = ChannelFactory.formatString(R.string.paid_trial_plans_trial_hint, new Object[]{strY, FormatUtils.formatPrice(repeatPrice / i3, pricingStepG.currencyCode), ChannelFactory.getString(composerImpl, PriceFormatter.periodLabelRes(pricingStepG.billingPeriod)), pricingStepG.priceText()}, composerImpl);
                }
                composerImpl.end(false);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1222412186);
                composerImpl.startReplaceGroup(-1039486969);
                // Any selection other than price1, including one matching neither card, takes its
                // caption from currentPrice itself.
                PricingStep pricingStepG2 = currentPrice.recurringPhase();
                if (pricingStepG2 == null) {
                    // Each path closes the inner group before the outer one at the end of this
                    // branch, which keeps the start and end pairs balanced.
                    composerImpl.end(false);
                } else {
                    float repeatPrice2 = pricingStepG2.price;
                    int repeatPeriodMonths2 = pricingStepG2.periodMonths;
                    int i4 = repeatPeriodMonths2 < 1 ? 1 : repeatPeriodMonths2;
                    pricingStep = ChannelFactory.formatString(R.string.paid_trial_plans_plan_hint, new Object[]{FormatUtils.formatPrice(repeatPrice2 / i4, pricingStepG2.currencyCode), ChannelFactory.getString(composerImpl, PriceFormatter.periodLabelRes(pricingStepG2.billingPeriod)), pricingStepG2.priceText()}, composerImpl);
                    composerImpl.end(false);
                }
                composerImpl.end(false);
            }
            TypeStyle captionStyle = ((MaterialStyles) composerImpl.consume(SwitchStyles.typographyLocal)).captionStyle;
            long textColor = ((TextStyles) composerImpl.consume(SwitchStyles.colorsLocal)).textPrimary;
            // The caption is drawn in captionStyle and textPrimary, full width, under the row.
            TextComponents.text(pricingStep, FlowLauncher.paddingSides(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 24.0f, 0.0f, 0.0f, 13), textColor, null, 0L, 0L, null, new TextOverflowSpec(3), 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 48, 0, 130040);
            // Closes the outer column node.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScreenUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries the resolved modifier along with the original i and i2.
            scope.block = new PlanChoiceRowRestart(price1, price2, currentPrice, onClick, modifier, i, i2);
        }
    }

    /**
     * A plain offer card: a rounded-12 clip, surface background, 2-wide border and onClick are
     * wrapped around a PlanInfoText of the offer's title and subtitle. A slot is computed only
     * where the caller left it at 0; bits already passed in i are kept as given.
     */
    public static final void PlanCard(SubscriptionOfferDetails plan, boolean isSelected, Function0 onClick, ListState listState, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-111971504);
        int $changed = i;
        if ((i & 6) == 0) {
            $changed |= composerImpl.changedInstance(plan) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            $changed |= composerImpl.changedBoolean(isSelected) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            $changed |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        // 1170 is 2 + 16 + 128 + 1024, meaning all four slots are unchanged.
        int $dirty = $changed;
        if ((i & 3072) == 0) {
            $dirty |= composerImpl.changed(listState) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            CornerShape shape = DpFactory.rounded(12.0f);
            // The title and subtitle come from a formatter remembered per offer; the subtitle is
            // built from the offer's base phase.
            PlanTitleFormatter planTitleFormatterG = PlanTitles.rememberFormatter(plan, composerImpl);
            String title = planTitleFormatterG.getTitle();
            String subtitle = planTitleFormatterG.getSubtitle(plan.basePhase(), null);
            ListState listStateE2 = ClipModifiers.clip(listState, shape);
            StyleLocal colorsLocal = SwitchStyles.colorsLocal;
            ListState listStateE3 = FlowCreator.background(listStateE2, ((TextStyles) composerImpl.consume(colorsLocal)).surface, ClipModifiers.rectangle);
            long borderColor;
            // The border is accent when selected and outline otherwise; each branch has its own
            // replace-group key.
            if (isSelected) {
                composerImpl.startReplaceGroup(-230419817);
                borderColor = ((TextStyles) composerImpl.consume(colorsLocal)).accent;
            } else {
                composerImpl.startReplaceGroup(-230418942);
                borderColor = ((TextStyles) composerImpl.consume(colorsLocal)).outline;
            }
            composerImpl.end(false);
            // The modifier order is clip, surface background, border, then
            // androidx.compose.foundation.b.c with onClick. PlanInfoText gets 0 for its mask and
            // checks its own arguments.
            PlanInfoText(title, subtitle, androidx.compose.foundation.b.c(BorderModifiers.border(listStateE3, 2.0f, borderColor, shape), false, null, null, onClick, 15), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScreenUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PlanCardRestart(plan, isSelected, onClick, listState, i, (byte) 0);
        }
    }

    /**
     * A trial offer card: the selection colour (accent or outline) fills a rounded-12 background.
     * Inside it sits a column with an upper-cased label and a PlanInfoText on a rounded-10 surface
     * background. Change bits follow the same rules as PlanCard.
     */
    public static final void TrialPlanCard(SubscriptionOfferDetails plan, boolean isSelected, Function0 onClick, ListState listState, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1682622241);
        int $changed = i;
        if ((i & 6) == 0) {
            $changed |= composerImpl.changedInstance(plan) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            $changed |= composerImpl.changedBoolean(isSelected) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            $changed |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        int $dirty = $changed;
        if ((i & 3072) == 0) {
            $dirty |= composerImpl.changed(listState) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            ListState listStateE2 = ClipModifiers.clip(listState, DpFactory.rounded(12.0f));
            long backgroundColor;
            if (isSelected) {
                composerImpl.startReplaceGroup(-2092263578);
                backgroundColor = ThemeAccess.colors(composerImpl).accent;
            } else {
                composerImpl.startReplaceGroup(-2092262703);
                backgroundColor = ThemeAccess.colors(composerImpl).outline;
            }
            composerImpl.end(false);
            // Padding comes after the background and onClick modifiers, so the 2-wide band around
            // the content shows the selection colour.
            ListState cardModifier = FlowLauncher.paddingAll(androidx.compose.foundation.b.c(FlowCreator.background(listStateE2, backgroundColor, ClipModifiers.rectangle), false, null, null, onClick, 15), 2.0f);
            Alignment alignment = Alignments.columnAlignment;
            BoxMeasurePolicy boxMeasurePolicyA = BoxFactory.columnPolicy(Arrangements.verticalDefault, alignment, composerImpl, 48);
            int iHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef compositionContextRefL = composerImpl.currentLocalMap();
            ListState listStateComposeModifier = MiscUtils.composeModifier(composerImpl, cardModifier);
            ComposeNodes.companion.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactories.nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            FlowMapper.set(composerImpl, boxMeasurePolicyA, NodeUpdaters.setMeasurePolicy);
            FlowMapper.set(composerImpl, compositionContextRefL, NodeUpdaters.setLocalMap);
            FlowMapper.set(composerImpl, iHashCode, NodeUpdaters.setKeyHash);
            FlowMapper.finishKeyHash(composerImpl);
            FlowMapper.set(composerImpl, listStateComposeModifier, NodeUpdaters.setModifier);
            int freeDays = plan.trialDays();
            // Upper-casing uses the locale from LocaleLocals.current, so casing follows that
            // locale rather than the JVM default.
            String strToUpperCase = ChannelFactory.getString(composerImpl, R.string.payment_general_best).toUpperCase(((LocaleHolder) composerImpl.consume(LocaleLocals.current)).locale);
            Intrinsics.checkNotNullExpressionValue(strToUpperCase, "this as java.lang.String).toUpperCase(locale)");
            TypeStyle labelStyle = ThemeAccess.typography(composerImpl).labelStyle;
            long labelColor;
            // The label is onAccent over the accent fill when selected, and textSecondary over the
            // outline fill otherwise.
            if (isSelected) {
                composerImpl.startReplaceGroup(-1164536526);
                labelColor = ThemeAccess.colors(composerImpl).onAccent;
            } else {
                composerImpl.startReplaceGroup(-1164535589);
                labelColor = ThemeAccess.colors(composerImpl).textSecondary;
            }
            composerImpl.end(false);
            EmptyListState emptyModifier = EmptyListState.instance;
            TextComponents.text(strToUpperCase, FlowLauncher.paddingSides(emptyModifier, 0.0f, 0.0f, 0.0f, 2.0f, 7), labelColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle, composerImpl, 48, 24960, 110584);
            // freeDays is both the plural quantity and the format argument; for example, 3 selects
            // the plural form for 3 and fills it with 3.
            String strY = ChannelFactory.quantityString(R.plurals.paid_trial_plans_trial_title, freeDays, new Object[]{freeDays}, composerImpl);
            PricingStep priceStep = plan.trialPhase();
            // An offer without a trial phase gets an empty body text.
            String strD = priceStep != null ? priceStep.priceText() : null;
            PlanInfoText(strY, strD == null ? "" : strD, FlowCreator.background(emptyModifier, ThemeAccess.colors(composerImpl).surface, DpFactory.rounded(10.0f)), composerImpl, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScreenUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PlanCardRestart(plan, isSelected, onClick, listState, i, (byte) 1);
        }
    }

    // Builds sample pricing phases for a paid trial plan; the result is not kept.
    public static final void buildPreviewPhases(float price, Period trialPeriod) {
        // A trial phase at the given price for trialPeriod, marked FINITE_RECURRING with 1,
        // followed by 14.99 per one-month period marked INFINITE_RECURRING with 0.
        CollectionsKt.listOf(new PricingStep[]{new PricingStep(price, "", trialPeriod, 1, RecurrenceMode.FINITE_RECURRING),
                new PricingStep(14.99f, "", Period.ofMonths(1), 0, RecurrenceMode.INFINITE_RECURRING)});
    }
}
