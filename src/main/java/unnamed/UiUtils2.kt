/*
 * Gathers unrelated helpers in one singleton object: canvas clip-out wrappers, icon state and tint
 * helpers for a text-input end icon, event bubbling between screen fragments, an order-keeping
 * byte encoding of index values, a character tree builder, an animated scroll-to-item routine, and
 * composable functions that draw an onboarding journey. The composables share one pattern. Each
 * opens a restart group and records, for every argument, whether it changed in a three-bit slot of
 * a dirty mask. The body runs only when some slot reads changed, and a restart block is registered
 * that replays the call with the same arguments. renderOnboardingJourney feeds renderJourneyStep;
 * a page goes through renderContent and renderPageBody, and then renderItem and renderGroup, which
 * call each other for nested containers. Remembered values are always read with rememberedValue
 * and rebuilt when a key reports a change or the Empty sentinel is found.
 */
package unnamed

import android.app.PictureInPictureUiState
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.google.android.material.internal.CheckableImageButton
import com.miretra.books.R
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import project.widget.TextInputLayout

object UiUtils2 {
    /**
     * Because it lives in a singleton, every caller shares this one 91-element array, and its
     * contents stay from one use to the next.
     */
    @JvmField
    val floatBuffer = FloatArray(91)

    /**
     * Built once, when the object is initialized, and then shared by every reader of this field.
     */
    @JvmField
    val staticContent = ComposableLambda(-668809905, false, ContentLambdas(10.toByte()))

    /**
     * One zero-length array is handed out instead of a new empty array on each request. It has no
     * elements, so no holder can alter it.
     */
    @JvmField
    val EMPTY_BYTES = ByteArray(0)

    /**
     * Canvas.clipOutRect removes the rectangle from the current clip (Android API 26 and up) and
     * returns whether the resulting clip is non-empty.
     */
    fun clipOutRect(canvas: Canvas, rect: Rect): Boolean = canvas.clipOutRect(rect)

    /**
     * Float-precision form of clipOutRect, with the same meaning for its return value.
     */
    fun clipOutRectF(canvas: Canvas, rect: RectF): Boolean = canvas.clipOutRect(rect)

    /** Checks whether a packed (x, y) position lies inside the node's bounds in root coordinates. */
    fun isPositionInside(node: BoundedNode, position: Long): Boolean {
        // A detached node never contains a point. The same holds when the tail of its outer
        // coordinator is detached. Both checks fall through to false before any coordinates are
        // read.
        if (node.node.isAttached) {
            val coordinator = LayoutUtils.requireLayoutNode(node).nodes.outerCoordinator as NodeCoordinator
            if (coordinator.tail.isAttached) {
                // localToRoot(0L) maps the node's local origin into root coordinates. The packed
                // result keeps x in the high 32 bits and y in the low 32 bits, each stored as
                // float bits, and position uses the same packing.
                val origin = coordinator.localToRoot(0L)
                val left = java.lang.Float.intBitsToFloat((origin shr 32).toInt())
                val top = java.lang.Float.intBitsToFloat((origin and 0xffffffffL).toInt())
                // Unlike the positions, size packs width and height as plain ints (width high,
                // height low). They are read with toInt and added to the float edges.
                val size = node.size
                val bottom = (size and 0xffffffffL).toInt() + top
                val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
                // Both edges are inclusive. Example: origin (10, 20) with size 100x50 accepts x
                // from 10 to 110 and y from 20 to 70, so (110, 70) is inside and (110.5, 70) is
                // not.
                if (left <= x && x <= (size shr 32).toInt() + left) {
                    val y = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
                    if (top <= y && y <= bottom) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Index 4 has no branch of its own, so it falls to CENTER along with every value outside 0..6.
     * For example, 4, 7 and -1 all give CENTER.
     */
    fun scaleTypeFromIndex(index: Int): ImageView.ScaleType = when (index) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }

    /** Looks up a system emoji font provider and builds a config for it, or returns null if none is installed. */
    fun createEmojiFontConfig(context: Context): FontEmojiConfig? {
        val packageManager = context.packageManager
        UiToolkit.requireNonNull(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var providerInfo: ProviderInfo? = null
        // Only providers that answer this action are considered. The loop keeps the first one
        // whose application has FLAG_SYSTEM set, and skips entries that lack providerInfo or
        // applicationInfo, so a provider from a user-installed app is never chosen.
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val info = resolveInfo.providerInfo ?: continue
            val applicationInfo = info.applicationInfo
            if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                providerInfo = info
                break
            }
        }
        val request: EmojiFontRequest? = if (providerInfo != null) {
            try {
                val authority = providerInfo.authority
                val packageName = providerInfo.packageName
                // Every signature of the provider's package goes into one list, and that list
                // becomes the request's only certificate set. If the package disappears between
                // the query and this lookup, NameNotFoundException is thrown and the request
                // becomes null.
                val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                val certificateSets = Collections.singletonList(certificates)
                EmojiFontRequest(authority, packageName, "emojicompat-emoji-font", certificateSets, null, null)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        } else {
            null
        }
        // Null comes back both when no system provider exists and when its package can't be read,
        // so callers see a single outcome for both cases.
        return if (request != null) FontEmojiConfig(EmojiMetadataLoader(context, request)) else null
    }

    fun pagerScrollPosition(state: PagerState): Long {
        // The absolute offset is the page index times the page size with spacing, plus the rounded
        // fractional part. Example: page 3, size 400 and fraction 0.25 give 1200 + 100 = 1300; a
        // fraction of -0.5 gives 1200 - 200 = 1000.
        val pageOffset = (state.scrollPosition.currentPageState as IntState).getIntValue().toLong() * state.pageSizeWithSpacing()
        return FloatMath.roundToLong(state.currentPageOffsetFraction() * state.pageSizeWithSpacing()) + pageOffset
    }

    fun elementsEqual(first: Iterator<*>, second: Iterator<*>): Boolean {
        // Elements are compared pairwise, in order, with Objects.equals, so two nulls match. The
        // first iterator drives the loop: a shorter second iterator fails inside the loop, and a
        // longer one fails at the final check. Example: [1, 2] against [1, 2, 3] matches twice,
        // then second.hasNext() is still true, so the result is false. Both iterators are
        // consumed.
        while (first.hasNext()) {
            if (!second.hasNext()) {
                return false
            }
            if (!Objects.equals(first.next(), second.next())) {
                return false
            }
        }
        return !second.hasNext()
    }

    fun toPipUiState(state: PictureInPictureUiState): PipUiState {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 35) {
            PipStateApi31.isStashed(state)
            PipStateApi35.isTransitioning(state)
            return PipUiState()
        }
        if (sdk >= 31) {
            PipStateApi31.isStashed(state)
            return PipUiState()
        }
        return PipUiState()
    }

    fun namedKey(name: String): NamedKey = NamedKey(name, null)

    fun defaultInstance(): Defaults = Defaults.INSTANCE

    /**
     * When defaults has the 4 bit set, the given fling behavior is replaced by null. The scroll is
     * always enabled and always horizontal, because vertical is passed as false.
     */
    fun horizontalScroll(modifier: Modifier, state: ScrollPosition, flingBehavior: DefaultFlingBehavior?, defaults: Int): Modifier =
        scroll(modifier, state, if ((defaults and 4) != 0) null else flingBehavior, true, false)

    fun isIndexVisible(target: ScrollTarget, index: Int): Boolean {
        // Both ends are inclusive. With items 3 to 7 on screen, index 3 and index 7 count as
        // visible and index 8 does not.
        val first = target.firstVisibleIndex()
        return index <= target.lastVisibleIndex() && first <= index
    }

    fun isPageAvailable(config: PageConfig, index: Int, limit: Int): Boolean {
        // The forward block applies only past the limit. With limit 5 and blockForward true, index
        // 6 is refused before anything else is checked, while index 5 still goes on to the enabled
        // and excluded tests. A null excludedPages excludes nothing.
        if (index > limit && config.blockForward) {
            return false
        }
        val excluded = config.excludedPages
        return config.enabled && (excluded == null || !excluded.contains(index))
    }

    fun isAccessibilityFeatureEnabled(manager: AccessibilityManager): Boolean {
        // Below API 34 nothing is queried and the feature is reported as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return AccessibilityApi34.isEnabled(manager)
        }
        return true
    }

    fun toHdrColorSpace(model: ColorModel): ColorSpace? {
        // Only these two models map to a platform color space. Any other model returns null, and
        // callers must handle that.
        if (model == ColorSpaces.Bt2020Hlg) {
            return ColorSpace.get(ColorSpace.Named.BT2020_HLG)
        }
        if (model == ColorSpaces.Bt2020Pq) {
            return ColorSpace.get(ColorSpace.Named.BT2020_PQ)
        }
        return null
    }

    /**
     * The new element is appended after everything the modifier already holds, so earlier elements
     * come first in the chain.
     */
    fun layoutCallback(modifier: Modifier, callback: (Any?) -> Unit): Modifier = modifier.then(LayoutCallbackElement(callback))

    suspend fun runWithViewHelper(
        host: ViewHost,
        state: SessionState,
        config: SessionConfig,
        inputHandler: InputHandler,
        onUpdate: UpdateCallback,
        onClose: CloseCallback,
        owner: SessionOwner,
        registry: SessionRegistry,
        onResult: ResultCallback,
    ): Nothing {
        val view = host.view
        // API 34 and later get ViewHelperApi34. Since it is passed where a ViewHelper is expected,
        // runSession sees one helper type on every API level.
        val helper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ViewHelperApi34(view, false, 17.toByte()) else ViewHelper(view, false, 17.toByte())
        // runSession returns Nothing, so control never comes back to this line. The call can end
        // only by throwing.
        runSession(host, state, config, inputHandler, onUpdate, onClose, helper, owner, registry, onResult)
    }

    suspend fun runSession(
        host: ViewHost,
        state: SessionState,
        config: SessionConfig,
        inputHandler: InputHandler,
        onUpdate: (Any?) -> Unit,
        onClose: () -> Unit,
        helper: ViewHelper,
        owner: SessionOwner,
        registry: SessionRegistry,
        onResult: (Any?) -> Unit,
    ): Nothing {
        // Every argument goes to a SessionRunner block that runs inside a new coroutine scope. The
        // scope's result type is Nothing, so the block can finish only by throwing.
        Scopes.coroutineScope<Nothing>(SessionRunner(owner, state, config, helper, host, inputHandler, onUpdate, onClose, registry, onResult, null))
    }

    fun dispatchToParent(fragment: ScreenFragment, event: ScreenEvent) {
        // If there is a parent screen, the event re-enters dispatchEvent there. Otherwise it
        // reaches the host activity's handler, but only when the activity implements
        // EventHandlerOwner, and that handler's return value is dropped. With no handler at the
        // top, the event is silently discarded.
        val parent = fragment.parentScreen
        if (parent != null) {
            dispatchEvent(parent, event)
            return
        }
        val activity = fragment.hostActivity()
        val owner = if (activity is EventHandlerOwner) activity else null
        val handler = owner?.eventHandler()
        handler?.handle(event)
    }

    fun dispatchEvent(fragment: ScreenFragment, event: ScreenEvent) {
        // A fragment that is not an EventHandlerOwner, or whose handler is null, passes the event
        // upward unchanged. Otherwise the handler's result decides: null stops the bubbling, and
        // any other value is sent upward in place of the original. A handler can therefore
        // consume, pass on or translate an event. The two methods recurse into each other until
        // the chain of parent screens ends.
        val owner = if (fragment is EventHandlerOwner) fragment else null
        val handler = owner?.eventHandler()
        if (handler == null) {
            dispatchToParent(fragment, event)
            return
        }
        val next = handler.handle(event) ?: return
        dispatchToParent(fragment, next)
    }

    fun refreshIconDrawableState(layout: TextInputLayout, button: CheckableImageButton, tint: ColorStateList?) {
        // Only a stateful tint needs resolving; with a null or stateless tint the drawable is left
        // alone. The layout's states come first and the button's are appended after them, so
        // layout [focused] and button [checked] give [focused, checked]. The color for that
        // combined set is chosen, with defaultColor as the fallback.
        val drawable = button.drawable
        if (button.drawable != null && tint != null && tint.isStateful) {
            val layoutState = layout.drawableState
            val buttonState = button.drawableState
            val length = layoutState.size
            val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
            val color = tint.getColorForState(mergedState, tint.defaultColor)
            // mutate() gives this drawable its own state, so the single-color tint does not spread
            // to other users of the same drawable. The resolved color is fixed, so this method
            // must run again whenever either state set changes.
            val mutated = drawable.mutate()
            mutated.setTintList(ColorStateList.valueOf(color))
            button.setImageDrawable(mutated)
        }
    }

    fun rememberScrollState(composer: Composer): ScrollPosition {
        val keys = arrayOf<Any?>()
        // The key is the constant 0, so the factory is rebuilt only when the runtime reports that
        // constant as changed or when nothing is stored yet.
        val changed = (composer as ComposerRuntime).changedInt(0)
        val cmp = composer
        var factory = cmp.rememberedValue()
        if (changed || factory === ComposerConstants.Empty) {
            factory = ScrollStateFactories(10.toByte())
            cmp.updateRememberedValue(factory)
        }
        // The scroll position is created by this factory on first use and saved with
        // ScrollPosition.Saver, so it can be restored from saved state. The key array is empty, so
        // no input ever resets it.
        val initializer = factory as () -> Any?
        return Saveables.rememberSaveableWithSaver(keys, ScrollPosition.Saver, initializer, cmp, 0) as ScrollPosition
    }

    fun scroll(modifier: Modifier, state: ScrollPosition, flingBehavior: FlingBehavior?, enabled: Boolean, vertical: Boolean): Modifier {
        // The order matters. The clip comes first, so content moved by the scrolling layout is cut
        // at the bounds. The scrollable element then handles gestures with the state's own
        // interaction source, and ScrollingLayoutElement offsets the content last. The vertical
        // flag chooses both the orientation and the clip shape.
        val orientation = if (vertical) Orientation.Vertical else Orientation.Horizontal
        val interactionSource = state.interactionSource
        val vertical1 = Orientation.Vertical
        val base = UiModifierRoot.INSTANCE
        return modifier.then(if (orientation == vertical1) ClipUtils.clip(base, ClipShape.VERTICAL) else ClipUtils.clip(base, ClipShapes.HORIZONTAL))
            .then(ScrollableElement(null, null, flingBehavior, interactionSource, orientation, state, enabled, false, true))
            .then(ScrollingLayoutElement(state, vertical))
    }

    fun setIconClickable(button: CheckableImageButton, listener: View.OnLongClickListener?) {
        // Only whether listener is null matters here. The button becomes focusable if it has click
        // listeners or a long-click listener is given. Otherwise it is also hidden from
        // accessibility: 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is
        // IMPORTANT_FOR_ACCESSIBILITY_YES. Example: no click listeners plus a listener gives
        // focusable, not clickable, long-clickable, importance 1.
        val hasOnClickListeners = button.hasOnClickListeners()
        var focusable = false
        val important = 1
        val longClickable: Boolean = if (listener != null) {
            true
        } else {
            false
        }
        if (hasOnClickListeners || longClickable) {
            focusable = true
        }
        button.isFocusable = focusable
        button.isClickable = hasOnClickListeners
        button.setPressable(hasOnClickListeners)
        button.isLongClickable = longClickable
        button.importantForAccessibility = if (!focusable) 2 else important
    }

    fun showErrorDialog(fragment: ScreenFragment, message: String?, defaults: Int) {
        // The 1 bit of defaults replaces message with null, whatever was passed. Every call builds
        // a new callback and binder for the dialog_error layout.
        val text = if ((defaults and 1) != 0) null else message
        val callback = CallbackLambdas(28.toByte())
        Widgets.showDialog(fragment, R.layout.dialog_error, DialogBinder(16.toByte(), fragment, text, callback, false))
    }

    /** Activates exactly one of the three views depending on whether the value is unset, false or true. */
    fun applyTriState(unsetView: View?, state: ObjectBox, falseView: View?, trueView: View?) {
        // Each view is compared on its own. Any value other than null, FALSE or TRUE deactivates
        // all three views. Null views are skipped, which lets a caller wire up only some of the
        // states.
        if (unsetView != null) {
            unsetView.isActivated = state.value == null
        }
        if (falseView != null) {
            falseView.isActivated = state.value == java.lang.Boolean.FALSE
        }
        if (trueView != null) {
            trueView.isActivated = state.value == java.lang.Boolean.TRUE
        }
    }

    fun renderNavigationButtons(
        page: JourneyPage,
        primaryEnabled: Boolean,
        isLastStep: Boolean,
        onEvent: (Any?) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val setModifier = NodeSetters.SetModifier
        val setKeyHash = NodeSetters.SetKeyHash
        val setLocals = NodeSetters.SetLocals
        val setPolicy = NodeSetters.SetPolicy
        val stackedFlags = 432
        val weightedFlags = 384
        val cmp = composer as ComposerRuntime
        // The restart group opened here is closed by endRestartGroup at the end, whichever branch
        // runs. Every startReplaceGroup inside is matched by an end in the same branch, so the
        // group structure stays balanced from one composition to the next.
        cmp.startRestartGroup(1086562880)
        // Each argument owns a three-bit slot in dirty: page 0x6, primaryEnabled 0x30, isLastStep
        // 0x180, onEvent 0xc00, modifier 0x6000. A slot the caller already filled is trusted as
        // is. An empty slot is checked here and set to 4 for changed or 2 for unchanged, shifted
        // three bits per slot; for example, an unchanged onEvent adds 1024.
        var dirty = if ((changed and 6) == 0) (if (cmp.changedInstance(page)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (cmp.changedBoolean(primaryEnabled)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (cmp.changedBoolean(isLastStep)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (cmp.changedInstance(onEvent)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (cmp.changed(modifier)) 16384 else 8192)
        }
        // 2 + 16 + 128 + 1024 + 8192 = 9362, which is 0x2492: the unchanged code of all five
        // slots. Masking with 0x2493 keeps those bits plus bit 0, so the second argument is false
        // only when every argument came in unchanged and bit 0 is clear. In that case
        // skipToGroupEnd keeps the earlier output.
        if (cmp.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Both button contents are remembered lambdas that hold the current flags and onEvent.
            // The same pair of lambdas serves both layout branches.
            val primaryContent = ComposableLambdas.remember(1689614077, PrimaryButtonContent(primaryEnabled, isLastStep, onEvent), cmp)
            val secondaryContent = ComposableLambdas.remember(1651399521, SecondaryButtonContent(onEvent, isLastStep), cmp)
            val layout = page.buttonLayout
            val primary = page.primaryButton
            val secondary = page.secondaryButton
            val inline = ButtonLayout.INLINE
            val constructor = NodeFactories.Constructor
            // INLINE places the buttons side by side; every other layout stacks them.
            if (layout == inline) {
                cmp.startReplaceGroup(509891567)
                // A full-width row with 8 of spacing between the buttons, centered vertically.
                val rowModifier = Sizes.fillMaxWidth(modifier, 1.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(8.0f, true, ArrangementLambdas(25.toByte())), Alignments.CenterVertically, cmp, 54)
                val keyHash = cmp.compoundKeyHash.hashCode()
                val locals = cmp.currentCompositionLocalMap()
                val materialized = ComposeUtils.materializeModifier(cmp, rowModifier)
                cmp.startReusableNode()
                if (cmp.inserting) {
                    cmp.createNode(constructor)
                } else {
                    cmp.useNode()
                }
                Updater.set(cmp, rowPolicy, setPolicy)
                Updater.set(cmp, locals, setLocals)
                Updater.set(cmp, keyHash, setKeyHash)
                Updater.reconcileKeyHash(cmp)
                Updater.set(cmp, materialized, setModifier)
                // In the row, the secondary button comes first, on the left, and each button takes
                // weight 1 so the two split the width. A missing button opens an empty group under
                // a different key, so having a button and not having one never share a group.
                if (secondary == null) {
                    cmp.startReplaceGroup(-586324776)
                } else {
                    cmp.startReplaceGroup(-586324775)
                    if (!(1.0f > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero")
                    }
                    secondaryContent.invoke(secondary, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), cmp, weightedFlags)
                }
                cmp.end(false)
                if (primary == null) {
                    cmp.startReplaceGroup(-586268418)
                    cmp.end(false)
                } else {
                    cmp.startReplaceGroup(-586268417)
                    if (!(1.0f > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero")
                    }
                    primaryContent.invoke(primary, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), cmp, weightedFlags)
                    cmp.end(false)
                }
                cmp.end(true)
                cmp.end(false)
            } else {
                // The stacked layout is a full-width, start-aligned column with 8 of spacing.
                // Primary sits above secondary, and both get the bare root modifier, so each keeps
                // its natural size.
                cmp.startReplaceGroup(509900384)
                val columnModifier = Sizes.fillMaxWidth(modifier, 1.0f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(8.0f, true, ArrangementLambdas(25.toByte())), Alignments.Start, cmp, 6)
                val keyHash = cmp.compoundKeyHash.hashCode()
                val locals = cmp.currentCompositionLocalMap()
                val materialized = ComposeUtils.materializeModifier(cmp, columnModifier)
                cmp.startReusableNode()
                if (cmp.inserting) {
                    cmp.createNode(constructor)
                } else {
                    cmp.useNode()
                }
                Updater.set(cmp, columnPolicy, setPolicy)
                Updater.set(cmp, locals, setLocals)
                Updater.set(cmp, keyHash, setKeyHash)
                Updater.reconcileKeyHash(cmp)
                Updater.set(cmp, materialized, setModifier)
                val base = UiModifierRoot.INSTANCE
                if (primary == null) {
                    cmp.startReplaceGroup(135911662)
                } else {
                    cmp.startReplaceGroup(135911663)
                    primaryContent.invoke(primary, base, cmp, stackedFlags)
                }
                cmp.end(false)
                if (secondary == null) {
                    cmp.startReplaceGroup(135960456)
                } else {
                    cmp.startReplaceGroup(135960457)
                    secondaryContent.invoke(secondary, base, cmp, stackedFlags)
                }
                cmp.end(false)
                cmp.end(true)
                cmp.end(false)
            }
        } else {
            cmp.skipToGroupEnd()
        }
        // When a restart scope exists, it stores a block that replays this call with the original
        // arguments and the caller's changed mask, not with the computed dirty mask.
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = NavigationButtonsRestart(page, primaryEnabled, isLastStep, onEvent, modifier, changed)
        }
    }

    fun wrapValue(value: Any?): ValueHolder = ValueHolder(value)

    fun renderContent(
        state: StepState,
        callbacks: StepCallbacks,
        isLastStep: Boolean,
        onEvent: (Any?) -> Unit,
        modifier: Modifier,
        onScroll: (Any?) -> Unit,
        onScrollRequest: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val page = state.page
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(-1417776736)
        // The slots are state 0x6, callbacks 0x30, isLastStep 0x180, onEvent 0xc00, modifier
        // 0x6000, onScroll 0x30000 and onScrollRequest 0x180000. The modifier slot is always
        // filled by or-ing 0x6000 directly, so modifier is never compared.
        val dirty = changed or (if (cmp.changedInstance(state)) 4 else 2) or (if (cmp.changed(callbacks)) 32 else 16) or
            (if (cmp.changedBoolean(isLastStep)) 256 else 128) or (if (cmp.changedInstance(onEvent)) 2048 else 1024) or
            0x6000 or (if (cmp.changedInstance(onScroll)) 131072 else 65536) or (if (cmp.changedInstance(onScrollRequest)) 1048576 else 524288)
        val contentModifier: Modifier
        // 599186 is 0x92492: the unchanged code 2 in each of the seven slots. The mask 0x92493
        // adds bit 0, so the body is skipped only when every slot reads unchanged.
        if (cmp.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            // The movable group is keyed by page.id joined with state.stepKey. Everything
            // remembered inside it, including the scroll state, belongs to that pair, so a new
            // page or step key starts with a fresh scroll state instead of the previous page's.
            cmp.startMovableGroup(-978802174, cmp.joinKey(page.id, state.stepKey))
            val scrollState = rememberScrollState(cmp)
            if (page.options.trackScroll) {
                cmp.startReplaceGroup(-978798521)
                // (dirty shr 12) and 0x70 moves onScroll's slot from 0x30000 down to 0x30, the
                // second slot of reportScrollPosition. For example, a changed onScroll, 131072,
                // becomes 32.
                reportScrollPosition(scrollState, onScroll, cmp, (dirty shr 12) and 0x70)
            } else {
                cmp.startReplaceGroup(-277945598)
            }
            cmp.end(false)
            // onScrollRequest reaches the page body through QuestionLocals.ScrollRequest rather
            // than as an argument, so nested content at any depth can read it.
            Effects.provideLocal(
                QuestionLocals.ScrollRequest.provides(onScrollRequest),
                ComposableLambdas.remember(807288659, PageBody(callbacks, state, scrollState, onEvent, isLastStep), cmp),
                cmp,
                56
            )
            cmp.end(false)
            contentModifier = UiModifierRoot.INSTANCE
        } else {
            cmp.skipToGroupEnd()
            contentModifier = modifier
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = StepPageRestart(state, callbacks, isLastStep, onEvent, contentModifier, onScroll, onScrollRequest, changed)
        }
    }

    fun setIconTooltip(button: CheckableImageButton, text: CharSequence?) {
        // A non-focusable icon gets no tooltip. setIconClickable is where focusability is decided,
        // so call it first; otherwise the tooltip may be dropped or stale.
        button.tooltipText = if (!button.isFocusable) null else text
    }

    fun renderPageBody(
        state: StepState,
        callbacks: StepCallbacks,
        isLastStep: Boolean,
        scrollState: ScrollPosition,
        onEvent: (Any?) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val page = state.page
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(-403799859)
        // The slots are state 0x6, callbacks 0x30, isLastStep 0x180, scrollState 0xc00, onEvent
        // 0x6000 and modifier 0x30000. The caller's changed mask is or-ed in without the per-slot
        // guard used in other methods.
        val flags = changed or (if (cmp.changedInstance(state)) 4 else 2) or (if (cmp.changed(callbacks)) 32 else 16) or
            (if (cmp.changedBoolean(isLastStep)) 256 else 128) or (if (cmp.changed(scrollState)) 2048 else 1024) or
            (if (cmp.changedInstance(onEvent)) 16384 else 8192)
        val dirty = (if (cmp.changed(modifier)) 131072 else 65536) or flags
        // 74898 is 0x12492: the unchanged code 2 in each of the six slots. The mask adds bit 0.
        if (cmp.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            // The page fills the size it is given. Inside it, the content box takes weight 1 and
            // full width, so the blocks rendered after it keep their natural height and the
            // content box absorbs the rest.
            val columnModifier = modifier.then(Sizes.FillMaxSize)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TopArrangement, Alignments.Start, cmp, 0)
            val keyHash = cmp.compoundKeyHash.hashCode()
            val locals = cmp.currentCompositionLocalMap()
            val materialized = ComposeUtils.materializeModifier(cmp, columnModifier)
            cmp.startReusableNode()
            if (cmp.inserting) {
                cmp.createNode(NodeFactories.Constructor)
            } else {
                cmp.useNode()
            }
            Updater.set(cmp, columnPolicy, NodeSetters.SetPolicy)
            Updater.set(cmp, locals, NodeSetters.SetLocals)
            Updater.set(cmp, keyHash, NodeSetters.SetKeyHash)
            Updater.reconcileKeyHash(cmp)
            Updater.set(cmp, materialized, NodeSetters.SetModifier)
            val base = UiModifierRoot.INSTANCE
            BannerBlockView.contentBox(
                Sizes.fillMaxWidth(ColumnScopeImpl.weight(base, 1.0f), 1.0f),
                null,
                false,
                ComposableLambdas.remember(1242637953, PageBlocksContent(callbacks, state, scrollState, onEvent, isLastStep), cmp),
                cmp,
                3072,
                6
            )
            cmp.startReplaceGroup(469776168)
            // Every overlay block on the page gets its own animated visibility container, and all
            // of them use the same condition: an active overlay exists and at least one answer was
            // given. With an empty answers collection nothing shows, even if activeOverlay is set.
            val overlays = page.blocks.filterIsInstance<OverlayBlock>()
            for (overlay in overlays) {
                UiToolkit.animatedVisibility(
                    callbacks.activeOverlay != null && !(state.answers() as Collection<*>).isEmpty(),
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdas.remember(847317119, OverlayContent(callbacks, overlay, 4.toByte()), cmp),
                    cmp,
                    1572870,
                    30
                )
            }
            cmp.end(false)
            var agreeBlock: ChoiceSetBlock? = null
            // Only the first ChoiceSetBlock of kind AGREE_DISAGREE is found and drawn below the
            // content with 16 of padding. Later blocks of that kind are not reached by this
            // search.
            for (block in page.blocks) {
                val choiceBlock = (block as PageBlock) as? ChoiceSetBlock
                if (choiceBlock != null && choiceBlock.kind == ChoiceKind.AGREE_DISAGREE) {
                    agreeBlock = choiceBlock
                    break
                }
            }
            if (agreeBlock == null) {
                cmp.startReplaceGroup(1678506862)
                cmp.end(false)
            } else {
                cmp.startReplaceGroup(1678506863)
                val paddedModifier = Paddings.padding(base, 16.0f)
                // The onEvent slot reads 16384 when onEvent changed. Only then, or when nothing is
                // stored yet, is the forwarding handler rebuilt.
                val onEventChanged = (0xe000 and dirty) == 16384
                var handler = cmp.rememberedValue()
                if (onEventChanged || handler === ComposerConstants.Empty) {
                    handler = EventForwarder(onEvent, 4.toByte())
                    cmp.updateRememberedValue(handler)
                }
                AgreeDisagreeView.render(agreeBlock, handler as (Any?) -> Unit, paddedModifier, cmp, 384)
                cmp.end(false)
            }
            if (state.showNavigation) {
                val limit = state.selectionLimit
                // Navigation appears only when showNavigation holds and the selection limit allows
                // it. A limit of 0 always shows the buttons, a positive limit needs selectedCount
                // >= limit, and a negative limit never shows them. Example: limit 3 with 2
                // selected hides the buttons, and the third selection shows them.
                if (limit == 0 || limit > 0 && state.selectedCount >= limit) {
                    cmp.startReplaceGroup(1678689298)
                    val paddedModifier = Paddings.padding(base, 16.0f)
                    // The flags keep isLastStep at 0x380, move onEvent from 0xe000 down to 0x1c00
                    // (its fourth slot in the callee), and fill the modifier slot with 0x6000 so
                    // it is not compared. The page and primaryEnabled slots stay empty, so
                    // renderNavigationButtons checks those two itself.
                    renderNavigationButtons(page, state.canContinue(), isLastStep, onEvent, paddedModifier, cmp, ((dirty shr 3) and 0x1c00) or ((dirty and 0x380) or 0x6000))
                    cmp.end(false)
                } else {
                    cmp.startReplaceGroup(1678867083)
                    cmp.end(false)
                }
            } else {
                cmp.startReplaceGroup(1678867083)
                cmp.end(false)
            }
            cmp.end(true)
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = PageBodyRestart(state, callbacks, isLastStep, scrollState, onEvent, modifier, changed)
        }
    }

    /**
     * The 2 bit of defaults forces enabled to true. No fling behavior is passed, and the scroll is
     * always vertical.
     */
    fun verticalScroll(modifier: Modifier, state: ScrollPosition, enabled: Boolean, defaults: Int): Modifier =
        scroll(modifier, state, null, if ((defaults and 2) != 0) true else enabled, true)

    fun renderOnboardingJourney(viewModel: JourneyViewModel, host: JourneyHost, composer: Composer, changed: Int) {
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(1199332900)
        // The slots are viewModel 0x6 and host 0x30. Masking with 0x13 and comparing with 18
        // (0x12) skips the body only when both arguments read unchanged and bit 0 is clear.
        val dirty = (if (cmp.changedInstance(viewModel)) 4 else 2) or changed or (if (cmp.changedInstance(host)) 32 else 16)
        if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The view model's state stream is read through collectAsState, and its current value
            // is the JourneyUiState for this pass.
            val uiState = ComposeUtils.collectAsState(viewModel.state, cmp).value as JourneyUiState
            // The bound onEvent reference is rebuilt only when the view model changes.
            // renderJourneyStep therefore gets a stable callback across state updates.
            val viewModelChanged = (dirty and 0xe) == 4 || cmp.changedInstance(viewModel)
            var onEvent = cmp.rememberedValue()
            if (viewModelChanged || onEvent === ComposerConstants.Empty) {
                onEvent = viewModel::onEvent
                cmp.updateRememberedValue(onEvent)
            }
            // dirty and 0x70 forwards only host's slot. renderJourneyStep checks uiState and
            // onEvent itself.
            renderJourneyStep(uiState, host, onEvent as (Any?) -> Unit, cmp, dirty and 0x70)
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = RestartActions(viewModel, host, changed, 2.toByte())
        }
    }

    /** Writes the value followed by an infinity marker in the encoder's direction. */
    fun writeIndexValueWithTerminator(value: IndexValue, encoder: IndexByteEncoder) {
        // The value is written first, and then two raw -1 bytes follow. Direction 0 uses the
        // ascending writer and any other value uses the descending one, the same choice the byte
        // payloads in writeIndexValue make.
        writeIndexValue(value, encoder)
        when (encoder.direction) {
            0 -> {
                val writer = encoder.output.writer
                writer.writeRawAscending((-1).toByte())
                writer.writeRawAscending((-1).toByte())
            }
            else -> {
                val writer = encoder.output.writer
                writer.writeRawDescending((-1).toByte())
                writer.writeRawDescending((-1).toByte())
            }
        }
    }

    fun renderJourneyStep(uiState: JourneyUiState, host: JourneyHost, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
        val setModifier = NodeSetters.SetModifier
        val setKeyHash = NodeSetters.SetKeyHash
        val setLocals = NodeSetters.SetLocals
        val setPolicy = NodeSetters.SetPolicy
        val shape = ClipUtils.RectangleShape
        val topStart = Alignments.TopStart
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(1495282646)
        // The slots are uiState 0x6, host 0x30 and onEvent 0x180. uiState is compared with
        // changed(); host and onEvent are compared by instance.
        val dirty = changed or (if (cmp.changed(uiState)) 4 else 2) or (if (cmp.changedInstance(host)) 32 else 16) or
            (if (cmp.changedInstance(onEvent)) 256 else 128)
        if (cmp.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val stepIndex = uiState.stepIndex
            val navigationMode = uiState.navigationMode
            val progressStyle = uiState.progressStyle
            val steps = uiState.steps
            // stepCallback holds a state that is replaced by a fresh, empty one whenever stepIndex
            // differs from the last composition. A callback registered for one step therefore
            // never survives into the next step.
            val indexChanged = cmp.changedInt(stepIndex)
            var stored = cmp.rememberedValue()
            val empty = ComposerConstants.Empty
            var stepHandler: ((Any?, Any?) -> Any?)? = null
            if (indexChanged || stored === empty) {
                stored = States.mutableStateOf(null)
                cmp.updateRememberedValue(stored)
            }
            val stepCallback = stored as MutableState<Any?>
            // retryCallback is created once and kept while this call site stays in the
            // composition. Unlike stepCallback, it is not reset when the step changes.
            var storedRetry = cmp.rememberedValue()
            if (storedRetry === empty) {
                storedRetry = States.mutableStateOf(null)
                cmp.updateRememberedValue(storedRetry)
            }
            val retryCallback = storedRetry as MutableState<Any?>
            val currentIndex = uiState.stepIndex
            // 4 in the uiState slot means uiState changed. The page-count provider captures
            // uiState, so it is rebuilt exactly then.
            val stateChanged = (dirty and 0xe) == 4
            var pageCountFactory = cmp.rememberedValue()
            if (stateChanged || pageCountFactory === empty) {
                pageCountFactory = PageCountProvider(uiState, 24.toByte())
                cmp.updateRememberedValue(pageCountFactory)
            }
            val pagerState = PagerStates.rememberPagerState(currentIndex, pageCountFactory as () -> Any?, cmp, 0, 2)
            val effectChanged = stateChanged or (cmp.changed(stepCallback) or cmp.changed(pagerState))
            var effect = cmp.rememberedValue()
            if (effectChanged || effect === empty) {
                effect = PageSyncEffect(pagerState, uiState, stepCallback, retryCallback, null, 29.toByte())
                cmp.updateRememberedValue(effect)
            }
            // The effect is keyed by stepIndex, so it restarts whenever the step changes. Its
            // block is rebuilt when uiState, the stepCallback holder or the pager state change,
            // and it receives both callback holders.
            Effects.launchedEffect(cmp, stepIndex, effect as (Any?, Any?) -> Any?)
            val fillMax = Sizes.FillMaxSize
            val background = uiState.background
            val backgroundModifier: Modifier
            // Three kinds of background are handled: the theme's background color, a fixed
            // social-proof color, and a custom pair chosen by the current dark-theme flag. Any
            // other kind throws during composition.
            if (background == ThemeBackground.INSTANCE) {
                cmp.startReplaceGroup(-251772595)
                backgroundModifier = Backgrounds.background(fillMax, (cmp.consume(ThemeLocals.LocalColors) as AppColors).background, shape)
                cmp.end(false)
            } else if (background is SocialProofBackground) {
                cmp.startReplaceGroup(-251770311)
                backgroundModifier = Backgrounds.background(fillMax, ResourceHelpers.colorResource(cmp, R.color.social_proof_background), shape)
                cmp.end(false)
            } else {
                if (background !is CustomBackground) {
                    throw ComposeErrors.invalidGroup(cmp, -251773686, false)
                }
                cmp.startReplaceGroup(-251767673)
                val dark = cmp.consume(ThemeLocals.LocalDarkTheme) as Boolean
                backgroundModifier = Backgrounds.background(fillMax, UiToolkit.toColor(if (dark) background.dark else background.light), shape)
                cmp.end(false)
            }
            // Three nested layout nodes follow: an outer box painted with the background, an inner
            // box padded for the status bar and window insets, and a full-size column holding the
            // header, the pager and the footer. Each node is created on first insertion and reused
            // afterwards, then gets its policy, locals, key hash and modifier in that order.
            val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
            val keyHash = cmp.compoundKeyHash.hashCode()
            val locals = cmp.currentCompositionLocalMap()
            val materialized = ComposeUtils.materializeModifier(cmp, backgroundModifier)
            cmp.startReusableNode()
            val inserting = cmp.inserting
            val constructor = NodeFactories.Constructor
            if (inserting) {
                cmp.createNode(constructor)
            } else {
                cmp.useNode()
            }
            Updater.set(cmp, boxPolicy, setPolicy)
            Updater.set(cmp, locals, setLocals)
            NodeHelpers.setKeyHash(keyHash, cmp, setKeyHash, cmp)
            Updater.set(cmp, materialized, setModifier)
            val insetModifier = LayoutUtils.windowInsetsPadding(LayoutUtils.statusBarsPadding(fillMax))
            val innerBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
            val innerKeyHash = cmp.compoundKeyHash.hashCode()
            val innerLocals = cmp.currentCompositionLocalMap()
            val innerMaterialized = ComposeUtils.materializeModifier(cmp, insetModifier)
            cmp.startReusableNode()
            if (cmp.inserting) {
                cmp.createNode(constructor)
            } else {
                cmp.useNode()
            }
            Updater.set(cmp, innerBoxPolicy, setPolicy)
            Updater.set(cmp, innerLocals, setLocals)
            NodeHelpers.setKeyHash(innerKeyHash, cmp, setKeyHash, cmp)
            Updater.set(cmp, innerMaterialized, setModifier)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TopArrangement, Alignments.Start, cmp, 0)
            val columnKeyHash = cmp.compoundKeyHash.hashCode()
            val columnLocals = cmp.currentCompositionLocalMap()
            val columnMaterialized = ComposeUtils.materializeModifier(cmp, fillMax)
            cmp.startReusableNode()
            if (cmp.inserting) {
                cmp.createNode(constructor)
            } else {
                cmp.useNode()
            }
            Updater.set(cmp, columnPolicy, setPolicy)
            Updater.set(cmp, columnLocals, setLocals)
            NodeHelpers.setKeyHash(columnKeyHash, cmp, setKeyHash, cmp)
            Updater.set(cmp, columnMaterialized, setModifier)
            // HiddenProgress removes the header entirely. Any other style keeps it in the layout,
            // fully opaque only for VisibleProgress and at alpha 0 otherwise, so the space stays
            // reserved while the bar is invisible.
            val progressHidden = progressStyle == HiddenProgress.INSTANCE
            val base = UiModifierRoot.INSTANCE
            if (!progressHidden) {
                cmp.startReplaceGroup(855306505)
                val headerModifier = Widgets.alpha(
                    Paddings.padding2(Sizes.fillMaxWidth(base, 1.0f), 16.0f, 8.0f),
                    if (progressStyle == VisibleProgress.INSTANCE) 1.0f else 0.0f
                )
                val headerPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val headerKeyHash = cmp.compoundKeyHash.hashCode()
                val headerLocals = cmp.currentCompositionLocalMap()
                val headerMaterialized = ComposeUtils.materializeModifier(cmp, headerModifier)
                cmp.startReusableNode()
                if (cmp.inserting) {
                    cmp.createNode(constructor)
                } else {
                    cmp.useNode()
                }
                Updater.set(cmp, headerPolicy, setPolicy)
                Updater.set(cmp, headerLocals, setLocals)
                NodeHelpers.setKeyHash(headerKeyHash, cmp, setKeyHash, cmp)
                Updater.set(cmp, headerMaterialized, setModifier)
                // Progress comes from the override if present, otherwise from the summed step weights.
                val override = uiState.progressOverride()
                val overrideCurrent = override?.current
                val current: Int
                // current and total are overridden independently; when either override is absent,
                // that number falls back to summed step weights. Example: weights [1, 2, 3] at
                // stepIndex 2 give current 1 + 2 = 3 and total 6, so the bar shows half. take()
                // tolerates a stepIndex past the end by summing every step.
                if (override != null && overrideCurrent != null) {
                    current = overrideCurrent
                } else {
                    var sum = 0
                    for (step in steps.take(stepIndex)) {
                        sum += (step as JourneyStep).progressWeight()
                    }
                    current = sum
                }
                val totalOverride = uiState.progressOverride()
                val overrideTotal = totalOverride?.total
                val total: Int
                if (totalOverride != null && overrideTotal != null) {
                    total = overrideTotal
                } else {
                    var sum = 0
                    for (step in steps) {
                        sum = (step as JourneyStep).progressWeight() + sum
                    }
                    total = sum
                }
                // A total below 1, such as all-zero weights or an override of 0, is raised to 1,
                // so the progress bar never receives a zero total.
                val safeTotal = if (total < 1) 1 else total
                val colors = ThemeLocals.LocalColors
                JourneyControls.progressBar(current, safeTotal, null, (cmp.consume(colors) as AppColors).primary, (cmp.consume(colors) as AppColors).progressTrack, 0.0f, cmp, 0, 36)
                cmp.end(true)
                cmp.end(false)
            } else {
                cmp.startReplaceGroup(855741838)
                cmp.end(false)
            }
            // The pager takes weight 1 in the column and fills the height left between the header
            // and the footer.
            val pagerWeight = LayoutWeightElement(1.0f, true)
            // The page-key lambda has no inputs, so it is created once and then reused.
            var keyFactory = cmp.rememberedValue()
            if (keyFactory === empty) {
                keyFactory = PageKeyLambdas(19.toByte())
                cmp.updateRememberedValue(keyFactory)
            }
            val pageKey = keyFactory as (Any?) -> Any?
            val pageContent = JourneyPageContent(uiState, host, onEvent, stepCallback, retryCallback)
            Pagers.horizontalPager(
                pagerState, pagerWeight, null, null, 0, 0.0f, null, null, false, false, pageKey, null, null, null,
                ComposableLambdas.remember(-1740718477, pageContent, cmp), cmp, 100663296, 24582, 15100
            )
            // getOrNull returns null for an index outside the list, and a null step leaves the
            // step handler null.
            val currentStep = steps.getOrNull(stepIndex) as JourneyStep?
            Objects.checkIndex(0, 3)
            if (currentStep != null) {
                // A QuestionStep acts through a remembered wrapper around the stepCallback holder,
                // rebuilt when that holder changes. A CustomStep reads whatever retryCallback
                // holds at this moment. Any other step, or no step at all, leaves the handler
                // null.
                if (currentStep is QuestionStep) {
                    cmp.startReplaceGroup(858123320)
                    val callbackChanged = cmp.changed(stepCallback)
                    var handler = cmp.rememberedValue()
                    if (callbackChanged || handler === empty) {
                        handler = StepActionLambdas(stepCallback, 2.toByte())
                        cmp.updateRememberedValue(handler)
                    }
                    stepHandler = handler as (Any?, Any?) -> Any?
                    cmp.end(false)
                } else if (currentStep is CustomStep) {
                    cmp.startReplaceGroup(720420908)
                    cmp.end(false)
                    stepHandler = retryCallback.value as ((Any?, Any?) -> Any?)?
                } else {
                    cmp.startReplaceGroup(858248745)
                    cmp.end(false)
                }
            } else {
                cmp.startReplaceGroup(858248745)
                cmp.end(false)
            }
            // The no, yes and continue actions are separate objects built from the same handler,
            // and each is rebuilt when the handler changes. A null handler still produces action
            // objects.
            val handlerChanged = cmp.changed(stepHandler)
            var onNo = cmp.rememberedValue()
            if (handlerChanged || onNo === empty) {
                onNo = StepActions(stepHandler, 0.toByte())
                cmp.updateRememberedValue(onNo)
            }
            val noAction = onNo as () -> Unit
            val handlerChanged2 = cmp.changed(stepHandler)
            var onYes = cmp.rememberedValue()
            if (handlerChanged2 || onYes === empty) {
                onYes = StepActions(stepHandler, 1.toByte())
                cmp.updateRememberedValue(onYes)
            }
            // renderYesNoButtons draws nothing unless the mode is 2. Mode 1 instead gets the
            // continue button below: full width, at least 56 high, with 16 of padding.
            renderYesNoButtons(navigationMode, noAction, onYes as () -> Unit, cmp, 0)
            if (navigationMode == 1) {
                cmp.startReplaceGroup(858571890)
                val footerModifier = Paddings.padding(Sizes.fillMaxWidth(base, 1.0f), 16.0f)
                val footerPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val footerKeyHash = cmp.compoundKeyHash.hashCode()
                val footerLocals = cmp.currentCompositionLocalMap()
                val footerMaterialized = ComposeUtils.materializeModifier(cmp, footerModifier)
                cmp.startReusableNode()
                if (cmp.inserting) {
                    cmp.createNode(constructor)
                } else {
                    cmp.useNode()
                }
                Updater.set(cmp, footerPolicy, setPolicy)
                Updater.set(cmp, footerLocals, setLocals)
                NodeHelpers.setKeyHash(footerKeyHash, cmp, setKeyHash, cmp)
                Updater.set(cmp, footerMaterialized, setModifier)
                val buttonModifier = Sizes.heightIn(Sizes.fillMaxWidth(base, 1.0f), 56.0f, 0.0f, 2)
                val label = StringResources.stringResource(cmp, R.string.cont)
                val handlerChanged3 = cmp.changed(stepHandler)
                var onContinue = cmp.rememberedValue()
                if (handlerChanged3 || onContinue === empty) {
                    onContinue = StepActions(stepHandler, 2.toByte())
                    cmp.updateRememberedValue(onContinue)
                }
                Buttons.primaryButton(buttonModifier, false, null, label, null, null, null, onContinue as () -> Unit, cmp, 6, 118)
                cmp.end(true)
                cmp.end(false)
            } else {
                cmp.startReplaceGroup(858906318)
                cmp.end(false)
            }
            ComposeHelpers.endGroups(cmp, true, true, true)
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = ContentRestart(13.toByte(), changed, uiState, host, onEvent)
        }
    }

    /** Encodes a value for index ordering; type labels keep different value types apart. */
    fun writeIndexValue(value: IndexValue, encoder: IndexByteEncoder) {
        // Every value starts with a numeric type label written as a long, followed by its payload.
        // Strings, byte runs, arrays and plain maps close with a trailing 2 after their content.
        when (EnumIndexes.valueTypeIndex(value.getValueTypeCase())) {
            0 -> {
                encoder.writeLong(5L)
                return
            }
            1 -> {
                encoder.writeLong(10L)
                encoder.writeLong(if (value.getBooleanValue()) 1L else 0L)
                return
            }
            2 -> {
                // Integers use label 15 and are written as doubles, which is the same path finite
                // doubles take, so 3 and 3.0 produce identical bytes.
                encoder.writeLong(15L)
                encoder.writeDouble(value.getIntegerValue().toDouble())
                return
            }
            3 -> {
                val number = value.getDoubleValue()
                // NaN gets its own label, 13, which is below the 15 used by every other number,
                // and it has no payload.
                if (java.lang.Double.isNaN(number)) {
                    encoder.writeLong(13L)
                    return
                }
                encoder.writeLong(15L)
                // For a Double, -0.0 == 0.0 holds under IEEE comparison, so both zeros take this
                // branch and are written as 0.0. The two zeros therefore share one encoding.
                if (number == -0.0) {
                    encoder.writeDouble(0.0)
                    return
                }
                encoder.writeDouble(number)
                return
            }
            4 -> {
                val timestamp = value.getTimestampValue()
                // The seconds are written and then the nanos, both as longs.
                encoder.writeLong(20L)
                encoder.writeLong(timestamp.getSeconds())
                encoder.writeLong(timestamp.getNanos().toLong())
                return
            }
            5 -> {
                val text = value.getStringValue()
                encoder.writeLong(25L)
                encoder.writeString(text)
                // The trailing 2 closes the string.
                encoder.writeLong(2L)
                return
            }
            6 -> {
                encoder.writeLong(30L)
                val bytes = value.getBytesValue()
                // Every byte goes through the escaped writer, and the run ends with raw 0 and then
                // raw 1, all in the encoder's direction, before the usual trailing 2.
                when (encoder.direction) {
                    0 -> {
                        val writer = encoder.output.writer
                        for (i in 0 until bytes.size()) {
                            writer.writeEscapedAscending(bytes.byteAt(i))
                        }
                        writer.writeRawAscending(0.toByte())
                        writer.writeRawAscending(1.toByte())
                    }
                    else -> {
                        val writer = encoder.output.writer
                        for (i in 0 until bytes.size()) {
                            writer.writeEscapedDescending(bytes.byteAt(i))
                        }
                        writer.writeRawDescending(0.toByte())
                        writer.writeRawDescending(1.toByte())
                    }
                }
                encoder.writeLong(2L)
                return
            }
            7 -> {
                val reference = value.getReferenceValue()
                // Label 37 is followed by each remaining segment as label 60 plus the segment
                // text. With five or fewer segments, nothing follows the label.
                encoder.writeLong(37L)
                val path = ResourcePaths.parse(reference)
                val size = path.segments.size
                // Segments before index 5 hold the project and database prefix.
                for (i in 5 until size) {
                    val segment = path.segment(i)
                    encoder.writeLong(60L)
                    encoder.writeString(segment)
                }
                return
            }
            8 -> {
                val geoPoint = value.getGeoPointValue()
                // Latitude is written first and then longitude, both as doubles.
                encoder.writeLong(45L)
                encoder.writeDouble(geoPoint.getLatitude())
                encoder.writeDouble(geoPoint.getLongitude())
                return
            }
            9 -> {
                val array = value.getArrayValue()
                encoder.writeLong(50L)
                // Elements recurse in list order between label 50 and the closing 2, so nested
                // arrays and maps bring their own labels.
                for (element in array.getValuesList() as List<IndexValue>) {
                    writeIndexValue(element, encoder)
                }
                encoder.writeLong(2L)
                return
            }
            10 -> {
                // A map whose __type__ field equals IndexValues.MAX_VALUE is written as the single
                // long 2147483647 (Int.MAX_VALUE), which is larger than every other label here,
                // and has no payload.
                if (IndexValues.MAX_VALUE == value.getMapValue().getFieldsMap()["__type__"]) {
                    encoder.writeLong(2147483647L)
                    return
                }
                // A vector writes label 53, then its element count behind label 15, then the key
                // "value" behind label 25, then the array itself through recursion. Example: a
                // three-element vector writes 53, 15, 3, 25, "value", then 50, each element with
                // its own label, and 2.
                if (IndexValues.isVector(value)) {
                    val fields = value.getMapValue().getFieldsMap()
                    encoder.writeLong(53L)
                    val dimensions = (fields["value"] as IndexValue).getArrayValue().getValuesCount()
                    encoder.writeLong(15L)
                    encoder.writeLong(dimensions.toLong())
                    encoder.writeLong(25L)
                    encoder.writeString("value")
                    writeIndexValue(fields["value"] as IndexValue, encoder)
                    return
                }
                val map = value.getMapValue()
                // A plain map writes label 55, then label 25, the key and the value for each
                // entry, and finally 2. Entries follow the iteration order of getFieldsMap.
                encoder.writeLong(55L)
                for (entry in map.getFieldsMap().entries) {
                    val key = entry.key as String
                    val fieldValue = entry.value as IndexValue
                    encoder.writeLong(25L)
                    encoder.writeString(key)
                    writeIndexValue(fieldValue, encoder)
                }
                encoder.writeLong(2L)
                return
            }
            else -> {
                // Any other type case fails with a description of that case.
                Failures.fail("unknown index value type " + TypeNames.describe(value.getValueTypeCase()))
                return
            }
        }
    }

    fun renderYesNoButtons(mode: Int, onNo: () -> Unit, onYes: () -> Unit, composer: Composer, changed: Int) {
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(-59097919)
        // The slots are mode 0x6, onNo 0x30 and onYes 0x180.
        val dirty = (if (cmp.changedInt(mode)) 4 else 2) or changed or (if (cmp.changedInstance(onNo)) 32 else 16) or
            (if (cmp.changedInstance(onYes)) 256 else 128)
        if (cmp.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // Only mode 2 draws anything; every other mode opens and closes an empty group.
            if (mode == 2) {
                cmp.startReplaceGroup(-958519204)
                val base = UiModifierRoot.INSTANCE
                val weight = 1.0f
                // A full-width row with 12 of padding. No sits on the left and Yes on the right,
                // each with weight 1 and 8 of space between them, so they split the width evenly.
                val rowModifier = Paddings.padding(Sizes.fillMaxWidth(base, 1.0f), 12.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.StartArrangement, Alignments.Top, cmp, 0)
                val keyHash = cmp.compoundKeyHash.hashCode()
                val locals = cmp.currentCompositionLocalMap()
                val materialized = ComposeUtils.materializeModifier(cmp, rowModifier)
                cmp.startReusableNode()
                if (cmp.inserting) {
                    cmp.createNode(NodeFactories.Constructor)
                } else {
                    cmp.useNode()
                }
                Updater.set(cmp, rowPolicy, NodeSetters.SetPolicy)
                Updater.set(cmp, locals, NodeSetters.SetLocals)
                Updater.set(cmp, keyHash, NodeSetters.SetKeyHash)
                Updater.reconcileKeyHash(cmp)
                Updater.set(cmp, materialized, NodeSetters.SetModifier)
                val noLabel = StringResources.stringResource(cmp, R.string.no)
                val colors = ThemeLocals.LocalColors
                val negative = (cmp.consume(colors) as AppColors).negative
                if (!(1.0f > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero")
                }
                // (dirty shl 9) and 0xe000 moves onNo's slot from 0x30 up to 0xe000, the fifth
                // slot, where iconButton takes its click callback. For example, an unchanged 16
                // becomes 8192.
                JourneyControls.iconButton(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), noLabel, R.drawable.ic_cross,
                    Color(negative), onNo, cmp, (dirty shl 9) and 0xe000
                )
                LayoutUtils.spacer(cmp, Sizes.size(base, 8.0f))
                val yesLabel = StringResources.stringResource(cmp, R.string.yes)
                val positive = (cmp.consume(colors) as AppColors).positive
                if (!(1.0f > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero")
                }
                // (dirty shl 6) and 0xe000 moves onYes's slot from 0x380 up to 0xe000. For
                // example, an unchanged 128 becomes 8192.
                JourneyControls.iconButton(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), yesLabel, R.drawable.ic_check,
                    Color(positive), onYes, cmp, (dirty shl 6) and 0xe000
                )
                cmp.end(true)
                cmp.end(false)
            } else {
                cmp.startReplaceGroup(351255233)
                cmp.end(false)
            }
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = RestartBlocks(mode, onNo, onYes, changed)
        }
    }

    fun createDemHelper(parameters: KemDemParameters): DemHelper {
        val demParameters = parameters.demParameters
        // AES-GCM is accepted only with a 12-byte IV, a 16-byte tag and the NO_PREFIX variant. The
        // variant is compared by identity. The key size is copied onto a fresh helper.
        if (demParameters is AesGcmDemParameters) {
            val helper = AesGcmDemHelper()
            if (demParameters.ivSizeBytes != 12) {
                ErrorHelpers.securityFail("invalid IV size")
                throw NullPointerException()
            }
            if (demParameters.tagSizeBytes != 16) {
                ErrorHelpers.securityFail("invalid tag size")
                throw NullPointerException()
            }
            if (demParameters.variant !== AesGcmVariants.NO_PREFIX) {
                ErrorHelpers.securityFail("invalid variant")
                throw NullPointerException()
            }
            helper.keySizeInBytes = demParameters.keySizeBytes
            return helper
        }
        // AES-CTR-HMAC and XChaCha both go to the generic helper. Every other parameter type
        // throws GeneralSecurityException with the parameters in its message.
        if (demParameters is AesCtrHmacDemParameters) {
            return GenericDemHelper(demParameters)
        }
        if (demParameters !is XChaChaDemParameters) {
            val message = "Unsupported DEM parameters: " + demParameters.toString()
            throw GeneralSecurityException(message)
        }
        return GenericDemHelper(demParameters)
    }

    fun renderStepContent(
        step: CustomStep,
        stepIndex: Int,
        stepCount: Int,
        closeAction: () -> Unit,
        resultAction: (Any?) -> Unit,
        progressAction: (Any?) -> Unit,
        eventAction: (Any?) -> Unit,
        visibleAction: (Any?) -> Unit,
        disposeAction: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(611830793)
        // The slots run from step at 0x6 to disposeAction at 0x6000000, three bits each. When the
        // caller sets the 8 bit, step is compared by instance; otherwise it is compared with
        // changed().
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) cmp.changed(step) else cmp.changedInstance(step)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (cmp.changedInt(stepIndex)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (cmp.changedInt(stepCount)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (cmp.changedInstance(closeAction)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (cmp.changedInstance(resultAction)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (cmp.changedInstance(progressAction)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (cmp.changedInstance(eventAction)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (cmp.changedInstance(visibleAction)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (cmp.changedInstance(disposeAction)) 67108864 else 33554432)
        }
        // 38347922 is 0x2492492: the unchanged code 2 in each of the nine slots. The mask adds bit
        // 0.
        if (cmp.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
            val actions = CustomStepActions(closeAction, resultAction, progressAction, eventAction)
            // The disposable is rebuilt when stepCount (256 in 0x380), stepIndex (32 in 0x70),
            // visibleAction, disposeAction or the actions bundle changed. onClose-style callbacks
            // reach it only through that bundle.
            val keysChanged = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00000) == 8388608) or
                cmp.changed(actions) or ((dirty and 0xe000000) == 67108864)
            var effect = cmp.rememberedValue()
            if (keysChanged || effect === ComposerConstants.Empty) {
                val disposable = CustomStepDisposable(stepIndex, stepCount, visibleAction, actions, disposeAction)
                cmp.updateRememberedValue(disposable)
                effect = disposable
            }
            // The effect is keyed by stepIndex and stepCount. A change to either disposes the
            // previous effect and starts the new one.
            Effects.disposableEffect2(stepIndex, stepCount, effect as (Any?) -> Any?, cmp)
            val fillMax = Sizes.FillMaxSize
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
            val keyHash = cmp.compoundKeyHash.hashCode()
            val locals = cmp.currentCompositionLocalMap()
            val materialized = ComposeUtils.materializeModifier(cmp, fillMax)
            cmp.startReusableNode()
            if (cmp.inserting) {
                cmp.createNode(NodeFactories.Constructor)
            } else {
                cmp.useNode()
            }
            Updater.set(cmp, boxPolicy, NodeSetters.SetPolicy)
            Updater.set(cmp, locals, NodeSetters.SetLocals)
            Updater.set(cmp, keyHash, NodeSetters.SetKeyHash)
            Updater.reconcileKeyHash(cmp)
            Updater.set(cmp, materialized, NodeSetters.SetModifier)
            // The step's own content draws inside a full-size box aligned top-start and receives
            // the same actions bundle that the effect was given.
            step.content.invoke(actions, cmp, 0)
            cmp.end(true)
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = CustomStepRestart(step, stepIndex, stepCount, closeAction, resultAction, progressAction, eventAction, visibleAction, disposeAction, changed)
        }
    }

    fun renderStepTitle(
        host: JourneyHost,
        step: QuestionStep,
        stepIndex: Int,
        stepCount: Int,
        onEvent: (Any?) -> Unit,
        onResult: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(320525726)
        // The slots are host 0x6, step 0x30 (compared by instance when the caller sets 0x40),
        // stepIndex 0x180, stepCount 0xc00, onEvent 0x6000 and onResult 0x30000.
        var dirty = if ((changed and 6) == 0) (if (cmp.changedInstance(host)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) cmp.changed(step) else cmp.changedInstance(step)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (cmp.changedInt(stepIndex)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (cmp.changedInt(stepCount)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (cmp.changedInstance(onEvent)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (cmp.changedInstance(onResult)) 131072 else 65536)
        }
        val unchanged = false
        if (cmp.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            // The tag is built from the prefix and stepIndex. It keys the disposer and the view
            // updater below.
            val stepTag = ComposeHelpers.withPrefix(stepIndex, "journey_step_")
            val keys = arrayOf<Any?>(stepIndex)
            var generator = cmp.rememberedValue()
            val empty = ComposerConstants.Empty
            if (generator === empty) {
                generator = IdGenerators(2.toByte())
                cmp.updateRememberedValue(generator)
            }
            // The view id is kept with rememberSaveable under the key stepIndex. It survives
            // recreation from saved state and is regenerated when the index changes. The generator
            // lambda itself is created only once.
            val viewId = (Saveables.rememberSaveable(keys, generator as () -> Any?, cmp, 48) as Number).toInt()
            val indexBits = dirty and 0x380
            val indexChanged = indexBits == 256
            var stored = cmp.rememberedValue()
            // The result holder becomes a fresh, empty state whenever stepIndex changes, so a
            // result from the previous step never carries over.
            if (indexChanged || stored === empty) {
                stored = States.mutableStateOf(null)
                cmp.updateRememberedValue(stored)
            }
            val resultState = stored as MutableState<Any?>
            val result = resultState.value as StepResult?
            val countBits = dirty and 0x1c00
            // The result effect is rebuilt when stepIndex, stepCount, onResult or the holder
            // changes. It restarts whenever the current result, stepCount or stepIndex changes.
            val effectChanged = (indexBits == 256) or (countBits == 2048) or ((dirty and 0x70000) == 131072) or cmp.changed(resultState)
            var effect = cmp.rememberedValue()
            if (effectChanged || effect === empty) {
                effect = StepResultEffect(stepIndex, stepCount, onResult, resultState, null)
                cmp.updateRememberedValue(effect)
            }
            Effects.launchedEffect3(result, stepCount, stepIndex, effect as (Any?, Any?) -> Any?, cmp)
            val disposerChanged = cmp.changedInstance(host) or cmp.changed(stepTag)
            var disposer = cmp.rememberedValue()
            if (disposerChanged || disposer === empty) {
                disposer = StepDisposer(host, stepTag, 11.toByte())
                cmp.updateRememberedValue(disposer)
            }
            // The effect is keyed only by stepIndex. The disposer built for host and tag runs when
            // the index changes or when this content leaves the composition.
            Effects.disposableEffect(stepIndex, disposer as (Any?) -> Any?, cmp)
            val idChanged = cmp.changedInt(viewId)
            var factory = cmp.rememberedValue()
            // The view factory captures viewId, so a new id produces a new factory.
            if (idChanged || factory === empty) {
                factory = ViewFactories(viewId, 5.toByte())
                cmp.updateRememberedValue(factory)
            }
            val viewFactory = factory as (Any?) -> Any?
            val fillMax = Sizes.FillMaxSize
            // The update block depends on nearly every input: stepIndex, stepCount, host, tag,
            // step, the result holder and onEvent. A change to any of them creates a new
            // StepViewUpdater.
            val updaterChanged = (indexBits == 256) or (countBits == 2048) or cmp.changedInstance(host) or cmp.changed(stepTag) or
                ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && cmp.changedInstance(step)) or cmp.changed(resultState) or
                (if ((dirty and 0xe000) == 16384) true else unchanged)
            var updater = cmp.rememberedValue()
            if (updaterChanged || updater === empty) {
                val viewUpdater = StepViewUpdater(stepIndex, stepCount, host, stepTag, step, onEvent, resultState)
                cmp.updateRememberedValue(viewUpdater)
                updater = viewUpdater
            }
            // The Android view fills the available size. The factory creates it, and the updater
            // block receives it on each update.
            AndroidViews.androidView(viewFactory, fillMax, updater as (Any?) -> Any?, cmp, 48, 0)
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = QuestionStepRestart(host, step, stepIndex, stepCount, onEvent, onResult, changed)
        }
    }

    fun observeLifecycle(events: LifecycleEvents, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(-559086478)
        // events and onEvent are checked. The slots at 0x30 and 0x180 are always filled with
        // 0x1b0, so they are never compared.
        val dirty = (if (cmp.changed(events)) 4 else 2) or changed or 0x1b0 or (if (cmp.changedInstance(onEvent)) 2048 else 1024)
        val unchanged = false
        if (cmp.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // The lifecycle owner comes from the composition local, so the effect follows
            // whichever owner hosts this content.
            val owner = cmp.consume(LifecycleLocals.LocalOwner) as ScreenLifecycleOwner
            val lifecycle = owner.getLifecycle()
            // The effect block is rebuilt when events, the owner or onEvent changes. The launched
            // effect itself restarts only when the lifecycle object changes.
            val keysChanged = ((dirty and 0xe) == 4) or cmp.changedInstance(owner) or (if ((dirty and 0x1c00) == 2048) true else unchanged)
            var effect = cmp.rememberedValue()
            if (keysChanged || effect === ComposerConstants.Empty) {
                val lifecycleEffect = LifecycleEffect(owner, events, onEvent, null, 12.toByte())
                cmp.updateRememberedValue(lifecycleEffect)
                effect = lifecycleEffect
            }
            Effects.launchedEffect3(lifecycle, null, null, effect as (Any?, Any?) -> Any?, cmp)
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = RestartActions(events, onEvent, changed, 8.toByte())
        }
    }

    fun renderItem(
        block: PageBlock?,
        state: StepState,
        callbacks: StepCallbacks,
        progress: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var blockProgress = progress
        val selectedCount = state.selectedCount
        val limit = state.selectionLimit
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(814981813)
        // Slot 0x6 tracks ColumnScopeImpl.INSTANCE. block, state and callbacks switch to instance
        // comparison when the caller sets 0x40, 0x200 or 0x1000, and progress sits at 0xe000.
        var dirty = if ((changed and 6) == 0) (if (cmp.changed(ColumnScopeImpl.INSTANCE)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) cmp.changed(block) else cmp.changedInstance(block)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (if ((changed and 0x200) == 0) cmp.changed(state) else cmp.changedInstance(state)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (if ((changed and 0x1000) == 0) cmp.changed(callbacks) else cmp.changedInstance(callbacks)) 2048 else 1024)
        }
        // When defaults has the 8 bit set, progress is treated as defaulted. Its slot is filled so
        // it is not compared, and the value becomes 0 before rendering, whatever was passed.
        val progressDefault = defaults and 8
        if (progressDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (cmp.changedFloat(blockProgress)) 16384 else 8192)
        }
        val limitReached = true
        if (cmp.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            if (progressDefault != 0) {
                blockProgress = 0.0f
            }
            Objects.checkIndex(0, 17)
            // blockFlags moves block's slot from 0x70 down to 0xe, the first slot of each block
            // view's own mask.
            val blockFlags = (dirty shr 3) and 0xe
            if (block != null) {
                // The type checks run in this order and the first match wins, so a block that is
                // several of these types renders as the earliest one.
                if (block is SelectableBlock) {
                    cmp.startReplaceGroup(1513479698)
                    // A selectable block is disabled once a positive limit is reached. Limit 2
                    // with 2 selected passes true, while a limit of 0 or a negative limit always
                    // passes false.
                    SelectableBlockView.render(block, if (limit <= 0 || selectedCount < limit) false else limitReached, null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is ImageBlock) {
                    cmp.startReplaceGroup(1513482377)
                    ImageBlockView.render(block, null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is TitleBlock) {
                    cmp.startReplaceGroup(1513483653)
                    TitleBlockView.render(block, null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is SubtitleBlock) {
                    cmp.startReplaceGroup(1513484904)
                    SubtitleBlockView.render(block, null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is LabelBlock) {
                    cmp.startReplaceGroup(1513486182)
                    LabelBlockView.render(block, cmp, dirty and 0x7e)
                    cmp.end(false)
                } else if (block is AnimatedBlock) {
                    cmp.startReplaceGroup(1513487413)
                    // (dirty shr 6) and 0x380 brings progress from 0xe000 down to 0x380, the third
                    // slot of AnimatedBlockView.render.
                    AnimatedBlockView.render(block, null, blockProgress, cmp, blockFlags or ((dirty shr 6) and 0x380))
                    cmp.end(false)
                } else if (block is BannerBlock) {
                    cmp.startReplaceGroup(1513489226)
                    BannerBlockView.render(block, null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is ListBlock) {
                    cmp.startReplaceGroup(1513490599)
                    ListBlockView.render(block, null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is GridBlock) {
                    cmp.startReplaceGroup(1513492044)
                    GridBlockView.render(block, null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is SummaryBlock) {
                    cmp.startReplaceGroup(1513493531)
                    SummaryBlockView.render(block, state.answers(), null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is AnswersBlock) {
                    cmp.startReplaceGroup(1513495450)
                    AnswersBlockView.render(block, state.answers(), null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is InputBlock) {
                    cmp.startReplaceGroup(1513497470)
                    Widgets.renderInputBlock(block, callbacks.inputState, null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is QuoteBlock) {
                    cmp.startReplaceGroup(1513499430)
                    QuoteBlockView.render(block, null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block is RatingBlock) {
                    cmp.startReplaceGroup(1513500811)
                    RatingBlockView.render(block, null, cmp, blockFlags)
                    cmp.end(false)
                } else if (block !is ContainerBlock) {
                    // A LimitedBlock shows its inner block only while the positive selection limit
                    // is not reached; once it is reached, an empty group is rendered. The inner
                    // block recurses through renderItem with defaults 0, so the current progress
                    // is kept, and 0x200 makes state compare by instance.
                    if (block is LimitedBlock) {
                        cmp.startReplaceGroup(1513504431)
                        if (limit > 0 && selectedCount >= limit) {
                            cmp.startReplaceGroup(-325916403)
                            cmp.end(false)
                        } else {
                            cmp.startReplaceGroup(1513505516)
                            renderItem(
                                block.inner, state, callbacks, blockProgress, cmp,
                                (dirty and 0xe) or 0x200 or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000), 0
                            )
                            cmp.end(false)
                        }
                        cmp.end(false)
                    } else {
                        cmp.startReplaceGroup(1513507577)
                        cmp.end(false)
                    }
                } else {
                    cmp.startReplaceGroup(1513502198)
                    // A ContainerBlock goes to renderGroup. Shifting by 3 moves block from 0x70 to
                    // 0xe, state from 0x380 to 0x70 and callbacks from 0x1c00 to 0x380, and 0x40
                    // asks renderGroup to compare state by instance.
                    val shifted = dirty shr 3
                    renderGroup(block, state, callbacks, cmp, (shifted and 0x380) or ((shifted and 0xe) or 0x40 or (shifted and 0x70)))
                    cmp.end(false)
                }
            } else {
                // A null block gets the same empty group key as a block of no handled type.
                cmp.startReplaceGroup(1513507577)
                cmp.end(false)
            }
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = BlockRestart(block, state, callbacks, blockProgress, changed, defaults)
        }
    }

    fun reportScrollPosition(scrollState: ScrollPosition, onScroll: (Any?) -> Unit, composer: Composer, changed: Int) {
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(-513301911)
        var dirty = if ((changed and 6) == 0) (if (cmp.changed(scrollState)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (cmp.changedInstance(onScroll)) 32 else 16)
        }
        val unchanged = false
        if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // rememberUpdatedState keeps the latest onScroll readable from the running effect, so
            // a new callback does not restart scroll tracking.
            val currentOnScroll = States.rememberUpdatedState(onScroll, cmp)
            val keys = arrayOf<Any?>()
            var factory = cmp.rememberedValue()
            val empty = ComposerConstants.Empty
            if (factory === empty) {
                factory = CallbackLambdas(2.toByte())
                cmp.updateRememberedValue(factory)
            }
            // The last reported value is kept with rememberSaveable and no keys. It survives
            // recreation and is never reset by changed inputs, and its first value comes from the
            // factory, which is created once.
            val lastReported = Saveables.rememberSaveable(keys, factory as () -> Any?, cmp, 48) as MutableState<Any?>
            val stateChanged = if ((dirty and 0xe) == 4) true else unchanged
            val effectChanged = cmp.changed(lastReported) or stateChanged or cmp.changed(currentOnScroll)
            var effect = cmp.rememberedValue()
            if (effectChanged || effect === empty) {
                val reportEffect = ScrollReportEffect(scrollState, lastReported, currentOnScroll, null, 26.toByte())
                cmp.updateRememberedValue(reportEffect)
                effect = reportEffect
            }
            // The effect is keyed by scrollState, so it restarts only for a different scroll
            // state. Its block is rebuilt when scrollState, the saved holder or the
            // updated-callback holder changes.
            Effects.launchedEffect(cmp, scrollState, effect as (Any?, Any?) -> Any?)
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = RestartBlocks(scrollState, onScroll, changed, 6.toByte())
        }
    }

    fun renderGroup(container: ContainerBlock, state: StepState, callbacks: StepCallbacks, composer: Composer, changed: Int) {
        val setModifier = NodeSetters.SetModifier
        val setKeyHash = NodeSetters.SetKeyHash
        val setLocals = NodeSetters.SetLocals
        val setPolicy = NodeSetters.SetPolicy
        var columnAlignment = Alignments.Start
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(-1653503485)
        // The slots are container 0x6 (by instance), state 0x30 and callbacks 0x180. state and
        // callbacks are compared by instance when the caller sets 0x40 or 0x200.
        var flags = if ((changed and 6) == 0) (if (cmp.changedInstance(container)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            flags = flags or (if (if ((changed and 0x40) == 0) cmp.changed(state) else cmp.changedInstance(state)) 32 else 16)
        }
        val dirty = if ((changed and 0x180) == 0) {
            flags or (if (if ((changed and 0x200) == 0) cmp.changed(callbacks) else cmp.changedInstance(callbacks)) 256 else 128)
        } else {
            flags
        }
        // 146 is 0x92: the unchanged code in all three slots. The mask adds bit 0.
        if (cmp.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val padding = container.padding
            val children = container.children
            val alignment = container.alignment
            val spacing = container.spacing
            // A null padding means 0. The padding applies inside the full-width row or column, and
            // spacing sits between the children.
            val paddingValue = if (padding != null) padding.toFloat() else 0.0f
            val base = UiModifierRoot.INSTANCE
            val paddingModifier = Paddings.padding(base, paddingValue)
            val horizontal = container.horizontal
            val constructor = NodeFactories.Constructor
            if (horizontal) {
                cmp.startReplaceGroup(121056456)
                val rowModifier = Sizes.fillMaxWidth(base, 1.0f).then(paddingModifier)
                val arrangement = SpacedArrangement(spacing.toFloat(), true, ArrangementLambdas(25.toByte()))
                // In a row, alignment ordinals 0, 1 and 2 map to Top, CenterVertically and Bottom.
                // Any other ordinal goes to WhenErrors.noBranch.
                val ordinal = alignment.ordinal
                val rowAlignment = if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch()
                            return
                        }
                        Alignments.Bottom
                    } else {
                        Alignments.CenterVertically
                    }
                } else {
                    Alignments.Top
                }
                val rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, rowAlignment, cmp, 0)
                val keyHash = cmp.compoundKeyHash.hashCode()
                val locals = cmp.currentCompositionLocalMap()
                val materialized = ComposeUtils.materializeModifier(cmp, rowModifier)
                cmp.startReusableNode()
                if (cmp.inserting) {
                    cmp.createNode(constructor)
                } else {
                    cmp.useNode()
                }
                Updater.set(cmp, rowPolicy, setPolicy)
                Updater.set(cmp, locals, setLocals)
                NodeHelpers.setKeyHash(keyHash, cmp, setKeyHash, cmp)
                Updater.set(cmp, materialized, setModifier)
                cmp.startReplaceGroup(309170834)
                for (child in children as Iterable<PageBlock?>) {
                    Objects.checkIndex(0, 3)
                    var maxWeight = Float.MAX_VALUE
                    if (child != null) {
                        // A fixed spacer becomes a width spacer of its size, and a weighted spacer
                        // takes weight 1. Both bypass the cell wrapper.
                        if (child is FixedSpacerBlock) {
                            cmp.startReplaceGroup(484241781)
                            LayoutUtils.spacer(cmp, Sizes.width(base, child.size))
                            cmp.end(false)
                            continue
                        }
                        if (child is WeightSpacerBlock) {
                            cmp.startReplaceGroup(484244041)
                            if (!(1.0f > 0.0)) {
                                WeightChecks.fail("invalid weight; must be greater than zero")
                            }
                            maxWeight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else maxWeight
                            LayoutUtils.spacer(cmp, LayoutWeightElement(maxWeight, true))
                            cmp.end(false)
                            continue
                        }
                    }
                    // Every other child, null included, gets a column cell with weight 1. All
                    // content cells and weighted spacers in the row therefore share the width
                    // equally.
                    cmp.startReplaceGroup(484245379)
                    if (!(1.0f > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero")
                    }
                    maxWeight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else maxWeight
                    val cellWeight = LayoutWeightElement(maxWeight, true)
                    val cellPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TopArrangement, columnAlignment, cmp, 0)
                    val cellKeyHash = cmp.compoundKeyHash.hashCode()
                    val cellLocals = cmp.currentCompositionLocalMap()
                    val cellMaterialized = ComposeUtils.materializeModifier(cmp, cellWeight)
                    cmp.startReusableNode()
                    if (cmp.inserting) {
                        cmp.createNode(constructor)
                    } else {
                        cmp.useNode()
                    }
                    Updater.set(cmp, cellPolicy, setPolicy)
                    Updater.set(cmp, cellLocals, setLocals)
                    NodeHelpers.setKeyHash(cellKeyHash, cmp, setKeyHash, cmp)
                    Updater.set(cmp, cellMaterialized, setModifier)
                    val shifted = dirty shl 3
                    // Shifting by 3 moves state from 0x70 to 0x380 and callbacks from 0x380 to
                    // 0x1c00, their slots in renderItem. In 0x206, the 0x6 fills the scope slot so
                    // it is not compared, and 0x200 makes state compare by instance. Defaults 8
                    // sets progress to 0.
                    renderItem(child, state, callbacks, 0.0f, cmp, (shifted and 0x1c00) or (0x206 or (shifted and 0x380)), 8)
                    cmp.end(true)
                    cmp.end(false)
                }
                ComposeHelpers.endGroups(cmp, false, true, false)
            } else {
                cmp.startReplaceGroup(121076179)
                val columnModifier = Sizes.fillMaxWidth(base, 1.0f).then(paddingModifier)
                val arrangement = SpacedArrangement(spacing.toFloat(), true, ArrangementLambdas(25.toByte()))
                val ordinal = alignment.ordinal
                // In a column, children align by ordinal: 0 keeps the initial Start, 1 centers
                // them and 2 aligns them to End.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch()
                            return
                        }
                        columnAlignment = Alignments.End
                    } else {
                        columnAlignment = Alignments.CenterHorizontally
                    }
                }
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, columnAlignment, cmp, 0)
                val keyHash = cmp.compoundKeyHash.hashCode()
                val locals = cmp.currentCompositionLocalMap()
                val materialized = ComposeUtils.materializeModifier(cmp, columnModifier)
                cmp.startReusableNode()
                if (cmp.inserting) {
                    cmp.createNode(constructor)
                } else {
                    cmp.useNode()
                }
                Updater.set(cmp, columnPolicy, setPolicy)
                Updater.set(cmp, locals, setLocals)
                NodeHelpers.setKeyHash(keyHash, cmp, setKeyHash, cmp)
                Updater.set(cmp, materialized, setModifier)
                cmp.startReplaceGroup(879886366)
                for (child in children as Iterable<PageBlock?>) {
                    // In a column, only fixed spacers are special: they become height spacers.
                    // Everything else, weighted spacers included, goes straight to renderItem
                    // without a weighted cell, so it keeps its natural height.
                    if (child is FixedSpacerBlock) {
                        cmp.startReplaceGroup(1858267419)
                        LayoutUtils.spacer(cmp, Sizes.height(base, child.size))
                        cmp.end(false)
                        continue
                    }
                    cmp.startReplaceGroup(1858268989)
                    val shifted = dirty shl 3
                    renderItem(child, state, callbacks, 0.0f, cmp, 0x206 or (shifted and 0x380) or (shifted and 0x1c00), 8)
                    cmp.end(false)
                }
                ComposeHelpers.endGroups(cmp, false, true, false)
            }
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = ContainerRestart(7.toByte(), changed, container, state, callbacks)
        }
    }

    fun renderButton(modifier: Modifier, composer: Composer, changed: Int) {
        val cmp = composer as ComposerRuntime
        cmp.startRestartGroup(-1010370087)
        // Only modifier is checked. Masking with 3 and comparing with 2 skips the body when
        // modifier is unchanged and bit 0 is clear.
        val dirty = (if (cmp.changed(modifier)) 4 else 2) or changed
        if (cmp.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val stored = cmp.rememberedValue()
            val empty = ComposerConstants.Empty
            // A stored value is reused as the interaction source; otherwise one comes from
            // rememberInteractionSource.
            val interactionSource = (if (stored === empty) NodeHelpers.rememberInteractionSource(cmp) else stored) as InteractionSourceState
            val filled = modifier.then(Sizes.FillMaxSize)
            val colors = ThemeLocals.LocalColors
            // The overlay fills the bounds of the given modifier, painted in a rectangle with the
            // theme's overlay color. Its content is centered.
            val dimmed = Backgrounds.background(filled, (cmp.consume(colors) as AppColors).overlay, ClipUtils.RectangleShape)
            var onClick = cmp.rememberedValue()
            // The click handler has no inputs, so it is created once.
            if (onClick === empty) {
                onClick = NoOpLambdas(14.toByte())
                cmp.updateRememberedValue(onClick)
            }
            // Swallows clicks so that content underneath the overlay can't be touched.
            val clickBlocker = androidx.compose.foundation.b.b(dimmed, interactionSource, null, true, null, onClick as () -> Unit, 24)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false)
            val keyHash = cmp.compoundKeyHash.hashCode()
            val locals = cmp.currentCompositionLocalMap()
            val materialized = ComposeUtils.materializeModifier(cmp, clickBlocker)
            cmp.startReusableNode()
            if (cmp.inserting) {
                cmp.createNode(NodeFactories.Constructor)
            } else {
                cmp.useNode()
            }
            Updater.set(cmp, boxPolicy, NodeSetters.SetPolicy)
            Updater.set(cmp, locals, NodeSetters.SetLocals)
            Updater.set(cmp, keyHash, NodeSetters.SetKeyHash)
            Updater.reconcileKeyHash(cmp)
            Updater.set(cmp, materialized, NodeSetters.SetModifier)
            val primary = (cmp.consume(colors) as AppColors).primary
            val trackColor = Color.Transparent
            // A circular indicator of size 100 in the primary color, with stroke 8 on a
            // transparent track.
            LoadingIndicators.circular(Sizes.size(UiModifierRoot.INSTANCE, 100.0f), primary, 8.0f, trackColor, 0, 0.0f, cmp, 3462, 48)
            cmp.end(true)
        } else {
            cmp.skipToGroupEnd()
        }
        val scope = cmp.endRestartGroup()
        if (scope != null) {
            scope.block = ModifierRestart(modifier, changed, 4.toByte())
        }
    }

    fun hitTest(node: BoundedNode, position: Long): Boolean = isPositionInside(node, position)

    fun attachNode(chain: NodeChain, node: ChainNode) {
        // The node is inserted before onAttached runs, so the attach callback already finds it in
        // the chain.
        chain.insert(node)
        chain.onAttached(node)
    }

    fun parseLocale(tag: String): Locale {
        // forLanguageTag does not throw on bad input. An ill-formed tag such as en_US yields a
        // locale whose tag is und. That case is logged to stderr, and the undetermined locale is
        // still returned.
        val locale = Locale.forLanguageTag(tag)
        if (locale.toLanguageTag() == "und") {
            System.err.println(
                "The language tag " + tag +
                    " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    fun traverseSelfAndDescendants(node: TraversableNode, visitor: (Any?) -> Any?) {
        // The visitor sees the node first. Any result other than ContinueTraversal stops here, and
        // descendants are not visited.
        if (visitor.invoke(node) != TraversalAction.ContinueTraversal) {
            return
        }
        Arrangements.traverseDescendants(node, visitor)
    }

    fun addAll(collection: MutableCollection<Any?>, iterator: Iterator<Any?>): Boolean {
        var changed = false
        while (iterator.hasNext()) {
            // The non-short-circuit or still calls add after a change has been seen, so the
            // iterator is always drained. Example: adding [1, 2] to the set {1} gives false and
            // then true, so the result is true.
            changed = changed or collection.add(iterator.next())
        }
        return changed
    }

    /**
     * Scrolls towards [index] in bounded animated steps until the item becomes visible,
     * then finishes with a final animation and snaps to the exact offset.
     */
    suspend fun animateScrollTo(
        listState: ScrollTarget,
        index: Int,
        offset: Int,
        teleportThreshold: Int,
        density: DensityScale,
    ) {
        // Comparing against 0.0f rejects negative indices before any list state is read.
        if (!(index >= 0.0f)) {
            IndexChecks.fail("Index should be non-negative")
        }
        try {
            // The distances are given in density-independent units and converted to pixels: a step
            // target, a bound passed to the step handler, and a minimum step. At density 2 they
            // are 5000, 3000 and 100 pixels.
            val targetDistance = density.toPx(2500.0f)
            val boundDistance = density.toPx(1500.0f)
            val minDistance = density.toPx(50.0f)
            val keepGoing = BooleanBox(0)
            keepGoing.value = true
            val animation = ObjectBox(0)
            animation.value = AnimationStates.create(30, 0.0f, 0.0f)
            // An already visible target skips the search loop. ItemFoundException carries its
            // current distance and the animation state straight to the final phase.
            if (isIndexVisible(listState, index)) {
                val itemOffset = listState.distanceToItem(index)
                throw ItemFoundException(itemOffset, animation.value as AnimationState)
            }
            // The direction is fixed once, from the first visible index at the start, and every
            // step keeps that sign.
            val forward = index > listState.firstVisibleIndex()
            val loops = IntBox(0)
            loops.value = 1
            while (true) {
                // keepGoing is handed to the step handler. Once it is false, the loop returns from
                // inside try, skipping the final animation and the snap.
                if (!keepGoing.value) {
                    return
                }
                val itemCount = when (listState.kind) {
                    0 -> (listState.target as LazyListState).layoutInfo().totalItemsCount
                    else -> (listState.target as PagerState).pageCount()
                }
                // An empty list or pager also returns at once, before any snap.
                if (itemCount <= 0) {
                    return
                }
                val distance = listState.distanceToItem(index) + offset
                var step: Float
                // A far target moves by the full step. A near one moves by its exact distance, but
                // never less than the minimum. Example at density 2: 8000 px away forward gives
                // 5000, 30 px gives 100, and moving backwards negates the same values.
                if (!(Math.abs(distance) < targetDistance)) {
                    step = if (forward) targetDistance else -targetDistance
                } else {
                    step = Math.max(Math.abs(distance.toFloat()), minDistance)
                    if (!forward) {
                        step = -step
                    }
                }
                // Each pass starts a new animation toward the step from a copy of the current
                // state. sequential is true when that state still has velocity.
                val next = AnimationStates.copy(animation.value as AnimationState, 0.0f, 0.0f, 30)
                animation.value = next
                val previous = FloatBox(0)
                val target = java.lang.Float.valueOf(step)
                val sequential = !(((animation.value as AnimationState).velocity() as Number).toFloat() == 0.0f)
                // The handler receives the shared boxes (previous value, keepGoing, loops,
                // animation) together with the bound, the teleport threshold and the offset. loops
                // starts at 1 and counts the passes.
                val handler = ScrollStepHandler(listState, index, step, previous, keepGoing, forward, boundDistance, loops, teleportThreshold, offset, animation)
                UiToolkit.animateTo(next, target, null, sequential, handler, 2)
                loops.value++
            }
        } catch (found: ItemFoundException) {
            // The final phase animates to the item's distance plus offset, continuing from the
            // previous animation's state.
            val finalAnimation = AnimationStates.copy(found.previousAnimation, 0.0f, 0.0f, 30)
            val finalTarget = (found.itemOffset + offset).toFloat()
            val previous = FloatBox(0)
            val target = java.lang.Float.valueOf(finalTarget)
            val atRest = (finalAnimation.velocity() as Number).toFloat() == 0.0f
            val handler = FinalScrollHandler(finalTarget, previous, listState, 2.toByte())
            UiToolkit.animateTo(finalAnimation, target, null, !atRest, handler, 2)
        }
        // The snap runs after either phase completes, so the list ends exactly at index and offset
        // even if the animation stopped short.
        listState.snapToItem(index, offset)
    }

    fun isPastTarget(immediate: Boolean, listState: ScrollTarget, targetIndex: Int, targetOffset: Int): Boolean {
        // With immediate true, the test asks whether the list is already beyond the target: a
        // larger first index, or the same index with a larger offset. With false, it asks whether
        // the list is still before the target. Example target (5, 0): (6, 0) counts for true, (4,
        // 100) counts for false, and (5, 0) itself counts for neither.
        if (if (immediate) {
                listState.firstVisibleIndex() > targetIndex || listState.firstVisibleIndex() == targetIndex && listState.firstVisibleOffset() > targetOffset
            } else {
                listState.firstVisibleIndex() < targetIndex || listState.firstVisibleIndex() == targetIndex && listState.firstVisibleOffset() < targetOffset
            }
        ) {
            return true
        }
        return false
    }

    fun applyIconTint(host: EndIconHost, button: CheckableImageButton, tint: ColorStateList?, mode: PorterDuff.Mode?) {
        var drawable = button.drawable
        if (drawable != null) {
            // The drawable is mutated before tinting so that other users of the same drawable keep
            // their own tint.
            drawable = drawable.mutate()
            // A stateful tint is collapsed into one color, resolved from the host's states
            // followed by the button's. Otherwise the tint list is applied as given, and a null
            // tint removes the tint.
            if (tint != null && tint.isStateful) {
                val hostState = host.getDrawableState()
                val buttonState = button.drawableState
                val length = hostState.size
                val mergedState = Arrays.copyOf(hostState, hostState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                drawable.setTintList(ColorStateList.valueOf(tint.getColorForState(mergedState, tint.defaultColor)))
            } else {
                drawable.setTintList(tint)
            }
            // A null mode leaves the drawable's current tint mode in place.
            if (mode != null) {
                drawable.setTintMode(mode)
            }
        }
        // setImageDrawable runs only when mutate returned a different instance. When mutate
        // returns the same object, the button already shows it.
        if (button.drawable !== drawable) {
            button.setImageDrawable(drawable)
        }
    }

    fun buildCharTree(entries: List<Any?>, lengthOf: (Any?) -> Any?, charAt: (Any?, Any?) -> Any?): CharTreeResult? {
        val iterator = entries.iterator()
        // The first pass finds the entry with the largest length key. Strict < keeps the earliest
        // of several equal lengths. An empty list leaves longest null and ends in the failure
        // below.
        var longest: Any?
        if (!iterator.hasNext()) {
            longest = null
        } else {
            longest = iterator.next()
            if (iterator.hasNext()) {
                var longestKey = lengthOf.invoke(longest) as Comparable<Any?>
                do {
                    val candidate = iterator.next()
                    val candidateKey = lengthOf.invoke(candidate) as Comparable<Any?>
                    if (longestKey.compareTo(candidateKey) < 0) {
                        longest = candidate
                        longestKey = candidateKey
                    }
                } while (iterator.hasNext())
            }
        }
        if (longest != null) {
            (lengthOf.invoke(longest) as Number).toInt()
            // Zero-length entries are rejected before building, since every entry must end at a
            // node at depth one or deeper.
            if (!entries.isEmpty()) {
                val entryIterator = entries.iterator()
                while (entryIterator.hasNext()) {
                    if ((lengthOf.invoke(entryIterator.next()) as Number).toInt() == 0) {
                        Failures.fail("There should be no empty entries")
                        return null
                    }
                }
            }
            val roots = ArrayList<Any?>()
            // Roots are built from depth 0 and trimmed to size, then a root node with the null
            // character and no entries is created over them.
            buildCharNodes(roots, entries, 0, lengthOf, charAt)
            roots.trimToSize()
            val noEntries = EmptyItems.INSTANCE
            CharTreeNode('\u0000', noEntries, roots)
            return CharTreeResult(23.toByte())
        }
        ErrorHelpers.fail("Unable to build char tree from an empty list")
        return null
    }

    /** Groups entries by their character at [depth] and recursively builds one node per character. */
    fun buildCharNodes(nodes: ArrayList<Any?>, entries: List<Any?>, depth: Int, lengthOf: (Any?) -> Any?, charAt: (Any?, Any?) -> Any?) {
        // LinkedHashMap keeps characters in the order they first appear, so sibling nodes follow
        // the input order.
        val groups = LinkedHashMap<Char, Any?>()
        for (entry in entries) {
            val character = charAt.invoke(entry, depth) as Char
            var group = groups[character]
            if (group == null) {
                group = ArrayList<Any?>()
                groups[character] = group
            }
            (group as MutableList<Any?>).add(entry)
        }
        for (groupEntry in groups.entries) {
            val character = groupEntry.key
            val group = groupEntry.value as List<Any?>
            val nextDepth = depth + 1
            val children = ArrayList<Any?>()
            val longer = ArrayList<Any?>()
            // Entries longer than the next depth continue into the children, and entries exactly
            // that long end at this node. charAt is therefore only asked for positions inside an
            // entry. Example at depth 0 with ["a", "ab", "b"]: node 'a' ends "a" and gets child
            // 'b', which ends "ab"; node 'b' ends "b".
            for (entry in group) {
                if ((lengthOf.invoke(entry) as Number).toInt() > nextDepth) {
                    longer.add(entry)
                }
            }
            buildCharNodes(children, longer, nextDepth, lengthOf, charAt)
            children.trimToSize()
            val complete = ArrayList<Any?>()
            for (entry in group) {
                if ((lengthOf.invoke(entry) as Number).toInt() == nextDepth) {
                    complete.add(entry)
                }
            }
            nodes.add(CharTreeNode(character, complete, children))
        }
    }

    /**
     * Path form of clip-out; it returns whether the resulting clip is non-empty.
     */
    fun clipOutPath(canvas: Canvas, path: Path): Boolean = canvas.clipOutPath(path)

    /**
     * Float-coordinate form of clipOutRect taking the four edges directly.
     */
    fun clipOutRectFloat(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float): Boolean =
        canvas.clipOutRect(left, top, right, bottom)

    /**
     * Integer-coordinate form of clipOutRect taking the four edges directly.
     */
    fun clipOutRectInt(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int): Boolean =
        canvas.clipOutRect(left, top, right, bottom)
}
