/*
 * Collects unrelated top-level helpers that other code calls directly. The Parcel writers give
 * each field a header int holding the field id plus a size. Variable-size fields reserve a zero
 * size in beginObjectHeader and patch it in finishObjectHeader, so those two calls must bracket
 * every body write. The protocol-buffer readers decode from a byte array at a position and return
 * the next position. They pass decoded values and the nesting depth through a shared
 * DecoderRegisters, so a caller must read its fields right after each call, before the next read
 * overwrites them. The rest covers byte and hex conversion, two Compose card layouts, coroutine
 * delays and small Android lookups.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.view.Window
import com.miretra.books.R
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Shared zero-length array, so callers that need an empty continuation array don't allocate one
 * each time.
 */
@JvmField
val EMPTY_CONTINUATIONS = arrayOf<Continuation<*>>()

/**
 * Default density with both scale factors at 1.0.
 */
@JvmField
val DEFAULT_DENSITY = UiDensityImpl(1.0f, 1.0f)

@JvmField
val DEFAULT_NODE_FACTORY = NodeFactoryLambda(29.toByte())

@JvmField
val DEFAULT_INDEXED_LAMBDA = IndexedLambda(0)

// Class object of this file, used when reporting crashes of its functions.
private val facadeClass: Class<*> = object {}.javaClass.enclosingClass

/**
 * Runs materialize inside its own replace group, so the groups that materialize may start stay
 * separate from the caller's groups.
 */
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier {
    val composerImpl = composer
    composerImpl.startReplaceGroup(439770924)
    val result = materialize(composerImpl, modifier)
    composerImpl.endGroup(false)
    return result
}

/**
 * Reads exactly byteCount bytes through readFully.
 */
fun ByteSource.readByteArrayExact(byteCount: Int): ByteArray? {
    val count = byteCount.toLong()
    if (count >= 0L) {
        return readFully(byteCount)
    }
    // Every negative count is rejected here, including -1, so readFully's read-everything mode
    // can't be reached through this function. Failures reports the count, and null is returned if
    // that call returns.
    Failures.illegalArgument("byteCount ($count) < 0")
    return null
}

/**
 * Returns byteCount bytes from the source, or every remaining byte when byteCount is -1. The bytes
 * are copied out of buffer(), which this call consumes.
 */
fun ByteSource.readFully(byteCount: Int): ByteArray {
    var byteCount = byteCount
    // The -1 mode first pulls the whole source into the buffer, then uses its size as the count.
    if (byteCount == -1) {
        var limit2: Long = 2147483647L
        // Requests 2147483647 bytes and doubles the request each time it is met. The loop ends
        // once the buffer holds Int.MAX_VALUE bytes or a request fails because the source has
        // nothing more to give.
        while (buffer().size < 2147483647L && request(limit2)) {
            limit2 *= 2L
        }
        // No ByteArray can hold that many bytes, so this size is rejected before allocation.
        if (buffer().size >= 2147483647L) {
            throw IllegalStateException("Can't create an array of size " + buffer().size)
        }
        byteCount = buffer().size.toInt()
    } else {
        // A fixed count must be fully buffered before the array is allocated.
        this.require(byteCount.toLong())
    }
    val result = ByteArray(byteCount)
    val source = buffer()
    CommonHelpers.checkBounds(byteCount.toLong(), 0L, byteCount.toLong())
    var offset = 0
    // Fills the array in chunks until offset reaches byteCount. A -1 from readAtMostTo means the
    // buffer ran dry first.
    while (offset < byteCount) {
        val read = source.readAtMostTo(result, offset, byteCount)
        if (read == -1) {
            throw EOFException("Source exhausted before reading $byteCount bytes. Only $read bytes were read.")
        }
        offset += read
    }
    return result
}

/**
 * Drains the stream into memory and returns its bytes. The stream is read to its end but not
 * closed.
 */
fun readAllBytes(stream: InputStream): ByteArray {
    // available() is only an estimate, so it only sizes the starting capacity; the output stream
    // grows as copyStream writes.
    val outputStream = ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, stream.available()))
    copyStream(stream, outputStream)
    return outputStream.toByteArray()
}

/**
 * Swaps byte order. 0x11223344 becomes 0x44332211: the low byte moves to the top, the top byte
 * moves to the bottom, and the middle two bytes trade places.
 */
fun Int.reverseIntBytes(): Int =
    ((this and 0xff) shl 24) or (((this and 0xffffff.inv()) ushr 24) or ((this and 0xff0000) ushr 8) or ((this and 0xff00) shl 8))

/**
 * Turns a duration value into whole milliseconds for delay. A positive value gains 999999 ns
 * before truncation, so 1.5 ms becomes 2 ms, 1 ns becomes 1 ms, and exactly 2 ms stays 2 ms.
 */
fun Long.toDelayMillis(): Long {
    val positive = if (this > 0L) 1 else 0
    if (positive == 1) {
        // Rounds a partial millisecond up.
        return DurationMath.inWholeMilliseconds(
            DurationMath.plus(this, DurationFactory.toDuration(999999L, DurationUnitKind.NANOSECONDS)),
        )
    }
    // Zero and negative durations give 0, which delay treats as no wait.
    if (positive == 0) {
        return 0L
    }
    SupportLambda.noWhenBranchMatched()
    return 0L
}

/**
 * Emits the high nibble first, then the low one. The masks keep negative bytes in range: byte -1
 * gives (-1 shr 4) and 0xf = 15 for both digits.
 */
fun Byte.toHexByte(): String {
    val digits = UiHelpers.HEX_DIGITS
    val value = toInt()
    return String(charArrayOf(digits[(value shr 4) and 0xf], digits[value and 0xf]))
}

/**
 * Formats the value as unsigned hex without leading zeros. The shifts read the top nibble first,
 * so a negative value always yields eight digits.
 */
fun Int.toHexInt(): String {
    // Zero needs this case because stripping every leading zero would leave an empty string.
    if (this == 0) return "0"
    val digits = UiHelpers.HEX_DIGITS
    val value = this
    val result = charArrayOf(digits[(value shr 28) and 0xf], digits[(value shr 24) and 0xf], digits[(value shr 20) and 0xf], digits[(value shr 16) and 0xf], digits[(value shr 12) and 0xf], digits[(value shr 8) and 0xf], digits[(value shr 4) and 0xf], digits[value and 0xf])
    var offset = 0
    // For 0x1F0 the nibbles are 0,0,0,0,0,1,F,0. The loop skips the five leading zeros and returns
    // the last three digits.
    while (offset < 8 && result[offset] == '0') {
        offset++
    }
    return result.concatToString(offset, 8)
}

/**
 * Both counts must be positive, and minLines may not exceed maxLines. minLines 3 with maxLines 2
 * passes the first check and fails the second.
 */
fun checkLineRange(minLines: Int, maxLines: Int) {
    if (!(minLines > 0 && maxLines > 0)) TextLayoutErrors.requireFailed("both minLines $minLines and maxLines $maxLines must be greater than zero")
    if (!(minLines <= maxLines)) TextLayoutErrors.requireFailed("minLines $minLines must be less than or equal to maxLines $maxLines")
}

/**
 * The header keeps the field id in its low 16 bits and the payload size in its upper half. 0x40000
 * is 4 shl 16, the four bytes of the int that follows. An id above 0xFFFF would run into the size
 * bits. The value is written as the int 1 or 0.
 */
fun writeBoolean(dest: Parcel, id: Int, value: Boolean) {
    dest.writeInt(id or 0x40000)
    dest.writeInt(if (value) 1 else 0)
}

/**
 * Null values write nothing at all, not even a header. Present values go between beginObjectHeader
 * and finishObjectHeader, so the header records the body's byte length.
 */
fun writeBundle(dest: Parcel, id: Int, value: Bundle?) {
    if (value == null) return
    val header = beginObjectHeader(dest, id)
    dest.writeBundle(value)
    finishObjectHeader(dest, header)
}

fun writeByteArray(dest: Parcel, id: Int, value: ByteArray?) {
    if (value == null) return

    val header = beginObjectHeader(dest, id)
    dest.writeByteArray(value)
    finishObjectHeader(dest, header)
}

/**
 * Writes the element count, then each array in order, all inside one sized field.
 */
fun writeByteArrayArray(dest: Parcel, id: Int, value: Array<ByteArray>?) {
    if (value == null) return
    val regionHeader = beginObjectHeader(dest, id)
    val length = value.size
    dest.writeInt(length)
    var index = 0
    while (index < length) {
        dest.writeByteArray(value[index])
        index++
    }
    finishObjectHeader(dest, regionHeader)
}

fun writeIBinder(dest: Parcel, id: Int, value: IBinder?) {
    if (value == null) return

    val header = beginObjectHeader(dest, id)
    dest.writeStrongBinder(value)
    finishObjectHeader(dest, header)
}

/**
 * Fixed-size int field with the same 4-byte header form as writeBoolean. Unlike the object
 * writers, it always writes.
 */
fun writeInt(dest: Parcel, id: Int, value: Int) {
    dest.writeInt(id or 0x40000)
    dest.writeInt(value)
}

fun writeIntArray(dest: Parcel, id: Int, value: IntArray?) {
    if (value == null) return

    val varIntHeader = beginObjectHeader(dest, id)
    dest.writeIntArray(value)
    finishObjectHeader(dest, varIntHeader)
}

/**
 * 0x80000 is 8 shl 16, the eight bytes of the long payload.
 */
fun writeLong(dest: Parcel, id: Int, value: Long) {
    dest.writeInt(id or 0x80000)
    dest.writeLong(value)
}

/**
 * Same layout as writeLong, but a null value omits the field entirely.
 */
fun writeLongObject(dest: Parcel, id: Int, value: Long?) {
    if (value == null) return
    dest.writeInt(id or 0x80000)
    dest.writeLong(value)
}

/**
 * The parcelable writes its own body with the caller's flags. The enclosing header then records
 * how many bytes that body took.
 */
fun writeParcelable(dest: Parcel, id: Int, value: Parcelable?, flags: Int) {
    if (value == null) return

    val header = beginObjectHeader(dest, id)
    value.writeToParcel(dest, flags)
    finishObjectHeader(dest, header)
}

fun writeString(dest: Parcel, id: Int, value: String?) {
    if (value == null) return

    val header = beginObjectHeader(dest, id)
    dest.writeString(value)
    finishObjectHeader(dest, header)
}

fun writeStringArray(dest: Parcel, id: Int, value: Array<String>?) {
    if (value == null) return

    val header = beginObjectHeader(dest, id)
    dest.writeStringArray(value)
    finishObjectHeader(dest, header)
}

fun writeStringList(dest: Parcel, id: Int, value: List<String>?) {
    if (value == null) return

    val header = beginObjectHeader(dest, id)
    dest.writeStringList(value)
    finishObjectHeader(dest, header)
}

/**
 * Writes the element count, then one entry per element, all inside one sized field.
 */
fun writeTypedArray(dest: Parcel, id: Int, value: Array<Parcelable?>?, parcelFlags: Int) {
    if (value == null) return

    val header = beginObjectHeader(dest, id)
    val n = value.size
    dest.writeInt(n)
    for (i in 0 until n) {
        val item = value[i]
        // A null element is a bare 0. A present element gets a size prefix from
        // writeNestedParcelable.
        if (item == null) dest.writeInt(0)
        else writeNestedParcelable(dest, item, parcelFlags)
    }
    finishObjectHeader(dest, header)
}

/**
 * Works like writeTypedArray but passes flags 0 to every element. Each element must be Parcelable
 * or null, because anything else fails the cast.
 */
fun writeTypedList(dest: Parcel, id: Int, value: List<*>?) {
    if (value == null) return

    val header = beginObjectHeader(dest, id)
    val n = value.size
    dest.writeInt(n)
    for (i in 0 until n) {
        val item = value[i] as Parcelable?
        if (item == null) dest.writeInt(0)
        else writeNestedParcelable(dest, item, 0)
    }
    finishObjectHeader(dest, header)
}

/** Writes the field header with a zero size placeholder and returns the position after it. */
fun beginObjectHeader(parcel: Parcel, id: Int): Int {
    // -0x10000 sets every bit of the upper half instead of a fixed size. The real size goes into
    // the next int, which starts as a 0 placeholder.
    parcel.writeInt(id or -0x10000)
    parcel.writeInt(0)
    // The returned position is where the body starts. It must reach finishObjectHeader unchanged,
    // because the placeholder sits four bytes before it.
    return parcel.dataPosition()
}

/**
 * Decodes a base-128 varint whose bytes each carry 7 value bits, lowest group first, with the top
 * bit set when more bytes follow. The value goes into holder.int1 and the position after the
 * varint is returned. For example, bytes 0xAC 0x02 give 44 or (2 shl 7) = 300, and the returned
 * offset is two past the start.
 */
fun readVarint32(buffer: ByteArray, offset: Int, holder: DecoderRegisters): Int {
    var offset = offset
    val x = buffer[offset++].toInt()
    // A non-negative byte has its continuation bit clear, so the value is that byte alone.
    if (x >= 0) {
        holder.int1 = x
        return offset
    } else return readVarint32Rest(x, buffer, offset, holder)
}

/**
 * Draws a full-width card row with three parts: a 2:3 book cover; a weighted column holding the
 * title and a linear progress bar; and a play or pause icon button. Tapping the card calls
 * onClick, and the icon calls onPlayPause. changed and defaults carry per-parameter change bits
 * and default flags from the caller, and the body is skipped when those bits say nothing changed.
 */
@Suppress("UNCHECKED_CAST")
fun nowPlayingCard(
    modifier: Modifier,
    pair: Pair<*, *>,
    onClick: Function0<*>,
    isPlaying: Boolean,
    onPlayPause: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(367855799)
    // Bit 1 of defaults means the caller left modifier out. The body then uses the empty modifier.
    val modifierDefault = defaults and 1
    val modifierFlags: Int
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        // 6 sets both values of the modifier slot. The skip test looks only at the 2 bit, so a
        // defaulted modifier counts as unchanged.
        modifierFlags = changed or 6
        currentModifier = modifier
    } else {
        currentModifier = modifier
        modifierFlags = changed or (if (composerImpl.changed(modifier)) 4 else 2)
    }
    // Each parameter gets its own 3-bit slot. The slots hold 2/4 for modifier, 16/32 for pair,
    // 128/256 for onClick, 1024/2048 for isPlaying and 8192/16384 for onPlayPause. The lower value
    // of each pair means unchanged.
    val flags = modifierFlags or (if (composerImpl.changed(pair)) 32 else 16) or
        (if (composerImpl.changedInstance(onClick)) 256 else 128) or
        (if (composerImpl.changedBoolean(isPlaying)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onPlayPause)) 16384 else 8192)
    // The mask keeps bit 0 plus the unchanged bit of each slot, and 9362 is 2+16+128+1024+8192.
    // The comparison is false only when bit 0 is clear and every slot reports unchanged. A new
    // onClick gives 256 instead of 128, so the 128 bit is missing and the body runs.
    if (composerImpl.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
        val empty = EmptyUiModifier.INSTANCE
        if (modifierDefault != 0) {
            currentModifier = empty
        }
        composerImpl.startReplaceGroup(1322112454)
        // Fills the width with a minimum height of 64. The surface background, a 1-wide outline
        // border and the clip all share the same 30-radius shape, so the corners match.
        val sized = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(currentModifier, 1.0f), 64.0f, 0.0f, 2)
        val cardShape = ShapeFactory.rounded(30.0f)
        val cardModifier = ClipModifiers.clip(
            BorderModifiers.border(
                BackgroundModifiers.background(sized, ThemeAccess.colors(composerImpl).surface, cardShape),
                1.0f,
                ThemeAccess.colors(composerImpl).outline,
                cardShape,
            ),
            cardShape,
        )
        composerImpl.endGroup(false)
        // Makes the whole card clickable with an outline-tinted ripple, then adds 16 and 12 of
        // padding inside it.
        val clickableModifier = PaddingModifiers.padding(
            androidx.compose.foundation.b.b(
                cardModifier, null, RippleFactory.ripple(0.0f, 3, ThemeAccess.colors(composerImpl).outline, false), false,
                SemanticRole(0), onClick, 12,
            ),
            16.0f,
            12.0f,
        )
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            SpacedArrangement(8.0f, true, SupportLambda(25.toByte())), UiConstant.CENTER_VERTICALLY, composerImpl, 54,
        )
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentLocalMap()
        val rowModifier = materializeModifier(composerImpl, clickableModifier)
        // The first composition creates the row's layout node; later ones reuse it. The setters
        // then push the measure policy, locals, key hash and materialized modifier onto the node.
        composerImpl.startReusableNode()
        val inserting = composerImpl.inserting
        val nodeFactory = NodeFactories.layoutNodeFactory
        if (inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(composerImpl, localMap, setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        NodeUpdater.set(composerImpl, keyHash, setKeyHash)
        NodeUpdater.applyPendingUpdates(composerImpl)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(composerImpl, rowModifier, setModifier)
        composerImpl.startReplaceGroup(1708655591)
        // Height 40 at ratio 0.6666667 gives a cover about 26.7 wide, a 2:3 portrait shape. It has
        // a faint outline-colored fill at alpha 0.01 and a rounded 6 border.
        val coverSize = AspectRatioModifiers.aspectRatio(SizeModifiers.height(empty, 40.0f), 0.6666667f, true)
        val coverShape = ShapeFactory.rounded(6.0f)
        val coverModifier = ClipModifiers.clip(
            BorderModifiers.border(
                BackgroundModifiers.background(
                    coverSize,
                    ColorOps.withAlpha(ThemeAccess.colors(composerImpl).outline, 0.01f),
                    coverShape,
                ),
                1.0f,
                ThemeAccess.colors(composerImpl).outline,
                coverShape,
            ),
            coverShape,
        )
        composerImpl.endGroup(false)
        val title = BookPairs.book(pair).title
        // The image request is built from the composition's Context with the book's cover URL. It
        // is shown cropped inside the cover modifier, with the title as its description.
        val request = ImageRequestBuilder(composerImpl.consume(AndroidLocals.localContext) as Context)
        request.data = BookPairs.book(pair).coverUrl
        ImageDefaults.configure(request)
        RemoteImage.show(request.build(), title, coverModifier, null, ImageScales.CROP, composerImpl, 1572864, 1976)
        val weight = WeightModifier(1.0f, true)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(
            SpacedArrangement(8.0f, true, SupportLambda(25.toByte())), UiConstant.START, composerImpl, 6,
        )
        val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
        val columnLocalMap = composerImpl.currentLocalMap()
        val columnModifier = materializeModifier(composerImpl, weight)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
        OutlinedHelpers.setKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl)
        NodeUpdater.set(composerImpl, columnModifier, setModifier)
        val titleStyle = ThemeAccess.typography(composerImpl).labelLarge
        val titleColor = ThemeAccess.colors(composerImpl).textPrimary
        TextComponent.text(
            BookPairs.book(pair).title, null, titleColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null,
            titleStyle, composerImpl, 0, 24960, 110586,
        )
        val progressModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(empty, 1.0f), 4.0f)
        val progressColor = ThemeAccess.colors(composerImpl).accent
        val trackColor = ThemeAccess.colors(composerImpl).track
        // Bits 0x70 are the pair slot, and 32 means the pair changed. A change rebuilds the
        // remembered progress lambda; otherwise the instance stored earlier is reused. Remembered
        // slots are read in call order, so these rememberedValue calls must keep their sequence.
        val pairChanged = if ((flags and 0x70) == 32) 1 else 0
        var progress = composerImpl.rememberedValue()
        val emptyMarker = ComposerCompanion.EMPTY
        if (pairChanged != 0 || progress === emptyMarker) {
            progress = ProgressLambda(pair, 8.toByte())
            composerImpl.updateRememberedValue(progress)
        }
        val progressProvider = progress as Function0<*>
        // The stop indicator lambda has no inputs, so it is created once and kept for the life of
        // this composition.
        var stopIndicator = composerImpl.rememberedValue()
        if (stopIndicator === emptyMarker) {
            stopIndicator = StopIndicatorLambda(25.toByte())
            composerImpl.updateRememberedValue(stopIndicator)
        }
        ProgressBar.linear(
            progressProvider, progressModifier, progressColor, trackColor, 0, -4.0f, stopIndicator as Function1<*, *>,
            composerImpl, 1769520, 16,
        )
        // Closes the column node. The endGroup at the end of this branch closes the row node,
        // matching the two startReusableNode calls.
        composerImpl.endGroup(true)
        // The icon shows pause while playing and play otherwise, so it offers the action that
        // toggles the current state.
        val icon = ThemeAccess.painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play, composerImpl, 0)
        // Bits 0xe000 are the onPlayPause slot, and 16384 means it changed. A change wraps the new
        // callback; otherwise the stored click lambda is kept.
        val callbackChanged = if ((flags and 0xe000) == 16384) 1 else 0
        var iconClick = composerImpl.rememberedValue()
        if (callbackChanged != 0 || iconClick === emptyMarker) {
            iconClick = ClickLambda(onPlayPause, 1.toByte())
            composerImpl.updateRememberedValue(iconClick)
        }
        IconButtons.iconButton(null, false, icon, 0L, iconClick as Function0<*>, composerImpl, 512, 27)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // A non-null scope means this group can recompose on its own. The restarter stores these same
    // arguments so it can call the function again without its caller.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = NowPlayingRestarter(currentModifier, pair, onClick, isPlaying, onPlayPause, changed, defaults)
    }
}

/**
 * A null filesDir gets one retry after a 100 ms sleep on the calling thread. A second null is
 * reported through Failures.illegalState, and null is returned if that call returns.
 */
fun Context.getFilesDirSafe(): File? {
    val filesDir = this.filesDir
    if (filesDir == null) {
        SystemClock.sleep(100L)
        val retriedFilesDir = this.filesDir
        if (retriedFilesDir != null) {
            return retriedFilesDir
        }
        Failures.illegalState("getFilesDir returned null twice.")
        return null
    }
    return filesDir
}

/**
 * Draws a card row with a 32-sized dice icon and a column holding a title and a subtitle from
 * string resources. Tapping the card calls onClick. The body always builds from the empty
 * modifier.
 */
fun rollDiceCard(modifier: Modifier, onClick: Function0<*>, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(825214111)
    // The modifier slot is forced to 6, so only bit 0 and the onClick slot (16 unchanged, 32
    // changed) can move the 0x13 mask away from 18.
    val flags = changed or 6 or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    val currentModifier: Modifier
    if (composerImpl.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
        composerImpl.startReplaceGroup(-1538184338)
        val empty = EmptyUiModifier.INSTANCE
        val sized = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(empty, 1.0f), 64.0f, 0.0f, 2)
        val cardShape = ShapeFactory.rounded(30.0f)
        val cardModifier = ClipModifiers.clip(
            BorderModifiers.border(
                BackgroundModifiers.background(sized, ThemeAccess.colors(composerImpl).surface, cardShape),
                1.0f,
                ThemeAccess.colors(composerImpl).outline,
                cardShape,
            ),
            cardShape,
        )
        composerImpl.endGroup(false)
        val clickableModifier = PaddingModifiers.padding(
            androidx.compose.foundation.b.b(
                cardModifier, null, RippleFactory.ripple(0.0f, 3, ThemeAccess.colors(composerImpl).outline, false), false,
                SemanticRole(0), onClick, 12,
            ),
            16.0f,
            12.0f,
        )
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            SpacedArrangement(8.0f, true, SupportLambda(25.toByte())), UiConstant.CENTER_VERTICALLY, composerImpl, 54,
        )
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentLocalMap()
        val rowModifier = materializeModifier(composerImpl, clickableModifier)
        composerImpl.startReusableNode()
        val inserting = composerImpl.inserting
        val nodeFactory = NodeFactories.layoutNodeFactory
        if (inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(composerImpl, localMap, setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        NodeUpdater.set(composerImpl, keyHash, setKeyHash)
        NodeUpdater.applyPendingUpdates(composerImpl)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(composerImpl, rowModifier, setModifier)
        val iconModifier = SizeModifiers.size(empty, 32.0f)
        IconComponent.icon(
            ThemeAccess.painterResource(R.drawable.ic_dice, composerImpl, 0), null, iconModifier,
            ThemeAccess.colors(composerImpl).textSecondary, composerImpl, 440, 0,
        )
        val weight = WeightModifier(1.0f, true)
        // This column places its children from the top with no spacing between them, unlike the
        // 8-spaced column of the now-playing card.
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, UiConstant.START, composerImpl, 0)
        val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
        val columnLocalMap = composerImpl.currentLocalMap()
        val columnModifier = materializeModifier(composerImpl, weight)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
        OutlinedHelpers.setKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl)
        NodeUpdater.set(composerImpl, columnModifier, setModifier)
        val titleStyle = ThemeAccess.typography(composerImpl).titleMedium
        val titleColor = ThemeAccess.colors(composerImpl).textPrimary
        TextComponent.text(
            StringResources.get(composerImpl, R.string.widget_roll_dice_title), null, titleColor, null, 0L, 0L, null,
            null, 0L, 2, false, 1, 0, null, titleStyle, composerImpl, 0, 24960, 110586,
        )
        val subtitleStyle = ThemeAccess.typography(composerImpl).bodyMedium
        val subtitleColor = ThemeAccess.colors(composerImpl).textSecondary
        TextComponent.text(
            StringResources.get(composerImpl, R.string.widget_roll_dice_subtitle), null, subtitleColor, null, 0L, 0L,
            null, null, 0L, 2, false, 1, 0, null, subtitleStyle, composerImpl, 0, 24960, 110586,
        )
        // The first endGroup closes the column node and the second closes the row, in the reverse
        // order they were opened.
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)
        // After running the body, the restarter gets the empty modifier. A skipped pass passes on
        // the caller's modifier instead.
        currentModifier = empty
    } else {
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RollDiceRestarter(currentModifier, onClick, changed, 4.toByte())
    }
}

/**
 * Finishes a varint after its first byte, adding 7 more bits per byte until a byte has its top bit
 * clear. Only the low 32 bits are kept.
 */
fun readVarint32Rest(firstByte: Int, buffer: ByteArray, offset: Int, holder: DecoderRegisters): Int {
    var offset = offset
    var x: Int
    var y: Int
    x = firstByte and 0x7f
    y = buffer[offset++].toInt()
    if (y >= 0) {
        holder.int1 = x or (y shl 7)
        return offset
    }
    // Each continuation byte contributes its low 7 bits at the next multiple of 7.
    x = x or (y and 0x7f shl 7)
    y = buffer[offset++].toInt()
    if (y >= 0) {
        holder.int1 = x or (y shl 14)
        return offset
    }
    x = x or (y and 0x7f shl 14)
    y = buffer[offset++].toInt()
    if (y >= 0) {
        holder.int1 = x or (y shl 21)
        return offset
    }
    x = x or (y and 0x7f shl 21)
    y = buffer[offset++].toInt()
    if (y >= 0) {
        holder.int1 = x or (y shl 28)
        return offset
    }
    // At shift 28 only the low four bits of the fifth byte fit in an Int. For -1, encoded as nine
    // 0xFF bytes and a 0x01, the value is already all ones here.
    x = x or (y and 0x7f shl 28)

    // discard upper 32 bits
    while (buffer[offset++] < 0) continue
    // Negative int32 values take ten bytes, so the loop above skips the remaining bytes, whose
    // bits would sit above bit 31.
    holder.int1 = x
    return offset
}

/**
 * Compares bytesLimit bytes of segmentData, starting at segmentPos, with bytes starting at
 * bytesPos. bytesLimit is a count, not an end index, and a count of 0 returns true.
 */
fun rangeEquals(
        segmentPos: Int, bytesPos: Int, bytesLimit: Int, segmentData: ByteArray, bytes: ByteArray): Boolean {
    for (i in 0 until bytesLimit) {
        if (segmentData[i + segmentPos] != bytes[i + bytesPos]) {
            return false
        }
    }
    return true
}

/** Writes the size of the field that started at [startPos] into its header. */
fun finishObjectHeader(parcel: Parcel, startPos: Int) {
    // Suppose beginObjectHeader wrote its two ints at 100 and returned 108, and the body ends at
    // 140. This call writes 32 at 104, then moves back to 140 so later writes append.
    val finalPos = parcel.dataPosition()
    parcel.setDataPosition(startPos - 4)
    parcel.writeInt(finalPos - startPos)
    parcel.setDataPosition(finalPos)
}

/**
 * Pairs target with the density that CompositionLocals.localDensity provides at this point in the
 * composition.
 */
fun createDensityHolder(target: DensityTarget, composer: Composer): DensityHolder {
    val localDensity = CompositionLocals.localDensity
    val density = composer.consume(localDensity) as UiDensity
    return DensityHolder(target, density)
}

/**
 * Decodes a varint into mb.long1 and returns the position after it. Past the second byte there are
 * no early exits: the loop keeps adding 7 bits per byte until one has its top bit clear.
 */
fun readVarint64(buffer: ByteArray, pos: Int, mb: DecoderRegisters): Int {
    val first = buffer[pos].toLong()
    val next = pos + 1
    if (first >= 0L) {
        mb.long1 = first
        return next
    }
    // Starts past the second byte, which has already been folded into result.
    var offset = pos + 2
    var current = buffer[next]
    var result = (first and 0x7fL) or ((current.toInt() and 0x7f).toLong() shl 7)
    var shift = 7
    // For bytes 0x80 0x80 0x01 the first two add nothing. The loop then reads 0x01 at shift 14,
    // giving 16384, and returns three past pos.
    while (current < 0) {
        current = buffer[offset]
        shift += 7
        result = result or ((current.toInt() and 0x7f).toLong() shl shift)
        offset++
    }
    mb.long1 = result
    return offset
}

/**
 * Suspends on a cancellable continuation and schedules no resume, so nothing in this function ever
 * resumes it. intercepted() routes a later resume through the context's dispatcher.
 */
suspend fun awaitCancellation(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        val cancellable = CancellableResumption(1, continuation.intercepted())
        cancellable.initCancellability()
        cancellable.getResult()
    }
}

/** Writes a non-null parcelable prefixed with a presence flag that is then replaced by its size. */
fun writeNestedParcelable(dest: Parcel, value: Parcelable, parcelFlags: Int) {
    // Suppose this starts at 200. The flag 1 goes at 200, the body runs from 204 to 240, and 36
    // then overwrites the flag. The position returns to 240 so the next element follows.
    val startPos = dest.dataPosition()
    dest.writeInt(1)
    val valueStart = dest.dataPosition()
    value.writeToParcel(dest, parcelFlags)
    val valueEnd = dest.dataPosition()
    dest.setDataPosition(startPos)
    dest.writeInt(valueEnd - valueStart)
    dest.setDataPosition(valueEnd)
}

/**
 * Fails only when a non-negative declared length differs from the bytes read; sent 100 with read
 * 80 throws. Null or negative lengths are not checked, and neither are HEAD requests, whose
 * responses can declare a length without sending a body.
 */
fun checkContentLength(sent: Long?, read: Long, method: RequestMethod) {
    if (sent != null && sent >= 0L && method != RequestMethod.HEAD) {
        if (sent != read) {
            throw IllegalStateException("Content-Length mismatch: expected $sent bytes, but received $read bytes")
        }
        return
    }
}

/**
 * Reads four bytes with the lowest byte first. Masking with 0xff stops sign extension, so bytes 01
 * 02 03 04 give 0x04030201.
 */
fun readLittleEndianInt(bytes: ByteArray, index: Int): Int {
    val b0 = bytes[index].toInt() and 0xff
    val b1 = bytes[index + 1].toInt() and 0xff
    val b2 = bytes[index + 2].toInt() and 0xff
    return ((bytes[index + 3].toInt() and 0xff) shl 24) or ((b1 shl 8) or b0 or (b2 shl 16))
}

/**
 * Checks that the range from offset for count elements lies within array_size. Example: size 10,
 * offset 8, count 3 throws, because only 2 elements remain.
 */
fun checkOffsetAndCount(
    array_size: Long,
    offset: Long,
    count: Long
) {
    // Infix or binds tighter than <, so offset or count is negative whenever either value is
    // negative.
    if (offset or count < 0 || offset > array_size || array_size - offset < count) {
        throw ArrayIndexOutOfBoundsException("size=$array_size offset=$offset byteCount=$count")
    }
}

/**
 * Eight-byte form of readLittleEndianInt, building the value from byte 0 (lowest) to byte 7
 * (highest).
 */
fun readLittleEndianLong(bytes: ByteArray, index: Int): Long {
    return (bytes[index].toLong() and 0xffL) or
        ((bytes[index + 1].toLong() and 0xffL) shl 8) or
        ((bytes[index + 2].toLong() and 0xffL) shl 16) or
        ((bytes[index + 3].toLong() and 0xffL) shl 24) or
        ((bytes[index + 4].toLong() and 0xffL) shl 32) or
        ((bytes[index + 5].toLong() and 0xffL) shl 40) or
        ((bytes[index + 6].toLong() and 0xffL) shl 48) or
        ((bytes[index + 7].toLong() and 0xffL) shl 56)
}

fun requirePositiveParallelism(parallelism: Int) {
    if (parallelism >= 1) {
        return
    }
    Failures.illegalArgument("Expected positive parallelism level, but got $parallelism")
}

/**
 * Reads a varint length, then decodes that many bytes as UTF-8 into mb.object1 and returns the
 * position after them. Length 0 gives an empty string without calling the decoder.
 */
@Throws(ProtoParseException::class)
fun readStringField(buffer: ByteArray, pos: Int, mb: DecoderRegisters): Int {
    val next = readVarint32(buffer, pos, mb)
    val length = mb.int1
    if (length >= 0) {
        if (length == 0) {
            mb.object1 = ""
            return next
        }
        mb.object1 = Utf8Decoder.decode(buffer, next, length)
        return next + length
    }
    ProtoErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
    return 0
}

/**
 * Collects flow with null as the first value, using the lifecycle of the current
 * LocalLifecycleOwner and an empty coroutine context. 48 is passed on as the changed bits.
 */
fun collectAsLifecycle(flow: ValueFlow, composer: Composer): UiState {
    val lifecycleOwner = composer.consume(LifecycleLocals.localLifecycleOwner) as AppLifecycleOwner
    val minActiveState = LifecycleStage.DESTROYED
    val context = EmptyCoroutineContext
    return collectAsStateWithLifecycle(flow, null, lifecycleOwner.lifecycle, context, composer, 48)
}

/**
 * Reads a varint length and copies that many bytes into mb.object1.
 */
@Throws(ProtoParseException::class)
fun readBytesField(buffer: ByteArray, pos: Int, mb: DecoderRegisters): Int {
    val next = readVarint32(buffer, pos, mb)
    val size = mb.int1
    if (size >= 0) {
        // The length must fit in what is left of the array: with 10 bytes after next, a length of
        // 11 fails as truncated input.
        if (size <= buffer.size - next) {
            if (size == 0) {
                mb.object1 = ByteStringData.EMPTY
                return next
            }
            mb.object1 = ByteStringData.copyFrom(buffer, next, size)
            return next + size
        }
        ProtoErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
        return 0
    }
    ProtoErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
    return 0
}

/**
 * Builds three remembered slots: a collect block over lifecycle, context and flow; a mutable state
 * that starts at initialValue; and a ProduceStateBlock that runs the block against that state. A
 * launched effect keyed on flow, lifecycle, the STARTED stage and context runs it. The state is
 * returned at once, before any collection.
 */
fun collectAsStateWithLifecycle(
    flow: ValueFlow,
    initialValue: Any?,
    lifecycle: AppLifecycle,
    context: CoroutineContext,
    composer: Composer,
    changed: Int,
): UiState {
    val keys = arrayOfNulls<Any>(4)
    keys[0] = flow
    keys[1] = lifecycle
    val minActiveState = LifecycleStage.STARTED
    keys[2] = minActiveState
    keys[3] = context
    val composerImpl = composer
    val lifecycleChanged = composerImpl.changedInstance(lifecycle)
    // Rebuilds the collect block when flow, lifecycle or context is a different instance. It also
    // rebuilds when the stage slot of changed (bits 0x1c00) reports a change, or fails to rule one
    // out and an ordinal check shows one.
    val invalid = (((changed and 0x1c00 xor 0xc00) > 2048 && composerImpl.changedInt(minActiveState.ordinal)) ||
        (changed and 0xc00) == 2048) or lifecycleChanged or composerImpl.changedInstance(context) or
        composerImpl.changedInstance(flow)
    // These three remembered slots are read in call order, so their sequence must stay fixed
    // across compositions.
    var collectBlock = composerImpl.rememberedValue()
    val emptyMarker = ComposerCompanion.EMPTY
    if (invalid || collectBlock === emptyMarker) {
        collectBlock = LifecycleCollectBlock(lifecycle, context, flow, null)
        composerImpl.updateRememberedValue(collectBlock)
    }
    val block = collectBlock as Function2<*, *, *>
    var state = composerImpl.rememberedValue()
    if (state === emptyMarker) {
        state = UiHelpers.mutableStateOf(initialValue)
        composerImpl.updateRememberedValue(state)
    }
    val result = state as UiState
    val effectKeys = Arrays.copyOf(keys, 4)
    val blockChanged = composerImpl.changedInstance(block)
    var effect = composerImpl.rememberedValue()
    if (blockChanged || effect === emptyMarker) {
        effect = ProduceStateBlock(block, result, null, 1.toByte())
        composerImpl.updateRememberedValue(effect)
    }
    // A new key or a new effect block restarts collection. Otherwise the effect keeps running
    // across recompositions.
    CommonHelpers.launchedEffect(effectKeys, effect as Function2<*, *, *>, composerImpl)
    return result
}

/**
 * Reads a length-prefixed embedded message into message through schema.mergeFrom. On success it
 * returns the end position and puts message in mb.object1.
 */
@Throws(ProtoParseException::class)
fun readMessageField(
        message: Any, schema: ProtoSchema, buffer: ByteArray, pos: Int, limit: Int, mb: DecoderRegisters): Int {
    var next = pos + 1
    // Read the length and check the length.
    var length = buffer[pos].toInt()
    // A negative first byte has its continuation bit set, so the rest of the length comes from
    // readVarint32Rest.
    if (length < 0) {
        next = readVarint32Rest(length, buffer, next, mb)
        length = mb.int1
    }
    // The body must end by limit. With next at 10 and limit at 20, any length from 0 to 10 is
    // accepted.
    if (length >= 0 && length <= limit - next) {
        // The depth counter lives in the shared registers, so calls nested through mergeFrom see
        // the same count. Reaching 100 levels fails.
        if (++mb.recursionDepth < 100) {
            val end = next + length
            schema.mergeFrom(message, buffer, next, end, mb)
            mb.recursionDepth--
            mb.object1 = message
            return end
        }
        ProtoErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
        return 0
    }
    ProtoErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
    return 0
}

/**
 * Works like collectAsLifecycle but starts from flow.value, so the first frame shows the current
 * value instead of null.
 */
fun observeState(flow: ValueStateFlow, composer: Composer): UiState {
    val localLifecycleOwner = LifecycleLocals.localLifecycleOwner
    val lifecycleOwner = composer.consume(localLifecycleOwner) as AppLifecycleOwner
    val minActiveState = LifecycleStage.DESTROYED
    val context = EmptyCoroutineContext
    return collectAsStateWithLifecycle(flow, flow.value, lifecycleOwner.lifecycle, context, composer, 0)
}

/**
 * Parses a message whose end is marked by endTag instead of a length, delegating to parseMessage.
 * It uses the same 100-level depth limit and requires schema to be a ProtoMessageSchema.
 */
@Throws(ProtoParseException::class)
fun readMessageWithLimit(
    message: Any,
    schema: ProtoSchema,
    buffer: ByteArray, pos: Int, limit: Int,
    endTag: Int, mb: DecoderRegisters,
): Int {
    val messageSchema = schema as ProtoMessageSchema
    if (++mb.recursionDepth < 100) {
        val end = messageSchema.parseMessage(message, buffer, pos, limit, endTag, mb)
        mb.recursionDepth--
        mb.object1 = message
        return end
    }
    ProtoErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
    return 0
}

/**
 * Adds a BlockModifierElement built from block after the modifier's existing elements.
 */
fun thenModifier(modifier: Modifier, block: ElementBlock): Modifier {
    return modifier.then(BlockModifierElement(block))
}

/**
 * Reads one varint value. It then keeps reading values while each following tag equals tag,
 * collecting consecutive unpacked entries of one field into the list.
 */
fun readRepeatedInts(tag: Int, buffer: ByteArray, pos: Int, limit: Int, list: ProtoList, mb: DecoderRegisters): Int {
    val intList = list as ProtoIntList
    var next = readVarint32(buffer, pos, mb)
    intList.addInt(mb.int1)

    while (next < limit) {
        val afterTag = readVarint32(buffer, next, mb)
        // On a different tag, next still points at that tag, so the caller reads it again as the
        // next field.
        if (tag != mb.int1) break

        next = readVarint32(buffer, afterTag, mb)
        intList.addInt(mb.int1)
    }
    return next
}

/**
 * Adds messageWithLabelWidth, one messageWithLabelHeight once there are two or more children, and
 * messageLabelHeight for each child beyond two, then rounds the sum. With 10, 5 and 8 and four
 * children, the result is 10 + 5*2 + 8 = 28.
 */
fun computeStepPosition(
    messageWithLabelWidth: Float,
    messageLabelHeight: Float,
    messageWithLabelHeight: Float,
    childCount: Int,
    index: Int,
): Int {
    // An index equal to childCount is one past the last child, and gives -1.
    if (childCount == index) {
        return -1
    }
    val fullSteps = childCount - 2
    val lastSteps = childCount - 1
    return MathOps.roundToInt(
        messageWithLabelHeight * (if (lastSteps <= 1) lastSteps else 1) +
            (messageLabelHeight * (if (fullSteps < 0) 0 else fullSteps) + messageWithLabelWidth),
    )
}

/**
 * Reads a length-prefixed run of varints into the list. limit is the position right after the run.
 */
@Throws(ProtoParseException::class)
fun readPackedVarints(buffer: ByteArray, pos: Int, list: ProtoList, mb: DecoderRegisters): Int {
    val intList = list as ProtoIntList
    var next = readVarint32(buffer, pos, mb)
    val limit = mb.int1 + next

    while (next < limit) {
        next = readVarint32(buffer, next, mb)
        intList.addInt(mb.int1)
    }
    // Stopping past limit means the last varint crossed the declared length. With length 3 and
    // bytes 01 02 03, the loop stops exactly at limit with three ints.
    if (next == limit) {
        return next
    }
    ProtoErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
    return 0
}

/**
 * Copies in chunks of DEFAULT_BUFFER_SIZE until read returns -1, and returns the total byte count.
 * Neither stream is closed here.
 */
@Throws(IOException::class)
fun copyStream(input: InputStream, out: OutputStream): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var read: Int = input.read(buffer)
    var transferred: Long = 0L
    while (read >= 0) {
        out.write(buffer, 0, read)
        transferred += read.toLong()
        read = input.read(buffer)
    }
    return transferred
}

/**
 * Reads consecutive length-prefixed messages that share tag. Each one gets a fresh instance, and
 * the last one read is left in mb.object1. The loop stops at the first different tag, as in
 * readRepeatedInts.
 */
@Throws(ProtoParseException::class)
fun readRepeatedMessage(
    schema: ProtoSchema,
    tag: Int, buffer: ByteArray, pos: Int, limit: Int,
    list: ProtoList, mb: DecoderRegisters,
): Int {
    val first = schema.newInstance()
    var next = readMessageField(first, schema, buffer, pos, limit, mb)
    // Each message is frozen before it goes into the list, so stored entries can't change.
    schema.makeImmutable(first)
    mb.object1 = first
    list.add(first)

    while (next < limit) {
        val afterTag = readVarint32(buffer, next, mb)
        if (tag != mb.int1) break

        val message = schema.newInstance()
        next = readMessageField(message, schema, buffer, afterTag, limit, mb)
        schema.makeImmutable(message)
        mb.object1 = message
        list.add(message)
    }
    return next
}

fun currentThreadId(): Long = Thread.currentThread().id

/** Reads a field with the given tag into [fields]; the low three bits of the tag are the wire type. */
@Throws(ProtoParseException::class)
fun readUnknownField(tag: Int, buffer: ByteArray, pos: Int, limit: Int, fields: UnknownFields, mb: DecoderRegisters): Int {
    var pos = pos
    // tag ushr 3 is the field number, and field number 0 is rejected.
    if (tag ushr 3 != 0) {
        when (tag and 7) {
            0 -> {
                val next = readVarint64(buffer, pos, mb)
                fields.storeField(tag, mb.long1)
                return next
            }
            // A wire type 1 value is a fixed 8-byte little-endian long.
            1 -> {
                fields.storeField(tag, readLittleEndianLong(buffer, pos))
                pos += 8
                return pos
            }
            // A wire type 2 value is length-delimited: its bytes are stored as a copy, with the
            // same bounds checks as readBytesField.
            2 -> {
                val next = readVarint32(buffer, pos, mb)
                val length = mb.int1
                if (length >= 0) {
                    if (length <= buffer.size - next) {
                        if (length == 0) {
                            fields.storeField(tag, ByteStringData.EMPTY)
                        } else {
                            fields.storeField(tag, ByteStringData.copyFrom(buffer, next, length))
                        }
                        return next + length
                    }
                    ProtoErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
                    return 0
                }
                ProtoErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
                return 0
            }
            3 -> {
                // The end-group tag has the same field number with wire type 4. Field 5 starts a
                // group with 43 (5 shl 3 or 3) and ends it with 44.
                val endTag = (tag and 7.inv()) or 4
                val group = UnknownFields.newInstance()
                if (++mb.recursionDepth < 100) {
                    var current = 0
                    while (pos < limit) {
                        pos = readVarint32(buffer, pos, mb)
                        current = mb.int1
                        if (current == endTag) {
                            break
                        }
                        pos = readUnknownField(current, buffer, pos, limit, group, mb)
                    }
                    // The loop ends on the end tag or at limit. Reaching limit without the end tag
                    // fails as a malformed message.
                    mb.recursionDepth--
                    if (pos <= limit && current == endTag) {
                        fields.storeField(tag, group)
                        return pos
                    }
                    ProtoErrors.fail("Failed to parse the message.")
                    return 0
                }
                ProtoErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                return 0
            }
            // A wire type 5 value is a fixed 4-byte little-endian int.
            5 -> {
                fields.storeField(tag, readLittleEndianInt(buffer, pos))
                pos += 4
                return pos
            }
            else -> {
                // Wire types 4, 6 and 7 reach this branch.
                ProtoErrors.fail("Protocol message contained an invalid tag (zero).")
                return 0
            }
        }
    }
    ProtoErrors.fail("Protocol message contained an invalid tag (zero).")
    return 0
}

/**
 * Suspends for timeMillis; zero or negative values return at once without suspending. The resume
 * is scheduled through the DelayScheduler found in the continuation's context.
 */
suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0L) {
        return
    }
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        val cancellable = CancellableResumption(1, continuation.intercepted())
        cancellable.initCancellability()
        // Long.MAX_VALUE schedules nothing, so nothing here resumes the wait.
        if (timeMillis < Long.MAX_VALUE) {
            delaySchedulerOf(cancellable.context).scheduleResumeAfterDelay(timeMillis, cancellable)
        }
        cancellable.getResult()
    }
}

/**
 * Walks past one field of the given tag without storing it and returns the position after it. Wire
 * types are handled as in readUnknownField, and groups recurse until their end tag.
 */
@Throws(ProtoParseException::class)
fun skipField(tag: Int, buffer: ByteArray, pos: Int, limit: Int, mb: DecoderRegisters): Int {
    var pos = pos
    if (tag ushr 3 != 0) {
        when (tag and 7) {
            0 -> return readVarint64(buffer, pos, mb)
            1 -> {
                pos += 8
                return pos
            }
            // Reads the varint length, then skips that many bytes.
            2 -> return readVarint32(buffer, pos, mb) + mb.int1
            3 -> {
                val endTag = (tag and 7.inv()) or 4
                var current = 0
                while (pos < limit) {
                    pos = readVarint32(buffer, pos, mb)
                    current = mb.int1
                    if (current == endTag) {
                        break
                    }
                    pos = skipField(current, buffer, pos, limit, mb)
                }
                if (pos <= limit && current == endTag) {
                    return pos
                }
                ProtoErrors.fail("Failed to parse the message.")
                return 0
            }
            5 -> {
                pos += 4
                return pos
            }
            else -> {
                ProtoErrors.fail("Protocol message contained an invalid tag (zero).")
                return 0
            }
        }
    }
    ProtoErrors.fail("Protocol message contained an invalid tag (zero).")
    return 0
}

/**
 * Converts the duration with toDelayMillis, so any positive fraction of a millisecond waits a full
 * millisecond.
 */
suspend fun delayDuration(duration: Long) {
    delay(duration.toDelayMillis())
}

/**
 * Uses the context's interceptor when it also implements DelayScheduler, so a dispatcher can time
 * its own resumes. A missing interceptor or any other type falls back to
 * DefaultDelayHolder.DEFAULT.
 */
fun delaySchedulerOf(context: CoroutineContext): DelayScheduler {
    val element = context[ContinuationInterceptor]
    val scheduler = if (element is DelayScheduler) element else null
    return scheduler ?: DefaultDelayHolder.DEFAULT
}

/** Returns false only when the style's emoji support mode is 1. */
fun usesEmojiCompat(style: TextStyleSpec): Boolean {
    val platformStyle = style.platformStyle
    val paragraphStyle = platformStyle?.paragraphStyle
    // A missing platform style or paragraph style leaves mode null, which gives true.
    val mode = if (paragraphStyle != null) EmojiSupportMode(paragraphStyle.emojiSupport) else null
    return !(mode != null && mode.value == 1)
}

/**
 * A missing or null stored value gives defaultValue, so a stored null can't be told apart from an
 * absent key.
 */
fun getOrDefault(store: KeyValueStore, key: StoreKey, defaultValue: Serializable): Any {
    val value = store.get(key)
    return value ?: defaultValue
}

fun getMessagingPreferences(context: Context): SharedPreferences {
    val applicationContext = context.applicationContext
    // The application context is used when present.
    return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

/**
 * Returns null when CrashShield has disabled this file's class, when activity or its window is
 * null, or when reading the view fails.
 */
fun getRootView(activity: Activity?): View? {
    if (CrashShield.disabledClasses.contains(facadeClass)) {
        return null
    }
    if (activity == null) {
        return null
    }
    try {
        val window: Window = activity.window ?: return null
        return window.decorView.rootView
    } catch (e: Exception) {
        // Ordinary exceptions are ignored; the view is simply not available.
    } catch (e: Throwable) {
        // Throwables that aren't Exceptions go to CrashShield, tagged with this file's class, and
        // the function still returns null.
        CrashShield.handleThrowable(facadeClass, e)
    }
    return null
}

/**
 * Searches the source from index 0 for byte, stopping before end, and loads more data as needed.
 * Bit 4 of defaultsMask replaces endIndex with Long.MAX_VALUE. An end of 0 returns -1 without
 * touching the source.
 */
fun indexOfByte(source: ByteSource, byte: Byte, endIndex: Long, defaultsMask: Int): Long {
    var end = endIndex
    if ((defaultsMask and 4) != 0) {
        end = Long.MAX_VALUE
    }
    if (0L <= end) {
        if (0L != end) {
            var offset = 0L
            // With 8 bytes buffered and no match, offset becomes 8, the next request(9) pulls in
            // more data, and only the new bytes are searched.
            while (offset < end && source.request(1L + offset)) {
                val index = BufferSearch.indexOf(source.buffer(), byte, offset, minOf(end, source.buffer().size))
                if (index != -1L) {
                    return index
                }
                offset = source.buffer().size
            }
        }
        return -1L
    }
    val prefix: String
    val suffix: String
    if (end < 0L) {
        prefix = "startIndex (0) and endIndex ("
        suffix = ") should be non negative"
    } else {
        prefix = "startIndex (0) is not within the range [0..endIndex("
        suffix = "))"
    }
    Failures.illegalArgument("$prefix$end$suffix")
    return 0L
}

/** Guesses from build properties whether the app runs on an emulator. */
fun isProbablyEmulator(): Boolean {
    val fingerprint = Build.FINGERPRINT
    // Any one emulator sign leads to true: a generic or unknown fingerprint, a known model marker,
    // a Genymotion manufacturer, brand and device both starting with generic, or product
    // google_sdk. Otherwise the result is false.
    if (!fingerprint.startsWith("generic") && !fingerprint.startsWith("unknown")) {
        val model = Build.MODEL
        if (!model.contains("google_sdk") && !model.contains("Emulator") &&
            !model.contains("Android SDK built for x86")
        ) {
            val manufacturer = Build.MANUFACTURER
            if (!manufacturer.contains("Genymotion")) {
                val brand = Build.BRAND
                if (brand.startsWith("generic")) {
                    val device = Build.DEVICE
                    if (device.startsWith("generic")) {
                        return true
                    }
                }
                if ("google_sdk" != Build.PRODUCT) {
                    return false
                }
            }
        }
    }
    return true
}

fun wrapArray(values: Array<Any?>): ArrayWrapper {
    return ArrayWrapper(values)
}

/**
 * Resolves the modifier against composer and returns the result.
 */
fun materialize(composer: Composer, modifier: Modifier): Modifier {
    // When every element passes ComposedCheck, the same instance comes back and no group is
    // started.
    if (modifier.all(ComposedCheck(17.toByte()))) {
        return modifier
    }
    composer.startGroup(null, 1219399079, 0, null)
    val fold = MaterializeFold(composer, 4.toByte())
    // foldIn visits elements from the outermost inward, starting from the empty modifier.
    // MaterializeFold builds the result with this composer inside the group.
    val result = modifier.foldIn(EmptyUiModifier.INSTANCE, fold) as Modifier
    composer.endGroup(false)
    return result
}
