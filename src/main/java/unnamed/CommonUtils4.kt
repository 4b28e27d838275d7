/*
 * Provides unrelated helpers that share only a lazily created background executor, some composable
 * lambda singletons and some lookup tables. Field arithmetic works on ten limbs of alternating 26
 * and 25 bits: fieldProduct or fieldSquare yields 19 raw coefficients, foldHighLimbs wraps the
 * upper nine down times 19, reduceCoefficients carries them back into width, and fieldContract
 * outputs 32 canonical bytes. The AC-4 readers pull fields from a BitReader strictly in stream
 * order. The Compose functions share one restart-group and node-emission protocol, the focus
 * helpers recurse into one another over focus targets, and the rest handle pointers, dialogs,
 * storage and parcels.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Parcel
import android.os.Parcelable
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.ExtractedText
import android.widget.EditText
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import com.miretra.books.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * getBackgroundExecutor fills this lazily under its lock. Because the field is public and mutable,
 * a value assigned here beforehand is the one that method hands out.
 */
@JvmField
var backgroundExecutor: ExecutorService? = null

/**
 * Sample counts per frame, indexed by the 4-bit frame-rate index that parseAc4SyncframeInfo reads.
 * The fourteen entries cover indexes 0 to 13, so that parser treats 14 and 15 as unknown and
 * reports 0.
 */
@JvmField
val SAMPLE_COUNTS = intArrayOf(2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048)

/**
 * Singleton composable lambda. The integer is its stable key and false says it is not tracked.
 */
@JvmField
val primaryBlock = composableLambdaInstance(486633673, false, SelectorLambda(5.toByte()))

/**
 * Built the same way as primaryBlock, under its own key.
 */
@JvmField
val secondaryBlock = composableLambdaInstance(1429951630, false, SelectorLambda(22.toByte()))

// These instances are created only for their construction side effects.
private val extraBlocksInit: Unit = run {
    composableLambdaInstance(-114871197, false, SelectorLambda(23.toByte()))
    composableLambdaInstance(1051654981, false, KeyedLambda(2.toByte()))
    composableLambdaInstance(1547380652, false, SelectorLambda(1.toByte()))
    composableLambdaInstance(1993832166, false, SelectorLambda(24.toByte()))
    composableLambdaInstance(1854290435, false, KeyedLambda(3.toByte()))
    composableLambdaInstance(-1720843867, false, KeyedLambda(4.toByte()))
    Unit
}

/**
 * Byte index at which each of the ten limbs starts when fieldContract packs them. Together with
 * EXPAND_SHIFT it puts limb i at bit start*8+shift; for example, limb 2 lands at 6*8+3 = 51 =
 * 26+25, the combined width of limbs 0 and 1.
 */
@JvmField
val EXPAND_START = intArrayOf(0, 3, 6, 9, 12, 16, 19, 22, 25, 28)

/**
 * Left shift applied to each limb before packing, so that its low bit lands at the right place
 * inside its start byte. Limb 5 has shift 0 at byte 16 because the five limbs before it span
 * exactly 26+25+26+25+26 = 128 bits.
 */
@JvmField
val EXPAND_SHIFT = intArrayOf(0, 2, 3, 5, 6, 0, 1, 3, 4, 6)

/**
 * Width masks chosen by limb parity: even-indexed limbs keep 26 bits and odd-indexed limbs keep 25
 * bits, so index i and 1 picks the entry.
 */
@JvmField
val LIMB_MASK = intArrayOf(67108863, 33554431)

/**
 * Shift counts that pair with LIMB_MASK. They split a limb into the bits it keeps and the carry
 * that moves on to the next limb.
 */
@JvmField
val LIMB_SHIFT = intArrayOf(26, 25)

/**
 * Returns null only for a null list. Each element is cast to Parcelable and deep-copied through
 * copyParcelable, so null elements stay null in the same position, while an element of any other
 * type fails the cast with a ClassCastException.
 */
fun copyParcelables(list: List<*>?, creator: Parcelable.Creator<*>): ArrayList<Parcelable?>? {
    if (list == null) {
        return null
    }
    val copies = ArrayList<Parcelable?>()
    for (i in 0 until list.size) {
        copies.add(copyParcelable(list[i] as Parcelable?, creator))
    }
    return copies
}

/**
 * Renders entries in the map's iteration order as {k1=v1, k2=v2}, and an empty map gives "{}".
 * Keys and values go through StringBuilder.append(Any?), so a null key or value prints as "null".
 */
fun mapToString(map: Map<*, *>): String {
    val size = map.size
    ArgChecks.checkNonNegative(size, "size")
    // Pre-sizes the builder at 8 characters per entry, capped at 2^30 so the Int conversion cannot
    // overflow. For example, 3 entries reserve 24 characters; a longer result simply grows the
    // builder.
    val builder = StringBuilder(Math.min(size * 8L, 1073741824L).toInt())
    builder.append('{')
    var first = true
    for (entry in map.entries) {
        // The flag keeps the separator out before the first entry only.
        if (!first) {
            builder.append(", ")
        }
        builder.append(entry.key)
        builder.append('=')
        builder.append(entry.value)
        first = false
    }
    return builder.append('}').toString()
}

/**
 * Widens an IntArray into a new LongArray element by element. A LongArray argument comes back as
 * the same instance, not a copy. Null or any other Serializable gives null.
 */
fun toLongArray(serializable: Serializable?): LongArray? {
    if (serializable is IntArray) {
        val values = LongArray(serializable.size)
        for (i in serializable.indices) {
            values[i] = serializable[i].toLong()
        }
        return values
    }
    if (serializable is LongArray) {
        return serializable
    }
    return null
}

/**
 * Decides whether a FileNotFoundException comes from storage that is still locked for the current
 * user, returning either e itself or a StorageLockedException wrapping it. It first reads a
 * per-user system property through reflection, and probes the filesystem only when that property
 * does not read "true" and a path is known.
 */
fun classifyFileNotFound(path: String?, e: FileNotFoundException): Exception {
    var credentialStorageAvailable = false
    try {
        // SystemProperties is reached through reflection. Any failure in this block lands in the
        // outer catch and is added to e as suppressed; the flag stays false, so the filesystem
        // probe still runs.
        val method = Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java, String::class.java)
        // Stays 0 if the parcel round trip below throws, in which case the property for user 0 is
        // queried.
        var userId = 0
        try {
            val parcel = Parcel.obtain()
            try {
                // The user id is recovered by writing this process's UserHandle into a Parcel,
                // rewinding it and reading back the first int. The parcel is recycled in the
                // finally block whatever happens.
                android.os.Process.myUserHandle().writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                userId = parcel.readInt()
            } finally {
                parcel.recycle()
            }
        } catch (ignored: Throwable) {
        }
        // The second argument is the default value, so a missing property reads as "false".
        val value = method.invoke(null, "sys.user.$userId.ce_available", "false")
        credentialStorageAvailable = (value as String) == "true"
    } catch (t: Throwable) {
        ExceptionHelper.addSuppressed(e, t)
    }
    // When storage is reported available, or there is no path to probe, the original exception is
    // returned unchanged.
    if (credentialStorageAvailable || path == null) {
        return e
    }
    // A file that cannot be created next to the requested one points to locked storage.
    val file = File(path, "siblingTestFile.txt")
    // A leftover probe file is removed first, so that createNewFile really exercises file creation
    // instead of finding a file that already exists.
    if (file.exists()) {
        file.delete()
    }
    try {
        // Only an IOException counts as locked storage; a false return from createNewFile or any
        // other exception type does not. The finally block deletes the probe however the try
        // exits.
        file.createNewFile()
    } catch (ioException: IOException) {
        return StorageLockedException(e)
    } finally {
        file.delete()
    }
    return e
}

/**
 * Identical references are equal at once. Otherwise any Map is compared by its entry set, so maps
 * with the same key-value pairs are equal whatever their implementation or order. A non-Map,
 * including null, is never equal.
 */
fun mapEquals(other: Any?, map: Map<*, *>): Boolean {
    if (map === other) {
        return true
    }
    if (other is Map<*, *>) {
        return map.entries == other.entries
    }
    return false
}

// Carries every limb into its neighbour so that each fits its 26- or 25-bit width.
fun reduceCoefficients(limbs: LongArray) {
    // The array needs at least 11 slots. Slot 10 still holds the value that foldHighLimbs already
    // added into limb 0, so it is cleared before being reused to catch the carry out of limb 9.
    limbs[10] = 0L
    var i = 0
    // Each pass handles a 26-bit limb and its 25-bit neighbour, so i visits 0, 2, 4, 6 and 8. The
    // carry out of limb i+1 goes into limb i+2, which on the last pass is slot 10.
    while (i < 10) {
        val value = limbs[i]
        // Long division truncates toward zero, so a negative limb yields a negative carry and
        // keeps a remainder of its own sign; limbs may therefore stay slightly negative. For
        // example, 67108870 gives carry 1 and leaves 6 in the limb.
        val carry = value / 67108864L
        limbs[i] = value - (carry shl 26)
        val next = i + 1
        // The neighbour absorbs the carry, sheds everything above its 25 bits, and passes that
        // excess on to limb i+2 at the end of the pass.
        val nextValue = limbs[next] + carry
        limbs[next] = nextValue
        val nextCarry = nextValue / 33554432L
        limbs[next] = nextValue - (nextCarry shl 25)
        i += 2
        limbs[i] += nextCarry
    }
    val low = limbs[0]
    val overflow = limbs[10]
    // The amount in slot 10 sits 255 bits up, five pairs of 26+25 bits. It is folded into limb 0
    // as overflow*16 + overflow*2 + overflow, which is overflow*19, the same factor foldHighLimbs
    // uses.
    limbs[0] = low + (overflow shl 4)
    limbs[0] = limbs[0] + (overflow shl 1)
    val folded = limbs[0] + overflow
    limbs[0] = folded
    limbs[10] = 0L
    // One more carry brings limb 0 back within 26 bits after the fold. The excess goes into limb
    // 1, which is not carried again.
    val carry = folded / 67108864L
    limbs[0] = folded - (carry shl 26)
    limbs[1] += carry
}

/**
 * Synchronized so that concurrent first callers share one executor. The first call creates a
 * single-thread executor whose threads come from ThreadFactory2 with the given name; later calls
 * return the stored one.
 */
@Synchronized
fun getBackgroundExecutor(): Executor {
    val executorService =
        backgroundExecutor ?: Executors.newSingleThreadExecutor(
            ThreadFactory2("ExoPlayer:BackgroundExecutor")
        )
    backgroundExecutor = executorService
    return executorService
}

/**
 * Multiplies two ten-limb values. fieldProduct writes the 19 raw coefficient sums, foldHighLimbs
 * wraps coefficients 10 to 18 down, reduceCoefficients carries them back into limb widths, and the
 * first ten go to output. The product lives in a fresh array until that final copy, so output may
 * be in1 or in2.
 */
fun fieldMult(output: LongArray, in1: LongArray, in2: LongArray) {
    val product = LongArray(19)
    fieldProduct(product, in1, in2)
    foldHighLimbs(product)
    reduceCoefficients(product)
    System.arraycopy(product, 0, output, 0, 10)
}

/**
 * Fills the first seven bytes of the buffer's data after reset(7): four fixed bytes, then size as
 * a 24-bit big-endian value. Bits above 24 are dropped; for example, size 0x012345 writes 0x01,
 * 0x23 and 0x45 into bytes 4 to 6.
 */
fun writeAc4SampleHeader(size: Int, buffer: ParsableBytes) {
    buffer.reset(7)
    val data = buffer.data
    data[0] = -84
    data[1] = 64
    data[2] = -1
    data[3] = -1
    data[4] = (size shr 16 and 0xff).toByte()
    data[5] = (size shr 8 and 0xff).toByte()
    data[6] = (size and 0xff).toByte()
}

// Folds limbs 10..18 back into 0..8 by multiplying them with 19.
fun foldHighLimbs(limbs: LongArray) {
    // Each fold adds x shl 4 + x shl 1 + x = 19x. For example, limbs[18] = 3 adds 48 + 6 + 3 = 57
    // to limbs[8]. The high slots keep their values; reduceCoefficients clears slot 10, and
    // callers copy out only slots 0 to 9.
    limbs[8] += limbs[18] shl 4
    limbs[8] += limbs[18] shl 1
    limbs[8] += limbs[18]
    limbs[7] += limbs[17] shl 4
    limbs[7] += limbs[17] shl 1
    limbs[7] += limbs[17]
    limbs[6] += limbs[16] shl 4
    limbs[6] += limbs[16] shl 1
    limbs[6] += limbs[16]
    limbs[5] += limbs[15] shl 4
    limbs[5] += limbs[15] shl 1
    limbs[5] += limbs[15]
    limbs[4] += limbs[14] shl 4
    limbs[4] += limbs[14] shl 1
    limbs[4] += limbs[14]
    limbs[3] += limbs[13] shl 4
    limbs[3] += limbs[13] shl 1
    limbs[3] += limbs[13]
    limbs[2] += limbs[12] shl 4
    limbs[2] += limbs[12] shl 1
    limbs[2] += limbs[12]
    limbs[1] += limbs[11] shl 4
    limbs[1] += limbs[11] shl 1
    limbs[1] += limbs[11]
    limbs[0] += limbs[10] shl 4
    limbs[0] += limbs[10] shl 1
    limbs[0] += limbs[10]
}

fun getBackgroundColor(): Long {
    return ColorPalette.background
}

/**
 * Squares a ten-limb value with the same coefficient layout as fieldProduct(input, input), but
 * merges each symmetric pair a_i*a_j and a_j*a_i into one doubled term. It then folds and carries
 * like fieldMult; the work happens in a fresh array, so output may alias input.
 */
fun fieldSquare(output: LongArray, input: LongArray) {
    val a0 = input[0]
    // Doubled once up front because a0 appears in the symmetric pairs a0*a1 and a0*a4.
    val doubledA0 = a0 * 2L
    val a1 = input[1]
    val a2 = input[2]
    val a3 = input[3]
    val a4 = input[4]
    val a5 = input[5]
    val a6 = input[6]
    val a7 = input[7]
    val a8 = input[8]
    val a9 = input[9]
    // Entry k collects every a_i*a_j with i+j = k, and a term whose two indexes are both odd is
    // doubled once more for the mixed radix. For example, entry 4 holds 2*a0*a4 for the pair,
    // 4*a1*a3 for the pair times the odd-odd factor, and a2*a2 as is. Nineteen entries are needed
    // because foldHighLimbs and reduceCoefficients index up to 18.
    val square = longArrayOf(
        a0 * a0,
        doubledA0 * a1,
        (a0 * a2 + a1 * a1) * 2L,
        (a0 * a3 + a1 * a2) * 2L,
        doubledA0 * a4 + (a1 * 4L * a3 + a2 * a2),
        (a0 * a5 + (a1 * a4 + a2 * a3)) * 2L,
        (a1 * 2L * a5 + (a0 * a6 + (a2 * a4 + a3 * a3))) * 2L,
        (a0 * a7 + (a1 * a6 + (a2 * a5 + a3 * a4))) * 2L,
        ((a3 * a5 + a1 * a7) * 2L + (a0 * a8 + a2 * a6)) * 2L + a4 * a4,
        (a0 * a9 + (a1 * a8 + (a2 * a7 + (a3 * a6 + a4 * a5)))) * 2L,
        ((a1 * a9 + a3 * a7) * 2L + (a2 * a8 + (a4 * a6 + a5 * a5))) * 2L,
        (a2 * a9 + (a3 * a8 + (a4 * a7 + a5 * a6))) * 2L,
        ((a3 * a9 + a5 * a7) * 2L + a4 * a8) * 2L + a6 * a6,
        (a4 * a9 + (a5 * a8 + a6 * a7)) * 2L,
        (a5 * 2L * a9 + (a6 * a8 + a7 * a7)) * 2L,
        (a6 * a9 + a7 * a8) * 2L,
        a7 * 4L * a9 + a8 * a8,
        a8 * 2L * a9,
        2L * a9 * a9
    )
    foldHighLimbs(square)
    reduceCoefficients(square)
    System.arraycopy(square, 0, output, 0, 10)
}

fun getAccentColor(): Long {
    return ColorPalette.accent
}

// Schoolbook product of two limb arrays; odd limb pairs are doubled because of the mixed radix.
fun fieldProduct(output: LongArray, in1: LongArray, in2: LongArray) {
    // All twenty limbs are read into locals before any output slot is written, so output may even
    // be an input array, provided it has 19 slots for the writes below.
    val x0 = in1[0]
    val x1 = in1[1]
    val x2 = in1[2]
    val x3 = in1[3]
    val x4 = in1[4]
    val x5 = in1[5]
    val x6 = in1[6]
    val x7 = in1[7]
    val x8 = in1[8]
    val x9 = in1[9]
    val y0 = in2[0]
    val y1 = in2[1]
    val y2 = in2[2]
    val y3 = in2[3]
    val y4 = in2[4]
    val y5 = in2[5]
    val y6 = in2[6]
    val y7 = in2[7]
    val y8 = in2[8]
    val y9 = in2[9]
    output[0] = x0 * y0
    output[1] = x1 * y0 + y1 * x0
    // Odd-odd example: x1 and y1 each carry weight 2^26, so their product has weight 2^52, while
    // slot 2 has weight 2^51 (26+25 bits). The factor 2 makes up the difference.
    output[2] = x2 * y0 + (y2 * x0 + x1 * 2L * y1)
    output[3] = x3 * y0 + (y3 * x0 + (x2 * y1 + x1 * y2))
    output[4] = x4 * y0 + (y4 * x0 + ((x3 * y1 + x1 * y3) * 2L + x2 * y2))
    output[5] = x5 * y0 + (y5 * x0 + (x4 * y1 + (x1 * y4 + (x3 * y2 + x2 * y3))))
    output[6] = x6 * y0 + (y6 * x0 + (x4 * y2 + (x2 * y4 + (x5 * y1 + (x1 * y5 + x3 * y3)) * 2L)))
    output[7] = x7 * y0 + (y7 * x0 + (x6 * y1 + (x1 * y6 + (x5 * y2 + (x2 * y5 + (x4 * y3 + x3 * y4))))))
    output[8] = x8 * y0 +
        (y8 * x0 + (x6 * y2 + (x2 * y6 + ((x7 * y1 + (x1 * y7 + (x5 * y3 + x3 * y5))) * 2L + x4 * y4))))
    output[9] = x9 * y0 + (x0 * y9 +
        (x8 * y1 + (x1 * y8 + (x7 * y2 + (x2 * y7 + (x6 * y3 + (x3 * y6 + (x5 * y4 + x4 * y5))))))))
    // From slot 10 upward the sums lie beyond limb 9. They stay here at full weight until
    // foldHighLimbs wraps them into slots 0 to 8.
    output[10] = x8 * y2 + (x2 * y8 +
        (x6 * y4 + (x4 * y6 + (y1 * x9 + (x1 * y9 + (x7 * y3 + (x3 * y7 + x5 * y5)))) * 2L)))
    output[11] = y2 * x9 + (x2 * y9 + (x8 * y3 + (x3 * y8 + (x7 * y4 + (x4 * y7 + (x6 * y5 + x5 * y6))))))
    output[12] = x8 * y4 + (x4 * y8 + ((y3 * x9 + (x3 * y9 + (x7 * y5 + x5 * y7))) * 2L + x6 * y6))
    output[13] = y4 * x9 + (x4 * y9 + (x8 * y5 + (x5 * y8 + (x7 * y6 + x6 * y7))))
    output[14] = x8 * y6 + (x6 * y8 + (y5 * x9 + (x5 * y9 + x7 * y7)) * 2L)
    output[15] = y6 * x9 + (x6 * y9 + (x8 * y7 + x7 * y8))
    output[16] = (y7 * x9 + x7 * y9) * 2L + x8 * y8
    output[17] = y8 * x9 + x8 * y9
    output[18] = x9 * 2L * y9
}

fun getOnPrimaryColor(): Long {
    return ColorPalette.onPrimary
}

/**
 * Limb-wise difference with no borrow handling, so limbs may go negative or out of width until a
 * later reduction such as fieldMult or fieldContract. Each index is read before it is written, so
 * output may be an input array.
 */
fun fieldSub(output: LongArray, in1: LongArray, in2: LongArray) {
    for (i in 0 until 10) {
        output[i] = in1[i] - in2[i]
    }
}

fun getSecondaryColor(): Long {
    return ColorPalette.secondary
}

// Brings the limbs into canonical form without branching on their values and packs them into 32 bytes.
fun fieldContract(limbs: LongArray): ByteArray {
    // Works on a copy of the first ten limbs, so the caller's array is untouched. The sign tests
    // below rely on value shr 31 being -1 or 0, which holds only while every limb stays within the
    // signed 32-bit range.
    val reduced = Arrays.copyOf(limbs, 10)
    // Two passes make every limb non-negative without branching on the data. For a negative limb,
    // (value shr 31) and value keeps the value, and shifting by the limb width and negating gives
    // how many units to borrow from the next limb; for a non-negative limb the expression is 0.
    // Example: limb 0 = -5 gives carry 1, limb 0 becomes 67108859, and limb 1 drops by 1.
    for (pass in 0 until 2) {
        var i = 0
        while (i < 9) {
            val value = reduced[i]
            val shift = LIMB_SHIFT[i and 1]
            val carry = -(((value shr 31) and value) shr shift).toInt()
            reduced[i] = value + (carry shl shift)
            i++
            reduced[i] -= carry.toLong()
        }
        // A borrow out of the top limb is taken from limb 0 times 19, the same wrap factor used in
        // the folds. That can push limb 0 negative again, which is why the whole pass runs twice.
        val last = reduced[9]
        val carry = -(((last shr 31) and last) shr 25).toInt()
        reduced[9] = last + (carry shl 25)
        reduced[0] -= carry * 19L
    }
    // A last borrow for limb 0 alone settles whatever the second pass's top-limb step left there.
    val first = reduced[0]
    val firstCarry = -(((first shr 31) and first) shr 26).toInt()
    reduced[0] = first + (firstCarry shl 26)
    reduced[1] -= firstCarry.toLong()
    // With every limb now non-negative, two passes mask each limb to its width and carry the
    // excess upward, so a carry that ripples across several limbs is still absorbed.
    for (pass in 0 until 2) {
        var i = 0
        while (i < 9) {
            val value = reduced[i]
            val parity = i and 1
            val shift = LIMB_SHIFT[parity]
            reduced[i] = value and LIMB_MASK[parity].toLong()
            i++
            reduced[i] += (value shr shift).toInt().toLong()
        }
    }
    // Bits of limb 9 above its 25 bits fold into limb 0 times 19. After this step the value fits
    // in 255 bits but may still be at or above the value subtracted below.
    val top = reduced[9]
    reduced[9] = top and 0x1ffffffL
    reduced[0] = (top shr 25).toInt() * 19L + reduced[0]
    // mask starts as all ones only if limb 0 is at least 67108845, which is 0x3ffffed, the low
    // limb subtracted below. (x - 67108845) shr 31 is -1 for smaller values, and its inversion is
    // 0.
    var mask = ((reduced[0].toInt() - 67108845) shr 31).inv()
    for (i in 1 until 10) {
        // equal is all ones only when the limb matches its full-width mask. ANDing it with itself
        // shifted by 16, 8, 4, 2 and 1 gathers the AND of all 32 bits into bit 31, and the
        // arithmetic shr 31 spreads that bit into 0 or -1, so the comparison needs no branch.
        var equal = (reduced[i].toInt() xor LIMB_MASK[i and 1]).inv()
        equal = equal and (equal shl 16)
        equal = equal and (equal shl 8)
        equal = equal and (equal shl 4)
        equal = equal and (equal shl 2)
        mask = mask and ((equal and (equal shl 1)) shr 31)
    }
    // When mask is all ones, the limbs 0x3ffffed, 0x1ffffff, 0x3ffffff and so on are subtracted,
    // leaving the canonical residue; when mask is 0, the subtraction removes nothing.
    reduced[0] -= (0x3ffffed and mask).toLong()
    val highMask = (0x1ffffff and mask).toLong()
    reduced[1] -= highMask
    var i = 2
    while (i < 10) {
        reduced[i] -= (0x3ffffff and mask).toLong()
        reduced[i + 1] -= highMask
        i += 2
    }
    // Shifting each limb to its in-byte position first lets the packing loop below simply OR four
    // bytes per limb. Neighbouring limbs meet inside shared boundary bytes without overlapping
    // bits.
    for (index in 0 until 10) {
        reduced[index] = reduced[index] shl EXPAND_SHIFT[index]
    }
    // Bytes come out little-endian: limb 0 fills bytes 0 to 3 from its low bits, and limb 1,
    // shifted by 2, starts at bit 2 of byte 3, where limb 0's 26 bits end. Limb 9 starts at byte
    // 28, so its fourth byte is index 31, the last slot.
    val bytes = ByteArray(32)
    for (index in 0 until 10) {
        val start = EXPAND_START[index]
        val value = reduced[index]
        bytes[start] = (bytes[start].toLong() or (value and 0xffL)).toByte()
        bytes[start + 1] = (bytes[start + 1].toLong() or ((value shr 8) and 0xffL)).toByte()
        bytes[start + 2] = (bytes[start + 2].toLong() or ((value shr 16) and 0xffL)).toByte()
        bytes[start + 3] = (bytes[start + 3].toLong() or ((value shr 24) and 0xffL)).toByte()
    }
    return bytes
}

fun getOnSecondaryColor(): Long {
    return ColorPalette.onSecondary
}

/**
 * Limb-wise sum with no carry, so limbs can exceed their 26- or 25-bit widths until a later
 * multiplication or fieldContract reduces them. output may be one of the inputs.
 */
fun fieldSum(output: LongArray, in1: LongArray, in2: LongArray) {
    for (i in 0 until 10) {
        output[i] = in1[i] + in2[i]
    }
}

fun getPrimaryColor(): Long {
    return ColorPalette.primary
}

/**
 * Converts by truncating integer division: 1,999,999 ns gives 1 ms, and negative durations
 * truncate toward zero.
 */
fun durationMillis(animation: TargetAnimation): Long {
    return animation.durationNanos() / 1000000L
}

fun getErrorColor(): Long {
    return ColorPalette.error
}

fun getSuccessColor(): Long {
    return ColorPalette.success
}

fun getSurfaceVariantColor(): Long {
    return ColorPalette.surfaceVariant
}

fun getSurfaceColor(): Long {
    return ColorPalette.surface
}

fun getDisabledColor(): Long {
    return ColorPalette.disabled
}

fun getInfoColor(): Long {
    return ColorPalette.info
}

fun getWarningColor(): Long {
    return ColorPalette.warning
}

fun getDividerColor(): Long {
    return ColorPalette.divider
}

fun getOutlineColor(): Long {
    return ColorPalette.outline
}

/**
 * Reads only the low 32 bits that packEdge fills: a negative value gives null, 0 gives Start, and
 * any positive value gives End. The offset in the high half is ignored; for example, packEdge(5,
 * End) = (5 shl 32) or 1 decodes to End.
 */
fun edgeFromPacked(packed: Long): TextEdge? {
    val value = (packed and 0xffffffffL).toInt()
    if (value < 0) {
        return null
    }
    if (value == 0) {
        return TextEdge.Start
    }
    return TextEdge.End
}

/**
 * Returns false for a detached fragment and whenever anything in the lookup throws, including the
 * !! dereference when activeNetworkInfo is null. A missing network and a failed lookup therefore
 * look the same to callers.
 */
fun isOnline(fragment: HostFragment): Boolean {
    try {
        if (!fragment.detached) {
            val systemService = fragment.requireContext().getSystemService("connectivity")
            val activeNetworkInfo = (systemService as ConnectivityManager).activeNetworkInfo
            if (activeNetworkInfo!!.isConnected) {
                return true
            }
        }
    } catch (e: Exception) {
    }
    return false
}

/**
 * An inputType of 0 is InputType.TYPE_NULL, which marks a view that takes no text input.
 */
fun isEditable(text: EditText): Boolean {
    return text.inputType != 0
}

/**
 * position packs x in the high and y in the low 32 bits as float bit patterns, while size packs
 * integer width and height the same way. Edges count as inside: with size 100x50, x = 100 and y =
 * 50 are in bounds, but x = 100.5 is out.
 */
fun isOutOfBounds(size: Long, change: PointerChange): Boolean {
    val position = change.position
    val x = Float.fromBits((position shr 32).toInt())
    val y = Float.fromBits((position and 0xffffffffL).toInt())
    return (y < 0.0f) or ((x > (size shr 32).toInt()) or (x < 0.0f)) or
        (y > (size and 0xffffffffL).toInt())
}

/**
 * Same test, widened by extendedTouchPadding, which holds horizontal padding in the high and
 * vertical padding in the low 32 bits as floats. For example, width 100 with horizontal padding 10
 * accepts x from -10 to 110 for a pointer of type 1; any other type has factor 0 and gets the
 * plain bounds.
 */
fun isOutOfBoundsPadded(change: PointerChange, size: Long, extendedTouchPadding: Long): Boolean {
    // Only touch pointers get the extended padding.
    val paddingFactor = if (change.type == 1) 1 else 0
    val position = change.position
    val x = Float.fromBits((position shr 32).toInt())
    val y = Float.fromBits((position and 0xffffffffL).toInt())
    val horizontalPadding = Float.fromBits((extendedTouchPadding shr 32).toInt())
    val factor = paddingFactor.toFloat()
    val horizontal = horizontalPadding * factor
    val vertical = Float.fromBits((extendedTouchPadding and 0xffffffffL).toInt()) * factor
    return (x > (size shr 32).toInt() + horizontal) or (x < -horizontal) or (y < -vertical) or
        (y > (size and 0xffffffffL).toInt() + vertical)
}

/**
 * Draws a strip 2 units wide and full height, filled with a gradient built from startColor,
 * endColor and endColor again. Each parameter owns a three-bit slot in changed and dirty: the
 * composer check sets 4 when the value changed and 2 when it is the same, and a slot the caller
 * already filled is not checked again.
 */
fun gradientConnector(startColor: Long, endColor: Long, modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(-1503190603)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.changed(startColor)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(endColor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
    }
    // The body is skipped only when the force bit is clear and all three slots report the same
    // value. dirty and 0x93 keeps bit 0 plus the same-value bits 1, 4 and 7, and 146 is exactly
    // those three bits. Example: a changed startColor puts 4 in its slot instead of 2, so the
    // masked value is 144 and the body runs.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        Spacers.spacer(
            impl,
            Backgrounds.backgroundBrush(
                Sizing.width(modifier.then(Sizing.FILL_MAX_HEIGHT), 2.0f),
                Brushes.gradient(listOf(Color(startColor), Color(endColor), Color(endColor)), 0.0f, 0.0f, 14),
                null,
                6
            )
        )
    } else {
        // skipToGroupEnd keeps the content emitted earlier in place, so the group stays balanced
        // with endRestartGroup.
        impl.skipToGroupEnd()
    }
    // A non-null scope means this call can be recomposed on its own. The restarter stores the same
    // arguments so the function can be invoked again with them.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = GradientConnectorRestarter(startColor, endColor, modifier, changed)
    }
}

/**
 * A service that is not an AccessibilityManager, null included, counts as touch exploration being
 * off.
 */
fun isTouchExplorationEnabled(context: Context): Boolean {
    val systemService = context.getSystemService("accessibility")
    val manager: AccessibilityManager?
    if (systemService is AccessibilityManager) {
        manager = systemService
    } else {
        manager = null
    }
    if (manager == null) {
        return false
    }
    return manager.isTouchExplorationEnabled
}

/**
 * Shows the coach preview content and starts a launched effect whose block is remembered per
 * model. Bit 8 of changed chooses identity comparison (changedInstance) over equality (changed)
 * for model. The modifier slot is pre-filled with 0x30, so only model and the force bit decide
 * whether the body runs.
 */
fun intimacyCoachScreen(model: ScreenModel, modifier: Modifier?, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(-1811428909)
    val dirty = (if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(model) else impl.changedInstance(model)) 4 else 2) or changed
    } else {
        changed
    }) or 0x30
    var resultModifier = modifier
    // (dirty and 0x13) != 18 skips the body only when the force bit is clear and both bit 1 (model
    // unchanged) and bit 4 (the pre-filled modifier slot) are set.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The block is rebuilt when model's slot reads 4 (changed), or when identity comparison is
        // in force and the instance differs. Otherwise the block remembered from an earlier
        // composition is reused.
        val invalid = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.changedInstance(model))
        var block = impl.rememberedValue()
        // RememberSlots.EMPTY marks a slot that was never written, so the first composition always
        // creates the block.
        if (invalid || block === RememberSlots.EMPTY) {
            block = LaunchedBlock(model, null, 7.toByte())
            impl.updateRememberedValue(block)
        }
        Effects.launchedEffect(impl, Unit, block as Function2<*, *, *>)
        intimacyCoachContent(Sizing.FILL_MAX_SIZE, impl, 0)
        // The content is laid out with FILL_MAX_SIZE rather than the modifier argument, and the
        // restarter receives EmptyModifier in its place.
        resultModifier = EmptyModifier.INSTANCE
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ComposableRestarter(model, resultModifier, changed, 2.toByte())
    }
}

/**
 * Appends a CallbackElement wrapping callback at the end of the chain, after every element already
 * in modifier.
 */
fun thenCallback(modifier: Modifier, callback: Function1<*, *>): Modifier {
    return modifier.then(CallbackElement(callback))
}

/**
 * Lays out a column, padded 24 horizontally and centred vertically, that holds a horizontally
 * centred box followed by the title. The box contains the coach card, a message bubble and the
 * bubble's accent, both placed by offsets. Every layout node follows one order: compute the
 * policy, key hash, local map and materialized modifier; start a reusable node; create it on first
 * insertion or reuse it otherwise; set those four values. Each startReusableNode is closed later
 * by an endGroup(true).
 */
fun intimacyCoachContent(modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(-1370992027)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val paddedModifier = UiHelpers.paddingSymmetricDefault(modifier, 24.0f, 0.0f, 2)
        val columnPolicy = ColumnPolicy.measurePolicy(UiStatics.arrangementCenter, Alignments.start, impl, 6)
        // The key hash, local map and materialized modifier are captured before startReusableNode,
        // so they describe the node about to be emitted rather than its children.
        val columnKeyHash = impl.compoundKeyHash.hashCode()
        val columnLocalMap = impl.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(impl, paddedModifier)
        impl.startReusableNode()
        val inserting = impl.inserting
        val factory = LayoutTreeNode.CONSTRUCTOR
        // inserting is true only when this group is added for the first time; later passes reuse
        // the existing node and just update its values.
        if (inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(impl, columnLocalMap, setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        NodeUpdater.set(impl, columnKeyHash, setKeyHash)
        NodeUpdater.finishKeyHash(impl)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(impl, columnModifier, setModifier)
        val alignElement = HorizontalAlignModifier(Alignments.centerHorizontally)
        val boxPolicy = BoxPolicy.measurePolicy(Alignments.topStart, false)
        val boxKeyHash = impl.compoundKeyHash.hashCode()
        val boxLocalMap = impl.currentLocalMap()
        val boxModifier = ModifierMaterializer.materialize(impl, alignElement)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, boxLocalMap, setLocalMap)
        KeyHashUpdater.update(boxKeyHash, impl, setKeyHash, impl)
        NodeUpdater.set(impl, boxModifier, setModifier)
        intimacyCoachCard(impl, 0)
        val empty = EmptyModifier.INSTANCE
        // The bubble sits 24 right and 182 down from the box's top-left corner, 207 wide. The
        // accent at (-11, 278) reaches 11 past the box's left edge.
        val bubbleModifier = Sizing.width(Offsets.offset(empty, 24.0f, 182.0f), 207.0f)
        CoachBubbles.messageBubble(Strings.string(impl, R.string.intimacy_coach_mock_message), bubbleModifier, impl, 48)
        val accentModifier = Offsets.offset(empty, -11.0f, 278.0f)
        CoachBubbles.bubbleAccent(ExtraTheme.current(impl).coachAccent, accentModifier, null, 0L, impl, 48, 12)
        // Closes the box node, so the title that follows belongs to the column.
        impl.endGroup(true)
        val titleModifier = Sizing.fillMaxWidth(empty, 1.0f)
        val titleStyle = (impl.consume(ThemeLocals.typography) as TextStyles).headlineMedium
        val colorsKey = ThemeLocals.colors
        val titleColor = (impl.consume(colorsKey) as AppColors).textPrimary
        Texts.annotatedText(
            StyledStrings.highlighted(R.string.journey_intimacy_coach_title, (impl.consume(colorsKey) as AppColors).accent, impl),
            titleModifier, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, titleStyle, impl, 48, 0, 262136
        )
        // Closes the column node opened first.
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ModifierRestarter(modifier, changed, 2.toByte())
    }
}

/**
 * Reads a sync frame header field by field, so the reader must sit at the sync word and every read
 * must stay in stream order. The returned size covers the header as well as the frame. The sample
 * count comes from the sample-rate flag, the frame-rate index and the sequence counter.
 */
fun parseAc4SyncframeInfo(reader: BitReader): Ac4FrameInfo {
    val syncWord = reader.readBits(16)
    var frameSize = reader.readBits(16)
    val headerSize: Int
    // A 16-bit size of 65535 is an escape: the real size follows in 24 bits and the header grows
    // from 4 to 7 bytes. Example: frame size 1000 with sync word 44097 gives 1000 + 4 + 2 = 1006.
    if (frameSize == 65535) {
        frameSize = reader.readBits(24)
        headerSize = 7
    } else {
        headerSize = 4
    }
    var totalSize = frameSize + headerSize
    // Only sync word 44097 adds the two extra bytes; any other word counts just the header and the
    // frame.
    if (syncWord == 44097) {
        totalSize += 2
    }
    // A 2-bit value of 3 is followed by a variable-length extension made of 2-bit chunks, each
    // followed by a continue flag. The chunks are read only to skip them.
    if (reader.readBits(2) == 3) {
        do {
            reader.readBits(2)
        } while (reader.readBit())
    }
    // Kept for the five-frame sample-count cycle below.
    val sequenceCounter = reader.readBits(10)
    // The 3-bit value is read only when the flag is set, and 2 more bits are skipped only when
    // that value is non-zero.
    if (reader.readBit() && reader.readBits(3) > 0) {
        reader.skipBits(2)
    }
    val sampleRate: Int
    // The flag picks 48000 when set and 44100 when clear.
    if (reader.readBit()) {
        sampleRate = 48000
    } else {
        sampleRate = 44100
    }
    val frameRateIndex = reader.readBits(4)
    var sampleCount: Int
    // At 44100 only index 13 has an entry; at 48000 indexes 0 to 13 are valid; every other
    // combination yields 0 samples.
    if (sampleRate == 44100 && frameRateIndex == 13) {
        sampleCount = SAMPLE_COUNTS[frameRateIndex]
    } else if (sampleRate == 48000 && frameRateIndex < 14) {
        sampleCount = SAMPLE_COUNTS[frameRateIndex]
        // Some frame rates alternate between two sample counts over a cycle of five frames.
        when (sequenceCounter % 5) {
            // Example: 48000, index 3 and sequence counter 6 give 6 % 5 = 1, so the count becomes
            // SAMPLE_COUNTS[3] + 1 = 1602. A counter of 5 (remainder 0) keeps 1601.
            1, 3 -> if (frameRateIndex == 3 || frameRateIndex == 8) {
                sampleCount++
            }
            2 -> if (frameRateIndex == 8 || frameRateIndex == 11) {
                sampleCount++
            }
            4 -> if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                sampleCount++
            }
        }
    } else {
        sampleCount = 0
    }
    return Ac4FrameInfo(sampleRate, totalSize, sampleCount)
}

/**
 * Shows a padded, clickable label at alpha 1 when visible and alpha 0 otherwise. The box is
 * emitted either way, so it keeps its place in the layout when hidden. The modifier slot is forced
 * with 6 and the argument is not applied inside: the executed branch hands EmptyModifier to the
 * restarter, and the skipped branch passes the argument back.
 */
fun otherPlansButton(changed: Int, composer: Composer, modifier: Modifier?, onClick: Function0<Unit>, visible: Boolean) {
    val impl = composer
    impl.startRestartGroup(-201875192)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(visible)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 256 else 128)
    }
    val resultModifier: Modifier?
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = EmptyModifier.INSTANCE
        // visible is also passed to the click wrapper, next to onClick.
        val buttonModifier = GraphicsModifiers.alpha(
            UiHelpers.paddingSymmetric(androidx.compose.foundation.b.c(empty, visible, null, null, onClick, 14), 20.0f, 16.0f),
            if (visible) 1.0f else 0.0f
        )
        val boxPolicy = BoxPolicy.measurePolicy(Alignments.topStart, false)
        val boxKeyHash = impl.compoundKeyHash.hashCode()
        val boxLocalMap = impl.currentLocalMap()
        val boxModifier = ModifierMaterializer.materialize(impl, buttonModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(LayoutTreeNode.CONSTRUCTOR)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, boxPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(impl, boxLocalMap, NodeSetters.setLocalMap)
        NodeUpdater.set(impl, boxKeyHash, NodeSetters.setKeyHash)
        NodeUpdater.finishKeyHash(impl)
        NodeUpdater.set(impl, boxModifier, NodeSetters.setModifier)
        val textModifier = Sizing.wrapSize(empty, null, 3)
        val label = Strings.string(impl, R.string.payments_btn_other_plans)
        val style = (impl.consume(ThemeLocals.typography) as TextStyles).labelLarge
        Texts.text(
            label, textModifier, (impl.consume(ThemeLocals.colors) as AppColors).textSecondary, null, 0L, 0L, null,
            TextAlignValue(3), 0L, 0, false, 0, 0, null, style, impl, 48, 0, 130040
        )
        // Closes the box node.
        impl.endGroup(true)
        resultModifier = empty
    } else {
        impl.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OtherPlansRestarter(resultModifier, visible, onClick, changed)
    }
}

/**
 * Reads one substream's info fields and keeps only the first acceptable mode in presentation. A
 * presentation.mode of -1 means unset, so later substreams never overwrite a mode already taken. A
 * mode is taken only when it lies within 0 to 15 and the 3-bit value after the presence flag is 0
 * or 1.
 */
@Throws(MalformedStreamException::class)
fun readSubstreamInfo(reader: BitReader, presentation: Ac4PresentationInfo) {
    val mode = reader.readBits(5)
    reader.skipBits(2)
    if (reader.readBit()) {
        reader.skipBits(5)
    }
    // Modes 7 to 10 are followed by byte alignment before the next field.
    if (mode >= 7 && mode <= 10) {
        reader.byteAlign()
    }
    if (reader.readBit()) {
        val flags = reader.readBits(3)
        if (presentation.mode == -1 && mode >= 0 && mode <= 15 && (flags == 0 || flags == 1)) {
            presentation.mode = mode
        }
        // skipLanguageTag throws MalformedStreamException when the tag length lies outside 2 to
        // 42.
        if (reader.readBit()) {
            skipLanguageTag(reader)
        }
    }
}

/**
 * Stacks the paywall column: a weighted gap, the title, the other-plans button, a second weighted
 * gap, the secure-payment badge, the trial button and the terms, with fixed 16-unit spacers in
 * between. Weights 3 and 2 share the leftover height 3:2 between the upper and lower gaps. Bit
 * 0x40 of changed chooses identity comparison for state instead of equality.
 */
fun trialPaywallContent(
    modifier: Modifier,
    state: PaywallState,
    onTrialClick: Function0<Unit>,
    onOtherPlansClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val products = state.products
    val impl = composer
    impl.startRestartGroup(1174440933)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(state) else impl.changedInstance(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onTrialClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(onOtherPlansClick)) 2048 else 1024)
    }
    // Four slots: 0x493 keeps the force bit and the same-value bits 1, 4, 7 and 10, and 1170 is
    // exactly those four bits.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val columnPolicy = ColumnPolicy.measurePolicy(UiStatics.arrangementTop, Alignments.centerHorizontally, impl, 48)
        val columnKeyHash = impl.compoundKeyHash.hashCode()
        val columnLocalMap = impl.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(impl, modifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(LayoutTreeNode.CONSTRUCTOR)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(impl, columnLocalMap, NodeSetters.setLocalMap)
        NodeUpdater.set(impl, columnKeyHash, NodeSetters.setKeyHash)
        NodeUpdater.finishKeyHash(impl)
        NodeUpdater.set(impl, columnModifier, NodeSetters.setModifier)
        val empty = EmptyModifier.INSTANCE
        Spacers.spacer(impl, ColumnWeight.weight(empty, 3.0f))
        trialSplitTitle(null, products, impl, 0)
        Spacers.spacer(impl, Sizing.height(empty, 16.0f))
        val otherPlansVisible = state.otherPlansVisible
        // Shifting right by 3 moves each slot down one position for the children.
        // onOtherPlansClick's bits 10 to 12 (0x1c00) become bits 7 to 9 (0x380), the onClick slot
        // of otherPlansButton. onTrialClick's bits 7 to 9 become bits 4 to 6 (0x70), the onClick
        // slot of trialButton.
        val shiftedDirty = dirty shr 3
        otherPlansButton(shiftedDirty and 0x380, impl, null, onOtherPlansClick, otherPlansVisible)
        Spacers.spacer(impl, ColumnWeight.weight(empty, 2.0f))
        securePaymentBadge(null, impl, 0)
        Spacers.spacer(impl, Sizing.height(empty, 16.0f))
        trialButton(null, onTrialClick, impl, shiftedDirty and 0x70)
        subscriptionTermsText(null, products, impl, 0)
        Spacers.spacer(impl, Sizing.height(empty, 16.0f))
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PaywallRestarter(modifier, state, onTrialClick, onOtherPlansClick, changed, 5.toByte())
    }
}

/**
 * Walks a substream group, skipping per-substream fields and recording an object count. When
 * several substreams carry a count, the last one read wins. The channel-coded flag, read once up
 * front, decides the layout of every substream in the group.
 */
@Throws(MalformedStreamException::class)
fun readSubstreamGroup(reader: BitReader, presentation: Ac4PresentationInfo) {
    reader.skipBits(2)
    val channelCoded = reader.readBit()
    val substreamCount = reader.readBits(8)
    for (i in 0 until substreamCount) {
        reader.skipBits(2)
        if (reader.readBit()) {
            reader.skipBits(5)
        }
        if (channelCoded) {
            reader.skipBits(24)
        } else {
            if (reader.readBit()) {
                if (!reader.readBit()) {
                    reader.skipBits(4)
                }
                // The 6-bit field stores the count minus one, so 0 means one object and 63 means
                // 64.
                presentation.objectCount = reader.readBits(6) + 1
            }
            reader.skipBits(4)
        }
    }
    if (reader.readBit()) {
        reader.skipBits(3)
        if (reader.readBit()) {
            skipLanguageTag(reader)
        }
    }
}

/**
 * Shows the billing disclaimer built from the context, the products and the trial length, or
 * nothing when the disclaimer is null or blank. The two branches open replace groups with
 * different keys, so switching between shown and hidden text replaces the group's slots instead of
 * reusing them.
 */
fun subscriptionTermsText(modifier: Modifier?, products: PaywallProducts, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(1931849129)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(products)) 32 else 16)
    }
    val resultModifier: Modifier?
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val trialOffer = products.trialOffer()
        // No trial offer, or an offer without a period, counts as 0 trial days.
        val trialDays = trialOffer?.trialPeriod?.days ?: 0
        var terms: String? = BillingTexts.disclaimer(impl.consume(AndroidLocals.context) as Context, products, trialDays)
        // A blank disclaimer is treated the same as a missing one.
        if (terms == null || terms.isBlank()) {
            terms = null
        }
        val empty = EmptyModifier.INSTANCE
        if (terms == null) {
            impl.startReplaceGroup(-844089762)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-844089761)
            val style = (impl.consume(ThemeLocals.typography) as TextStyles).caption
            val color = (impl.consume(ThemeLocals.colors) as AppColors).textSecondary
            Texts.text(
                terms, UiHelpers.paddingSymmetric(Sizing.fillMaxWidth(empty, 1.0f), 16.0f, 8.0f), color, null, 0L, 0L,
                null, TextAlignValue(3), 0L, 0, false, 0, 0, null, style, impl, 0, 0, 130040
            )
            impl.endGroup(false)
        }
        resultModifier = empty
    } else {
        impl.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TrialTextRestarter(resultModifier, products, changed, 0.toByte())
    }
}

/**
 * Returns the outcome of moving focus out of target, chosen by its state ordinal: 0 and 3 give
 * None, 2 gives Cancelled, and 1 (the active-parent state) asks the active child first. Only when
 * the child's exit yields None does the target's own onExit run.
 */
fun performExit(target: FocusTarget, direction: Int): FocusOutcome? {
    val ordinal = target.focusState().ordinal
    if (ordinal != 0) {
        var outcome: FocusOutcome? = null
        if (ordinal == 1) {
            val child = ComposeShared.activeChild(target)
            if (child != null) {
                // The recursion runs down the active chain first, so the deepest focused node
                // handles the exit before its ancestors do.
                val childOutcome = performExit(child, direction)
                val none = FocusOutcome.None
                if (childOutcome != none) {
                    outcome = childOutcome
                }
                if (outcome == null) {
                    // processingExit guards against re-entry: if onExit triggers another exit on
                    // the same target, the nested call returns None at once instead of recursing.
                    // The finally block clears the flag even when onExit throws.
                    if (!target.processingExit) {
                        target.processingExit = true
                        try {
                            val properties = target.fetchProperties()
                            val scope = FocusExitScope(direction)
                            val focusHost = (UiHelpers.requireOwner(target) as HostView).focusOwner as FocusHost
                            // Comparing the active target before and after onExit shows whether
                            // the callback moved focus elsewhere.
                            val before = focusHost.activeTarget()
                            properties.onExit.invoke(scope)
                            val after = focusHost.activeTarget()
                            // A cancel recorded in the scope wins over any focus change. An
                            // unchanged or null active target afterwards means no redirect took
                            // place.
                            if (scope.cancelled) {
                                return FocusOutcome.Cancelled
                            }
                            if (before === after || after == null) {
                                return none
                            }
                            if (FocusRequesters.REDIRECT === FocusRequesters.CANCEL) {
                                return FocusOutcome.Cancelled
                            }
                            return FocusOutcome.Redirected
                        } finally {
                            target.processingExit = false
                        }
                    }
                    return none
                }
                return outcome
            }
            // The active-parent state requires an active child, so reaching here reports an
            // illegal state.
            StateChecks.illegalState("ActiveParent with no focused child")
            return null
        }
        if (ordinal == 2) {
            return FocusOutcome.Cancelled
        }
        if (ordinal != 3) {
            BranchErrors.noMatch()
            return null
        }
    }
    return FocusOutcome.None
}

fun trialSplitTitle(modifier: Modifier?, products: PaywallProducts, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(-927854307)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(products)) 32 else 16)
    }
    val resultModifier: Modifier?
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val trialOffer = products.trialOffer()
        val trialDays = trialOffer?.trialPeriod?.days ?: 0
        // This replace group wraps both branches: the null branch closes it at once, and the other
        // closes it after building the title.
        impl.startReplaceGroup(1407413760)
        val mainOffer = products.mainOffer()
        val title: RichText?
        if (mainOffer == null) {
            impl.endGroup(false)
            title = null
        } else {
            // The five format arguments are the trial-days plural, the price for the standard
            // period, that period's unit, the offer's billing-period name and the formatted full
            // price.
            val args = arrayOfNulls<Any>(5)
            val trialText = Strings.plural(R.plurals.payments_paywall_onboarding_trial_days, trialDays, arrayOf<Any?>(trialDays), impl)
            args[0] = trialText
            val period = PricePeriod.STANDARD
            args[1] = mainOffer.priceFor(period)
            args[2] = Strings.string(impl, PeriodTexts.unitRes(period))
            args[3] = Strings.string(impl, PeriodTexts.periodRes(mainOffer.billingPeriod))
            args[4] = mainOffer.formattedPrice()
            val fullTitle = Strings.formatted(R.string.payments_paywall_onboarding_split_title, args, impl)
            val colorsKey = ThemeLocals.colors
            val highlightColor = (impl.consume(colorsKey) as AppColors).highlight
            val accentColor = (impl.consume(colorsKey) as AppColors).accent
            // The rich title is rebuilt only when the formatted title, the trial text or either
            // colour changes; otherwise the remembered one is reused. The remembered slot lives
            // inside the replace group, so it exists only while a main offer is present.
            val invalid = impl.changed(fullTitle) or impl.changed(trialText) or impl.changed(highlightColor) or
                impl.changed(accentColor)
            var remembered = impl.rememberedValue()
            if (invalid || remembered === RememberSlots.EMPTY) {
                val builder = RichTextBuilder()
                // The trial part is highlighted only when the title starts with it.
                if (fullTitle.startsWith(trialText, false)) {
                    builder.pushStyle(
                        TextSpanStyle(accentColor, 0L, null, null, null, null, null, 0L, null, null, null, highlightColor, null, null, 63486)
                    )
                    builder.append(trialText)
                    builder.pop()
                    builder.append(fullTitle, trialText.length, fullTitle.length)
                } else {
                    builder.append(fullTitle)
                }
                remembered = builder.build()
                impl.updateRememberedValue(remembered)
            }
            title = remembered as RichText
            impl.endGroup(false)
        }
        // Without a main offer the title is still emitted, as empty text with the same padding.
        val text = title ?: RichText("")
        val style = (impl.consume(ThemeLocals.typography) as TextStyles).titleLarge
        val color = (impl.consume(ThemeLocals.colors) as AppColors).textPrimary
        val empty = EmptyModifier.INSTANCE
        Texts.annotatedText(
            text,
            UiHelpers.paddingEachDefault(
                UiHelpers.paddingSymmetricDefault(Sizing.fillMaxWidth(empty, 1.0f), 16.0f, 0.0f, 2), 0.0f, 8.0f, 0.0f, 0.0f, 13
            ),
            color, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, null, style, impl, 0, 0, 261112
        )
        resultModifier = empty
    } else {
        impl.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TrialTextRestarter(resultModifier, products, changed, 1.toByte())
    }
}

/**
 * Runs target's onEnter once under the processingEnter guard. A cancelled scope gives Cancelled,
 * and a changed, non-null active target leads to the FocusRequesters check below. An unchanged or
 * null target gives None, as does a nested call that finds the guard already set. The guard is
 * cleared in finally even if onEnter throws.
 */
fun performEnter(target: FocusTarget, direction: Int): FocusOutcome {
    if (!target.processingEnter) {
        target.processingEnter = true
        try {
            val properties = target.fetchProperties()
            val scope = FocusExitScope(direction)
            val focusHost = (UiHelpers.requireOwner(target) as HostView).focusOwner as FocusHost
            val before = focusHost.activeTarget()
            properties.onEnter.invoke(scope)
            val after = focusHost.activeTarget()
            if (scope.cancelled) {
                return FocusOutcome.Cancelled
            }
            if (before !== after && after != null) {
                if (FocusRequesters.REDIRECT === FocusRequesters.CANCEL) {
                    return FocusOutcome.Cancelled
                }
                return FocusOutcome.Redirected
            }
        } finally {
            target.processingEnter = false
        }
    }
    return FocusOutcome.None
}

/**
 * Draws a 220x385 card outlined by a 5-unit gradient border that runs from primary text at 10%
 * alpha to transparent. The top holds a pill-shaped bar, and 62 below the top a column holds a
 * 52-unit icon tile and a title label. With no parameters of its own, its skip test depends only
 * on changed and its low bit.
 */
fun intimacyCoachCard(composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(-822466828)
    if (impl.shouldExecute(changed and 1, changed != 0)) {
        val empty = EmptyModifier.INSTANCE
        val sizeModifier = Sizing.size(empty, 220.0f, 385.0f)
        val colorsKey = ThemeLocals.colors
        val fadedColor = Color.withAlpha((impl.consume(colorsKey) as AppColors).textPrimary, 0.1f)
        val stops = arrayOf(Pair(0.0f, Color(fadedColor)), Pair(1.0f, Color(Color.TRANSPARENT)))
        val gradient = Brushes.gradientWithStops(stops)
        val cardShape = Shapes.rounded(32.0f)
        val cardModifier = sizeModifier.then(BorderElement(5.0f, gradient, cardShape))
        val cardPolicy = BoxPolicy.measurePolicy(Alignments.topStart, false)
        val cardKeyHash = impl.compoundKeyHash.hashCode()
        val cardLocalMap = impl.currentLocalMap()
        val cardMaterialized = ModifierMaterializer.materialize(impl, cardModifier)
        impl.startReusableNode()
        val inserting = impl.inserting
        val factory = LayoutTreeNode.CONSTRUCTOR
        if (inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(impl, cardPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(impl, cardLocalMap, setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        NodeUpdater.set(impl, cardKeyHash, setKeyHash)
        NodeUpdater.finishKeyHash(impl)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(impl, cardMaterialized, setModifier)
        val topCenter = Alignments.topCenter
        val boxScope = BoxContentScope.INSTANCE
        // emptyBox draws a childless box: a 68x16 pill in primary text at 8% alpha, centred at the
        // top under 16 of padding.
        BoxPolicy.emptyBox(
            Backgrounds.background(
                Sizing.size(UiHelpers.paddingEachDefault(boxScope.align(empty, topCenter), 0.0f, 16.0f, 0.0f, 0.0f, 13), 68.0f, 16.0f),
                Color.withAlpha((impl.consume(colorsKey) as AppColors).textPrimary, 0.08f),
                Shapes.PILL
            ),
            impl,
            0
        )
        // The content column starts 62 below the top, clear of the pill, which ends at 16 + 16 =
        // 32. Its children are spaced 8 apart.
        val columnModifier = UiHelpers.paddingEachDefault(boxScope.align(empty, topCenter), 0.0f, 62.0f, 0.0f, 0.0f, 13)
        val columnPolicy = ColumnPolicy.measurePolicy(
            SpacedArrangement(8.0f, true, AlignmentLambda(25.toByte())), Alignments.centerHorizontally, impl, 54
        )
        val columnKeyHash = impl.compoundKeyHash.hashCode()
        val columnLocalMap = impl.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, columnLocalMap, setLocalMap)
        KeyHashUpdater.update(columnKeyHash, impl, setKeyHash, impl)
        NodeUpdater.set(impl, columnMaterialized, setModifier)
        val iconBoxModifier = Backgrounds.background(Sizing.size(empty, 52.0f), ExtraTheme.current(impl).cardBackground, Shapes.rounded(16.0f))
        val iconBoxPolicy = BoxPolicy.measurePolicy(Alignments.center, false)
        val iconBoxKeyHash = impl.compoundKeyHash.hashCode()
        val iconBoxLocalMap = impl.currentLocalMap()
        val iconBoxMaterialized = ModifierMaterializer.materialize(impl, iconBoxModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, iconBoxPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, iconBoxLocalMap, setLocalMap)
        KeyHashUpdater.update(iconBoxKeyHash, impl, setKeyHash, impl)
        NodeUpdater.set(impl, iconBoxMaterialized, setModifier)
        val iconModifier = Sizing.size(empty, 33.0f)
        DrawModifiers.image(UiStatics.painter(R.drawable.ic_intimacy_lips, impl, 0), iconModifier, null, null, 0.0f, null, impl, 440, 120)
        // Closes the icon tile.
        impl.endGroup(true)
        val titleStyle = (impl.consume(ThemeLocals.typography) as TextStyles).labelMedium
        val titleColor = (impl.consume(colorsKey) as AppColors).textPrimary
        Texts.text(
            Strings.string(impl, R.string.intimacy_coach_title), null, titleColor, null, 0L, 0L, null, null, 0L, 0, false,
            0, 0, null, titleStyle, impl, 0, 0, 131066
        )
        // These two calls close the content column and then the card box, the reverse of the order
        // in which they were opened.
        impl.endGroup(true)
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = KeyOnlyRestarter(changed, 21.toByte())
    }
}

/**
 * Resolves a focus request relative to target by its state ordinal: 0 and 2 give None, 1 hands
 * over to performExit on the active child, and 3 climbs to the nearest focus-target ancestor. That
 * ancestor's state then decides: 0 enters it, 1 recurses into it, 2 gives Cancelled, and 3
 * recurses and enters it when the recursion yields None.
 */
fun performRequestFocus(target: FocusTarget, direction: Int): FocusOutcome? {
    val ordinal = target.focusState().ordinal
    if (ordinal != 0) {
        var outcome: FocusOutcome? = null
        if (ordinal == 1) {
            val child = ComposeShared.activeChild(target)
            if (child != null) {
                return performExit(child, direction)
            }
            StateChecks.illegalState("ActiveParent with no focused child")
            return null
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                // The ancestor walk needs an attached node.
                if (!target.node.attached) {
                    NodeChecks.illegalState("visitAncestors called on an unattached node")
                }
                // Finds the nearest focus target among the ancestors, delegates included.
                var current = target.node.parent
                var layoutNode = UiHelpers.requireLayoutNode(target)
                var found: NodeLink? = null
                search@ while (true) {
                    if (layoutNode == null) {
                        found = null
                        break
                    }
                    // The head's aggregateKindSet covers the whole chain of a layout node. A
                    // layout node whose chain has no node with kind bit 0x400 is skipped without
                    // visiting its nodes.
                    if (((layoutNode.nodes.head as NodeLink).aggregateKindSet and 0x400) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x400) != 0) {
                                found = current
                                var stack: NodeVector? = null
                                // Inside a matching node, delegates are searched depth-first. With
                                // exactly one matching delegate the walk simply moves to it; with
                                // several, all of them go onto the stack and are popped in turn.
                                while (found != null) {
                                    if (found is FocusTarget) {
                                        break@search
                                    }
                                    if ((found.kindSet and 0x400) != 0 && found is DelegatingNodeLink) {
                                        var delegate = found.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    found = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(0, arrayOfNulls<NodeLink>(16))
                                                    }
                                                    if (found != null) {
                                                        stack.add(found)
                                                        found = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // popOrNull resumes with the next stacked delegate, or ends
                                    // this inner loop once the stack is empty or null.
                                    found = UiHelpers.popOrNull(stack)
                                }
                            }
                            current = current.parent
                        }
                    }
                    // After one layout node's chain is done, the walk continues from the tail of
                    // the parent layout node's chain. A missing parent ends the search with found
                    // null.
                    layoutNode = layoutNode.parentNode()
                    if (layoutNode != null) {
                        val chain = layoutNode.nodes
                        if (chain != null) {
                            current = chain.tail as TailNode
                            continue
                        }
                    }
                    current = null
                }
                // found is non-null only after break@search, and at that point it is a
                // FocusTarget.
                val ancestor = found as FocusTarget?
                if (ancestor == null) {
                    return FocusOutcome.None
                }
                val ancestorOrdinal = ancestor.focusState().ordinal
                if (ancestorOrdinal != 0) {
                    if (ancestorOrdinal != 1) {
                        if (ancestorOrdinal != 2) {
                            if (ancestorOrdinal == 3) {
                                val ancestorOutcome = performRequestFocus(ancestor, direction)
                                if (ancestorOutcome != FocusOutcome.None) {
                                    outcome = ancestorOutcome
                                }
                                // A None from the recursive call falls through to entering the
                                // ancestor itself.
                                if (outcome == null) {
                                    return performEnter(ancestor, direction)
                                }
                                return outcome
                            }
                            BranchErrors.noMatch()
                            return null
                        }
                        return FocusOutcome.Cancelled
                    }
                    return performRequestFocus(ancestor, direction)
                }
                return performEnter(ancestor, direction)
            }
            BranchErrors.noMatch()
            return null
        }
    }
    return FocusOutcome.None
}

/**
 * Renders a row, 6 inside a 1-unit rounded border, holding a 16-unit icon and a caption spaced 4
 * apart. changed or 6 always sets bit 1, so (dirty and 3) != 2 holds only when the force bit is
 * set. The modifier argument is not applied inside.
 */
fun securePaymentBadge(modifier: Modifier?, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(1332160229)
    val dirty = changed or 6
    val resultModifier: Modifier?
    if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val colorsKey = ThemeLocals.colors
        val borderColor = (impl.consume(colorsKey) as AppColors).border
        val shape = Shapes.rounded(4.0f)
        val empty = EmptyModifier.INSTANCE
        val badgeModifier = UiHelpers.paddingAll(DrawModifiers.border(empty, 1.0f, borderColor, shape), 6.0f)
        val rowPolicy = RowPolicy.measurePolicy(
            SpacedArrangement(4.0f, true, AlignmentLambda(25.toByte())), Alignments.centerVertically, impl, 54
        )
        val rowKeyHash = impl.compoundKeyHash.hashCode()
        val rowLocalMap = impl.currentLocalMap()
        val rowModifier = ModifierMaterializer.materialize(impl, badgeModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(LayoutTreeNode.CONSTRUCTOR)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, rowPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(impl, rowLocalMap, NodeSetters.setLocalMap)
        NodeUpdater.set(impl, rowKeyHash, NodeSetters.setKeyHash)
        NodeUpdater.finishKeyHash(impl)
        NodeUpdater.set(impl, rowModifier, NodeSetters.setModifier)
        DrawModifiers.image(
            UiStatics.painter(R.drawable.ic_secure_payment_google_play, impl, 0), Sizing.size(empty, 16.0f), null, null,
            0.0f, null, impl, 440, 120
        )
        val label = Strings.string(impl, R.string.secure_payment_badge_variant_2)
        val style = (impl.consume(ThemeLocals.typography) as TextStyles).caption
        Texts.text(
            label, null, (impl.consume(colorsKey) as AppColors).textSecondary, null, 0L, 0L, null, null, 0L, 0, false, 1,
            0, null, style, impl, 0, 24576, 114682
        )
        impl.endGroup(true)
        resultModifier = empty
    } else {
        impl.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = BadgeRestarter(resultModifier, changed, 1.toByte())
    }
}

/**
 * Moves focus to target and notifies focus-state callbacks from the outermost changed ancestor
 * inward. It returns true only if target is still the active one at the end. It collects the
 * focus-target ancestors of the previous active target and of target, clears the previous focus
 * unless it sits above target, sets the new active target, and then notifies the old chain, the
 * new chain and finally target.
 */
fun performFocusRequest(target: FocusTarget): Boolean {
    val focusHost = (UiHelpers.requireOwner(target) as HostView).focusOwner as FocusHost
    val previous = focusHost.activeTarget()
    val previousState = target.focusState()
    // Requesting focus on the node that already holds it just replays its current state to its
    // callbacks.
    if (previous === target) {
        target.dispatchCallbacks(previousState, previousState)
        return true
    }
    // The request goes ahead when a previous target exists and is not pending, when target itself
    // is pending, or while a focus transaction is ongoing. With no previous target and neither of
    // the others, it returns false.
    if (previous != null && !previous.pendingFocus || target.pendingFocus ||
        ((UiHelpers.requireOwner(target) as HostView).focusOwner as FocusHost).transaction.isOngoing()
    ) {
        // Focus targets above the previously focused one.
        val previousAncestors: NodeVector?
        if (previous != null) {
            // Collected innermost first, so the last entry is the outermost ancestor.
            val ancestors = NodeVector(0, arrayOfNulls<FocusTarget>(16))
            if (!previous.node.attached) {
                NodeChecks.illegalState("visitAncestors called on an unattached node")
            }
            var current = previous.node.parent
            var layoutNode = UiHelpers.requireLayoutNode(previous)
            while (layoutNode != null) {
                if (((layoutNode.nodes.head as NodeLink).aggregateKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var node: NodeLink? = current
                            var stack: NodeVector? = null
                            // Unlike the single-ancestor search in performRequestFocus, this walk
                            // collects every focus target it meets instead of stopping at the
                            // first.
                            while (node != null) {
                                if (node is FocusTarget) {
                                    ancestors.add(node)
                                } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNodeLink) {
                                    var delegate = node.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                node = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(0, arrayOfNulls<NodeLink>(16))
                                                }
                                                if (node != null) {
                                                    stack.add(node)
                                                    node = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = UiHelpers.popOrNull(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val chain = layoutNode.nodes
                    if (chain != null) {
                        current = chain.tail as TailNode
                        continue
                    }
                }
                current = null
            }
            previousAncestors = ancestors
        } else {
            previousAncestors = null
        }
        // Focus targets above the requested one, split by whether they were ancestors of the previous target too.
        var sharedAncestors = arrayOfNulls<Any>(16)
        var newAncestors = arrayOfNulls<Any>(16)
        if (!target.node.attached) {
            NodeChecks.illegalState("visitAncestors called on an unattached node")
        }
        var current = target.node.parent
        var layoutNode = UiHelpers.requireLayoutNode(target)
        // Stays true unless previous turns up among target's ancestors; in that case previous
        // keeps its place instead of being cleared.
        var previousIsOutside = true
        var sharedCount = 0
        var newCount = 0
        while (layoutNode != null) {
            if (((layoutNode.nodes.head as NodeLink).aggregateKindSet and 0x400) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var node: NodeLink? = current
                        var stack: NodeVector? = null
                        while (node != null) {
                            val notTarget: Boolean
                            if (node is FocusTarget) {
                                val ancestor = node
                                // An ancestor of both targets stays an active parent across the
                                // move, so it is set apart and gets no callback.
                                if (previousAncestors?.contains(ancestor) == true) {
                                    val newSize = sharedCount + 1
                                    // The plain arrays grow to the larger of the needed size and
                                    // double the length; for example, the 17th entry grows 16
                                    // slots to 32.
                                    if (sharedAncestors.size < newSize) {
                                        val length = sharedAncestors.size
                                        val grown = arrayOfNulls<Any>(Math.max(newSize, length * 2))
                                        System.arraycopy(sharedAncestors, 0, grown, 0, length)
                                        sharedAncestors = grown
                                    }
                                    sharedAncestors[sharedCount] = ancestor
                                    sharedCount = newSize
                                } else {
                                    val newSize = newCount + 1
                                    if (newAncestors.size < newSize) {
                                        val length = newAncestors.size
                                        val grown = arrayOfNulls<Any>(Math.max(newSize, length * 2))
                                        System.arraycopy(newAncestors, 0, grown, 0, length)
                                        newAncestors = grown
                                    }
                                    newAncestors[newCount] = ancestor
                                    newCount = newSize
                                }
                                if (ancestor === previous) {
                                    previousIsOutside = false
                                }
                                notTarget = false
                            } else {
                                notTarget = true
                            }
                            // notTarget gates delegate descent: a FocusTarget node is recorded and
                            // not searched further, so targets nested inside another target's
                            // delegates are not collected here.
                            if (notTarget && (node.kindSet and 0x400) != 0 && node is DelegatingNodeLink) {
                                var delegate = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            node = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(0, arrayOfNulls<NodeLink>(16))
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            node = UiHelpers.popOrNull(stack)
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            val chain = layoutNode?.nodes
            if (layoutNode != null && chain != null) {
                current = chain.tail as TailNode
            } else {
                current = null
            }
        }
        // Focus moves only if previous is an ancestor of target, there is no previous, or an
        // unforced clearFocus on previous succeeds. If clearFocus refuses, nothing changes and the
        // call returns false.
        if (!previousIsOutside || previous == null || clearFocus(previous, false)) {
            // Target's focus properties are refreshed under read observation before its state is
            // checked.
            NodeObservers.observeReads(target, FocusPropertiesRefresh(target, 6.toByte()))
            // Ordinals 1 and 3 make target the active one, while 0 and 2 leave the owner
            // unchanged, so the final activeTarget checks then fail.
            val ordinal = target.focusState().ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            BranchErrors.noMatch()
                            return false
                        }
                        ((UiHelpers.requireOwner(target) as HostView).focusOwner as FocusHost).setActiveTarget(target)
                    }
                } else {
                    ((UiHelpers.requireOwner(target) as HostView).focusOwner as FocusHost).setActiveTarget(target)
                }
            }
            // A previous target that was not above target loses focus entirely.
            if (previousIsOutside && previous != null) {
                previous.dispatchCallbacks(FocusStatus.Active, FocusStatus.Inactive)
            }
            if (previousAncestors != null) {
                // Old ancestors are notified from the outermost inward. Those shared with the new
                // chain are skipped because they remain active parents.
                var index = previousAncestors.size - 1
                val content = previousAncestors.content
                if (index < content.size) {
                    while (index >= 0) {
                        val ancestor = content[index] as FocusTarget
                        // A callback may move focus elsewhere. Once target is no longer active,
                        // the remaining notifications are dropped and the call returns false.
                        if (focusHost.activeTarget() !== target) {
                            return false
                        }
                        if (!sharedAncestors.contains(ancestor)) {
                            ancestor.dispatchCallbacks(FocusStatus.ActiveParent, FocusStatus.Inactive)
                        }
                        index--
                    }
                }
            }
            // New ancestors were collected innermost first, so counting down from newCount - 1
            // also runs outermost inward. previous, if it is among them, moves from Active to
            // ActiveParent; the others move from Inactive.
            newCount--
            if (newCount < newAncestors.size) {
                while (newCount >= 0) {
                    val ancestor = newAncestors[newCount] as FocusTarget
                    if (focusHost.activeTarget() !== target) {
                        return false
                    }
                    ancestor.dispatchCallbacks(
                        if (ancestor === previous) FocusStatus.Active else FocusStatus.Inactive,
                        FocusStatus.ActiveParent
                    )
                    newCount--
                }
            }
            // Target is told last. The second check catches a callback that moved focus away
            // during target's own notification.
            if (focusHost.activeTarget() === target) {
                target.dispatchCallbacks(previousState, FocusStatus.Active)
                if (focusHost.activeTarget() === target) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Draws a vertical bar 2 units wide in color, filling the available height. The third slot is
 * filled with 0x180, so the skip test over 0x93 comes down to color, modifier and the force bit.
 */
fun solidConnector(color: Long, modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(-1509282829)
    val dirtyBase: Int
    if ((changed and 6) == 0) {
        dirtyBase = (if (impl.changed(color)) 4 else 2) or changed
    } else {
        dirtyBase = changed
    }
    val dirty = (if ((changed and 0x30) == 0) dirtyBase or (if (impl.changed(modifier)) 32 else 16) else dirtyBase) or 0x180
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        Spacers.spacer(
            impl,
            Backgrounds.background(
                Sizing.width(
                    modifier.then(
                        if (DpMath.compare(0.0f, 0.0f) > 0) Sizing.height(EmptyModifier.INSTANCE, 0.0f) else Sizing.FILL_MAX_HEIGHT
                    ),
                    2.0f
                ),
                color,
                ShapeDefaults.RECTANGLE
            )
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SolidConnectorRestarter(color, modifier, changed)
    }
}

/**
 * Offset between the current and previous position, or 0 when the change is already consumed.
 */
fun positionChange(change: PointerChange): Long {
    return positionChangeInternal(change, false)
}

/**
 * Passes the initial and target values through unchanged, but converts initialVelocity into the
 * animation vector type with converter.convertToVector before building the animation.
 */
fun createTargetAnimation(
    spec: AnimSpec,
    converter: VectorConverter,
    initialValue: Any?,
    targetValue: Any?,
    initialVelocity: Any?
): TargetAnimation {
    return TargetAnimation(spec, converter, initialValue, targetValue, converter.convertToVector.invoke(initialVelocity) as AnimVector)
}

/**
 * Same offset as positionChange, returned even when the change is consumed.
 */
fun positionChangeIgnoreConsumed(change: PointerChange): Long {
    return positionChangeInternal(change, true)
}

/**
 * Shows a full-width primary button, labelled from billing_btn_trial, inside a padded box that
 * glows in the button surface colour at 80% alpha. The colours are the theme's primary button set
 * with the container replaced by buttonSurface.
 */
fun trialButton(modifier: Modifier?, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(1062046020)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
    }
    val resultModifier: Modifier?
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val empty = EmptyModifier.INSTANCE
        val paddedModifier = UiHelpers.paddingSymmetric(
            Sizing.wrapHeight(UiHelpers.paddingAll(Sizing.fillMaxWidth(empty, 1.0f), 8.0f)), 8.0f, 16.0f
        )
        val colorsKey = ThemeLocals.colors
        val glowModifier = GlowModifiers.glow(
            paddedModifier, Color.withAlpha((impl.consume(colorsKey) as AppColors).buttonSurface, 0.8f),
            Shapes.rounded(8.0f), 14.0f, null, false, impl, 3072, 56
        )
        val boxPolicy = BoxPolicy.measurePolicy(Alignments.topStart, false)
        val boxKeyHash = impl.compoundKeyHash.hashCode()
        val boxLocalMap = impl.currentLocalMap()
        val boxModifier = ModifierMaterializer.materialize(impl, glowModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(LayoutTreeNode.CONSTRUCTOR)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, boxPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(impl, boxLocalMap, NodeSetters.setLocalMap)
        NodeUpdater.set(impl, boxKeyHash, NodeSetters.setKeyHash)
        NodeUpdater.finishKeyHash(impl)
        NodeUpdater.set(impl, boxModifier, NodeSetters.setModifier)
        val buttonModifier = Sizing.wrapHeight(Sizing.fillMaxWidth(empty, 1.0f))
        val label = Strings.string(impl, R.string.billing_btn_trial)
        impl.consume(ThemeLocals.buttons) as ButtonStyleProvider
        val buttonColors = ButtonColorSet.withContainer(
            ButtonStyleProvider.primaryColors(impl), (impl.consume(colorsKey) as AppColors).buttonSurface, 0L, 14
        )
        resultModifier = empty
        // (dirty shl 18) and 0x1c00000 moves onClick's slot from bits 4 to 6 to bits 22 to 24 of
        // the flags passed to primaryButton, so the button learns whether onClick changed; or 6
        // sets bits 1 and 2 of its first slot.
        Buttons.primaryButton(buttonModifier, false, buttonColors, label, null, null, onClick, impl, ((dirty shl 18) and 0x1c00000) or 6, 114)
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ActionRestarter(resultModifier, onClick, changed, 1.toByte())
    }
}

/**
 * Subtracts previousPosition from position with OffsetMath.minus. A consumed change yields 0
 * unless ignoreConsumed is true.
 */
fun positionChangeInternal(change: PointerChange, ignoreConsumed: Boolean): Long {
    val previousPosition = change.previousPosition
    val offset = OffsetMath.minus(change.position, previousPosition)
    if (!ignoreConsumed && change.isConsumed()) {
        return 0L
    }
    return offset
}

/**
 * Lays out the trial guide as a full-size column: the title, a 24 spacer, the four-step list, a
 * weight-1 filler that pushes the continue button to the bottom, the button, and a closing 24
 * spacer.
 */
fun trialGuideScreen(modifier: Modifier, state: TrialGuideState, onContinue: Function0<Unit>, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(85216759)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(state) else impl.changedInstance(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onContinue)) 256 else 128)
    }
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val screenModifier = modifier.then(Sizing.FILL_MAX_SIZE)
        val columnPolicy = ColumnPolicy.measurePolicy(UiStatics.arrangementTop, Alignments.start, impl, 48)
        val columnKeyHash = impl.compoundKeyHash.hashCode()
        val columnLocalMap = impl.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(impl, screenModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(LayoutTreeNode.CONSTRUCTOR)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(impl, columnLocalMap, NodeSetters.setLocalMap)
        NodeUpdater.set(impl, columnKeyHash, NodeSetters.setKeyHash)
        NodeUpdater.finishKeyHash(impl)
        NodeUpdater.set(impl, columnModifier, NodeSetters.setModifier)
        val title = Strings.string(impl, R.string.payments_trial_title)
        val style = (impl.consume(ThemeLocals.typography) as TextStyles).headlineLarge
        val color = (impl.consume(ThemeLocals.colors) as AppColors).textPrimary
        val empty = EmptyModifier.INSTANCE
        Texts.text(
            title,
            UiHelpers.paddingEachDefault(
                UiHelpers.paddingSymmetricDefault(Sizing.fillMaxWidth(empty, 1.0f), 16.0f, 0.0f, 2), 0.0f, 16.0f, 0.0f, 0.0f, 13
            ),
            color, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 48, 0, 131064
        )
        Spacers.spacer(impl, Sizing.height(empty, 24.0f))
        val goals = state.goals
        // trialGuideSteps takes its arguments in the order trialDays, changed, composer, modifier,
        // goals, and 6 fills its first slot.
        trialGuideSteps(state.trialDays, 6, impl, UiHelpers.paddingSymmetricDefault(Sizing.fillMaxWidth(empty, 1.0f), 16.0f, 0.0f, 2), goals)
        Spacers.spacer(impl, WeightElement(1.0f, true))
        // (dirty shl 15) and 0x1c00000 carries onContinue's slot from bits 7 to 9 into bits 22 to
        // 24 of the button's flags.
        Buttons.primaryButton(
            Sizing.fillMaxWidth(UiHelpers.paddingSymmetricDefault(empty, 16.0f, 0.0f, 2), 1.0f), false, null,
            Strings.string(impl, R.string.cont), null, null, onContinue, impl, ((dirty shl 15) and 0x1c00000) or 6, 118
        )
        Spacers.spacer(impl, Sizing.height(empty, 24.0f))
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = GuideRestarter(15.toByte(), changed, modifier, state, onContinue)
    }
}

/**
 * True when the position moved since the previous event, whether or not the change was consumed,
 * because it uses the ignore-consumed offset.
 */
fun positionChanged(change: PointerChange): Boolean {
    return !OffsetMath.isEqual(positionChangeInternal(change, true), 0L)
}

/**
 * Builds the four trial steps in a column: a done step, a done step that lists the user's goals, a
 * pending reminder step and a pending charge step. With trialDays of 0, the third and fourth
 * titles use generic strings; otherwise they name concrete days. Every step except the last gets a
 * connector.
 */
fun trialGuideSteps(trialDays: Int, changed: Int, composer: Composer, modifier: Modifier, goals: List<*>) {
    val impl = composer
    impl.startRestartGroup(-2038976250)
    // The slots for goals (bits 4 to 6) and trialDays (bits 7 to 9) are always computed here; the
    // first slot comes straight from changed.
    val dirty = changed or (if (impl.changed(goals)) 32 else 16) or (if (impl.changed(trialDays)) 256 else 128)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val reminderTitle: String
        if (trialDays == 0) {
            impl.startReplaceGroup(581159355)
            reminderTitle = Strings.string(impl, R.string.trial_guide_four_steps_step_3_title)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(581231771)
            // The reminder falls two days before the end for trials longer than three days, and
            // one day before otherwise: 7 gives day 5, 3 gives day 2, 1 gives day 0.
            reminderTitle = Strings.formatted(
                R.string.trial_guide_four_steps_step_3_title_concrete_day,
                arrayOf<Any?>(trialDays - (if (trialDays > 3) 2 else 1)),
                impl
            )
            impl.endGroup(false)
        }
        val chargeTitle: String
        if (trialDays == 0) {
            // Both branches open a replace group with its own key, and the shared endGroup below
            // closes whichever one was opened.
            impl.startReplaceGroup(-951076512)
            chargeTitle = Strings.string(impl, R.string.trial_guide_four_steps_step_4_title)
        } else {
            impl.startReplaceGroup(-951074430)
            chargeTitle = Strings.formatted(R.string.trial_guide_four_steps_step_4_title_concrete_day, arrayOf<Any?>(trialDays), impl)
        }
        impl.endGroup(false)
        val stepsModifier = Sizing.fillMaxWidth(modifier, 1.0f)
        val columnPolicy = ColumnPolicy.measurePolicy(UiStatics.arrangementTop, Alignments.start, impl, 0)
        val columnKeyHash = impl.compoundKeyHash.hashCode()
        val columnLocalMap = impl.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(impl, stepsModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(LayoutTreeNode.CONSTRUCTOR)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(impl, columnLocalMap, NodeSetters.setLocalMap)
        NodeUpdater.set(impl, columnKeyHash, NodeSetters.setKeyHash)
        NodeUpdater.finishKeyHash(impl)
        NodeUpdater.set(impl, columnModifier, NodeSetters.setModifier)
        val firstStepModifier = Sizing.wrapHeight(Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f))
        val colorsKey = ThemeLocals.colors
        val firstBackground = (impl.consume(colorsKey) as AppColors).doneBackground
        val firstIcon = (impl.consume(colorsKey) as AppColors).doneIcon
        val firstTitle = Strings.string(impl, R.string.trial_guide_four_steps_step_1_title)
        val typographyKey = ThemeLocals.typography
        trialGuideStep(
            firstStepModifier, R.drawable.ic_check, firstBackground, firstIcon, firstTitle,
            TypeStyle.copyOf((impl.consume(typographyKey) as TextStyles).titleSmall, 0L, 0L, null, null, 0L, 0L, null, 16773119),
            RichText(Strings.string(impl, R.string.trial_guide_four_steps_step_1_description)), null,
            ComposeShared.stepConnectorFirst, impl, 100663302, 128
        )
        val secondBackground = (impl.consume(colorsKey) as AppColors).doneBackground
        val secondIcon = (impl.consume(colorsKey) as AppColors).doneIcon
        val secondBorder = (impl.consume(colorsKey) as AppColors).doneIcon
        val secondTitle = Strings.string(impl, R.string.trial_guide_four_steps_step_2_title)
        val secondStyle = (impl.consume(typographyKey) as TextStyles).titleSmall
        impl.startReplaceGroup(1914035510)
        val description: RichText
        // With no goals, the generic description is used. The outer replace group opened above is
        // closed in both branches.
        if (goals.isEmpty()) {
            impl.startReplaceGroup(1046157094)
            description = RichText(Strings.string(impl, R.string.trial_guide_four_steps_step_2_description))
            impl.endGroup(false)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(1046255116)
            impl.endGroup(false)
            impl.startReplaceGroup(1142129700)
            // Goal titles are lowercased with Locale.ROOT, so the result does not depend on the
            // device locale.
            val goalNames = goals.map { Strings.string(impl, (it as Goal).titleRes).lowercase(Locale.ROOT) }
            impl.endGroup(false)
            val delimiter = Strings.string(impl, R.string.trial_guide_goals_delimiter)
            val lastDelimiter = Strings.string(impl, R.string.trial_guide_goals_delimiter_last)
            val goalsText: String
            // Two or more names join as "a<delimiter> b <last> c"; for example, with delimiter ","
            // and last "and", [x, y, z] becomes "x, y and z". A single name stands alone.
            if (goalNames.size >= 2) {
                val leading = goalNames.dropLast(1).joinToString("$delimiter ")
                val last = goalNames.last()
                goalsText = StringBuilder(leading).append(" ").append(lastDelimiter).append(" ").append(last).toString()
            } else {
                goalsText = goalNames.joinToString(", ")
            }
            val fullText = Strings.formatted(R.string.trial_guide_goals, arrayOf<Any?>(goalsText), impl)
            val builder = StringBuilder(16)
            ArrayList<Any?>()
            val spans = ArrayList<MutableSpanRange>()
            ArrayList<Any?>()
            builder.append(fullText)
            // Every goal name found in the text is drawn in the accent color.
            impl.startReplaceGroup(1142145989)
            for (name in goalNames) {
                // Only the first case-sensitive occurrence of each name gets the accent span; a
                // name that is not found gets none. The two branches use different replace-group
                // keys, so found and not-found iterations keep separate slots.
                val start = fullText.indexOf(name, 0, false)
                if (start >= 0) {
                    impl.startReplaceGroup(-79695037)
                    val spanStyle = TextSpanStyle(
                        (impl.consume(ThemeLocals.colors) as AppColors).accent, 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, 65534
                    )
                    val end = name.length + start
                    spans.add(MutableSpanRange(spanStyle, start, end, 8))
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-79568185)
                    impl.endGroup(false)
                }
            }
            impl.endGroup(false)
            val text = builder.toString()
            val ranges = ArrayList<Any?>(spans.size)
            val size = spans.size
            for (i in 0 until size) {
                // Each mutable span is closed against the final text length to produce an
                // immutable range.
                ranges.add(spans[i].toRange(builder.length))
            }
            description = RichText(text, ranges)
            impl.endGroup(false)
        }
        trialGuideStep(
            null, R.drawable.ic_play_outline, secondBackground, secondIcon, secondTitle, secondStyle, description,
            Color(secondBorder), ComposeShared.stepConnectorSecond, impl, 100663296, 1
        )
        val pendingColorsKey = ThemeLocals.colors
        val pendingBackground = (impl.consume(pendingColorsKey) as AppColors).pendingBackground
        val pendingIcon = (impl.consume(pendingColorsKey) as AppColors).pendingIcon
        val pendingTypographyKey = ThemeLocals.typography
        trialGuideStep(
            null, R.drawable.ic_bell, pendingBackground, pendingIcon, reminderTitle,
            (impl.consume(pendingTypographyKey) as TextStyles).titleSmall,
            RichText(Strings.string(impl, R.string.trial_guide_four_steps_step_3_description)), null,
            ComposeShared.stepConnectorThird, impl, 100663296, 129
        )
        trialGuideStep(
            null, R.drawable.ic_star, (impl.consume(pendingColorsKey) as AppColors).pendingBackground,
            (impl.consume(pendingColorsKey) as AppColors).pendingIcon, chargeTitle,
            (impl.consume(pendingTypographyKey) as TextStyles).titleSmall,
            RichText(Strings.string(impl, R.string.trial_guide_four_steps_step_4_description)), null, null, impl,
            100663296, 129
        )
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ComposableRestarter(modifier, goals, trialDays, changed)
    }
}

/**
 * Ends writer groups one at a time until group lies strictly inside the current parent group, or
 * both are the root 0. For each group closed, the applier steps up first when that group is a
 * node, so its position keeps pace with the writer. isNode is checked before endGroup moves the
 * writer out of the group.
 */
fun closeGroupsUntil(writer: SlotCursor, applier: NodeApplier, group: Int) {
    while (true) {
        val parent = writer.parentGroup
        // Example: with parent 10 and group end 20, group 15 returns at once, while group 25
        // closes the current group and checks again one level up.
        if (group > parent && group < writer.groupEnd || parent == 0 && group == 0) {
            return
        }
        writer.skipToGroupEnd()
        if (writer.isNode(writer.parentGroup)) {
            applier.up()
        }
        writer.endGroup()
    }
}

/**
 * Draws one step as a row: an icon column holding a 40-unit rounded tile with an optional
 * connector below it, then a text column with the title, the description and a 16 spacer. Bit 1 of
 * defaults marks modifier as defaulted and bit 0x80 marks borderColor; defaulted slots skip the
 * composer check. The row uses min intrinsic height, so a connector that fills max height grows
 * only as tall as the text column.
 */
fun trialGuideStep(
    modifier: Modifier?,
    iconRes: Int,
    iconBackground: Long,
    iconTint: Long,
    title: String,
    titleStyle: TypeStyle,
    description: RichText,
    borderColor: Color?,
    connector: ComposableSlot?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var stepModifier = modifier
    var stepBorder = borderColor
    val impl = composer
    impl.startRestartGroup(-1567744826)
    val modifierDefault = defaults and 1
    // Each parameter up to description gets its 3-bit slot: iconRes at bits 4 to 6, iconBackground
    // 7 to 9, iconTint 10 to 12, title 13 to 15, titleStyle 16 to 18 and description 19 to 21.
    // borderColor follows at bits 22 to 24.
    val dirtyBase = (if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        changed or (if (impl.changed(stepModifier)) 4 else 2)
    } else {
        changed
    }) or (if (impl.changed(iconRes)) 32 else 16) or
        (if (impl.changed(iconBackground)) 256 else 128) or (if (impl.changed(iconTint)) 2048 else 1024) or
        (if (impl.changed(title)) 16384 else 8192) or (if (impl.changed(titleStyle)) 131072 else 65536) or
        (if (impl.changed(description)) 1048576 else 524288)
    val borderDefault = defaults and 0x80
    val dirty: Int
    if (borderDefault != 0) {
        dirty = dirtyBase or 0xc00000
    } else {
        dirty = dirtyBase or (if (impl.changed(stepBorder)) 8388608 else 4194304)
    }
    // 0x2492493 keeps the force bit and the same-value bit of every slot, and 38347922 is those
    // same-value bits alone, so any changed slot or the force bit runs the body.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        val empty = EmptyModifier.INSTANCE
        val rowBase: Modifier?
        if (modifierDefault != 0) {
            rowBase = empty
        } else {
            rowBase = stepModifier
        }
        val border: Color?
        if (borderDefault != 0) {
            border = null
        } else {
            border = stepBorder
        }
        val fullWidth = Sizing.fillMaxWidth(rowBase, 1.0f)
        // The resolved modifier, and the border below, are written back so the restarter replays
        // them instead of resolving the defaults again.
        stepModifier = rowBase
        val rowModifier = LayoutExtras.intrinsicHeight(fullWidth, IntrinsicMode.Min)
        val rowPolicy = RowPolicy.measurePolicy(UiStatics.arrangementStart, Alignments.top, impl, 6)
        val rowKeyHash = impl.compoundKeyHash.hashCode()
        val rowLocalMap = impl.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier)
        impl.startReusableNode()
        val inserting = impl.inserting
        val factory = LayoutTreeNode.CONSTRUCTOR
        if (inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(impl, rowLocalMap, setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        NodeUpdater.set(impl, rowKeyHash, setKeyHash)
        NodeUpdater.finishKeyHash(impl)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(impl, rowMaterialized, setModifier)
        val centerHorizontally = Alignments.centerHorizontally
        val arrangementTop = UiStatics.arrangementTop
        val iconColumnPolicy = ColumnPolicy.measurePolicy(arrangementTop, centerHorizontally, impl, 48)
        val iconColumnKeyHash = impl.compoundKeyHash.hashCode()
        val iconColumnLocalMap = impl.currentLocalMap()
        val iconColumnMaterialized = ModifierMaterializer.materialize(impl, empty)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, iconColumnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, iconColumnLocalMap, setLocalMap)
        KeyHashUpdater.update(iconColumnKeyHash, impl, setKeyHash, impl)
        NodeUpdater.set(impl, iconColumnMaterialized, setModifier)
        // A missing border is drawn in Color.TRANSPARENT, so the modifier chain has the same shape
        // with or without a border.
        val iconBoxModifier = DrawModifiers.border(
            Backgrounds.background(DrawModifiers.clip(Sizing.size(empty, 40.0f), Shapes.rounded(12.0f)), iconBackground, ShapeDefaults.RECTANGLE),
            2.0f,
            border?.value ?: Color.TRANSPARENT,
            Shapes.rounded(12.0f)
        )
        val iconBoxPolicy = BoxPolicy.measurePolicy(Alignments.center, false)
        val iconBoxKeyHash = impl.compoundKeyHash.hashCode()
        val iconBoxLocalMap = impl.currentLocalMap()
        val iconBoxMaterialized = ModifierMaterializer.materialize(impl, iconBoxModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, iconBoxPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, iconBoxLocalMap, setLocalMap)
        KeyHashUpdater.update(iconBoxKeyHash, impl, setKeyHash, impl)
        NodeUpdater.set(impl, iconBoxMaterialized, setModifier)
        // (dirty shr 3) and 0xe hands iconRes's slot to the painter as its first slot, and dirty
        // and 0x1c00 passes iconTint's slot through at the same position.
        IconViews.icon(
            UiStatics.painter(iconRes, impl, (dirty shr 3) and 0xe), null, Sizing.size(empty, 24.0f), iconTint, impl,
            0x1b8 or (dirty and 0x1c00), 0
        )
        impl.endGroup(true)
        // A connector is invoked with FILL_MAX_HEIGHT. The separate replace keys keep the slots
        // for the with-connector and without-connector cases apart.
        if (connector != null) {
            impl.startReplaceGroup(1613601027)
            connector.invoke(Sizing.FILL_MAX_HEIGHT, impl, 54)
        } else {
            impl.startReplaceGroup(-1517942078)
        }
        impl.endGroup(false)
        impl.endGroup(true)
        val textColumnModifier = UiHelpers.paddingEachDefault(empty, 12.0f, 0.0f, 0.0f, 0.0f, 14)
        val textColumnPolicy = ColumnPolicy.measurePolicy(arrangementTop, Alignments.start, impl, 0)
        val textColumnKeyHash = impl.compoundKeyHash.hashCode()
        val textColumnLocalMap = impl.currentLocalMap()
        val textColumnMaterialized = ModifierMaterializer.materialize(impl, textColumnModifier)
        impl.startReusableNode()
        stepBorder = border
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, textColumnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, textColumnLocalMap, setLocalMap)
        KeyHashUpdater.update(textColumnKeyHash, impl, setKeyHash, impl)
        NodeUpdater.set(impl, textColumnMaterialized, setModifier)
        val colorsKey = ThemeLocals.colors
        // The flags forward the title slot (bits 13 to 15 down to 1 to 3) and the titleStyle slot
        // (bits 16 to 18 up to 22 to 24), so the text can skip unchanged values. The description
        // slot moves from bits 19 to 21 to bits 1 to 3 the same way below.
        Texts.text(
            title, null, (impl.consume(colorsKey) as AppColors).textPrimary, null, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            null, titleStyle, impl, (dirty shr 12) and 0xe, (dirty shl 6) and 0x1c00000, 131066
        )
        val descriptionStyle = (impl.consume(ThemeLocals.typography) as TextStyles).bodySmall
        Texts.annotatedText(
            description, null, (impl.consume(colorsKey) as AppColors).textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, null,
            null, descriptionStyle, impl, (dirty shr 18) and 0xe, 0, 262138
        )
        Spacers.spacer(impl, Sizing.height(empty, 16.0f))
        // Closes the text column and then the row.
        impl.endGroup(true)
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    val finalModifier = stepModifier
    val finalBorder = stepBorder
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StepRestarter(
            finalModifier, iconRes, iconBackground, iconTint, title, titleStyle, description, finalBorder, connector,
            changed, defaults
        )
    }
}

/**
 * Returns whether target's focus could be cleared, by state ordinal: 0 and 3 succeed with nothing
 * to do, 2 succeeds only when forced, and 1 first clears the active child recursively and then
 * reports target moving from ActiveParent to Inactive. A child that refuses leaves target
 * untouched and gives false; a missing child lets target clear anyway.
 */
fun clearFocus(target: FocusTarget, forced: Boolean): Boolean {
    val ordinal = target.focusState().ordinal
    if (ordinal != 0) {
        if (ordinal == 1) {
            val child = ComposeShared.activeChild(target)
            if (if (child != null) clearFocus(child, forced) else true) {
                target.dispatchCallbacks(FocusStatus.ActiveParent, FocusStatus.Inactive)
                return true
            }
            return false
        }
        if (ordinal == 2) {
            return forced
        }
        if (ordinal != 3) {
            BranchErrors.noMatch()
            return false
        }
    }
    return true
}

/**
 * Returns e itself in every case. When a context is given, it first attaches diagnostics built
 * from trace, writer and context.
 */
fun attachErrorInfo(e: Throwable, context: CompositionErrorContext?, writer: SlotCursor, trace: ComposeTrace): Throwable {
    if (context == null) {
        return e
    }
    LayoutExtras.attachDiagnostics(e, ErrorInfoAttacher(trace, writer, context, 15.toByte()))
    return e
}

/**
 * Sorts a copy of rules with the comparator and returns the value of the first rule that matches
 * input. It returns null when nothing matches or rules is empty; rules itself is not reordered.
 */
fun firstMatchingValue(input: RuleInput, rules: ArrayList<MatchRule>): Long? {
    val match = rules.sortedWith(SortComparator(13.toByte())).firstOrNull { it.matches(input) }
    if (match != null) {
        return match.value()
    }
    return null
}

fun errorContextFor(context: CompositionErrorContext, writer: SlotCursor): WriterErrorContext {
    return WriterErrorContext(context, writer, 13.toByte())
}

/**
 * Builds a SelectableElement that carries selected, enabled, role and onClick, passing
 * interactionSource through when given and null otherwise.
 */
fun selectableModifier(
    selected: Boolean,
    interactionSource: InteractionSourceRef?,
    enabled: Boolean,
    role: RoleRef?,
    onClick: Function0<Unit>
): Modifier {
    if (interactionSource != null) {
        return SelectableElement(selected, null, interactionSource, enabled, role, onClick)
    }
    if (interactionSource == null) {
        return SelectableElement(selected, null, null, enabled, role, onClick)
    }
    val element = IndicationSelectable(interactionSource, selected, enabled, role, onClick)
    return ModifierMaterializer.composedWith(EmptyModifier.INSTANCE, element)
}

fun cancelScope(scope: CancellableScope) {
    scope.cancel(null)
}

/**
 * Decides whether candidate takes current's place. With no current it does; a preferred current
 * facing a fallback candidate is replaced. A preferred candidate against a fallback current keeps
 * current, and so does a candidate of the same group and variant whose score is not below
 * current's. Anything else is replaced. Example: same group and variant with current score 3 keeps
 * current against candidate 5 but is replaced by candidate 2.
 */
fun shouldReplace(candidate: DisplayCandidate, current: DisplayCandidate?, context: ScoreContext): Boolean {
    if (current != null) {
        if (current is PreferredCandidate && candidate is FallbackCandidate) {
            return true
        }
        if (candidate is PreferredCandidate && current is FallbackCandidate ||
            candidate.groupKey == current.groupKey && candidate.variant == current.variant &&
            current.score(context) <= candidate.score(context)
        ) {
            return false
        }
    }
    return true
}

/**
 * Initial capacity for a hash map that should hold expectedSize entries at load factor 0.75. Below
 * 3 it adds one (2 gives 3); below 2^30 it rounds expectedSize / 0.75 up (10 gives 14); larger
 * sizes get Int.MAX_VALUE.
 */
fun mapCapacity(expectedSize: Int): Int {
    if (expectedSize < 3) {
        ArgChecks.checkNonNegative(expectedSize, "expectedSize")
        return expectedSize + 1
    }
    if (expectedSize < 1073741824) {
        return Math.ceil(expectedSize / 0.75).toInt()
    }
    return Int.MAX_VALUE
}

/**
 * Picks an auth error dialog in order: no connection first, then an exact match of the
 * email-in-use message, then social sign-in dialogs that differ between the first and later
 * attempts, and a generic error otherwise. The message test is exact string equality, so any other
 * wording falls through.
 */
fun showAuthError(
    fragment: HostFragment,
    message: String,
    social: Boolean,
    firstAttempt: Boolean,
    onRetry: Function0<Unit>,
    onSecondAttempt: Function0<Unit>
): DialogHandle? {
    if (!isOnline(fragment)) {
        return NetworkDialogs.showNoConnection(fragment, onRetry)
    }
    if (message == "The email address is already in use by another account.") {
        return Dialogs.showLayoutDialog(fragment, R.layout.dialog_error_email_in_use_2, DialogSetup(22.toByte()))
    }
    if (social) {
        if (firstAttempt) {
            return Dialogs.showLayoutDialog(fragment, R.layout.dialog_error_social_auth_attempt_first, DialogSetup(27.toByte()))
        }
        return Dialogs.showLayoutDialog(
            fragment, R.layout.dialog_error_social_auth_attempt_second, DialogActionSetup(onSecondAttempt, 3.toByte())
        )
    }
    return ErrorDialogs.showGenericError(fragment)
}

/**
 * A press that started with this event and has not been consumed.
 */
fun changedToDown(change: PointerChange): Boolean {
    return !change.isConsumed() && !change.previousPressed && change.pressed
}

fun showDeleteCardDialog(fragment: HostFragment, onDelete: Function0<Unit>) {
    Dialogs.showLayoutDialog(fragment, R.layout.dialog_card_delete, DialogActionSetup(onDelete, 0.toByte()))
}

/**
 * Same press transition, whether consumed or not.
 */
fun changedToDownIgnoreConsumed(change: PointerChange): Boolean {
    return !change.previousPressed && change.pressed
}

/**
 * The two-action setup takes onSecondary before onPrimary.
 */
fun showEmailConfirmedGiftDialog(fragment: HostFragment, onPrimary: Function0<Unit>, onSecondary: Function0<Unit>) {
    Dialogs.showLayoutDialog(fragment, R.layout.dialog_email_confirmed_gift, DialogTwoActionSetup(onSecondary, onPrimary, 0.toByte()))
}

/**
 * A release that happened with this event and has not been consumed.
 */
fun changedToUp(change: PointerChange): Boolean {
    return !change.isConsumed() && change.previousPressed && !change.pressed
}

fun showEmailConfirmedSaveDialog(fragment: HostFragment, onPrimary: Function0<Unit>, onSecondary: Function0<Unit>) {
    Dialogs.showLayoutDialog(
        fragment, R.layout.dialog_email_confirmed_save_progress, DialogTwoActionSetup(onSecondary, onPrimary, 1.toByte())
    )
}

/**
 * Same release transition, whether consumed or not.
 */
fun changedToUpIgnoreConsumed(change: PointerChange): Boolean {
    return change.previousPressed && !change.pressed
}

/**
 * Chooses a dialog from the last message in messages: offline first, then the no-user and
 * wrong-password prefixes, then the device-blocked prefix. The blocked dialog depends on how many
 * messages in the whole list carry that prefix. An empty list or an unmatched message shows the
 * generic error.
 */
fun showSignInError(
    fragment: HostFragment,
    messages: List<String>,
    onRetry: Function0<Unit>,
    onReset: Function0<Unit>,
    onSupport: Function0<Unit>
) {
    if (!isOnline(fragment)) {
        NetworkDialogs.showNoConnection(fragment, onRetry)
        return
    }
    val noUserMessage = messages.lastOrNull()
    if (noUserMessage != null && noUserMessage.startsWith(
            "There is no user record corresponding to this identifier. The user may have been deleted.", false
        )
    ) {
        Dialogs.showLayoutDialog(fragment, R.layout.dialog_error_no_user_with_email, DialogSetup(26.toByte()))
        return
    }
    val passwordMessage = messages.lastOrNull()
    if (passwordMessage != null && passwordMessage.startsWith("The password is invalid or the user does not have a password.", false)) {
        Dialogs.showLayoutDialog(fragment, R.layout.dialog_error_invalid_password, DialogSetup(25.toByte()))
        return
    }
    val blockedMessage = messages.lastOrNull()
    if (blockedMessage != null && blockedMessage.startsWith(
            "We have blocked all requests from this device due to unusual activity. Try again later.", false
        )
    ) {
        // Exactly one blocked message picks the first too-many-tries layout, and two or more pick
        // the second; both receive onReset and onSupport.
        val blockedCount = messages.count {
            it.startsWith("We have blocked all requests from this device due to unusual activity. Try again later.", false)
        }
        if (blockedCount == 1) {
            Dialogs.showLayoutDialog(fragment, R.layout.dialog_error_too_many_tries, DialogTwoActionSetup(onReset, onSupport, 3.toByte()))
            return
        }
        Dialogs.showLayoutDialog(fragment, R.layout.dialog_error_too_many_tries_2, DialogTwoActionSetup(onReset, onSupport, 2.toByte()))
        return
    }
    ErrorDialogs.showGenericError(fragment)
}

/**
 * Bits per second from a byte count and a duration in microseconds, computed as bytes × 8,000,000
 * / µs and rounded half up by scaleLargeValue. Example: 1,000,000 bytes over 2,000,000 µs gives
 * 4,000,000. Non-positive inputs, or a result outside 1 to Int.MAX_VALUE, return -2147483647
 * instead.
 */
fun calculateBitrate(byteCount: Long, durationUs: Long): Int {
    if (byteCount > 0L && durationUs > 0L) {
        val bitrate = MediaUtil.scaleLargeValue(byteCount, 8000000L, durationUs, RoundingMode.HALF_UP)
        if (bitrate > 0L && bitrate <= 2147483647L) {
            return bitrate.toInt()
        }
    }
    return -2147483647
}

/**
 * Reads a 6-bit byte count and skips that many bytes of tag; a count of 5, for example, skips 40
 * bits. A count outside 2 to 42 throws MalformedStreamException before anything is skipped.
 */
@Throws(MalformedStreamException::class)
fun skipLanguageTag(reader: BitReader) {
    val byteCount = reader.readBits(6)
    if (byteCount < 2 || byteCount > 42) {
        throw MalformedStreamException.malformed(
            String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.", Integer.valueOf(byteCount))
        )
    }
    reader.skipBits(byteCount * 8)
}

/**
 * Packs offset into the high 32 bits and the edge code (Start 0, End 1) into the low 32 bits, the
 * layout edgeFromPacked reads back. A negative offset is sign-extended by toLong, and the shift
 * moves it wholly into the high half.
 */
fun packEdge(offset: Int, edge: TextEdge): Long {
    val edgeCode: Int
    when (edge) {
        TextEdge.Start -> edgeCode = 0
        TextEdge.End -> edgeCode = 1
        else -> {
            BranchErrors.noMatch()
            return 0L
        }
    }
    return (offset.toLong() shl 32) or (edgeCode.toLong() and 0xffffffffL)
}

/**
 * True when prefix is non-null, no longer than bytes, and equal to bytes' leading entries. An
 * empty prefix matches any array, and a null prefix matches none.
 */
fun hasPrefix(bytes: ByteArray, prefix: ByteArray?): Boolean {
    if (prefix != null && bytes.size >= prefix.size) {
        for (i in prefix.indices) {
            if (bytes[i] != prefix[i]) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Copies by writing parcelable into a fresh Parcel, rewinding to position 0 and reading it back
 * through creator, so the result is a new object built from the serialized form. The parcel is
 * recycled even when reading throws.
 */
fun copyParcelable(parcelable: Parcelable?, creator: Parcelable.Creator<*>): Parcelable? {
    if (parcelable == null) {
        return null
    }
    val parcel = Parcel.obtain()
    try {
        parcelable.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel) as Parcelable
    } finally {
        parcel.recycle()
    }
}

/**
 * Reports the whole editor text: startOffset 0 and partialStartOffset -1 mark a full-text report
 * rather than a partial change. Selection start and end are taken as min and max, so a reversed
 * selection still gives start <= end. flags is FLAG_SINGLE_LINE (1) only when the text has no
 * newline.
 */
fun toExtractedText(value: EditorValue): ExtractedText {
    val extracted = ExtractedText()
    val text = value.richText.text
    extracted.text = text
    extracted.startOffset = 0
    extracted.partialEndOffset = text.length
    extracted.partialStartOffset = -1
    val selection = value.selection
    extracted.selectionStart = SelectionRange.min(selection)
    extracted.selectionEnd = SelectionRange.max(selection)
    extracted.flags = if (!value.richText.text.contains('\n')) 1 else 0
    return extracted
}
