package unnamed

import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.miretra.books.R
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns modifier unchanged when s54.a(elevation, 0f) is not positive; otherwise it appends an
 * fqc built from elevation, shape, clip and the two colors. Bit 8 of mask swaps ambientColor for
 * ih5.a and bit 0x10 swaps spotColor, so a mask of 24 replaces both.
 */
fun border(
    modifier: xo8,
    elevation: Float,
    shape: iqc,
    ambientColor: Long,
    spotColor: Long,
    mask: Int
): xo8 {
    val clip = s54.a(elevation, 0.0f) > 0
    val ambient = if ((mask and 8) != 0) ih5.a else ambientColor
    val spot = if ((mask and 0x10) != 0) ih5.a else spotColor
    // clip is true exactly when s54.a(elevation, 0f) > 0, so this test reduces to that value not
    // being positive, and any fqc built below always gets clip = true.
    return if (s54.a(elevation, 0.0f) <= 0 && !clip) {
        modifier
    } else modifier.then(
        fqc(
            elevation, shape, clip, ambient, spot
        )
    )
}

/**
 * Builds the text for an index outside 0..size. A negative index gets the "must not be negative"
 * text whatever the size is.
 */
fun badIndexMessage(index: Int, size: Int, desc: String): String? {
    if (index < 0) {
        return u8c.a("%s (%s) must not be negative", desc, index)
    }
    // With index ≥ 0, callers only pass indices past the size, e.g. index 7 with size 5 gives "end
    // index (7) must not be greater than size (5)".
    if (size >= 0) {
        return u8c.a("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
    // Reached only when index ≥ 0 and size < 0: aw1.o gets the negative-size text and null is
    // returned.
    aw1.o(od7.k(size, "negative size: "))
    return null
}

fun showVocabularyTranslationDialog(fragment: BaseFragment, function: () -> Unit) {
    // The g72 object wraps function with the byte 18; CheckboxRow builds g72 with 16, so the byte
    // selects the wrapper's behavior.
    a30.n0(fragment, R.layout.dialog_vocabulary_translation, g72(function, 18.toByte()))
}

fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
    // Only elements 0 until count are checked. A count above elements.size throws
    // ArrayIndexOutOfBoundsException once index reaches the array length.
    for (index in 0 until count) {
        requireNonNullElement(index, elements[index])
    }
}

@Suppress("UNCHECKED_CAST")
fun QuizQuestionScreen(
    survey: SurveyModel,
    onAnswersChange: (List<OptionAnswer>) -> Unit,
    onSupportCheckedChange: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
    composer: cr2,
    changed: Int,
) {
    val nc = composer as nc5
    nc.Y(-1278251798)
    // Each parameter gets its own 3-bit field in dirty: survey uses 4 or 2, onAnswersChange 32 or
    // 16, onSupportCheckedChange 256 or 128, onSubmit 2048 or 1024, onClose 16384 or 8192. The
    // higher value is set when nc.f or nc.h returns true.
    val dirty = changed or (if (nc.f(survey)) 4 else 2) or (if (nc.h(onAnswersChange)) 32 else 16) or
            (if (nc.h(onSupportCheckedChange)) 256 else 128) or (if (nc.h(onSubmit)) 2048 else 1024) or
            (if (nc.h(onClose)) 16384 else 8192)
    // The masked value equals 9362 (2+16+128+1024+8192) only when bit 0 is clear and every field
    // holds its lower value. In that case the body is skipped and nc.R() runs instead.
    if (nc.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        val empty = ar2.a
        var answersSlot = nc.L()
        if (answersSlot === empty) {
            // The map is keyed by question id and holds at most one answer per question. Both
            // isAnswered and submitAnswers read it.
            answersSlot = g4d<String, OptionAnswer>()
            nc.g0(answersSlot)
        }
        val answers = answersSlot as g4d<String, OptionAnswer>
        var supportCheckedSlot = nc.L()
        if (supportCheckedSlot === empty) {
            // The support checkbox starts checked.
            supportCheckedSlot = qw2.J(true)
            nc.g0(supportCheckedSlot)
        }
        val supportChecked = supportCheckedSlot as nu8<Boolean>
        var indexSlot = nc.L()
        if (indexSlot === empty) {
            // start at the first question whose condition is met
            var firstIndex = 0
            val iterator = survey.questions.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    // No question has its condition met, so the index becomes -1. getOrNull then
                    // yields null and the close path below runs.
                    firstIndex = -1
                    break
                }
                if (isAnswered(iterator.next(), answers)) {
                    break
                }
                firstIndex++
            }
            val state = vp9(firstIndex)
            nc.g0(state)
            indexSlot = state
        }
        val currentIndex = indexSlot as lt8
        val questions = survey.questions
        val indexState = currentIndex as vp9
        // getOrNull turns both -1 and an index past the end into null instead of throwing.
        val question = questions.getOrNull(indexState.v())
        if (question == null) {
            nc.X(-1218788837)
            val surveyId = survey.id
            // The cyb wrapper around onClose is rebuilt only when onClose's field holds 16384 or
            // the slot is still empty. It is handed to e30.J together with survey.id.
            val closeInvalid = (dirty and 0xe000) == 16384
            var closeEffect = nc.L()
            if (closeInvalid || closeEffect === empty) {
                closeEffect = cyb(onClose, null, 2.toByte())
                nc.g0(closeEffect)
            }
            e30.J(nc, surveyId, closeEffect as Function2<Any?, Any?, Any?>)
            nc.p(false)
            // This early exit registers the same restart arguments as the normal path at the end,
            // with byte 0 instead of 1, so the function can still be called again after returning
            // here.
            val scope = nc.r()
            if (scope != null) {
                scope.d = tnd(survey, onAnswersChange, onSupportCheckedChange, onSubmit, onClose, changed, 0.toByte())
            }
            return
        }
        val options = question.options
        val questionId = question.id
        nc.X(-1218730216)
        nc.p(false)
        // A new hac(0) is created whenever nc.d reports on the current index. Moving to another
        // question therefore starts from a fresh hac(0).
        val indexChanged = nc.d(indexState.v())
        var scrollSlot = nc.L()
        if (indexChanged || scrollSlot === empty) {
            scrollSlot = hac(0)
            nc.g0(scrollSlot)
        }
        val scrollState = scrollSlot as hac
        // One open-ended option turns the whole question into a text question. Such a question can
        // always continue, even with no text yet.
        val isOpenEnded = options.any { it.type == AnswerOptionType.OPEN_ENDED }
        val canContinue = isOpenEnded || answers[questionId] != null
        val modifierCompanion = uo8.a
        val boxModifier = e1d.c(modifierCompanion, 1.0f)
        val boxPolicy = ut1.c(zy7.f, false)
        val boxKeyHash = nc.T.hashCode()
        val boxLocals = nc.l()
        val boxMaterialized = q30.A(nc, boxModifier)
        nc.a0()
        val inserting = nc.S
        val factory = fa7.p0
        // nc.k(factory) runs when nc.S is true, otherwise nc.j0(). The cm.T calls then store the
        // measure policy, locals, key hash and modifier. The box, the outer column and the options
        // column all repeat this order.
        if (inserting) {
            nc.k(factory)
        } else {
            nc.j0()
        }
        val setMeasurePolicy = ym6.w
        cm.T(nc, boxPolicy, setMeasurePolicy)
        val setLocals = ym6.v
        cm.T(nc, boxLocals, setLocals)
        val setKeyHash = ym6.H
        cm.T(nc, boxKeyHash, setKeyHash)
        cm.R(nc)
        val setModifier = ym6.i
        cm.T(nc, boxMaterialized, setModifier)
        val columnModifier = rb2.d(c30.h0(c30.q0(e1d.c(modifierCompanion, 1.0f))))
        val verticalArrangement = nze.d
        val horizontalAlignment = zy7.O
        val columnPolicy = pl2.a(verticalArrangement, horizontalAlignment, nc, 0)
        val columnKeyHash = nc.T.hashCode()
        val columnLocals = nc.l()
        val columnMaterialized = q30.A(nc, columnModifier)
        nc.a0()
        if (nc.S) {
            nc.k(factory)
        } else {
            nc.j0()
        }
        cm.T(nc, columnPolicy, setMeasurePolicy)
        cm.T(nc, columnLocals, setLocals)
        v40.A(columnKeyHash, nc, setKeyHash, nc)
        cm.T(nc, columnMaterialized, setModifier)
        val titleModifier = xw1.I(xw1.G(modifierCompanion, 24.0f, 0.0f, 2), 0.0f, 48.0f, 0.0f, 8.0f, 5)
        val title = question.title
        val titleStyle = (nc.j(vbe.b) as tl5).f
        val colorsLocal = vbe.a
        hae.b(title, titleModifier, (nc.j(colorsLocal) as pk5).f, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, nc, 48, 0, 131064)
        val scrollModifier = h70.d0(e1d.c(modifierCompanion, 1.0f), scrollState, false, 14)
        val fadeColor = (nc.j(colorsLocal) as pk5).c
        // gb1 gets the same scroll state that drives h70.d0, plus the colors' c value, so the
        // overlay follows the scrolled options list.
        val optionsModifier = c30.a0(scrollModifier, gb1(scrollState, fadeColor, 2.toByte()))
        val optionsPolicy = pl2.a(verticalArrangement, horizontalAlignment, nc, 0)
        val optionsKeyHash = nc.T.hashCode()
        val optionsLocals = nc.l()
        val optionsMaterialized = q30.A(nc, optionsModifier)
        nc.a0()
        if (nc.S) {
            nc.k(factory)
        } else {
            nc.j0()
        }
        cm.T(nc, optionsPolicy, setMeasurePolicy)
        cm.T(nc, optionsLocals, setLocals)
        v40.A(optionsKeyHash, nc, setKeyHash, nc)
        cm.T(nc, optionsMaterialized, setModifier)
        if (isOpenEnded) {
            nc.X(564386790)
            // The group is keyed by questionId, so switching between two open-ended questions
            // gives each its own text field group.
            nc.V(-1505587799, questionId)
            val firstOption = options.firstOrNull()
            // The first option's text is the hint. An open-ended question with no options gets a
            // null hint, and TextInputRow then shows no placeholder.
            val hint = firstOption?.text
            val answer = answers[questionId]
            var answerText: String? = answer?.text
            if (answerText == null) {
                answerText = ""
            }
            // The text callback is rebuilt when nc.f reports on question, when onAnswersChange's
            // field is 32, or when survey's field is 4. Each of these is captured by gt.
            val textInvalid = nc.f(question) or ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
            var onTextChange = nc.L()
            if (textInvalid || onTextChange === empty) {
                val callback = gt(answers, question, onAnswersChange, survey, 8.toByte())
                nc.g0(callback)
                onTextChange = callback
            }
            TextInputRow(hint, answerText, onTextChange as (String) -> Unit, nc, 0)
            val checked = supportChecked.value
            // Only onSupportCheckedChange's field (256) forces a new zoa. supportChecked is the
            // same object on every call.
            val toggleInvalid = (dirty and 0x380) == 256
            var onToggle = nc.L()
            if (toggleInvalid || onToggle === empty) {
                onToggle = zoa(onSupportCheckedChange, supportChecked)
                nc.g0(onToggle)
            }
            CheckboxRow(checked, onToggle as () -> Unit, nc, 0)
            nc.p(false)
            nc.p(false)
        } else {
            nc.X(572051416)
            for (option in options) {
                val optionText = option.text
                val answer = answers[questionId]
                // selected is true for the option whose id matches the stored answer. With no
                // answer, optionId is null and no option with a non-null id is selected.
                val selected = answer?.optionId == option.id
                // Each option's tp callback captures the option itself, so nc.f(option) is checked
                // besides the question, onAnswersChange and survey fields.
                val clickInvalid = nc.f(question) or nc.f(option) or ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
                var onClick = nc.L()
                if (clickInvalid || onClick === empty) {
                    val callback = tp(answers, question, option, onAnswersChange, survey, 1.toByte())
                    nc.g0(callback)
                    onClick = callback
                }
                OptionRow(optionText, selected, onClick as () -> Unit, nc, 0)
            }
            nc.p(false)
        }
        nc.p(true)
        val buttonModifier = xw1.I(xw1.G(e1d.c(modifierCompanion, 1.0f), 24.0f, 0.0f, 2), 0.0f, 16.0f, 0.0f, 24.0f, 5)
        val index = indexState.v()
        // the last question whose condition is met gets the submit title
        var lastVisibleIndex = -1
        val allQuestions = survey.questions
        // The iterator starts past the end and walks backwards. After previous(), nextIndex() is
        // the index of the element just returned. For example, with four questions where q3's
        // condition fails and q2's holds, the loop stops with lastVisibleIndex 2.
        val iterator = allQuestions.listIterator(allQuestions.size)
        while (iterator.hasPrevious()) {
            if (isAnswered(iterator.previous(), answers)) {
                lastVisibleIndex = iterator.nextIndex()
                break
            }
        }
        // The submit title is shown only on the last question whose condition holds; every earlier
        // question shows the continue title.
        val buttonTitle = ace.x(nc, if (index == lastVisibleIndex) R.string.submit else R.string.cont)
        // vnd captures survey, onAnswersChange, onSubmit and onClose, so a change in any of their
        // fields (4, 32, 2048, 16384) rebuilds it.
        val buttonInvalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or
                ((dirty and 0xe000) == 16384)
        var onContinue = nc.L()
        if (buttonInvalid || onContinue === empty) {
            val callback = vnd(survey, onSubmit, onClose, currentIndex, answers, onAnswersChange)
            nc.g0(callback)
            onContinue = callback
        }
        // canContinue is passed as frg.h's second argument, and the vnd callback as its click
        // handler.
        frg.h(buttonModifier, canContinue, null, buttonTitle, null, null, onContinue as () -> Unit, nc, 6, 116)
        nc.p(true)
        val topEnd = zy7.i
        // Shifting dirty left by 3 moves onClose's field from 0xe000 into 0x70000, e.g. 16384
        // becomes 0x20000, since onClose is frg.g's fifth argument.
        frg.g(xw1.E(fu1.a.a(modifierCompanion, topEnd), 16.0f), false, nze.z(R.drawable.ic_cross, nc, 0), 0L, onClose, nc,
            (0x70000 and (dirty shl 3)) or 0x200, 26)
        nc.p(true)
    } else {
        nc.R()
    }
    val scope = nc.r()
    if (scope != null) {
        scope.d = tnd(survey, onAnswersChange, onSupportCheckedChange, onSubmit, onClose, changed, 1.toByte())
    }
}

/**
 * Flattens the answers map in the survey's question order, skips questions without an answer, and
 * drops answers whose id matches no question. With no answers, an empty list is still passed to
 * onAnswersChange.
 */
fun submitAnswers(onAnswersChange: (List<OptionAnswer>) -> Unit, survey: SurveyModel, answers: g4d<String, OptionAnswer>) {
    val questions = survey.questions
    val list = ArrayList<OptionAnswer>()
    for (question in questions) {
        val answer = answers[question.id]
        if (answer != null) {
            list.add(answer)
        }
    }
    onAnswersChange(list)
}

fun toParsedUri(uri: Uri): sue {
    // The Uri is converted through its string form.
    return xa2.b0(uri.toString())
}

// Poly1305 MAC of the data under a 32-byte one-time key
fun poly1305Mac(key: ByteArray, data: ByteArray): ByteArray? {
    // Any other key length ends with aw1.o and a null result.
    if (key.size == 32) {
        // r is read from key bytes 0..15 as five 26-bit limbs. Offsets 0, 3, 6, 9, 12 with shifts
        // 0, 2, 4, 6, 8 start the limbs at bits 0, 26, 52, 78, 104. The masks also apply
        // Poly1305's clamping of r.
        val r0 = readLittleEndianInt(key, 0) and 0x3ffffffL
        val r1 = (readLittleEndianInt(key, 3) shr 2) and 0x3ffff03L
        val r2 = (readLittleEndianInt(key, 6) shr 4) and 0x3ffc0ffL
        val r3 = (readLittleEndianInt(key, 9) shr 6) and 0x3f03fffL
        val r4 = (readLittleEndianInt(key, 12) shr 8) and 0xfffffL
        // Arithmetic is modulo 2^130 − 5. A product that reaches limb 5 or above is worth 5 times
        // that amount in limb 0, so these values multiply the high limbs.
        val s1 = r1 * 5L
        val s2 = r2 * 5L
        val s3 = r3 * 5L
        val s4 = r4 * 5L
        val block = ByteArray(17)
        var h1 = 0L
        var h2 = 0L
        var h3 = 0L
        var h4 = 0L
        var h0 = 0L
        var position = 0
        while (position < data.size) {
            // Each pass takes up to 16 bytes and appends a 1 byte. A full block puts it in
            // block[16]. A shorter tail puts it right after the data and zeroes the rest,
            // including block[16].
            var min = Math.min(16, data.size - position)
            System.arraycopy(data, position, block, 0, min)
            block[min] = 1
            if (min != 16) {
                min++
                Arrays.fill(block, min, 17, 0.toByte())
            }
            val m0 = h0 + (readLittleEndianInt(block, 0) and 0x3ffffffL)
            val m1 = h1 + ((readLittleEndianInt(block, 3) shr 2) and 0x3ffffffL)
            val m2 = h2 + ((readLittleEndianInt(block, 6) shr 4) and 0x3ffffffL)
            val m3 = h3 + ((readLittleEndianInt(block, 9) shr 6) and 0x3ffffffL)
            // block[16] shifted by 24 lands on bit 128 of the block value, because the top limb
            // starts at bit 104.
            val m4 = h4 + (((readLittleEndianInt(block, 12) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
            // Schoolbook product of the accumulator with r. Each term is below about 2^56 and five
            // of them stay below 2^59, which is well inside a signed Long. Each row adds the carry
            // from the row before.
            val d0 = m4 * s1 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)))
            val d1 = m4 * s2 + (m3 * s3 + (m2 * s4 + (m1 * r0 + m0 * r1))) + (d0 shr 26)
            val d2 = m4 * s3 + (m3 * s4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (d1 shr 26)
            val d3 = m4 * s4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (d2 shr 26)
            val d4 = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (d3 shr 26)
            h4 = d4 and 0x3ffffffL
            // The carry out of the top limb is multiplied by 5 and folded into limb 0, then limb
            // 0's own carry moves into h1.
            val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
            position += 16
            h2 = d2 and 0x3ffffffL
            h3 = d3 and 0x3ffffffL
            h0 = carry and 0x3ffffffL
            h1 = (d1 and 0x3ffffffL) + (carry shr 26)
        }
        // A second carry pass brings every limb down to 26 bits before the final reduction.
        val t2 = h2 + (h1 shr 26)
        val g2 = t2 and 0x3ffffffL
        val t3 = h3 + (t2 shr 26)
        val g3 = t3 and 0x3ffffffL
        val t4 = h4 + (t3 shr 26)
        val g4 = t4 and 0x3ffffffL
        val t0 = (t4 shr 26) * 5L + h0
        val g0 = t0 and 0x3ffffffL
        val g1 = (h1 and 0x3ffffffL) + (t0 shr 26)
        // f is g + 5 − 2^130, with 2^130 taken from the top limb as 2^26. For example, empty data
        // leaves g = 0, so f4 is negative, g is kept, and the tag equals key bytes 16..31.
        val f0 = g0 + 5L
        val f1 = g1 + (f0 shr 26)
        val f2 = g2 + (f1 shr 26)
        val f3 = g3 + (f2 shr 26)
        val f4 = g4 + (f3 shr 26) - 67108864L
        // mask is all ones when f is negative (g < 2^130 − 5), which keeps g. Otherwise f is
        // picked, chosen bitwise without a branch.
        val mask = f4 shr 63
        val notMask = mask.inv()
        val limb1 = (g1 and mask) or (f1 and 0x3ffffffL and notMask)
        val limb2 = (g2 and mask) or (f2 and 0x3ffffffL and notMask)
        val limb3 = (g3 and mask) or (f3 and 0x3ffffffL and notMask)
        // The 26-bit limbs are repacked into four 32-bit words, and s from key bytes 16..31 is
        // added with carries between words.
        val word0 = readLittleEndianInt(key, 16) +
                (((g0 and mask) or (f0 and 0x3ffffffL and notMask) or (limb1 shl 26)) and 0xffffffffL)
        val word1 = readLittleEndianInt(key, 20) + (((limb1 shr 6) or (limb2 shl 20)) and 0xffffffffL) + (word0 shr 32)
        val word2 = readLittleEndianInt(key, 24) + (((limb2 shr 12) or (limb3 shl 14)) and 0xffffffffL) + (word1 shr 32)
        // The last carry is dropped by the mask, so the tag is taken modulo 2^128.
        val word3 = (readLittleEndianInt(key, 28) +
                (((limb3 shr 18) or (((g4 and mask) or (f4 and notMask)) shl 8)) and 0xffffffffL) + (word2 shr 32)) and
                0xffffffffL
        val mac = ByteArray(16)
        writeLittleEndianLong(word0 and 0xffffffffL, mac, 0)
        writeLittleEndianLong(word1 and 0xffffffffL, mac, 4)
        writeLittleEndianLong(word2 and 0xffffffffL, mac, 8)
        writeLittleEndianLong(word3, mac, 12)
        return mac
    }
    aw1.o("The key length in bytes must be 32.")
    return null
}

/**
 * Reads four bytes little-endian as an unsigned 32-bit value. For example, bytes 01 00 00 80 give
 * 2147483649, not a negative number.
 */
fun readLittleEndianInt(bytes: ByteArray, offset: Int): Long {
    val low = (bytes[offset].toInt() and 0xff) or ((bytes[offset + 1].toInt() and 0xff) shl 8) or
            ((bytes[offset + 2].toInt() and 0xff) shl 16)
    return (((bytes[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
}

/**
 * Writes the low four bytes of value little-endian and ignores the higher bits.
 */
fun writeLittleEndianLong(value: Long, bytes: ByteArray, offset: Int) {
    var remaining = value
    var index = 0
    while (index < 4) {
        bytes[offset + index] = (0xffL and remaining).toInt().toByte()
        index++
        remaining = remaining shr 8
    }
}

/**
 * Returns true when the question has no condition, or when the stored answer to the condition's
 * question has one of the listed option ids. A missing answer passes null to contains.
 */
fun isAnswered(question: Question2, answers: Map<String, OptionAnswer>): Boolean {
    val condition = question.condition ?: return true
    val optionIds = condition.optionIds
    val answer = answers[condition.questionId]
    return optionIds.contains(answer?.optionId)
}

/**
 * Only bg5 and y70 are mapped; any other p4d yields null.
 */
fun convertVariant(source: p4d): o4d? {
    if (source is bg5) {
        return n4d(source.a)
    }
    if (source is y70) {
        return m4d(source.a, source.b)
    }
    return null
}

@Throws(JSONException::class)
fun jsonArrayToList(array: JSONArray): ArrayList<Any?> {
    val arrayList = ArrayList<Any?>()
    var i = 0
    while (i < array.length()) {
        var value: Any? = array.get(i)
        value = when (value) {
            is JSONArray -> jsonArrayToList(value)
            is JSONObject -> jsonObjectToMap(value)
            else -> value
        }
        arrayList.add(value)
        i++
    }
    return arrayList
}

/**
 * Builds one fzd per foreign key of the table. The column pairs come from every row with the same
 * id, and the target table and actions come from its seq 0 row.
 */
suspend fun collectForeignKeys(connection: r1c, tableName: String): Set<fzd> {
    return connection.b0("PRAGMA foreign_key_list(`$tableName`)").use { statement ->
        val idColumnIndex = rb2.i(statement, "id")
        val seqColumnIndex = rb2.i(statement, "seq")
        val tableColumnIndex = rb2.i(statement, "table")
        val onDeleteColumnIndex = rb2.i(statement, "on_delete")
        val onUpdateColumnIndex = rb2.i(statement, "on_update")
        // readForeignKeyRows reads the statement to its end, so reset() is needed before the
        // second pass over the same rows.
        val foreignKeyRows = readForeignKeyRows(statement)
        statement.reset()
        buildSet<fzd> {
            while (statement.W()) {
                // one entry per foreign key, taken from its first row
                if (statement.getLong(seqColumnIndex) != 0L) continue
                val id = statement.getLong(idColumnIndex).toInt()
                val columnNames = ArrayList<String>()
                val referenceColumnNames = ArrayList<String>()
                // The rows whose a field equals this id give their c and d values, in the order
                // left by sorted(), to the two column lists.
                for (row in foreignKeyRows.filter { it.a == id }) {
                    columnNames.add(row.c)
                    referenceColumnNames.add(row.d)
                }
                add(
                    fzd(
                        columnNames,
                        referenceColumnNames,
                        statement.M(tableColumnIndex),
                        statement.M(onDeleteColumnIndex),
                        statement.M(onUpdateColumnIndex)
                    )
                )
            }
        }
    }
}

/**
 * Reads every remaining row of the statement into l55 objects and returns them sorted by their own
 * ordering. The statement is left at its end.
 */
fun readForeignKeyRows(statement: n2c): List<l55> {
    val idColumnIndex = rb2.i(statement, "id")
    val seqColumnIndex = rb2.i(statement, "seq")
    val fromColumnIndex = rb2.i(statement, "from")
    val toColumnIndex = rb2.i(statement, "to")
    return buildList<l55> {
        while (statement.W()) {
            val id = statement.getLong(idColumnIndex).toInt()
            val seq = statement.getLong(seqColumnIndex).toInt()
            val from = statement.M(fromColumnIndex)
            val to = statement.M(toColumnIndex)
            add(l55(from, id, seq, to))
        }
    }.sorted()
}

/**
 * Returns the key columns of one index and each column's sort order. Null is returned when any of
 * the four result columns is missing (index -1).
 */
fun readIndexInfo(connection: r1c, indexName: String, unique: Boolean): hzd? {
    return connection.b0("PRAGMA index_xinfo(`$indexName`)").use { statement ->
        val seqnoColumnIndex = rb2.i(statement, "seqno")
        val cidColumnIndex = rb2.i(statement, "cid")
        val nameColumnIndex = rb2.i(statement, "name")
        val descColumnIndex = rb2.i(statement, "desc")
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
            // This return leaves the inline use block, which still closes the statement.
            return null
        }
        val columnsMap = LinkedHashMap<Int, String>()
        val ordersMap = LinkedHashMap<Int, String>()
        while (statement.W()) {
            // Rows with a negative cid are skipped; SQLite uses them for the rowid and for
            // expressions.
            if (statement.getLong(cidColumnIndex).toInt() < 0) continue
            val seqno = statement.getLong(seqnoColumnIndex).toInt()
            val columnName = statement.M(nameColumnIndex)
            val order = if (statement.getLong(descColumnIndex) > 0L) "DESC" else "ASC"
            columnsMap[seqno] = columnName
            ordersMap[seqno] = order
        }
        // Both maps are keyed by seqno, so sorting their entries lists columns and orders in seqno
        // order and keeps the two lists aligned.
        val columns = columnsMap.entries.sortedBy { it.key }.map { it.value }.toList()
        val orders = ordersMap.entries.sortedBy { it.key }.map { it.value }.toList()
        hzd(indexName, unique, columns, orders)
    }
}

/**
 * Returns null when index_list lacks a needed column, or when reading any single index fails. One
 * failed index discards the whole set.
 */
suspend fun readIndices(connection: r1c, tableName: String): Set<hzd>? {
    return connection.b0("PRAGMA index_list(`$tableName`)").use { statement ->
        val nameColumnIndex = rb2.i(statement, "name")
        val originColumnIndex = rb2.i(statement, "origin")
        val uniqueColumnIndex = rb2.i(statement, "unique")
        if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
            return null
        }
        buildSet<hzd> {
            while (statement.W()) {
                // only indices with origin "c" are read
                if ("c" != statement.M(originColumnIndex)) continue
                // SQLite marks indices made by CREATE INDEX with origin "c". Those backing UNIQUE
                // or PRIMARY KEY constraints are therefore left out.
                val name = statement.M(nameColumnIndex)
                val indexInfo = readIndexInfo(
                    connection, name, statement.getLong(uniqueColumnIndex) == 1L
                ) ?: return null
                add(indexInfo)
            }
        }
    }
}

suspend fun readTableInfo(connection: r1c, tableName: String): jzd {
    val columns: Map<String, dzd> = connection.b0("PRAGMA table_info(`$tableName`)").use { statement ->
        if (!statement.W()) {
            emptyMap()
        } else {
            val nameColumnIndex = rb2.i(statement, "name")
            val typeColumnIndex = rb2.i(statement, "type")
            val notNullColumnIndex = rb2.i(statement, "notnull")
            val pkColumnIndex = rb2.i(statement, "pk")
            val defaultValueColumnIndex = rb2.i(statement, "dflt_value")
            buildMap<String, dzd> {
                do {
                    val name = statement.M(nameColumnIndex)
                    val type = statement.M(typeColumnIndex)
                    val notNull = statement.getLong(notNullColumnIndex) != 0L
                    val primaryKeyPosition = statement.getLong(pkColumnIndex).toInt()
                    val defaultValue = if (statement.isNull(defaultValueColumnIndex)) null else statement.M(defaultValueColumnIndex)
                    // Entries are keyed by column name, so a repeated name keeps only its last
                    // row. Each dzd is built with the constant 2.
                    put(name, dzd(primaryKeyPosition, 2, name, type, defaultValue, notNull))
                } while (statement.W())
            }
        }
    }
    // Foreign keys and indices use their own statements, opened after the table_info statement has
    // been closed.
    val foreignKeys = collectForeignKeys(connection, tableName)
    val indices = readIndices(connection, tableName)
    return jzd(tableName, columns, foreignKeys, indices)
}

/**
 * Decodes the second dot-separated segment of a token into a map. The first and third segments are
 * ignored. Every decoding or parsing failure yields an empty map instead of an exception.
 */
fun decodeJwtPayload(jwt: String): Map<*, *> {
    pqg.l(jwt)

    val parts = jwt.split(".")
    // A token without a dot gives a single part, so the result is an empty map.
    if (parts.size < 2) {
        return Collections.EMPTY_MAP
    }

    val payload = parts[1]
    var map: Map<*, *>? = null
    val decoded: String
    try {
        // The flags match the unpadded URL-safe alphabet. Invalid characters raise
        // IllegalArgumentException, and that path returns an empty map.
        decoded = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        e.toString()
        return Collections.EMPTY_MAP
    }

    // An empty decoded payload leaves map null, which falls through to the empty map at the end.
    if (!TextUtils.isEmpty(decoded)) {
        try {
            val jsonObject = JSONObject(decoded)
            if (jsonObject !== JSONObject.NULL) {
                map = jsonObjectToMap(jsonObject)
            }
        } catch (e: Exception) {
            e.toString()
            map = Collections.EMPTY_MAP
        }
    }

    return map ?: Collections.EMPTY_MAP
}

@Suppress("UNCHECKED_CAST")
fun TextInputRow(hint: String?, text: String, onTextChange: (String) -> Unit, composer: cr2, changed: Int) {
    val nc = composer as nc5
    nc.Y(1187951407)
    val dirty = changed or (if (nc.f(hint)) 4 else 2) or (if (nc.f(text)) 32 else 16) or (if (nc.h(onTextChange)) 256 else 128)
    // 146 is 2 + 16 + 128: the body is skipped only when bit 0 is clear and all three fields hold
    // their lower value.
    if (nc.O(dirty and 1, (dirty and 0x93) != 146)) {
        val textState = u9c.k(text, nc, (dirty shr 3) and 0xe, 2)
        // md1 captures onTextChange and textState, so it is rebuilt when onTextChange's field is
        // 256 or nc.f reports on textState.
        val effectInvalid = ((dirty and 0x380) == 256) or nc.f(textState)
        var textEffect = nc.L()
        val empty = ar2.a
        if (effectInvalid || textEffect === empty) {
            textEffect = md1(onTextChange, textState, null)
            nc.g0(textEffect)
        }
        e30.J(nc, textState, textEffect as Function2<Any?, Any?, Any?>)
        val focusManager = nc.j(ks2.r) as v4d
        val modifier = q30.e(xw1.F(e1d.c(uo8.a, 1.0f), 24.0f, 8.0f), apa(1.toByte()))
        val textStyle = ex1.t(nc).i
        val lineLimits = r7e(5, 5)
        val shape = z0c.a(8.0f)
        val contentPadding = lk9(12.0f, 12.0f, 12.0f, 12.0f)
        val unfocusedContainerColor = csf.n(ex1.p(nc).w, ex1.p(nc).l)
        val focusedContainerColor = csf.n(ex1.p(nc).n, ex1.p(nc).l)
        val unfocusedBorderColor = ex1.p(nc).m
        val focusedBorderColor = ex1.p(nc).v
        val unfocusedTextColor = ex1.p(nc).f
        val focusedTextColor = ex1.p(nc).f
        val unfocusedPlaceholderColor = ex1.p(nc).g
        val focusedPlaceholderColor = ex1.p(nc).g
        val colors = dq4.n(
            focusedTextColor, unfocusedTextColor, 0L, focusedContainerColor, unfocusedContainerColor, ex1.p(nc).a,
            abe(ex1.p(nc).a, vk2.b(ex1.p(nc).a, 0.2f)), focusedBorderColor, unfocusedBorderColor, 0L,
            focusedPlaceholderColor, unfocusedPlaceholderColor, 0L, nc, 1744822988, 4095
        )
        val placeholder: rp2?
        if (hint == null) {
            nc.X(-268672201)
            nc.p(false)
            placeholder = null
        } else {
            nc.X(-268672200)
            placeholder = w20.B(1999901024, qt0(hint), nc)
            nc.p(false)
        }
        val keyboardOptions = x67(1, 7, 115)
        val focusManagerChanged = nc.f(focusManager)
        var keyboardActions = nc.L()
        // keyboardActions is rebuilt whenever nc.f reports on the focus manager it captures.
        if (focusManagerChanged || keyboardActions === empty) {
            keyboardActions = hd1(focusManager, 1.toByte())
            nc.g0(keyboardActions)
        }
        rg9.d(
            textState, modifier, false, textStyle, null, placeholder, null, false, keyboardOptions,
            keyboardActions as hd1, lineLimits, null, shape, colors, contentPadding, nc, 48, 102236160, 3072, 18415468
        )
    } else {
        nc.R()
    }
    val scope = nc.r()
    if (scope != null) {
        scope.d = rkd(1.toByte(), changed, hint, text, onTextChange)
    }
}

@Throws(JSONException::class)
fun jsonObjectToMap(jsonObject: JSONObject): xa0<String, Any?> {
    val map = xa0<String, Any?>(0)
    val keys = jsonObject.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        var value: Any? = jsonObject.get(key)
        value = when {
            value is JSONArray -> {
                jsonArrayToList(value)
            }
            value is JSONObject -> {
                jsonObjectToMap(value)
            }
            value == JSONObject.NULL -> {
                null
            }
            else -> {
                value
            }
        }
        map.put(key, value)
    }
    return map
}

fun checkIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            aw1.o(od7.k(size, "negative size: "))
            return
        }
        message = u8c.a("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = u8c.a("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun requireNonNullElement(index: Int, element: Any?) {
    if (element != null) {
        return
    }
    val length = index.toString().length
    aw1.p(v40.j(index, "at index ", StringBuilder(length + 9)))
}

@Suppress("UNCHECKED_CAST")
fun CheckboxRow(checked: Boolean, onToggle: () -> Unit, composer: cr2, changed: Int) {
    val nc = composer as nc5
    nc.Y(2057254184)
    val dirty = (if (nc.g(checked)) 4 else 2) or changed or (if (nc.h(onToggle)) 32 else 16)
    // 18 is 2 + 16: the body is skipped only when bit 0 is clear and both fields hold their lower
    // value.
    if (nc.O(dirty and 1, (dirty and 0x13) != 18)) {
        val modifierCompanion = uo8.a
        val fillWidth = e1d.c(modifierCompanion, 1.0f)
        val role = nyb(1)
        // The g72 wrapper around onToggle is rebuilt only when onToggle's field is 32. checked is
        // passed straight to h70.a0 on each run.
        val toggleInvalid = (dirty and 0x70) == 32
        var onValueChange = nc.L()
        if (toggleInvalid || onValueChange === ar2.a) {
            onValueChange = g72(onToggle, 16.toByte())
            nc.g0(onValueChange)
        }
        val rowModifier = xw1.I(
            xw1.G(h70.a0(fillWidth, checked, role, onValueChange as Function1<Any?, Unit>), 24.0f, 0.0f, 2),
            0.0f, 8.0f, 0.0f, 0.0f, 13
        )
        val measurePolicy = e1c.a(nze.b_2, zy7.L, nc, 0)
        val compositeKeyHash = nc.T.hashCode()
        val localMap = nc.l()
        val materialized = q30.A(nc, rowModifier)
        nc.a0()
        if (nc.S) {
            nc.k(fa7.p0)
        } else {
            nc.j0()
        }
        cm.T(nc, measurePolicy, ym6.w)
        cm.T(nc, localMap, ym6.v)
        cm.T(nc, compositeKeyHash, ym6.H)
        cm.R(nc)
        cm.T(nc, materialized, ym6.i)
        val painter = nze.z(if (checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked, nc, 0)
        val tint: Long
        if (checked) {
            nc.X(-1148345685)
            tint = ex1.p(nc).a
        } else {
            nc.X(-1148344810)
            tint = ex1.p(nc).g
        }
        nc.p(false)
        r66.b(painter, null, null, tint, nc, 56, 4)
        val textModifier = xw1.I(modifierCompanion, 8.0f, 0.0f, 0.0f, 0.0f, 14)
        val label = ace.x(nc, R.string.csat_support_checkbox)
        val textStyle = ex1.t(nc).j
        hae.b(label, textModifier, ex1.p(nc).f, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, nc, 48, 0, 131064)
        nc.p(true)
    } else {
        nc.R()
    }
    val scope = nc.r()
    if (scope != null) {
        scope.d = und(checked, onToggle, changed, 0.toByte())
    }
}

/**
 * Returns oldCapacity when it already fits. A negative minCapacity triggers aw1.o and returns 0.
 */
fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
    if (minCapacity < 0) {
        aw1.o("cannot store more than Integer.MAX_VALUE elements")
        return 0
    }
    if (minCapacity <= oldCapacity) return oldCapacity
    // The first attempt grows by half plus one: 10 becomes 16, which is enough for a minCapacity
    // of 12.
    var capacity = oldCapacity + (oldCapacity shr 1) + 1
    // When that is still short, the result is the smallest power of two ≥ minCapacity. For old 10
    // and min 40, highestOneBit(39) = 32, shifted to 64.
    if (capacity < minCapacity) capacity = Integer.highestOneBit(minCapacity - 1) shl 1
    // An overflowed sum or shift gives a negative value, which is capped at Int.MAX_VALUE.
    return if (capacity >= 0) capacity else Int.MAX_VALUE
}

/**
 * A full-width clickable row with a radio button and a label. The same onClick is given to both
 * the row and the radio button.
 */
fun OptionRow(text: String, selected: Boolean, onClick: () -> Unit, composer: cr2, changed: Int) {
    val nc = composer as nc5
    nc.Y(465498730)
    val dirty = changed or (if (nc.f(text)) 4 else 2) or (if (nc.g(selected)) 32 else 16) or (if (nc.h(onClick)) 256 else 128)
    if (nc.O(dirty and 1, (dirty and 0x93) != 146)) {
        val modifierCompanion = uo8.a
        val rowModifier = xw1.F(
            androidx.compose.foundation.b.c(e1d.c(modifierCompanion, 1.0f), false, null, null, onClick, 15),
            24.0f, 8.0f
        )
        val verticalAlignment = zy7.M
        val measurePolicy = e1c.a(nze.b_2, verticalAlignment, nc, 48)
        val compositeKeyHash = nc.T.hashCode()
        val localMap = nc.l()
        val materialized = q30.A(nc, rowModifier)
        nc.a0()
        if (nc.S) {
            nc.k(fa7.p0)
        } else {
            nc.j0()
        }
        cm.T(nc, measurePolicy, ym6.w)
        cm.T(nc, localMap, ym6.v)
        cm.T(nc, compositeKeyHash, ym6.H)
        cm.R(nc)
        cm.T(nc, materialized, ym6.i)
        val colorsLocal = vbe.a
        val selectedColor = (nc.j(colorsLocal) as pk5).a
        val unselectedColor = (nc.j(colorsLocal) as pk5).g
        val disabledColor = vk2.g
        val colorScheme = nc.j(gl2.a) as el2
        // The default radio colors are built once and cached on the color scheme object, so later
        // rows reuse them.
        var defaultColors = colorScheme.a0
        if (defaultColors == null) {
            defaultColors = cra(
                gl2.c(colorScheme, era.d), gl2.c(colorScheme, era.f), vk2.b(gl2.c(colorScheme, era.a), 0.38f),
                vk2.b(gl2.c(colorScheme, era.b), 0.38f)
            )
            colorScheme.a0 = defaultColors
        }
        // 16 marks an unspecified color, which falls back to the default
        val selectedRadioColor = if (selectedColor == 16L) defaultColors.a else selectedColor
        val unselectedRadioColor = if (unselectedColor != 16L) unselectedColor else defaultColors.b
        val disabledSelectedRadioColor = if (disabledColor != 16L) disabledColor else defaultColors.c
        val disabledUnselectedRadioColor = if (disabledColor == 16L) defaultColors.d else disabledColor
        // Shifting dirty right by 3 moves selected's field (0x70) to 0xe and onClick's field
        // (0x380) to 0x70. For example, 32 becomes 4 and 256 becomes 32, matching a30.p's first
        // two arguments.
        a30.p(
            selected, onClick, null, false,
            cra(selectedRadioColor, unselectedRadioColor, disabledSelectedRadioColor, disabledUnselectedRadioColor),
            nc, (dirty shr 3) and 0x7e
        )
        val textModifier = xw1.I(modifierCompanion, 8.0f, 0.0f, 0.0f, 0.0f, 14)
        val textStyle = (nc.j(vbe.b) as tl5).i
        hae.b(text, textModifier, (nc.j(colorsLocal) as pk5).f, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle, nc, (dirty and 0xe) or 0x30, 0, 131064)
        nc.p(true)
    } else {
        nc.R()
    }
    val scope = nc.r()
    if (scope != null) {
        scope.d = kxc(text, selected, onClick, changed, 1.toByte())
    }
}

/**
 * Accepts 0 ≤ start ≤ end ≤ size. A bad start is reported first, then a bad end, then an end below
 * start. For example, start 3, end 1, size 5 gives "end index (1) must not be less than start
 * index (3)".
 */
fun checkFromToIndex(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    u8c.a("end index (%s) must not be less than start index (%s)", end, start)
                } else badIndexMessage(end, size, "end index")
            } else badIndexMessage(start, size, "start index")
        )
    }
}

/**
 * Returns a packed x/y point at the vertical middle of the line holding the active handle's
 * offset. The point is mapped through the layout coordinates when they are available. Every case
 * that cannot produce a point returns the constant also used as the no-position value.
 */
fun findOffsetForPoint(fieldState: hie, selectionManager: d9e, layoutState: mae, magnifierSize: Long): Long {
    val position = selectionManager.n()
    // The mask clears the sign bit of both packed floats before comparing with that constant.
    // Empty text also ends here.
    if ((0x7fffffff7fffffffL and position) != 9205357640488583168L && fieldState.d().d.length != 0) {
        val selection = fieldState.d().e
        val handle = selectionManager.l()
        val handleCase = if (handle == null) -1 else t7e.`$SwitchMap$unnamed$vi5`[handle.ordinal]
        if (handleCase != -1) {
            val offsetBits: Long
            // Switch cases 1 and 2 read the high 32 bits of the packed selection and case 3 reads
            // the low 32 bits. Any other case calls p.a() and returns 0.
            if (handleCase != 1 && handleCase != 2) {
                if (handleCase != 3) {
                    p.a()
                    return 0L
                }
                offsetBits = selection and 0xffffffffL
            } else {
                offsetBits = selection shr 32
            }
            val offset = offsetBits.toInt()
            val layoutResult = layoutState.b.d()
            if (layoutResult != null) {
                val paragraph = layoutResult.b_2
                val handleX = java.lang.Float.intBitsToFloat((position shr 32).toInt())
                val line = paragraph.d(offset)
                val lineStart = layoutResult.f(line)
                val lineEnd = layoutResult.g(line)
                val centerX = tra.b(handleX, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                // When magnifierSize is not zero, the point is kept only if handleX is within half
                // the magnifier width (its high 32 bits) of centerX.
                if (lm6.a(magnifierSize, 0L) || !(Math.abs(handleX - centerX) > (magnifierSize shr 32).toInt() / 2)) {
                    val lineTop = paragraph.f(line)
                    // The y coordinate is the midpoint between paragraph.f(line) and
                    // paragraph.b(line).
                    val centerY = (paragraph.b(line) - lineTop) / 2.0f + lineTop
                    val xBits = java.lang.Float.floatToRawIntBits(centerX).toLong()
                    // x goes into the high 32 bits and y into the low 32 bits, as raw float bits.
                    var center = (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL) or (xBits shl 32)
                    var textCoordinates = layoutState.d()
                    var result: ka9? = null
                    if (textCoordinates != null) {
                        if (!textCoordinates.n()) {
                            textCoordinates = null
                        }
                        if (textCoordinates != null) {
                            center = pic.f(center, xic.i(textCoordinates))
                        }
                    }
                    var innerCoordinates = layoutState.d()
                    if (innerCoordinates != null) {
                        if (!innerCoordinates.n()) {
                            innerCoordinates = null
                        }
                        if (innerCoordinates != null) {
                            // A transformed point is returned only when both coordinate objects
                            // exist and pass n(). Otherwise the untransformed center is returned.
                            var outerCoordinates = layoutState.d.value as n97?
                            if (outerCoordinates != null) {
                                if (!outerCoordinates.n()) {
                                    outerCoordinates = null
                                }
                                if (outerCoordinates != null) {
                                    result = ka9(outerCoordinates.D(innerCoordinates, center))
                                }
                            }
                            if (result != null) {
                                return result.a
                            }
                        }
                    }
                    return center
                }
            }
        }
    }
    return 9205357640488583168L
}
