/*
 * Standalone helpers: a parser that splits header-style text into comma separated elements with
 * ';' parameters, index checks with readable messages, lazy list views, float pairs and size
 * constraints packed into a Long, flow buffer and context operators, JSON error text, access-token
 * reading and StaticLayout building. The composable renderers form one chain. renderKeyedSlot
 * fills in defaults and remembers the target state, renderStateList adds a default override
 * factory, and renderStateSlot keeps the displayed states, their content lambdas and one layout
 * node. Each renderer records per-parameter change bits in 3-bit fields and skips its body when
 * all parameters report unchanged. hasCnGoogleFeature memoizes into a shared top-level field.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import java.util.AbstractList
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.descriptors.SerialDescriptor
import org.json.JSONObject

@JvmField
var initialized = false

@JvmField
var pendingCount: Int = 0

@JvmField
var cachedOverride: Boolean? = null

/**
 * Memoized answer of hasCnGoogleFeature; null means the package manager has not yet been asked in
 * this process.
 */
@JvmField
var cnFeatureCache: Boolean? = null

@JvmField
var cachedEnabled: Boolean? = null

@JvmField
var cachedDebug: Boolean? = null

@JvmField
val byteCodec = ByteBox(15)

@JvmField
val lock = Any()

/**
 * Appends a PainterModifier after everything already in this chain; alpha defaults to fully opaque
 * and alignment to DefaultValues.alignment.
 */
fun Modifier.paint(
    painter: Painter,
    alignment: Alignment = DefaultValues.alignment,
    contentScale: ContentScale,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter?
): Modifier = this.then(PainterModifier(painter, alignment, contentScale, alpha, colorFilter))

/**
 * Splits a header value into comma separated elements, each with its `;` separated parameters.
 */
fun parseHeaderElements(header: String?): List<HeaderElement> {
    // Null input yields an empty list rather than throwing; an empty string does too, because the
    // outer loop never runs.
    if (header == null) return emptyList()
    // The result list and each params list are lazy, so nothing is allocated until a first entry
    // is added; the isInitialized checks return a shared emptyList otherwise.
    val result = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderElement>() }
    var pos = 0
    // Each pass of the outer loop consumes one comma-separated element and leaves pos just after
    // its comma. Example "text/html; q=0.8, a": the first pass yields "text/html" with q=0.8 and
    // stops at index 17, and the second yields "a" with no parameters.
    while (pos <= header.length - 1) {
        val params = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderParam>() }
        var valueEnd: Int? = null
        var paramsPos = pos
        // paramsPos walks through the element. Plain characters are skipped, ';' starts a
        // parameter, and ',' or the end of input closes the element.
        scan@ while (true) {
            if (paramsPos <= header.length - 1) {
                val paramValue = header[paramsPos]
                if (paramValue != ',') {
                    if (paramValue != ';') {
                        paramsPos++
                        continue
                    }
                    // Only the first ';' marks where the element's own value ends; later
                    // semicolons start further parameters but keep this boundary.
                    if (valueEnd == null) valueEnd = paramsPos
                    paramsPos++
                    var posInParam = paramsPos
                    // Scans the parameter name. Reaching the end, ',' or ';' before any '='
                    // records the name with an empty value, so "a;b" gives parameter b with "".
                    while (true) {
                        if (posInParam > header.lastIndex) {
                            addParsedPair(params, header, paramsPos, posInParam, "")
                            break
                        }
                        val ch = header[posInParam]
                        if (ch != ',' && ch != ';') {
                            if (ch != '=') {
                                posInParam++
                                continue
                            }
                            // After '=', parseParamValue reads the value and handles quoting;
                            // scanning resumes at the position it returns, which is the separator
                            // after the value or the end. In the example, the name " q" trims to q
                            // and the value "0.8" ends at the ',' at index 16.
                            val (newPos, parsedValue) = parseParamValue(header, posInParam + 1)
                            addParsedPair(params, header, paramsPos, posInParam, parsedValue)
                            paramsPos = newPos
                            continue@scan
                        }
                        addParsedPair(params, header, paramsPos, posInParam, "")
                        break
                    }
                    // When the name ended without '=', scanning resumes at the separator that
                    // stopped it, so the scan loop classifies that separator.
                    paramsPos = posInParam
                    continue
                }
                // The element name runs up to the first ';', or to the comma when there are no
                // parameters. It is trimmed but never dropped when empty, so ",," produces
                // elements with empty names.
                val name = header.substring(pos, valueEnd ?: paramsPos).trim()
                result.value.add(HeaderElement(name, if (params.isInitialized()) params.value else emptyList()))
                // Skips the comma so the next element starts after it; a trailing comma adds no
                // empty element, because the outer loop condition then fails.
                paramsPos++
            } else {
                // End of input closes the last element the same way a comma does.
                val name = header.substring(pos, valueEnd ?: paramsPos).trim()
                result.value.add(HeaderElement(name, if (params.isInitialized()) params.value else emptyList()))
            }
            pos = paramsPos
            break
        }
    }
    return if (result.isInitialized()) result.value else emptyList()
}

/**
 * Reads a parameter value starting at [start]; returns the position after it and the value.
 */
private fun parseParamValue(stringContent: String, start: Int): Pair<Int, String> {
    // A value starting exactly at the end, as in "q=", is empty and leaves the position unchanged.
    if (stringContent.length == start) return Pair(start, "")
    // Unquoted values run to the next ',' or ';' and are trimmed. The returned position is that
    // separator, not past it, so the caller still sees it.
    if (stringContent[start] != '"') {
        var posInParam = start
        while (posInParam <= stringContent.length - 1) {
            val ch = stringContent[posInParam]
            if (ch == ',' || ch == ';') {
                return Pair(posInParam, stringContent.substring(start, posInParam).trim())
            }
            posInParam++
        }
        return Pair(posInParam, stringContent.substring(start, posInParam).trim())
    }
    // For a quoted value, the content after the opening quote is collected into sb, and a
    // backslash makes the next character literal. So q="a\"b" yields a"b and q="x;y" yields x;y.
    var posInParam = start + 1
    val sb = StringBuilder()
    while (posInParam <= stringContent.length - 1) {
        val ch = stringContent[posInParam]
        if (ch == '"') {
            // afterQuote is returned even when spaces follow; the caller then skips those spaces
            // as ordinary characters before reaching the separator.
            val afterQuote = posInParam + 1
            var posInParamRev = afterQuote
            while (posInParamRev < stringContent.length && stringContent[posInParamRev] == ' ') {
                posInParamRev++
            }
            // A closing quote only counts when followed by the end or a separator.
            if (posInParamRev == stringContent.length ||
                stringContent[posInParamRev] == ';' ||
                stringContent[posInParamRev] == ','
            ) {
                return Pair(afterQuote, sb.toString())
            }
        }
        // A backslash as the last character is not an escape and is appended as-is; a quote that
        // fails the separator test falls through to here and is kept as content.
        if (ch == '\\' && posInParam < stringContent.length - 1) {
            sb.append(stringContent[posInParam + 1])
            posInParam += 2
            continue
        }
        sb.append(ch)
        posInParam++
    }
    // With no acceptable closing quote, the raw text from the opening quote onward is returned
    // untrimmed, quotes and backslashes included.
    return Pair(posInParam, stringContent.substring(start, posInParam))
}

fun addParsedPair(
    params: Lazy<ArrayList<HeaderParam>>,
    text: String,
    start: Int,
    end: Int,
    pairValue: String
) {
    // Names are trimmed and empty ones dropped, so "a;;b" or "a; =x" add nothing for the empty
    // slot; the lazy params list is only created by this add.
    val pairName = text.substring(start, end).trim()
    if (pairName.isEmpty()) return
    params.value.add(HeaderParam(pairName, pairValue))
}

/**
 * Wraps [raw] in a view list, unwrapping an existing view where possible.
 */
fun wrapList(raw: List<*>): List<*> {
    // Known wrapper types are unwrapped to the list they hold instead of being wrapped again.
    // Other lists get a RandomAccessList or an UnmodifiableList, depending on whether they
    // implement RandomAccess.
    if (raw is MutableListWrapper) {
        return raw.wrapped()
    } else if (raw is UnmodifiableList) {
        return raw.source()
    } else if (raw is RandomAccess) {
        return RandomAccessList(raw)
    } else {
        return UnmodifiableList(raw)
    }
}

/**
 * Creates the unintercepted continuation for block with receiver and completion, routes it through
 * the context's interceptor, then starts it by resuming with Unit.
 */
fun launchCoroutine(block: (Any?, Any?) -> Any?, receiver: CoroutineBase, completion: CoroutineBase) {
    try {
        val continuation = CoroutineIntrinsics.intercepted(
            CoroutineIntrinsics.createUnintercepted(receiver, completion, block)
        )
        RuntimeHelpers.resumeCancellable(continuation, Unit)
        return
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * Multiplies the two floats packed in [first] by those packed in [second], component by component.
 */
fun multiplyPacked(first: Long, second: Long): Long {
    // Each Long holds one float's raw bits in its upper 32 bits and another in its lower 32, as
    // packFloats builds them; the halves are unpacked, multiplied pairwise and repacked. Example:
    // packFloats(2f, 3f) times packFloats(4f, 0.5f) gives packFloats(8f, 1.5f).
    val high = Float.fromBits((second shr 32).toInt()) * Float.fromBits((first shr 32).toInt())
    val low = Float.fromBits((second and 0xFFFFFFFFL).toInt()) * Float.fromBits((first and 0xFFFFFFFFL).toInt())
    // The low product is masked to 32 bits so that sign extension of a negative float's bits
    // cannot overwrite the high half.
    return (low.toRawBits().toLong() and 0xFFFFFFFFL) or (high.toRawBits().toLong() shl 32)
}

/**
 * Returns a view of [list] with [transform] applied to each element.
 */
fun mapList(transform: ElementTransform, list: List<*>): AbstractList<*> {
    // Returns a view, not a copy, so later changes to list show through; RandomAccess lists get a
    // RandomAccessTransformedList and others a TransformedList.
    if (list is RandomAccess) {
        return RandomAccessTransformedList(transform, list)
    }
    return TransformedList(transform, list)
}

fun withFrameNanos(onFrame: (Any?) -> Any?, continuation: SuspendContinuation): Any? {
    // Looks up the frame clock in the continuation's context through frameClock, which reports a
    // failure when none is installed, then waits for a frame with onFrame wrapped in a
    // FrameCallback.
    return frameClock(continuation.context)!!.withFrame(continuation, FrameCallback(onFrame, 10))
}

/**
 * Returns the list stored at [offset] in [message], replacing it with a mutable copy if needed.
 */
fun mutableListAt(offset: Long, message: Any): ProtoList {
    // The list is read from message at the given field offset and written back there, so the
    // object always ends up holding the returned list.
    var list = UnsafeAccess.getObject(offset, message) as ProtoList
    if (!(list as AbstractProtoList).isMutable) {
        val current = list as AbstractProtoList
        val elementsArraySize = current.count
        // An immutable list is replaced by a mutable copy with twice the current count as
        // capacity, or 10 when empty; for example, 3 elements give capacity 6. Mutable lists are
        // returned untouched, so repeated calls copy only once.
        list = current.copyWithCapacity(if (elementsArraySize == 0) 10 else elementsArraySize shl 1)
        UnsafeAccess.putObject(message, offset, list)
    }
    return list
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid element indexes run from 0 until size, so index == size fails. Example: index 5 with
    // size 5 throws "index (5) must be less than size (5)"; index -1 throws "index (-1) must not
    // be negative".
    if (index >= 0 && index < size) return
    val message: String
    if (index >= 0) {
        // A negative size with a non-negative index is reported through Checks.fail with a
        // "negative size: " message instead of an IndexOutOfBoundsException.
        if (size < 0) {
            Checks.fail(StringConcat.prefixed(size, "negative size: "))
            return
        }
        message = TextFormat.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = TextFormat.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkFromToIndex(start: Int, end: Int, size: Int) {
    // Requires 0 <= start <= end <= size. The message blames start first, then end, and reports
    // the order only when both lie within 0..size. For example, start 3, end 2, size 5 gives "end
    // index (2) must not be less than start index (3)".
    if (start < 0 || end < start || end > size) throw IndexOutOfBoundsException(
        if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
                TextFormat.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            } else {
                badPositionMessage(end, size, "end index")
            }
        } else {
            badPositionMessage(start, size, "start index")
        }
    )
}

fun badPositionMessage(index: Int, size: Int, desc: String): String? {
    // Positions may equal size, unlike element indexes, and the text names desc, such as "start
    // index" or "index". A negative size goes to Checks.fail, and null is returned.
    if (index < 0) {
        return TextFormat.lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size >= 0) {
        return TextFormat.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
    Checks.fail(StringConcat.prefixed(size, "negative size: "))
    return null
}

fun checkPositionIndex(position: Int, size: Int) {
    // Accepts 0..size inclusive. With size 4, position 4 passes and position 5 yields "index (5)
    // must not be greater than size (4)" through IndexErrors.outOfBounds.
    if (position >= 0 && position <= size) return
    IndexErrors.outOfBounds(badPositionMessage(position, size, "index"))
}

fun renderStateList(
    state: StateSlot,
    modifier: Modifier,
    transitionSpec: (Any?) -> Any?,
    contentKey: (Any?) -> Any?,
    content: ContentLambda,
    composer: Composer,
    changed: Int
) {
    val contentAlignment = DefaultValues.contentAlignment
    val impl = composer as SlotComposer
    impl.startRestartGroup(511725103)
    // Each parameter owns a 3-bit field starting at bit 1, in order: state (0xe), modifier (0x70),
    // transitionSpec (0x380), alignment (0x1c00), contentKey (0xe000), content (0x70000). When the
    // caller left a field's two lower bits zero, the composer is asked and 4 (changed) or 2 (same)
    // is ORed in at that field's offset, such as 32 or 16 for modifier.
    var dirty = if ((changed and 6) == 0) (if (impl.changed(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(transitionSpec)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(contentAlignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(contentKey)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedInstance(content)) 131072 else 65536)
    }
    // 0x12493 picks bit 0 plus the "same" bit of every field; it equals 0x12492 (74898) only when
    // bit 0 is clear and all six parameters reported same. Any other case makes the second
    // argument true; when shouldExecute returns false, the body is skipped with skipToGroupEnd.
    if (impl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        // The default override factory is stored in this remembered slot on first composition and
        // reused afterwards, so its identity stays the same across recompositions.
        var overrideFactory = impl.rememberedValue()
        if (overrideFactory === Composer.Empty) {
            overrideFactory = SlotDefaults.defaultOverride
            impl.updateRememberedValue(overrideFactory)
        }
        // Fields are forwarded in place, with two exceptions. Both low bits of overrideFactory's
        // field (0x30000) are set, and content's field moves three bits up from 0x70000 to
        // 0x380000, because renderStateSlot takes overrideFactory before content.
        renderStateSlot(
            state, modifier, transitionSpec, contentKey, overrideFactory as (Any?) -> Any?, content, impl,
            0x30000 or (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (0xe000 and dirty) or ((dirty shl 3) and 0x380000)
        )
    } else {
        impl.skipToGroupEnd()
    }
    // When endRestartGroup returns a scope, its update block becomes a restarter holding the
    // original arguments and changed, so a later recomposition can rerun this function with them.
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = StateListRestarter(state, modifier, transitionSpec, contentKey, content, changed)
    }
}

/**
 * Entry point with defaults. Bits in defaults mark which arguments to replace: 2 for modifier, 4
 * for transitionSpec and 0x20 for contentKey. It remembers the target state through
 * TransitionSupport.rememberStateSlot and renders it through renderStateList.
 */
fun renderKeyedSlot(
    targetState: Any?,
    modifier: Modifier?,
    transitionSpec: ((Any?) -> Any?)?,
    contentAlignment: Alignment?,
    label: String?,
    contentKey: ((Any?) -> Any?)?,
    content: ContentLambda,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val impl = composer as SlotComposer
    impl.startRestartGroup(1501828832)
    // When bit 8 of changed is set, targetState is compared with changedInstance instead of
    // changed.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(targetState) else impl.changedInstance(targetState)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    // A defaulted parameter gets both low bits of its field set without asking the composer: 0x30
    // for modifier, 0x180 for transitionSpec and 0x30000 for contentKey.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
    }
    val specDefault = defaults and 4
    var currentSpec = transitionSpec
    if (specDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(transitionSpec)) 256 else 128)
    }
    // alignment's field is always filled with 0xc00, and the contentAlignment argument is never
    // compared here; label uses the 0x6000 field and content the 0x180000 field.
    var flags = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (impl.changed(label)) 16384 else 8192)
    }
    val keyDefault = defaults and 0x20
    var currentKey = contentKey
    if (keyDefault != 0) {
        flags = flags or 0x30000
    } else if ((0x30000 and changed) == 0) {
        flags = flags or (if (impl.changedInstance(contentKey)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        flags = flags or (if (impl.changedInstance(content)) 1048576 else 524288)
    }
    val usedAlignment: Alignment?
    if (impl.shouldExecute(flags and 1, (0x92493 and flags) != 599186)) {
        if (modifierDefault != 0) {
            currentModifier = ModifierDefaults.empty
        }
        val empty = Composer.Empty
        // Each default has its own remembered slot, which is filled on first use and reused
        // afterwards, so the substituted lambdas keep the same identity.
        if (specDefault != 0) {
            var remembered = impl.rememberedValue()
            if (remembered === empty) {
                remembered = ContentDefaults.defaultTransitionSpec
                impl.updateRememberedValue(remembered)
            }
            currentSpec = remembered as (Any?) -> Any?
        }
        val defaultAlignment = DefaultValues.contentAlignment
        if (keyDefault != 0) {
            var remembered = impl.rememberedValue()
            if (remembered === empty) {
                remembered = ContentDefaults.defaultContentKey
                impl.updateRememberedValue(remembered)
            }
            currentKey = remembered as (Any?) -> Any?
        }
        // rememberStateSlot receives targetState's field (0xe) and label's field, which shr 9
        // moves from bits 13-15 down to bits 4-6, the position of its second argument.
        val transition = TransitionSupport.rememberStateSlot(
            targetState, label, impl, (flags and 0xe) or ((flags shr 9) and 0x70)
        )
        // Rebuilds flags for renderStateList. 0x1ff0 keeps modifier, transitionSpec and alignment
        // in place, and shr 3 moves contentKey from 0x70000 to 0xe000 and content from 0x380000 to
        // 0x70000, closing the gap left by label. The state field stays zero, so renderStateList
        // asks the composer about the transition.
        val shifted = flags shr 3
        renderStateList(
            transition, currentModifier!!, currentSpec!!, currentKey!!, content, impl,
            (flags and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000)
        )
        // The restarter receives DefaultValues.contentAlignment when the body ran, and the
        // caller's contentAlignment when it was skipped.
        usedAlignment = defaultAlignment
    } else {
        impl.skipToGroupEnd()
        usedAlignment = contentAlignment
    }
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        // currentModifier, currentSpec and currentKey are captured after default substitution when
        // the body ran, and as passed when it was skipped.
        restartScope.updateBlock = KeyedSlotRestarter(
            targetState, currentModifier, currentSpec, usedAlignment, label, currentKey, content, changed, defaults
        )
    }
}

/**
 * Keeps an ordered list of states to show (current, pending and target), maps each to a composable
 * content lambda, and emits them all inside one layout node whose modifier can clip and
 * size-animate between them.
 */
fun renderStateSlot(
    state: StateSlot,
    modifier: Modifier,
    transitionSpec: (Any?) -> Any?,
    contentKey: (Any?) -> Any?,
    overrideFactory: (Any?) -> Any?,
    content: ContentLambda,
    composer: Composer,
    changed: Int
) {
    val contentAlignment = DefaultValues.contentAlignment
    val impl = composer as SlotComposer
    impl.startRestartGroup(1935038908)
    // Uses the same field layout as renderStateList, with overrideFactory at 0x70000 and content
    // at 0x380000.
    var dirty = if ((changed and 6) == 0) (if (impl.changed(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(transitionSpec)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(contentAlignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(contentKey)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(overrideFactory)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(content)) 1048576 else 524288)
    }
    if (impl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        impl.consume(CompositionLocals.layoutLocal)
        // stateChanged means the composer reported a different StateSlot; the scope and item list
        // are then recreated instead of reused.
        val stateChanged = (dirty and 0xe) == 4
        val empty = Composer.Empty
        var rememberedScope = impl.rememberedValue()
        if (stateChanged || rememberedScope === empty) {
            rememberedScope = SlotScope(state)
            impl.updateRememberedValue(rememberedScope)
        }
        val scope = rememberedScope as SlotScope
        var rememberedItems = impl.rememberedValue()
        if (stateChanged || rememberedItems === empty) {
            val newItems = StateList()
            rememberedItems = newItems
            newItems.addAll(arrayOf(state.currentState()).asList())
            impl.updateRememberedValue(rememberedItems)
        }
        val items = rememberedItems as StateList
        val pending = state.pendingState
        val target = state.targetState
        // The content map is also rebuilt whenever the pending value differs from the one seen in
        // the previous composition.
        val mapChanged = stateChanged or impl.changed(pending.value)
        var rememberedMap = impl.rememberedValue()
        if (mapChanged || rememberedMap === empty) {
            rememberedMap = ContentMap()
            impl.updateRememberedValue(rememberedMap)
        }
        val contentMap = rememberedMap as ContentMap
        // The current state is always among the items; if it is missing, the list collapses to
        // just that state.
        if (!items.contains(state.currentState())) {
            items.clear()
            items.add(state.currentState())
        }
        // When settled, with current equal to target and nothing pending, leftover items from a
        // finished change are dropped so only the current state remains.
        if (state.currentState() == target.value && pending.value == null) {
            if (items.size != 1 || items[0] != state.currentState()) {
                items.clear()
                items.add(state.currentState())
            }
            if (contentMap.size != 1 || contentMap.contains(state.currentState())) {
                contentMap.clear()
            }
        }
        val pendingValue = pending.value
        // A pending value replaces the item with the same contentKey in place, or is appended when
        // no key matches, so keys rather than equality decide identity. Example: with items [A]
        // and a pending B under a new key, the list becomes [A, B].
        if (pendingValue != null && pendingValue != state.currentState()) {
            val iterator = items.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (contentKey(iterator.next()) == contentKey(pendingValue)) {
                    break
                }
                index++
            }
            if (index == -1) {
                items.add(pendingValue)
            } else if (items[index] != pendingValue) {
                items[index] = pendingValue
            }
        }
        // While the target differs from the current state, the item with the target's key is
        // removed and the target value is appended, so the target is always last; an unmatched
        // target is simply appended. Example: [A, B, C] with a target keyed like B becomes [A, C,
        // B].
        if (state.currentState() != target.value) {
            val iterator = items.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (contentKey(iterator.next()) == contentKey(target.value)) {
                    break
                }
                index++
            }
            if (index == -1) {
                items.add(target.value)
            } else if (items[index] != target.value || index != items.size - 1) {
                target.value == items[index]
                items.removeAt(index)
                items.add(target.value)
            }
        }
        val pendingTarget = pending.value
        val pendingChanged = impl.changed(pendingTarget)
        var rememberedTransition = impl.rememberedValue()
        // A SlotTransition from target to pending is remembered only while a pending value exists,
        // and it is replaced whenever the pending value changes.
        if (pendingChanged || rememberedTransition === empty) {
            rememberedTransition = if (pendingTarget != null) {
                SlotTransition(scope, target.value, pendingTarget)
            } else {
                null
            }
            impl.updateRememberedValue(rememberedTransition)
        }
        val transition = rememberedTransition as SlotTransition?
        val transitionChanged = impl.changed(transition) or ((dirty and 0x70000) == 131072)
        var rememberedOverride = impl.rememberedValue()
        if (transitionChanged || rememberedOverride === empty) {
            // If overrideFactory returns non-null for the transition, or a non-null override is
            // remembered, Failures.failUnsupported is called and rendering stops; otherwise the
            // remembered value stays null.
            if (transition != null && overrideFactory(transition) != null) {
                Failures.failUnsupported()
                return
            }
            impl.updateRememberedValue(null)
            rememberedOverride = null
        }
        if (rememberedOverride != null) {
            Failures.failUnsupported()
            return
        }
        // Existing content lambdas are reused only when the map has entries for target, current
        // and any pending value. Otherwise the map is cleared and rebuilt from every item, each
        // wrapped by SlotItemContent with the shared scope, transition and item list; the two
        // branches use distinct replace-group keys.
        if (contentMap.containsKey(target.value) && contentMap.containsKey(state.currentState()) &&
            (pendingTarget == null || contentMap.containsKey(pendingTarget))
        ) {
            impl.startReplaceGroup(-297322234)
            impl.end(false)
        } else {
            impl.startReplaceGroup(-302069574)
            contentMap.clear()
            val count = items.size
            var index = 0
            while (index < count) {
                val item = items[index]
                contentMap.set(
                    item,
                    RuntimeHelpers.composableLambda(
                        427839334,
                        SlotItemContent(item, state, transition, transitionSpec, scope, items, content),
                        impl
                    )
                )
                index++
            }
            impl.end(false)
        }
        // The SlotTransform is recomputed from transitionSpec(scope) only when the segment, the
        // scope or the pending value changes, so the spec lambda is not called on every
        // recomposition.
        val segment = state.segment()
        val currentPending = pending.value
        val scopeChanged = impl.changed(scope)
        val transformChanged = impl.changed(segment) or scopeChanged or impl.changed(currentPending)
        var rememberedTransform = impl.rememberedValue()
        if (transformChanged || rememberedTransform === empty) {
            rememberedTransform = transitionSpec(scope) as SlotTransform
            impl.updateRememberedValue(rememberedTransform)
        }
        val slotTransform = rememberedTransform as SlotTransform
        val scopeState = scope.state
        val scopeChangedAgain = impl.changed(scope)
        var rememberedFlag = impl.rememberedValue()
        // animating is remembered per scope and changes in only two cases. It turns false once the
        // scope's state has settled, and true while unsettled with a non-null sizeSpec; otherwise
        // it keeps its previous value.
        if (scopeChangedAgain || rememberedFlag === empty) {
            rememberedFlag = StateFactory.mutableStateOf(false)
            impl.updateRememberedValue(rememberedFlag)
        }
        val animating = rememberedFlag as MutableState<Any?>
        val sizeState = StateFactory.rememberUpdatedState(slotTransform.sizeSpec, impl)
        if (scopeState.currentState() == scopeState.targetState.value) {
            animating.value = false
        } else if (sizeState.value != null) {
            animating.value = true
        }
        val isAnimating = animating.value as Boolean
        var clipModifier = ModifierDefaults.empty
        val slotAnimation: SlotAnimation?
        if (isAnimating) {
            impl.startReplaceGroup(1353077497)
            slotAnimation = TransitionSupport.createAnimation(scope.state, RuntimeHelpers.defaultAnimationSpec, null, impl, 0, 2)
            val animationChanged = impl.changed(slotAnimation)
            var rememberedClip = impl.rememberedValue()
            if (animationChanged || rememberedClip === empty) {
                sizeState.value as SizeSpec?
                rememberedClip = ModifierExtensions.clipContent(clipModifier)
                impl.updateRememberedValue(rememberedClip)
            }
            clipModifier = rememberedClip as Modifier
            impl.end(false)
        } else {
            impl.startReplaceGroup(1353343539)
            impl.end(false)
            slotAnimation = null
        }
        // The chain order is the caller's modifier, then clipping, then SlotSizeElement, which
        // receives the animation (null when idle), the size spec state and the scope.
        val layoutModifier = modifier.then(clipModifier.then(SlotSizeElement(slotAnimation, sizeState, scope)))
        var rememberedPolicy = impl.rememberedValue()
        // The measure policy is created on first composition only; later calls reuse the same
        // SlotMeasurePolicy instance.
        if (rememberedPolicy === empty) {
            rememberedPolicy = SlotMeasurePolicy(scope)
            impl.updateRememberedValue(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as SlotMeasurePolicy
        // A new layout node is created while inserting and reused otherwise; its measure policy,
        // composition locals, key hash and materialized modifier are then applied in this order.
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(impl, layoutModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(NodeFactories.layoutNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, measurePolicy, NodeSetters.measurePolicy)
        NodeUpdater.set(impl, localMap, NodeSetters.localMap)
        NodeUpdater.setCompositeKeyHash(impl, keyHash)
        NodeUpdater.applyPending(impl)
        NodeUpdater.set(impl, materialized, NodeSetters.modifier)
        impl.startReplaceGroup(758586195)
        val count = items.size
        for (index in 0 until count) {
            val item = items[index]
            // Each item runs inside a movable group keyed by contentKey(item), so the composer
            // matches it by key rather than by position when the order changes, such as when the
            // target moves to the end.
            impl.startMovableGroup(1420119555, contentKey(item))
            val itemContent = contentMap.get(item) as ((Any?, Any?) -> Any?)?
            if (itemContent == null) {
                impl.startReplaceGroup(1074069702)
            } else {
                impl.startReplaceGroup(1420120731)
                itemContent(impl, 0)
            }
            impl.end(false)
            impl.end(false)
        }
        // Closes the items' replace group, then end(true) closes the node opened by
        // startReusableNode.
        impl.end(false)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = StateSlotRestarter(
            state, modifier, transitionSpec, contentKey, overrideFactory, content, changed
        )
    }
}

/**
 * Remembers a painter for spec.source and emits one layout node with a fixed measure policy; its
 * ContainerContentElement modifier carries the painter and all drawing options.
 */
fun renderContainer(
    spec: ContainerSpec,
    contentDescription: String?,
    modifier: Modifier,
    transform: (Any?) -> Any?,
    onState: (Any?) -> Any?,
    alignment: Alignment,
    contentScale: ContentScale,
    colorFilter: ColorFilter?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val impl = composer as SlotComposer
    impl.startRestartGroup(1236588022)
    val changedFlag = 4
    // Ten parameters fill 3-bit fields in dirty. Alpha and two other slots are compared as the
    // fixed values 1.0f, 1 and true, and the last of these goes into dirty1.
    var dirty = if ((changed and 6) == 0) (if (impl.changed(spec)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(contentDescription)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(transform)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onState)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(alignment)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(contentScale)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (impl.changedFloat(1.0f)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(colorFilter)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInt(1)) 536870912 else 268435456)
    }
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!impl.changedBoolean(true)) 2 else changedFlag) else changed1
    // 0x12492493 is bit 0 plus the "same" bit of all ten fields. The body runs unless that masked
    // value is 0x12492492 (306783378) and dirty1's two lowest bits read 2.
    if (impl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
        // contentScale's field sits at bits 19-21, and shr 15 with mask 0x70 moves it to bits 4-6,
        // the field of rememberPainter's second argument.
        val painter = ImagePainterSupport.rememberPainter(spec.source, contentScale, impl, (dirty shr 15) and 0x70)
        ImagePainterSupport.prepare(painter)
        val config = spec.config
        val options = spec.options
        val scope = ImagePainterSupport.currentScope(impl)
        // All options travel inside ContainerContentElement, including the scope from
        // ImagePainterSupport.currentScope and contentDescription.
        val contentModifier = modifier.then(
            ContainerContentElement(
                painter, config, options, transform, onState, alignment, contentScale, colorFilter, scope,
                contentDescription
            )
        )
        val measurePolicy = FixedMeasurePolicy.instance
        val keyHash = impl.compoundKeyHash.hashCode()
        val materialized = ModifierMaterializer.materialize(impl, contentModifier)
        val localMap = impl.currentLocalMap()
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(NodeFactories.layoutNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, measurePolicy, NodeSetters.measurePolicy)
        NodeUpdater.set(impl, localMap, NodeSetters.localMap)
        NodeUpdater.applyPending(impl)
        NodeUpdater.set(impl, materialized, NodeSetters.modifier)
        NodeUpdater.set(impl, keyHash, NodeSetters.compositeKeyHash)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = ContainerRestarter(
            spec, contentDescription, modifier, transform, onState, alignment, contentScale, colorFilter, changed,
            changed1
        )
    }
}

fun nonFiniteValueException(value: Number, key: String?): JsonFormatError {
    return JsonFormatError(nonFiniteMessage(value, key), 2, null)
}

fun invalidMapKeyException(descriptor: SerialDescriptor): JsonFormatError {
    // The message names the descriptor's serialName and kind, and the second argument gives the
    // allowStructuredMapKeys hint.
    val message = "Value of type '" + descriptor.serialName +
            "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
            descriptor.kind + "'"
    descriptor.serialName
    return JsonFormatError(
        message,
        "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
    )
}

/**
 * Packs two floats into the high and low halves of a Long.
 */
fun packFloats(
    first: Float,
    second: Float
): Long {
    // The first float goes into the high 32 bits and the second into the low 32. The low bits are
    // masked because toLong sign-extends, which for a negative float such as -1f would otherwise
    // fill the high half with ones.
    val firstBits = first.toRawBits().toLong()
    val secondBits = second.toRawBits().toLong()
    return (secondBits and 0xFFFFFFFFL) or (firstBits shl 32)
}

fun updateScopes(
    slots: SlotTable,
    anchors: List<*>,
    observer: RecomposeObserver,
) {
    // For each anchor, the group's first data slot is read when the group has any data, that is,
    // when its data start lies before the next group's. A RecomposeScope found there gets observer
    // attached; any other value is ignored.
    if (!anchors.isEmpty()) {
        val size = anchors.size
        for (index in 0 until size) {
            val group = slots.anchorIndex(anchors[index] as SlotAnchor)
            val start = slots.dataIndex(slots.groupAddress(group), slots.groups)
            val groups = slots.groups
            val instance: Any? = if (start < slots.dataEndIndex(slots.groupAddress(group + 1), groups)) {
                slots.slots[slots.storageIndex(start)]
            } else {
                Composer.Empty
            }
            val scope = if (instance is RecomposeScope) instance else null
            if (scope != null) {
                scope.observer = observer
            }
        }
    }
}

fun Flow<Any?>.buffer(bufferSize: Int, onBufferOverflow: BufferOverflow): Flow<Any?>? {
    var capacity = bufferSize
    var overflow = onBufferOverflow
    // -2 and -1 are the only negative sizes accepted.
    if (capacity < 0 && capacity != -2 && capacity != -1) {
        Checks.failRequirement(
            StringConcat.prefixed(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ")
        )
        return null
    }
    // CONFLATED (-1) must be paired with SUSPEND, the default overflow policy; any other policy is
    // rejected.
    if (capacity == -1 && overflow != BufferOverflow.SUSPEND) {
        Checks.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow")
        return null
    }
    // -1 keeps only the latest value without a buffer.
    if (capacity == -1) {
        overflow = BufferOverflow.DROP_OLDEST
        capacity = 0
    }
    // A ChannelFlow takes the new capacity and overflow into itself through fuse instead of
    // getting a wrapping FlowOperator; other flows are wrapped.
    if (this is ChannelFlow<*>) return ChannelFlow.fuse(this, null, capacity, overflow, 1)
    return FlowOperator(this, null, capacity, overflow, 2)
}

/**
 * Passes -1 with SUSPEND, which buffer turns into capacity 0 with DROP_OLDEST.
 */
fun Flow<Any?>.conflate(): Flow<Any?>? = buffer(-1, BufferOverflow.SUSPEND)

@Suppress("NewApi")
fun buildStaticLayout(
    content: CharSequence,
    paint: TextPaint,
    width: Int,
    end: Int,
    textDirectionHeuristic: TextDirectionHeuristic,
    alignment: Layout.Alignment,
    maxLines: Int,
    ellipsize: TextUtils.TruncateAt?,
    ellipsizedWidth: Int,
    justificationMode: Int,
    includePad: Boolean,
    breakStrategy: Int,
    lineBreakStyle: Int,
    lineBreakWordStyle: Int,
    hyphenationFrequency: Int,
): StaticLayout {
    // The text always starts at 0, so a negative end is an invalid start.
    if (end < 0) {
        LayoutChecks.reportInvalid("invalid start value")
    }
    // Invalid values are sent to LayoutChecks.reportInvalid before the builder is created; the
    // layout always covers content from 0 until end.
    val length = content.length
    if (end < 0 || end > length) {
        LayoutChecks.reportInvalid("invalid end value")
    }
    if (maxLines < 0) {
        LayoutChecks.reportInvalid("invalid maxLines value")
    }
    if (width < 0) {
        LayoutChecks.reportInvalid("invalid width value")
    }
    if (ellipsizedWidth < 0) {
        LayoutChecks.reportInvalid("invalid ellipsizedWidth value")
    }
    // Line spacing is fixed at add 0 and multiplier 1, indents are cleared and fallback line
    // spacing is enabled; callers cannot change these.
    val builder = StaticLayout.Builder.obtain(content, 0, end, paint, width)
    builder
        .setTextDirection(textDirectionHeuristic)
        .setAlignment(alignment)
        .setMaxLines(maxLines)
        .setEllipsize(ellipsize)
        .setEllipsizedWidth(ellipsizedWidth)
        .setLineSpacing(0f, 1.0f)
        .setIncludePad(includePad)
        .setBreakStrategy(breakStrategy)
        .setHyphenationFrequency(hyphenationFrequency)
        .setIndents(null, null)
        .setJustificationMode(justificationMode)
        .setUseLineSpacingFromFallbacks(true)
    // Line break style and word style are applied only on API 33 and newer, so older devices
    // ignore them; API 35 and newer also get Api35Impl.applyDefaults.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Api33Impl.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        Api35Impl.applyDefaults(builder)
    }
    return builder.build()
}

fun accessTokenFromJson(json: JSONObject): AccessToken {
    // Only serialization versions up to 1 are accepted; a missing version makes getInt throw
    // JSONException.
    if (json.getInt("version") > 1) {
        throw TokenFormatException("Unknown AccessToken serialization format.")
    }
    // get* calls need their keys and throw JSONException when one is absent. Only
    // expired_permissions, data_access_expiration_time and graph_domain are optional. Times are
    // epoch milliseconds.
    val token = json.getString("token")
    val expiresAt = Date(json.getLong("expires_at"))
    val permissions = json.getJSONArray("permissions")
    val declinedPermissions = json.getJSONArray("declined_permissions")
    val expiredPermissions = json.optJSONArray("expired_permissions")
    val lastRefresh = Date(json.getLong("last_refresh"))
    // source must match an AccessTokenSource constant name exactly, or valueOf throws
    // IllegalArgumentException.
    val source = AccessTokenSource.valueOf(json.getString("source"))
    val applicationId = json.getString("application_id")
    val userId = json.getString("user_id")
    // A missing data access expiration becomes Date(0), the epoch, not null. A missing
    // graph_domain becomes null, and missing expired permissions an empty list.
    val dataAccessExpiration = Date(json.optLong("data_access_expiration_time", 0L))
    val graphDomain = json.optString("graph_domain", null)
    val permissionList = JsonUtils.toStringList(permissions)
    val declinedList = JsonUtils.toStringList(declinedPermissions)
    val expiredList = if (expiredPermissions == null) ArrayList<Any?>() else JsonUtils.toStringList(expiredPermissions)
    return AccessToken(
        token, applicationId, userId, permissionList, declinedList, expiredList, source, expiresAt, lastRefresh,
        dataAccessExpiration, graphDomain
    )
}

fun ResumableContinuation.resumeWithException(exception: Throwable): Nothing {
    // A DispatchFailure is unwrapped, so both the continuation and the caller see the underlying
    // cause; that cause is then thrown, so this never returns.
    val cause = if (exception is DispatchFailure) exception.wrapped else exception
    resumeWith(Fail(cause))
    throw cause
}

/**
 * Compares the whole packed value, so both halves must match bit for bit.
 */
fun packedEquals(first: Long, second: Long): Boolean = first == second

/**
 * Packs constraints, clamping the height range first and limiting the width to what remains.
 */
fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // Height is clamped to 262142 unless unbounded (Int.MAX_VALUE), and the width limit is then
    // picked from the height bound: below 8191 gives 262142, below 32767 gives 65534, below 65535
    // gives 32766, otherwise 8190. Example: maxHeight 40000, maxWidth 50000 and minWidth 100 give
    // widthLimit 32766 and a width range of 100..32766.
    var widthLimit = 262142
    val clampedMinHeight = minOf(minHeight, 262142)
    val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxHeight, 262142)
    // The bound is maxHeight when bounded and minHeight when unbounded, so an unbounded height
    // with minHeight 10 keeps the full 262142 width limit.
    val heightBound = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
    if (heightBound >= 8191) {
        if (heightBound < 32767) {
            widthLimit = 65534
        } else if (heightBound < 65535) {
            widthLimit = 32766
        } else {
            if (heightBound >= 262143) {
                ConstraintsPacking.invalidSize(heightBound)
                Checks.failConstraints()
                return 0L
            }
            widthLimit = 8190
        }
    }
    // An unbounded maxWidth stays unbounded, and minWidth is capped at the same limit.
    val limitedMaxWidth = if (maxWidth != Int.MAX_VALUE) minOf(widthLimit, maxWidth) else Int.MAX_VALUE
    return ConstraintsPacking.create(minOf(widthLimit, minWidth), limitedMaxWidth, clampedMinHeight, clampedMaxHeight)
}

/**
 * Packs constraints, clamping the width range first and limiting the height to what remains.
 */
fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // Mirrors fitPrioritizingHeight with the roles swapped: width keeps up to 262142 and the
    // height limit comes from the width bound. Example: maxWidth 10000 gives widthBound 10000 and
    // heightLimit 65534.
    var heightLimit = 262142
    val clampedMinWidth = minOf(minWidth, 262142)
    val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxWidth, 262142)
    val widthBound = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
    if (widthBound >= 8191) {
        if (widthBound < 32767) {
            heightLimit = 65534
        } else if (widthBound < 65535) {
            heightLimit = 32766
        } else {
            if (widthBound >= 262143) {
                ConstraintsPacking.invalidSize(widthBound)
                Checks.failConstraints()
                return 0L
            }
            heightLimit = 8190
        }
    }
    val limitedMaxHeight = if (maxHeight != Int.MAX_VALUE) minOf(heightLimit, maxHeight) else Int.MAX_VALUE
    return ConstraintsPacking.create(clampedMinWidth, clampedMaxWidth, minOf(heightLimit, minHeight), limitedMaxHeight)
}

fun Flow<Any?>.flowOn(context: CoroutineContext): Flow<Any?>? {
    // A context holding a Job goes to Failures.failWithContext. An empty context returns this flow
    // unchanged, a ChannelFlow fuses the context into itself, and any other flow is wrapped in a
    // FlowOperator with capacity 0.
    if (context.get(JobElement.Key) == null) {
        if (context == EmptyCoroutineContext) return this
        if (this is ChannelFlow<*>) return ChannelFlow.fuse(this, context, 0, null, 6)
        return FlowOperator(this, context, 0, null, 12)
    }
    Failures.failWithContext(context, "Flow context cannot contain job in it. Had ")
    return null
}

fun buildJsonErrorMessage(
    fieldList: Int,
    receiver: String,
    type: String?,
    outputExcept: String?,
    input: String?
): String {
    val message = buildString {
        // A negative offset omits the prefix. Example: offset 5, receiver "Expected quote", path
        // "$.a", no hint and null input give "Unexpected JSON token at offset 5: Expected quote at
        // path: $.a".
        if (fieldList >= 0) append("Unexpected JSON token at offset $fieldList: ")
        append(receiver)
        if (!type.isNullOrBlank()) append(" at path: $type")
        // A blank path or hint is skipped, but a non-null input is appended even when empty.
        if (!outputExcept.isNullOrBlank()) append("\n$outputExcept")
        if (input != null) {
            append("\nJSON input: ")
            append(input)
        }
    }
    return message
}

fun getCurrentAccessToken(): AccessToken? {
    // Returns null when the shared registry holds no token; the value is cast to AccessToken.
    return TokenRegistry.shared.current().value as AccessToken?
}

fun frameClock(context: CoroutineContext): FrameClock? {
    // The clock is looked up by NodeSetters.frameClockKey; when it is absent, Checks.failMissing
    // reports it and null is returned.
    val clock = context.get(NodeSetters.frameClockKey) as FrameClock?
    if (clock != null) return clock
    Checks.failMissing("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
    return null
}

fun throwTrailingComma(lexer: JsonLexer, entity: String): Nothing {
    // The reported position is one character before the lexer's current position. The function's
    // Nothing return type requires lexer.fail to never return.
    lexer.fail(
        "Trailing comma before the end of JSON " + entity,
        lexer.position - 1,
        "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
    )
}

fun isCurrentAccessTokenActive(): Boolean {
    // A token stays active up to and including its expiry instant, because only a current time
    // strictly after expires fails; no token means inactive.
    val accessToken = getCurrentAccessToken()
    return accessToken != null && !Date().after(accessToken.expires)
}

fun hasCnGoogleFeature(context: Context): Boolean {
    // The first answer is stored in cnFeatureCache and returned on every later call, so context is
    // consulted only until a result has been cached.
    val cached = cnFeatureCache
    if (cached != null) return cached
    val result = context.packageManager.hasSystemFeature("cn.google")
    cnFeatureCache = result
    return result
}

/**
 * Shortens long input to the part around [matchStartIndex], or to its tail when there is no match.
 */
fun abbreviateAround(it: CharSequence, matchStartIndex: Int): CharSequence {
    // Input shorter than 200 characters is returned unchanged. Otherwise a match keeps 30
    // characters on each side of matchStartIndex and adds "....." on each side that was cut;
    // length 300 with a match at 100 keeps 70 until 130 with both markers. Without a match (-1),
    // only the last 60 characters are kept, prefixed with ".....".
    if (it.length >= 200) {
        if (matchStartIndex != -1) {
            val start = matchStartIndex - 30
            val end = matchStartIndex + 30
            val prefix = if (start <= 0) "" else "....."
            val suffix = if (end >= it.length) "" else "....."
            return "$prefix${it.substring(start.coerceAtLeast(0), end.coerceAtMost(it.length))}$suffix"
        }
        val start = it.length - 60
        if (start > 0) {
            return "....." + it.subSequence(start, it.length).toString()
        }
    }
    return it
}

fun nonFiniteMessage(p0: Number, p1: String?): String {
    // Example: value NaN with key "x" gives "Unexpected special floating-point value NaN with key
    // x. By default, ...", and a null key gives "...value NaN. By default, ...".
    val suffix = if (p1 != null) " with key $p1. " else ". "
    val r = "Unexpected special floating-point value $p0" + suffix + "By default, non-finite floating point values are prohibited because they do not conform JSON specification."
    return r
}
