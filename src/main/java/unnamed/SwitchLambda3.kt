/*
 * Renders one of four composable contents chosen by the Byte id, using two captured values plus p2
 * to p4 as item, composer and change flags; p1 is never read. Id 0 lays out an option group column
 * and id 1 builds a step pager screen. Id 2 shows a page asset with a remembered minimum height,
 * and any other id renders one step of a StepFlow according to its type. Id 1 creates an id 3
 * instance as the pager's page content. Every branch first folds the item's change into bits 0x30
 * of changed, then asks shouldExecute whether to run or skip to the group end.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.unit.Density
import kotlin.coroutines.EmptyCoroutineContext

class SwitchLambda3(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Byte
) : ComposeItemRenderer {

    override fun render(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // These are shared by every branch: the node factory, an empty modifier, and the value
        // rememberedValue is compared against to tell that nothing has been stored yet.
        val nodeFactory = UiLayoutNode.factory
        val modifier = EmptyModifier.instance
        val empty = CompositionDefaults.empty
        return when (id.toInt()) {
            0 -> {
                val selections = first as OptionSelections
                val selectedState = second as MutableValueState
                val group = p2 as OptionGroup
                val cr = p3 as ComposeContext
                var changed = p4 as Int
                // When the caller has not already set bits 0x30, the group item is compared here:
                // 32 means changed and 16 means unchanged.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if ((cr as ComposeContextImpl).changed(group)) 32 else 16)
                }
                // Mask 0x91 keeps bits 0x80, 0x10 and 0x01. A result of 144 (0x90) means the item
                // is unchanged, bit 0x80 is set and bit 0 is clear, and that is the only case that
                // offers skipping. For example, changed 0x90 gives false, while 0x91 or 0xA0 gives
                // true.
                val shouldRun = (changed and 0x91) != 144
                val composer = cr as ComposeContextImpl
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    // An explicit selection for the group wins over the shared selected option
                    var current = selections.selections.get(group) as GroupOption?
                    if (current == null) {
                        current = selectedState.value as GroupOption?
                    }
                    val fillMaxSize = SizeModifiers.fillMaxSize
                    val policy = ColumnPolicies.measurePolicy(
                        SpacedArrangement(16.0f, true, ArrangementAlignment(25)),
                        Alignments.horizontalStart,
                        composer,
                        6
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                    // Creates a fresh node while inserting and reuses the current one otherwise.
                    // The setters then run in a fixed order, with the modifier set only after
                    // flushUpdates.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.flushUpdates(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // The title takes its typography and color from theme locals and sizes itself
                    // between 10 and 24 sp in steps of 0.25 sp.
                    val style = (composer.consume(ThemeLocals.typography) as AppTypography).title
                    val color = (composer.consume(ThemeLocals.colors) as AppColors).contentColor
                    val minSize = TextUnits.sp(10)
                    val maxSize = TextUnits.sp(24)
                    val step = TextUnits.spOf(0.25)
                    val autoSize = TextAutoSize(minSize, maxSize, step)
                    TextComposables.text(
                        group.title, null, color, autoSize, 0L, 0L, null, null, 0L, 2, false, 0, 0, null, style,
                        composer, 0, 384, 126962
                    )
                    SharedHelpers.spacer(composer, WeightModifier(1.0f, true))
                    composer.startReplaceGroup(-601093422)
                    // Each option gets its own click lambda, rebuilt whenever selectedState or
                    // that option changes. noSelection is true for every row while no choice is
                    // resolved, and isSelected compares with equals against that choice.
                    for (option in group.options as List<GroupOption>) {
                        val noSelection = current == null
                        val isSelected = option == current
                        val invalid = composer.changed(selectedState) or composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = OptionClickLambda(option, selectedState, 20)
                            composer.updateRememberedValue(onClick)
                        }
                        OptionRows.optionRow(option, noSelection, isSelected, onClick as () -> Unit, composer, 0)
                    }
                    // Closes the replace group opened before the loop, then the node group started
                    // by startReusableNode.
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds a step screen: a box holding a horizontal pager over flow.steps, a background
            // derived from the pager and a palette, and a page indicator.
            1 -> {
                val function = first as (Any?) -> Unit
                val pageState = second as MutableValueState
                val flow = p2 as StepFlow
                val cr = p3 as ComposeContext
                var changed = p4 as Int
                val steps = flow.steps
                // Bit 0x40 selects changedInstance instead of changed when comparing the flow.
                if ((changed and 0x30) == 0) {
                    val checker = cr as ComposeContextImpl
                    changed = changed or (if (if ((changed and 0x40) == 0) checker.changed(flow) else checker.changedInstance(flow)) 32 else 16)
                }
                val shouldRun = (changed and 0x91) != 144
                val skipFlag = changed and 1
                val composer = cr as ComposeContextImpl
                if (composer.shouldExecute(skipFlag, shouldRun)) {
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.flushUpdates(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // countInvalid is 1 when bits 0x70 equal exactly 32, meaning the flow was
                    // reported changed, or when bit 0x40 is set and changedInstance reports a
                    // change. So the page count lambda is rebuilt only for a changed flow.
                    val flowChanged = changed and 0x70
                    val countInvalid = if (flowChanged != 32 && ((changed and 0x40) == 0 || !composer.changedInstance(flow))) 0 else 1
                    var pageCount = composer.rememberedValue()
                    if (countInvalid != 0 || pageCount === empty) {
                        pageCount = PageCountLambda(flow, 22)
                        composer.updateRememberedValue(pageCount)
                    }
                    val pager = PagerStates.rememberPager(0, pageCount as () -> Int, composer, 0, 3)
                    // flagState is created once with false. It reaches the gesture handler through
                    // setFlag, and its value is passed to the page indicator.
                    var flag = composer.rememberedValue()
                    if (flag === empty) {
                        flag = StateFactory.mutableState(false)
                        composer.updateRememberedValue(flag)
                    }
                    val flagState = flag as MutableValueState
                    val fillMaxSize = SizeModifiers.fillMaxSize
                    val stepCount = steps.size
                    val contentPadding = PaddingValuesFactory.create(0.0f, 0.0f, 24.0f, 24.0f, 3)
                    val darkTheme = ThemeChecks.isDarkTheme(composer)
                    val themeChanged = composer.changedBoolean(darkTheme)
                    // The palette is remembered and switches between darkPalette and lightPalette
                    // only when the dark theme result changes.
                    var palette = composer.rememberedValue()
                    if (themeChanged || palette === empty) {
                        if (darkTheme) {
                            palette = StepScreens.darkPalette
                        } else {
                            palette = StepScreens.lightPalette
                        }
                        composer.updateRememberedValue(palette)
                    }
                    val colors = palette as List<*>
                    val colorCount = colors.size
                    // The derived background is rebuilt when the pager, step count or palette
                    // changes. colorCount comes from the palette, so it changes along with it.
                    val backgroundInvalid = composer.changed(pager) or composer.changedInt(stepCount) or composer.changed(colors)
                    var background = composer.rememberedValue()
                    if (backgroundInvalid || background === empty) {
                        background = DerivedStates.derived(PageBackgroundCalc(pager, colors, colorCount, stepCount))
                        composer.updateRememberedValue(background)
                    }
                    val backgroundState = background as ValueState
                    val drawInvalid = composer.changed(contentPadding) or composer.changed(backgroundState)
                    var draw = composer.rememberedValue()
                    if (drawInvalid || draw === empty) {
                        draw = BackgroundDrawLambda(contentPadding, backgroundState, 10)
                        composer.updateRememberedValue(draw)
                    }
                    val backgroundModifier = ModifierExtensions.drawBehind(fillMaxSize, draw as (Any?) -> Unit)
                    val position = pager.scrollPosition
                    val pageTotal = steps.size
                    var setFlag = composer.rememberedValue()
                    if (setFlag === empty) {
                        setFlag = BooleanSetterLambda(flagState, 13)
                        composer.updateRememberedValue(setFlag)
                    }
                    val onFlag = setFlag as (Any?) -> Unit
                    // The coroutine scope is stored only while the slot is still empty and then
                    // reused. The gesture handler is rebuilt when the pager, the page total or
                    // that scope changes.
                    var scope = composer.rememberedValue()
                    if (scope === empty) {
                        scope = EffectHelpers.compositionScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scope)
                    }
                    val coroutineScope = scope as AppCoroutineScope
                    val currentPage = (position.pageState as IntValueState).intValue()
                    val boxedTotal: Int? = pageTotal
                    val gestureInvalid = composer.changed(pager) or composer.changedInt(pageTotal) or composer.changedInstance(coroutineScope)
                    val indicatorState: ValueState = flagState
                    var gesture = composer.rememberedValue()
                    if (gestureInvalid || gesture === empty) {
                        gesture = PagerGestureHandler(pager, pageTotal, coroutineScope, onFlag)
                        composer.updateRememberedValue(gesture)
                    }
                    val handler = gesture as PointerInputEventHandler
                    val pointerKey = PointerKeys.defaultKey
                    // Pointer input is keyed on the current page and the boxed page total. The
                    // chain runs background draw, then pointer input, then insets, then padding.
                    val pagerModifier = UiHelpers.padding(
                        ModifierExtensions.withInsets(
                            backgroundModifier.then(PointerInputModifier(currentPage, boxedTotal, handler, 4))
                        ),
                        0.0f, 32.0f, 0.0f, 0.0f, 13
                    )
                    // Applies the same rule as countInvalid, evaluated again for the page key
                    // lambda.
                    val keyInvalid = if (flowChanged != 32 && ((changed and 0x40) == 0 || !composer.changedInstance(flow))) 0 else 1
                    var pageKey = composer.rememberedValue()
                    if (keyInvalid != 0 || pageKey === empty) {
                        pageKey = PageKeyLambda(flow, 15)
                        composer.updateRememberedValue(pageKey)
                    }
                    // Page content is a new SwitchLambda3 with id 3. The flow goes first and the
                    // callback second, matching the casts in the final branch.
                    PagerLayouts.horizontalPager(
                        pager, pagerModifier, null, null, 0, 0.0f, null, null, false, false,
                        pageKey as (Any?) -> Unit, null, null, null,
                        ComposableLambdas.composableLambda(-32071279, SwitchLambda3(flow, function, 3), composer),
                        composer, 100663296, 24576, 15100
                    )
                    // The effect is keyed on the current page and the page count, and is rebuilt
                    // when the pager changes; it is given both the pager and pageState.
                    val pageKeyValue = (position.pageState as IntValueState).intValue()
                    val pageCountValue = pager.pageCount()
                    val pagerChanged = composer.changed(pager)
                    var effect = composer.rememberedValue()
                    if (pagerChanged || effect === empty) {
                        effect = PageChangeEffect(2, null, pager, pageState)
                        composer.updateRememberedValue(effect)
                    }
                    EffectHelpers.launchedEffect(pageKeyValue, pageCountValue, effect as suspend (Any?) -> Unit, composer)
                    StepScreens.pageIndicator(
                        UiHelpers.paddingAll(
                            ModifierExtensions.withInsets(SizeModifiers.fillMaxWidth(modifier, 1.0f)),
                            24.0f
                        ),
                        pager,
                        flow.steps,
                        indicatorState.value as Boolean,
                        composer,
                        0
                    )
                    // Closes the node group started by startReusableNode.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Shows the page's asset at full width, with its height bounded below by heightState
            // converted to dp; the size callback is created once with heightState.
            2 -> {
                val density = first as Density
                val heightState = second as MutableIntValue
                val page = p2 as Int
                val cr = p3 as ComposeContext
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or (if ((cr as ComposeContextImpl).changedInt(page)) 32 else 16)
                }
                val shouldRun = (changed and 0x91) != 144
                val skipFlag = changed and 1
                val composer = cr as ComposeContextImpl
                if (composer.shouldExecute(skipFlag, shouldRun)) {
                    val asset = PageResources.items.get(page) as PageAsset
                    val fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    var onSize = composer.rememberedValue()
                    if (onSize === empty) {
                        onSize = HeightMeasureLambda(heightState, 0)
                        composer.updateRememberedValue(onSize)
                    }
                    AssetViews.asset(
                        SizeModifiers.heightIn(
                            LayoutModifiers.onSizeChanged(fillWidth, onSize as (Any?) -> Unit),
                            density.toDp((heightState as IntValueState).intValue()),
                            Float.NaN
                        ),
                        asset,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Picks the step at the page index from flow.steps and renders it according to its
                // type.
                val flow = first as StepFlow
                val function = second as (Any?) -> Unit
                val page = p2 as Int
                val cr = p3 as ComposeContext
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or (if ((cr as ComposeContextImpl).changedInt(page)) 32 else 16)
                }
                val shouldRun = (changed and 0x91) != 144
                val skipFlag = changed and 1
                val composer = cr as ComposeContextImpl
                if (composer.shouldExecute(skipFlag, shouldRun)) {
                    // A null step throws through unmatchedBranch, with the same key as an unknown
                    // type.
                    val step = flow.steps.get(page) as FlowStep?
                    if (step == null) {
                        throw ComposeErrors.unmatchedBranch(composer, -755727234, false)
                    }
                    // Each step type runs in its own replace group with a distinct key, so a
                    // different type at the same page replaces the content rather than reusing it.
                    if (step is ActionItem) {
                        composer.startReplaceGroup(-755724981)
                        StepScreens.actionItemPage(step, function, composer, 0)
                        composer.endGroup(false)
                    } else if (step is UserStep) {
                        composer.startReplaceGroup(-755722804)
                        StepScreens.userStepPage(step, function, composer, 0)
                        composer.endGroup(false)
                    } else if (step is InfoStep) {
                        composer.startReplaceGroup(-755720695)
                        StepScreens.infoStepPage(step, function, composer, 0)
                        composer.endGroup(false)
                    } else {
                        // BlankStep is the last type accepted, and its page gets no callback.
                        if (step !is BlankStep) {
                            throw ComposeErrors.unmatchedBranch(composer, -755727234, false)
                        }
                        composer.startReplaceGroup(-755718561)
                        StepScreens.blankStepPage(composer, 0)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
