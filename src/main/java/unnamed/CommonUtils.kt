/*
 * General helpers gathered in one place. A Poly1305 tag routine uses the little-endian read and
 * write helpers at the bottom of the file. A set of survey composables nest as question page,
 * labeled text field, support checkbox and choice options. They share one remembered answer map
 * and question index through the composer's slot table. The rest covers text-selection handle
 * positions, hit tests of shape outlines through bounds, ellipse and path-overlap checks, SQLite
 * index and foreign-key readers, rectangle conversions, and small factories for sets, exceptions
 * and work data.
 */
package unnamed

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import com.miretra.books.R
import java.net.SocketTimeoutException
import java.nio.charset.StandardCharsets
import java.util.Objects
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// A packed offset whose x and y are both NaN.
private const val UNSPECIFIED_OFFSET = 9205357640488583168L

/**
 * Computes the 16-byte Poly1305 tag of message under a 32-byte one-time key. The accumulator and r
 * are held as five 26-bit limbs in Longs, so products of limbs fit without overflow. An empty
 * message skips the loop, leaves the accumulator at zero and yields a tag equal to key bytes
 * 16..31.
 */
fun poly1305Tag(key: ByteArray, message: ByteArray): ByteArray? {
    // Any other key length is passed to Checks.fail, and null is returned if that call comes back.
    if (key.size != 32) {
        Checks.fail("The key length in bytes must be 32.")
        return null
    }
    // Each limb reads four bytes starting 26 bits after the previous limb; for example, byte 3
    // starts at bit 24, so shifting right by 2 lands on bit 26. The masks both cut the limb to 26
    // bits and apply the Poly1305 clamping of r.
    val r0 = readLittleEndianUnsignedInt(key, 0) and 67108863L
    val r1 = (readLittleEndianUnsignedInt(key, 3) shr 2) and 67108611L
    val r2 = (readLittleEndianUnsignedInt(key, 6) shr 4) and 67092735L
    val r3 = (readLittleEndianUnsignedInt(key, 9) shr 6) and 66076671L
    val r4 = (readLittleEndianUnsignedInt(key, 12) shr 8) and 1048575L
    // Because 2^130 is congruent to 5 modulo p = 2^130 - 5, terms that overflow past limb 4 wrap
    // around multiplied by 5; precomputing r1..r4 times 5 folds that into the products.
    val rr1 = r1 * 5L
    val rr2 = r2 * 5L
    val rr3 = r3 * 5L
    val rr4 = r4 * 5L
    var a0 = 0L
    var a1 = 0L
    var a2 = 0L
    var a3 = 0L
    var a4 = 0L
    // One spare byte beyond the 16-byte block holds the padding bit for a full block, so every
    // block is read the same way.
    val nxBytes = ByteArray(17)

    var blockOffset = 0
    while (blockOffset < message.size) {
        val blockSize = minOf(16, message.size - blockOffset)
        message.copyInto(nxBytes, 0, blockOffset, blockOffset + blockSize)
        // The 0x01 right after the data is the Poly1305 block padding; for a 5-byte tail it lands
        // at index 5 and bytes 6..16 are zeroed by the fill below.
        nxBytes[blockSize] = 0x01
        // Only partial blocks need the fill, since a full block overwrites bytes 0..15 and sets
        // byte 16 to 1 each time.
        if (blockSize != 16) {
            nxBytes.fill(0, blockSize + 1, 17)
        }
        a0 += readLittleEndianUnsignedInt(nxBytes, 0) and 67108863L
        a1 += (readLittleEndianUnsignedInt(nxBytes, 3) shr 2) and 67108863L
        a2 += (readLittleEndianUnsignedInt(nxBytes, 6) shr 4) and 67108863L
        a3 += (readLittleEndianUnsignedInt(nxBytes, 9) shr 6) and 67108863L
        // The ORed term puts byte 16 at bit 24 of limb 4, which is bit 4*26+24 = 128, so a full
        // block adds 2^128 as the standard requires.
        a4 += (readLittleEndianUnsignedInt(nxBytes, 12) shr 8) and 67108863L or (nxBytes[16].toLong() shl 24)
        // Schoolbook multiplication of accumulator by r modulo p, with each partial sum carried
        // into the next before masking.
        var d0 = a0 * r0 + a1 * rr4 + a2 * rr3 + a3 * rr2 + a4 * rr1
        var d1 = a0 * r1 + a1 * r0 + a2 * rr4 + a3 * rr3 + a4 * rr2
        d1 += d0 shr 26
        var d2 = a0 * r2 + a1 * r1 + a2 * r0 + a3 * rr4 + a4 * rr3
        d2 += d1 shr 26
        var d3 = a0 * r3 + a1 * r2 + a2 * r1 + a3 * r0 + a4 * rr4
        d3 += d2 shr 26
        var d4 = a0 * r4 + a1 * r3 + a2 * r2 + a3 * r1 + a4 * r0
        d4 += d3 shr 26
        a0 = d0 and 67108863L
        a1 = d1 and 67108863L
        a2 = d2 and 67108863L
        a3 = d3 and 67108863L
        a4 = d4 and 67108863L
        // The carry out of limb 4 stands for multiples of 2^130, so it re-enters at limb 0 times
        // 5, and limb 0's own carry moves into limb 1.
        a0 += 5 * (d4 shr 26)
        a1 += a0 shr 26
        a0 = a0 and 67108863L
        blockOffset += 16
    }

    // Final reduction (put result in [0, p])
    // This includes adding the key s, but we're also careful to only
    // output the bottom 128 bits.
    val mask = 67108863L

    // A full carry chain after the last block, so every limb is below 2^26 before the comparison
    // with p.
    a2 += a1 shr 26
    a1 = a1 and mask
    a3 += a2 shr 26
    a2 = a2 and mask
    a4 += a3 shr 26
    a3 = a3 and mask
    a0 += 5 * (a4 shr 26)
    a4 = a4 and mask
    a1 += a0 shr 26
    a0 = a0 and mask
    // g holds a + 5 - 2^130, that is a - p; when g4 stays non-negative, a is at least p and g is
    // the reduced value.
    val g0 = a0 + 5
    val g1 = a1 + (g0 shr 26)
    val g2 = a2 + (g1 shr 26)
    val g3 = a3 + (g2 shr 26)
    val g4 = a4 + (g3 shr 26) - (1L shl 26)
    // All ones when g4 is negative (keep a), all zeros otherwise (take g)
    val keepA = g4 shr 63
    val takeG = keepA.inv()
    a0 = a0 and keepA or (g0 and mask and takeG)
    a1 = a1 and keepA or (g1 and mask and takeG)
    a2 = a2 and keepA or (g2 and mask and takeG)
    a3 = a3 and keepA or (g3 and mask and takeG)
    a4 = a4 and keepA or (g4 and takeG)
    // Adds s from key bytes 16..31 while repacking the 130-bit value into four 32-bit words; each
    // word's carry feeds the next, and the carry out of f3 is dropped, giving the sum modulo
    // 2^128.
    var f0 = readLittleEndianUnsignedInt(key, 16) + (a0 or (a1 shl 26) and 0xffffffffL)
    var f1 = readLittleEndianUnsignedInt(key, 20) + ((a1 shr 6 or (a2 shl 20)) and 0xffffffffL) + (f0 shr 32)
    var f2 = readLittleEndianUnsignedInt(key, 24) + ((a2 shr 12 or (a3 shl 14)) and 0xffffffffL) + (f1 shr 32)
    var f3 = readLittleEndianUnsignedInt(key, 28) + ((a3 shr 18 or (a4 shl 8)) and 0xffffffffL) + (f2 shr 32)
    f0 = f0 and 0xffffffffL
    f1 = f1 and 0xffffffffL
    f2 = f2 and 0xffffffffL
    f3 = f3 and 0xffffffffL
    // Words are written least significant first, so the tag bytes are little-endian.
    val poly1305Tag = ByteArray(16)
    writeLittleEndianInt(f0, poly1305Tag, 0)
    writeLittleEndianInt(f1, poly1305Tag, 4)
    writeLittleEndianInt(f2, poly1305Tag, 8)
    writeLittleEndianInt(f3, poly1305Tag, 12)

    return poly1305Tag
}

/**
 * Returns the sum of the hash codes of the given set's [elements][Set.iterator], treating
 * `null` elements as having hash codes equal to zero.
 */
fun hashCodeOfSet(set: Set<*>): Int {
    var result = 0
    val iter = set.iterator()
    while (iter.hasNext()) {
        val element = iter.next()
        // Int addition wraps on overflow, and the sum does not depend on iteration order, so equal
        // sets give equal results.
        result += element?.hashCode() ?: 0
    }
    return result
}

/**
 * A composable text field with an optional placeholder built from label. It reports edits through
 * onValueChange via an effect keyed on the remembered text state, and the keyboard's done action
 * hides the keyboard. Each argument takes three bits of dirty: 4 means changed and 2 means
 * unchanged.
 */
fun renderLabeledItem(
    label: String?,
    value: String,
    onValueChange: (String) -> Unit,
    composer: ComposerHandle,
    changed: Int,
) {
    val composerState = composer as ComposerState
    // The group key must stay fixed for this call site so the composer can match the stored slots
    // on the next run.
    composerState.beginRestartGroup(1187951407)
    // Bit flags of the arguments that changed since the last composition
    val dirty = changed or (if (composerState.changedValue(label)) 4 else 2) or
            (if (composerState.changedValue(value)) 32 else 16) or
            (if (composerState.changedFunction(onValueChange)) 256 else 128)
    // The second argument is false only when the masked bits equal 2|16|128 = 146, meaning every
    // argument reported unchanged; in that case the else branch skips the whole group.
    if (composerState.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
        // Shifting by 3 moves value's bits to the first argument position; a changed value gives
        // 32 >> 3 = 4, which the 0xe mask keeps.
        val textState = TextStates.rememberTextState(value, composerState, (dirty shr 3) and 0xe, 2)
        // The effect object stays in its slot and is rebuilt only when onValueChange's bits read
        // changed (0x100 within 0x380) or the text state object differs.
        val effectChanged = ((dirty and 0x380) == 256) or composerState.changedValue(textState)
        var effect = composerState.nextSlot()
        val empty = SlotMarkers.EMPTY
        if (effectChanged || effect === empty) {
            effect = TextChangeEffect(onValueChange, textState, null)
            composerState.storeSlot(effect)
        }
        // The effect is keyed on textState, so it restarts when a new text state is remembered.
        Effects.launchOnChange(composerState, textState, effect as Function2<*, *, *>)
        val keyboardController = composerState.readLocal(UiLocals.keyboardController) as KeyboardController?
        val fieldModifier = ModifierOps.withSemantics(
            Padding.paddingSymmetric(Sizing.fillMaxWidth(BaseModifier.INSTANCE, 1.0f), 24.0f, 8.0f),
            SemanticsBlock(3.toByte())
        )
        val textStyle = AppTheme.typography(composerState).body
        val lineLimits = LineLimits(5, 5)
        val shape = Shapes.rounded(8.0f)
        val contentPadding = ContentPadding(12.0f, 12.0f, 12.0f, 12.0f)
        val focusedContainer = ColorBlend.compositeOver(
            AppTheme.colors(composerState).focusedFill,
            AppTheme.colors(composerState).background
        )
        val unfocusedContainer = ColorBlend.compositeOver(
            AppTheme.colors(composerState).unfocusedFill,
            AppTheme.colors(composerState).background
        )
        val secondaryText = AppTheme.colors(composerState).secondaryText
        val tertiaryText = AppTheme.colors(composerState).tertiaryText
        val focusedText = AppTheme.colors(composerState).text
        val unfocusedText = AppTheme.colors(composerState).text
        val focusedOutline = AppTheme.colors(composerState).outline
        val unfocusedOutline = AppTheme.colors(composerState).outline
        val fieldColors = TextFieldStyles.colors(
            unfocusedText, focusedText, 0L, unfocusedContainer, focusedContainer,
            AppTheme.colors(composerState).accent,
            SelectionColors(
                AppTheme.colors(composerState).accent,
                ColorUtil.withAlpha(AppTheme.colors(composerState).accent, 0.2f)
            ),
            tertiaryText, secondaryText, 0L, unfocusedOutline, focusedOutline, 0L,
            composerState, 1744822988, 4095
        )
        // The two branches use different replace-group keys, so switching between having and not
        // having a label does not reuse the other branch's slots.
        val placeholder: ComposableLambda?
        if (label == null) {
            composerState.beginReplaceGroup(-268672201)
            composerState.endGroup(false)
            placeholder = null
        } else {
            composerState.beginReplaceGroup(-268672200)
            placeholder = ComposableLambdas.remember(1999901024, PlaceholderContent(label), composerState)
            composerState.endGroup(false)
        }
        val keyboardConfig = KeyboardConfig(1, 7, 115)
        // The done callback captures the controller, so it is rebuilt whenever the local provides
        // a different one.
        val controllerChanged = composerState.changedValue(keyboardController)
        var doneAction = composerState.nextSlot()
        if (controllerChanged || doneAction === empty) {
            doneAction = HideKeyboardCallback(keyboardController, 1.toByte())
            composerState.storeSlot(doneAction)
        }
        TextFields.outlined(
            textState, fieldModifier, false, textStyle, null, placeholder, null, false,
            keyboardConfig, doneAction as HideKeyboardCallback, lineLimits, null, shape, fieldColors,
            contentPadding, composerState, 48, 102236160, 3072, 18415468
        )
    } else {
        composerState.skipGroup()
    }
    // endRestartGroup may return null; when it returns a scope, the restarter stored there
    // captures the same arguments and changed flags for a later rerun of this function.
    composerState.endRestartGroup()?.updateBlock =
        LabeledItemRestarter(label, value, onValueChange, changed, 8.toByte())
}

/**
 * SocketTimeoutException has only message constructors, so the cause is attached afterwards with
 * initCause.
 */
fun newTimeoutException(message: String?, cause: Throwable?): SocketTimeoutException {
    val e = SocketTimeoutException(message)
    e.initCause(cause)
    return e
}

/**
 * A full-width toggleable row showing a checked or unchecked icon, tinted accent or outline,
 * beside the support caption; tapping calls onToggleChecked.
 */
fun CsatCheckbox(
    isChecked: Boolean,
    onToggleChecked: () -> Unit,
    composer: ComposerHandle,
    changed: Int,
) {
    val composerState = composer as ComposerState
    composerState.beginRestartGroup(2057254184)
    val dirty = (if (composerState.changedFlag(isChecked)) 4 else 2) or changed or
            (if (composerState.changedFunction(onToggleChecked)) 32 else 16)
    // The skip pattern is 2|16 = 18 for the two arguments; any other value of the masked bits
    // reruns the body.
    if (composerState.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
        val base = BaseModifier.INSTANCE
        val fullWidth = Sizing.fillMaxWidth(base, 1.0f)
        val role = SemanticRole(1)
        // 32 under mask 0x70 means onToggleChecked changed, and only then is the cached toggle
        // callback replaced.
        val callbackChanged = (dirty and 0x70) == 32
        var onValueChange = composerState.nextSlot()
        if (callbackChanged || onValueChange === SlotMarkers.EMPTY) {
            onValueChange = ToggleCallback(onToggleChecked, 17.toByte())
            composerState.storeSlot(onValueChange)
        }
        val rowModifier = Padding.paddingEdgesDefaults(
            Padding.paddingSymmetricDefaults(
                SelectionModifiers.toggleable(fullWidth, isChecked, role, onValueChange as (Boolean) -> Unit),
                24.0f, 0.0f, 2
            ),
            0.0f, 8.0f, 0.0f, 0.0f, 13
        )
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composerState, 0)
        val rowKey = composerState.compoundKey.hashCode()
        val rowLocals = composerState.localMap()
        val rowMaterialized = ModifierOps.materialize(composerState, rowModifier)
        // The node must be created on first insertion and reused afterwards, and its measure
        // policy, locals, key and modifier are set in this fixed order before the children;
        // endGroup(true) below closes it.
        composerState.beginNode()
        if (composerState.inserting) {
            composerState.createNode(NodeFactories.layoutNode)
        } else {
            composerState.reuseNode()
        }
        NodeUpdater.set(composerState, rowPolicy, NodeSetters.measurePolicy)
        NodeUpdater.set(composerState, rowLocals, NodeSetters.localMap)
        NodeUpdater.set(composerState, rowKey, NodeSetters.compositeKey)
        NodeUpdater.reconcile(composerState)
        NodeUpdater.set(composerState, rowMaterialized, NodeSetters.modifier)
        val painter = AppTheme.painter(
            if (isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked,
            composerState,
            0
        )
        // Each tint branch opens its own replace group with a distinct key, closed by the single
        // endGroup after the branches.
        val tint: Long
        if (isChecked) {
            composerState.beginReplaceGroup(-1148345685)
            tint = AppTheme.colors(composerState).accent
        } else {
            composerState.beginReplaceGroup(-1148344810)
            tint = AppTheme.colors(composerState).outline
        }
        composerState.endGroup(false)
        Icons.icon(painter, null, null, tint, composerState, 56, 4)
        val textModifier = Padding.paddingEdgesDefaults(base, 8.0f, 0.0f, 0.0f, 0.0f, 14)
        val text = ResourceText.string(composerState, R.string.csat_support_checkbox)
        val style = AppTheme.typography(composerState).caption
        TextViews.text(
            text, textModifier, AppTheme.colors(composerState).text, null, 0L, 0L, null, null, 0L, 0,
            false, 0, 0, null, style, composerState, 48, 0, 131064
        )
        composerState.endGroup(true)
    } else {
        composerState.skipGroup()
    }
    composerState.endRestartGroup()?.updateBlock =
        CheckboxRestarter(isChecked, onToggleChecked, changed, 0.toByte())
}

/**
 * Shows one question of a survey page at a time. It remembers an answer map, a checkbox state and
 * the current question index across recompositions, and the handlers created here read and write
 * those. When no question satisfies its condition, it launches onClose keyed on the page id and
 * returns early; otherwise it lays out title, answers, a continue or submit button and a close
 * button.
 */
fun SurveyQuestionPage(
    page: SurveyPage,
    onAnswerPage: (List<QuestionAnswer>) -> Unit,
    onAnswerQuestion: (Boolean) -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit,
    composer: ComposerHandle,
    changed: Int,
) {
    val composerState = composer as ComposerState
    composerState.beginRestartGroup(-1278251798)
    val dirty = changed or (if (composerState.changedValue(page)) 4 else 2) or
            (if (composerState.changedFunction(onAnswerPage)) 32 else 16) or
            (if (composerState.changedFunction(onAnswerQuestion)) 256 else 128) or
            (if (composerState.changedFunction(onNext)) 2048 else 1024) or
            (if (composerState.changedFunction(onClose)) 16384 else 8192)
    // Five arguments give a skip pattern of 2+16+128+1024+8192 = 9362; the mask adds bit 0.
    if (composerState.shouldRun(dirty and 1, (dirty and 0x2493) != 9362)) {
        val empty = SlotMarkers.EMPTY
        // Remembered with no key, so answers survive recomposition for as long as this call stays
        // in the composition, and every answer, next and toggle handler shares this one map.
        var answerSlot = composerState.nextSlot()
        if (answerSlot === empty) {
            answerSlot = AnswerMap()
            composerState.storeSlot(answerSlot)
        }
        val answerModel = answerSlot as AnswerMap
        // Starts as true and is passed to CsatCheckbox as its checked value; CheckboxToggleHandler
        // receives it along with onAnswerQuestion.
        var showErrorsSlot = composerState.nextSlot()
        if (showErrorsSlot === empty) {
            showErrorsSlot = StateFactory.mutableState(true)
            composerState.storeSlot(showErrorsSlot)
        }
        val showErrors = showErrorsSlot as MutableState<Any?>
        var indexSlot = composerState.nextSlot()
        if (indexSlot === empty) {
            // With the map still empty, this picks the first question with no condition or a
            // condition on a null answer; -1 when none qualifies, which getOrNull turns into null.
            val firstIndex = page.questions.indexOfFirst { q -> isConditionSatisfied(q, answerModel) }
            val holder = IntStateHolder(firstIndex)
            composerState.storeSlot(holder)
            indexSlot = holder
        }
        val questionIndex = indexSlot as IntStateHolder

        val question = page.questions.getOrNull(questionIndex.intValue)
        if (question == null) {
            composerState.beginReplaceGroup(-1218788837)
            val pageId = page.id
            val closeChanged = (dirty and 0xe000) == 16384
            var closeEffect = composerState.nextSlot()
            if (closeChanged || closeEffect === empty) {
                closeEffect = CloseEffect(onClose, null, 2.toByte())
                composerState.storeSlot(closeEffect)
            }
            // Keyed on page.id, so the close effect is launched once for each page that has no
            // question to show.
            Effects.launchOnChange(composerState, pageId, closeEffect as Function2<*, *, *>)
            composerState.endGroup(false)
            // The early return still has to register the restarter and end the restart group,
            // because the normal path at the bottom is skipped.
            composerState.endRestartGroup()?.updateBlock =
                SurveyPageRestarter(page, onAnswerPage, onAnswerQuestion, onNext, onClose, changed, 0.toByte())
            return
        }

        val answers = question.answers
        val questionId = question.id
        composerState.beginReplaceGroup(-1218730216)
        composerState.endGroup(false)
        // The scroll position is replaced whenever the question index changes, so each question
        // starts scrolled to the top.
        val indexChanged = composerState.changedInt(questionIndex.intValue)
        var scrollSlot = composerState.nextSlot()
        if (indexChanged || scrollSlot === empty) {
            scrollSlot = ScrollPosition(0)
            composerState.storeSlot(scrollSlot)
        }
        val scrollPosition = scrollSlot as ScrollPosition
        // Open-ended questions count as answered even with empty text; choice questions need a
        // saved answer for this id before isAnswered is true.
        val isOpenEnded = answers.any { a -> a.type == AnswerType.OPEN_ENDED }
        val isAnswered = isOpenEnded || answerModel[questionId] != null

        val base = BaseModifier.INSTANCE
        val boxModifier = Sizing.fillMaxWidth(base, 1.0f)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val boxKey = composerState.compoundKey.hashCode()
        val boxLocals = composerState.localMap()
        val boxMaterialized = ModifierOps.materialize(composerState, boxModifier)
        // Nesting is box, then column, then scrollable content column; the three endGroup(true)
        // calls below close them in reverse order.
        composerState.beginNode()
        val inserting = composerState.inserting
        val layoutNode = NodeFactories.layoutNode
        if (inserting) {
            composerState.createNode(layoutNode)
        } else {
            composerState.reuseNode()
        }
        val setPolicy = NodeSetters.measurePolicy
        NodeUpdater.set(composerState, boxPolicy, setPolicy)
        val setLocals = NodeSetters.localMap
        NodeUpdater.set(composerState, boxLocals, setLocals)
        val setKey = NodeSetters.compositeKey
        NodeUpdater.set(composerState, boxKey, setKey)
        NodeUpdater.reconcile(composerState)
        val setModifier = NodeSetters.modifier
        NodeUpdater.set(composerState, boxMaterialized, setModifier)

        val columnModifier = InsetModifiers.consume(
            LayoutModifiers.applyOuterInsets(LayoutModifiers.applyInnerInsets(Sizing.fillMaxWidth(base, 1.0f)))
        )
        val topArrangement = Arrangements.top
        val startAlignment = Alignments.start
        val columnPolicy = ColumnPolicies.columnPolicy(topArrangement, startAlignment, composerState, 0)
        val columnKey = composerState.compoundKey.hashCode()
        val columnLocals = composerState.localMap()
        val columnMaterialized = ModifierOps.materialize(composerState, columnModifier)
        composerState.beginNode()
        if (composerState.inserting) {
            composerState.createNode(layoutNode)
        } else {
            composerState.reuseNode()
        }
        NodeUpdater.set(composerState, columnPolicy, setPolicy)
        NodeUpdater.set(composerState, columnLocals, setLocals)
        NodeKeys.setCompositeHash(columnKey, composerState, setKey, composerState)
        NodeUpdater.set(composerState, columnMaterialized, setModifier)

        val titleModifier = Padding.paddingEdgesDefaults(
            Padding.paddingSymmetricDefaults(base, 24.0f, 0.0f, 2),
            0.0f, 48.0f, 0.0f, 8.0f, 5
        )
        val title = question.text
        val titleStyle = (composerState.readLocal(ThemeLocals.textStyles) as TextStyles).headline
        val colorsLocal = ThemeLocals.colors
        val titleColor = (composerState.readLocal(colorsLocal) as ThemeColors).text
        var openText: String? = null
        TextViews.text(
            title, titleModifier, titleColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composerState, 48, 0, 131064
        )

        // The draw-behind pass receives the scroll position and the divider color from the theme.
        val scrollModifier = ScrollModifiers.verticalScroll(Sizing.fillMaxWidth(base, 1.0f), scrollPosition, false, 14)
        val edgeColor = (composerState.readLocal(colorsLocal) as ThemeColors).divider
        val contentModifier = LayoutModifiers.drawBehind(
            scrollModifier,
            ScrollEdgeDrawer(scrollPosition, edgeColor, 2.toByte())
        )
        val contentPolicy = ColumnPolicies.columnPolicy(topArrangement, startAlignment, composerState, 0)
        val contentKey = composerState.compoundKey.hashCode()
        val contentLocals = composerState.localMap()
        val contentMaterialized = ModifierOps.materialize(composerState, contentModifier)
        composerState.beginNode()
        if (composerState.inserting) {
            composerState.createNode(layoutNode)
        } else {
            composerState.reuseNode()
        }
        NodeUpdater.set(composerState, contentPolicy, setPolicy)
        NodeUpdater.set(composerState, contentLocals, setLocals)
        NodeKeys.setCompositeHash(contentKey, composerState, setKey, composerState)
        NodeUpdater.set(composerState, contentMaterialized, setModifier)

        if (isOpenEnded) {
            composerState.beginReplaceGroup(564386790)
            // The movable group is keyed by question id, so the field's remembered state belongs
            // to the question and not to its position in the composition.
            composerState.beginMovableGroup(-1505587799, questionId)
            val firstAnswer = answers.firstOrNull()
            val placeholder = firstAnswer?.text
            val savedAnswer = answerModel[questionId] as QuestionAnswer?
            if (savedAnswer != null) {
                openText = savedAnswer.text
            }
            val currentText = openText ?: ""
            // The handler captures question, page and onAnswerPage, so it is rebuilt when any of
            // them changes: 32 under 0x70 marks onAnswerPage and 4 under 0xe marks page.
            val answerChanged = composerState.changedValue(question) or
                    ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
            var answerHandler = composerState.nextSlot()
            if (answerChanged || answerHandler === empty) {
                val handler = OpenAnswerHandler(answerModel, question, onAnswerPage, page, 8.toByte())
                composerState.storeSlot(handler)
                answerHandler = handler
            }
            renderLabeledItem(placeholder, currentText, answerHandler as (String) -> Unit, composerState, 0)
            val supportChecked = showErrors.value as Boolean
            val toggleChanged = (dirty and 0x380) == 256
            var toggleHandler = composerState.nextSlot()
            if (toggleChanged || toggleHandler === empty) {
                toggleHandler = CheckboxToggleHandler(onAnswerQuestion, showErrors)
                composerState.storeSlot(toggleHandler)
            }
            CsatCheckbox(supportChecked, toggleHandler as () -> Unit, composerState, 0)
            composerState.endGroup(false)
            composerState.endGroup(false)
        } else {
            composerState.beginReplaceGroup(572051416)
            // Each option takes its handler slot in loop order, so slots line up with answers only
            // while the answer list keeps its order.
            for (answer in answers) {
                val optionText = answer.text
                val savedAnswer = answerModel[questionId] as QuestionAnswer?
                val isChecked = savedAnswer?.answerId == answer.id
                // isChecked above compares the saved answer id with this option's id; with no
                // saved answer the left side is null.
                val selectChanged = composerState.changedValue(question) or composerState.changedValue(answer) or
                        ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
                var selectHandler = composerState.nextSlot()
                if (selectChanged || selectHandler === empty) {
                    val handler = ChoiceSelectHandler(answerModel, question, answer, onAnswerPage, page, 1.toByte())
                    composerState.storeSlot(handler)
                    selectHandler = handler
                }
                ChoiceOption(optionText, isChecked, selectHandler as () -> Unit, composerState, 0)
            }
            composerState.endGroup(false)
        }
        // Closes the scrollable content column, so the button below sits outside the scrolling
        // area.
        composerState.endGroup(true)

        val buttonModifier = Padding.paddingEdgesDefaults(
            Padding.paddingSymmetricDefaults(Sizing.fillMaxWidth(base, 1.0f), 24.0f, 0.0f, 2),
            0.0f, 16.0f, 0.0f, 24.0f, 5
        )
        val currentIndex = questionIndex.intValue
        // Recomputed with the current answers. For example, if B requires A = x and C requires A =
        // y, then while A is unanswered only A qualifies, so A shows submit; after answering x, B
        // is the last one and A shows continue.
        val lastVisibleIndex = page.questions.indexOfLast { q -> isConditionSatisfied(q, answerModel) }
        val buttonText = ResourceText.string(
            composerState,
            if (currentIndex == lastVisibleIndex) R.string.submit else R.string.cont
        )
        // The next handler captures page, onAnswerPage, onNext and onClose, so a change in any of
        // their bit groups rebuilds it.
        val nextChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or
                ((dirty and 0x1c00) == 2048) or ((dirty and 0xe000) == 16384)
        var nextHandler = composerState.nextSlot()
        if (nextChanged || nextHandler === empty) {
            val handler = NextClickHandler(page, onNext, onClose, questionIndex, answerModel, onAnswerPage)
            composerState.storeSlot(handler)
            nextHandler = handler
        }
        SurveyControls.primaryButton(
            buttonModifier, isAnswered, null, buttonText, null, null, null,
            nextHandler as () -> Unit, composerState, 6, 116
        )
        // Closes the outer column; the close button is then placed in the box and aligned to its
        // top end.
        composerState.endGroup(true)
        val closeAlignment = Alignments.topEnd
        // Shifting dirty left by 3 moves onClose's bits from 0xe000 up to 0x70000, the position
        // this call expects for its onClose argument.
        SurveyControls.closeButton(
            Padding.paddingAll(BoxScopes.INSTANCE.align(base, closeAlignment), 16.0f),
            false,
            AppTheme.painter(R.drawable.ic_cross, composerState, 0),
            0L,
            onClose,
            composerState,
            0x200 or (0x70000 and (dirty shl 3)),
            26
        )
        // Closes the box node.
        composerState.endGroup(true)
    } else {
        composerState.skipGroup()
    }
    composerState.endRestartGroup()?.updateBlock =
        SurveyPageRestarter(page, onAnswerPage, onAnswerQuestion, onNext, onClose, changed, 1.toByte())
}

/**
 * Answers come out in the page's question order, and questions with no saved answer are left out.
 */
fun collectAnswers(
    onAnswerPage: (List<QuestionAnswer>) -> Unit,
    page: SurveyPage,
    answerModel: AnswerMap,
) {
    val answers = page.questions
        .mapNotNull { q ->
            answerModel[q.id] as QuestionAnswer?
        }
    onAnswerPage.invoke(answers)
}

/**
 * A clickable row with a radio button and its text; both the row click and the radio button call
 * onSelect.
 */
fun ChoiceOption(
    text: String,
    isChecked: Boolean,
    onSelect: () -> Unit,
    composer: ComposerHandle,
    changed: Int,
) {
    val composerState = composer as ComposerState
    composerState.beginRestartGroup(465498730)
    val dirty = changed or (if (composerState.changedValue(text)) 4 else 2) or
            (if (composerState.changedFlag(isChecked)) 32 else 16) or
            (if (composerState.changedFunction(onSelect)) 256 else 128)
    // 146 = 2|16|128 is the all-unchanged pattern for text, isChecked and onSelect.
    if (composerState.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
        val base = BaseModifier.INSTANCE
        val rowModifier = Padding.paddingSymmetric(
            androidx.compose.foundation.b.c(Sizing.fillMaxWidth(base, 1.0f), false, null, null, onSelect, 15),
            24.0f,
            8.0f
        )
        val centerVertically = Alignments.centerVertically
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composerState, 48)
        val rowKey = composerState.compoundKey.hashCode()
        val rowLocals = composerState.localMap()
        val rowMaterialized = ModifierOps.materialize(composerState, rowModifier)
        composerState.beginNode()
        if (composerState.inserting) {
            composerState.createNode(NodeFactories.layoutNode)
        } else {
            composerState.reuseNode()
        }
        NodeUpdater.set(composerState, rowPolicy, NodeSetters.measurePolicy)
        NodeUpdater.set(composerState, rowLocals, NodeSetters.localMap)
        NodeUpdater.set(composerState, rowKey, NodeSetters.compositeKey)
        NodeUpdater.reconcile(composerState)
        NodeUpdater.set(composerState, rowMaterialized, NodeSetters.modifier)
        val colorsLocal = ThemeLocals.colors
        val accent = (composerState.readLocal(colorsLocal) as ThemeColors).accent
        val outline = (composerState.readLocal(colorsLocal) as ThemeColors).outline
        val fallback = ColorUtil.defaultColor
        val palette = composerState.readLocal(ColorPalettes.localPalette) as ColorPalette
        // Default radio colors are built once per palette and cached on it, so later calls reuse
        // them.
        var defaults = palette.cachedRadioColors
        if (defaults == null) {
            defaults = RadioColors(
                ColorPalettes.resolve(palette, RadioTokens.selectedIcon),
                ColorPalettes.resolve(palette, RadioTokens.unselectedIcon),
                ColorUtil.withAlpha(ColorPalettes.resolve(palette, RadioTokens.disabledSelectedIcon), 0.38f),
                ColorUtil.withAlpha(ColorPalettes.resolve(palette, RadioTokens.disabledUnselectedIcon), 0.38f)
            )
            palette.cachedRadioColors = defaults
        }
        // Each theme color is used directly unless it equals 16L, in which case the cached palette
        // default is used instead.
        val selectedColor = if (accent == 16L) defaults.selected else accent
        val unselectedColor = if (outline != 16L) outline else defaults.unselected
        val disabledSelectedColor = if (fallback != 16L) fallback else defaults.disabledSelected
        val disabledUnselectedColor = if (fallback == 16L) defaults.disabledUnselected else fallback
        // Shifting by 3 moves the isChecked and onSelect bits into the first two argument
        // positions, and the 0x7e mask keeps their six bits.
        RadioButtons.radioButton(
            isChecked,
            onSelect,
            null,
            false,
            RadioColors(selectedColor, unselectedColor, disabledSelectedColor, disabledUnselectedColor),
            composerState,
            (dirty shr 3) and 0x7e
        )
        val textModifier = Padding.paddingEdgesDefaults(base, 8.0f, 0.0f, 0.0f, 0.0f, 14)
        val textStyle = (composerState.readLocal(ThemeLocals.textStyles) as TextStyles).body
        // The low bits pass on text's changed state for the first argument, and 0x30 is ORed in
        // for the modifier argument.
        TextViews.text(
            text, textModifier, (composerState.readLocal(colorsLocal) as ThemeColors).text, null, 0L, 0L,
            null, null, 0L, 0, false, 0, 0, null, textStyle, composerState, (dirty and 0xe) or 0x30, 0, 131064
        )
        composerState.endGroup(true)
    } else {
        composerState.skipGroup()
    }
    composerState.endRestartGroup()?.updateBlock =
        ChoiceOptionRestarter(text, isChecked, onSelect, changed, 1.toByte())
}

fun wrapView(view: View): ViewWrapper = ViewWrapper(view)

/**
 * Gives the packed position (x bits high, y bits low) of the selection's start or end offset,
 * placed at the vertical center of its line. Returns UNSPECIFIED_OFFSET when there is no drag, no
 * text, no handle, no layout, or a drag too far outside the line.
 */
fun getOffsetForPosition(
    editState: TextEditState,
    dragInfo: SelectionDragInfo,
    layoutState: SelectionLayoutState,
    maxVisibleEdgeDistance: Long,
): Long {
    val dragPosition = dragInfo.dragPosition()
    // The mask clears both sign bits, so a drag position with either NaN sign still compares equal
    // to the unspecified value.
    if ((0x7fffffff7fffffffL and dragPosition) == UNSPECIFIED_OFFSET || editState.value().text.length == 0) {
        return UNSPECIFIED_OFFSET
    }

    val rawOffset = editState.value().selection
    val handle = dragInfo.handle() ?: return UNSPECIFIED_OFFSET
    // The selection range is packed with start in the high 32 bits and end in the low 32 bits; the
    // cursor and start handles both use start.
    val adjustedOffset = when (handle) {
        SelectionHandle.CURSOR, SelectionHandle.START -> (rawOffset shr 32).toInt()
        SelectionHandle.END -> (rawOffset and 0xffffffffL).toInt()
    }

    val textLayoutResult = layoutState.layoutHolder.layoutResult() ?: return UNSPECIFIED_OFFSET
    val lines = textLayoutResult.paragraphLines
    // The drag's x is stored as float bits in the high half of the packed offset.
    val dragX = java.lang.Float.intBitsToFloat((dragPosition shr 32).toInt())
    val offsetLine = lines.lineForOffset(adjustedOffset)
    val lineStart = textLayoutResult.lineLeft(offsetLine)
    val lineEnd = textLayoutResult.lineRight(offsetLine)
    // min and max let the clamp work whichever of lineLeft and lineRight is larger.
    val clampedX = MathUtil.clamp(dragX, min(lineStart, lineEnd), max(lineStart, lineEnd))

    // The high 32 bits are read as an integer and halved with integer division; a value of 41
    // allows 20 pixels, so a drag 25 pixels past the line end gives UNSPECIFIED_OFFSET.
    if (maxVisibleEdgeDistance != 0L &&
        abs(dragX - clampedX) > (maxVisibleEdgeDistance shr 32).toInt() / 2
    ) {
        return UNSPECIFIED_OFFSET
    }

    val top = lines.lineTop(offsetLine)
    val centerY = (lines.lineBottom(offsetLine) - top) / 2.0f + top
    // Packs the clamped x into the high half and the line's center y into the low half, the same
    // layout the drag position uses.
    var position = (centerY.toRawBits().toLong() and 0xffffffffL) or (clampedX.toRawBits().toLong() shl 32)

    // Only attached coordinates contribute; the text's position is added to the layout-local
    // point.
    val textCoordinates = layoutState.textCoordinates()?.takeIf { l -> l.isAttached() }
    if (textCoordinates != null) {
        position = Offsets.plus(position, Coordinates.positionOf(textCoordinates))
    }
    val sourceCoordinates = layoutState.textCoordinates()?.takeIf { l -> l.isAttached() }
    if (sourceCoordinates != null) {
        // When the decoration coordinates are also attached, the point is converted into them and
        // returned; otherwise the point from above is returned.
        val rootCoordinates = (layoutState.decorationCoordinates.value as NodeCoordinates?)
            ?.takeIf { l -> l.isAttached() }
        if (rootCoordinates != null) {
            return rootCoordinates.localPositionOf(sourceCoordinates, position)
        }
    }
    return position
}

/**
 * Enum values are stored by name and the added and updated values as their toString text, so
 * readers must parse them back.
 */
fun buildWorkData(update: BookStatusUpdate): WorkData = WorkDataBuilder(10.toByte()).apply {
    put(update.bookId, "KEY_BOOK_ID")
    put(update.state.name, "KEY_STATE")
    put(update.format.name, "KEY_FORMAT")
    put(update.pagesCount, "KEY_PAGES_COUNT")
    put(update.progressCount, "KEY_PROGRESS_COUNT")
    put(update.hidden, "KEY_HIDDEN")
    put(update.everFinished, "KEY_EVER_FINISHED")
    put(update.added.toString(), "KEY_ADDED")
    put(update.updated.toString(), "KEY_UPDATED")
}.build()

/**
 * Dispatches a point hit test on the kind of outline.
 */
fun containsPoint(outline: ShapeOutline, x: Float, y: Float): Boolean {
    return when (outline) {
        is RectOutline -> outline.containsPoint(x, y)
        is RoundedOutline -> outline.containsPoint(x, y)
        is GenericOutline -> outline.containsPoint(x, y)
        else -> throw NoWhenBranchMatchedException()
    }
}

private fun RectOutline.containsPoint(x: Float, y: Float): Boolean {
    val bounds = rect
    // Left and top edges are inclusive and right and bottom edges exclusive; for a rectangle
    // spanning 0 to 10, x = 10 is outside.
    return bounds.left <= x && x < bounds.right && bounds.top <= y && y < bounds.bottom
}

private fun RoundedOutline.containsPoint(x: Float, y: Float): Boolean {
    val rrect = roundRect
    val left = rrect.left
    val right = rrect.right
    val top = rrect.top
    val bottom = rrect.bottom

    // First, a quick bounds check to discard events outside the bounds of
    // the roundrect.
    if (x < left || x >= right || y < top || y >= bottom) return false

    // Each corner radius is packed with x radius bits high and y radius bits low.
    val topLeftX = java.lang.Float.intBitsToFloat((rrect.topLeftRadius shr 32).toInt())
    val topLeftY = java.lang.Float.intBitsToFloat((rrect.topLeftRadius and 0xffffffffL).toInt())
    val topRightX = java.lang.Float.intBitsToFloat((rrect.topRightRadius shr 32).toInt())
    val topRightY = java.lang.Float.intBitsToFloat((rrect.topRightRadius and 0xffffffffL).toInt())
    val bottomRightX = java.lang.Float.intBitsToFloat((rrect.bottomRightRadius shr 32).toInt())
    val bottomRightY = java.lang.Float.intBitsToFloat((rrect.bottomRightRadius and 0xffffffffL).toInt())
    val bottomLeftX = java.lang.Float.intBitsToFloat((rrect.bottomLeftRadius shr 32).toInt())
    val bottomLeftY = java.lang.Float.intBitsToFloat((rrect.bottomLeftRadius and 0xffffffffL).toInt())

    // The corner ellipses only fit when the radii along each side do not overlap.
    if (topRightX + topLeftX <= rrect.width() &&
        bottomRightX + bottomLeftX <= rrect.width() &&
        bottomLeftY + topLeftY <= rrect.height() &&
        bottomRightY + topRightY <= rrect.height()
    ) {
        // Ellipse centers sit one radius in from each edge, and only points beyond a center in
        // both axes need the ellipse test.
        val topLeftCenterX = left + topLeftX
        val topLeftCenterY = top + topLeftY
        val topRightCenterX = right - topRightX
        val topRightCenterY = top + topRightY
        val bottomRightCenterX = right - bottomRightX
        val bottomRightCenterY = bottom - bottomRightY
        val bottomLeftCenterY = bottom - bottomLeftY
        val bottomLeftCenterX = left + bottomLeftX

        // For a 100x100 rectangle with radius 10, the point (2,2) has center (10,10) and gives
        // 0.64 + 0.64 = 1.28 > 1, so it lies outside the corner.
        if (x < topLeftCenterX && y < topLeftCenterY) {
            // top left
            return isInsideEllipse(x, y, topLeftCenterX, topLeftCenterY, rrect.topLeftRadius)
        }
        if (x < bottomLeftCenterX && y > bottomLeftCenterY) {
            // bottom left
            return isInsideEllipse(x, y, bottomLeftCenterX, bottomLeftCenterY, rrect.bottomLeftRadius)
        }
        if (x > topRightCenterX && y < topRightCenterY) {
            // top right
            return isInsideEllipse(x, y, topRightCenterX, topRightCenterY, rrect.topRightRadius)
        }
        if (x > bottomRightCenterX && y > bottomRightCenterY) {
            // bottom right
            return isInsideEllipse(x, y, bottomRightCenterX, bottomRightCenterY, rrect.bottomRightRadius)
        }
        // Not inside the rounded corner section, so we are inside the
        // rect.
        return true
    }

    // When the radii overlap, the quadrant split no longer holds, so the test falls back to a path
    // overlap check.
    val path = PathFactory.create()
    PathWrapper.addRoundRect(path, rrect)
    return pathContainsPoint(x, y, path)
}

private fun GenericOutline.containsPoint(x: Float, y: Float): Boolean {
    return pathContainsPoint(x, y, path)
}

/**
 * Reports whether activePath overlaps a 0.01-unit square centered on (x, y), by combining a probe
 * path with it and checking whether the result is empty.
 */
fun pathContainsPoint(x: Float, y: Float, activePath: PathWrapper): Boolean {
    val left = x - 0.005f
    val top = y - 0.005f
    val right = x + 0.005f
    val bottom = y + 0.005f
    val probe = PathFactory.create()
    val direction = PathDirection.CounterClockwise
    if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
        PathFactory.fail("Invalid rectangle, make sure no value is NaN")
    }
    // The probe's RectF is created on first use and stored on the probe.
    var bounds = probe.rectF
    if (bounds == null) {
        bounds = RectF()
        probe.rectF = bounds
    }
    bounds.set(left, top, right, bottom)
    val androidPath = probe.path
    val rect = probe.rectF!!
    androidPath.addRect(rect, PathFactory.toAndroidDirection(direction))
    val overlap = PathFactory.create()
    // Combines activePath and the probe with mode 1 into overlap; a non-empty result means a hit.
    overlap.combine(activePath, probe, 1)
    val empty = overlap.path.isEmpty
    // Both temporary paths are reset once the answer is known.
    overlap.reset()
    probe.reset()
    return !empty
}

/**
 * Check whether the given condition was satisfied
 */
fun isConditionSatisfied(
    question: SurveyQuestion,
    answerModel: Map<String, *>,
): Boolean {
    // A question with no condition is always shown.
    val condition = question.condition ?: return true
    // An unanswered condition question yields null, which matches only if answerIds itself
    // contains null.
    val answerChoiceId = (answerModel[condition.questionId] as QuestionAnswer?)?.answerId
    return answerChoiceId in condition.answerIds
}

/**
 * Tests (x, y) against the ellipse centered at the given point, using the packed corner radius (x
 * bits high, y bits low) as its semi-axes. For radii 10 and a point offset by (6, 6), 0.36 + 0.36
 * = 0.72 ≤ 1, so it is inside.
 */
fun isInsideEllipse(
    x: Float,
    y: Float,
    rrectCenterX: Float,
    rrectCenterY: Float,
    corner: Long,
): Boolean {
    val normalizedX = x - rrectCenterX
    val normalizedY = y - rrectCenterY
    val cornerRadiusX = java.lang.Float.intBitsToFloat((corner shr 32).toInt())
    val cornerRadiusY = java.lang.Float.intBitsToFloat((corner and 0xffffffffL).toInt())
    return (normalizedY * normalizedY) / (cornerRadiusY * cornerRadiusY) + (normalizedX * normalizedX) / (cornerRadiusX * cornerRadiusX) <= 1.0f
}

fun convertToEntity(failure: Failure): FailureInfo {
    Objects.checkIndex(0, 3)
    if (failure is StatusFailure) {
        when (failure.statusCode) {
            -1111, 10, 18, 12501, 2, 3, 4, 5, 6, 7, 8 -> {}
            else -> {}
        }
    }
    // The result carries the failure's own description and resolvable flag; FailureInfo is created
    // with 0 and then filled in.
    val description = failure.describe()
    val resolvable = failure.isResolvable()
    val info = FailureInfo(0)
    info.description = description
    info.resolvable = resolvable
    return info
}

/**
 * Builds one entry per row from the id, seq, from and to columns, then sorts the list by
 * ForeignKeyEntry's natural order.
 */
fun publicCursorToFindForeignKeys(r: SqlStatement): List<ForeignKeyEntry> =
    buildList {
        val idColumnIndex = StatementColumns.indexOf(r, "id")
        val seqColumnIndex = StatementColumns.indexOf(r, "seq")
        val tableColumnIndex = StatementColumns.indexOf(r, "from")
        val toColumnIndex = StatementColumns.indexOf(r, "to")
        // step advances one row and returns false after the last row, which ends the loop.
        while (r.step()) {
            val id = r.getLong(idColumnIndex).toInt()
            val seq = r.getLong(seqColumnIndex).toInt()
            val table = r.getText(tableColumnIndex)
            val to = r.getText(toColumnIndex)
            add(ForeignKeyEntry(table, id, seq, to))
        }
    }.sorted()

fun readIndexInfo(
    db: SqlConnection,
    name: String,
    withOrder: Boolean
): IndexInfo? {
    // use closes the statement even when the lambda returns from readIndexInfo early.
    val (columns: List<String>, orders: List<String>) = db.prepare("PRAGMA index_xinfo(`$name`)").use { cursor ->
        val seqnoColumnIndex = StatementColumns.indexOf(cursor, "seqno")
        val cidColumnIndex = StatementColumns.indexOf(cursor, "cid")
        val nameColumnIndex = StatementColumns.indexOf(cursor, "name")
        val descColumnIndex = StatementColumns.indexOf(cursor, "desc")
        // A missing column gives index -1, and the whole function then returns null.
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 ||
            descColumnIndex == -1
        ) {
            return null
        }

        val columnsMap = mutableMapOf<Int, String>()
        val ordersMap = mutableMapOf<Int, String>()
        while (cursor.step()) {
            // Rows with a negative cid are skipped; in SQLite these stand for the rowid or an
            // expression and have no table column.
            if (cursor.getLong(cidColumnIndex).toInt() < 0) {
                continue
            }

            val seqno = cursor.getLong(seqnoColumnIndex).toInt()
            columnsMap[seqno] = cursor.getText(nameColumnIndex)
            // Any positive desc value counts as descending.
            ordersMap[seqno] = if (cursor.getLong(descColumnIndex) > 0L) "DESC" else "ASC"
        }

        // Rows are ordered by seqno so both lists follow the index's column order whatever order
        // the rows arrived in; the two lists stay aligned by position.
        fun sortedListByValueOf(from: MutableMap<Int, String>): List<String> {
            return from.entries.sortedBy { it.key }.map { (_, value) -> value }.toList()
        }

        val columns: List<String> = sortedListByValueOf(columnsMap)
        val orders: List<String> = sortedListByValueOf(ordersMap)
        columns to orders
    }

    return IndexInfo(name, withOrder, columns, orders)
}

fun IntBounds.toAndroidRect() = Rect(left, top, right, bottom)

/**
 * toInt truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
 */
fun FloatRect.toAndroidRect() = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

val FloatRect.asAndroidRectF: RectF get() = RectF(left, top, right, bottom)

val Rect.asComposeRect: FloatRect
    get() = FloatRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

val RectF.asComposeRectF: FloatRect get() = FloatRect(left, top, right, bottom)

/**
 * Any exception thrown by ValueParser.parse turns into null.
 */
fun parseOrNull(input: String): ParsedValue? {
    return runCatching { ValueParser.parse(input) }
        .getOrNull()
}

fun encodeUtf8Into(input: String, dst: ByteArray, off: Int, len: Int): Int {
    // Encoding first means sizes count bytes, not chars: "é" needs 2 bytes.
    val sourceBytes = input.toByteArray(StandardCharsets.UTF_8)
    if (sourceBytes.size > len) {
        throw ArrayIndexOutOfBoundsException(
            "Not enough space in output buffer to encode UTF-8 string"
        )
    }
    sourceBytes.copyInto(
        destination = dst,
        destinationOffset = off,
    )
    // Returns the index just past the written bytes; 3 bytes written at offset 5 give 8.
    return off + sourceBytes.size
}

/**
 * Reads the next four bytes as 32,uint as a little-endian long.
 *
 * @param bytes The byte array with the input.
 * @param offset The offset to start reading.
 * @return The next four bytes at the offset as a 32 bit unsigned Long (with the bits in the
 *     least-significant bits).
 */
fun readLittleEndianUnsignedInt(bytes: ByteArray, offset: Int): Long {
    // Masking each byte with 0xff stops sign extension, so a byte of 0xFF contributes 255 and not
    // -1; the result lies in 0..2^32-1.
    return ((bytes[offset].toLong() and 0xffL)) or
            ((bytes[offset + 1].toLong() and 0xffL) shl 8) or
            ((bytes[offset + 2].toLong() and 0xffL) shl 16) or
            ((bytes[offset + 3].toLong() and 0xffL) shl 24)
}

/**
 * Creates a hash set sized so that [expectedSize] elements fit without rehashing.
 */
fun <E> newHashSetWithExpectedSize(expectedSize: Int): HashSet<E> {
    // Capacity is chosen so that expectedSize elements stay under HashSet's default load factor of
    // 0.75.
    return HashSet(
        if (expectedSize < 3) {
            expectedSize + 1
        } else if (expectedSize < 1073741824) {
            // For 12 elements, 12 / 0.75 = 16.
            Math.ceil(expectedSize / 0.75).toInt()
        } else {
            Int.MAX_VALUE
        }
    )
}

/**
 * Writes a long as 32,uint to be little-endian as 4 bytes.
 *
 * @param value The value to convert.
 * @param des The array of bytes to use.
 * @param offset The offset to use.
 */
fun writeLittleEndianInt(value: Long, des: ByteArray, offset: Int) {
    // Writes the low 32 bits least significant byte first and drops any higher bits; 0x01020304
    // becomes bytes 04 03 02 01.
    var value = value
    for (i in 0..3) {
        des[offset + i] = (value and 0xffL).toByte()
        value = value shr 8
    }
}
