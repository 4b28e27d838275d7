/*
 * Gathers unrelated static helpers: integer rounding division, text offset checks, query-string
 * parsing, HTTP cache response selection, task racing, file error wrapping, paging load-state
 * merging, caption SEI parsing, and Compose composables for hosted Android views, back handling,
 * item rows, bookmark buttons and discount badges. Every composable follows one pattern. It opens
 * a restart group and folds one change slot per parameter into a dirty mask. It runs its body only
 * when the composer says to execute, then stores a restart block holding its resolved arguments so
 * it can be recomposed alone. Parents pass shifted slices of their dirty mask to children, such as
 * ShortItemList to ShortItemRow and TagChip, so children can skip their own change checks.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Outline
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.miretra.books.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.math.RoundingMode
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.min

object UiHelpers {

    @JvmField
    val NINE: Int = 9

    @JvmField
    val TEN: Int = 10

    @JvmField
    val TWELVE: Int = 12

    /**
     * Shared do-nothing callback: AndroidView uses it when the update argument is defaulted, and
     * ReusableAndroidView uses it when onRelease is defaulted.
     */
    @JvmField
    val NO_OP_UPDATE: NoOpLambda = NoOpLambda(14.toByte())

    @JvmField
    val CONTENT_LAMBDA: ComposableLambdaImpl = ComposableLambdaImpl(-1571120048, false, ContentLambda())

    @JvmField
    val TAGGED_CONTENT_LAMBDA: ComposableLambdaImpl =
        ComposableLambdaImpl(-1455401925, false, TaggedContentLambda(8.toByte()))

    /**
     * Executor handed to both continueWithTask calls in raceTasks, so both continuations are
     * dispatched through this one instance.
     */
    @JvmField
    val INLINE_EXECUTOR: InlineExecutor = InlineExecutor(0.toByte())

    @JvmField
    val SHARED_STATE: SharedState = SharedState()

    /**
     * Offset range whose start and end are both 0.
     */
    @JvmField
    val ZERO_RANGE: OffsetRange = OffsetRange(0, 0, 10.toByte())

    // Integer division rounded with RoundingMode.UP.
    @JvmStatic
    fun Int.divide(other: Int): Int {
        // The rounding mode is fixed to UP, so only the UP branch of the when below is ever taken:
        // any nonzero remainder moves the quotient one step away from zero.
        val rm = RoundingMode.UP
        if (other == 0) {
            throw ArithmeticException("/ by zero")
        }
        // Kotlin integer division truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3.
        var div = this / other
        // The remainder takes the sign of the dividend: 7 and 2 give 1, while -7 and 2 give -1. A
        // zero remainder means the division was exact, and the quotient is returned unchanged.
        val remainder = this - other * div

        if (remainder == 0) {
            return div
        }

        // The sign bit of (this xor other) is set only when the operands have different signs.
        // Shifting right by 31 gives -1 or 0, and or-ing with 1 turns that into -1 or +1. For 7
        // and 2 the sign is +1 and the result is 3 + 1 = 4. For -7 and 2 it is -1 and the result
        // is -3 - 1 = -4.
        val sign = (this xor other) shr 31 or 1
        val increment = when (rm) {
            RoundingMode.UNNECESSARY, RoundingMode.DOWN -> false
            RoundingMode.UP -> true
            RoundingMode.CEILING -> sign > 0
            RoundingMode.FLOOR -> sign < 0
            RoundingMode.HALF_EVEN, RoundingMode.HALF_UP, RoundingMode.HALF_DOWN -> {
                val absRem = abs(remainder)
                // Positive when the absolute remainder exceeds half the absolute divisor. With
                // remainder 3 and divisor 4 this is 3 - (4 - 3) = 2, so a half mode would round
                // away. Exact ties give 0 and are not incremented.
                val cmpRemToHalfDivisor = absRem - (abs(other) - absRem)
                cmpRemToHalfDivisor > 0
            }
            else -> {
                // The assertion helper is expected to throw; the return only satisfies the
                // compiler's need for a value.
                Failures.throwAssertionError()
                return 0
            }
        }
        if (increment) {
            div += sign
        }
        return div
    }

    // The mapping is the identity, so every offset is checked against itself.
    @JvmStatic
    fun filterWithValidation(transformation: IdentityTransformation, value: TextValue): TextResult {
        // The original and transformed texts are the same string, so both lengths are equal and
        // every offset maps to itself. For "abc", offsets 0, 1 and 2 and the end offset 3 are all
        // checked against the range [0, 3].
        val originalLength = value.text.length
        val transformedText = value.text
        val transformedLength = transformedText.length

        // Only the first 100 offsets are checked each way, plus the end offset. A 500-character
        // text checks offsets 0 to 99 and 500, which bounds the cost on long input.
        val limit = min(originalLength, 100)
        for (originalOffset in 0 until limit) {
            checkOriginalToTransformed(originalOffset, transformedLength, originalOffset)
        }
        checkOriginalToTransformed(originalLength, transformedLength, originalLength)

        val limitTransformed = min(transformedLength, 100)
        for (transformedOffset in 0 until limitTransformed) {
            checkTransformedToOriginal(transformedOffset, originalLength, transformedOffset)
        }
        checkTransformedToOriginal(transformedLength, originalLength, transformedLength)

        // Returns the original value together with a collapsed range at the end of the text; for a
        // text of length 3 that range is (3, 3).
        return TextResult(value, OffsetRange(transformedText.length, transformedText.length, 10.toByte()))
    }

    @JvmStatic
    fun createCredential(first: String, second: String): TextPair {
        // Both strings must be non-empty before the pair is built; the other three fields always
        // start as null, null and false.
        ArgumentChecks.checkNotEmpty(first)
        ArgumentChecks.checkNotEmpty(second)
        return TextPair(first, second, null, null, false)
    }

    @JvmStatic
    fun unwrapValue(provider: MeasureSpanProvider): Any? {
        // Returns the wrapped value only when the provider's current result is a
        // MeasureSpanResult; any other result, including null, gives null.
        val s = provider.current()
        if (s !is MeasureSpanResult) {
            return null
        }
        return s.value
    }

    @JvmStatic
    fun appendLabel(base: Modifier, label: String): Modifier {
        // The label element is chained after every element already in base, so it sits last in the
        // modifier chain.
        return base.then(LabelModifier(label))
    }

    // Walks up the view hierarchy when no hint text is set.
    @JvmStatic
    fun scanHintParents(outAttrs: EditorInfo, connection: InputConnection?, view: TextView) {
        if (connection != null && outAttrs.hintText == null) {
            var parent: ViewParent? = view.parent
            while (parent is View) {
                parent = parent.parent
            }
        }
    }

    @JvmStatic
    fun parseQueryString(queryString: String): Map<String, String> {
        // Splits on '&' and then on the first '=' only, so "k=x=y" gives key "k" and value "x=y".
        // A segment with no '=', such as "flag", is dropped.
        return queryString.split("&").mapNotNull {
            val parts = it.split("=", limit = 2)
            if (parts.size != 2) {
                return@mapNotNull null
            }
            val (key, value) = parts

            // A malformed percent escape makes URLDecoder throw. runCatching turns that into null,
            // so only that pair is dropped and the rest of the string is still parsed. '+' decodes
            // to a space.
            runCatching {
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }.getOrNull()
        }.filter { (key, value) ->
            key.isNotBlank() && value.isNotBlank()
        }.toMap()
    }

    @JvmStatic
    fun raceTasks(
        firstTask: Task<Any?>,
        secondTask: Task<Any?>
    ): Task<Any?> {

        // The completion source is tied to this token source's token, so cancelling the token
        // cancels the returned task. The token source, the completion source and one shared
        // AtomicBoolean are all handed to a single continuation.
        val tokenSource = CancellationTokenSource()
        val cts = TaskCompletionSource<Any?>(tokenSource.token)
        val cas = AtomicBoolean(false)
        val continuation = RaceContinuation(cts, cas, tokenSource, 1.toByte())
        val executor = INLINE_EXECUTOR

        // The same continuation instance is attached to both tasks, so whichever finishes reaches
        // the same completion source and flag. The caller only sees the completion source's task,
        // never the inputs.
        firstTask.continueWithTask(executor, continuation)
        secondTask.continueWithTask(executor, continuation)

        return cts.task
    }

    /**
     * Loads the cached response and logs a warning when its Vary headers differ from the
     * revalidated response, returning the cached response either way.
     */
    @JvmStatic
    suspend fun revalidateCachedResponse(
        entry: CacheEntry,
        response: HttpResponse,
        lookup: suspend (CacheEntry, HttpResponse) -> HttpResponse?
    ): HttpResponse {
        // A lookup that finds nothing means the cached entry has disappeared; that case throws
        // instead of returning a response.
        val cached = lookup(entry, response)
        if (cached == null) {
            val url = entry.url
            throw CacheException("The entry for url: $url was removed from cache", 3.toByte())
        }
        // Only the counts of Vary keys are compared. Cached [Accept] against a 304 with no Vary
        // key triggers the warning, but [Accept] against [Cookie] does not, because both counts
        // are 1.
        if (VaryHeaders.varyKeys(cached).size != VaryHeaders.varyKeys(response).size) {
            Logger.INSTANCE.warn(
                "Vary header mismatch on cached response for ${entry.url}. " +
                        "Received 304 Not Modified with Vary: ${VaryHeaders.varyKeys(response)} " +
                        "but cached response has Vary: ${VaryHeaders.varyKeys(cached)}. " +
                        "According to RFC 9110 §15.4.5 and RFC 9111 §4.1, the server must " +
                        "include the full Vary header in 304 responses. " +
                        "Proceeding with cached response despite Vary mismatch. " +
                        "Consider reporting this issue to the server maintainers."
            )
        }
        return cached
    }

    @JvmStatic
    fun Context.registerReceiverCompat(
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        broadcastPermission: String?
    ): Intent? {
        // Forwards to the five-argument Context.registerReceiver with a null scheduler Handler, so
        // broadcasts arrive on the main thread, and flags 0. The return value is the first sticky
        // Intent that matches the filter, or null.
        return registerReceiver(receiver, filter, broadcastPermission, null, 0)
    }

    @JvmStatic
    fun requireValue(node: UiNode): AttachedValue {
        // Throws an illegal-state error instead of returning null, so callers can use the result
        // without a null check.
        return node.attachedValue ?: throw Messages.illegalState("Required value was null.")
    }

    @JvmStatic
    fun Int.resultCodeName(): String = when (this) {
        // RESULT_OK and RESULT_CANCELED get their names; any other code, such as 5, comes back as
        // its decimal text "5".
        Activity.RESULT_OK -> "RESULT_OK"
        Activity.RESULT_CANCELED -> "RESULT_CANCELED"
        else -> this.toString()
    }

    @JvmStatic
    fun List<Any?>.findMatchingResponse(
        newResponse: HttpResponse,
        getResponse: (Any?) -> ResponseHeaders
    ): Any? {
        // The new response counts as having validators if it carries either an ETag or a
        // Last-Modified header.
        val newHeaders = newResponse.headers()
        val hasConditionalHeaders = newHeaders.contains("ETag") ||
                newHeaders.contains("Last-Modified")

        // Without validators, a single entry is reused only if it has none either
        if (!hasConditionalHeaders && size == 1) {
            val entry = first()
            val entryHeaders = getResponse(entry)
            return if (!entryHeaders.contains("ETag") &&
                !entryHeaders.contains("Last-Modified")
            ) {
                // The single entry is reused only when neither it nor the new response has an ETag
                // or Last-Modified header; if the entry has either one, null is returned.
                entry
            } else {
                null
            }
        }

        // Otherwise use the entry whose ETag matches
        val newETag = newResponse.headers().get("ETag")
            ?: return null
        // Returns the first entry, in list order, whose parsed ETag matches the new one with a
        // NOT_MODIFIED result. Any parse or match failure only rejects that entry, and an empty
        // list gives null.
        return this.find {
            val cachedETag = getResponse(it).get("ETag")
                ?: return@find false  // Skip entries without an ETag

            try {
                val compareResult = EntityTags.parse(cachedETag)
                    .match(listOf(EntityTags.parse(newETag)))
                compareResult == ValidationResult.NOT_MODIFIED
            } catch (_: Throwable) {
                false  // Skip entries with invalid ETags
            }
        }
    }

    @JvmStatic
    fun Outline.setPathCompat(path: PathHolder?) {
        // Only a PathHolder can supply a platform Path; a null argument fails the is-check and
        // reaches the unsupported-operation error.
        if (path is PathHolder) {
            setPath(path.path)
            return
        }
        Failures.throwUnsupportedOperation("Unable to obtain android.graphics.Path")
    }

    @JvmStatic
    fun getTextOrEmpty(ft: FormatText): String {
        // The source's latest entry supplies the text; no entry gives an empty string.
        val entry = ft.source.latest() ?: return ""
        return entry.text()
    }

    @JvmStatic
    fun toNonNullPairs(list: List<ItemBuilder>): ArrayList<Pair<Any, Any>> {
        // Items where either value is null are filtered out before the pairs are built; survivors
        // keep their list order in a new ArrayList.
        return list
            .filter { it.primary != null && it.secondary != null }
            .mapTo(ArrayList()) { item -> item.primary!! to item.secondary!! }
    }

    @JvmStatic
    fun PointerEventWrapper.transform(
        offset: Long,
        transformation: (MotionEvent) -> Unit,
        cancel: Boolean,
    ) {
        // A missing MotionEvent falls through to the illegal-argument error at the end.
        val event = motionEvent()
        if (event != null) {
            val originalAction = event.action
            // With cancel set, the transformation sees ACTION_CANCEL; the real action is saved
            // beforehand and put back afterwards.
            if (cancel) {
                event.action = MotionEvent.ACTION_CANCEL
            }
            // The offset packs two float bit patterns: x in the high 32 bits and y in the low 32
            // bits. An offset of (10f, 20f) therefore moves the event by (-10, -20).
            val xBits = (offset shr 32).toInt()
            val yBits = (offset and 0xffffffffL).toInt()
            event.offsetLocation(-Float.fromBits(xBits), -Float.fromBits(yBits))
            // The transformation sees coordinates local to the offset. The event is shifted back
            // and its action restored afterwards, so the caller's event ends up as it started.
            transformation(event)
            event.offsetLocation(Float.fromBits(xBits), Float.fromBits(yBits))
            event.action = originalAction
            return
        }
        Errors.throwIllegalArgument("The PointerEvent receiver cannot have a null MotionEvent.")
    }

    @JvmStatic
    fun updateViewHolderParams(
        composer: Composer,
        modifier: Modifier,
        keyHash: Int,
        density: Density,
        lifecycleOwner: LifecycleHolder,
        savedStateOwner: SavedStateHolder,
        layoutDirection: LayoutDirection,
        locals: LocalValues
    ) {
        // Each call writes one value to the node being updated through the setter passed with it.
        // The ViewHolderSetter instances differ only by their byte argument, and the locals go
        // first and the key hash last.
        NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
        NodeUpdater.set(composer, modifier, ViewHolderSetter(12.toByte()))
        NodeUpdater.set(composer, density, ViewHolderSetter(3.toByte()))
        NodeUpdater.set(composer, lifecycleOwner, ViewHolderSetter(4.toByte()))
        NodeUpdater.set(composer, savedStateOwner, ViewHolderSetter(5.toByte()))
        NodeUpdater.set(composer, layoutDirection, ViewHolderSetter(6.toByte()))
        NodeUpdater.set(composer, keyHash, NodeSetters.SET_KEY_HASH)
    }

    @JvmStatic
    fun checkOriginalToTransformed(
        transformed: Int,
        textLength: Int,
        originalOffset: Int
    ) {
        // The valid range includes both ends. For text length 3, mapped offsets 0 to 3 pass, while
        // -1 or 4 throw an illegal-state error. The message shows the source offset, the mapped
        // offset and the text length.
        if (!(transformed >= 0 && transformed <= textLength)) {
            StateErrors.throwIllegalState(
                Messages.buildMessage(
                    originalOffset, transformed,
                    "OffsetMapping.originalToTransformed returned invalid mapping: ", " -> ",
                    " is not in range of transformed text [0, "
                ).append(textLength).append("]").toString()
            )
        }
    }

    @JvmStatic
    fun checkTransformedToOriginal(
        original: Int,
        textLength: Int,
        transformedOffset: Int
    ) {
        // Same check in the reverse direction: the mapped original offset must lie in [0,
        // textLength], inclusive at both ends.
        if (!(original >= 0 && original <= textLength)) {
            StateErrors.throwIllegalState(
                Messages.buildMessage(
                    transformedOffset, original,
                    "OffsetMapping.transformedToOriginal returned invalid mapping: ", " -> ",
                    " is not in range of original text [0, "
                ).append(textLength).append("]").toString()
            )
        }
    }

    @JvmStatic
    fun AndroidView(
        factory: (Context) -> View,
        modifier: Modifier,
        update: (View) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val c = composer
        c.startRestartGroup(-1783766393)
        // The dirty mask gives each parameter a three-bit slot: factory in 0xe, modifier in 0x70,
        // update in 0x380. Inside a slot, 4 means changed, 2 means unchanged and 6 means static.
        // Bit 0 is the forced-recompose flag.
        var dirty = changed or (if (c.changedInstance(factory)) 4 else 2)
        val modifierDefault = defaults and 2
        // A defaulted parameter is marked static (both bits set), so its slot never counts as
        // changed.
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x30 == 0) {
            dirty = dirty or (if (c.changed(modifier)) 32 else 16)
        }
        val updateDefault = defaults and 4
        val dirtyAll = if (updateDefault != 0) {
            dirty or 0x180
        } else {
            dirty or (if (c.changedInstance(update)) 256 else 128)
        }
        val resolvedModifier: Modifier
        val resolvedUpdate: (View) -> Unit
        // 0x93 picks bit 0 and the unchanged bit of each slot. A result equal to 146 means every
        // slot reads unchanged with no forced flag, so the composer may skip the body.
        if (c.shouldExecute(dirtyAll and 1, dirtyAll and 0x93 != 146)) {
            resolvedModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else modifier
            val noOp = NO_OP_UPDATE
            resolvedUpdate = if (updateDefault != 0) noOp else update
            // The packed bits keep factory in 0xe and modifier in 0x70. They mark onRelease static
            // with 0xc00 and move update's slot from 0x380 to 0xe000 (shl 6; 0x100 becomes
            // 0x4000). Defaults value 4 makes ReusableAndroidView drop onReset to null.
            ReusableAndroidView(
                factory, resolvedModifier, null, noOp, resolvedUpdate, c,
                (dirtyAll and 0xe) or 0xc00 or (dirtyAll and 0x70) or ((dirtyAll shl 6) and 0xe000), 4
            )
        } else {
            c.skipToGroupEnd()
            resolvedModifier = modifier
            resolvedUpdate = update
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            // The restart block stores the resolved modifier and update but the original changed
            // and defaults, so a lone recomposition recomputes the dirty mask the same way.
            scope.block = AndroidViewRestart(factory, resolvedModifier, resolvedUpdate, changed, defaults)
        }
    }

    @JvmStatic
    fun ReusableAndroidView(
        factory: (Context) -> View,
        modifier: Modifier,
        onReset: ((View) -> Unit)?,
        onRelease: (View) -> Unit,
        update: (View) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val c = composer
        c.startRestartGroup(-180024211)
        // When the caller already supplies factory bits (changed and 6 is nonzero), they are
        // trusted and the composer is not asked.
        var dirty = if (changed and 6 == 0) {
            (if (c.changedInstance(factory)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (c.changed(modifier)) 32 else 16)
        }
        val resetDefault = defaults and 4
        var currentReset = onReset
        if (resetDefault != 0) {
            dirty = dirty or 0x180
        } else if (changed and 0x180 == 0) {
            dirty = dirty or (if (c.changedInstance(onReset)) 256 else 128)
        }
        val releaseDefault = defaults and 8
        var currentRelease = onRelease
        if (releaseDefault != 0) {
            dirty = dirty or 0xc00
        } else if (changed and 0xc00 == 0) {
            dirty = dirty or (if (c.changedInstance(onRelease)) 2048 else 1024)
        }
        if (changed and 0x6000 == 0) {
            dirty = dirty or (if (c.changedInstance(update)) 16384 else 8192)
        }
        // 0x2493 checks bit 0 and the unchanged bit of all five slots; 9362 is the all-unchanged
        // pattern that allows a skip.
        if (c.shouldExecute(dirty and 1, dirty and 0x2493 != 9362)) {
            if (resetDefault != 0) {
                currentReset = null
            }
            if (releaseDefault != 0) {
                currentRelease = NO_OP_UPDATE
            }
            val keyHash = c.compoundKeyHash.hashCode()
            // Four focus elements are appended after the caller's modifier, so they come last in
            // the chain before it is materialized against this composer.
            val materialized = ModifierMaterializer.materialize(
                c,
                modifier.then(FocusGroupElement.INSTANCE).then(FocusPropertiesElement.INSTANCE)
                    .then(FocusTargetElement.INSTANCE).then(FocusInteropElement.INSTANCE)
            )
            val density = c.consume(Locals.DENSITY) as Density
            val layoutDirection = c.consume(Locals.LAYOUT_DIRECTION) as LayoutDirection
            val locals = c.currentCompositionLocalMap()
            val lifecycleOwner = c.consume(LifecycleLocals.OWNER) as LifecycleHolder
            val savedStateOwner = c.consume(SavedStateLocals.OWNER) as SavedStateHolder
            // Two node shapes exist. With onReset the node is a reusable node and gets reset,
            // update and release setters. Without it a plain node is started and gets only update
            // and release. The different replace-group keys keep the two shapes in separate
            // groups.
            if (currentReset != null) {
                c.startReplaceGroup(1313917368)
                val nodeFactory = createNodeFactory(factory, c, dirty and 0xe)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(nodeFactory)
                } else {
                    c.useNode()
                }
                updateViewHolderParams(
                    c, materialized, keyHash, density, lifecycleOwner, savedStateOwner, layoutDirection, locals
                )
                NodeUpdater.set(c, currentReset, ViewHolderSetter(7.toByte()))
                NodeUpdater.set(c, update, ViewHolderSetter(8.toByte()))
                NodeUpdater.set(c, currentRelease, ViewHolderSetter(9.toByte()))
                // end(true) closes the node and end(false) closes the replace group; they must
                // pair with the start calls above.
                c.end(true)
                c.end(false)
            } else {
                c.startReplaceGroup(1314774735)
                val nodeFactory = createNodeFactory(factory, c, dirty and 0xe)
                c.start(null, 125, 1, null)
                c.nodeExpected = true
                if (c.inserting) {
                    c.createNode(nodeFactory)
                } else {
                    c.useNode()
                }
                updateViewHolderParams(
                    c, materialized, keyHash, density, lifecycleOwner, savedStateOwner, layoutDirection, locals
                )
                NodeUpdater.set(c, update, ViewHolderSetter(10.toByte()))
                NodeUpdater.set(c, currentRelease, ViewHolderSetter(11.toByte()))
                c.end(true)
                c.end(false)
            }
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = ReusableAndroidViewRestart(
                factory, modifier, currentReset, currentRelease, update, changed, defaults
            )
        }
    }

    @JvmStatic
    fun BackHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int) {
        var currentEnabled = enabled
        val c = composer
        c.startRestartGroup(-361453782)
        // Slot bits 6 mark enabled as static, so only onBack's instance check feeds the dirty
        // mask.
        var dirty = changed or 6
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (c.changedInstance(onBack)) 32 else 16)
        }
        if (c.shouldExecute(dirty and 1, dirty and 0x13 != 18)) {
            // Owner lookup order: the navigation-event local first, then the back-pressed local,
            // then the view tree, then the context chain. Each level sits in its own replace group
            // so the group structure stays consistent.
            var owner: Any? = c.consume(NavigationEventLocals.OWNER) as NavigationEventDispatcherOwner?
            val noDispatcher: OnBackPressedDispatcher? = null
            if (owner == null) {
                c.startReplaceGroup(535274673)
                owner = c.consume(BackPressedLocals.OWNER) as OnBackPressedDispatcherOwner?
                if (owner == null) {
                    c.startReplaceGroup(1208426157)
                    owner = ViewTreeOwners.findOnBackPressedDispatcherOwner(c.consume(AndroidLocals.VIEW) as View)
                } else {
                    c.startReplaceGroup(1208423708)
                }
                c.end(false)
                if (owner == null) {
                    c.startReplaceGroup(1208428160)
                    // Unwrap the context until a dispatcher owner is found.
                    var context: Context? = c.consume(AndroidLocals.CONTEXT) as Context
                    // Only ContextWrapper instances are examined. The loop follows baseContext
                    // until one implements OnBackPressedDispatcherOwner, and any context that is
                    // not a wrapper ends the search with null.
                    while (true) {
                        if (context is ContextWrapper) {
                            if (context !is OnBackPressedDispatcherOwner) {
                                context = context.baseContext
                                continue
                            }
                        } else {
                            context = null
                        }
                        owner = context as OnBackPressedDispatcherOwner?
                        break
                    }
                } else {
                    c.startReplaceGroup(1208423789)
                }
                c.end(false)
            } else {
                c.startReplaceGroup(535271790)
            }
            c.end(false)
            if (owner == null) {
                // With no owner from any source, composition stops with an illegal-state error.
                Errors.throwIllegalState(
                    "No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two."
                )
                return
            }
            val ownerChanged = c.changed(owner)
            var dispatchersValue = c.rememberedValue()
            val empty = Slots.EMPTY
            // The dispatcher pair is rebuilt only when the owner changes; each field is null when
            // the owner does not implement that interface.
            if (ownerChanged || dispatchersValue === empty) {
                dispatchersValue = BackDispatchers(
                    (owner as? NavigationEventDispatcherOwner)?.navigationEventDispatcher,
                    (owner as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher ?: noDispatcher
                )
                c.updateRememberedValue(dispatchersValue)
            }
            val dispatchers = dispatchersValue as BackDispatchers
            val keyHash = c.compoundKeyHash
            val handlerInvalid = c.changed(dispatchers) or c.changed(keyHash)
            var handlerValue = c.rememberedValue()
            // The handler is recreated when the dispatchers or the compound key hash change, and
            // it starts with an empty callback.
            if (handlerInvalid || handlerValue === empty) {
                val created = BackEventHandler(BackHandlerKey(keyHash, owner))
                handlerValue = created
                created.callback = EmptyCallback(27.toByte())
                c.updateRememberedValue(handlerValue)
            }
            val handler = handlerValue as BackEventHandler
            c.startReplaceGroup(-585307852)
            // 0x70 equal to 32 means onBack's slot reads changed, so a new onBack or a new handler
            // produces a fresh update lambda. sideEffect runs it after each successful
            // composition.
            val updateInvalid = c.changedInstance(handler) or (dirty and 0x70 == 32)
            var updateEffect = c.rememberedValue()
            if (updateInvalid || updateEffect === empty) {
                updateEffect = HandlerUpdate(handler, onBack, 6.toByte())
                c.updateRememberedValue(updateEffect)
            }
            @Suppress("UNCHECKED_CAST")
            Effects.sideEffect(updateEffect as () -> Unit, c)
            val resumeKey: Boolean = true
            val resumeInvalid = c.changedInstance(handler)
            var resumeEffect = c.rememberedValue()
            if (resumeInvalid || resumeEffect === empty) {
                resumeEffect = HandlerResumeEffect(handler, 16.toByte())
                c.updateRememberedValue(resumeEffect)
            }
            // The lifecycle-resume effect is keyed on a constant true and the handler, so only a
            // new handler restarts it.
            @Suppress("UNCHECKED_CAST")
            ResumeEffect(resumeKey, handler, null, resumeEffect as (LifecycleEffectScope) -> Any?, c, 6)
            // The registration is disposed and redone when the dispatchers or the handler instance
            // change.
            val registrationInvalid = c.changedInstance(dispatchers) or c.changedInstance(handler)
            var registration = c.rememberedValue()
            if (registrationInvalid || registration === empty) {
                registration = HandlerRegistration(dispatchers, handler, 6.toByte())
                c.updateRememberedValue(registration)
            }
            @Suppress("UNCHECKED_CAST")
            Effects.disposableEffect(dispatchers, handler, registration as (Any?) -> Any?, c)
            c.end(false)
            currentEnabled = true
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = BackHandlerRestart(currentEnabled, onBack, changed, 0.toByte())
        }
    }

    @JvmStatic
    fun TagChip(label: String, modifier: Modifier, onClick: (() -> Unit)?, composer: Composer, changed: Int) {
        val c = composer
        c.startRestartGroup(-733975660)
        var dirty = if (changed and 6 == 0) {
            (if (c.changed(label)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (c.changed(modifier)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (c.changedInstance(onClick)) 256 else 128)
        }
        if (c.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
            c.startReplaceGroup(-975964695)
            // aspectRatio takes width over height, so a chip 52 wide is 78 tall. The chain applies
            // background, then border, then clip, all with the same 6-radius rounded shape.
            val ratioModifier = AspectRatio.aspectRatio(modifier, 0.6666667f, false)
            val shape: RoundedShape = RoundedShapes.rounded(6.0f)
            val colors: ThemeLocal = Theme.COLORS
            val chipModifier = ShapeModifiers.clip(
                ShapeModifiers.border(
                    UiUtils.background(ratioModifier, (c.consume(colors) as AppColors).backgroundColor, shape),
                    1.0f, (c.consume(colors) as AppColors).borderColor, shape
                ),
                shape
            )
            c.end(false)
            val empty: Modifier = EmptyModifier.INSTANCE
            // Clickable behaviour is added only when onClick is non-null; otherwise the chip gets
            // the empty modifier. 0x180030 marks the other arguments as static.
            TagLabel.Content(
                label, null,
                chipModifier.then(
                    if (onClick != null) androidx.compose.foundation.b.c(empty, false, null, null, onClick, 15)
                    else empty
                ),
                null, LabelStyles.DEFAULT, c, (dirty and 0xe) or 0x180030, 1976
            )
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = SharedRestart(13.toByte(), changed, label, modifier, onClick)
        }
    }

    @JvmStatic
    fun ShortItemRow(
        item: ShortItem,
        modifier: Modifier?,
        saved: Boolean?,
        onSavedChange: (Boolean) -> Unit,
        onClick: () -> Unit,
        tagWidth: Float,
        colors: RowColors,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var currentColors = colors
        val c = composer
        c.startRestartGroup(-1941292415)
        // Defaults bits 2, 4, 8, 0x20 and 0x40 mark modifier, saved, onSavedChange, tagWidth and
        // colors as defaulted; each defaulted slot is marked static.
        var dirty = if (changed and 6 == 0) {
            (if (c.changed(item)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x30 == 0) {
            dirty = dirty or (if (c.changed(modifier)) 32 else 16)
        }
        val savedDefault = defaults and 4
        var currentSaved = saved
        if (savedDefault != 0) {
            dirty = dirty or 0x180
        } else if (changed and 0x180 == 0) {
            dirty = dirty or (if (c.changed(saved)) 256 else 128)
        }
        val callbackDefault = defaults and 8
        var currentOnSavedChange = onSavedChange
        if (callbackDefault != 0) {
            dirty = dirty or 0xc00
        } else if (changed and 0xc00 == 0) {
            dirty = dirty or (if (c.changedInstance(onSavedChange)) 2048 else 1024)
        }
        if (changed and 0x6000 == 0) {
            dirty = dirty or (if (c.changedInstance(onClick)) 16384 else 8192)
        }
        val widthDefault = defaults and 0x20
        var currentWidth = tagWidth
        if (widthDefault != 0) {
            dirty = dirty or 0x30000
        } else if (0x30000 and changed == 0) {
            dirty = dirty or (if (c.changed(tagWidth)) 131072 else 65536)
        }
        if (changed and 0x180000 == 0) {
            // Bit 0x200000 in changed picks an instance check for colors instead of an equality
            // check. A defaulted colors argument always reads unchanged.
            dirty = dirty or (
                if (defaults and 0x40 == 0 &&
                    (if (changed and 0x200000 == 0) c.changed(colors) else c.changedInstance(colors))
                ) 1048576 else 524288
            )
        }
        val resultCallback: (Boolean) -> Unit
        if (c.shouldExecute(dirty and 1, dirty and 0x92493 != 599186)) {
            c.startDefaults()
            val empty = EmptyModifier.INSTANCE
            val emptySlot = Slots.EMPTY
            // When bit 1 is set and the defaults group is still valid, the previous defaults are
            // kept and the group is skipped. Otherwise each defaulted argument is recomputed
            // below.
            if (changed and 1 != 0 && !c.defaultsInvalid()) {
                c.skipToGroupEnd()
                if (defaults and 0x40 != 0) {
                    dirty = dirty and 0x380000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = empty
                }
                if (savedDefault != 0) {
                    currentSaved = null
                }
                if (callbackDefault != 0) {
                    // The default no-op callback is remembered, so the same instance survives
                    // recompositions and does not invalidate the bookmark toggle.
                    var remembered = c.rememberedValue()
                    if (remembered === emptySlot) {
                        remembered = NoOpCallback(19.toByte())
                        c.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    currentOnSavedChange = remembered as (Boolean) -> Unit
                }
                if (widthDefault != 0) {
                    // Default tag width is 52; ShortItemList passes 101 instead when its list
                    // holds exactly one item.
                    currentWidth = 52.0f
                }
                if (defaults and 0x40 != 0) {
                    // Default colors come from the composition local, and the colors slot bits are
                    // cleared because the value no longer comes from the caller.
                    currentColors = c.consume(RowColorLocals.LOCAL) as RowColors
                    dirty = dirty and 0x380000.inv()
                }
            }
            c.endDefaults()
            val rowModifier = Sizes.fillMaxWidth(currentModifier, 1.0f)
            val vertical: VerticalAlign = Alignments.CENTER_VERTICALLY
            val rowPolicy: RowPolicy = RowPolicies.rowPolicy(LayoutDefaults.START_ARRANGEMENT, vertical, c, 48)
            val rowHash = c.compoundKeyHash.hashCode()
            val rowLocals = c.currentCompositionLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(c, rowModifier)
            // The row node is created on first composition and reused afterwards. Its measure
            // policy, locals and key hash are written, the node is marked updated, and the
            // materialized modifier is written last.
            c.startReusableNode()
            val inserting = c.inserting
            val constructor: NodeConstructor = UiNode.CONSTRUCTOR
            if (inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            val setPolicy: NodeSetter = NodeSetters.SET_MEASURE_POLICY
            NodeUpdater.set(c, rowPolicy, setPolicy)
            val setLocals: NodeSetter = NodeSetters.SET_LOCALS
            NodeUpdater.set(c, rowLocals, setLocals)
            val boxedHash: Int = rowHash
            val setKeyHash: NodeSetter = NodeSetters.SET_KEY_HASH
            NodeUpdater.set(c, boxedHash, setKeyHash)
            NodeUpdater.markUpdated(c)
            val setModifier: NodeSetter = NodeSetters.SET_MODIFIER
            NodeUpdater.set(c, rowMaterialized, setModifier)
            val boxPolicy: LayoutPolicy = BoxLayout.boxPolicy(Alignments.TOP_START, false)
            val boxHash = c.compoundKeyHash.hashCode()
            val boxLocals = c.currentCompositionLocalMap()
            val boxMaterialized = ModifierMaterializer.materialize(c, empty)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            NodeUpdater.set(c, boxPolicy, setPolicy)
            NodeUpdater.set(c, boxLocals, setLocals)
            Outlined.applyCompositeKeyHash(boxHash, c, setKeyHash, c)
            NodeUpdater.set(c, boxMaterialized, setModifier)
            val tag = item.tag
            // Padding of 6 on two sides is added only when a saved state is given, leaving space
            // around the corner bookmark button.
            val tagModifier = Sizes.width(
                Paddings.padding(
                    empty, 0.0f,
                    if (currentSaved != null) 6.0f else 0.0f,
                    if (currentSaved != null) 6.0f else 0.0f,
                    0.0f, 9
                ),
                currentWidth
            )
            // Shifting by 6 lines the row's onClick slot (0xe000) up with TagChip's onClick slot
            // (0x380) and its saved slot (0x380) with BookmarkButton's first slot (0xe). TagChip
            // gets only the onClick bits, so it checks label and modifier itself.
            val shifted = dirty shr 6
            TagChip(tag, tagModifier, onClick, c, shifted and 0x380)
            val savedSnapshot: Boolean?
            if (currentSaved != null) {
                c.startReplaceGroup(777345722)
                val isSaved: Boolean = currentSaved
                val corner: CornerAlign = Alignments.TOP_END
                val buttonModifier = BoxScopeImpl.INSTANCE.align(empty, corner)
                // The toggle lambda is rebuilt when onSavedChange reads changed (0x1c00 equal to
                // 2048) or saved reads changed (0x380 equal to 256); otherwise the remembered one
                // is reused.
                val invalid = (if (dirty and 0x1c00 == 2048) 1 else 0) or (if (dirty and 0x380 == 256) 1 else 0)
                var toggle = c.rememberedValue()
                if (invalid == 0 && toggle !== emptySlot) {
                    savedSnapshot = currentSaved
                    resultCallback = currentOnSavedChange
                } else {
                    resultCallback = currentOnSavedChange
                    savedSnapshot = currentSaved
                    toggle = ToggleCallback(resultCallback, savedSnapshot, 27.toByte())
                    c.updateRememberedValue(toggle)
                }
                @Suppress("UNCHECKED_CAST")
                BookmarkButton(shifted and 0xe, c, buttonModifier, toggle as () -> Unit, isSaved)
                c.end(false)
            } else {
                savedSnapshot = currentSaved
                resultCallback = currentOnSavedChange
                // An empty replace group keeps the slot layout matching the saved branch when no
                // bookmark is shown.
                c.startReplaceGroup(-1671960501)
                c.end(false)
            }
            c.end(true)
            // The text column has 8 of padding on one side and carries the same onClick as the
            // chip, so both areas respond to the same callback.
            val columnModifier = androidx.compose.foundation.b.b(
                Paddings.padding(empty, 8.0f, 0.0f, 0.0f, 0.0f, 14), null, null, false, null, onClick, 28
            )
            val columnPolicy: ColumnPolicy =
                ColumnPolicies.columnPolicy(LayoutDefaults.TOP_ARRANGEMENT, Alignments.START, c, 0)
            val columnHash = c.compoundKeyHash.hashCode()
            val columnLocals = c.currentCompositionLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(c, columnModifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            NodeUpdater.set(c, columnPolicy, setPolicy)
            NodeUpdater.set(c, columnLocals, setLocals)
            Outlined.applyCompositeKeyHash(columnHash, c, setKeyHash, c)
            NodeUpdater.set(c, columnMaterialized, setModifier)
            val title = item.title
            val typography: ThemeLocal = Theme.TYPOGRAPHY
            val titleStyle: TextStyleSpec = (c.consume(typography) as AppTypography).caption
            val titleColor = currentColors.titleColor
            currentSaved = savedSnapshot
            Texts.Text(
                title, null, titleColor, null, 0L, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, c,
                0, 24960, 110586
            )
            val subtitleModifier = Paddings.padding(empty, 0.0f, 2.0f, 0.0f, 0.0f, 13)
            val subtitle = item.subtitle
            val subtitleStyle: TextStyleSpec = (c.consume(typography) as AppTypography).caption
            Texts.Text(
                subtitle, subtitleModifier, currentColors.subtitleColor, null, 0L, 0L, null, null, 0L, 2, false,
                1, 0, null, subtitleStyle, c, 48, 24960, 110584
            )
            c.end(true)
            c.end(true)
        } else {
            c.skipToGroupEnd()
            resultCallback = currentOnSavedChange
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            // The restart block stores the resolved values, so a lone recomposition reuses the
            // defaults already chosen, including the remembered no-op callback.
            scope.block = ShortItemRowRestart(
                item, currentModifier, currentSaved, resultCallback, onClick, currentWidth, currentColors,
                changed, defaults
            )
        }
    }

    @JvmStatic
    fun ShortItemList(
        items: List<ShortItem>,
        savedIds: Set<Any?>,
        onSavedChange: (ShortItem, Boolean) -> Unit,
        onItemClick: (ShortItem) -> Unit,
        modifier: Modifier,
        contentPadding: PaddingSpec,
        colors: RowColors,
        showTitle: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val c = composer
        c.startRestartGroup(1144511652)
        // Every slot is checked directly without trusting the caller's bits. 0x6000 marks modifier
        // static, and defaulted colors always read unchanged (524288).
        val baseDirty = changed or (if (c.changed(items)) 4 else 2) or (if (c.changed(savedIds)) 32 else 16) or
                (if (c.changedInstance(onSavedChange)) 256 else 128) or
                (if (c.changedInstance(onItemClick)) 2048 else 1024) or 0x6000 or
                (if (c.changed(contentPadding)) 131072 else 65536)
        var currentColors = colors
        val colorsBits = if (defaults and 0x40 == 0) {
            if (c.changed(colors)) 1048576 else 524288
        } else {
            524288
        }
        var dirty = baseDirty or colorsBits
        val titleDefault = defaults and 0x80
        var currentShowTitle = showTitle
        if (titleDefault != 0) {
            dirty = dirty or 0xc00000
        } else if (changed and 0xc00000 == 0) {
            dirty = dirty or (if (c.changed(showTitle)) 8388608 else 4194304)
        }
        var currentModifier = modifier
        // 0x492493 checks bit 0 and the unchanged bit of all eight slots; 4793490 is the
        // all-unchanged pattern.
        if (c.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            c.startDefaults()
            val empty: Modifier = EmptyModifier.INSTANCE
            val resolvedModifier: Modifier
            if (changed and 1 != 0 && !c.defaultsInvalid()) {
                c.skipToGroupEnd()
                dirty = if (defaults and 0x40 != 0) dirty and 0x380000.inv() else dirty
                resolvedModifier = modifier
            } else {
                if (defaults and 0x40 != 0) {
                    currentColors = c.consume(RowColorLocals.LOCAL) as RowColors
                    dirty = dirty and 0x380000.inv()
                }
                if (titleDefault != 0) {
                    resolvedModifier = empty
                    // A defaulted showTitle becomes true.
                    currentShowTitle = true
                } else {
                    resolvedModifier = empty
                }
            }
            c.endDefaults()
            // The box first fills the available size, then applies the caller's content padding
            // inside it.
            val boxModifier = Paddings.padding(resolvedModifier.then(Sizes.FILL_MAX_SIZE), contentPadding)
            val boxPolicy: LayoutPolicy = BoxLayout.boxPolicy(Alignments.CENTER, false)
            val boxHash = c.compoundKeyHash.hashCode()
            val boxLocals = c.currentCompositionLocalMap()
            val boxMaterialized = ModifierMaterializer.materialize(c, boxModifier)
            c.startReusableNode()
            val inserting = c.inserting
            val constructor: NodeConstructor = UiNode.CONSTRUCTOR
            if (inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            val setPolicy: NodeSetter = NodeSetters.SET_MEASURE_POLICY
            NodeUpdater.set(c, boxPolicy, setPolicy)
            val setLocals: NodeSetter = NodeSetters.SET_LOCALS
            NodeUpdater.set(c, boxLocals, setLocals)
            val boxedHash: Int = boxHash
            val setKeyHash: NodeSetter = NodeSetters.SET_KEY_HASH
            NodeUpdater.set(c, boxedHash, setKeyHash)
            NodeUpdater.markUpdated(c)
            val setModifier: NodeSetter = NodeSetters.SET_MODIFIER
            NodeUpdater.set(c, boxMaterialized, setModifier)
            val scrollPosition: ScrollPosition = ScrollStates.remember(c)
            currentModifier = resolvedModifier
            val columnModifier = ScrollModifiers.verticalScroll(Sizes.fillMaxWidth(empty, 1.0f), scrollPosition)
            // The vertically scrolling column places 24 of space between consecutive children: the
            // title and each row.
            val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(
                SpacedArrangement(24.0f, true, AlignmentLambda(25.toByte())), Alignments.START, c, 6
            )
            val columnHash = c.compoundKeyHash.hashCode()
            val columnLocals = c.currentCompositionLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(c, columnModifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            NodeUpdater.set(c, columnPolicy, setPolicy)
            NodeUpdater.set(c, columnLocals, setLocals)
            Outlined.applyCompositeKeyHash(columnHash, c, setKeyHash, c)
            NodeUpdater.set(c, columnMaterialized, setModifier)
            if (currentShowTitle) {
                c.startReplaceGroup(226883401)
                // The singular title resource is used when the list has at most one item, which
                // includes an empty list.
                val title = StringResources.stringResource(
                    c,
                    if (items.size <= 1) R.string.shorts_deep_dive_title_single
                    else R.string.shorts_deep_dive_title_multiple
                )
                val titleStyle: TextStyleSpec = (c.consume(Theme.TYPOGRAPHY) as AppTypography).title
                Texts.Text(
                    title, null, currentColors.titleColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, c, 0, 0, 131066
                )
                c.end(false)
            } else {
                c.startReplaceGroup(227091938)
                c.end(false)
            }
            val single = if (items.size == 1) 1 else 0
            c.startReplaceGroup(1808442600)
            // Each item reads two remembered slots in a fixed order inside one replace group, so
            // the slots are matched to items by position in the list.
            for (item in items) {
                val saved: Boolean = savedIds.contains(item.id)
                // 0x380 equal to 256 means onSavedChange reads changed; either that or a changed
                // item rebuilds the item's saved callback.
                val callbackChanged = dirty and 0x380 == 256
                val savedInvalid = c.changed(item) or callbackChanged
                var savedCallback = c.rememberedValue()
                val emptySlot = Slots.EMPTY
                if (savedInvalid || savedCallback === emptySlot) {
                    savedCallback = ItemSavedCallback(onSavedChange, item, 20.toByte())
                    c.updateRememberedValue(savedCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val onSaved = savedCallback as (Boolean) -> Unit
                // 0x1c00 equal to 2048 means onItemClick reads changed; the click callback is
                // rebuilt then or when the item changes.
                val clickInvalid = (dirty and 0x1c00 == 2048) or c.changed(item)
                var clickCallback = c.rememberedValue()
                if (clickInvalid || clickCallback === emptySlot) {
                    clickCallback = ItemClickCallback(onItemClick, item, 1.toByte())
                    c.updateRememberedValue(clickCallback)
                }
                @Suppress("UNCHECKED_CAST")
                ShortItemRow(
                    item, null, saved, onSaved, clickCallback as () -> Unit,
                    if (single != 0) 101.0f else 52.0f, currentColors, c, dirty and 0x380000, 2
                )
            }
            c.end(false)
            c.end(true)
            c.end(true)
        } else {
            c.skipToGroupEnd()
        }
        val finalModifier = currentModifier
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = ShortItemListRestart(
                items, savedIds, onSavedChange, onItemClick, finalModifier, contentPadding, currentColors,
                currentShowTitle, changed, defaults
            )
        }
    }

    @JvmStatic
    fun GreenDiscountBadge(percent: Int, highlighted: Boolean, composer: Composer, changed: Int) {
        val c = composer
        c.startRestartGroup(-78509033)
        val dirty = (if (c.changed(percent)) 4 else 2) or changed or (if (c.changed(highlighted)) 32 else 16)
        if (c.shouldExecute(dirty and 1, dirty and 0x13 != 18)) {
            // The width fills the parent and the 1.125 width-to-height ratio sets the height, so
            // 90 wide gives 80 tall.
            val badgeModifier = AspectRatio.aspectRatio(Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 1.125f, false)
            val language = (c.consume(AndroidLocals.CONFIGURATION) as Configuration).locales.get(0).language
            // Inspection mode draws a static DiscountBadge instead of the animation. (dirty shl 3)
            // and 0x70 moves percent's slot from 0xe to the badge's second slot, and 0x186 marks
            // color and modifier static.
            if (c.consume(InspectionLocals.IN_INSPECTION_MODE) as Boolean) {
                c.startReplaceGroup(1862237972)
                DiscountBadge(ColorValues.fromArgb(4278892115L), percent, badgeModifier, c, (dirty shl 3) and 0x70 or 0x186)
                c.end(false)
            } else {
                c.startReplaceGroup(1862240577)
                // Outside inspection the animated frame is drawn, with remembered overlay content
                // built from percent, the first locale's language and the highlight flag.
                AnimatedFrame.Render(
                    badgeModifier, R.raw.discount_green, false, null, null, "Inter-4228759",
                    ComposableLambdas.rememberLambda(239993372, GreenDiscountContent(percent, language, highlighted), c),
                    null, null, c, 100663302, 6, 6908
                )
                c.end(false)
            }
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = GreenDiscountRestart(percent, changed, highlighted)
        }
    }

    @JvmStatic
    fun DiscountBadge(color: Long, percent: Int, modifier: Modifier, composer: Composer, changed: Int) {
        val c = composer
        c.startRestartGroup(1270991002)
        var dirty = if (changed and 6 == 0) {
            (if (c.changed(color)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (c.changed(percent)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (c.changed(modifier)) 256 else 128)
        }
        if (c.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
            // The colour fills a plain rectangle behind a box that centres its content.
            val backgroundModifier = UiUtils.background(modifier, color, Shapes.RECTANGLE)
            val policy: LayoutPolicy = BoxLayout.boxPolicy(Alignments.CENTER, false)
            val keyHash = c.compoundKeyHash.hashCode()
            val locals = c.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(c, backgroundModifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(UiNode.CONSTRUCTOR)
            } else {
                c.useNode()
            }
            NodeUpdater.set(c, policy, NodeSetters.SET_MEASURE_POLICY)
            NodeUpdater.set(c, locals, NodeSetters.SET_LOCALS)
            NodeUpdater.set(c, keyHash, NodeSetters.SET_KEY_HASH)
            NodeUpdater.markUpdated(c)
            NodeUpdater.set(c, materialized, NodeSetters.SET_MODIFIER)
            // The label is a minus sign, the percent and a percent sign: 25 gives "-25%".
            BadgeTexts.Text(
                "-" + percent + "%", null,
                TextStyleSpec(Palette.BADGE_TEXT, UiUtils.sp(64), FontWeights.BADGE, null, 0L, 0, 0, 0L, 16777208),
                null, 0, false, 0, 0, null, c, 384, 1018
            )
            c.end(true)
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = DiscountBadgeRestart(color, percent, modifier, changed)
        }
    }

    @JvmStatic
    fun PurpleDiscountBadge(percent: Int, composer: Composer, changed: Int) {
        val c = composer
        c.startRestartGroup(1182980380)
        val dirty = (if (c.changed(percent)) 4 else 2) or changed
        // There is only one parameter slot, so mask 3 against 2 means skip when percent is
        // unchanged and no recompose is forced.
        if (c.shouldExecute(dirty and 1, dirty and 3 != 2)) {
            val badgeModifier = AspectRatio.aspectRatio(Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 1.125f, false)
            val language = (c.consume(AndroidLocals.CONFIGURATION) as Configuration).locales.get(0).language
            if (c.consume(InspectionLocals.IN_INSPECTION_MODE) as Boolean) {
                c.startReplaceGroup(-1322181511)
                DiscountBadge(ColorValues.fromArgb(4290724095L), percent, badgeModifier, c, (dirty shl 3) and 0x70 or 0x186)
                c.end(false)
            } else {
                c.startReplaceGroup(-1322179045)
                AnimatedFrame.Render(
                    badgeModifier, R.raw.discount_purple, false, null, null, "Inter-4228759",
                    ComposableLambdas.rememberLambda(-251957577, DiscountContent(language, percent, 2.toByte()), c),
                    null, null, c, 100663302, 6, 6908
                )
                c.end(false)
            }
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = DiscountRestart(percent, changed, 2.toByte())
        }
    }

    @JvmStatic
    fun ResumeEffect(
        key1: Boolean,
        key2: Any?,
        lifecycleOwner: LifecycleHolder?,
        effect: (LifecycleEffectScope) -> Any?,
        composer: Composer,
        changed: Int
    ) {
        var currentOwner = lifecycleOwner
        val c = composer
        c.startRestartGroup(696924721)
        var dirty = if (changed and 6 == 0) {
            (if (c.changedInstance(key1)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (c.changedInstance(key2)) 32 else 16)
        }
        // The lifecycleOwner slot is always marked 0x80, and those bits are cleared again after
        // the defaults group.
        if (changed and 0x180 == 0) {
            dirty = dirty or 0x80
        }
        if (changed and 0xc00 == 0) {
            dirty = dirty or (if (c.changedInstance(effect)) 2048 else 1024)
        }
        if (c.shouldExecute(dirty and 1, dirty and 0x493 != 1170)) {
            c.startDefaults()
            if (changed and 1 != 0 && !c.defaultsInvalid()) {
                c.skipToGroupEnd()
            } else {
                // Unless the defaults group is skipped, the owner always comes from the lifecycle
                // composition local and the lifecycleOwner argument is not used.
                currentOwner = c.consume(LifecycleLocals.OWNER) as LifecycleHolder
            }
            val adjusted = dirty and 0x380.inv()
            c.endDefaults()
            // A new effect scope is built over the owner's lifecycle whenever either key or the
            // owner changes.
            val invalid = c.changed(key1) or c.changed(key2) or c.changed(currentOwner)
            var scopeValue = c.rememberedValue()
            if (invalid || scopeValue === Slots.EMPTY) {
                scopeValue = LifecycleEffectScope(currentOwner!!.lifecycle)
                c.updateRememberedValue(scopeValue)
            }
            // (adjusted shr 3) and 0x380 moves effect's slot from 0xc00 to the implementation's
            // third slot.
            ResumeEffectImpl(currentOwner, scopeValue as LifecycleEffectScope, effect, c, (adjusted shr 3) and 0x380)
        } else {
            c.skipToGroupEnd()
        }
        val owner = currentOwner
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = ResumeEffectRestart(key1, key2, owner, effect, changed, 3.toByte())
        }
    }

    @JvmStatic
    fun ResumeEffectImpl(
        lifecycleOwner: LifecycleHolder?,
        effectScope: LifecycleEffectScope,
        effect: (LifecycleEffectScope) -> Any?,
        composer: Composer,
        changed: Int
    ) {
        val c = composer
        c.startRestartGroup(228371534)
        var dirty = if (changed and 6 == 0) {
            (if (c.changedInstance(lifecycleOwner)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (c.changedInstance(effectScope)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (c.changedInstance(effect)) 256 else 128)
        }
        if (c.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
            // The setup lambda is rebuilt when the scope instance, the effect (0x380 equal to 256)
            // or the owner changes; the disposable effect itself is keyed on the owner and the
            // scope.
            val invalid = c.changedInstance(effectScope) or (dirty and 0x380 == 256) or
                    c.changedInstance(lifecycleOwner)
            var setup = c.rememberedValue()
            if (invalid || setup === Slots.EMPTY) {
                setup = ResumeEffectSetup(23.toByte(), lifecycleOwner, effectScope, effect)
                c.updateRememberedValue(setup)
            }
            @Suppress("UNCHECKED_CAST")
            Effects.disposableEffect(lifecycleOwner, effectScope, setup as (Any?) -> Any?, c)
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = SharedRestart(8.toByte(), changed, lifecycleOwner, effectScope, effect)
        }
    }

    @JvmStatic
    fun BookmarkButton(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, saved: Boolean) {
        val c = composer
        c.startRestartGroup(758368184)
        var dirty = if (changed and 6 == 0) {
            (if (c.changed(saved)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (c.changed(modifier)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (c.changedInstance(onClick)) 256 else 128)
        }
        if (c.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
            // The clip, the border and the click area use the same 6-radius rounded shape. The
            // background is a rectangle drawn inside the clipped area, and 7 of padding sits
            // inside the click area.
            val clipped = ShapeModifiers.clip(modifier, RoundedShapes.rounded(6.0f))
            val colors: ThemeLocal = Theme.COLORS
            val buttonModifier = Paddings.padding(
                androidx.compose.foundation.b.c(
                    ShapeModifiers.border(
                        UiUtils.background(clipped, (c.consume(colors) as AppColors).backgroundColor, Shapes.RECTANGLE),
                        1.0f, (c.consume(colors) as AppColors).borderColor, RoundedShapes.rounded(6.0f)
                    ),
                    false, null, RoleValue(1), onClick, 11
                ),
                7.0f
            )
            val policy: LayoutPolicy = BoxLayout.boxPolicy(Alignments.TOP_START, false)
            val keyHash = c.compoundKeyHash.hashCode()
            val locals = c.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(c, buttonModifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(UiNode.CONSTRUCTOR)
            } else {
                c.useNode()
            }
            NodeUpdater.set(c, policy, NodeSetters.SET_MEASURE_POLICY)
            NodeUpdater.set(c, locals, NodeSetters.SET_LOCALS)
            NodeUpdater.set(c, keyHash, NodeSetters.SET_KEY_HASH)
            NodeUpdater.markUpdated(c)
            NodeUpdater.set(c, materialized, NodeSetters.SET_MODIFIER)
            val iconModifier = Sizes.size(EmptyModifier.INSTANCE, 16.0f)
            // saved picks both the filled or outline drawable and the active or inactive tint;
            // each tint read sits in its own replace group.
            val painter: PainterRef = LayoutDefaults.painter(
                if (saved) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark_outline, c, 0
            )
            val tint: Long
            if (saved) {
                c.startReplaceGroup(386193209)
                tint = (c.consume(colors) as AppColors).activeIconColor
            } else {
                c.startReplaceGroup(386194082)
                tint = (c.consume(colors) as AppColors).inactiveIconColor
            }
            c.end(false)
            Icons.Icon(painter, null, iconModifier, tint, c, 440, 0)
            c.end(true)
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = BookmarkButtonRestart(saved, modifier, onClick, changed)
        }
    }

    @JvmStatic
    fun translateBounds(coordinates: LayoutCoords, source: CoordinateSource, bounds: Bounds): Bounds {
        // Offsets the bounds by the top-left corner of these coordinates' position relative to the
        // source.
        return bounds.translate(coordinates.positionRelativeTo(source, false).topLeft())
    }

    @JvmStatic
    fun intensityFor(level: Int): Intensity {
        // Only levels 5, 15 and 20 have their own intensity; every other value, including 10, maps
        // to REGULAR.
        return when (level) {
            5 -> Intensity.CASUAL
            15 -> Intensity.SERIOUS
            20 -> Intensity.INSANE
            else -> Intensity.REGULAR
        }
    }

    // Every file state leads to the same diagnosis.
    @JvmStatic
    fun diagnoseFileError(file: File, exception: IOException): IOException {
        if (file.exists()) {
            if (file.isFile) {
                if (file.canRead()) {
                    if (file.canWrite()) {
                        return diagnoseParentError(file, exception)
                    }
                    return diagnoseParentError(file, exception)
                }
                if (file.canWrite()) {
                    return diagnoseParentError(file, exception)
                }
                return diagnoseParentError(file, exception)
            }
            if (file.canRead()) {
                if (file.canWrite()) {
                    return diagnoseParentError(file, exception)
                }
                return diagnoseParentError(file, exception)
            }
            if (file.canWrite()) {
                return diagnoseParentError(file, exception)
            }
            return diagnoseParentError(file, exception)
        }
        return diagnoseParentError(file, exception)
    }

    @JvmStatic
    fun wrapInoperableFile(file: File, exception: IOException): IOException {
        // The canonical path and free space go into one string before appending, so if
        // canonicalPath throws, only the fallback text is added. The original exception is kept as
        // the cause.
        val pathnames = StringBuilder("Inoperable file:")
        try {
            pathnames.append(
                " canonical[" + file.canonicalPath + "] freeSpace[" + file.freeSpace + "]",
            )
        } catch (e: IOException) {
            pathnames.append(" failed to attach additional metadata")
        }
        return IOException(pathnames.toString(), exception)
    }

    // Every parent state leads to the same diagnosis.
    @JvmStatic
    fun diagnoseParentError(file: File, exception: IOException): IOException {
        // A path with no parent, such as the relative "a.txt", goes straight to wrapping.
        val parentFile = file.parentFile ?: return wrapInoperableFile(file, exception)
        if (parentFile.exists()) {
            if (parentFile.isFile) {
                if (parentFile.canRead()) {
                    if (parentFile.canWrite()) {
                        return wrapInoperableFile(file, exception)
                    }
                    return wrapInoperableFile(file, exception)
                }
                if (parentFile.canWrite()) {
                    return wrapInoperableFile(file, exception)
                }
                return wrapInoperableFile(file, exception)
            }
            if (parentFile.canRead()) {
                if (parentFile.canWrite()) {
                    return wrapInoperableFile(file, exception)
                }
                return wrapInoperableFile(file, exception)
            }
            if (parentFile.canWrite()) {
                return wrapInoperableFile(file, exception)
            }
            return wrapInoperableFile(file, exception)
        }
        return wrapInoperableFile(file, exception)
    }

    @JvmStatic
    fun resolveState(
        previous: LoadStatus,
        sourceRefresh: LoadStatus,
        sourceState: LoadStatus,
        remoteState: LoadStatus?
    ): LoadStatus {
        // Without a remote state the source state is passed through unchanged.
        if (remoteState == null) {
            return sourceState
        }
        // A loading state is kept until the source refresh and the remote state are both idle, or
        // the remote state reports an error. With previous loading, source refresh idle and remote
        // loading, the result stays loading.
        if (previous is LoadingStatus) {
            if (sourceRefresh is IdleStatus && remoteState is IdleStatus) {
                return remoteState
            }
            if (remoteState is ErrorStatus) {
                return remoteState
            }
            return previous
        }
        return remoteState
    }

    @JvmStatic
    fun combineStates(
        previous: CombinedStatus?,
        source: StatusSet,
        remote: StatusSet?
    ): CombinedStatus {
        val fallback: LoadStatus = IdleStatus.DEFAULT
        val sourceRefresh = source.refresh
        // A missing previous status counts as the idle default. Refresh passes the source refresh
        // as both arguments, and prepend and append are also gated on the source refresh.
        val refresh = resolveState(previous?.refresh ?: fallback, sourceRefresh, sourceRefresh, remote?.refresh)
        val prepend = resolveState(previous?.prepend ?: fallback, sourceRefresh, source.prepend, remote?.prepend)
        val append = resolveState(previous?.append ?: fallback, sourceRefresh, source.append, remote?.append)
        return CombinedStatus(refresh, prepend, append, source, remote)
    }

    @JvmStatic
    fun parseSeiMessages(
        pesTimeUs: Long,
        seiBuffer: ParsableByteArray,
        outputs: Array<TrackOutput>,
    ) {
        // A payload needs at least one type byte and one size byte, so the loop stops when one
        // byte or less remains.
        while (seiBuffer.bytesLeft() > 1) {
            // Parse payload type.
            var payloadType = 0
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadType = -1
                    break
                }
                val b = seiBuffer.readUnsignedByte()
                // Each 255 byte adds 255 and continues the field, so bytes 0xFF then 0x05 give
                // 260. Running out mid-field sets the value to -1.
                payloadType += b
            } while (b == 255)

            // Parse payload size.
            var payloadSize = 0
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadSize = -1
                    break
                }
                val b = seiBuffer.readUnsignedByte()
                payloadSize += b
            } while (b == 255)

            // The next position is computed before any payload bytes are read, so a partly read
            // payload is skipped over exactly.
            var nextPayloadPosition = seiBuffer.position + payloadSize
            if (payloadSize != -1 && payloadSize <= seiBuffer.bytesLeft()) {
                // Only type-4 payloads of at least 8 bytes are inspected. Their country, provider,
                // user-identifier and data-type codes must match the constants compared below
                // before user data is parsed.
                if (payloadType == 4 && payloadSize >= 8) {
                    val countryCode = seiBuffer.readUnsignedByte()
                    val providerCode = seiBuffer.readUnsignedShort()
                    val userIdentifier = if (providerCode == 49) seiBuffer.readInt() else 0
                    val userDataTypeCode = seiBuffer.readUnsignedByte()
                    if (providerCode == 47) {
                        // Provider code 47 has one extra byte before the user-data type, and it is
                        // skipped.
                        seiBuffer.skipBytes(1)
                    }
                    var isSupportedCaption = countryCode == 181 &&
                            (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3
                    if (providerCode == 49) {
                        isSupportedCaption = isSupportedCaption and (userIdentifier == 1195456820)
                    }
                    if (isSupportedCaption) {
                        parseUserData(pesTimeUs, seiBuffer, outputs)
                    }
                }
            } else {
                MediaLog.warn("Skipping remainder of malformed SEI NAL unit.")
                // A missing or oversized size moves the position to the limit, which ends the
                // outer loop.
                nextPayloadPosition = seiBuffer.limit
            }
            seiBuffer.setPosition(nextPayloadPosition)
        }
    }

    @JvmStatic
    fun parseUserData(
        pesTimeUs: Long,
        seiBuffer: ParsableByteArray,
        outputs: Array<TrackOutput>,
    ) {
        val byteCount = seiBuffer.readUnsignedByte()
        // Data is emitted only when bit 0x40 is set. The low five bits count three-byte entries,
        // so 0x45 gives 5 * 3 = 15 bytes after one skipped byte.
        if (byteCount and 0x40 != 0) {
            seiBuffer.skipBytes(1)
            val sampleLength = (byteCount and 0x1f) * 3
            val sampleStartPosition = seiBuffer.position
            for (output in outputs) {
                // Each output rewinds to the same start, so every output receives identical bytes.
                seiBuffer.setPosition(sampleStartPosition)
                output.sampleData(sampleLength, seiBuffer)
                // The check fails when pesTimeUs equals Long.MIN_VALUE + 1; one sample is written
                // per output.
                StateChecks.checkState(pesTimeUs != -9223372036854775807L)
                output.sampleMetadata(pesTimeUs, 1, sampleLength, 0, null)
            }
        }
    }

    @JvmStatic
    fun createNodeFactory(factory: (Context) -> View, composer: Composer, changed: Int): () -> Any? {
        val c = composer
        val keyHash = c.compoundKeyHash.hashCode()
        val context = c.consume(AndroidLocals.CONTEXT) as Context
        val parent: CompositionParent = CompositionContexts.rememberCompositionContext(c)
        val registry = c.consume(SaveableLocals.REGISTRY) as SaveableRegistry
        val view = c.consume(AndroidLocals.VIEW) as View
        val contextChanged = c.changedInstance(context)
        // Factory slot values 2, 4 and 6 are known to the caller: 4 forces a rebuild, while 2 and
        // 6 skip the comparison. Only an undecided slot, such as 0 or one with bit 8 set, makes
        // (slot xor 6) exceed 4 and asks the composer.
        val invalid = (((changed and 0xe) xor 6) > 4 && c.changed(factory) || changed and 6 == 4) or
                contextChanged or c.changedInstance(parent) or c.changedInstance(registry) or
                c.changed(keyHash) or c.changedInstance(view)
        var remembered = c.rememberedValue()
        // The factory is also rebuilt when the context, parent composition context, saveable
        // registry, key hash or host view changes.
        if (invalid || remembered === Slots.EMPTY) {
            val created = ViewHolderFactory(context, factory, parent, registry, keyHash, view)
            c.updateRememberedValue(created)
            remembered = created
        }
        @Suppress("UNCHECKED_CAST")
        return remembered as () -> Any?
    }

    @JvmStatic
    fun listContentPadding(insets: InsetPadding, composer: Composer): PaddingSpec {
        val minimum = Dp(32.0f)
        // The end padding is the larger of 32 and the end inset plus 8: an inset of 40 gives 48,
        // and an inset of 10 gives 32.
        val endPadding = Paddings.endPadding(insets, composer.consume(Locals.LAYOUT_DIRECTION) as LayoutDirection) + 8.0f
        val computed = Dp(endPadding)
        val end = if (minimum.compareTo(computed) < 0) computed else minimum
        val bottom = insets.bottom() + 24.0f
        // The first two values are fixed at 32 and 24, and the bottom value is the bottom inset
        // plus 24.
        return PaddingSpec(32.0f, 24.0f, end.value, bottom)
    }

    @JvmStatic
    fun FileSystemApi.deleteRecursively(path: FsPath) {
        val children =
            try {
                // A missing directory makes list throw FileNotFoundException, and the method then
                // returns quietly. Other IO failures from list propagate.
                list(path)
            } catch (e: FileNotFoundException) {
                return
            }
        var failure: IOException? = null
        // Subdirectories are emptied depth-first before each child is deleted. The directory at
        // path is emptied but not deleted itself.
        for (child in children) {
            try {
                if (metadata(child).isDirectory) {
                    deleteRecursively(child)
                }
                delete(child)
            } catch (e: IOException) {
                // Only the first failure is kept. The remaining children are still attempted, and
                // that first failure is thrown at the end.
                if (failure == null) {
                    failure = e
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    @JvmStatic
    fun String.localeToOffsetPreset(): OffsetPreset {
        // Czech, French, English, Japanese and Polish codes map to Basic and "hu" to NoOff; any
        // other code, such as "de", gets BottomOff.
        return when (this) {
            "cs", "fr", "en" -> OffsetPreset.Basic
            "ja", "pl" -> OffsetPreset.Basic
            "hu" -> OffsetPreset.NoOff
            else -> OffsetPreset.BottomOff
        }
    }

    @JvmStatic
    fun distanceToEdge(point: Long, bounds: Bounds): Float {
        val bottom = bounds.bottom
        val right = bounds.right
        // A point inside the bounds is at distance 0; otherwise the result is the smallest
        // distance to one of the four corners.
        if (HelperUtils.contains(point, bounds)) {
            return 0f
        }
        var best = DistanceHelper.distance(DistanceHelper.subtract(bounds.topLeft(), point))
        // !(best < MAX_VALUE) also catches NaN, so a non-finite distance is clamped to
        // Float.MAX_VALUE before the comparisons.
        if (!(best < Float.MAX_VALUE)) {
            best = Float.MAX_VALUE
        }
        val top = bounds.top
        // Corners are packed like the point: x bits in the high 32 bits, y bits in the low 32
        // bits.
        val topRight = DistanceHelper.distance(
            DistanceHelper.subtract(
                (right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                point
            )
        )
        if (topRight < best) {
            best = topRight
        }
        val bottomLeft = DistanceHelper.distance(
            DistanceHelper.subtract(
                (bounds.left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
                point
            )
        )
        if (bottomLeft < best) {
            best = bottomLeft
        }
        val rightBits = right.toRawBits().toLong()
        val bottomRight = DistanceHelper.distance(
            DistanceHelper.subtract((bottom.toRawBits().toLong() and 0xffffffffL) or (rightBits shl 32), point)
        )
        if (bottomRight < best) {
            return bottomRight
        }
        return best
    }

}
