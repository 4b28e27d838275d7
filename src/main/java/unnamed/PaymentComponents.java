/*
 * Builds a subscription paywall from a pair of plans and also holds small static helpers:
 * transformed-text offset mapping, selection layout setup, a scroll modifier, blank-string
 * fallbacks, task completion, keyset persistence, ceiling division and nested trace sections.
 * paywallContent emits a header with a close button, three benefitRow entries and two planCard
 * entries. It keeps the selected plan index in remembered state and hands pair, onContinue and
 * that state to the continue action. paymentSheet places a remembered content lambda over the same
 * arguments in a modal bottom sheet. Each composable opens a restart group, folds per-argument
 * change bits into $dirty, then emits nodes or skips, and finally registers an updateBlock that
 * replays the call. beginSection and endSection must be called in matching pairs on the same
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.miretra.books.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;

/**
 * Abstract with only static members, so no state is kept between calls except the composer's
 * remembered slots and the arguments passed in.
 */
public abstract class PaymentComponents {

    // Row with a check icon followed by a benefit description.
    public static final void benefitRow(int $changed, int $default, Composer composer, UiModifier modifier, String text) {
        RuntimeComposer $composer = (RuntimeComposer) composer;
        $composer.beginRestartGroup(2047673793);
        // $dirty keeps two bits per parameter; for text, 4 means hasChanged saw a new value and 2
        // means it did not, and the pair at 0x30 does the same for modifier.
        int $dirty = $changed | ($composer.hasChanged(text) ? 4 : 2);
        // Bit 2 of $default means the caller omitted modifier; the slot is then marked settled
        // with 0x30 without a comparison, and EmptyModifier is substituted inside the run branch
        // at 45.
        int modifierDefault = $default & 2;
        UiModifier mergedModifier;
        if (modifierDefault != 0) {
            $dirty |= 0x30;
            mergedModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            mergedModifier = modifier;
            $dirty |= $composer.hasChanged(modifier) ? 32 : 16;
        } else {
            mergedModifier = modifier;
        }
        // 0x13 keeps bit 0 and the lower bit of both pairs; the value 18 (2 + 16) means neither
        // text nor modifier changed, so the second argument is false and the composer may skip the
        // body.
        if ($composer.shouldRun($dirty & 1, ($dirty & 0x13) != 18)) {
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                mergedModifier = modifierCompanion;
            }
            // The row fills the full width and gets 16 of horizontal and 0 of vertical padding.
            UiModifier rowModifier = Paddings.symmetricWithDefaults(BrushFactory.fillSize(mergedModifier, 1.0F), 16.0F, 0.0F, 2);
            VerticalAlign centerVertically = AlignmentValues.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.measurePolicy(CoroutineHelper.START_ARRANGEMENT, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.keyHash);
            LocalsMap localsMap = $composer.localsMap();
            UiModifier materialized = ListUtils.composeWith($composer, rowModifier);
            UiNode.Companion.getClass();
            // The row node is created on first insertion and reused on recomposition; policy,
            // locals, key hash and modifier are pushed onto it before the children, and
            // endGroup(true) at 74 closes it.
            $composer.beginReusableNode();
            if ($composer.inserting) {
                $composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                $composer.reuseNode();
            }
            NodeUpdater.set($composer, rowPolicy, NodeSetters.SET_POLICY);
            NodeUpdater.set($composer, localsMap, NodeSetters.SET_LOCALS);
            NodeUpdater.set($composer, keyHash, NodeSetters.SET_KEY_HASH);
            NodeUpdater.finishKeyHash($composer);
            NodeUpdater.set($composer, materialized, NodeSetters.SET_MODIFIER);
            ImagePainter checkIcon = CoroutineHelper.painterResource(R.drawable.ic_check, $composer, 0);
            LocalKey colorsKey = ThemeKeys.LocalColors;
            long tint = ((ThemeColors) $composer.read(colorsKey)).iconTint;
            // The check icon has no content description, is 20 in size and is tinted with the
            // theme iconTint.
            IconViews.icon(checkIcon, null, BrushFactory.size(modifierCompanion, 20.0F), tint, $composer, 440, 0);
            TextStyleSpec textStyle = ((TypographyScale) $composer.read(ThemeKeys.LocalTextStyles)).body;
            long textColor = ((ThemeColors) $composer.read(colorsKey)).textPrimary;
            // Only the text pair ($dirty & 0xe) is forwarded, with 0x30 for the modifier slot; the
            // 8 start padding separates the text from the icon.
            TextComponent.Text(text, Paddings.sides(modifierCompanion, 8.0F, 0.0F, 0.0F, 0.0F, 14), textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                    $composer, $dirty & 0xe | 0x30, 0, 131064);
            $composer.endGroup(true);
        } else {
            // Skipping leaves the previously emitted row untouched.
            $composer.skipGroup();
        }
        RestartScope endRestartGroup = $composer.finishRestartGroup();
        if (endRestartGroup != null) {
            // The restart block replays the call with the same text, modifier and flags; because
            // $default is passed again, an omitted modifier is again replaced by EmptyModifier.
            endRestartGroup.updateBlock = new SubsModuleSkipLambda(text, mergedModifier, $changed, $default, (byte) 3);
        }
    }

    // Selectable card showing one subscription plan with an optional badge in the top end corner.
    public static final void planCard(UiModifier modifier, SubscriptionDetails details, String badge, boolean selected, String oldPrice, String title, String subtitle, String price,
            Function0 onClick, Composer composer, int $changed, int $default) {
        // The price format is fixed to DEFAULT rather than taken from the caller, yet it still
        // gets its own change pair at 111.
        PriceFormat priceFormat = PriceFormat.DEFAULT;
        RuntimeComposer $composer = (RuntimeComposer) composer;
        $composer.beginRestartGroup(931116533);
        int $dirty;
        // Pairs in $dirty: 0x6 modifier, 0x30 details, 0x180 badge, 0xc00 price format, 0x6000
        // selected, 0x30000 oldPrice, 0x180000 title, 0xc00000 subtitle, 0x6000000 price,
        // 0x30000000 onClick; within a pair the higher bit records a change and a set lower bit
        // counts as unchanged.
        if (($changed & 6) == 0) {
            $dirty = ($composer.hasChanged(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.hasChangedInstance(details) ? 32 : 16;
        }
        int badgeDefault = $default & 4;
        String badgeValue;
        if (badgeDefault != 0) {
            $dirty |= 0x180;
            badgeValue = badge;
        } else if (($changed & 0x180) == 0) {
            badgeValue = badge;
            $dirty |= $composer.hasChanged(badge) ? 256 : 128;
        } else {
            badgeValue = badge;
        }
        if (($changed & 0xc00) == 0) {
            // Bit 0x1000 of $changed decides whether the format is compared by equality or by
            // instance.
            $dirty |= (($changed & 0x1000) == 0 ? $composer.hasChanged(priceFormat) : $composer.hasChangedInstance(priceFormat)) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.hasChangedFlag(selected) ? 16384 : 8192;
        }
        int oldPriceDefault = $default & 0x20;
        String oldPriceValue;
        if (oldPriceDefault != 0) {
            $dirty |= 0x30000;
            oldPriceValue = oldPrice;
        } else if ((0x30000 & $changed) == 0) {
            oldPriceValue = oldPrice;
            $dirty |= $composer.hasChanged(oldPrice) ? 131072 : 65536;
        } else {
            oldPriceValue = oldPrice;
        }
        int titleDefault = $default & 0x40;
        String titleValue;
        if (titleDefault != 0) {
            $dirty |= 0x180000;
            titleValue = title;
        } else if ((0x180000 & $changed) == 0) {
            titleValue = title;
            $dirty |= $composer.hasChanged(title) ? 1048576 : 524288;
        } else {
            titleValue = title;
        }
        int subtitleDefault = $default & 0x80;
        String subtitleValue;
        if (subtitleDefault != 0) {
            $dirty |= 0xc00000;
            subtitleValue = subtitle;
        } else if ((0xc00000 & $changed) == 0) {
            subtitleValue = subtitle;
            $dirty |= $composer.hasChanged(subtitle) ? 8388608 : 4194304;
        } else {
            subtitleValue = subtitle;
        }
        int priceDefault = $default & 0x100;
        if (priceDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.hasChanged(price) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            $dirty |= $composer.hasChangedInstance(onClick) ? 536870912 : 268435456;
        }
        String priceValue;
        // 0x12492493 keeps bit 0 and the lower bit of all ten pairs; 306783378 is those ten lower
        // bits alone, so the body can be skipped only when every parameter reads unchanged.
        if ($composer.shouldRun($dirty & 1, ($dirty & 0x12492493) != 306783378)) {
            if (badgeDefault != 0) {
                badgeValue = null;
            }
            if (oldPriceDefault != 0) {
                oldPriceValue = null;
            }
            if (titleDefault != 0) {
                titleValue = null;
            }
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            if (priceDefault != 0) {
                priceValue = null;
            } else {
                priceValue = price;
            }
            Context context = (Context) $composer.read(AndroidLocals.CONTEXT);
            // The formatter sits in a remembered slot and is rebuilt only when the context or
            // details differs from the last composition, or on first composition while the slot
            // still holds ModeHolder.EMPTY.
            boolean formatterChanged = $composer.hasChanged(context) | $composer.hasChanged(details);
            Object rememberedFormatter = $composer.remembered();
            if (formatterChanged || rememberedFormatter == ModeHolder.EMPTY) {
                rememberedFormatter = new WalkFormatter(context, details);
                $composer.storeRemembered(rememberedFormatter);
            }
            WalkFormatter formatter = (WalkFormatter) rememberedFormatter;
            // Caller text wins; a null value, whether passed or defaulted, falls back to text
            // derived by the formatter from the plan details.
            String titleText = titleValue == null ? formatter.title() : titleValue;
            String subtitleText = subtitleValue == null ? PlanTexts.subtitle(formatter) : subtitleValue;
            String priceText = priceValue == null ? formatter.formatPrice(formatter.details.price(), priceFormat) : priceValue;
            CornerShape cardShape = Shapes.rounded(8.0F);
            long borderColor;
            // Each branch opens its own replace group with a distinct key, so the selected and
            // unselected paths use separate slots; every such group is closed by endGroup(false)
            // before the next colour is read.
            if (selected) {
                $composer.beginReplaceGroup(1449814856);
                borderColor = AppTheme.colors($composer).selectedBorder;
            } else {
                $composer.beginReplaceGroup(1449816103);
                borderColor = AppTheme.colors($composer).neutral;
            }
            $composer.endGroup(false);
            CornerShape badgeShape = Shapes.roundedCorners(0.0F, 6.0F, 0.0F, 6.0F, 5);
            long badgeColor;
            if (selected) {
                $composer.beginReplaceGroup(1449820700);
                badgeColor = AppTheme.colors($composer).accent;
            } else {
                $composer.beginReplaceGroup(1449821575);
                badgeColor = AppTheme.colors($composer).neutral;
            }
            $composer.endGroup(false);
            long badgeTextColor;
            if (selected) {
                $composer.beginReplaceGroup(1449823838);
                badgeTextColor = AppTheme.colors($composer).onAccent;
            } else {
                $composer.beginReplaceGroup(1449824773);
                badgeTextColor = AppTheme.colors($composer).textPrimary;
            }
            $composer.endGroup(false);
            String badgeText;
            // A null badge still opens and closes an empty replace group, so the slot layout
            // matches the non-null branch; otherwise the badge is upper-cased in the locale read
            // from PlatformLocals.LOCALE.
            if (badgeValue == null) {
                $composer.beginReplaceGroup(1994941535);
                $composer.endGroup(false);
                badgeText = null;
            } else {
                $composer.beginReplaceGroup(1449826274);
                badgeText = badgeValue.toUpperCase(((LocaleHolder) $composer.read(PlatformLocals.LOCALE)).locale);
                $composer.endGroup(false);
            }
            // Modifier order: minimum height 68, clip to the 8-rounded shape, card background,
            // 2-wide border in borderColor, then the outermost call that receives onClick.
            UiModifier cardModifier = androidx.compose.foundation.b.c(Decorations.border(Backgrounds.fill(Decorations.clip(BrushFactory.heightAtLeast(modifier, 68.0F, 1), cardShape),
                    AppTheme.colors($composer).cardBackground, ShapeConstants.RECTANGLE), 2.0F, borderColor, cardShape), false, null, null, onClick, 15);
            // The card is a box aligned to top start; the badge is moved to the top end through
            // BoxScopes align at 257, and the text column starts at the top start.
            BoxPolicy boxPolicy = BoxPolicies.measurePolicy(AlignmentValues.TOP_START, false);
            int keyHash = Long.hashCode($composer.keyHash);
            LocalsMap localsMap = $composer.localsMap();
            UiModifier materialized = ListUtils.composeWith($composer, cardModifier);
            UiNode.Companion.getClass();
            $composer.beginReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.reuseNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_POLICY;
            NodeUpdater.set($composer, boxPolicy, setPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set($composer, localsMap, setLocals);
            Integer hash = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set($composer, hash, setKeyHash);
            NodeUpdater.finishKeyHash($composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set($composer, materialized, setModifier);
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            // The badge text has padding 8 by 4 and a background in badgeColor, drawn with a shape
            // rounded only on two corners.
            if (badgeText != null) {
                $composer.beginReplaceGroup(-1686043199);
                TextStyleSpec badgeStyle = AppTheme.typography($composer).label;
                BoxAlign topEnd = AlignmentValues.TOP_END;
                TextComponent.Text(badgeText, Paddings.symmetric(Backgrounds.fill(BoxScopes.INSTANCE.align(modifierCompanion, topEnd), badgeColor, badgeShape), 8.0F, 4.0F),
                        badgeTextColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, badgeStyle, $composer, 0, 24960, 110584);
                $composer.endGroup(false);
            } else {
                $composer.beginReplaceGroup(-1685760665);
                $composer.endGroup(false);
            }
            // The column holds the title, then a row with the subtitle and the prices, all inside
            // 12 of padding.
            UiModifier columnModifier = Paddings.all(modifierCompanion, 12.0F);
            ColumnPolicy columnPolicy = RowLayoutFactory.measurePolicy(CoroutineHelper.TOP_ARRANGEMENT, AlignmentValues.START, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.keyHash);
            LocalsMap columnLocals = $composer.localsMap();
            UiModifier columnMaterialized = ListUtils.composeWith($composer, columnModifier);
            $composer.beginReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.reuseNode();
            }
            NodeUpdater.set($composer, columnPolicy, setPolicy);
            NodeUpdater.set($composer, columnLocals, setLocals);
            InlineHelpers.setKeyHash(columnKeyHash, $composer, setKeyHash, $composer);
            NodeUpdater.set($composer, columnMaterialized, setModifier);
            TextStyleSpec titleStyle = AppTheme.typography($composer).heading;
            TextComponent.Text(titleText, null, AppTheme.colors($composer).textPrimary, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 0, 0, 131066);
            UiModifier rowModifier = LayoutShortcuts.spacerThenFillWidth(modifierCompanion, 4.0F, $composer, modifierCompanion, 1.0F);
            VerticalAlign centerVertically = AlignmentValues.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.measurePolicy(CoroutineHelper.START_ARRANGEMENT, centerVertically, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.keyHash);
            LocalsMap rowLocals = $composer.localsMap();
            UiModifier rowMaterialized = ListUtils.composeWith($composer, rowModifier);
            $composer.beginReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.reuseNode();
            }
            NodeUpdater.set($composer, rowPolicy, setPolicy);
            NodeUpdater.set($composer, rowLocals, setLocals);
            InlineHelpers.setKeyHash(rowKeyHash, $composer, setKeyHash, $composer);
            NodeUpdater.set($composer, rowMaterialized, setModifier);
            TextStyleSpec subtitleStyle = AppTheme.typography($composer).caption;
            TextComponent.Text(subtitleText, null, AppTheme.colors($composer).textPrimary, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer, 0, 0, 131066);
            // The weight-1 spacer takes the free width and pushes the old price and the price to
            // the end of the row.
            FlowCancel.addSpacer($composer, new WeightElement(1.0F, true));
            if (oldPriceValue != null) {
                $composer.beginReplaceGroup(775568101);
                TextStyleSpec oldPriceStyle = AppTheme.typography($composer).caption;
                // The old price's text pair is the oldPrice pair of $dirty shifted down by 15
                // (0x30000 >> 15 = 0x6); it is drawn struck through in textSecondary with a 4-wide
                // gap before the price.
                TextComponent.Text(oldPriceValue, null, AppTheme.colors($composer).textSecondary, null, 0L, 0L, TextDecorations.STRIKE_THROUGH, null, 0L, 0, false, 0, 0, null,
                        oldPriceStyle, $composer, $dirty >> 15 & 0xe | 0x30000000, 0, 130554);
                FlowCancel.addSpacer($composer, BrushFactory.width(modifierCompanion, 4.0F));
                $composer.endGroup(false);
            } else {
                $composer.beginReplaceGroup(775791053);
                $composer.endGroup(false);
            }
            TextStyleSpec priceStyle = AppTheme.typography($composer).caption;
            TextComponent.Text(priceText, null, AppTheme.colors($composer).textSecondary, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, $composer, 0, 0, 131066);
            // These three calls close, in order, the row, the column and the box opened by the
            // three beginReusableNode calls.
            $composer.endGroup(true);
            $composer.endGroup(true);
            $composer.endGroup(true);
        } else {
            $composer.skipGroup();
            // On a skip, priceValue takes the argument so that the restart block below captures
            // the same kind of value as in the run branch.
            priceValue = price;
        }
        RestartScope endRestartGroup = $composer.finishRestartGroup();
        if (endRestartGroup != null) {
            // The block captures the resolved values, which are null for omitted ones, together
            // with the original $default, so a replay applies the same defaults.
            endRestartGroup.updateBlock = new ActionLambda(modifier, details, badgeValue, selected, oldPriceValue, titleValue, subtitleValue, priceValue, onClick, $changed, $default);
        }
    }

    /**
     * Shows the paywall in a modal bottom sheet: onCancel is passed to the sheet as its first
     * argument, and the sheet content is a lambda remembered under a fixed key that holds pair,
     * onCancel and onContinue.
     */
    public static final void paymentSheet(SubsPair pair, Function0 onCancel, Function1 onContinue, Composer composer, int $changed) {
        RuntimeComposer $composer = (RuntimeComposer) composer;
        $composer.beginRestartGroup(-1063618572);
        // Change bits come from the composer only for pair (0x6) and onContinue (0xc00); the other
        // pairs checked by 0x493 at 333 come from $changed alone.
        int $dirty = ($composer.hasChangedInstance(pair) ? 4 : 2) | $changed;
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.hasChangedInstance(onContinue) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the lower bit of four pairs; 1170 is those four lower bits, so the
        // sheet skips only when all four read unchanged.
        if ($composer.shouldRun($dirty & 1, ($dirty & 0x493) != 1170)) {
            SheetState sheetState = SheetKt.rememberModalBottomSheetState(6, $composer, 2);
            LocalKey colorsKey = ThemeKeys.LocalColors;
            long containerColor = ((ThemeColors) $composer.read(colorsKey)).surface;
            long bgColor = ((ThemeColors) $composer.read(colorsKey)).textPrimary;
            Object sl1 = ComposableLambdas.rememberLambda(-660857262, new LambdaWrapper(pair, onCancel, onContinue, (byte) 13), $composer);
            SheetKt.ModalBottomSheet(
                    onCancel,
                    null,
                    sheetState,
                    0.0F,
                    false,
                    null,
                    containerColor,
                    bgColor,
                    0L,
                    PaymentSlots.sheetHandle,
                    null,
                    null,
                    sl1,
                    $composer,
                    6,
                    6970
            );
        } else {
            $composer.skipGroup();
        }
        RestartScope endRestartGroup = $composer.finishRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SubscriptionSheetLambda((byte) 3, $changed, pair, onCancel, onContinue);
        }
    }

    /**
     * Paywall body: a header with a title and a close button, three benefits, a card for
     * pair.first and one for pair.second, then a continue action.
     */
    public static final void paywallContent(SubsPair pair, Function0 onCancel, Function1 onContinue, Composer composer, int $changed) {
        PriceFormat priceFormat = PriceFormat.DEFAULT;
        RuntimeComposer $composer = (RuntimeComposer) composer;
        $composer.beginRestartGroup(-837121583);
        // All four pairs are computed here, the price format included, so the skip test at 372
        // depends on pair, the format, onCancel and onContinue.
        int $dirty = $changed | ($composer.hasChangedInstance(pair) ? 4 : 2) | ($composer.hasChanged(priceFormat) ? 32 : 16) | ($composer.hasChangedInstance(onCancel) ? 256 : 128)
                | ($composer.hasChangedInstance(onContinue) ? 2048 : 1024);
        if ($composer.shouldRun($dirty & 1, ($dirty & 0x493) != 1170)) {
            // The selected plan index lives in a remembered int state created once with 0, so the
            // first card starts selected and the choice survives recomposition; remembered() reads
            // slots by position, so these unkeyed reads must keep their order.
            Object rememberedValue = $composer.remembered();
            EmptyMarker empty = ModeHolder.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = new ParcelableIntValue(0);
                $composer.storeRemembered(rememberedValue);
            }
            // Index of the currently selected plan.
            IntStateValue selectedPlan = (IntStateValue) rememberedValue;
            String stringResource = StringResources.get($composer, R.string.payment_general_best);
            Object[] formatArgs = new Object[1];
            SubscriptionDetails first = pair.first;
            SubscriptionDetails second = pair.second;
            formatArgs[0] = ProgressIndicator.savePercent(first, second);
            // savePercent compares the two plans, and its result fills the save string; that
            // string is joined after the best string with " • " to form the first card's badge.
            String maxSavePercentProductTag = CollectionsStringsKt.join(stringResource, " • ", StringResources.format(R.string.payment_general_save, formatArgs, $composer));
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            UiModifier m1 = BrushFactory.fillSize(modifierCompanion, 1.0F);
            ColumnPolicy columnPolicy = RowLayoutFactory.measurePolicy(CoroutineHelper.TOP_ARRANGEMENT, AlignmentValues.START, $composer, 0);
            int keyHash = Long.hashCode($composer.keyHash);
            LocalsMap localsMap = $composer.localsMap();
            UiModifier materializedModifier = ListUtils.composeWith($composer, m1);
            UiNode.Companion.getClass();
            $composer.beginReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.reuseNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_POLICY;
            NodeUpdater.set($composer, columnPolicy, setPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set($composer, localsMap, setLocals);
            Integer hash = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set($composer, hash, setKeyHash);
            NodeUpdater.finishKeyHash($composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set($composer, materializedModifier, setModifier);
            // The header row fills the width, with 16 start, 24 top and 8 end padding.
            UiModifier headerModifier = Paddings.sides(BrushFactory.fillSize(modifierCompanion, 1.0F), 16.0F, 24.0F, 8.0F, 0.0F, 8);
            VerticalAlign centerVertically = AlignmentValues.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.measurePolicy(CoroutineHelper.START_ARRANGEMENT, centerVertically, $composer, 48);
            int headerKeyHash = Long.hashCode($composer.keyHash);
            LocalsMap headerLocals = $composer.localsMap();
            UiModifier headerMaterialized = ListUtils.composeWith($composer, headerModifier);
            $composer.beginReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.reuseNode();
            }
            NodeUpdater.set($composer, rowPolicy, setPolicy);
            NodeUpdater.set($composer, headerLocals, setLocals);
            InlineHelpers.setKeyHash(headerKeyHash, $composer, setKeyHash, $composer);
            NodeUpdater.set($composer, headerMaterialized, setModifier);
            String headingText = StringResources.get($composer, R.string.payment_general_choose_plan);
            TextStyleSpec textStyle = ((TypographyScale) $composer.read(ThemeKeys.LocalTextStyles)).title;
            long headingColor = ((ThemeColors) $composer.read(ThemeKeys.LocalColors)).textPrimary;
            TextComponent.Text(headingText, new WeightElement(1.0F, true), headingColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 131064);
            SlotContent closeIcon = PaymentSlots.closeIcon;
            String product = null;
            // onCancel's change pair ($dirty >> 6 & 0xe, taken from 0x180) goes to the close
            // button's first slot, so a new onCancel reaches the button.
            IconButtons.iconButton(onCancel, null, false, null, null, closeIcon, $composer, $dirty >> 6 & 0xe | 0x180000, 62);
            $composer.endGroup(true);
            FlowCancel.addSpacer($composer, BrushFactory.height(modifierCompanion, 16.0F));
            // The first benefit passes $default 2, so benefitRow uses EmptyModifier; the other two
            // pass $changed 48, so their 8-top padding modifiers are not compared.
            benefitRow(0, 2, $composer, null, StringResources.get($composer, R.string.payments_benefit_1));
            String benefit2 = StringResources.get($composer, R.string.payments_benefit_2);
            benefitRow(48, 0, $composer, Paddings.sides(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13), benefit2);
            String benefit3 = StringResources.get($composer, R.string.payments_benefit_3);
            benefitRow(48, 0, $composer, Paddings.sides(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13), benefit3);
            UiModifier m2 = Paddings.symmetric(LayoutShortcuts.spacerThenFillWidth(modifierCompanion, 18.0F, $composer, modifierCompanion, 1.0F), 16.0F, 6.0F);
            SubscriptionDetails pair2 = pair.first;
            // The second plan's formatted price, when it has one, becomes the first card's
            // struck-through old price next to the first plan's own price; a null price leaves
            // product null and hides it.
            Price secondPrice = second.price();
            if (secondPrice != null) {
                product = secondPrice.format(priceFormat);
            }
            ParcelableIntValue selectedValue = (ParcelableIntValue) selectedPlan;
            boolean isSelected = selectedValue.current() == 0;
            Object selectFirst = $composer.remembered();
            if (selectFirst == empty) {
                selectFirst = new ModeInvoker(selectedPlan, (byte) 2);
                $composer.storeRemembered(selectFirst);
            }
            Function0 function0 = (Function0) selectFirst;
            // $dirty << 6 & 0x1c00 moves the price format bits (0x10, 0x20, 0x40) into planCard's
            // 0xc00 pair and its 0x1000 flag; 0x30000006 marks the modifier and onClick pairs as
            // settled, so planCard does not compare them.
            int cardChanged = $dirty << 6 & 0x1c00 | 0x30000006;
            planCard(m2, pair2, maxSavePercentProductTag, isSelected, product, null, null, null, function0, $composer, cardChanged, 448);
            UiModifier m3 = Paddings.symmetric(BrushFactory.fillSize(modifierCompanion, 1.0F), 16.0F, 6.0F);
            SubscriptionDetails b = pair.second;
            boolean isSelected2 = selectedValue.current() == 1;
            Object selectSecond = $composer.remembered();
            if (selectSecond == empty) {
                selectSecond = new ModeInvoker(selectedPlan, (byte) 3);
                $composer.storeRemembered(selectSecond);
            }
            // The second card passes 484 (0x100|0x80|0x40|0x20|0x4), so its badge and old price
            // are omitted as well as its derived texts.
            planCard(m3, b, null, isSelected2, null, null, null, null, (Function0) selectSecond, $composer, cardChanged, 484);
            UiModifier m4 = Paddings.symmetric(BrushFactory.fillSize(modifierCompanion, 1.0F), 16.0F, 24.0F);
            String reasonContent = StringResources.get($composer, R.string.cont);
            // The continue callback is rebuilt when the pair instance changes or when onContinue's
            // pair in $dirty is 2048, its changed bit; it captures pair, onContinue and the
            // selectedPlan state.
            boolean continueChanged = $composer.hasChangedInstance(pair) | (($dirty & 0x1c00) == 2048);
            Object onContinueClick = $composer.remembered();
            if (continueChanged || onContinueClick == empty) {
                onContinueClick = new DeferredActionTask(pair, onContinue, selectedPlan, (byte) 21);
                $composer.storeRemembered(onContinueClick);
            }
            RenderInterop.renderCheckboxRow(m4, false, null, reasonContent, null, null, (Function0) onContinueClick, $composer, 6, 118);
            $composer.endGroup(true);
        } else {
            $composer.skipGroup();
        }
        RestartScope endRestartGroup = $composer.finishRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PaymentSheetLambda((byte) 3, $changed, pair, onCancel, onContinue);
        }
    }

    // Maps an offset into the transformed text and packs it together with its affinity.
    public static final long mapToTransformedOffset(int offset, int previousOffset, TransformedFieldState state) {
        // -1 returns previousOffset in the high 32 bits and all ones in the low 32 bits, so
        // previousOffset 5 gives 0x00000005FFFFFFFF; ordinal 3 at 515 returns the same shape built
        // from offset.
        if (offset == -1) {
            return (long) previousOffset << 32 | 0xffffffffL;
        }
        // Equal offsets count as moving backward, so the branches below give them End affinity.
        boolean movingForward = offset > previousOffset;
        MutableLiveData transformedText = state.transformedText;
        TransformedContent value;
        RangeMapping mapping;
        // Without a live transformed value, the source range collapses to offset..offset, and only
        // mapFromSource decides the kind.
        if (transformedText != null && (value = (TransformedContent) transformedText.getValue()) != null) {
            mapping = value.mapping;
        } else {
            mapping = null;
        }
        long sourceRange;
        if (mapping != null) {
            sourceRange = mapping.mapRange(offset, false);
        } else {
            sourceRange = CoroutineHelper.textRange(offset, offset);
        }
        long mapped = state.mapFromSource(sourceRange);
        // Both ranges collapsed, both non-collapsed, only the mapped range non-collapsed, or
        // otherwise only the source range non-collapsed; the ordinals tested below follow
        // TransformKind's declaration order.
        int ordinal = (TextRanges.isCollapsed(sourceRange) && TextRanges.isCollapsed(mapped) ? TransformKind.Untransformed
                : !TextRanges.isCollapsed(sourceRange) && !TextRanges.isCollapsed(mapped) ? TransformKind.Replacement
                : TextRanges.isCollapsed(sourceRange) && !TextRanges.isCollapsed(mapped) ? TransformKind.Insertion : TransformKind.Deletion)
                .ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return (long) offset << 32 | 0xffffffffL;
                    }
                    // Any other ordinal goes to NoBranch.fail; 0L is reached only if that call
                    // returns.
                    NoBranch.fail();
                    return 0L;
                }
                // Ordinal 2: moving forward takes the mapped end (low 32 bits) with Start, and
                // moving backward takes the mapped start (high 32 bits) with End; with a mapped
                // range of 4..9, forward gives 9/Start and backward gives 4/End.
                if (movingForward) {
                    return AffinityOffsets.pack((int) (mapped & 0xffffffffL), OffsetAffinity.Start);
                }
                return AffinityOffsets.pack((int) (mapped >> 32), OffsetAffinity.End);
            }
            // Ordinal 1 forward: an offset already on the mapped start stays there with Start,
            // otherwise it jumps to the mapped end with End; with a mapped range of 4..9, offset 4
            // gives 4/Start and offset 6 gives 9/End.
            if (movingForward) {
                if (offset == (int) (mapped >> 32)) {
                    return AffinityOffsets.pack(offset, OffsetAffinity.Start);
                }
                return AffinityOffsets.pack((int) (mapped & 0xffffffffL), OffsetAffinity.End);
            }
            // Backward mirror of the case above: an offset on the mapped end stays there with End,
            // otherwise it moves to the mapped start with Start.
            if (offset == (int) (mapped & 0xffffffffL)) {
                return AffinityOffsets.pack(offset, OffsetAffinity.End);
            }
            return AffinityOffsets.pack((int) (mapped >> 32), OffsetAffinity.Start);
        }
        // Ordinal 0 keeps offset itself and only picks the affinity from the direction of
        // movement.
        return AffinityOffsets.pack(offset, movingForward ? OffsetAffinity.Start : OffsetAffinity.End);
    }

    /**
     * Scrolling is enabled only while the state can scroll in at least one direction; when both
     * checks are false, the scrollable is disabled. Two lambda-carrying modifiers wrap the input
     * before scrollable.
     */
    public static UiModifier scrollableContainer(UiModifier modifier, ScrollableStateHandle state) {
        return ScrollModifiers.scrollable(LayoutModifiers.withLambda(FlowCancel.withBlock(modifier, new ModifierLambda((byte) 21)), new ScrollStateLambda(state, (byte) 1)), state,
                state.canScrollForward() || state.canScrollBackward(), 12);
    }

    /**
     * ViewGroup.getChildAt returns null for an index outside 0 to childCount - 1; that case is
     * reported through Failures.indexOutOfBounds with a message built from the index and the child
     * count.
     */
    public static final View getChildOrFail(ViewGroup group, int index) {
        View childAt = group.getChildAt(index);
        if (childAt != null) {
            return childAt;
        }
        Failures.indexOutOfBounds(InlineHelpers.indexMessage("Index: ", index, group.getChildCount(), ", Size: "));
        return null;
    }

    public static WorkScheduler workScheduler(Context context) {
        return WorkScheduler.getInstance(context);
    }

    /**
     * Unless isStartOfSelection, previousSelectionRange is unpacked with start in the high 32 bits
     * and end in the low 32 bits, so (3L << 32) | 8 gives start 3 and end 8; each end gets its
     * text direction resolved at that offset and the constant 1L.
     */
    public static final SelectionLayoutResult createSelectionLayout(TextLayoutData layout, int rawStartHandleOffset, int rawEndHandleOffset, int rawPreviousHandleOffset,
            long previousSelectionRange, boolean isStartOfSelection, boolean isStartHandle) {
        TextSelection previousSelection;
        if (isStartOfSelection) {
            previousSelection = null;
        } else {
            int emptyRange = TextRanges.EMPTY;
            int start = (int) (previousSelectionRange >> 32);
            TextDirectionKind startDirection = SelectionDirections.resolve(layout, start);
            SelectionAnchor startAnchor = new SelectionAnchor(startDirection, start, 1L);
            int end = (int) (0xffffffffL & previousSelectionRange);
            TextDirectionKind endDirection = SelectionDirections.resolve(layout, end);
            SelectionAnchor endAnchor = new SelectionAnchor(endDirection, end, 1L);
            boolean reversed = TextRanges.isReversed(previousSelectionRange);
            previousSelection = new TextSelection(startAnchor, endAnchor, reversed);
        }
        SelectableInfo info = new SelectableInfo(rawStartHandleOffset, rawEndHandleOffset, rawPreviousHandleOffset, layout);
        return new SelectionLayoutResult(isStartHandle, previousSelection, info);
    }

    /**
     * Returns value unless it is null, empty or only whitespace: "  " yields fallback, while " a "
     * is returned untrimmed.
     */
    public static final String nonBlankOrDefault(String value, String fallback) {
        if (value != null && !StringsKt.isBlank(value)) {
            return value;
        }
        return fallback;
    }

    /**
     * Same test and results as nonBlankOrDefault.
     */
    public static final String nonBlankOrElse(String value, String fallback) {
        if (value != null && !StringsKt.isBlank(value)) {
            return value;
        }
        return fallback;
    }

    public static void initWorkScheduler(Context context, WorkSchedulerConfig config) {
        WorkScheduler.initialize(context, config);
    }

    /**
     * Sets the result when status.O() is true; otherwise sets an exception, a
     * ResolvableStatusException when status.c is non-null and a StatusApiException when it is
     * null.
     */
    public static void completeTask(Status status, Object result, TaskCompletionSource source) {
        if (status.O()) {
            source.setResult(result);
            return;
        }
        source.setException(status.c != null ? new ResolvableStatusException(status) : new StatusApiException(status));
    }

    /**
     * Shows the dialog_two_products layout through DialogLauncher, with content that holds pair
     * and onContinue.
     */
    public static final void showTwoProductsDialog(DialogHost host, SubsPair pair, Function1 onContinue) {
        DialogLauncher.show(host, R.layout.dialog_two_products, new TwoProductsDialogContent(pair, onContinue, (byte) 8), 6);
    }

    // Murmur3 hash mixing step.
    public static int smear(int hashCode) {
        // Each long product is cast back to int, keeping the low 32 bits, which matches int
        // multiplication with wraparound; the rotation left by 15 sits between the two multiplies.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    /**
     * The stream is closed in finally, so a parse failure still releases it before the exception
     * propagates; the cast throws ClassCastException if input.stream is any other stream type.
     */
    public static KeysetBundle readKeyset(KeysetInput input) throws IOException, GeneralSecurityException {
        ByteArrayInputStream stream = (ByteArrayInputStream) input.stream;
        KeysetProto keyset;
        try {
            keyset = KeysetProto.parseFrom(stream, ExtensionRegistryHolder.EMPTY);
        } finally {
            stream.close();
        }
        return KeysetBundle.fromKeyset(keyset);
    }

    public static void writeKeyset(KeysetBundle bundle, PrefsKeysetWriter writer) {
        KeysetMessage keyset = bundle.keyset();
        // The serialized keyset is stored hex-encoded under writer.keyName; commit() writes
        // synchronously and returns false on failure, and that case is passed to IoErrors.raise.
        if (!((SharedPreferences.Editor) writer.editor).putString((String) writer.keyName, HexCodec.encode(keyset.toBytes())).commit()) {
            IoErrors.raise("Failed to write to SharedPreferences");
        }
    }

    // Integer division rounded towards positive infinity.
    public static int divideCeil(int dividend, int divisor) {
        // The mode is fixed to CEILING, so when the remainder is nonzero the switch only ever
        // reaches the CEILING case.
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java division truncates toward zero, so a nonzero remainder means the exact result lies
        // between quotient and quotient + signum; a dividend of 0 returns 0 at once.
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            // The sign bit of the xor is spread across the word and ORed with 1, giving 1 when
            // dividend and divisor share a sign (positive result) and -1 otherwise.
            int signum = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                // The result steps up only when it is positive: 7 / 2 gives 3 remainder 1 and
                // signum 1, so 4; -7 / 2 gives -3 remainder -1 and signum -1, so -3 stays, which
                // is the ceiling of -3.5.
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        // The half modes compare |remainder| with the rest of |divisor|: a tie
                        // keeps quotient, and a larger remainder steps by signum.
                        int abs = Math.abs(remainder);
                        int cmpRemToHalfDivisor = abs - (Math.abs(divisor) - abs);
                        if (cmpRemToHalfDivisor == 0) {
                            RoundingMode halfUp = RoundingMode.HALF_UP;
                            RoundingMode halfEven = RoundingMode.HALF_EVEN;
                            return quotient;
                        }
                        if (cmpRemToHalfDivisor > 0) {
                            break;
                        }
                        return quotient;
                    }
                default:
                    Unreachable.fail();
                    return 0;
            }
            quotient += signum;
        }
        return quotient;
    }

    /**
     * On the owner thread, a section with a parent first reopens the whole parent chain and then
     * adds its own label; a root, or any section used from another thread, opens its name and
     * label. For root R with child C on the owner thread, the calls are name(R), label(R),
     * label(C): three sections.
     */
    public static void beginSection(TraceSection section) {
        if (!isForeignThread(section) && section.parent != null) {
            beginSection(section.parent);
            beginLabelSection(section);
            return;
        }
        Trace.beginSection(section.sectionName);
        beginLabelSection(section);
    }

    /**
     * Mirrors beginSection: on the owner thread a child ends its own label and recurses, while a
     * root or a foreign-thread call ends two sections. For R with child C that is 1 + 2 = 3,
     * matching beginSection, provided both calls run on the same thread, since Android Trace pairs
     * are per thread.
     */
    public static void endSection(TraceSection section) {
        if (!isForeignThread(section) && section.parent != null) {
            Trace.endSection();
            endSection(section.parent);
            return;
        }
        Trace.endSection();
        Trace.endSection();
    }

    public static boolean isForeignThread(TraceSection section) {
        // The owner is compared by identity with the calling thread.
        return section.ownerThread != Thread.currentThread();
    }

    // Trace section names are limited to 127 characters.
    public static void beginLabelSection(TraceSection section) {
        String label = section.label;
        AtomicReference current = TraceSections.current;
        // A 200-character label keeps its first 127 characters; a label of 127 characters or fewer
        // passes unchanged.
        Trace.beginSection(label.length() > 127 ? label.substring(0, 127) : label);
    }
}
