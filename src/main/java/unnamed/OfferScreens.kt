/*
 * Builds an account-hold offer screen through direct composer calls, and gathers unrelated static
 * helpers for billing, networking, autofill, HTTP caching and app-function results.
 * showOfferFromProduct turns a product into an OfferInfo and calls showOfferScreen, which composes
 * iconButton, offerLossList, offerPlanSection and a continue button; offerPlanSection shows a
 * spinner until the offer exists and offerPlanCard after that. Every composable follows one
 * protocol: open a restart group, merge the caller's change flags with composer checks, then
 * either skip or emit nodes with setters in a fixed order, close every group it opened, and
 * register a restarter that holds the original arguments. Nested composables receive repacked
 * change flags, so they do not compare the same arguments twice. Among the plain helpers,
 * serializeResult checks nullability before calling serializeValue, and populateViewStructure
 * reads semantics and calls autofillHints.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Display
import android.view.GestureDetector
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import com.miretra.books.R
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

abstract class OfferScreens {

    abstract fun onEvent(event: DataEvent)

    abstract fun onError(error: Throwable)

    /**
     * Returns 0 unless a subclass overrides it.
     */
    open fun describeContents(): Int = 0

    companion object {
        /**
         * Starts as null, so a reader can tell "never set" apart from an explicit true or false;
         * nothing in this companion writes it.
         */
        @JvmField
        var cachedFlag: Boolean? = null

        @JvmField
        val firstComposableBlock: ComposableLambda

        @JvmField
        val secondComposableBlock: ComposableLambda

        @JvmField
        val sharedCallbacks: CallbackGroup

        @JvmField
        val sharedFactories: FactoryGroup

        /**
         * Each monitor is a fresh Any, so all five differ by identity even though none of them
         * holds state.
         */
        @JvmField
        val firstMonitor: Any

        @JvmField
        val secondMonitor: Any

        @JvmField
        val thirdMonitor: Any

        @JvmField
        val fourthMonitor: Any

        @JvmField
        val fifthMonitor: Any

        /**
         * Names an API "Phenotype.API" and pairs it with the client builder and client key created
         * in the init block.
         */
        @JvmField
        val phenotypeApi: ApiDescriptor

        /**
         * Runs once, on first access to the companion, and assigns every val above. Order matters
         * only where a later value uses an earlier one, as the API descriptor does with its key
         * and builder.
         */
        init {
            val firstContent = FirstBlockContent(28.toByte())
            firstComposableBlock = composableLambdaInstance(-1131826196, false, firstContent)
            val secondContent = SecondBlockContent(14.toByte())
            secondComposableBlock = composableLambdaInstance(637182062, false, secondContent)
            sharedCallbacks = CallbackGroup(12.toByte())
            sharedFactories = FactoryGroup(24.toByte())
            firstMonitor = Any()
            secondMonitor = Any()
            thirdMonitor = Any()
            fourthMonitor = Any()
            fifthMonitor = Any()
            val clientKey = ApiClientKey(9.toByte())
            val clientBuilder = ApiClientBuilder(7.toByte())
            phenotypeApi = ApiDescriptor("Phenotype.API", clientBuilder, clientKey)
        }

        @JvmStatic
        fun packHigh(value: Int): Long {
            PackedInts.DEFAULT
            return value.toLong() shl 32
        }

        @JvmStatic
        fun offerLossList(modifier: Modifier, composer: Composer, changed: Int) {
            val setModifier = NodeSetters.SET_MODIFIER
            val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
            val setLocalMap = NodeSetters.SET_LOCAL_MAP
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            val impl = composer
            impl.startRestartGroup(1175350327)
            // Only bit 0 and the two low bits of the modifier slot are examined. A value of 2 in
            // those bits means the caller knows the modifier is unchanged, so with bit 0 clear the
            // body is skipped and the previous output is kept. Any other value, such as 0
            // (unknown) or 4 (changed), runs the body.
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                // The column puts 12dp between rows and aligns its children at the start.
                val columnPolicy = ColumnLayout.measurePolicy(
                    SpacedArrangement(12.0f, true, ArrangementAlignment(25.toByte())), UiConstants.START, impl, 6
                )
                // The compound key hash, the current composition locals and the materialized
                // modifier are read before the node is started. They describe this position in the
                // tree and are applied to the node after it is created or reused.
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, columnModifier)
                impl.startReusableNode()
                val inserting = impl.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                // On the first composition a new layout node is created. On later passes the node
                // already at this position is reused, which keeps its state and avoids rebuilding
                // the subtree.
                if (inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                // Properties are pushed to the node in a fixed sequence: measure policy, locals,
                // compound key, then updateNode, and the modifier last. The same sequence is
                // repeated for every node this companion emits.
                NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, localMap, setLocalMap)
                NodeUpdater.set(impl, hash, setCompositeKey)
                NodeUpdater.updateNode(impl)
                NodeUpdater.set(impl, materialized, setModifier)
                // A replace group wraps the loop so the three rows form one unit in the slot
                // table. Because it is a group and not a node, it is closed later with
                // endGroup(false).
                impl.startReplaceGroup(-865537278)
                // The list always holds three entries, so the number of rows never changes between
                // passes and the rows need no per-item keys.
                for (resId in listOf(
                    R.string.account_hold_offer_loss_1,
                    R.string.account_hold_offer_loss_2,
                    R.string.account_hold_offer_loss_3
                )) {
                    // Each row centers its children vertically and puts 8dp between the icon and
                    // the text.
                    val rowPolicy = RowLayout.measurePolicy(
                        SpacedArrangement(8.0f, true, ArrangementAlignment(25.toByte())),
                        UiConstants.CENTER_VERTICALLY, impl, 54
                    )
                    val rowHash = impl.compoundKeyHash.hashCode()
                    val rowLocalMap = impl.currentLocalMap()
                    val companion = EmptyModifier.INSTANCE
                    val rowModifier = ModifierMaterializer.materialize(impl, companion)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(impl, rowLocalMap, setLocalMap)
                    NodeUpdater.set(impl, rowHash, setCompositeKey)
                    NodeUpdater.updateNode(impl)
                    NodeUpdater.set(impl, rowModifier, setModifier)
                    val iconModifier = SizeModifiers.size(companion, 24.0f)
                    val painter = ThemeAccess.painter(R.drawable.ic_cross, impl, 0)
                    val colorsLocal = ThemeLocals.COLORS
                    // The tint is read from the colors composition local on every pass, so a theme
                    // change recolors the icon when the function recomposes.
                    VectorIcons.icon(painter, null, iconModifier, (impl.consume(colorsLocal) as AppColors).accent, impl, 440, 0)
                    val style = (impl.consume(ThemeLocals.TYPOGRAPHY) as AppTypography).bodyLarge
                    val color = (impl.consume(colorsLocal) as AppColors).textPrimary
                    Texts.text(
                        StringResources.string(impl, resId), null, color, null, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, impl, 0, 0, 131066
                    )
                    // Closes the row's node; true marks the end of a node rather than of a plain
                    // group.
                    impl.endGroup(true)
                }
                // Closes the replace group around the loop first and then the column node, the
                // reverse of the order they were opened.
                impl.endGroup(false)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            // endRestartGroup returns null when no restart scope is needed. Otherwise the
            // restarter keeps the modifier and the original flags, so this function can be called
            // again on its own when something it read changes.
            impl.endRestartGroup()?.updateBlock = ModifierRestarter(modifier, changed, 1.toByte())
        }

        /**
         * Checks which of its arguments changed and then delegates all drawing to
         * clickableCardContent with the same arguments. It adds only a defaults group, which holds
         * nothing except the skip check.
         */
        @JvmStatic
        fun clickableCard(
            onClick: () -> Unit,
            modifier: Modifier,
            shape: SurfaceShape,
            colors: CardColors,
            border: BorderSpec,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer
            impl.startRestartGroup(-1481353380)
            // Each parameter owns three bits of the flags, starting at bit 1: onClick uses mask 6,
            // modifier 0x30, the constant enabled flag 0x180, and so on. A slot the caller left at
            // zero is filled by asking the composer, which gives 4 for changed and 2 for unchanged
            // at that slot's position, for example 32 or 16 for the modifier.
            var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Enabled is the constant true, so after the first pass changedBoolean reports it
                // unchanged and the slot reads 128.
                dirty = dirty or (if (impl.changedBoolean(true)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(colors)) 16384 else 8192)
            }
            // The border slot is checked in the same way. 0x180000 then marks the following slot
            // as unchanged without any check, because no argument is passed for it.
            var dirty2 = (if ((0x30000 and changed) == 0) dirty or (if (impl.changed(border)) 131072 else 65536) else dirty) or 0x180000
            if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or (if (impl.changedInstance(content)) 8388608 else 4194304)
            }
            // 0x492493 keeps bit 0 plus the low bit of each of the eight three-bit slots. The body
            // is skipped only when the result equals 4793490, which is
            // 2+16+128+1024+8192+65536+524288+4194304: every slot reports unchanged and bit 0, the
            // forced flag, is clear.
            if (impl.shouldExecute(dirty2 and 1, (0x492493 and dirty2) != 4793490)) {
                impl.startDefaults()
                // When the caller forced this pass through bit 0 and the defaults are still valid,
                // the defaults group is skipped. The group holds no default expressions either
                // way.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                // 0x1fffffe drops bit 0 and keeps bits 1 to 24, the eight parameter slots. The
                // inner function therefore reuses these change results instead of checking each
                // argument again.
                clickableCardContent(onClick, modifier, shape, colors, border, content, impl, dirty2 and 0x1fffffe)
            } else {
                impl.skipToGroupEnd()
            }
            // The restarter keeps all six arguments and the original flags, not the computed ones,
            // so a restart works out the change bits again from scratch.
            impl.endRestartGroup()?.updateBlock =
                CardRestarter(onClick, modifier, shape, colors, border, content, changed, 0.toByte())
        }

        /**
         * Shows one offer as a column: a row with the title and an uppercased discount badge, then
         * the new price followed by the struck-through old price, a divider, and a disclaimer. The
         * offer is the only parameter, so the change check covers a single slot.
         */
        @JvmStatic
        fun offerPlanCard(offer: OfferInfo, composer: Composer, changed: Int) {
            val impl = composer
            impl.startRestartGroup(229408081)
            // When the caller supplied nothing for the offer slot (mask 6 is zero), the composer
            // compares the offer with the previous one and the slot gets 4 or 2.
            val dirty = if ((changed and 6) == 0) changed or (if (impl.changed(offer)) 4 else 2) else changed
            if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val companion = EmptyModifier.INSTANCE
                val columnModifier = SizeModifiers.fillMaxWidth(companion, 1.0f)
                // Top arrangement with start alignment, so the children stack with no added
                // spacing.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, UiConstants.START, impl, 0)
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, columnModifier)
                impl.startReusableNode()
                val inserting = impl.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(impl, localMap, setLocalMap)
                val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
                NodeUpdater.set(impl, hash, setCompositeKey)
                NodeUpdater.updateNode(impl)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(impl, materialized, setModifier)
                // The title and the badge sit in a row with 6dp between them, centered vertically.
                val rowPolicy = RowLayout.measurePolicy(
                    SpacedArrangement(6.0f, true, ArrangementAlignment(25.toByte())),
                    UiConstants.CENTER_VERTICALLY, impl, 54
                )
                val rowHash = impl.compoundKeyHash.hashCode()
                val rowLocalMap = impl.currentLocalMap()
                val rowModifier = ModifierMaterializer.materialize(impl, companion)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, rowLocalMap, setLocalMap)
                ComposeHelpers.setCompositeHash(rowHash, impl, setCompositeKey, impl)
                NodeUpdater.set(impl, rowModifier, setModifier)
                val titleStyle = ThemeAccess.typography(impl).titleSmall
                val titleColor = ThemeAccess.colors(impl).textPrimary
                Texts.text(
                    offer.title, null, titleColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    impl, 0, 0, 131066
                )
                // The badge paints the primary color behind its text, with 8dp horizontal and 4dp
                // vertical padding and the default shape.
                val badgeModifier = LayoutUtils.paddingHV(
                    ModifierUtils.background(companion, ThemeAccess.colors(impl).primary, Shapes.DEFAULT), 8.0f, 4.0f
                )
                val badgeStyle = ThemeAccess.typography(impl).labelSmall
                val badgeColor = ThemeAccess.colors(impl).onPrimary
                // The discount fills the placeholder of the badge string. uppercase uses
                // Locale.ROOT, so the result does not depend on the device language; with a
                // discount of 30 and a format such as "%d%% off", the badge would read "30% OFF".
                val badgeText = StringResources.formatted(
                    R.string.account_hold_offer_discount_badge, arrayOf<Any?>(offer.discount), impl
                ).uppercase(Locale.ROOT)
                Texts.text(
                    badgeText, badgeModifier, badgeColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    badgeStyle, impl, 0, 0, 131064
                )
                // Closes the title row before the price text, which belongs to the outer column.
                impl.endGroup(true)
                // Only the second padding value is nonzero, which puts 4dp between the row and the
                // price.
                val priceModifier = LayoutUtils.paddingEach(companion, 0.0f, 4.0f, 0.0f, 0.0f, 13)
                val priceStyle = ThemeAccess.typography(impl).bodySmall
                val priceColor = ThemeAccess.colors(impl).textPrimary
                // The annotated string is rebuilt on every pass inside its own replace group.
                // Nothing caches it, so new prices appear as soon as the offer changes.
                impl.startReplaceGroup(-1932331870)
                val builder = AnnotatedStringBuilder()
                builder.append(offer.price)
                // The space between the two prices keeps the default style, because it is appended
                // before the style is pushed.
                builder.append(" ")
                // The previous price is shown struck through after the new one.
                val styleIndex = builder.pushStyle(
                    SpanStyleSpec(
                        ThemeAccess.colors(impl).textSecondary, 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, TextDecorations.STRIKETHROUGH, null, 61438
                    )
                )
                // finally pops the pushed style even if append throws, which leaves the builder's
                // style stack balanced before build. With price "4.99" and old price "9.99", the
                // text is "4.99 9.99", and only the last four characters are struck through and
                // shown in the secondary color.
                try {
                    builder.append(offer.oldPrice)
                } finally {
                    builder.pop(styleIndex)
                }
                val annotated = builder.build()
                impl.endGroup(false)
                // The price color passed here applies to the whole text; the span style overrides
                // it for the old price.
                Texts.annotatedText(
                    annotated, priceModifier, priceColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, priceStyle,
                    impl, 48, 0, 262136
                )
                // The symmetric padding gives the divider 8dp of vertical space on each side, and
                // the divider uses the theme's divider color.
                ThemeAccess.divider(
                    LayoutUtils.paddingSymmetric(companion, 0.0f, 8.0f, 1), 0.0f, ThemeAccess.colors(impl).divider,
                    impl, 6, 2
                )
                val disclaimerStyle = ThemeAccess.typography(impl).bodySmall
                val disclaimerColor = ThemeAccess.colors(impl).textSecondary
                // The disclaimer is a fixed string resource in the secondary text color and does
                // not depend on the offer.
                Texts.text(
                    StringResources.string(impl, R.string.account_hold_offer_discount_disclaimer), null,
                    disclaimerColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, disclaimerStyle, impl, 0, 0,
                    131066
                )
                // Closes the outer column node opened at the top.
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateBlock = OfferRestarter(offer, changed, 1.toByte())
        }

        /**
         * Wraps the plan in a rounded panel: a bold, centered header and an inner rounded box. The
         * box shows a circular progress indicator while offer is null and the offer card once it
         * is set.
         */
        @JvmStatic
        fun offerPlanSection(offer: OfferInfo?, modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer
            impl.startRestartGroup(-1439566184)
            // Only the offer slot is checked against the composer; the modifier slot keeps
            // whatever the caller set.
            val dirty = if ((changed and 6) == 0) changed or (if (impl.changed(offer)) 4 else 2) else changed
            // 0x13 keeps bit 0 and the low bits of the offer and modifier slots, and 18 is 2 plus
            // 16, meaning both are unchanged. showOfferScreen passes 0x30 in the modifier slot,
            // whose low bit 16 counts as unchanged, so from there only a changed offer or a forced
            // pass runs the body.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val colorsLocal = ThemeLocals.COLORS
                // The section fills the width and paints surfaceVariant in a 12dp rounded shape,
                // then applies padding of 4, 16, 4 and 4. The padding comes after the background,
                // so the background covers the padded area as well.
                val sectionModifier = LayoutUtils.padding(
                    ModifierUtils.background(
                        fullWidth, (impl.consume(colorsLocal) as AppColors).surfaceVariant, Shapes.rounded(12.0f)
                    ), 4.0f, 16.0f, 4.0f, 4.0f
                )
                // Children of the panel are spaced 16dp apart.
                val columnPolicy = ColumnLayout.measurePolicy(
                    SpacedArrangement(16.0f, true, ArrangementAlignment(25.toByte())), UiConstants.START, impl, 6
                )
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, sectionModifier)
                impl.startReusableNode()
                val inserting = impl.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(impl, localMap, setLocalMap)
                val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
                NodeUpdater.set(impl, hash, setCompositeKey)
                NodeUpdater.updateNode(impl)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(impl, materialized, setModifier)
                val companion = EmptyModifier.INSTANCE
                // The header fills the width with 12dp symmetric padding taken from the first
                // value. Its style is bodyLarge copied with a bold weight, and it is centered.
                val headerModifier =
                    LayoutUtils.paddingSymmetric(SizeModifiers.fillMaxWidth(companion, 1.0f), 12.0f, 0.0f, 2)
                val headerStyle = TextStyleSpec.copyOf(
                    (impl.consume(ThemeLocals.TYPOGRAPHY) as AppTypography).bodyLarge, 0L, 0L, FontWeights.BOLD, null,
                    0L, 0L, null, 0, 16777211
                )
                val headerColor = (impl.consume(colorsLocal) as AppColors).textPrimary
                Texts.text(
                    StringResources.string(impl, R.string.account_hold_offer_plan_header), headerModifier,
                    headerColor, null, 0L, 0L, null, TextAlignSpec(3), 0L, 0, false, 0, 0, null, headerStyle, impl,
                    48, 0, 130040
                )
                // The inner box paints the surface color in an 8dp rounded shape, has 12dp padding
                // on every side and centers its single child.
                val boxModifier = LayoutUtils.paddingAll(
                    ModifierUtils.background(
                        SizeModifiers.fillMaxWidth(companion, 1.0f), (impl.consume(colorsLocal) as AppColors).surface,
                        Shapes.rounded(8.0f)
                    ), 12.0f
                )
                val boxPolicy = BoxLayout.measurePolicy(UiConstants.CENTER, false)
                val boxHash = impl.compoundKeyHash.hashCode()
                val boxLocalMap = impl.currentLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(impl, boxModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, boxLocalMap, setLocalMap)
                ComposeHelpers.setCompositeHash(boxHash, impl, setCompositeKey, impl)
                NodeUpdater.set(impl, boxMaterialized, setModifier)
                // The two branches use different group keys. Switching between loading and loaded
                // therefore replaces the spinner with the card instead of reusing the spinner's
                // slots.
                if (offer == null) {
                    impl.startReplaceGroup(-232704328)
                    // The spinner has 16dp padding and the primary color.
                    ProgressIndicators.circular(
                        LayoutUtils.paddingAll(companion, 16.0f), (impl.consume(colorsLocal) as AppColors).primary,
                        0.0f, 0L, 0, 0.0f, impl, 6, 60
                    )
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-232701203)
                    // Passes only the offer slot of the computed flags (mask 0xe), which is the
                    // card's single parameter slot.
                    offerPlanCard(offer, impl, dirty and 0xe)
                    impl.endGroup(false)
                }
                // Closes the inner box node and then the panel column.
                impl.endGroup(true)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateBlock = OfferSectionRestarter(offer, modifier, changed, 2.toByte())
        }

        /**
         * Renders a banner as a column: an optional header, then a bordered, rounded card. The
         * card can hold an image in the top end corner, a title and subtitle, an outlined button
         * and an underlined terms link, each of them optional. Every optional field produces a
         * group whether it is present or not, so the slot structure is the same whatever the
         * banner holds.
         */
        @JvmStatic
        fun bannerCard(
            modifier: Modifier,
            banner: BannerContent,
            onAction: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer
            impl.startRestartGroup(1369277285)
            // All three slots are filled from the composer whatever the caller passed, and the
            // caller's bits are ORed in as well.
            val dirty = changed or (if (impl.changed(modifier)) 4 else 2) or (if (impl.changed(banner)) 32 else 16) or
                (if (impl.changedInstance(onAction)) 256 else 128)
            // 0x93 keeps bit 0 and the low bit of each of the three slots; 146 is 2+16+128,
            // meaning every slot is unchanged.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // 16dp of vertical padding is added to the caller's modifier before the column
                // fills the width.
                val columnModifier =
                    SizeModifiers.fillMaxWidth(LayoutUtils.paddingSymmetric(modifier, 0.0f, 16.0f, 1), 1.0f)
                val arrangement = SpacedArrangement(16.0f, true, ArrangementAlignment(25.toByte()))
                val start = UiConstants.START
                val columnPolicy = ColumnLayout.measurePolicy(arrangement, start, impl, 6)
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, columnModifier)
                impl.startReusableNode()
                val inserting = impl.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(impl, localMap, setLocalMap)
                val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
                NodeUpdater.set(impl, hash, setCompositeKey)
                NodeUpdater.updateNode(impl)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(impl, materialized, setModifier)
                // The fields are read once into locals, so every branch below sees the same values
                // during this pass.
                val header = banner.header
                val subtitle = banner.subtitle
                val title = banner.title
                val termsUrl = banner.termsUrl
                val imageUrl = banner.imageUrl
                // A null header still opens and closes an empty group under its own key. Having a
                // group in both branches keeps slot-table positions aligned when the header
                // appears or disappears.
                if (header == null) {
                    impl.startReplaceGroup(1183261937)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(1183261938)
                    Headers.header(header, null, null, null, impl, 0, 14)
                    impl.endGroup(false)
                }
                impl.startReplaceGroup(176721976)
                val companion = EmptyModifier.INSTANCE
                // The card takes the full width inside 16dp of horizontal padding and is sized to
                // its minimum intrinsic height.
                val cardModifier = IntrinsicModifiers.height(
                    SizeModifiers.fillMaxWidth(LayoutUtils.paddingSymmetric(companion, 16.0f, 0.0f, 2), 1.0f),
                    IntrinsicSizeKind.Min
                )
                val shape = Shapes.rounded(12.0f)
                // A null background color falls back to the theme's surface color; a set one uses
                // its raw value. Each branch has its own group key, and the consume call happens
                // inside the fallback group.
                val background = banner.backgroundColor
                val backgroundColor: Long
                if (background == null) {
                    impl.startReplaceGroup(1282498124)
                    backgroundColor = (impl.consume(ThemeLocals.COLORS) as AppColors).surface
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(1282496915)
                    impl.endGroup(false)
                    backgroundColor = background.value
                }
                val withBackground = ModifierUtils.background(cardModifier, backgroundColor, shape)
                val colorsLocal = ThemeLocals.COLORS
                // The background, a 1dp primary border and the clip all use the same 12dp rounded
                // shape, so the image and the text are cut to the card's corners.
                val boxModifier = ClipShapes.clip(
                    Borders.border(withBackground, 1.0f, (impl.consume(colorsLocal) as AppColors).primary, shape), shape
                )
                impl.endGroup(false)
                // The box stacks its children from the top start corner, so the image and the text
                // column overlap.
                val boxPolicy = BoxLayout.measurePolicy(UiConstants.TOP_START, false)
                val boxHash = impl.compoundKeyHash.hashCode()
                val boxLocalMap = impl.currentLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(impl, boxModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, boxLocalMap, setLocalMap)
                ComposeHelpers.setCompositeHash(boxHash, impl, setCompositeKey, impl)
                NodeUpdater.set(impl, boxMaterialized, setModifier)
                // The image is aligned to the top end of the box and sized 160dp. It is emitted
                // before the text column, so the text is drawn above it.
                if (imageUrl == null) {
                    impl.startReplaceGroup(784059637)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(784059638)
                    val topEnd = UiConstants.TOP_END
                    RemoteImages.image(
                        imageUrl, null, SizeModifiers.size(BoxScopeImpl.INSTANCE.align(companion, topEnd), 160.0f),
                        topEnd, ContentScales.FIT, impl, 1769520, 1944
                    )
                    impl.endGroup(false)
                }
                // The text color falls back to the theme's primary text color when the banner has
                // none. The title, the subtitle and the terms link all use it.
                val textColorValue = banner.textColor
                val textColor: Long
                if (textColorValue == null) {
                    impl.startReplaceGroup(1826416313)
                    textColor = (impl.consume(colorsLocal) as AppColors).textPrimary
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(1826415290)
                    impl.endGroup(false)
                    textColor = textColorValue.value
                }
                // The fourth padding value is 16 only when termsUrl is null, and 0 otherwise.
                val textColumnModifier = LayoutUtils.paddingEach(
                    SizeModifiers.FILL_MAX_WIDTH, 0.0f, 0.0f, 0.0f, if (termsUrl == null) 16.0f else 0.0f, 7
                )
                val textColumnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, start, impl, 0)
                val textColumnHash = impl.compoundKeyHash.hashCode()
                val textColumnLocalMap = impl.currentLocalMap()
                val textColumnMaterialized = ModifierMaterializer.materialize(impl, textColumnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, textColumnPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, textColumnLocalMap, setLocalMap)
                ComposeHelpers.setCompositeHash(textColumnHash, impl, setCompositeKey, impl)
                NodeUpdater.set(impl, textColumnMaterialized, setModifier)
                // The titles block is left out only when both title and subtitle are null. When
                // one of them is present, the other still gets its own empty group.
                if (title == null && subtitle == null) {
                    impl.startReplaceGroup(2011928495)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-73661169)
                    // The third padding value is 96 instead of 16 when an image is shown. The
                    // titles are spaced 4dp apart.
                    val titlesModifier = LayoutUtils.paddingEach(
                        SizeModifiers.fillMaxWidth(companion, 1.0f), 16.0f, 16.0f,
                        if (imageUrl == null) 16.0f else 96.0f, 0.0f, 8
                    )
                    val titlesPolicy = ColumnLayout.measurePolicy(
                        SpacedArrangement(4.0f, true, ArrangementAlignment(25.toByte())), start, impl, 6
                    )
                    val titlesHash = impl.compoundKeyHash.hashCode()
                    val titlesLocalMap = impl.currentLocalMap()
                    val titlesMaterialized = ModifierMaterializer.materialize(impl, titlesModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, titlesPolicy, setMeasurePolicy)
                    NodeUpdater.set(impl, titlesLocalMap, setLocalMap)
                    ComposeHelpers.setCompositeHash(titlesHash, impl, setCompositeKey, impl)
                    NodeUpdater.set(impl, titlesMaterialized, setModifier)
                    if (title == null) {
                        impl.startReplaceGroup(-283515918)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(-283515917)
                        Texts.text(
                            title, null, textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (impl.consume(ThemeLocals.TYPOGRAPHY) as AppTypography).titleMedium, impl, 0, 0, 131066
                        )
                        impl.endGroup(false)
                    }
                    if (subtitle == null) {
                        impl.startReplaceGroup(-283383982)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(-283383981)
                        Texts.text(
                            subtitle, null, textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (impl.consume(ThemeLocals.TYPOGRAPHY) as AppTypography).bodyMedium, impl, 0, 0, 131066
                        )
                        impl.endGroup(false)
                    }
                    // Closes the titles column node and then the replace group that held it.
                    impl.endGroup(true)
                    impl.endGroup(false)
                }
                // A weight of 1 gives the spacer the remaining height of the text column, which
                // pushes the button and the terms link to its bottom.
                Spacers.spacer(impl, Weights.weight(companion, 1.0f))
                val buttonText = banner.buttonText
                val empty = ComposerSentinel.EMPTY
                if (buttonText == null) {
                    impl.startReplaceGroup(2011986743)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(2011986744)
                    val buttonModifier = LayoutUtils.paddingEach(
                        SizeModifiers.fillMaxWidth(companion, 1.0f), 16.0f, 16.0f, 16.0f, 0.0f, 8
                    )
                    // The remembered click lambda is rebuilt only when the banner slot reads 32 or
                    // the onAction slot reads 256, that is, when either was reported changed. If
                    // only the modifier changed, those slots read 16 and 128 and the lambda from
                    // the previous pass is kept.
                    val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
                    var onClick = impl.rememberedValue()
                    if (invalid || onClick == empty) {
                        // The lambda captures onAction and the whole banner, which is why both are
                        // part of the check above.
                        onClick = BannerActionLambda(onAction, banner, 24.toByte())
                        impl.updateRememberedValue(onClick)
                    }
                    Buttons.outlined(
                        buttonModifier, false, null, buttonText, null, null, null, onClick as Function0<*>, impl, 6,
                        118
                    )
                    impl.endGroup(false)
                }
                if (termsUrl == null) {
                    impl.startReplaceGroup(2012232015)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(2012232016)
                    val center = UiConstants.CENTER_HORIZONTALLY
                    val termsModifier = LayoutUtils.paddingHV(HorizontalAlignElement(center), 16.0f, 4.0f)
                    val role = RoleSpec(0)
                    // This lambda captures onAction and termsUrl instead of the whole banner, so
                    // it depends on the onAction slot and on a direct check of termsUrl. The
                    // non-short-circuit or means changed is called on every pass, which keeps the
                    // composer's slot reads in the same order.
                    val invalid = ((dirty and 0x380) == 256) or impl.changed(termsUrl)
                    var onClick = impl.rememberedValue()
                    if (invalid || onClick == empty) {
                        onClick = TermsClickLambda(onAction, termsUrl, 2.toByte())
                        impl.updateRememberedValue(onClick)
                    }
                    // The link is centered horizontally with 16dp and 4dp padding and made
                    // clickable with a role and the remembered lambda. Padding of 12, 8, 12 and 12
                    // follows the clickable, so that inner padding lies inside the touch area
                    // while the first padding lies outside it.
                    val clickableModifier = LayoutUtils.padding(
                        androidx.compose.foundation.b.b(termsModifier, null, null, false, role, onClick as Function0<*>, 12),
                        12.0f, 8.0f, 12.0f, 12.0f
                    )
                    val termsStyle = (impl.consume(ThemeLocals.TYPOGRAPHY) as AppTypography).labelLarge
                    val termsText = StringResources.string(impl, R.string.terms)
                    val align = TextAlignSpec(3)
                    // The terms text is underlined, centered, set in labelLarge and drawn in the
                    // banner's text color.
                    Texts.text(
                        termsText, clickableModifier, textColor, null, 0L, 0L, TextDecorations.UNDERLINE, align, 0L,
                        0, false, 0, 0, null, termsStyle, impl, 805306368, 0, 129528
                    )
                    impl.endGroup(false)
                }
                // Closes the three nodes still open in one call: the text column, the card box and
                // the outer column.
                MiscHelpers.endThreeNodes(impl, true, true, true)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateBlock = TripleRestarter(27.toByte(), changed, modifier, banner, onAction)
        }

        /**
         * Builds the actual card: a clickable surface with the given shape, colors and border. Its
         * semantics come from a remembered block, and its content is the passed block wrapped in a
         * remembered lambda.
         */
        @JvmStatic
        fun clickableCardContent(
            onClick: () -> Unit,
            modifier: Modifier,
            shape: SurfaceShape,
            colors: CardColors,
            border: BorderSpec,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer
            impl.startRestartGroup(-171935091)
            var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedBoolean(true)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(border)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                // The value for slot 6 is always null, so after the first pass this check reports
                // it unchanged.
                dirty = dirty or (if (impl.changed(null)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(content)) 8388608 else 4194304)
            }
            if (impl.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                // The semantics block captures nothing, so it is created once and never rebuilt.
                var semanticsBlock = impl.rememberedValue()
                if (semanticsBlock == ComposerSentinel.EMPTY) {
                    semanticsBlock = SemanticsLambda(8.toByte())
                    impl.updateRememberedValue(semanticsBlock)
                }
                // Semantics are added on top of the caller's modifier, with false as the boolean
                // argument.
                val semanticModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock as Function1<*, *>)
                val containerColor = colors.containerColor
                val contentColor = colors.contentColor
                // The content is wrapped in a lambda held by LambdaMemo.remember under a fixed
                // key.
                val block = LambdaMemo.remember(669231714, CardContentLambda(content, 0.toByte()), impl)
                // The surface call reuses this function's change results. 0x1f8e keeps the
                // onClick, enabled and shape slots where they are, and shifting by 9 bits moves
                // later slots up three positions. The modifier slot is dropped because a new
                // semantics modifier is passed in its place.
                val shifted = dirty shl 9
                Surfaces.clickable(
                    onClick, semanticModifier, true, shape, containerColor, contentColor, 0.0f, border, null, block,
                    impl, (dirty and 0x1f8e) or (0xe000000 and shifted) or (shifted and 0x70000000), 192
                )
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateBlock =
                CardRestarter(onClick, modifier, shape, colors, border, content, changed, 1.toByte())
        }

        /**
         * Turns a purchase request into billing parameters. It finds cached product details by
         * product id, copies the one-time offer token when there is one, and wraps the product in
         * a single-item list next to update parameters with enabled set.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun buildPurchaseParams(request: PurchaseRequest, detailsCache: DetailsCache): ParamsBuilder? {
            // A missing details entry throws a plain Exception whose message includes the
            // request's string form.
            val details = detailsCache.get((request.product as ProductRef).productId) as ProductDetailsInfo?
            if (details == null) {
                throw Exception("Could not find product details for " + request)
            }
            val productBuilder = ParamsBuilder()
            productBuilder.details = details
            // The offer token is copied into extra only when both the one-time offer and its token
            // are present; otherwise extra stays unset.
            if (details.oneTimeOffer() != null) {
                val offerToken = details.oneTimeOffer().offerToken
                if (offerToken != null) {
                    productBuilder.extra = offerToken
                }
            }
            if ((productBuilder.details as ProductDetailsInfo?) != null) {
                val productParams = ProductParams(productBuilder)
                // A second builder serves as the outer container: details holds the list of
                // product parameters and extra holds the update parameters.
                val paramsBuilder = ParamsBuilder()
                val updateParams = UpdateParams(0)
                updateParams.enabled = true
                paramsBuilder.extra = updateParams
                val list = listOf(productParams)
                paramsBuilder.details = ArrayList(list)
                return paramsBuilder
            }
            Failures.illegalArgument("ProductDetails is required for constructing ProductDetailsParams.")
            return null
        }

        /**
         * Builds a chain of flow stages over source, each wrapping the one before, and shares the
         * result as a state holder in scope. The order of construction sets the order of the
         * stages: the distinct stage comes before the mapping, and the completion stage wraps
         * everything else.
         */
        @JvmStatic
        fun toStateFlow(source: Flow<Any?>, scope: TaskScope): StateHolder {
            val startAction = StartAction(null, scope, 3.toByte())
            val distinct = FlowOps.distinct(TransformedFlow(source, startAction, null, 1.toByte()))
            val mapAction = MapAction(3, null, 1.toByte())
            val mapped = TransformedFlow(distinct, mapAction, null, 0.toByte())
            val wrapped = WrappedFlow(mapped, 4.toByte())
            val filtered = FilteredFlow(wrapped, 0.toByte())
            val catchAction = CatchAction(2, null, 1.toByte())
            val catching = CatchingFlow(filtered, catchAction)
            val completionAction = CompletionAction(3, null, 18.toByte())
            return ModifierUtils.stateIn(CompletedFlow(catching, completionAction, 0.toByte()), scope, SharingStarts.EAGERLY)
        }

        /**
         * Runs action for a request entry and reports an outcome. An entry missing from the store
         * stops early; success leaves the entry in place; a failure removes the entry and asks
         * shouldRetry whether to report a retry or a final failure.
         */
        @JvmStatic
        suspend fun runTrackedRequest(
            store: RequestStore,
            entry: RequestEntry,
            shouldRetry: ErrorPredicate,
            action: suspend () -> Result<Any?>
        ): Any {
            // When the key is missing, the entries list is searched for the same key under the
            // store's lock. No match gives NOT_FOUND; a match or a null entry list gives a retry
            // outcome with no error. In both cases action never runs.
            if (!store.contains(entry.key)) {
                val key = entry.key
                val lock = store.lock
                // The lock is taken before the try and released in finally, so an exception from
                // entries() or from the search still unlocks it.
                lock.lock()
                val found: Boolean? = try {
                    val entries = store.entries()
                    if (entries != null) entries.any { (it as RequestEntry).key == key } else null
                } finally {
                    lock.unlock()
                }
                if (found == false) {
                    return RequestOutcome.NOT_FOUND
                }
                return RetryOutcome(null)
            }
            // Success returns SUCCESS and the entry stays in the store; only a failure removes it.
            val result = action()
            if (result.isSuccess) {
                return RequestOutcome.SUCCESS
            }
            val error = result.exceptionOrNull()
            // The predicate receives the failure's exception. True removes the entry and returns
            // the exception inside a retry outcome; false removes the entry and returns a failed
            // outcome. After any failure the entry is therefore gone.
            if (shouldRetry.invoke(error) as Boolean) {
                store.remove(entry)
                return RetryOutcome(error)
            }
            store.remove(entry)
            return FailedOutcome(error)
        }

        /**
         * Builds a platform NetworkRequest from capability and transport ids and wraps it in a
         * spec.
         */
        @JvmStatic
        fun buildNetworkRequest(capabilities: IntArray, transports: IntArray): NetworkRequestSpec {
            val builder = NetworkRequest.Builder()
            // Each requested capability is added on its own. One that the builder rejects with
            // IllegalArgumentException only triggers WorkLogger.get(), and the loop moves on.
            for (capability in capabilities) {
                try {
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    WorkLogger.get()
                }
            }
            val defaults = NetworkDefaults.DEFAULT_CAPABILITIES
            // The first three entries of the default capability array are removed unless the
            // caller asked for them, so the request does not keep them from the builder's
            // defaults. A removal the builder rejects is skipped in the same way.
            for (i in 0 until 3) {
                val capability = defaults[i]
                if (!ArrayHelpers.containsInt(capability, capabilities)) {
                    try {
                        builder.removeCapability(capability)
                    } catch (e: IllegalArgumentException) {
                        WorkLogger.get()
                    }
                }
            }
            // Transport types are added without a catch, so any exception from addTransportType
            // propagates out of this method.
            for (transport in transports) {
                builder.addTransportType(transport)
            }
            val request = builder.build()
            return NetworkRequestSpec(Objects.requireNonNull(request))
        }

        /**
         * Converts each element, which must be a Bundle, and collects the results in order into an
         * immutable list. An element that is not a Bundle fails with ClassCastException at the
         * cast.
         */
        @JvmStatic
        fun fromBundleList(converter: ValueConverter, list: List<*>): ImmutableSeqList {
            val builder = ImmutableSeq.builder()
            for (i in 0 until list.size) {
                val bundle = list[i] as Bundle
                builder.add(converter.apply(bundle))
            }
            return builder.build()
        }

        /**
         * Copies the hint collection of the content type into a new array; the argument must
         * actually be a HintSet.
         */
        @JvmStatic
        fun autofillHints(contentType: ContentTypeSpec): Array<String> {
            return ((contentType as HintSet).hints as Collection<String>).toTypedArray()
        }

        /**
         * Returns the display's rounded corner at position on API 31 and later. It returns null on
         * older versions or when the display has no such corner. Positions 0 to 3 are copied
         * unchanged; any other value is reported through Failures.invalidArgument with a prefixed
         * message.
         */
        @JvmStatic
        fun roundedCornerInfo(display: Display, position: Int): CornerInfo? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val roundedCorner = display.getRoundedCorner(position)
                if (roundedCorner != null) {
                    val cornerPosition = roundedCorner.position
                    val mappedPosition: Int
                    if (cornerPosition == 0) {
                        mappedPosition = 0
                    } else if (cornerPosition == 1) {
                        mappedPosition = 1
                    } else if (cornerPosition == 2) {
                        mappedPosition = 2
                    } else if (cornerPosition == 3) {
                        mappedPosition = 3
                    } else {
                        Failures.invalidArgument(MiscHelpers.withPrefix(cornerPosition, "Invalid position: "))
                        return null
                    }
                    val radius = roundedCorner.radius
                    val center = roundedCorner.center
                    return CornerInfo(mappedPosition, radius, center)
                }
            }
            return null
        }

        /**
         * Keeps one wrapper per holder. The cached wrapper is returned while it wraps the same
         * database; any other database gets a new wrapper that replaces the cached one. Using two
         * databases alternately therefore creates a new wrapper on each switch.
         */
        @JvmStatic
        fun wrapDatabase(holder: DatabaseHolder, database: SQLiteDatabase): DatabaseWrapper {
            val cached = holder.current as DatabaseWrapper?
            if (cached != null && cached.database == database) {
                return cached
            }
            val wrapper = DatabaseWrapper(database)
            holder.current = wrapper
            return wrapper
        }

        /**
         * Starts block in context with the default start mode by handing a task object to
         * Coroutines.launch, and returns the resulting handle.
         */
        @JvmStatic
        fun launchTask(context: CoroutineContext, block: Function2<*, *, *>): TaskHandle {
            val start = StartMode.DEFAULT
            return Coroutines.launch(CoroutineTask(context, start, block, 6.toByte()))
        }

        /**
         * Builds the full offer screen. A background box holds a 262dp accent gradient at the top,
         * then a close button and a scrolling area with an error image, a title and the loss list.
         * The plan section and a continue button stay fixed below the scroll area, and the button
         * is disabled until offer is non-null.
         */
        @JvmStatic
        fun showOfferScreen(
            offer: OfferInfo?,
            onClose: () -> Unit,
            onContinue: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer
            impl.startRestartGroup(1677827500)
            // The slots are offer (6), onClose (0x30) and onContinue (0x180); the two lambdas are
            // compared by instance.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(offer)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClose)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onContinue)) 256 else 128)
            }
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
                val colorsLocal = ThemeLocals.COLORS
                // The root box fills the screen and paints the theme background with a rectangle
                // shape.
                val boxModifier = ModifierUtils.background(
                    fillMaxSize, (impl.consume(colorsLocal) as AppColors).background, ClipShapes.RECTANGLE
                )
                val boxPolicy = BoxLayout.measurePolicy(UiConstants.TOP_START, false)
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, boxModifier)
                impl.startReusableNode()
                val inserting = impl.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(impl, localMap, setLocalMap)
                val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
                NodeUpdater.set(impl, hash, setCompositeKey)
                NodeUpdater.updateNode(impl)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(impl, materialized, setModifier)
                val companion = EmptyModifier.INSTANCE
                val gradientModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0f), 262.0f)
                val accentFaded = Color.withAlpha((impl.consume(colorsLocal) as AppColors).accent, 0.4f)
                val transparent = Color.TRANSPARENT
                // The gradient is an empty box that fills the width at 262dp tall and fades from
                // the accent color at 40% alpha to transparent. As the first child of a top-start
                // box, it sits behind the column emitted after it.
                BoxLayout.emptyBox(
                    ModifierUtils.backgroundBrush(
                        gradientModifier,
                        Brushes.verticalGradient(listOf(Color(accentFaded), Color(transparent)), 0.0f, 0.0f, 14),
                        null, 6
                    ), impl, 0
                )
                // The column fills the screen inside the system bar insets, so the close button
                // and the continue button stay clear of the status and navigation bars.
                val columnModifier = Spacers.systemBarsPadding(fillMaxSize)
                val top = Arrangements.TOP
                val columnPolicy = ColumnLayout.measurePolicy(top, UiConstants.START, impl, 0)
                val columnHash = impl.compoundKeyHash.hashCode()
                val columnLocalMap = impl.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, columnLocalMap, setLocalMap)
                ComposeHelpers.setCompositeHash(columnHash, impl, setCompositeKey, impl)
                NodeUpdater.set(impl, columnMaterialized, setModifier)
                val end = UiConstants.END
                // onClose moves from this function's slot 1 to slot 0 by a 3-bit shift and mask
                // 0xe, and 0x180000 marks the content slot as unchanged. The defaults value 60
                // sets bits 4, 8, 16 and 32, so iconButton uses its own enabled, colors and shape
                // while keeping the aligned modifier passed here.
                iconButton(
                    onClose, LayoutUtils.paddingAll(HorizontalAlignElement(end), 4.0f), false, null, null,
                    OfferFormatting.CLOSE_ICON_CONTENT, impl, ((dirty shr 3) and 0xe) or 0x180000, 60
                )
                // The scroll area takes the leftover height with weight 1, scrolls vertically with
                // a remembered state and has 16dp horizontal padding. Its children are centered
                // horizontally.
                val scrollModifier = LayoutUtils.paddingSymmetric(
                    ScrollModifiers.verticalScroll(
                        Weights.weight(companion, 1.0f), ScrollModifiers.rememberScrollState(impl), false, 14
                    ), 16.0f, 0.0f, 2
                )
                val innerPolicy = ColumnLayout.measurePolicy(top, UiConstants.CENTER_HORIZONTALLY, impl, 48)
                val innerHash = impl.compoundKeyHash.hashCode()
                val innerLocalMap = impl.currentLocalMap()
                val innerMaterialized = ModifierMaterializer.materialize(impl, scrollModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, innerPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, innerLocalMap, setLocalMap)
                ComposeHelpers.setCompositeHash(innerHash, impl, setCompositeKey, impl)
                NodeUpdater.set(impl, innerMaterialized, setModifier)
                // The error image is a 64dp square drawn from a drawable resource.
                val imageModifier = SizeModifiers.size(companion, 64.0f)
                Images.image(
                    ThemeAccess.painter(R.drawable.ic_broken_card_error, impl, 0), imageModifier, null, null, 0.0f,
                    null, impl, 440, 120
                )
                // The title fills the width, gets 8dp from the second padding value and is
                // centered.
                val titleModifier =
                    LayoutUtils.paddingEach(SizeModifiers.fillMaxWidth(companion, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13)
                val titleStyle = (impl.consume(ThemeLocals.TYPOGRAPHY) as AppTypography).titleLarge
                val titleColor = (impl.consume(colorsLocal) as AppColors).textPrimary
                Texts.text(
                    StringResources.string(impl, R.string.account_hold_offer_title), titleModifier, titleColor, null,
                    0L, 0L, null, TextAlignSpec(3), 0L, 0, false, 0, 0, null, titleStyle, impl, 48, 0, 130040
                )
                // The loss list gets padding values of 24 and 16. Passing 6 makes (changed and 3)
                // equal 2 inside offerLossList, so the list is skipped on recomposition unless the
                // pass is forced.
                offerLossList(LayoutUtils.paddingEach(companion, 0.0f, 24.0f, 0.0f, 16.0f, 5), impl, 6)
                // Closes the scrolling column here, so the plan section and the continue button
                // are laid out below the scroll area and do not scroll with it.
                impl.endGroup(true)
                // The offer slot is forwarded with mask 0xe, and 0x30 fills the modifier slot,
                // which offerPlanSection never checks itself.
                offerPlanSection(offer, LayoutUtils.paddingSymmetric(companion, 16.0f, 0.0f, 2), impl, (dirty and 0xe) or 0x30)
                val buttonModifier = LayoutUtils.paddingAll(SizeModifiers.fillMaxWidth(companion, 1.0f), 16.0f)
                // The button is enabled only once an offer exists, so it stays disabled while the
                // section shows its spinner.
                val enabled = offer != null
                Buttons.primary(
                    buttonModifier, enabled, null, StringResources.string(impl, R.string.cont), null, null, null,
                    onContinue, impl, ((dirty shl 15) and 0x1c00000) or 6, 116
                )
                // Closes the outer column and then the root box.
                impl.endGroup(true)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateBlock = OfferScreenRestarter(0.toByte(), changed, offer, onClose, onContinue)
        }

        /**
         * Parks the current thread for up to nanos, with blocker recorded as the blocking object.
         * Larger values are capped at 2147483647999999999, and a zero or negative value returns
         * without waiting.
         */
        @JvmStatic
        fun parkNanos(blocker: BlockingTask, nanos: Long) {
            LockSupport.parkNanos(blocker, Math.min(nanos, 2147483647999999999L))
        }

        /**
         * Maps a subscription product to an OfferInfo and shows the offer screen with it. A null
         * product passes a null offer, which keeps the screen in its loading state.
         */
        @JvmStatic
        fun showOfferFromProduct(
            product: SubscriptionProduct?,
            onClose: () -> Unit,
            onContinue: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer
            impl.startRestartGroup(-2018330733)
            // All three slots are filled from the composer on every pass; the product is compared
            // by instance.
            val dirty = (if (impl.changedInstance(product)) 4 else 2) or changed or
                (if (impl.changedInstance(onClose)) 32 else 16) or (if (impl.changedInstance(onContinue)) 256 else 128)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val offer: OfferInfo?
                if (product == null) {
                    impl.startReplaceGroup(1451437158)
                    impl.endGroup(false)
                    offer = null
                } else {
                    impl.startReplaceGroup(1709388539)
                    // The formatter is built from the current context and the product on every
                    // pass. A missing price becomes an empty string rather than null.
                    val context = impl.consume(AndroidLocals.CONTEXT) as Context
                    val formatter = PriceFormatter(context, product)
                    val formattedPrice = formatter.format()
                    val price = product.price()
                    val priceText = if (price != null) price.formatted() else ""
                    val description = OfferFormatting.describe(formatter)
                    // The discount percent is computed from the product's introductory price and
                    // its regular price.
                    val percent = DiscountMath.percent(product.introPrice(), product.price())
                    offer = OfferInfo(percent, formattedPrice, priceText, description)
                    impl.endGroup(false)
                }
                // 0x3f0 keeps bits 4 to 9, the onClose and onContinue slots, and clears the offer
                // slot and bit 0. The offer is a new object built here, so showOfferScreen
                // compares it with its previous value itself.
                showOfferScreen(offer, onClose, onContinue, impl, dirty and 0x3f0)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateBlock = TripleRestarter(3.toByte(), changed, product, onClose, onContinue)
        }

        /**
         * Fills an autofill ViewStructure from a layout node's semantics. A first pass over the
         * node's own properties records data type, content type, values, focus, click and text
         * state. A second pass over a merged copy that includes descendants supplies the disabled
         * state and the text. The collected values then set ids, autofill type and value, hints,
         * bounds, checked state, sensitivity, visibility, text and class name.
         */
        @JvmStatic
        fun populateViewStructure(
            structure: ViewStructure,
            node: LayoutNode,
            id: AutofillId,
            packageName: String,
            boundsCache: LayoutBoundsCache
        ) {
            val contentDescriptionKey = SemanticsProps.CONTENT_DESCRIPTION
            val baseActionKey = SemanticsActions.BASE_ACTION
            val config = node.semanticsConfig()
            // Data starts out sensitive. Only an IS_SENSITIVE_DATA property can turn that off, and
            // a password field is marked sensitive in any case.
            var isSensitive = true
            var dataType: ContentDataType? = null
            var hasSetText = false
            var toggleState: ToggleState? = null
            var editableText: AnnotatedText? = null
            var fillableValue: FillableValue? = null
            var contentType: ContentTypeSpec? = null
            var selected: Boolean? = null
            var role: RoleSpec? = null
            var isPassword = false
            var maxLength: Number? = null
            var contentHint: Any? = null
            if (config != null) {
                val map = config.props
                val keys = map.keys
                val values = map.values
                val metadata = map.metadata
                // Groups run from 0 to metadata.size - 2. With a single word, lastGroup is -1 and
                // nothing is scanned.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    // Walks the map's control bytes; a byte below 0x80 marks a filled slot.
                    while (true) {
                        var word = metadata[group]
                        // The expression equals the constant only when every byte of the word has
                        // its high bit set and its lowest bit clear. Such a group holds no filled
                        // slot and is skipped as a whole.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every group before lastGroup and 7 for lastGroup
                            // itself. Before it, group - lastGroup is negative, its inverse is
                            // non-negative and shifts to 0; at lastGroup the difference is 0, its
                            // inverse is -1 and shifts to 1.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    // A slot's index is the group times 8 plus the slot, so slot 3
                                    // of group 2 reads keys[19] and values[19].
                                    val index = (group shl 3) + slot
                                    val key = keys[index] as SemanticsKey
                                    val value = values[index]
                                    if (key == SemanticsProps.CONTENT_DATA_TYPE) {
                                        dataType = value as ContentDataType
                                    } else if (key == SemanticsProps.CONTENT_DESCRIPTION) {
                                        // Only the first content description is used; an empty
                                        // list leaves the structure's description unset.
                                        val description = (value as List<*>).firstOrNull() as String?
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    } else if (key == SemanticsProps.CONTENT_TYPE) {
                                        contentType = value as ContentTypeSpec
                                    } else if (key == SemanticsProps.FILLABLE_DATA) {
                                        fillableValue = value as FillableValue
                                    } else if (key == SemanticsProps.EDITABLE_TEXT) {
                                        editableText = value as AnnotatedText
                                    } else if (key == SemanticsProps.FOCUSED) {
                                        structure.setFocused(value as Boolean)
                                    } else if (key == SemanticsProps.MAX_TEXT_LENGTH) {
                                        maxLength = value as Int
                                    } else if (key == SemanticsProps.PASSWORD) {
                                        // The presence of the password property is enough; its
                                        // value is not read.
                                        isPassword = true
                                    } else if (key == SemanticsProps.IS_SENSITIVE_DATA) {
                                        isSensitive = value as Boolean
                                    } else if (key == SemanticsProps.ROLE) {
                                        role = value as RoleSpec
                                    } else if (key == SemanticsProps.SELECTED) {
                                        selected = value as Boolean
                                    } else if (key == SemanticsProps.TOGGLEABLE_STATE) {
                                        toggleState = value as ToggleState
                                    } else if (key == SemanticsActions.ON_CLICK) {
                                        structure.setClickable(true)
                                    } else if (key == SemanticsActions.ON_LONG_CLICK) {
                                        structure.setLongClickable(true)
                                    } else if (key == SemanticsActions.REQUEST_FOCUS) {
                                        structure.setFocusable(true)
                                    } else if (key == SemanticsActions.SET_TEXT) {
                                        hasSetText = true
                                    }
                                    // This check stands outside the chain above, so it runs for
                                    // every key. On API 34 and later it records the value of the
                                    // content-hint key.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && key == PlatformSemantics.CONTENT_HINT) {
                                        contentHint = value
                                    }
                                }
                                // Shifting by 8 brings the next slot's control byte into the low
                                // byte for the test above.
                                word = word shr 8
                            }
                            // A partial count means lastGroup was just scanned, so the walk ends.
                            // The check below also stops the walk at lastGroup when that group was
                            // skipped by the test.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            // A node that merges descendants and is not clearing semantics gets a copy of its
            // configuration, and the merge writes into that copy.
            var merged = node.semanticsConfig()
            if (merged != null && merged.mergeDescendants && !merged.clearingSemantics) {
                merged = merged.copy()
                // Children are walked depth first with an explicit stack, popping from the end. A
                // child with no config, or whose config merges its own descendants, is neither
                // merged nor descended into. A child that clears semantics is merged, but its
                // children are not visited.
                val stack = NodeStack((node.children() as ChildList).vector.count)
                stack.pushAll(node.children())
                while (stack.isNotEmpty()) {
                    val child = stack.removeAt(stack.size - 1) as LayoutNode
                    val childConfig = child.semanticsConfig()
                    if (childConfig != null && !childConfig.mergeDescendants) {
                        merged.mergeChild(childConfig)
                        if (!childConfig.clearingSemantics) {
                            stack.pushAll(child.children())
                        }
                    }
                }
            }
            // The second pass reads only DISABLED and TEXT from the merged config, so text from
            // merged descendants becomes this node's text. When no merge happened, merged is the
            // node's own config.
            var textList: List<*>? = null
            if (merged != null) {
                val map = merged.props
                val keys = map.keys
                val values = map.values
                val metadata = map.metadata
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index] as SemanticsKey
                                    val value = values[index]
                                    if (key == SemanticsProps.DISABLED) {
                                        structure.setEnabled(false)
                                    } else if (key == SemanticsProps.TEXT) {
                                        textList = value as List<*>
                                    }
                                }
                                word = word shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            // A node without an owner has no virtual id, and -1 takes its place for both the
            // autofill id and the view id.
            var semanticsId: Int? = node.semanticsId
            if (node.owner() == null) {
                semanticsId = null
            }
            val virtualId = semanticsId ?: -1
            structure.setAutofillId(id, virtualId)
            structure.setId(virtualId, packageName, null, null)
            // An explicit content data type wins. Otherwise a node with a set-text action gets
            // type 1, a toggleable node gets type 2, and any other node leaves the autofill type
            // unset.
            val autofillType: Number? = if (dataType != null) {
                dataType.value.toInt()
            } else if (hasSetText) {
                1
            } else if (toggleState != null) {
                2
            } else {
                null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType.toInt())
            }
            // When both editable text and a fillable value exist, the fillable value is set second
            // and replaces the text value.
            if (editableText != null) {
                structure.setAutofillValue(AutofillValue.forText(TextHelpers.toPlain(editableText.text)))
            }
            if (fillableValue != null) {
                structure.setAutofillValue(fillableValue.value)
            }
            if (contentType != null) {
                val hints = autofillHints(contentType)
                structure.setAutofillHints(hints)
            }
            val nodeId: Int = node.semanticsId
            // Bounds are set only when the cache has a node for this id and that node's layout
            // state is not -4. The cache stores two longs per node, each with x in the upper 32
            // bits and y in the lower 32. A topLeft of (10, 20) and a bottomRight of (110, 70)
            // give left 10, top 20, width 100 and height 50, with zero scroll offsets.
            val boundsNode = boundsCache.nodesById.get(nodeId) as LayoutNode?
            if (boundsNode != null && boundsNode.layoutState != -4) {
                val bounds = boundsCache.bounds
                val index = boundsCache.indexOf(boundsNode)
                val data = bounds.data as LongArray
                val topLeft = data[index]
                val bottomRight = data[index + 1]
                val left = (topLeft shr 32).toInt()
                val top = topLeft.toInt()
                structure.setDimens(left, top, 0, 0, (bottomRight shr 32).toInt() - left, bottomRight.toInt() - top)
            }
            if (selected != null) {
                // selected is applied whenever it is present, independent of the checkable logic
                // below.
                structure.setSelected(selected)
            }
            val invisible = View.INVISIBLE
            // A toggleable node is checkable and is checked only in the On state. Otherwise a
            // selected value makes the node checkable unless its role value is 4, and checked then
            // mirrors selected.
            if (toggleState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleState == ToggleState.On)
            } else if (selected != null && (role == null || role.value != 4)) {
                structure.setCheckable(true)
                structure.setChecked(selected)
            }
            // The first hint of the password content type is looked up on each call. If that type
            // has no hints, the method ends at CollectionErrors.empty instead of finishing the
            // structure.
            val passwordHints = autofillHints(ContentTypes.PASSWORD)
            if (passwordHints.size != 0) {
                val passwordHint = passwordHints[0]
                // A field counts as a password if it has the PASSWORD property or its content type
                // contains the password hint.
                val matchesPassword =
                    contentType != null && ArrayHelpers.containsString(passwordHint, autofillHints(contentType))
                val isPasswordField = isPassword || matchesPassword
                structure.setDataIsSensitive(isPasswordField || isSensitive)
                structure.setVisibility(if (!(node.nodes.outer as OuterNode).isHidden()) View.VISIBLE else invisible)
                if (textList != null) {
                    // Each text part is followed by a newline, so the parts "Card" and "1234"
                    // become "Card\n1234\n", ending in a newline. Any text sets the class name to
                    // TextView.
                    val size = textList.size
                    var text = ""
                    for (i in 0 until size) {
                        val part = (textList[i] as AnnotatedText).text
                        text = text + part + "\n"
                    }
                    structure.setText(text)
                    structure.setClassName("android.widget.TextView")
                }
                // Only a leaf node with a role takes a class name from that role, and it overrides
                // TextView. A role with no mapped name leaves the earlier class name in place.
                if ((node.children() as ChildList).isEmpty() && role != null) {
                    val className = RoleNames.className(role.value)
                    if (className != null) {
                        structure.setClassName(className)
                    }
                }
                // A node with a set-text action is reported as EditText, overriding both earlier
                // class names. It also gets the maximum length when known and, for a password
                // field, input type 129.
                if (hasSetText) {
                    structure.setClassName("android.widget.EditText")
                    if (maxLength != null) {
                        structure.setMaxTextLength(maxLength.toInt())
                    }
                    if (isPasswordField) {
                        structure.setInputType(129)
                    }
                }
                // On API 35 and later, a node that carries a content hint calls
                // Reporting.onSensitiveContent() before the method returns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && contentHint != null) {
                    Reporting.onSensitiveContent()
                }
                return
            }
            CollectionErrors.empty("Array is empty.")
        }

        /**
         * Reads the stored entry again for a request after a 304 response and returns it. A
         * missing entry throws CacheMissException naming the url. Only the number of Vary headers
         * is compared: a different count logs a warning and the cached response is still returned,
         * while equal counts with different values pass without a warning.
         */
        @JvmStatic
        suspend fun validateCachedResponse(
            request: HttpRequestData,
            response: CachedResponse,
            lookup: suspend (HttpRequestData, CachedResponse) -> CachedResponse?
        ): CachedResponse {
            val cached = lookup(request, response)
            if (cached == null) {
                val url = request.url
                val message = "The entry for url: " + url + " was removed from cache"
                throw CacheMissException(message, 3.toByte())
            }
            if (LayoutUtils.varyHeaders(cached).size != LayoutUtils.varyHeaders(response).size) {
                CacheLog.LOGGER.warn(
                    "Vary header mismatch on cached response for " + request.url +
                        ". Received 304 Not Modified with Vary: " + LayoutUtils.varyHeaders(response) +
                        " but cached response has Vary: " + LayoutUtils.varyHeaders(cached) +
                        ". According to RFC 9110 \u00a715.4.5 and RFC 9111 \u00a74.1, the server must include the full Vary header in 304 responses. Proceeding with cached response despite Vary mismatch. Consider reporting this issue to the server maintainers."
                )
            }
            return cached
        }

        /**
         * Picks the stored entry that a response refers to, by validators.
         */
        @JvmStatic
        fun findMatchingEntry(entries: List<*>, response: CachedResponse, headersOf: Function1<Any?, *>): Any? {
            val headers = response.headers()
            val hasEtag = headers.contains("ETag")
            var match: Any? = null
            // When the response has neither ETag nor Last-Modified and exactly one entry exists,
            // that entry is returned only if it also lacks both; otherwise the result is null.
            if (!hasEtag && !headers.contains("Last-Modified") && entries.size == 1) {
                val only = entries.first()
                val entryHeaders = headersOf.invoke(only) as HeaderSet
                if (!entryHeaders.contains("ETag") && !entryHeaders.contains("Last-Modified")) {
                    return only
                }
                return null
            }
            // From here on the response must carry an ETag; without one the result is null, even
            // when Last-Modified is present.
            val etag = response.headers().get("ETag") ?: return null
            for (entry in entries) {
                val entryEtag = (headersOf.invoke(entry) as HeaderSet).get("ETag") ?: continue
                // Entries without an ETag are skipped, and any failure while parsing either tag
                // counts as no match. The first entry whose tag validates as NOT_MODIFIED against
                // the response's tag is returned, so the order of entries decides ties.
                val matches = runCatching {
                    ValueParsers.parseTag(entryEtag).validate(listOf(ValueParsers.parseTag(etag))) ==
                        ValidationResult.NOT_MODIFIED
                }.getOrDefault(false)
                if (!matches) {
                    continue
                }
                match = entry
                break
            }
            return match
        }

        /**
         * Routes the view's touch events through a GestureDetector built on the view's context.
         * Setting the touch listener replaces any listener set earlier.
         */
        @JvmStatic
        fun attachGestureHandler(
            view: View,
            primaryAction: Function1<*, *>,
            secondaryAction: Function1<*, *>,
            tertiaryAction: Function1<*, *>
        ) {
            val detector = GestureDetector(view.context, GestureListenerAdapter())
            // The handler receives the actions in the order primary, tertiary, secondary, which
            // differs from this method's parameter order.
            view.setOnTouchListener(GestureTouchHandler(detector, view, primaryAction, tertiaryAction, secondaryAction))
        }

        /**
         * Wraps a single hint in a one-element set.
         */
        @JvmStatic
        fun hintSetOf(hint: String): HintSet {
            return HintSet(SingleSets.of(hint))
        }

        /**
         * Presizes the list to the collection's size and casts each converted item to Bundle; an
         * item that converts to anything else fails with ClassCastException.
         */
        @JvmStatic
        fun toBundleList(items: Collection<*>, converter: ValueConverter): ArrayList<Bundle> {
            val list = ArrayList<Bundle>(items.size)
            for (item in items) {
                list.add(converter.apply(item) as Bundle)
            }
            return list
        }

        @JvmStatic
        fun failureOf(task: PendingTask): Throwable? {
            return task.failure()
        }

        /**
         * Serializes a return value, according to its type metadata, into a document with one
         * required property, androidAppfunctionsReturnValue. Scalars, strings and parcelables are
         * written directly, objects and all-of types go through the object serializers, references
         * are first resolved through components, and arrays are handled by item type.
         */
        @JvmStatic
        @Throws(FunctionExecutionException::class)
        fun serializeValue(
            type: DataTypeMetadata,
            value: Any?,
            responseMetadata: ResponseMetadata,
            components: ComponentsMetadata
        ): FunctionData? {
            val dataTypes = components.dataTypes
            val returnType = responseMetadata.valueType
            val properties = mapOf("androidAppfunctionsReturnValue" to returnType)
            val required = listOf("androidAppfunctionsReturnValue")
            // The wrapper object type declares the return-value property as required and gives it
            // the response's value type.
            val objectType = ObjectTypeMetadata(properties, required, null, false, "")
            val spec = DataSpec(objectType, components)
            val builder = DataBuilder(spec)
            // A unit type returns the shared empty data before anything is written, even though
            // the builder has already been created.
            if (type is UnitTypeMetadata) {
                return FunctionData.EMPTY
            }
            val longClass = Long::class.java
            var index = 0
            // The validator may be null, in which case every check below is skipped and the value
            // is written without validation.
            val validator = builder.validator
            if (type is LongTypeMetadata) {
                val longValue = value as Long
                validator?.check("androidAppfunctionsReturnValue", longClass, false, longValue)
                DocumentProps.setLong(builder.document, "androidAppfunctionsReturnValue", longValue)
                return builder.build()
            }
            if (type is IntTypeMetadata) {
                // Ints go through putInt, unlike longs, doubles, floats and booleans, which are
                // written to the document directly.
                builder.putInt(value as Int, "androidAppfunctionsReturnValue")
                return builder.build()
            }
            val doubleClass = Double::class.java
            if (type is DoubleTypeMetadata) {
                val doubleValue = value as Double
                validator?.check("androidAppfunctionsReturnValue", doubleClass, false, doubleValue)
                DocumentProps.setDoubles(builder.document, doubleValue)
                return builder.build()
            }
            val floatClass = Float::class.java
            if (type is FloatTypeMetadata) {
                val floatValue = value as Float
                validator?.check("androidAppfunctionsReturnValue", floatClass, false, floatValue)
                // Floats are widened to double before writing, so 0.1f is stored as about
                // 0.10000000149011612.
                DocumentProps.setDoubles(builder.document, floatValue.toDouble())
                return builder.build()
            }
            val booleanClass = Boolean::class.java
            if (type is BooleanTypeMetadata) {
                val booleanValue = value as Boolean
                validator?.check("androidAppfunctionsReturnValue", booleanClass, false, booleanValue)
                DocumentProps.setBooleans(builder.document, booleanValue)
                return builder.build()
            }
            if (type is StringTypeMetadata) {
                builder.putString("androidAppfunctionsReturnValue", value as String)
                return builder.build()
            }
            if (type !is BytesTypeMetadata) {
                val extras = builder.extras
                if (type is ParcelableTypeMetadata) {
                    val parcelable = value as Parcelable
                    validator?.check("androidAppfunctionsReturnValue", parcelable.javaClass, false, parcelable)
                    // Parcelables do not go into the document; they are put into the builder's
                    // extras under a key derived from the property name.
                    extras.putParcelable(PropertyNames.extrasKey("androidAppfunctionsReturnValue"), parcelable)
                    return builder.build()
                }
                if (type is ObjectTypeMetadata) {
                    // Objects need a qualified name, which is split into parts for the serializer;
                    // a null name goes to Failures.illegalState.
                    val qualifiedName = type.qualifiedName
                    if (qualifiedName != null) {
                        builder.putData(
                            PropertyNames.serializeObject(type, components, value, TypeNames.parts(qualifiedName)),
                            "androidAppfunctionsReturnValue"
                        )
                        return builder.build()
                    }
                    Failures.illegalState("Required value was null.")
                    return null
                }
                if (type is AllOfTypeMetadata) {
                    val qualifiedName = type.qualifiedName
                    if (qualifiedName != null) {
                        builder.putData(
                            PropertyNames.serializeAllOf(type, components, value, TypeNames.parts(qualifiedName)),
                            "androidAppfunctionsReturnValue"
                        )
                        return builder.build()
                    }
                    Failures.illegalState("Required value was null.")
                    return null
                }
                if (type is ReferenceTypeMetadata) {
                    // A reference is looked up by its key in the components' data types and then
                    // handled as the object, all-of or union type it names. Anything else is
                    // reported as unsupported.
                    val resolved = dataTypes.get(type.referenceKey) as DataTypeMetadata?
                    if (resolved is ObjectTypeMetadata) {
                        val qualifiedName = resolved.qualifiedName
                        if (qualifiedName != null) {
                            builder.putData(
                                PropertyNames.serializeObject(resolved, components, value, TypeNames.parts(qualifiedName)),
                                "androidAppfunctionsReturnValue"
                            )
                            return builder.build()
                        }
                        Failures.illegalState("Required value was null.")
                        return null
                    }
                    if (resolved is AllOfTypeMetadata) {
                        val qualifiedName = resolved.qualifiedName
                        if (qualifiedName != null) {
                            builder.putData(
                                PropertyNames.serializeAllOf(resolved, components, value, TypeNames.parts(qualifiedName)),
                                "androidAppfunctionsReturnValue"
                            )
                            return builder.build()
                        }
                        Failures.illegalState("Required value was null.")
                        return null
                    }
                    if (resolved is UnionTypeMetadata) {
                        // For a union, the concrete member is chosen from the runtime class's
                        // canonical name, while the qualified name passed on is the union's own. A
                        // null value fails the !! with NullPointerException, and an anonymous or
                        // local class has no canonical name.
                        val canonicalName = value!!.javaClass.canonicalName
                        if (canonicalName != null) {
                            val concrete = resolved.resolve(canonicalName, components)
                            val qualifiedName = resolved.qualifiedName
                            if (qualifiedName != null) {
                                builder.putData(
                                    PropertyNames.serializeObject(concrete, components, value, TypeNames.parts(qualifiedName)),
                                    "androidAppfunctionsReturnValue"
                                )
                                return builder.build()
                            }
                            Failures.illegalState("Required value was null.")
                            return null
                        }
                        Failures.illegalState("Required value was null.")
                        return null
                    }
                    Reporting.failUnsupported(resolved, "Unable to serialize ")
                    return null
                }
                if (type is ArrayTypeMetadata) {
                    // Array values are serialized according to the item type, and each branch
                    // expects the matching primitive array or list shape for value.
                    val itemType = type.itemType
                    if (itemType is LongTypeMetadata) {
                        val longs = value as LongArray
                        validator?.check("androidAppfunctionsReturnValue", longClass, true, longs)
                        DocumentProps.setLongs(builder.document, *longs)
                        return builder.build()
                    }
                    if (itemType is IntTypeMetadata) {
                        val ints = value as IntArray
                        validator?.check("androidAppfunctionsReturnValue", Int::class.java, true, ints)
                        val document = builder.document
                        // Int arrays are widened to longs, so [1, 2] is stored as the longs 1L and
                        // 2L.
                        val converted = ints.asList().map { it.toLong() }
                        val longs = converted.toLongArray()
                        DocumentProps.setLongs(document, *longs)
                        return builder.build()
                    }
                    if (itemType is DoubleTypeMetadata) {
                        val doubles = value as DoubleArray
                        validator?.check("androidAppfunctionsReturnValue", doubleClass, true, doubles)
                        DocumentProps.setDoubles(builder.document, *doubles)
                        return builder.build()
                    }
                    if (itemType is FloatTypeMetadata) {
                        val floats = value as FloatArray
                        validator?.check("androidAppfunctionsReturnValue", floatClass, true, floats)
                        val document = builder.document
                        // Float arrays are widened to doubles and copied using the shared index
                        // counter, which starts at 0 and is used nowhere else.
                        val converted = floats.asList().map { it.toDouble() }
                        val size = converted.size
                        val doubles = DoubleArray(size)
                        for (item in converted) {
                            doubles[index] = item
                            index++
                        }
                        DocumentProps.setDoubles(document, *doubles)
                        return builder.build()
                    }
                    if (itemType is BooleanTypeMetadata) {
                        val booleans = value as BooleanArray
                        validator?.check("androidAppfunctionsReturnValue", booleanClass, true, booleans)
                        DocumentProps.setBooleans(builder.document, *booleans)
                        return builder.build()
                    }
                    if (itemType is StringTypeMetadata) {
                        // A string list can arrive as a List or as an Array<String>; anything else
                        // throws FunctionExecutionException.
                        var strings: Collection<*>? = value as? List<*>
                        if (strings == null) {
                            val array = value as? Array<String>
                            var fromArray: Collection<*>? = null
                            if (array != null) {
                                fromArray = ArrayHelpers.toList(array)
                            }
                            if (fromArray == null) {
                                throw FunctionExecutionException(
                                    "Expected List or Array for string list return", 0.toByte()
                                )
                            }
                            strings = fromArray
                        }
                        validator?.check("androidAppfunctionsReturnValue", String().javaClass, true, strings)
                        val document = builder.document
                        val array = (strings as Collection<String>).toTypedArray()
                        DocumentProps.setStrings(document, *array)
                        return builder.build()
                    }
                    if (itemType is BytesTypeMetadata) {
                        // A whole byte array is stored as one bytes value, while a single-byte
                        // type is rejected at the end of the method.
                        val bytes = value as ByteArray
                        validator?.check("androidAppfunctionsReturnValue", Byte::class.java, true, bytes)
                        DocumentProps.setBytes(builder.document, bytes)
                        return builder.build()
                    }
                    if (itemType is ParcelableTypeMetadata) {
                        val parcelables = value as List<*>
                        validator?.check("androidAppfunctionsReturnValue", Parcelable::class.java, true, parcelables)
                        extras.putParcelableArrayList(
                            PropertyNames.extrasKey("androidAppfunctionsReturnValue"),
                            ArrayList(parcelables as List<Parcelable>)
                        )
                        return builder.build()
                    }
                    if (itemType is ObjectTypeMetadata) {
                        val items = value as List<*>
                        // A return null inside these map lambdas returns from serializeValue
                        // itself, since map is inline, so one item with a missing qualified name
                        // abandons the whole list.
                        val results = items.map { item ->
                            val qualifiedName = itemType.qualifiedName
                            if (qualifiedName == null) {
                                Failures.illegalState("Required value was null.")
                                return null
                            }
                            PropertyNames.serializeObject(itemType, components, item, TypeNames.parts(qualifiedName))
                        }
                        builder.putDataList(results)
                        return builder.build()
                    }
                    if (itemType is AllOfTypeMetadata) {
                        val items = value as List<*>
                        val results = items.map { item ->
                            val qualifiedName = itemType.qualifiedName
                            if (qualifiedName == null) {
                                Failures.illegalState("Required value was null.")
                                return null
                            }
                            PropertyNames.serializeAllOf(itemType, components, item, TypeNames.parts(qualifiedName))
                        }
                        builder.putDataList(results)
                        return builder.build()
                    }
                    if (itemType is ReferenceTypeMetadata) {
                        // The reference is resolved once for the whole list. Each item is then
                        // serialized according to the resolved kind, and for a union the concrete
                        // type is chosen per item.
                        val resolved = dataTypes.get(itemType.referenceKey) as DataTypeMetadata?
                        val items = value as List<*>
                        val results = items.map { item ->
                            val data: FunctionData
                            if (resolved is ObjectTypeMetadata) {
                                val qualifiedName = resolved.qualifiedName
                                if (qualifiedName == null) {
                                    Failures.illegalState("Required value was null.")
                                    return null
                                }
                                data = PropertyNames.serializeObject(resolved, components, item, TypeNames.parts(qualifiedName))
                            } else if (resolved is AllOfTypeMetadata) {
                                val qualifiedName = resolved.qualifiedName
                                if (qualifiedName == null) {
                                    Failures.illegalState("Required value was null.")
                                    return null
                                }
                                data = PropertyNames.serializeAllOf(resolved, components, item, TypeNames.parts(qualifiedName))
                            } else {
                                if (resolved !is UnionTypeMetadata) {
                                    Reporting.failUnsupported(resolved, "Unable to process ")
                                    return null
                                }
                                val canonicalName = item!!.javaClass.canonicalName
                                if (canonicalName == null) {
                                    Failures.illegalState("Required value was null.")
                                    return null
                                }
                                val concrete = resolved.resolve(canonicalName, components)
                                val qualifiedName = resolved.qualifiedName
                                if (qualifiedName == null) {
                                    Failures.illegalState("Required value was null.")
                                    return null
                                }
                                data = PropertyNames.serializeObject(concrete, components, item, TypeNames.parts(qualifiedName))
                            }
                            data
                        }
                        builder.putDataList(results)
                        return builder.build()
                    }
                    // An item type not handled above is reported together with its class.
                    Reporting.failUnknownType(itemType.javaClass, "Unknown item DataTypeMetadata: ")
                    return null
                }
                Reporting.failUnknownType(type.javaClass, "Unknown DataTypeMetadata: ")
                return null
            }
            // A bytes type outside an array ends here.
            Failures.illegalState("Type of a single byte is not supported")
            return null
        }

        /**
         * Shows an optional header and a horizontally scrolling lazy row of chips for a section;
         * selection reaches onSelect through the remembered item-content lambda.
         */
        @JvmStatic
        fun chipSection(modifier: Modifier, section: ChipSection, onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int) {
            val impl = composer
            impl.startRestartGroup(164898998)
            val dirty = changed or (if (impl.changed(modifier)) 4 else 2) or (if (impl.changed(section)) 32 else 16) or
                (if (impl.changedInstance(onSelect)) 256 else 128)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val columnModifier =
                    SizeModifiers.fillMaxWidth(LayoutUtils.paddingSymmetric(modifier, 0.0f, 16.0f, 1), 1.0f)
                val columnPolicy = ColumnLayout.measurePolicy(
                    SpacedArrangement(16.0f, true, ArrangementAlignment(25.toByte())), UiConstants.START, impl, 6
                )
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, columnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(LayoutNode.CONSTRUCTOR)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(impl, localMap, NodeSetters.SET_LOCAL_MAP)
                NodeUpdater.set(impl, hash, NodeSetters.SET_COMPOSITE_KEY)
                NodeUpdater.updateNode(impl)
                NodeUpdater.set(impl, materialized, NodeSetters.SET_MODIFIER)
                val rawTitle = section.title
                // A blank title, including one made only of spaces, counts as missing and no
                // header is shown. The subtitle is shown only together with a title.
                val title = if (rawTitle.isBlank()) null else rawTitle
                if (title == null) {
                    impl.startReplaceGroup(-458808938)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-458808937)
                    Headers.header(title, section.subtitle, null, null, impl, 0, 12)
                    impl.endGroup(false)
                }
                val rowModifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
                // The row has 16dp of content padding from paddingValues and 8dp gaps between
                // items.
                val contentPadding = LayoutUtils.paddingValues(2, 16.0f)
                val arrangement = SpacedArrangement(8.0f, true, ArrangementAlignment(25.toByte()))
                // The item lambda captures section and onSelect, so it is rebuilt only when the
                // section slot reads 32 or the onSelect slot reads 256.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
                var itemsBlock = impl.rememberedValue()
                if (invalid || itemsBlock == ComposerSentinel.EMPTY) {
                    itemsBlock = ChipClickLambda(section, onSelect, 26.toByte())
                    impl.updateRememberedValue(itemsBlock)
                }
                LazyRows.row(
                    rowModifier, null, contentPadding, arrangement, null, null, false, null,
                    itemsBlock as Function1<*, *>, impl, 24966, 490
                )
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateBlock = TripleRestarter(8.toByte(), changed, modifier, section, onSelect)
        }

        /**
         * Checks nullability and then serializes; a null value for a nullable type returns empty
         * data.
         */
        @JvmStatic
        @Throws(FunctionExecutionException::class)
        fun serializeResult(metadata: ResponseMetadata, value: Any?, components: ComponentsMetadata): FunctionData? {
            val valueType = metadata.valueType
            try {
                if (value == null) {
                    if (!valueType.isNullable) {
                        throw IllegalStateException("Unexpected null for non-null return type")
                    }
                    return FunctionData.EMPTY
                }
                return serializeValue(valueType, value, metadata, components)
            } catch (e: Exception) {
                throw FunctionExecutionException("Something went wrong when executing an app function", 0.toByte())
            }
        }

        /**
         * Shows content in a popup window attached to the current view. The window holder is
         * remembered and rebuilt when the flags, view or density change. A dispose effect is tied
         * to the holder, and a side effect pushes the latest dismiss callback, properties and
         * layout direction to the holder after each pass.
         */
        @JvmStatic
        fun popup(
            onDismiss: () -> Unit,
            properties: PopupProps?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer
            impl.startRestartGroup(826668973)
            var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(onDismiss)) 4 else 2) or changed else changed
            // Bit 2 of defaults means properties was not supplied. Its slot is then marked as
            // known with 0x30, and a new PopupProps is created before use.
            val propsDefault = defaults and 2
            var props = properties
            if (propsDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(properties)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (impl.changedInstance(content)) 256 else 128) else dirty
            if (impl.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
                if (propsDefault != 0) {
                    props = PopupProps()
                }
                val view = impl.consume(AndroidLocals.VIEW) as View
                val density = impl.consume(UiLocals.DENSITY) as DensityValue
                val layoutDirection = impl.consume(UiLocals.LAYOUT_DIRECTION) as LayoutDirectionValue
                val parentContext = StateHelpers.rememberCompositionContext(impl)
                // rememberUpdatedState keeps the latest content in a state object, so the popup's
                // composition renders new content without the holder being recreated.
                val currentContent = StateHelpers.rememberUpdatedState(content, impl)
                val saveKeys = arrayOfNulls<Any>(0)
                var idFactory = impl.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (idFactory == empty) {
                    idFactory = UuidFactory(2.toByte())
                    impl.updateRememberedValue(idFactory)
                }
                // The popup id is a UUID created once by the remembered factory and kept across
                // recreation through rememberSaveable; there are no keys that would reset it.
                val popupId = Images.rememberSaveable(saveKeys, idFactory as Function0<*>, impl, 48) as UUID
                val flags = props!!.flags
                val viewChanged = impl.changed(view) or impl.changed(density)
                // The holder is rebuilt when the flags, view or density change. changed(null)
                // compares a constant, so it reads as unchanged after the first pass. The
                // non-short-circuit or runs every call on every pass.
                val invalid = impl.changedInt(flags.toInt()) or viewChanged or impl.changed(null)
                var holder = impl.rememberedValue()
                if (invalid || holder == empty) {
                    val created = PopupWindowHolder(onDismiss, props, view, layoutDirection, density, popupId)
                    val contentLambda = PopupContentLambda(currentContent, 0.toByte())
                    val block = composableLambdaInstance(-1338939603, true, contentLambda)
                    val layout = created.layout
                    // The new layout is connected to the parent composition before content is set
                    // and attached, so the popup's composition can read the parent's composition
                    // locals.
                    layout.setParentCompositionContext(parentContext)
                    layout.content.setValue(block)
                    layout.shouldCreateComposition = true
                    layout.attachContent()
                    impl.updateRememberedValue(created)
                    holder = created
                }
                val popupHolder = holder as PopupWindowHolder
                val holderChanged = impl.changedInstance(popupHolder)
                var dispose = impl.rememberedValue()
                // The dispose lambda is rebuilt whenever the holder instance changes, and the
                // disposable effect is keyed on the holder, so replacing the holder disposes the
                // old window.
                if (holderChanged || dispose == empty) {
                    dispose = PopupDisposeLambda(popupHolder, 0.toByte())
                    impl.updateRememberedValue(dispose)
                }
                Effects.disposable(popupHolder, dispose as Function1<*, *>, impl)
                // The update lambda is rebuilt when the holder, onDismiss (slot value 4),
                // properties (32) or the layout direction change. As a side effect, it runs after
                // every successful composition.
                val updateInvalid = impl.changedInstance(popupHolder) or ((dirty2 and 0xe) == 4) or
                    ((dirty2 and 0x70) == 32) or impl.changedInt(layoutDirection.ordinal)
                var update = impl.rememberedValue()
                if (updateInvalid || update == empty) {
                    val updater = PopupUpdateLambda(popupHolder, onDismiss, props, layoutDirection, 1.toByte())
                    impl.updateRememberedValue(updater)
                    update = updater
                }
                Effects.sideEffect(update as Function0<*>, impl)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateBlock = PopupRestarter(onDismiss, props, content, changed, defaults)
        }

        /**
         * Emits one layout node with the default box measure policy and the caller's modifier,
         * then invokes content inside it.
         */
        @JvmStatic
        fun layoutBox(modifier: Modifier, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
            val impl = composer
            impl.startRestartGroup(1090521195)
            val dirty = (if (impl.changed(modifier)) 4 else 2) or changed or (if (impl.changedInstance(content)) 32 else 16)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The policy is a constant; it is stored once in the slot table and read back on
                // later passes.
                var policy = impl.rememberedValue()
                if (policy == ComposerSentinel.EMPTY) {
                    policy = MeasurePolicies.DEFAULT_BOX
                    impl.updateRememberedValue(policy)
                }
                val measurePolicy = policy as MeasurePolicyRef
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, modifier)
                // The arithmetic moves the content slot out and back again, so content receives
                // its own change bits. With content unchanged (16 in dirty): 16 shr 3 and 0xe is
                // 2, shifted left by 6 gives 128, which 0x380 keeps, or 6 gives 134, and 134 shr 6
                // and 0xe gives 2 again.
                val groupFlags =
                    (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(LayoutNode.CONSTRUCTOR)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(impl, localMap, NodeSetters.SET_LOCAL_MAP)
                NodeUpdater.set(impl, hash, NodeSetters.SET_COMPOSITE_KEY)
                NodeUpdater.updateNode(impl)
                NodeUpdater.set(impl, materialized, NodeSetters.SET_MODIFIER)
                content.invoke(impl, (groupFlags shr 6) and 0xe)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateBlock = BoxRestarter(modifier, content, changed, 6.toByte())
        }

        /**
         * Shows a row with an optional icon and a weighted column that holds a rich-text title and
         * an optional subtitle.
         */
        @JvmStatic
        fun infoRow(content: InfoRowContent, modifier: Modifier?, composer: Composer, changed: Int) {
            val impl = composer
            impl.startRestartGroup(1721931165)
            // 0x30 marks the modifier slot as known, so the modifier is never compared.
            val dirty = (if ((changed and 6) == 0) (if (impl.changedInstance(content)) 4 else 2) or changed else changed) or 0x30
            val usedModifier: Modifier?
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val companion = EmptyModifier.INSTANCE
                // When the body runs, the row starts from the empty modifier, and that value is
                // what the restarter receives. The modifier argument is passed on only when the
                // body is skipped.
                usedModifier = companion
                val rowModifier = SizeModifiers.fillMaxWidth(companion, 1.0f)
                val rowPolicy = RowLayout.measurePolicy(
                    SpacedArrangement(16.0f, true, ArrangementAlignment(25.toByte())),
                    UiConstants.CENTER_VERTICALLY, impl, 54
                )
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, rowModifier)
                impl.startReusableNode()
                val inserting = impl.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(impl, localMap, setLocalMap)
                val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
                NodeUpdater.set(impl, hash, setCompositeKey)
                NodeUpdater.updateNode(impl)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(impl, materialized, setModifier)
                val icon = content.icon
                // Both icon branches open a replace group with its own key, and the group is
                // closed after the if. The icon is sized from content.iconSize.
                if (icon == null) {
                    impl.startReplaceGroup(342410056)
                } else {
                    impl.startReplaceGroup(342410057)
                    IconImages.icon(icon, SizeModifiers.size(companion, content.iconSize), impl, 0)
                }
                impl.endGroup(false)
                // The text column takes the remaining width with weight 1 and fill set to true,
                // and spaces the title and subtitle 8dp apart.
                val weight = LayoutWeightElement(1.0f, true)
                val columnPolicy = ColumnLayout.measurePolicy(
                    SpacedArrangement(8.0f, true, ArrangementAlignment(25.toByte())), UiConstants.START, impl, 6
                )
                val columnHash = impl.compoundKeyHash.hashCode()
                val columnLocalMap = impl.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(impl, weight)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, columnLocalMap, setLocalMap)
                ComposeHelpers.setCompositeHash(columnHash, impl, setCompositeKey, impl)
                NodeUpdater.set(impl, columnMaterialized, setModifier)
                val title = content.title
                val typographyLocal = ThemeLocals.TYPOGRAPHY
                val titleStyle = (impl.consume(typographyLocal) as AppTypography).labelMedium
                val colorsLocal = ThemeLocals.COLORS
                RichTexts.text(title, titleStyle, (impl.consume(colorsLocal) as AppColors).textPrimary, null, null, impl, 0, 24)
                val subtitle = content.subtitle
                if (subtitle == null) {
                    impl.startReplaceGroup(-712931718)
                } else {
                    impl.startReplaceGroup(-712931717)
                    RichTexts.text(
                        subtitle, (impl.consume(typographyLocal) as AppTypography).bodyMedium,
                        (impl.consume(colorsLocal) as AppColors).textSecondary, null, null, impl, 0, 24
                    )
                }
                impl.endGroup(false)
                // Closes the text column and then the row.
                impl.endGroup(true)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
                usedModifier = modifier
            }
            impl.endRestartGroup()?.updateBlock = InfoRowRestarter(content, usedModifier, changed, 7.toByte())
        }

        /**
         * Resolves defaults for an icon button and passes everything to iconButtonLayout. Bits of
         * defaults mark the arguments to replace: 2 the modifier, 4 enabled, 8 colors and 0x20
         * shape.
         */
        @JvmStatic
        fun iconButton(
            onClick: () -> Unit,
            modifier: Modifier?,
            enabled: Boolean,
            colors: CardColors?,
            shape: SurfaceShape?,
            content: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer
            impl.startRestartGroup(1413012038)
            var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(onClick)) 4 else 2) or changed else changed
            // A defaulted argument's slot is marked as known (0x30 or 0x180), so that argument is
            // not compared.
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedBoolean(enabled)) 256 else 128)
            }
            var currentColors = colors
            if ((changed and 0xc00) == 0) {
                // Colors and shape are compared only when they are not defaulted. A defaulted one
                // is recorded as unchanged here and cleared from the flags once it is resolved.
                dirty = dirty or (if ((defaults and 8) == 0 && impl.changed(colors)) 2048 else 1024)
            }
            // Slot 4 carries nothing to compare and is marked unchanged with 0x6000.
            var dirty2 = dirty or 0x6000
            var currentShape = shape
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if ((defaults and 0x20) == 0 && impl.changed(shape)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (impl.changedInstance(content)) 1048576 else 524288)
            }
            var currentEnabled = enabled
            var resolvedEnabled = true
            // 0x92493 covers bit 0 and seven slots; 599186 is 2+16+128+1024+8192+65536+524288,
            // meaning all seven are unchanged.
            if (impl.shouldExecute(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
                impl.startDefaults()
                // On a forced pass with valid defaults, the defaults group is skipped, and
                // defaulted colors and shape are cleared from the flags so that the layout
                // compares them itself. In this branch currentEnabled keeps the enabled value
                // passed in.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty2 = dirty2 and 0x1c00.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty2 = dirty2 and 0x70000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = EmptyModifier.INSTANCE
                    }
                    // resolvedEnabled stays true when enabled was defaulted.
                    if (enabledDefault == 0) {
                        resolvedEnabled = enabled
                    }
                    if ((defaults and 8) != 0) {
                        // Default colors come from the current content color: the container is
                        // transparent, and the disabled content color is the content color at the
                        // disabled alpha.
                        val contentColor = (impl.consume(ContentLocals.CONTENT_COLOR) as Color).value
                        val defaultsHolder = impl.consume(ThemeDefaults.LOCAL) as DefaultColorsHolder
                        var iconColors = defaultsHolder.iconButtonColors
                        // The defaults are built once and cached in the holder. If the cached
                        // content color differs from the current one, a copy with the new content
                        // and disabled colors is used, while the cache keeps the old set.
                        if (iconColors == null) {
                            val transparent = Color.TRANSPARENT
                            iconColors = CardColors(
                                transparent, contentColor, transparent,
                                Color.withAlpha(contentColor, DisabledAlpha.VALUE)
                            )
                            defaultsHolder.iconButtonColors = iconColors
                        }
                        if (!ColorMath.equal(iconColors.contentColor, contentColor)) {
                            val disabledContent = Color.withAlpha(contentColor, DisabledAlpha.VALUE)
                            iconColors = iconColors.copyColors(
                                iconColors.containerColor, contentColor, iconColors.disabledContainerColor,
                                disabledContent
                            )
                        }
                        currentColors = iconColors
                        dirty2 = dirty2 and 0x1c00.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        // When shape is defaulted, it is resolved from the icon button shape
                        // token.
                        currentShape = ShapeTokens.resolve(IconButtonTokens.SHAPE, impl)
                        dirty2 = dirty2 and 0x70000.inv()
                        currentEnabled = resolvedEnabled
                    } else {
                        currentEnabled = resolvedEnabled
                    }
                }
                impl.endDefaults()
                val shifted = dirty2 shl 3
                // The flags are reordered to match iconButtonLayout's parameter order. Modifier
                // and onClick swap slots 0 and 1, enabled stays in slot 2, shape moves from slot 5
                // to 3, colors from slot 3 to 4, the unchanged slot 4 moves to 5, and content
                // stays in slot 6.
                iconButtonLayout(
                    currentModifier!!, onClick, currentEnabled, currentShape!!, currentColors!!, content, impl,
                    ((dirty2 shr 3) and 0xe) or (shifted and 0x70) or (dirty2 and 0x380) or
                        ((dirty2 shr 6) and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000) or
                        (dirty2 and 0x380000)
                )
            } else {
                impl.skipToGroupEnd()
            }
            // The restarter stores the resolved modifier, enabled, colors and shape together with
            // the original changed and defaults values.
            impl.endRestartGroup()?.updateBlock = IconButtonRestarter(
                onClick, currentModifier, currentEnabled, currentColors, currentShape, content, changed, defaults
            )
        }

        /**
         * Emits the button box: minimum interactive size, then a fixed size, a clip and a
         * container background in the shape, then a clickable with a ripple and a role, then
         * semantics. Content is composed with the content color provided as a composition local.
         */
        @JvmStatic
        fun iconButtonLayout(
            modifier: Modifier,
            onClick: () -> Unit,
            enabled: Boolean,
            shape: SurfaceShape,
            colors: CardColors,
            content: Function2<*, *, *>,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer
            impl.startRestartGroup(-1134296466)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedBoolean(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(null)) 131072 else 65536)
            }
            val dirty2 = if ((0x180000 and changed) == 0) dirty or (if (impl.changedInstance(content)) 1048576 else 524288) else dirty
            if (impl.shouldExecute(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
                impl.startReplaceGroup(977045485)
                val remembered = impl.rememberedValue()
                // The interaction source is read from the slot table and is created through
                // ComposeHelpers only when the slot is empty, inside its own replace group.
                val interactionSource = (if (remembered == ComposerSentinel.EMPTY) {
                    ComposeHelpers.createInteractionSource(impl)
                } else {
                    remembered
                }) as InteractionSourceRef
                impl.endGroup(false)
                val minimumTouchTarget = TouchTargets.LOCAL
                val sized = modifier.then(InteractiveSizes.MINIMUM)
                val padding = IconButtonTokens.PADDING
                // The size is the token size plus the padding on both sides, passed with 40 as the
                // second value.
                val size = ValueParsers.dpSize(IconButtonTokens.SIZE + (padding + padding), 40.0f)
                val fillMaxHeight = SizeModifiers.FILL_MAX_HEIGHT
                val clickable = androidx.compose.foundation.b.b(
                    ModifierUtils.background(
                        ClipShapes.clip(SizeModifiers.sizeWH(sized, DpSizes.width(size), DpSizes.height(size)), shape),
                        if (enabled) colors.containerColor else colors.disabledContainerColor, shape
                    ),
                    interactionSource, Ripples.create(0.0f, 7, 0L, false), enabled, RoleSpec(0), onClick, 8
                )
                val semanticsLambda = RoleSemanticsLambda(15.toByte())
                val withSemantics = clickable.then(SemanticsElement(semanticsLambda))
                val boxPolicy = BoxLayout.measurePolicy(UiConstants.CENTER, false)
                val hash = StateHelpers.currentCompositeHash(impl)
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, withSemantics)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(LayoutNode.CONSTRUCTOR)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(impl, localMap, NodeSetters.SET_LOCAL_MAP)
                val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
                // The compound key is written only when inserting or when the stored value differs
                // from the hash, which avoids an update on an unchanged pass.
                if (impl.inserting || impl.rememberedValue() != hash) {
                    ComposeHelpers.updateCompositeHash(hash, impl, hash, setCompositeKey)
                }
                NodeUpdater.set(impl, materialized, NodeSetters.SET_MODIFIER)
                // The content color likewise switches to the disabled content color when the
                // button is not enabled, and it is provided to content as a composition local, so
                // icons inside pick it up.
                val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
                // Shifting by 15 moves the content slot from bits 19 to 21 down to bits 4 to 6,
                // which is the slot content occupies in the provide call.
                Effects.provide(
                    ContentLocals.CONTENT_COLOR.provides(Color(contentColor)), content, impl,
                    ((dirty2 shr 15) and 0x70) or 8
                )
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateBlock = IconButtonLayoutRestarter(
                modifier, onClick, enabled, shape, colors, content, changed, 3.toByte()
            )
        }
    }
}
