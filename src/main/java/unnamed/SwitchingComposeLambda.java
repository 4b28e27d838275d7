/*
 * Implements one three-argument composable callback whose body is chosen by caseIndex. The four
 * captures are cast to whatever that body needs, and invoke's three parameters take a different
 * role in each case. Cases 0 to 6 read change flags from the third parameter, decide whether to
 * run or skip to the group end, and emit UI through the composer: a pager or placeholder, language
 * rows, survey chips with expandable children, a labelled sheet, pager items, cards and a feed
 * tab. Any other index returns a modifier. Each cached lambda or value is rebuilt only when its
 * keys report a change or its remembered slot is empty.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// One class for several composable lambdas; caseIndex picks the body and the captures hold its values.
public final class SwitchingComposeLambda implements ComposableLambda3 {
    /**
     * Selects the body run by invoke: 0 to 6 pick a case, and any other value falls to the default
     * branch.
     */
    public final byte caseIndex;
    /**
     * The captures are untyped; each case casts them to its own types, so a caller must pass them
     * in the order that case reads them.
     */
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    /**
     * General constructor for any case; the captures are stored as given, with no type checks
     * until invoke casts them.
     */
    public SwitchingComposeLambda(Object capture0, Object capture1, Object capture2, Object capture3, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
    }

    /**
     * Builds case 3 only. The transition goes to capture0 and the label function to capture1,
     * which is the order case 3 casts them back.
     */
    public SwitchingComposeLambda(Function2 function2, Transition transition, ComposableLambda3 composableLambda3, Function0 function0) {
        this.caseIndex = 3;
        this.capture1 = function2;
        this.capture0 = transition;
        this.capture2 = composableLambda3;
        this.capture3 = function0;
    }

    @Override
    public final Object invoke(Object param0, Object param1, Object param2) {
        switch (this.caseIndex) {
            case 0: {
                // Case 0: the first parameter is a flag; when true a placeholder is drawn,
                // otherwise the pager for the current page.
                List pages = (List) this.capture0;
                Function2 content = (Function2) this.capture1;
                FloatProvider pagerState = (FloatProvider) this.capture2;
                MutableSetState selectedIndex = (MutableSetState) this.capture3;
                boolean param0Bool = (Boolean) param0;
                ComposerImpl composer = (ComposerImpl) param1;
                int param2Int = (Integer) param2;
                // The bits under mask 6 carry whether the first parameter changed; if the caller
                // left them unset, the composer is asked and 4 (changed) or 2 (same) is OR-ed in.
                if ((param2Int & 6) == 0) {
                    param2Int |= composer.changedBoolean(param0Bool) ? 4 : 2;
                }
                // 19 keeps the values 1, 2 and 16, and the result equals 18 only when 16 and 2 are
                // set and 1 is clear. Example: flags 18 give 18 & 19 = 18, so truthy is false;
                // flags 4 give 4, so truthy is true.
                boolean truthy = (param2Int & 19) != 18;

                // shouldExecute gets the low flag bit and truthy; when it returns false the whole
                // body is skipped through skipToGroupEnd.
                if (composer.shouldExecute(param2Int & 1, truthy)) {
                    CompositionLocalType type = SizeModifiers.FILL_MAX_SIZE;
                    RememberedRef rememberedRef = RememberHelpers.boxMeasurePolicy(EmptyMarker.TOP_START, false);
                    // The composer's long composite key hash is folded to an int with
                    // Long.hashCode before it is stored on the node.
                    int pagerStateKeyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionScope scope = composer.currentLocals();
                    ListState modifier4 = MiscUtils.materializeModifier(composer, type);
                    // A node is created when the composer is inserting and reused otherwise. Then
                    // its measure policy, locals and key hash are set and pending updates are
                    // applied, and only after that is the modifier set.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    FlowMapper.set(composer, rememberedRef, UpdaterKeys.SET_MEASURE_POLICY);
                    FlowMapper.set(composer, scope, UpdaterKeys.SET_LOCALS);
                    FlowMapper.set(composer, pagerStateKeyHash, UpdaterKeys.SET_KEY_HASH);
                    FlowMapper.applyPending(composer);
                    FlowMapper.set(composer, modifier4, UpdaterKeys.SET_MODIFIER);
                    if (param0Bool) {
                        // Each branch opens a group with its own constant key, so the placeholder
                        // and pager branches keep separate group identities across recompositions.
                        composer.startGroup(-1018976386);
                        ListItems.placeholder(composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1523462761);
                        PagerState ps = (PagerState) pagerState;
                        // The page lookup uses the int from getPages together with the pages list;
                        // when it yields null, an empty group keeps the branch shape without
                        // drawing the pager.
                        if ((Page) CollectionsKt.O(ps.getPages(), pages) != null) {
                            composer.startGroup(-1018973090);
                            int index = ps.getPages();
                            boolean changed = composer.changedInstance(pages);
                            Object nextSlot = composer.rememberedValue();
                            // The select callback is rebuilt only when the pages list instance
                            // changes or the slot is empty.
                            if (changed || nextSlot == ComposerConstants.EMPTY) {
                                nextSlot = new PageSelectLambda(pages, pagerState, selectedIndex, (byte) 16);
                                composer.updateRememberedValue(nextSlot);
                            }
                            Function0 onPageSelected = (Function0) nextSlot;
                            ListItems.pager(pages, index, content, onPageSelected, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1523165037);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                    // endGroup(true) closes the node begun by startReusableNode; every inner group
                    // here closes with false.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1: the first parameter is a layout scope that is only null-checked, and one
                // text row is emitted per language item.
                Iterable languages = (List) this.capture0;
                Context localizedContext = (Context) this.capture1;
                FlowConverter localLanguageState = (FlowConverter) this.capture2;
                Function1 onLanguageSelected = (Function1) this.capture3;
                LayoutScope layoutScope = (LayoutScope) param0;
                int param2Int = (Integer) param2;
                // getClass is called so that a null scope throws NullPointerException.
                layoutScope.getClass();
                // 0x11 keeps the values 1 and 16, so truthy is false only when 16 is set and 1 is
                // clear; no change bits are added, since the scope itself is never compared.
                boolean truthy = (param2Int & 0x11) != 16;
                ComposerImpl composer = (ComposerImpl) param1;
                if (composer.shouldExecute(param2Int & 1, truthy)) {
                    Iterator iterator = languages.iterator();
                    while (iterator.hasNext()) {
                        SentenceProvider sentence = (LanguageItem) iterator.next();
                        // The label text is cached per item and resolved again only when the item
                        // or the localized context changes. A null result becomes the empty
                        // string, so the cached value is never null.
                        boolean changed = composer.changed(sentence) | composer.changed(localizedContext);
                        Object nextSlot = composer.rememberedValue();
                        if (changed || nextSlot == ComposerConstants.EMPTY) {
                            CharSequence charSeq = sentence.resolveText(localizedContext);
                            String attempt2 = null;
                            if (charSeq != null) {
                                attempt2 = charSeq.toString();
                            }
                            if (attempt2 == null) {
                                attempt2 = "";
                            }
                            nextSlot = attempt2;
                            composer.updateRememberedValue(nextSlot);
                        }
                        String language = (String) nextSlot;
                        // The row modifier clips with a 12 dp value and then paints the language
                        // state's background color with the rectangle shape.
                        ListState modifier4 = FlowCreator.background(
                                ClipModifiers.clip(ModifierCompanion.INSTANCE, DpFactory.of(12.0F)),
                                localLanguageState.backgroundColor, ClipModifiers.RECTANGLE);
                        // The click callback is keyed on both the selection callback and the
                        // resolved text, so it carries the text currently shown.
                        boolean dynamicObj2 = composer.changed(onLanguageSelected) | composer.changed(language);
                        Object nextSlot2 = composer.rememberedValue();
                        if (dynamicObj2 || nextSlot2 == ComposerConstants.EMPTY) {
                            nextSlot2 = new LanguageClickLambda(onLanguageSelected, language, (byte) 0);
                            composer.updateRememberedValue(nextSlot2);
                        }
                        // Padding of 10 and 8 is chained after the modifier that carries the click
                        // callback.
                        ListState jobId = FlowLauncher.padding(androidx.compose.foundation.b.c(modifier4, false, null, null, (Function0) nextSlot2, 15), 10.0F, 8.0F);
                        ColorScheme textStyle = ((MaterialTheme) composer.consume(SwitchStyles.TYPOGRAPHY)).bodyStyle;
                        // The text takes its style from the typography local and its color from
                        // the colors local.
                        TextComposables.text(language, jobId, ((TypographyHolder) composer.consume(SwitchStyles.COLORS)).textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                                composer, 0, 0, 131064);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Case 2: one chip is drawn for each survey item. When the item is selected and
                // has children in childrenMap, a full-width spacer, its child chips and a trailing
                // spacer follow.
                List sources = (List) this.capture0;
                Map childrenMap = (Map) this.capture1;
                Function1 onSelect = (Function1) this.capture2;
                EdgeHolder appearance = (EdgeHolder) this.capture3;

                LayoutScope layoutScope2 = (LayoutScope) param0;
                int param3Int = (Integer) param2;
                layoutScope2.getClass();
                boolean truthy = (param3Int & 0x11) != 16;
                ComposerImpl composer2 = (ComposerImpl) param1;
                if (composer2.shouldExecute(param3Int & 1, truthy)) {
                    int listSize = sources.size();
                    for (int index2 = 0; index2 < listSize; index2++) {
                        RestSurveyItem source = (RestSurveyItem) sources.get(index2);
                        boolean sourceLanguages = source.selected;
                        // Items with no entry in the map get the empty list, so expanded is false
                        // for them even when they are selected.
                        List key = (List) childrenMap.get(source.id);
                        if (key == null) {
                            key = ZeroList.INSTANCE;
                        }
                        // Example: a selected item with two children gives expanded true; a
                        // selected item with none, or an unselected item with children, gives
                        // false.
                        boolean expanded = sourceLanguages && !key.isEmpty();
                        ListState modifier2 = ModifierCompanion.INSTANCE;
                        // Both branches open a group with distinct keys and close it at once; only
                        // the expanded branch draws the spacer inside it.
                        if (expanded) {
                            composer2.startGroup(890288999);
                            TimeoutKt.spacer(composer2, SizeModifiers.fillMaxWidth(modifier2, 1.0F));
                        } else {
                            composer2.startGroup(1829195557);
                        }
                        composer2.endGroup(false);
                        ListState modifier = SizeModifiers.heightIn(SizeModifiers.sizeIn(FlowLauncher.paddingDefaults(modifier2, 0.0F, 8.0F, 0.0F, 0.0F, 13), 36.0F, 36.0F), 0.0F);
                        // The semantics lambda has no keys, so it is created once on first
                        // composition and reused after that.
                        Object selectChild = composer2.rememberedValue();
                        if (selectChild == ComposerConstants.EMPTY) {
                            selectChild = new SemanticsLambda((byte) 24);
                            composer2.updateRememberedValue(selectChild);
                        }
                        ListState clickable = ThemeUtils.semantics(modifier, false, (Function1) selectChild);
                        DpValue enabled2 = DpFactory.of(8.0F);
                        EdgeSize defaultPadding = ColorResolver.DEFAULT_PADDING;
                        SwitchStylesKey colorsKey;
                        long container;
                        // Selection picks selectedContainer or container as the chip's first
                        // color; the other three colors passed to ColorResolver.colors are the
                        // same in both cases.
                        if (sourceLanguages) {
                            composer2.startGroup(890300713);
                            colorsKey = SwitchStyles.COLORS;
                            container = ((TypographyHolder) composer2.consume(colorsKey)).selectedContainer;
                            composer2.endGroup(false);
                        } else {
                            composer2.startGroup(890301737);
                            colorsKey = SwitchStyles.COLORS;
                            container = ((TypographyHolder) composer2.consume(colorsKey)).container;
                            composer2.endGroup(false);
                        }
                        ColorBrush accountId3 = ColorResolver.colors(container,
                                ((TypographyHolder) composer2.consume(colorsKey)).content,
                                ((TypographyHolder) composer2.consume(colorsKey)).container,
                                ((TypographyHolder) composer2.consume(colorsKey)).content, composer2, 0);

                        // The border color also follows selection, selectedBorder when selected
                        // and border otherwise, and is drawn as a stroke of width 1.
                        long middle;
                        if (sourceLanguages) {
                            composer2.startGroup(890310640);
                            middle = ((TypographyHolder) composer2.consume(colorsKey)).selectedBorder;
                        } else {
                            composer2.startGroup(890311887);
                            middle = ((TypographyHolder) composer2.consume(colorsKey)).border;
                        }
                        composer2.endGroup(false);
                        BorderStyle style = SolidColorFactory.stroke(middle, 1.0F);
                        EdgeSize align = new EdgeSize(12.0F, 8.0F, 12.0F, 8.0F);
                        // The click lambda is rebuilt when onSelect or the item instance changes;
                        // parent chips pass 0 as its last argument and child chips pass 1.
                        boolean state4 = composer2.changed(onSelect) | composer2.changedInstance(source);
                        Object source2 = composer2.rememberedValue();
                        if (state4 || source2 == ComposerConstants.EMPTY) {
                            source2 = new ChipClickLambda(onSelect, source, (byte) 0);
                            composer2.updateRememberedValue(source2);
                        }
                        DrawableUtils.chip((Function0) source2, clickable, false, enabled2, accountId3, style, align,
                                ComposableUtils.composableLambda(1645531567, new ChipLabelLambda(source, (byte) 7), composer2), composer2, 817889280);
                        // The expanded block nests two groups: the outer one is closed after the
                        // trailing spacer and the inner one around the child loop.
                        if (expanded) {
                            composer2.startGroup(1830273396);
                            composer2.startGroup(890325549);
                            int size = key.size();
                            for (int childIndex = 0; childIndex < size; childIndex++) {
                                RestSurveyItem item = (RestSurveyItem) key.get(childIndex);
                                boolean itemSelected = item.selected;
                                // Child chip modifiers start from appearance.enterExit with
                                // fade-in and fade-out specs, then get the same padding and 36
                                // size bounds as the parent chips.
                                ListState sourceLanguages2 = SizeModifiers.heightIn(SizeModifiers.sizeIn(FlowLauncher.paddingDefaults(
                                        appearance.enterExit(ColorSchemeFactory.fadeIn(null, 3), ColorSchemeFactory.fadeOut(null, 3)), 0.0F, 8.0F, 0.0F,
                                        0.0F, 13), 36.0F, 36.0F), 0.0F);
                                Object key3 = composer2.rememberedValue();
                                if (key3 == ComposerConstants.EMPTY) {
                                    key3 = new SemanticsLambda((byte) 25);
                                    composer2.updateRememberedValue(key3);
                                }
                                ListState enabled3 = ThemeUtils.semantics(sourceLanguages2, false, (Function1) key3);
                                DpValue item2 = DpFactory.of(8.0F);
                                EdgeSize childDefaultPadding = ColorResolver.DEFAULT_PADDING;
                                SwitchStylesKey base = SwitchStyles.COLORS;
                                // Unlike parents, child chips always pass selectedContainer as the
                                // first color. Only the border depends on the child's own
                                // selection, choosing selectedBorder or childBorder.
                                ColorBrush edge2 = ColorResolver.colors(((TypographyHolder) composer2.consume(base)).selectedContainer,
                                        ((TypographyHolder) composer2.consume(base)).content,
                                        ((TypographyHolder) composer2.consume(base)).container,
                                        ((TypographyHolder) composer2.consume(base)).content, composer2, 0);
                                long middle2;
                                if (itemSelected) {
                                    composer2.startGroup(-669600449);
                                    middle2 = ((TypographyHolder) composer2.consume(base)).selectedBorder;
                                } else {
                                    composer2.startGroup(-669599202);
                                    middle2 = ((TypographyHolder) composer2.consume(base)).childBorder;
                                }
                                composer2.endGroup(false);
                                BorderStyle description = SolidColorFactory.stroke(middle2, 1.0F);
                                EdgeSize state2 = new EdgeSize(12.0F, 8.0F, 12.0F, 8.0F);
                                boolean sourceName = composer2.changed(onSelect) | composer2.changedInstance(item);
                                Object sourceLanguages3 = composer2.rememberedValue();
                                if (sourceName || sourceLanguages3 == ComposerConstants.EMPTY) {
                                    sourceLanguages3 = new ChipClickLambda(onSelect, item, (byte) 1);
                                    composer2.updateRememberedValue(sourceLanguages3);
                                }
                                DrawableUtils.chip((Function0) sourceLanguages3, enabled3, false, item2, edge2, description, state2,
                                        ComposableUtils.composableLambda(-1465409542, new ChildChipLabelLambda(itemSelected, item, (byte) 1), composer2), composer2, 817889280);
                            }
                            composer2.endGroup(false);
                            // After the children, a full-width spacer padded by 4 separates them
                            // from the next parent chip.
                            TimeoutKt.spacer(composer2, FlowLauncher.paddingDefaults(SizeModifiers.fillMaxWidth(modifier2, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13));
                            composer2.endGroup(false);
                        } else {
                            // Items that are not expanded open and close an empty group under
                            // their own key, as the other branch of this choice does.
                            composer2.startGroup(1831858085);
                            composer2.endGroup(false);
                        }
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Case 3: the label comes from calling the stored function with the composer, and
                // a blank label is passed to Logs.illegalArgument before the sheet is shown.
                Function2 regionCode = (Function2) this.capture1;
                Transition countryCode3 = (Transition) this.capture0;
                ComposableLambda3 pwa = (ComposableLambda3) this.capture2;
                Function0 onDismiss = (Function0) this.capture3;
                StateHolder item3 = (StateHolder) param0;
                ComposerImpl composer3 = (ComposerImpl) param1;
                int param2IntTheme = (Integer) param2;
                if ((param2IntTheme & 6) == 0) {
                    // The state holder is an object, so its change bits come from changed rather
                    // than changedBoolean or changedInt.
                    param2IntTheme |= composer3.changed(item3) ? 4 : 2;
                }
                boolean truthy = (param2IntTheme & 19) != 18;
                if (composer3.shouldExecute(param2IntTheme & 1, truthy)) {
                    String label = (String) regionCode.invoke(composer3, 0);
                    if (StringsKt.isBlank(label)) {
                        Logs.illegalArgument("Label must not be blank");
                    }
                    // The transition is only null-checked here; getClass throws if it is null.
                    countryCode3.getClass();
                    // 14 << 9 is 7168, so the first parameter's change bits (mask 14) move to the
                    // bits worth 1024, 2048 and 4096 in the flags passed on. Example: flags 4
                    // become 2048.
                    BookUtils.DEFAULT.show(label, Boolean.TRUE, item3, pwa, onDismiss, composer3, (param2IntTheme << 9) & 7168);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Case 4: the first parameter is an int index into items2.items. The item is drawn
                // with the first page, which is null when pages is empty, and with the width from
                // sources5.
                ListHolder items2 = (ListHolder) this.capture0;
                PageHolder sources5 = (PageHolder) this.capture1;
                Function1 countryCode4 = (Function1) this.capture2;
                ConfigHolder flag = (ConfigHolder) this.capture3;
                int param0IntTimeout = (Integer) param0;
                ComposerImpl composer3 = (ComposerImpl) param1;
                int param1IntTimeout = (Integer) param2;

                if ((param1IntTimeout & 6) == 0) {
                    param1IntTimeout |= composer3.changedInt(param0IntTimeout) ? 4 : 2;
                }

                boolean truthy = (param1IntTimeout & 19) != 18;
                if (composer3.shouldExecute(param1IntTimeout & 1, truthy)) {
                    ItemState item4 = (ItemState) items2.items.get(param0IntTimeout);
                    Page code = (Page) CollectionsKt.firstOrNull(items2.pages);
                    float timeoutSeconds = sources5.itemWidth();
                    // The page callback is rebuilt when countryCode4 or the flag instance changes.
                    boolean countryCode2 = composer3.changed(countryCode4) | composer3.changedInstance(flag);
                    Object middle = composer3.rememberedValue();
                    if (countryCode2 || middle == ComposerConstants.EMPTY) {
                        middle = new PageCallbackLambda(countryCode4, flag, (byte) 1);
                        composer3.updateRememberedValue(middle);
                    }
                    PagerItems.item(item4, code, timeoutSeconds, (Function1) middle, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Case 5: the int index picks a card from pages2.cards and its selected chip from
                // pager.selections. The selection is looked up with the boxed index, and a missing
                // entry gives null.
                PagerHolder pages2 = (PagerHolder) this.capture0;
                ChipHolder pager = (ChipHolder) this.capture1;
                PageHolder cardholder = (PageHolder) this.capture2;
                Function1 onCardSelected = (Function1) this.capture3;

                Integer countryCode5 = (Integer) param0;
                int param1Int = countryCode5;
                ComposerImpl composer4 = (ComposerImpl) param1;
                int param2Int = (Integer) param2;
                if ((param2Int & 6) == 0) {
                    param2Int |= composer4.changedInt(param1Int) ? 4 : 2;
                }

                boolean truthy = (param2Int & 19) != 18;
                if (composer4.shouldExecute(param2Int & 1, truthy)) {
                    ChipItem chips = (ChipItem) pages2.cards.get(param1Int);
                    Integer selectedChip = (Integer) pager.selections.get(countryCode5);
                    float page = cardholder.itemWidth();
                    // (param2Int & 14) == 4 holds when the index was reported changed, so the
                    // callback that captures the index is rebuilt for a new index as well as for a
                    // new callback or pager. Example: flags 4 give 4 & 14 = 4, so it is rebuilt;
                    // flags 2 give 2, so it is kept.
                    boolean sourceLanguages2 = composer4.changed(onCardSelected) | composer4.changedInstance(pager) | (param2Int & 14) == 4;
                    Object supportedLanguages = composer4.rememberedValue();
                    if (sourceLanguages2 || supportedLanguages == ComposerConstants.EMPTY) {
                        supportedLanguages = new CardSelectLambda(onCardSelected, pager, param1Int, (byte) 2);
                        composer4.updateRememberedValue(supportedLanguages);
                    }
                    CardSlide.card(chips, selectedChip, page, (Function1) supportedLanguages, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Case 6: draws one feed tab through toggles.tab, passing a composable lambda that
                // holds the tab, both tab holders and the update callback.
                SectionHolder toggles = (SectionHolder) this.capture0;
                TabHolder account = (TabHolder) this.capture1;
                TabHolder push = (TabHolder) this.capture2;
                Function1 feedUpdateItems = (Function1) this.capture3;

                FeedTab tab = (FeedTab) param0;
                ComposerImpl composer5 = (ComposerImpl) param1;
                int param2IntFeedTab = (Integer) param2;
                // The tab is null-checked, and its ordinal rather than the object is compared for
                // change detection.
                tab.getClass();
                if ((param2IntFeedTab & 6) == 0) {
                    int iValue = tab.ordinal();
                    param2IntFeedTab |= composer5.changedInt(iValue) ? 4 : 2;
                }

                boolean truthy = (param2IntFeedTab & 19) != 18;
                if (composer5.shouldExecute(param2IntFeedTab & 1, truthy)) {
                    // Mask 14 passes on the tab's change bits in the same position, so the callee
                    // sees whether the tab changed.
                    toggles.tab(tab, ComposableUtils.composableLambda(-1064373988, new TabContentLambda(tab, account, push, feedUpdateItems, (byte) 0), composer5), composer5,
                            (param2IntFeedTab & 14) | 48);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other caseIndex returns a modifier: the draw lambda applied to the given
                // modifier when all four conditions hold, else ModifierCompanion.INSTANCE. This
                // branch reads no change flags and never skips.
                SolidColor resolved = (SolidColor) this.capture0;
                ColorSourceHolder gradientAlphas = (ColorSourceHolder) this.capture1;
                BrushHolder brush = (BrushHolder) this.capture2;
                BrushStyle stops = (BrushStyle) this.capture3;
                ListState modifier5 = (ListState) param0;
                ComposerImpl composer6 = (ComposerImpl) param1;
                ListState result = ModifierCompanion.INSTANCE;

                composer6.startGroup(-84507373);
                // BlinkState is rebuilt whenever the BLINK_ENABLED value changes, so the cached
                // state always matches it.
                boolean component4 = (Boolean) composer6.consume(CompositionLocals.BLINK_ENABLED);
                boolean changed2 = composer6.changedBoolean(component4);
                Object nextSlot3 = composer6.rememberedValue();
                if (changed2 || nextSlot3 == ComposerConstants.EMPTY) {
                    nextSlot3 = new BlinkState(component4);
                    composer6.updateRememberedValue(nextSlot3);
                }
                BlinkState gradientEnabledState = (BlinkState) nextSlot3;
                // accountId11 is 0 when resolved.value is 16L and 1 otherwise; only 1 lets the
                // draw branch run.
                int accountId11 = resolved.value == 16L ? 0 : 1;
                // All four must hold: window focused, gradientAlphas focused, a collapsed
                // selection and accountId11 not 0; failing any leaves result as
                // ModifierCompanion.INSTANCE.
                if (((FocusInfoImpl) (FocusInfo) composer6.consume(CompositionLocals.WINDOW_INFO)).isWindowFocused() && gradientAlphas.hasFocus()
                        && SelectionRange.isCollapsed(brush.selection) && accountId11 != 0) {
                    composer6.startGroup(-707487962);
                    SurfaceStyle source10 = brush.text;
                    long source9 = brush.selection;
                    SelectionRange wrappedBrush = new SelectionRange(source9);
                    // The blink lambda is rebuilt only for a new BlinkState instance.
                    boolean sourceLanguage = composer6.changedInstance(gradientEnabledState);
                    Object backgroundColor = composer6.rememberedValue();
                    if (sourceLanguage || backgroundColor == ComposerConstants.EMPTY) {
                        backgroundColor = new BlinkEffectLambda(gradientEnabledState, null, (byte) 24);
                        composer6.updateRememberedValue(backgroundColor);
                    }
                    Effects.launched(source10, wrappedBrush, (Function2) backgroundColor, composer6);
                    // The draw lambda captures five inputs and is rebuilt when any of them changes
                    // or the slot is empty.
                    boolean sourceLanguage2 = composer6.changedInstance(gradientEnabledState) | composer6.changedInstance(stops) | composer6.changed(brush)
                            | composer6.changedInstance(gradientAlphas) | composer6.changed(resolved);
                    Object textColor = composer6.rememberedValue();
                    if (sourceLanguage2 || textColor == ComposerConstants.EMPTY) {
                        textColor = new CursorDrawLambda(gradientEnabledState, stops, brush, gradientAlphas, resolved);
                        composer6.updateRememberedValue(textColor);
                    }
                    result = TimeoutKt.drawWithContent(modifier5, (Function1) textColor);
                    composer6.endGroup(false);
                } else {
                    composer6.startGroup(-705473241);
                    composer6.endGroup(false);
                }
                // Closes the group opened before the BLINK_ENABLED read; both inner branches have
                // already closed their own groups.
                composer6.endGroup(false);
                return result;
            }
        }
    }
}
