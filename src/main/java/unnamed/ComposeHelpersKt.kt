/*
 * Mixes byte and network helpers with UI code: fetchWithRedirects downloads bytes and follows at
 * most five 307/308 redirects, isValidFromDate and isValidUntilDate pass event times to
 * isDateConditionMet, and getOverrides reads a flags file once behind LOCK and keeps it in
 * cachedOverrides. Most composables cast the composer to if5 and fold three bits per parameter
 * into a dirty value. They run their body only when impl.O allows it, and call impl.R() otherwise.
 * They cache objects in slots read by impl.L() and fill them with impl.g0 while a slot holds
 * xs2.a, then end by handing their arguments to the scope from impl.r(). Parents pass slot bits on
 * to children by shifting them, as LearningPlanCard does for ActivityRow.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.DashPathEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.miretra.books.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Objects

/**
 * Holds the result of the first completed getOverrides call. It is volatile so that the lock-free
 * check at the top of getOverrides sees a value another thread wrote while holding LOCK.
 */
@Volatile
var cachedOverrides: och? = null

val CODEC_SETTINGS = yxa(da(17.toByte()))

val DEFAULT_POLICY = nr2(-2085310660, false, xr2(20.toByte()))

val SENTINEL_GATE = ad6(false)

/**
 * Monitor for the slow path of getOverrides. With it, only one thread reads the overrides file at
 * a time and cachedOverrides is written once.
 */
val LOCK: Any = Any()

/**
 * Reads the whole response from dataSource into memory and returns it in a ue8, together with load
 * info built from initialSpec. A c56 with status 307 or 308 and a Location header restarts the
 * loop with the new uri. Once five restarts have happened, or for any other c56 or exception, the
 * failure leaves through the outer catch as a ve8.
 */
@Throws(ve8::class)
fun fetchWithRedirects(dataSource: hi3, url: String, body: ByteArray?, headers: Map<String, String>): ue8 {
    // vnd wraps dataSource. On success its c and d fields are copied into the load info. On
    // failure its a, b and c fields go into the ve8.
    val statsSource = vnd(dataSource)
    val parse = Uri.parse(url)
    vhe.y(parse, "The uri must be set.")
    // initialSpec is never replaced, so the load info and any ve8 always describe the first
    // request. spec tracks the uri after each redirect.
    val initialSpec = mi3(parse, 0L, 2, body, headers, 0L, -1L, null, 1)
    var redirects = 0
    var spec = initialSpec
    try {
        while (true) {
            // A new input is opened for each attempt. The finally block passes it to tff.h whether
            // the attempt returns, redirects or throws.
            val input = ki3(statsSource, spec)
            try {
                // g22.b reads the entire input into one array, and its length becomes loadInfo.g.
                val bytes = g22.b(input)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The time is taken only after the body has been read completely.
                val loadInfo = iu7(-1L, initialSpec, elapsedRealtime)
                loadInfo.d = statsSource.c
                loadInfo.e = statsSource.d
                loadInfo.g = bytes.size.toLong()
                val eventInfo = ju7(loadInfo)
                val response = bo6(bytes)
                response.c = eventInfo
                return ue8(response)
            } catch (e: c56) {
                // Follows 307/308 redirects, at most five times.
                val code = e.c
                var location: String? = null
                // The count is checked before it is incremented, so redirects 0 through 4 may each
                // redirect. When redirects is 5, the next 307 or 308 leaves location null and is
                // rethrown.
                if ((code == 307 || code == 308) && redirects < 5) {
                    val responseHeaders = e.d
                    if (responseHeaders != null) {
                        val values = responseHeaders["Location"] as List<*>?
                        if (values != null && !values.isEmpty()) {
                            // Only the first Location value is used. An empty list is treated like
                            // a missing header.
                            location = values[0] as String
                        }
                    }
                }
                // The rethrown c56 is caught by the outer catch and wrapped, so the caller sees a
                // ve8 rather than a c56.
                if (location == null) {
                    throw e
                }
                redirects++
                val builder = spec.a()
                // The builder starts from the current spec, so the body and headers carry over and
                // only the uri is replaced.
                builder.a = Uri.parse(location)
                spec = builder.a()
            } finally {
                tff.h(input)
            }
        }
    } catch (e: Exception) {
        // Every Exception is wrapped here, including failures while opening or reading. The ve8
        // gets initialSpec and the values statsSource holds at that moment in c, a.i() and b.
        throw ve8(initialSpec, statsSource.c, statsSource.a.i(), statsSource.b, e)
    }
}

/**
 * Returns the position of the first 00 00 01 start code in [start, end), or [end] if there is none.
 */
fun readByteBufferStartCode(buffer: ByteBuffer, start: Int, end: Int): Int {
    // Counts the zero bytes directly before position. Any nonzero byte resets the count.
    var zeros = 0
    var position = start
    while (position < end) {
        // Masking with 255 turns the signed byte into a value from 0 to 255 before it is compared.
        val value = buffer.get(position).toInt() and 255
        // Two or more zeros followed by a one count as a match, and the result points two bytes
        // back. Example: bytes 00 00 00 01 at indices 4 to 7 give zeros 3 at index 7, so 5 is
        // returned and the extra leading zero is left out.
        if (zeros >= 2 && value == 1) {
            return position - 2
        }
        zeros = if (value == 0) zeros + 1 else 0
        position++
    }
    // Also returned as is when start is not below end, since the loop never runs.
    return end
}

/**
 * Walks the entries in the map's own iteration order and returns the value of the first key that
 * set contains. Null comes back both when no key matches and when the matching value is null.
 * ProfileHeader treats either case as no match and falls back to the block's default label.
 */
fun findFirstMatchingValue(map: Map<*, *>, set: Set<*>): Any? {
    for ((key, value) in map) {
        if (set.contains(key)) {
            return value
        }
    }
    return null
}

/**
 * Climbs the parents' `i` links to the topmost node and returns that node's coordinates.
 */
fun findRootNode(coordinates: y18): y18 {
    // The walk starts two Q links above the given coordinates, not at coordinates itself.
    var node = coordinates.Q.Q
    // Stops as soon as w() is null or its i link is null. w() is called again inside the loop to
    // take the step.
    while (node.w()?.i != null) {
        node = node.w()!!.i!!
    }
    // The cast fails if node.b0.e is not an ea9, and the !! fails if Y0() returns null.
    return (node.b0.e as ea9).Y0()!!
}

/**
 * Walks the subtree below the node and schedules a focus invalidation for every focus target found.
 */
fun visitChildren(node: h55) {
    // When a_2.J is false, the message is passed to sk6.b.
    if (!(node as ks8).a_2.J) {
        sk6.b("visitChildren called on an unattached node")
    }
    // Work stack of ks8 nodes, starting with an array of 16 entries.
    val stack = gy8(0, arrayOfNulls<ks8>(16))
    val root = node.a_2
    // If the root has an f link, that node is pushed directly. Otherwise i40.I fills the stack
    // from the root, the same call the loop uses to go down a level.
    val child = root.f
    if (child == null) {
        i40.I(stack, root)
    } else {
        stack.b(child)
    }

    while (true) {
        val size = stack.c
        if (size == 0) {
            return
        }
        // Reads the entry at index size - 1, the last one pushed. The outer loop returns once c is
        // 0.
        var current: ks8? = stack.k(size - 1) as ks8
        // The same 0x400 bit is tested in d here and in c for single nodes below. When d lacks it,
        // the walk does not search along f and pushes the node's children instead.
        if ((current!!.d and 0x400) == 0) {
            // No focus target in this chain; continue with the children.
            i40.I(stack, current)
            continue
        }
        // Follows f links to the first node whose own c has 0x400, handles it, then breaks. Nodes
        // below a handled target are therefore not pushed.
        while (current != null) {
            if ((current.c and 0x400) != 0) {
                var delegates: gy8<ks8>? = null
                var target: ks8? = current
                while (target != null) {
                    // A v55 target reaches the d object of its focus owner. a() on that object is
                    // called only when c.a(target) returns true.
                    if (target is v55) {
                        val invalidation = ((i40.n0(target) as rm).focusOwner as d55).d
                        if (invalidation.c.a(target)) {
                            invalidation.a()
                        }
                    } else if ((target.c and 0x400) != 0 && target is mw3) {
                        // A mw3 target's delegates are walked from L through f links, and only
                        // those whose c has 0x400 count.
                        var delegate = target.L
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.c and 0x400) != 0) {
                                // The first hit replaces target, and the continue below examines
                                // it again without using the delegates stack. From the second hit
                                // on, the first hit is moved from target into delegates and every
                                // later hit is added. Example: delegates A, B and C, where A and C
                                // match, leave delegates holding A then C and target null.
                                if (++count == 1) {
                                    target = delegate
                                } else {
                                    if (delegates == null) {
                                        delegates = gy8(0, arrayOfNulls<ks8>(16))
                                    }
                                    if (target != null) {
                                        delegates.b(target)
                                        target = null
                                    }
                                    delegates.b(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    // Takes the next collected delegate. The inner loop ends when i40.h0 yields
                    // null.
                    target = i40.h0(delegates)
                }
                break
            }
            current = current.f
        }
    }
}

/**
 * True only on API level 34, for a NoSuchMethodError whose message names a constructor of
 * android.media.NotProvisionedException. The test is a plain text match on the message, so any
 * other level or message gives false.
 */
fun isNotProvisionedError(e: Throwable): Boolean {
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
        e is NoSuchMethodError &&
        e.message != null &&
        e.message!!.contains("Landroid/media/NotProvisionedException;.<init>(")
}

/**
 * Same test as isNotProvisionedError, but it matches the constructor of
 * android.media.ResourceBusyException.
 */
fun isResourceBusyError(e: Throwable): Boolean {
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
        e is NoSuchMethodError &&
        e.message != null &&
        e.message!!.contains("Landroid/media/ResourceBusyException;.<init>(")
}

/**
 * A rule without a c condition always passes. The time checked is event.d.c when event.d exists.
 * Otherwise it is event.c itself, and the elapsed value in isDateConditionMet is then 0.
 */
fun isValidFromDate(rule: lm4, event: yd): Boolean {
    val condition = rule.c ?: return true
    val details = event.d
    return isDateConditionMet(condition, event, if (details != null) details.c else event.c)
}

/**
 * Mirror of isValidFromDate that uses rule.d and event.d.d.
 */
fun isValidUntilDate(rule: lm4, event: yd): Boolean {
    val condition = rule.d ?: return true
    val details = event.d
    return isDateConditionMet(condition, event, if (details != null) details.d else event.c)
}

/**
 * The ordinal of condition.c picks one of four checks. 0 needs event.c minus time to be at least
 * condition.a, and 1 needs it to be at most condition.a. 2 needs the day of time to fall inside
 * the inclusive range from condition.b, and 3 needs it outside. A null threshold or an unusable
 * range makes the matching check return false instead of throwing.
 */
fun isDateConditionMet(condition: dm4, event: yd, time: Long): Boolean {
    val threshold = condition.a
    val range = condition.b
    var dateRange: np0? = null
    // The range counts only when it has exactly two entries and both parse through sh8.D. Any
    // other size, or a failed parse, leaves dateRange null.
    if (range.size == 2) {
        val start = sh8.D(range[0] as String)
        if (start != null) {
            val end = sh8.D(range[1] as String)
            if (end != null) {
                dateRange = np0(start, end, false)
            }
        }
    }

    // The time is formatted by sh8.W and parsed back by sh8.D. The resulting string is compared
    // with the range ends by string ordering, not by date arithmetic.
    val day = sh8.D(sh8.W(Date(time)))
    // Example: event.c 10000, time 4000 and threshold 5000 give elapsed 6000, so case 0 is true
    // and case 1 is false.
    val elapsed = event.c - time
    when (condition.c.ordinal) {
        0 -> return threshold != null && elapsed >= threshold.toLong()
        1 -> return threshold != null && elapsed <= threshold.toLong()
        2 -> return day != null && dateRange != null &&
            day <= (dateRange.b as String) && day >= dateRange.a
        3 -> return day != null && dateRange != null &&
            !(day <= (dateRange.b as String) && day >= dateRange.a)
        else -> {
            // Any ordinal above 3 calls p.a() and then returns false.
            p.a()
            return false
        }
    }
}

/**
 * Accepts the six KeyEvent codes MEDIA_PLAY_PAUSE (85), MEDIA_STOP (86), MEDIA_NEXT (87),
 * MEDIA_PREVIOUS (88), MEDIA_REWIND (89) and MEDIA_FAST_FORWARD (90). MEDIA_PLAY and MEDIA_PAUSE
 * are not among them, so buildMediaButtonIntent passes false to its check for those.
 */
fun isMediaKeyCode(i: Int): Boolean {
    return i == 87 || i == 88 || i == 86 || i == 90 || i == 89 || i == 85
}

fun walkParentViews(info: EditorInfo, connection: InputConnection?, view: TextView) {
    // The parent walk runs only when a connection exists and the editor has no hint text. It stops
    // at the first parent that is not a View.
    if (connection != null && info.hintText == null) {
        var parent = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

/**
 * Creates one wg6 on the first call and stores it in the composer's current slot, then returns
 * that same instance on later calls. state.a(impl, 0) runs on every call, for a new instance and a
 * reused one alike.
 */
fun rememberState(s: String, composer: zs2, changed: Int): wg6 {
    val impl = composer as if5
    var remembered = impl.L()
    if (remembered === xs2.a) {
        remembered = wg6()
        impl.g0(remembered)
    }
    val state = remembered as wg6
    state.a(impl, 0)
    return state
}

/**
 * Builds a dialog from j28 with the theme and shows it. It then stretches the window to match its
 * parent in both directions, centred, with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. After that the
 * layout is inflated and added, optional insets go through w70.n, and function runs last so it can
 * look up the inflated views.
 */
fun showDialog(
    context: Context,
    inflater: LayoutInflater,
    layoutId: Int,
    themeId: Int,
    applyInsets: Boolean,
    function: Function1<ki, Unit>
): ki {
    val dialog = j28(context, themeId).k()
    dialog.show()
    val window = dialog.window
    if (window != null) {
        val layoutParams = WindowManager.LayoutParams()
        // The window attributes are edited after show(). The current ones are copied first so that
        // only width, height and gravity change.
        layoutParams.copyFrom(window.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        cqe.w(window, false)
    }
    // Inflated without a parent, so its layout params come from addContentView. Those are the
    // window attributes just set to MATCH_PARENT, or null when the dialog has no window.
    val viewInflate = inflater.inflate(layoutId, null)
    dialog.addContentView(viewInflate, dialog.window?.attributes)
    if (applyInsets) {
        w70.n(viewInflate, sa2(14.toByte()))
    }
    function.invoke(dialog)
    return dialog
}

/**
 * Only the bit with value 4 in mask is read, and it turns inset handling on. Example: mask 6 gives
 * true and mask 3 gives false.
 */
fun showBottomSheet(
    fragment: x95,
    layoutId: Int,
    function: Function1<ki, Unit>,
    mask: Int
): ki {
    val applyInsets = (mask and 4) != 0
    val context = fragment.Y()
    // The fragment's inflater is created by L(null) on first use and cached in i0. showPopUpDialog
    // reads and fills the same cache.
    val inflater = fragment.i0 ?: fragment.L(null).also { fragment.i0 = it }
    return showDialog(
        context,
        inflater,
        layoutId,
        R.style.Dialog_Alert_BottomSheet,
        applyInsets,
        function
    )
}

/**
 * Same as showBottomSheet, except that it uses the pop-up theme and always applies insets.
 */
fun showPopUpDialog(
    fragment: x95,
    layoutId: Int,
    function: Function1<ki, Unit>
): ki {
    val context = fragment.Y()
    val inflater = fragment.i0 ?: fragment.L(null).also { fragment.i0 = it }
    return showDialog(
        context,
        inflater,
        layoutId,
        R.style.Dialog_Alert_PopUp,
        true,
        function
    )
}

/**
 * Produces name@hash, with the identity hash as lowercase hex padded to at least seven digits. For
 * example, identity hash 0x1a2b on class Foo gives Foo@0001a2b. Anonymous classes use the full
 * binary name, because their simple name is empty.
 */
fun describeObject(o: Any): String {
    val cls = o.javaClass
    val name = if (cls.isAnonymousClass) cls.name else cls.simpleName
    return "${name}@${String.format("%07x", System.identityHashCode(o))}"
}

fun throwUnsupported() {
    throw UnsupportedOperationException()
}

/**
 * Maps ordinals 0 to 5 of style onto fields b to g of the rt8 read from the n98.a local. Any other
 * ordinal calls p.a() and yields null.
 */
fun resolveTextStyle(style: st8, composer: zs2): bld? {
    val styles = (composer as if5).j(n98.a) as rt8
    return when (style.ordinal) {
        0 -> styles.b
        1 -> styles.c
        2 -> styles.d
        3 -> styles.e
        4 -> styles.f
        5 -> styles.g
        else -> {
            p.a()
            null
        }
    }
}

fun appendModifier(modifier: ls8, element: zrf): ls8 {
    return modifier.then(yl6(element))
}

/**
 * Loads flag overrides from phenotype_hermetic/overrides.txt on eng or userdebug builds signed with
 * dev or test keys; every other build gets an empty result. The result is cached.
 */
fun getOverrides(context: Context): och {
    // Fast path without the lock. The second check inside synchronized covers the case where
    // another thread filled the cache while this one waited.
    cachedOverrides?.let { return it }
    synchronized(LOCK) {
        cachedOverrides?.let { return it }

        val overrides: och
        // The file is read only when both conditions hold: build type eng or userdebug, and tags
        // containing dev-keys or test-keys. A userdebug build with release-keys gets gbh.a and
        // never touches the disk.
        if ((Build.TYPE != "eng" && Build.TYPE != "userdebug") ||
            (!Build.TAGS.contains("dev-keys") && !Build.TAGS.contains("test-keys"))) {
            overrides = gbh.a
        } else {
            // Device-protected storage can be read before the user first unlocks the device, so
            // the file can be reached from that point on.
            val storageContext =
                if (context.isDeviceProtectedStorage) context else context.createDeviceProtectedStorageContext()
            // The thread is allowed disk reads and writes here. The policy saved before either
            // change is restored in finally, even when parsing throws.
            val threadPolicy = StrictMode.allowThreadDiskReads()
            overrides = try {
                StrictMode.allowThreadDiskWrites()
                val file = try {
                    // getDir may create the directory. A RuntimeException thrown here is handled
                    // the same way as a missing file.
                    File(storageContext.getDir("phenotype_hermetic", Context.MODE_PRIVATE), "overrides.txt")
                } catch (e: RuntimeException) {
                    null
                }
                // wch holds a present value and gbh.a stands for an absent one. a() is checked
                // before b() is read.
                val fileOverride: och = if (file != null && file.exists()) wch(file) else gbh.a
                if (!fileOverride.a()) {
                    gbh.a
                } else {
                    val file2 = fileOverride.b() as File
                    try {
                        // use closes the reader whether parsing finishes or fails.
                        wch(InputStreamReader(FileInputStream(file2)).buffered().use { reader ->
                            val flags = ocd(0)
                            val hashMap = HashMap<String, String>()
                            var line: String?
                            // Each line is "<package> <flag> <value>", flag and value URI-encoded.
                            while (reader.readLine().also { line = it } != null) {
                                // limit 3 keeps any spaces inside the value, and lines with fewer
                                // than three fields are skipped. Example: the line pkg a%20b x y
                                // gives package pkg, flag a b and value x y.
                                val split = line!!.split(" ", limit = 3)
                                if (split.size != 3) continue

                                // The package name is kept as written; only the flag and the value
                                // are URI-decoded.
                                val str = String(split[0].toCharArray())
                                val decode = Uri.decode(String(split[1].toCharArray()))

                                // Decoded values are cached under their encoded text so that
                                // repeated values share one String. A result is cached only when
                                // it is shorter than 1024 characters or when decoding returned the
                                // input instance itself.
                                var value = hashMap[split[2]]
                                if (value == null) {
                                    val neededChars = String(split[2].toCharArray())
                                    value = Uri.decode(neededChars)
                                    if (value.length < 1024 || value === neededChars) {
                                        hashMap[neededChars] = value
                                    }
                                }

                                // flags maps each package to an inner ocd from flag to value. A
                                // later line with the same package and flag overwrites the earlier
                                // value.
                                var packageFlags = flags[str] as ocd?
                                if (packageFlags == null) {
                                    packageFlags = ocd(0)
                                    flags[str] = packageFlags
                                }
                                packageFlags[decode] = value
                            }
                            tng(flags)
                        })
                    } catch (e: IOException) {
                        // The exception escapes before cachedOverrides is written, so the next
                        // call tries to read the file again.
                        throw RuntimeException(e)
                    }
                }
            } finally {
                StrictMode.setThreadPolicy(threadPolicy)
            }
        }
        // Written only while LOCK is held and after both null checks, so at most one value is ever
        // published.
        cachedOverrides = overrides
        return overrides
    }
}

/**
 * Draws a full-width card for block: an optional image of size 40, an uppercase heading, and a
 * label chosen by keys. The background comes from block.backgroundColor when it is set and from
 * the in5 colors local otherwise. A border of width 1 in in5.s follows the same 8-radius shape.
 */
fun ProfileHeader(block: BannerBlock, keys: Set<*>, modifier: ls8, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(1312475807)
    // Each parameter owns three bits of dirty: 4 when impl.h or impl.f returns true, 2 when it
    // returns false. A slot the caller already filled in changed is kept as it is.
    var dirty = if ((changed and 6) == 0) changed or (if (impl.h(block)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        // For keys, bit 0x40 of changed selects impl.h instead of impl.f as the comparison.
        dirty = dirty or (if (if ((changed and 0x40) == 0) impl.f(keys) else impl.h(keys)) 32 else 16)
    }
    // The modifier slot is forced to 0x180, so its bit 128 always matches 146. Only bit 0, block
    // and keys decide whether the body runs.
    dirty = dirty or 0x180
    var resultModifier = modifier
    // 0x93 keeps bit 0 and the bit a false comparison sets in each of the first three slots. The
    // second argument is false only when all three show 2, 16 and 128 and bit 0 is clear; the else
    // branch then calls impl.R() instead of running the body.
    if (impl.O(dirty and 1, (dirty and 0x93) != 146)) {
        impl.X(-1431128869)
        val base = is8.a
        val cardModifier = ny1.H(ted.c(base, 1.0f), 8.0f, 0.0f, 2)
        val shape = yec.a(8.0f)
        val colorRes = block.backgroundColor
        val customColor: pm2?
        if (colorRes == null) {
            // Each branch opens a group with its own key through impl.X and closes it with
            // impl.p(false), so both outcomes leave the groups balanced.
            impl.X(2022302591)
            impl.p(false)
            customColor = null
        } else {
            impl.X(-1458785086)
            val color = e40.c0(colorRes, impl)
            impl.p(false)
            customColor = pm2(color)
        }
        val background: Long
        if (customColor == null) {
            impl.X(-1458784220)
            background = (impl.j(xpe.a) as in5).r
            impl.p(false)
        } else {
            impl.X(-1458785460)
            impl.p(false)
            background = customColor.a
        }
        val withBackground = uh3.e(cardModifier, background, shape)
        val colorsLocal = xpe.a
        val bordered = k99.a(withBackground, 1.0f, (impl.j(colorsLocal) as in5).s, shape)
        impl.p(false)
        val rowModifier = ny1.F(bordered, 16.0f)
        val rowPolicy = dfc.a(fb0(12.0f, true, g42(25.toByte())), lhb.J, impl, 54)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.l()
        val rowMaterialized = g40.A(impl, rowModifier)
        // Node setup: impl.a0() starts the node, and impl.k(od7.o0) is called when impl.S is true,
        // impl.j0() otherwise. cqe.u then writes the measure policy, the locals, the hash and the
        // materialized modifier through the qfe setters, with cqe.q between the hash and the
        // modifier. Every node in this file is opened with this same sequence.
        impl.a0()
        val inserting = impl.S
        val constructor = od7.o0
        if (inserting) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = qfe.g
        cqe.u(impl, rowPolicy, setMeasurePolicy)
        val setLocals = qfe.f
        cqe.u(impl, rowLocals, setLocals)
        val setHash = qfe.i
        cqe.u(impl, rowHash, setHash)
        cqe.q(impl)
        val setModifier = qfe.e
        cqe.u(impl, rowMaterialized, setModifier)
        // The image is emitted only when imageUrl is non-null; otherwise the group stays empty.
        val imageUrl = block.imageUrl
        if (imageUrl == null) {
            impl.X(-1275969820)
            impl.p(false)
        } else {
            impl.X(-1275969819)
            mqg.c(sk9(imageUrl, null), ted.i(base, 40.0f), null, null, impl, 48, 12)
            impl.p(false)
        }
        val weight = ge7(1.0f, true)
        val columnPolicy = jn2.a(fb0(4.0f, true, g42(25.toByte())), lhb.L, impl, 6)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.l()
        val columnMaterialized = g40.A(impl, weight)
        impl.a0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        cqe.u(impl, columnPolicy, setMeasurePolicy)
        cqe.u(impl, columnLocals, setLocals)
        z50.z(columnHash, impl, setHash, impl)
        cqe.u(impl, columnMaterialized, setModifier)
        // Locale.ROOT keeps the uppercase result the same whatever the device language is.
        val heading = e40.x(block.heading, impl, 0).b.uppercase(Locale.ROOT)
        val typographyLocal = xpe.b
        val headingStyle = (impl.j(typographyLocal) as mo5).s
        val headingColor = (impl.j(colorsLocal) as in5).g
        // resultModifier becomes is8.a at this point, and the scope receives that value rather
        // than the caller's modifier.
        resultModifier = base
        koe.b(heading, null, headingColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, impl,
            0, 0, 131066)
        // Uses the first label whose key is in keys, then block.defaultLabel. When neither exists,
        // no label is drawn.
        var label = findFirstMatchingValue(block.labels, keys) as al9?
        if (label == null) {
            label = block.defaultLabel
        }
        if (label == null) {
            impl.X(-1805024491)
            impl.p(false)
        } else {
            impl.X(-1805024490)
            e40.f(label, (impl.j(typographyLocal) as mo5).i, (impl.j(colorsLocal) as in5).f, null, null, impl, 0,
                24)
            impl.p(false)
        }
        // Closes the column first, then the row.
        impl.p(true)
        impl.p(true)
    } else {
        impl.R()
    }
    // The scope gets the original changed value rather than dirty, together with block, keys and
    // resultModifier.
    val scope = impl.r()
    if (scope != null) {
        scope.d = sr(2.toByte(), changed, block, keys, resultModifier)
    }
}

/**
 * Section header with a title, an optional subtitle and an optional trailing action.
 */
fun SectionHeader(
    title: String,
    subtitle: String?,
    actionText: String?,
    onAction: Function0<Unit>,
    composer: zs2,
    changed: Int,
    defaults: Int
) {
    val impl = composer as if5
    impl.Y(-407948553)
    // title is compared on every call, even when changed already carries its bits.
    var dirty = changed or (if (impl.f(title)) 4 else 2)
    val subtitleDefault = defaults and 2
    var subtitleValue = subtitle
    // Bits 2, 4 and 8 of defaults mark subtitle, actionText and onAction as omitted. An omitted
    // parameter gets both bits of its slot, for example 0x30, so it never registers as changed.
    if (subtitleDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(subtitle)) 32 else 16)
    }
    val actionDefault = defaults and 4
    var actionValue = actionText
    dirty = if (actionDefault != 0) {
        dirty or 0x180
    } else {
        // actionText is compared whenever it was passed, whatever bits changed already holds for
        // it.
        dirty or (if (impl.f(actionText)) 256 else 128)
    }
    val onActionDefault = defaults and 8
    var onActionValue = onAction
    dirty = if (onActionDefault != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (impl.h(onAction)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the bit a false comparison sets in each of the four slots. The body is
    // skipped only when the masked value equals 1170.
    if (impl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        // Defaults are applied only inside the body. An omitted subtitle or action becomes null,
        // and an omitted onAction becomes a da instance created once and kept in its slot.
        if (subtitleDefault != 0) {
            subtitleValue = null
        }
        if (actionDefault != 0) {
            actionValue = null
        }
        if (onActionDefault != 0) {
            var remembered = impl.L()
            if (remembered === xs2.a) {
                remembered = da(24.toByte())
                impl.g0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            onActionValue = remembered as Function0<Unit>
        }
        val base = is8.a
        val rowModifier = ny1.H(ted.b(ted.c(base, 1.0f), 32.0f, 1), 16.0f, 0.0f, 2)
        val rowPolicy = dfc.a(fb0(16.0f, true, g42(25.toByte())), lhb.J, impl, 54)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.l()
        val rowMaterialized = g40.A(impl, rowModifier)
        impl.a0()
        val inserting = impl.S
        val constructor = od7.o0
        if (inserting) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = qfe.g
        cqe.u(impl, rowPolicy, setMeasurePolicy)
        val setLocals = qfe.f
        cqe.u(impl, rowLocals, setLocals)
        val setHash = qfe.i
        cqe.u(impl, rowHash, setHash)
        cqe.q(impl)
        val setModifier = qfe.e
        val columnModifier = ny1.H(v73.e(impl, rowMaterialized, setModifier, 1.0f, true), 0.0f, 2.0f, 1)
        val columnPolicy = jn2.a(fb0(2.0f, true, g42(25.toByte())), lhb.L, impl, 6)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.l()
        val columnMaterialized = g40.A(impl, columnModifier)
        impl.a0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        cqe.u(impl, columnPolicy, setMeasurePolicy)
        cqe.u(impl, columnLocals, setLocals)
        z50.z(columnHash, impl, setHash, impl)
        cqe.u(impl, columnMaterialized, setModifier)
        val titleModifier = ted.c(base, 1.0f)
        val typographyLocal = xpe.b
        val titleStyle = (impl.j(typographyLocal) as mo5).f
        val colorsLocal = xpe.a
        // The title passes its own slot bits as the first argument, and 0x30 marks the second
        // argument as unchanged.
        koe.b(title, titleModifier, (impl.j(colorsLocal) as in5).f, null, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            null, titleStyle, impl, (dirty and 0xe) or 0x30, 0, 131064)
        // A blank subtitle is treated as absent, and the action text below follows the same rule.
        val shownSubtitle = if (subtitleValue != null && !subtitleValue.isBlank()) subtitleValue else null
        if (shownSubtitle == null) {
            impl.X(-1929704602)
            impl.p(false)
        } else {
            impl.X(-1929704601)
            val subtitleModifier = ted.c(base, 1.0f)
            val subtitleStyle = (impl.j(typographyLocal) as mo5).j
            koe.b(shownSubtitle, subtitleModifier, (impl.j(colorsLocal) as in5).f, null, 0L, 0L, null, null, 0L, 0,
                false, 0, 0, null, subtitleStyle, impl, 48, 0, 131064)
            impl.p(false)
        }
        impl.p(true)
        val shownAction = if (actionValue != null && !actionValue.isBlank()) actionValue else null
        if (shownAction == null) {
            impl.X(1592369655)
            impl.p(false)
        } else {
            impl.X(1592369656)
            // Shifting left by 12 moves onAction's bits from 0x1c00 up to 0x1c00000 in the changed
            // value passed to c7h.e.
            c7h.e(null, false, null, shownAction, null, null, onActionValue, impl, (dirty shl 12) and 0x1c00000, 119)
            impl.p(false)
        }
        impl.p(true)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        // After a skipped run these are still the values the caller passed. The defaults value is
        // stored with them.
        scope.d = y92(title, subtitleValue, actionValue, onActionValue, changed, defaults, 0.toByte())
    }
}

/**
 * Draws a full-width c7h.i button labelled with the cont string. Shifting left by 21 moves
 * onClick's slot from 0xe to 0x1c00000, the slot of the eighth argument, where onClick is passed.
 * The body is skipped when the slot reads 2 and bit 0 is clear.
 */
fun ContinueButton(onClick: Function0<Unit>, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(-1609173187)
    val dirty = (if (impl.h(onClick)) 4 else 2) or changed
    if (impl.O(dirty and 1, (dirty and 3) != 2)) {
        c7h.i(ted.c(is8.a, 1.0f), false, null, s93.D(impl, R.string.cont), null, null, null, onClick, impl,
            ((dirty shl 21) and 0x1c00000) or 6, 118)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = pu0(onClick, changed, 7.toByte())
    }
}

/**
 * Keeps a remembered list of the transition's states and draws each one's content in a box, with a
 * group keyed by the remembered key function. Once the transition has settled and other states
 * remain, the list is filtered. When the target has no content yet, it replaces the state with the
 * same key or is appended, and content is built again for every state.
 */
@Suppress("UNCHECKED_CAST")
fun SelectableChipRow(
    transition: xxe,
    modifier: ls8,
    animationSpec: jw4,
    contentKey: Function1<Any?, Any?>?,
    content: nr2,
    composer: zs2,
    changed: Int
) {
    val impl = composer as if5
    impl.Y(-1877370462)
    var dirty = if ((changed and 6) == 0) (if (impl.f(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(modifier)) 32 else 16)
    }
    // contentKey's slot is forced to 0xc00, so it never causes the body to run. Inside the body
    // the remembered uu.v is used as the key function, and contentKey reaches the scope only when
    // the body is skipped.
    dirty = (if ((changed and 0x180) == 0) dirty or (if (impl.h(animationSpec)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(content)) 16384 else 8192)
    }
    val keyOf: Function1<Any?, Any?>?
    if (impl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        var rememberedKey = impl.L()
        val empty = xs2.a
        if (rememberedKey === empty) {
            rememberedKey = uu.v
            impl.g0(rememberedKey)
        }
        val key = rememberedKey as Function1<Any?, Any?>
        keyOf = key
        // The state list is created once and seeded with transition.c().
        var rememberedStates = impl.L()
        if (rememberedStates === empty) {
            val list = shd<Any?>()
            rememberedStates = list
            list.add(transition.c())
            impl.g0(rememberedStates)
        }
        val states = rememberedStates as shd<Any?>
        var rememberedContent = impl.L()
        if (rememberedContent === empty) {
            rememberedContent = ux8<Any?, Any?>()
            impl.g0(rememberedContent)
        }
        val contentMap = rememberedContent as ux8<Any?, Any?>
        val current = transition.c()
        val target = transition.d
        // Settled case: nothing happens when the list already holds only the target. Otherwise
        // im2.x filters the list and contentMap.a() is called.
        if (current == target.value) {
            impl.X(321145192)
            if (states.size == 1 && states[0] == target.value) {
                impl.X(321469824)
                impl.p(false)
            } else {
                impl.X(321279546)
                // The filter lambda is rebuilt only when the transition slot reads 4.
                val transitionChanged = (dirty and 0xe) == 4
                var filter = impl.L()
                if (transitionChanged || filter === empty) {
                    filter = lj(transition, 3.toByte())
                    impl.g0(filter)
                }
                im2.x(states, filter as Function1<Any?, Boolean>)
                contentMap.a()
                impl.p(false)
            }
            impl.p(false)
        } else {
            impl.X(321475776)
            impl.p(false)
        }
        // A target without content is placed by key: it replaces the first state whose key
        // matches, or is appended when none matches. Example: states [A] and a target B with a
        // different key give [A, B]. A target A2 that shares A's key gives [A2].
        if (!contentMap.b(target.value)) {
            impl.X(321536443)
            val iterator = states.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (key.invoke(iterator.next()) == key.invoke(target.value)) {
                    break
                }
                index++
            }
            if (index == -1) {
                states.add(target.value)
            } else {
                states[index] = target.value
            }
            // After contentMap.a(), content is built again for every state, not only for the new
            // target. Each entry captures the current animationSpec and content.
            contentMap.a()
            val size = states.size
            for (i in 0 until size) {
                val state = states[i]
                contentMap.n(state, uc2.D(-934471669, yb3(transition, animationSpec, state, content), impl))
            }
            impl.p(false)
        } else {
            impl.X(322279296)
            impl.p(false)
        }
        val boxPolicy = jv1.c(lhb.d, false)
        val boxHash = impl.T.hashCode()
        val boxLocals = impl.l()
        val boxMaterialized = g40.A(impl, modifier)
        impl.a0()
        if (impl.S) {
            impl.k(od7.o0)
        } else {
            impl.j0()
        }
        cqe.u(impl, boxPolicy, qfe.g)
        cqe.u(impl, boxLocals, qfe.f)
        cqe.j(impl, boxHash)
        cqe.q(impl)
        cqe.u(impl, boxMaterialized, qfe.e)
        impl.X(-1312707512)
        val count = states.size
        for (i in 0 until count) {
            val state = states[i]
            // Each state gets its own group keyed by key(state), which the second impl.p(false)
            // closes. A state with no stored content leaves that group empty.
            impl.V(1171574969, key.invoke(state))
            val stateContent = contentMap.g(state) as Function2<Any?, Any?, Any?>?
            if (stateContent == null) {
                impl.X(1959122128)
            } else {
                impl.X(1171576145)
                stateContent.invoke(impl, 0)
            }
            impl.p(false)
            impl.p(false)
        }
        impl.p(false)
        impl.p(true)
    } else {
        impl.R()
        keyOf = contentKey
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = wu(transition, modifier, animationSpec, keyOf, content, changed)
    }
}

/**
 * Fills in the defaults: is8.a, x6g.J(0, 0, null, 7) and the label Crossfade. It then builds a
 * transition for targetState with od2.S and passes it to SelectableChipRow with no content key.
 */
fun CrossfadeContent(
    targetState: Any?,
    modifier: ls8,
    animationSpec: jw4,
    label: String,
    content: nr2,
    composer: zs2,
    changed: Int,
    defaults: Int
) {
    val impl = composer as if5
    impl.Y(-513216493)
    // Bit 8 of changed selects impl.h over impl.f for comparing targetState.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.f(targetState) else impl.h(targetState)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(modifier)) 32 else 16)
    }
    val specDefault = defaults and 4
    var spec = animationSpec
    if (specDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(animationSpec)) 256 else 128)
    }
    val labelDefault = defaults and 8
    var labelValue = label
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.f(label)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(content)) 16384 else 8192)
    }
    val resolvedModifier: ls8
    if (impl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        resolvedModifier = if (modifierDefault != 0) is8.a else modifier
        if (specDefault != 0) {
            spec = x6g.J(0, 0, null, 7)
        }
        if (labelDefault != 0) {
            labelValue = "Crossfade"
        }
        // For od2.S, targetState keeps slot 0, and the label slot 0x1c00 is shifted down by 6 into
        // 0x70, its second argument. Masking with 0xe3f0 passes on the modifier, spec and content
        // slots and clears slot 0, so SelectableChipRow compares the new transition itself.
        SelectableChipRow(
            od2.S(targetState, labelValue, impl, (dirty and 0xe) or ((dirty shr 6) and 0x70)),
            resolvedModifier,
            spec,
            null,
            content,
            impl,
            dirty and 0xe3f0
        )
    } else {
        impl.R()
        resolvedModifier = modifier
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = vb3(targetState, resolvedModifier, spec, labelValue, content, changed, defaults)
    }
}

@Suppress("UNCHECKED_CAST")
fun PlanListSection(
    modifier: ls8,
    section: PlansSection,
    onPlanClick: Function1<Any?, Unit>,
    composer: zs2,
    changed: Int
) {
    val impl = composer as if5
    impl.Y(528770223)
    // All three parameters are compared on every call. Bits already present in changed are kept,
    // but they do not replace the comparisons.
    val dirty = changed or (if (impl.f(modifier)) 4 else 2) or (if (impl.f(section)) 32 else 16) or
        (if (impl.h(onPlanClick)) 256 else 128)
    if (impl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val columnModifier = ted.c(ny1.H(modifier, 0.0f, 16.0f, 1), 1.0f)
        val columnPolicy = jn2.a(fb0(16.0f, true, g42(25.toByte())), lhb.L, impl, 6)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.l()
        val columnMaterialized = g40.A(impl, columnModifier)
        impl.a0()
        if (impl.S) {
            impl.k(od7.o0)
        } else {
            impl.j0()
        }
        cqe.u(impl, columnPolicy, qfe.g)
        cqe.u(impl, columnLocals, qfe.f)
        cqe.u(impl, columnHash, qfe.i)
        cqe.q(impl)
        cqe.u(impl, columnMaterialized, qfe.e)
        val title = s93.D(impl, R.string.shared_learning_plan_plans_title)
        // The toggle reads unhide while the section is hidden and hide otherwise.
        val toggleText = s93.D(impl, if (section.isHidden) R.string.unhide else R.string.hide)
        val callbackBits = dirty and 0x380
        val sectionBits = dirty and 0x70
        // 256 in the callback slot or 32 in the section slot means impl.h or impl.f returned true.
        // Either one rebuilds the toggle lambda, which captures both values.
        val toggleChanged = (callbackBits == 256) or (sectionBits == 32)
        var onToggle = impl.L()
        val empty = xs2.a
        if (toggleChanged || onToggle === empty) {
            onToggle = eq5(onPlanClick, section, 14.toByte())
            impl.g0(onToggle)
        }
        // changed 0 and defaults 2 pass the subtitle as omitted.
        SectionHeader(title, null, toggleText, onToggle as Function0<Unit>, impl, 0, 2)
        val listState = lh7.a(0, impl, 3)
        val plans = section.plans
        // planStates is built only from the plans seen the first time. It is not rebuilt here
        // later; df7 receives plans, listState and planStates together.
        var rememberedPlans = impl.L()
        if (rememberedPlans === empty) {
            rememberedPlans = uo2.F(plans)
            impl.g0(rememberedPlans)
        }
        val planStates = rememberedPlans as by8
        // The plan ids form the key list passed to u40.M together with the effect.
        val ids = ArrayList<Any?>(em2.o(plans, 10))
        for (plan in plans) {
            ids.add(plan.id)
        }
        // The effect lambda is rebuilt when impl.h returns true for plans or impl.f returns true
        // for listState.
        val effectChanged = impl.h(plans) or impl.f(listState)
        var effect = impl.L()
        if (effectChanged || effect === empty) {
            effect = df7(plans, listState, planStates, null, 2.toByte())
            impl.g0(effect)
        }
        u40.M(impl, ids, effect as Function2<Any?, Any?, Any?>)
        val rowModifier = ted.c(is8.a, 1.0f)
        val padding = ny1.d(2, 16.0f)
        val spacing = fb0(8.0f, true, g42(25.toByte()))
        val flingBehavior = lzc.v0(listState, vxc.P, impl, 48, 0)
        val itemsChanged = (callbackBits == 256) or (sectionBits == 32)
        var items = impl.L()
        // Same rebuild rule as the toggle, since w0 captures planStates, onPlanClick and section.
        if (itemsChanged || items === empty) {
            items = w0(planStates, onPlanClick, section)
            impl.g0(items)
        }
        uff.c(rowModifier, listState, padding, spacing, null, flingBehavior, false, null,
            items as Function1<Any?, Unit>, impl, 24966, 424)
        impl.p(true)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = j0(19.toByte(), changed, modifier, section, onPlanClick)
    }
}

/**
 * Draws a 40 by 40 pill-shaped button with kff.a, using the icon and label as content. When
 * selected, the container uses in5.i and the content in5.f. When not selected, they use pm2.f and
 * in5.g, and pm2.g fills both disabled colors.
 */
fun ModeOption(
    icon: gy9,
    label: String,
    selected: Boolean,
    onClick: Function0<Unit>,
    modifier: ls8,
    composer: zs2,
    changed: Int
) {
    val impl = composer as if5
    impl.Y(1361826887)
    // Bit 8 of changed makes the icon comparison use impl.h; ModeSwitcher sets that bit.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.f(icon) else impl.h(icon)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(selected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.f(modifier)) 16384 else 8192)
    }
    if (impl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        val buttonModifier = ted.a(modifier, 40.0f, 40.0f)
        val radius = kca(100.0f)
        val shape = xec(radius, radius, radius, radius)
        val containerColor: Long
        if (selected) {
            impl.X(-1249377643)
            containerColor = (impl.j(xpe.a) as in5).i
            impl.p(false)
        } else {
            impl.X(-1249376814)
            impl.p(false)
            containerColor = pm2.f
        }
        val contentColor: Long
        // Both branches of this choice open a group and share the single impl.p(false) that
        // follows them.
        if (selected) {
            impl.X(-1249374953)
            contentColor = (impl.j(xpe.a) as in5).f
        } else {
            impl.X(-1249373799)
            contentColor = (impl.j(xpe.a) as in5).g
        }
        impl.p(false)
        val disabledColor = pm2.g
        // Shifting right by 9 moves onClick's slot from 0x1c00 down to 0xe, which matches onClick
        // as the first argument of kff.a.
        kff.a(onClick, buttonModifier, false, shape, oz1(containerColor, contentColor, disabledColor, disabledColor),
            null, null, cu9(10.0f, 10.0f, 10.0f, 10.0f), uc2.D(-818293161, zr6(7.toByte(), icon, label), impl),
            impl, ((dirty shr 9) and 0xe) or 0x30db0000, 260)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = kj7(icon, label, selected, onClick, modifier, changed)
    }
}

/**
 * Same as ContinueButton, except that it is labelled with the open string and passes 8 instead of
 * 7 to pu0 for the scope.
 */
fun OpenButton(onClick: Function0<Unit>, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(883752058)
    val dirty = (if (impl.h(onClick)) 4 else 2) or changed
    if (impl.O(dirty and 1, (dirty and 3) != 2)) {
        c7h.i(ted.c(is8.a, 1.0f), false, null, s93.D(impl, R.string.open), null, null, null, onClick, impl,
            ((dirty shl 21) and 0x1c00000) or 6, 118)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = pu0(onClick, changed, 8.toByte())
    }
}

/**
 * Draws a full-size box holding a background column with a navigation button, content chosen by
 * the type of entry, and a footer. Every callback passed down is a lambda over onAction, kept in a
 * slot and rebuilt only when onAction's slot reads 2048.
 */
@Suppress("UNCHECKED_CAST")
fun PaywallTopBar(
    entry: NamedEntry,
    offer: OfferConfig?,
    showClose: Boolean,
    onAction: Function1<Any?, Unit>,
    composer: zs2,
    changed: Int
) {
    val impl = composer as if5
    impl.Y(60574778)
    val dirty = changed or (if (impl.h(entry)) 4 else 2) or (if (impl.f(offer)) 32 else 16) or
        (if (impl.g(showClose)) 256 else 128) or (if (impl.h(onAction)) 2048 else 1024)
    if (impl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        // Reminder entries use a fixed color resource as the background; all other entries use
        // in5.c.
        val isReminder = entry is ReminderEntry
        val background: Long
        if (isReminder) {
            impl.X(-1917172872)
            background = ey3.o(impl, R.color.color_split_paywall_reminder_background)
        } else {
            impl.X(-1917170300)
            background = (impl.j(xpe.a) as in5).c
        }
        impl.p(false)
        // The cross icon is used only when showClose is true and the entry is a DismissibleEntry;
        // the arrow is used otherwise.
        val navIcon = if (showClose && entry is DismissibleEntry) R.drawable.ic_cross else R.drawable.ic_arrow_left
        val fillMaxSize = ted.c
        val boxPolicy = jv1.c(lhb.d, false)
        val boxHash = impl.T.hashCode()
        val boxLocals = impl.l()
        val boxMaterialized = g40.A(impl, fillMaxSize)
        impl.a0()
        val inserting = impl.S
        val constructor = od7.o0
        if (inserting) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = qfe.g
        cqe.u(impl, boxPolicy, setMeasurePolicy)
        val setLocals = qfe.f
        cqe.u(impl, boxLocals, setLocals)
        val setHash = qfe.i
        cqe.u(impl, boxHash, setHash)
        cqe.q(impl)
        val setModifier = qfe.e
        cqe.u(impl, boxMaterialized, setModifier)
        val shape = yn6.g
        val base = is8.a
        val columnModifier = i40.t0(uh3.e(base, background, shape)).then(fillMaxSize)
        val columnPolicy = jn2.a(rs2.c_2, lhb.L, impl, 0)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.l()
        val columnMaterialized = g40.A(impl, columnModifier)
        impl.a0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        cqe.u(impl, columnPolicy, setMeasurePolicy)
        cqe.u(impl, columnLocals, setLocals)
        z50.z(columnHash, impl, setHash, impl)
        cqe.u(impl, columnMaterialized, setModifier)
        // With showClose false, the button gets alpha 0 from applyAlpha, and showClose is also
        // passed as the third argument of zy1.d.
        val navModifier = applyAlpha(ny1.F(base, 8.0f), if (showClose) 1.0f else 0.0f)
        val callbackBits = dirty and 0x1c00
        val callbackChanged = callbackBits == 2048
        var onNavigate = impl.L()
        val empty = xs2.a
        if (callbackChanged || onNavigate === empty) {
            onNavigate = x4a(onAction, 26.toByte())
            impl.g0(onNavigate)
        }
        // Masking with 0x380 passes showClose's slot on as the third argument's slot, matching
        // where showClose sits in the zy1.d call.
        zy1.d(onNavigate as Function0<Unit>, navModifier, showClose, null, null,
            uc2.D(-1262242348, d24(navIcon, 4.toByte()), impl), impl, 0x180000 or (dirty and 0x380), 56)
        // EmptyEntry and PlaceholderEntry get hua.h. DismissibleEntry is tested before
        // ReminderEntry, so an entry of both types uses e1b.m. OfferEntry uses ey3.f when offer is
        // non-null and khh.f otherwise, and any other type throws through wl7.g.
        if (entry != EmptyEntry && entry !is PlaceholderEntry) {
            if (entry is DismissibleEntry) {
                impl.X(1916594285)
                val contentModifier = mn2.a(ted.c(base, 1.0f), 1.0f)
                var onClose = impl.L()
                if (callbackChanged || onClose === empty) {
                    onClose = x4a(onAction, 28.toByte())
                    impl.g0(onClose)
                }
                // The entry slot 0xe is shifted into 0x70, matching entry as the second argument.
                e1b.m(contentModifier, entry, onClose as Function0<Unit>, null, null, impl,
                    ((dirty shl 3) and 0x70) or 0x40, 24)
                impl.p(false)
            } else if (isReminder) {
                impl.X(1916600326)
                val contentModifier = mn2.a(ted.c(base, 1.0f), 1.0f)
                val reminder = entry as ReminderEntry
                var onClose = impl.L()
                if (callbackChanged || onClose === empty) {
                    onClose = x4a(onAction, 29.toByte())
                    impl.g0(onClose)
                }
                zfb.a(contentModifier, reminder, onClose as Function0<Unit>, 0, 0, 0, impl, (dirty shl 3) and 0x70,
                    56)
                impl.p(false)
            } else {
                if (entry !is OfferEntry) {
                    throw wl7.g(impl, 1916589626, false)
                }
                impl.X(1916606702)
                if (offer != null) {
                    impl.X(1916607383)
                    val contentModifier = mn2.a(ted.c(base, 1.0f), 1.0f)
                    val details = entry.details
                    val highlighted = entry.highlighted
                    var onPrimary = impl.L()
                    if (callbackChanged || onPrimary === empty) {
                        onPrimary = bba(onAction, 0.toByte())
                        impl.g0(onPrimary)
                    }
                    val primaryAction = onPrimary as Function0<Unit>
                    var onSecondary = impl.L()
                    if (callbackChanged || onSecondary === empty) {
                        onSecondary = bba(onAction, 1.toByte())
                        impl.g0(onSecondary)
                    }
                    // Masking with 0x70 passes offer's slot on unchanged, since offer is already
                    // the second argument here.
                    ey3.f(contentModifier, offer, details, highlighted, primaryAction, onSecondary as Function0<Unit>,
                        impl, dirty and 0x70)
                    impl.p(false)
                } else {
                    impl.X(1916617893)
                    val contentModifier = mn2.a(ted.c(base, 1.0f), 1.0f)
                    var onPrimary = impl.L()
                    if (callbackChanged || onPrimary === empty) {
                        onPrimary = bba(onAction, 2.toByte())
                        impl.g0(onPrimary)
                    }
                    val primaryAction = onPrimary as Function0<Unit>
                    var onSecondary = impl.L()
                    if (callbackChanged || onSecondary === empty) {
                        onSecondary = bba(onAction, 3.toByte())
                        impl.g0(onSecondary)
                    }
                    khh.f(contentModifier, entry, primaryAction, onSecondary as Function0<Unit>, impl,
                        0x40 or ((dirty shl 3) and 0x70))
                    impl.p(false)
                }
                impl.p(false)
            }
        } else {
            impl.X(1916591428)
            hua.h(mn2.a(base, 1.0f), impl, 0)
            impl.p(false)
        }
        // The footer is left out only for EmptyEntry; PlaceholderEntry still gets it.
        if (entry !is EmptyEntry) {
            impl.X(1916626148)
            val footerModifier = ny1.H(ted.c(base, 1.0f), 16.0f, 0.0f, 2)
            var onPrimary = impl.L()
            if (callbackChanged || onPrimary === empty) {
                onPrimary = bba(onAction, 4.toByte())
                impl.g0(onPrimary)
            }
            val primaryAction = onPrimary as Function0<Unit>
            var onSecondary = impl.L()
            if (callbackChanged || onSecondary === empty) {
                onSecondary = x4a(onAction, 27.toByte())
                impl.g0(onSecondary)
            }
            w70.h(6, impl, footerModifier, primaryAction, onSecondary as Function0<Unit>)
            impl.p(false)
        } else {
            impl.X(-713933588)
            impl.p(false)
        }
        impl.p(true)
        impl.p(true)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = i0(entry, offer, showClose, onAction, changed, 5.toByte())
    }
}

/**
 * Draws a clickable card sized with ted.j(272, 368). From top to bottom it holds a status line
 * showing progress or the step count, the title, a column of ActivityRow entries joined by a
 * dashed line, and PlanActionButton.
 */
@Suppress("UNCHECKED_CAST")
fun LearningPlanCard(
    modifier: ls8,
    plan: LearningPlan,
    onPlanClick: Function1<Any?, Unit>,
    composer: zs2,
    changed: Int
) {
    val impl = composer as if5
    impl.Y(125907900)
    val dirty = changed or (if (impl.f(modifier)) 4 else 2) or (if (impl.f(plan)) 32 else 16) or
        (if (impl.h(onPlanClick)) 256 else 128)
    if (impl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val cardModifier = yn6.l(uh3.e(ted.j(modifier, 272.0f, 368.0f), a40.F(impl).l, yec.a(16.0f)), yec.a(16.0f))
        val planBits = dirty and 0x70
        // The click lambda captures both plan and onPlanClick, so 32 in the plan slot or 256 in
        // the callback slot rebuilds it.
        val clickChanged = ((dirty and 0x380) == 256) or (planBits == 32)
        var onClick = impl.L()
        val empty = xs2.a
        if (clickChanged || onClick === empty) {
            onClick = ul7(onPlanClick, plan, 1.toByte())
            impl.g0(onClick)
        }
        val contentModifier = ny1.F(k99.a(androidx.compose.foundation.b.c(cardModifier, false, null, null,
            onClick as Function0<Unit>, 15), 1.0f, a40.F(impl).m, yec.a(16.0f)), 16.0f)
        val outerSpacing = g42(25.toByte())
        val spacing = fb0(8.0f, true, outerSpacing)
        val start = lhb.L
        val columnPolicy = jn2.a(spacing, start, impl, 6)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.l()
        val columnMaterialized = g40.A(impl, contentModifier)
        impl.a0()
        val inserting = impl.S
        val constructor = od7.o0
        if (inserting) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = qfe.g
        cqe.u(impl, columnPolicy, setMeasurePolicy)
        val setLocals = qfe.f
        cqe.u(impl, columnLocals, setLocals)
        val setHash = qfe.i
        cqe.u(impl, columnHash, setHash)
        cqe.q(impl)
        val setModifier = qfe.e
        cqe.u(impl, columnMaterialized, setModifier)
        val headerSpacing = g42(25.toByte())
        val headerPolicy = jn2.a(fb0(2.0f, true, headerSpacing), start, impl, 6)
        val headerHash = impl.T.hashCode()
        val headerLocals = impl.l()
        val base = is8.a
        val headerMaterialized = g40.A(impl, base)
        impl.a0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        cqe.u(impl, headerPolicy, setMeasurePolicy)
        cqe.u(impl, headerLocals, setLocals)
        z50.z(headerHash, impl, setHash, impl)
        cqe.u(impl, headerMaterialized, setModifier)
        val statusModifier = ted.f(ted.c(base, 1.0f), 18.0f, 0.0f, 2)
        val centerVertically = lhb.J
        val statusSpacing = g42(25.toByte())
        val statusPolicy = dfc.a(fb0(8.0f, true, statusSpacing), centerVertically, impl, 54)
        val statusHash = impl.T.hashCode()
        val statusLocals = impl.l()
        val statusMaterialized = g40.A(impl, statusModifier)
        impl.a0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        cqe.u(impl, statusPolicy, setMeasurePolicy)
        cqe.u(impl, statusLocals, setLocals)
        z50.z(statusHash, impl, setHash, impl)
        cqe.u(impl, statusMaterialized, setModifier)
        val state = plan.state
        val stepsCount = plan.stepsCount
        val finishedSteps = plan.finishedSteps
        val tasks = plan.tasks
        // A plan in progress shows an indicator fed by a lambda over plan, followed by
        // finished-of-total text. Any other state shows only the total count. Example: 2 of 5
        // finished picks the plural form for 2, formatted with the arguments 2 and 5.
        if (state == TaskState.IN_PROGRESS) {
            impl.X(-776384179)
            val progressModifier = ted.i(base, 18.0f)
            val progressColor = a40.F(impl).a
            val trackColor = a40.F(impl).i
            val progressChanged = planBits == 32
            var progress = impl.L()
            if (progressChanged || progress === empty) {
                progress = sc3(plan, 29.toByte())
                impl.g0(progress)
            }
            lva.b(progress as Function0<Float>, progressModifier, progressColor, trackColor, -18.0f, impl, 1575984)
            val textModifier = ted.c(base, 1.0f)
            val textStyle = a40.M(impl).s
            val textColor = a40.F(impl).a
            val text = s93.y(R.plurals.home_learning_plans_steps_finished, finishedSteps,
                arrayOf<Any>(finishedSteps, stepsCount), impl).uppercase(Locale.ROOT)
            koe.b(text, textModifier, textColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, impl,
                48, 24960, 110584)
            impl.p(false)
        } else {
            impl.X(-775713928)
            val textModifier = ted.c(base, 1.0f)
            val textStyle = a40.M(impl).s
            val textColor = a40.F(impl).B
            val text = s93.y(R.plurals.home_learning_plans_steps_count, stepsCount, arrayOf<Any>(stepsCount), impl)
                .uppercase(Locale.ROOT)
            koe.b(text, textModifier, textColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, impl,
                48, 24960, 110584)
            impl.p(false)
        }
        impl.p(true)
        val titleModifier = ted.c(base, 1.0f)
        val titleStyle = a40.M(impl).g
        val titleColor = a40.F(impl).f
        koe.b(plan.title, titleModifier, titleColor, null, 0L, 0L, null, null, 0L, 2, false, 2, 2, null, titleStyle,
            impl, 48, 221568, 77816)
        impl.p(true)
        val tasksModifier = ny1.G(mn2.a(ted.c(base, 1.0f), 1.0f), 4.0f, 8.0f)
        val tasksPolicy = jn2.a(rs2.c_2, start, impl, 0)
        val tasksHash = impl.T.hashCode()
        val tasksLocals = impl.l()
        val tasksMaterialized = g40.A(impl, tasksModifier)
        impl.a0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        cqe.u(impl, tasksPolicy, setMeasurePolicy)
        cqe.u(impl, tasksLocals, setLocals)
        z50.z(tasksHash, impl, setHash, impl)
        cqe.u(impl, tasksMaterialized, setModifier)
        // Dash, gap and stroke width are converted by the vx3 read from hu2.h. A phase of half a
        // dash shifts the pattern by half a dash length.
        val density = impl.j(hu2.h) as vx3
        val dash = density.h0(8.0f)
        val gap = density.h0(8.0f)
        val strokeWidth = density.h0(2.0f)
        val lineColor = a40.F(impl).i
        val intervals = floatArrayOf(dash, gap)
        val effect = DashPathEffect(intervals, dash / 2.0f)
        val pathEffect = rq(effect)
        // Tasks after the first unfinished one are shown as locked.
        val firstUnfinished = tasks.indexOfFirst { it.state != TaskState.FINISHED }
        impl.X(1577118554)
        tasks.forEachIndexed { index, task ->
            val rowModifier = mn2.a(base, 1.0f)
            val isFirst = index == 0
            val isLast = index == tasks.size - 1
            // With every task finished, firstUnfinished is -1 and no task is locked. Example:
            // FINISHED, IN_PROGRESS, NOT_STARTED give index 1, so only the third task is locked.
            val isLocked = firstUnfinished != -1 && index > firstUnfinished
            // Counted again for every task, but the result is the same each time. The flag passed
            // on is true when the plan reports more finished steps than finished tasks, for
            // example 3 steps against 2 tasks.
            val finishedTasks = tasks.count { it.state == TaskState.FINISHED }
            ActivityRow(rowModifier, task, isFirst, isLast, isLocked, finishedSteps > finishedTasks, lineColor,
                strokeWidth, pathEffect, impl, 0)
        }
        impl.p(false)
        impl.p(true)
        // Shifting right by 3 and masking with 0x7e moves plan's slot from 0x70 to 0xe and
        // onPlanClick's from 0x380 to 0x70, matching PlanActionButton's first two parameters.
        PlanActionButton(plan, onPlanClick, impl, (dirty shr 3) and 0x7e)
        impl.p(true)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = j0(18.toByte(), changed, modifier, plan, onPlanClick)
    }
}

/**
 * Picks the buttons below a plan card from the first NOT_STARTED task, which is looked up only for
 * an IN_PROGRESS plan. A BookTask gives read and listen buttons and an ActivitiesTask gives
 * ContinueButton. Any other task type, or no such task, gives OpenButton.
 */
@Suppress("UNCHECKED_CAST")
fun PlanActionButton(plan: LearningPlan, onPlanClick: Function1<Any?, Unit>, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(1349249111)
    var dirty = if ((changed and 6) == 0) (if (impl.f(plan)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(onPlanClick)) 32 else 16)
    }
    // 0x13 keeps bit 0 and the bit a false comparison sets in each of the two slots. The body is
    // skipped when the masked value equals 18.
    if (impl.O(dirty and 1, (dirty and 0x13) != 18)) {
        val callbackBits = dirty and 0x70
        val planBits = dirty and 0xe
        val openChanged = (callbackBits == 32) or (planBits == 4)
        var onOpen = impl.L()
        val empty = xs2.a
        if (openChanged || onOpen === empty) {
            onOpen = ul7(onPlanClick, plan, 0.toByte())
            impl.g0(onOpen)
        }
        val openAction = onOpen as Function0<Unit>
        val activeTasks = if (plan.state != TaskState.IN_PROGRESS) null else plan.tasks
        val nextTask = activeTasks?.firstOrNull { it.state == TaskState.NOT_STARTED }
        Objects.checkIndex(0, 3)
        if (nextTask != null) {
            if (nextTask is BookTask) {
                impl.X(-451714155)
                val rowPolicy = dfc.a(fb0(10.0f, true, g42(25.toByte())), lhb.I, impl, 6)
                val rowHash = impl.T.hashCode()
                val rowLocals = impl.l()
                val rowMaterialized = g40.A(impl, is8.a)
                impl.a0()
                if (impl.S) {
                    impl.k(od7.o0)
                } else {
                    impl.j0()
                }
                cqe.u(impl, rowPolicy, qfe.g)
                cqe.u(impl, rowLocals, qfe.f)
                cqe.u(impl, rowHash, qfe.i)
                cqe.q(impl)
                cqe.u(impl, rowMaterialized, qfe.e)
                val readText = s93.D(impl, R.string.read)
                val readIcon = a40.U(R.drawable.ic_text, impl, 0)
                // The read and listen lambdas also capture nextTask. Because the Boolean or does
                // not short-circuit, impl.f(nextTask) runs on every pass.
                val readChanged = (callbackBits == 32) or (planBits == 4) or impl.f(nextTask)
                var onRead = impl.L()
                if (readChanged || onRead === empty) {
                    onRead = vl7(onPlanClick, plan, nextTask, 0.toByte())
                    impl.g0(onRead)
                }
                c7h.d(null, false, null, readText, readIcon, null, onRead as Function0<Unit>, impl, 32768, 103)
                val weight = ge7(1.0f, true)
                val listenText = s93.D(impl, R.string.listen)
                val listenIcon = a40.U(R.drawable.ic_play, impl, 0)
                val listenChanged = (callbackBits == 32) or (planBits == 4) or impl.f(nextTask)
                var onListen = impl.L()
                if (listenChanged || onListen === empty) {
                    onListen = vl7(onPlanClick, plan, nextTask, 1.toByte())
                    impl.g0(onListen)
                }
                c7h.i(weight, false, null, listenText, listenIcon, null, null, onListen as Function0<Unit>, impl,
                    32768, 102)
                impl.p(true)
                impl.p(false)
            } else if (nextTask is ActivitiesTask) {
                impl.X(-451694601)
                ContinueButton(openAction, impl, 0)
                impl.p(false)
            } else {
                impl.X(-451693229)
                OpenButton(openAction, impl, 0)
                impl.p(false)
            }
        } else {
            impl.X(-451693229)
            OpenButton(openAction, impl, 0)
            impl.p(false)
        }
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = hw(plan, onPlanClick, changed, 11.toByte())
    }
}

/**
 * Draws a pill-shaped row with background in5.y that holds two ModeOption buttons of equal weight.
 * The plan option is selected when isPlanMode is true, and the books option otherwise.
 */
fun ModeSwitcher(
    isPlanMode: Boolean,
    onPlanClick: Function0<Unit>,
    onBooksClick: Function0<Unit>,
    modifier: ls8,
    composer: zs2,
    changed: Int
) {
    val impl = composer as if5
    impl.Y(-808165611)
    val dirty = changed or (if (impl.g(isPlanMode)) 4 else 2) or (if (impl.h(onPlanClick)) 32 else 16) or
        (if (impl.h(onBooksClick)) 256 else 128)
    if (impl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val switcherModifier = ted.a(modifier, 48.0f, 48.0f)
        val background = (impl.j(xpe.a) as in5).y
        val radius = kca(100.0f)
        val paddedModifier = ny1.F(uh3.e(switcherModifier, background, xec(radius, radius, radius, radius)), 4.0f)
        val rowPolicy = dfc.a(fb0(2.0f, true, g42(25.toByte())), lhb.J, impl, 54)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.l()
        val rowMaterialized = g40.A(impl, paddedModifier)
        impl.a0()
        if (impl.S) {
            impl.k(od7.o0)
        } else {
            impl.j0()
        }
        cqe.u(impl, rowPolicy, qfe.g)
        cqe.u(impl, rowLocals, qfe.f)
        cqe.u(impl, rowHash, qfe.i)
        cqe.q(impl)
        cqe.u(impl, rowMaterialized, qfe.e)
        val weight = 1.0f
        if (!(weight > 0.0)) {
            qk6.a("invalid weight; must be greater than zero")
        }
        val planWeight = ge7(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
        val planIcon = a40.U(R.drawable.ic_list, impl, 0)
        val planLabel = s93.D(impl, R.string.learning_plan_mode_plan)
        // Shifted left by 6, isPlanMode's slot 0xe lands in 0x380, the selected slot, and
        // onPlanClick's 0x70 lands in 0x1c00, the onClick slot. The added 8 sets the bit that
        // makes ModeOption compare the icon with impl.h.
        val shifted = dirty shl 6
        ModeOption(planIcon, planLabel, isPlanMode, onPlanClick, planWeight, impl,
            (shifted and 0x1c00) or ((shifted and 0x380) or 8))
        if (!(weight > 0.0)) {
            qk6.a("invalid weight; must be greater than zero")
        }
        val booksWeight = ge7(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
        // The books option passes on only onBooksClick's slot, 0x380 shifted left by 3 into
        // 0x1c00. Its selected value is negated, so no slot is passed for it.
        ModeOption(a40.U(R.drawable.ic_mode_summaries, impl, 0), s93.D(impl, R.string.learning_plan_mode_books),
            !isPlanMode, onBooksClick, booksWeight, impl, 8 or ((dirty shl 3) and 0x1c00))
        impl.p(true)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = i0(isPlanMode, onPlanClick, onBooksClick, modifier, changed)
    }
}

/**
 * Draws a centred row: a wreath, then a column 120 wide holding the icon with block.rating above
 * the centred caption, then a second wreath drawn through gm3.q with a remembered yaa lambda.
 */
@Suppress("UNCHECKED_CAST")
fun PurchaseBanner(block: RatingBadgeBlock, modifier: ls8, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(1450787971)
    // The modifier slot is forced to 0x30, so only bit 0 and block decide whether the body runs.
    // Inside the body the layout uses is8.a, and that value is also what the scope stores.
    val dirty = (if ((changed and 6) == 0) (if (impl.h(block)) 4 else 2) or changed else changed) or 0x30
    val resultModifier: ls8
    if (impl.O(dirty and 1, (dirty and 0x13) != 18)) {
        val base = is8.a
        val rowModifier = ted.c(base, 1.0f)
        val centerHorizontally = lhb.M
        val spacing = fb0(8.0f, true, g42(26.toByte()))
        val centerVertically = lhb.J
        val rowPolicy = dfc.a(spacing, centerVertically, impl, 54)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.l()
        val rowMaterialized = g40.A(impl, rowModifier)
        impl.a0()
        val inserting = impl.S
        val constructor = od7.o0
        if (inserting) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = qfe.g
        cqe.u(impl, rowPolicy, setMeasurePolicy)
        val setLocals = qfe.f
        cqe.u(impl, rowLocals, setLocals)
        val setHash = qfe.i
        cqe.u(impl, rowHash, setHash)
        cqe.q(impl)
        val setModifier = qfe.e
        cqe.u(impl, rowMaterialized, setModifier)
        // changed 0 with defaults 1 makes SocialProofWreath use its own default modifier.
        SocialProofWreath(0, 1, impl, null)
        val centerModifier = ted.m(base, 120.0f)
        val columnPolicy = jn2.a(rs2.c_2, centerHorizontally, impl, 48)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.l()
        val columnMaterialized = g40.A(impl, centerModifier)
        impl.a0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        cqe.u(impl, columnPolicy, setMeasurePolicy)
        cqe.u(impl, columnLocals, setLocals)
        z50.z(columnHash, impl, setHash, impl)
        cqe.u(impl, columnMaterialized, setModifier)
        val badgePolicy = dfc.a(fb0(4.0f, true, g42(25.toByte())), centerVertically, impl, 54)
        val badgeHash = impl.T.hashCode()
        val badgeLocals = impl.l()
        resultModifier = base
        val badgeMaterialized = g40.A(impl, resultModifier)
        impl.a0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        cqe.u(impl, badgePolicy, setMeasurePolicy)
        cqe.u(impl, badgeLocals, setLocals)
        z50.z(badgeHash, impl, setHash, impl)
        cqe.u(impl, badgeMaterialized, setModifier)
        val iconModifier = ted.i(resultModifier, 20.0f)
        val icon = a40.U(R.drawable.ic_google_play, impl, 0)
        val colorsLocal = xpe.a
        o96.b(icon, null, iconModifier, (impl.j(colorsLocal) as in5).g, impl, 440, 0)
        val rating = block.rating
        val typographyLocal = xpe.b
        e40.f(rating, (impl.j(typographyLocal) as mo5).n, (impl.j(colorsLocal) as in5).g, null, null, impl, 0, 24)
        // Closes the icon and rating row; the p(true) after the caption closes the column.
        impl.p(true)
        e40.f(block.caption, (impl.j(typographyLocal) as mo5).i, (impl.j(colorsLocal) as in5).g, null, gj9.CENTER,
            impl, 24576, 8)
        impl.p(true)
        var mirror = impl.L()
        if (mirror === xs2.a) {
            mirror = yaa(18.toByte())
            impl.g0(mirror)
        }
        SocialProofWreath(6, 0, impl, gm3.q(resultModifier, mirror as Function1<Any?, Unit>))
        impl.p(true)
    } else {
        impl.R()
        resultModifier = modifier
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = hw(block, resultModifier, changed, 20.toByte())
    }
}

fun wrapShader(shader: Shader): ox1 {
    return ox1(shader)
}

/**
 * Draws a card sized by ted.j(272, 368). Its gradient runs from in5.a at 0.2 alpha at stop 0 to
 * fully transparent at stop 0.6, with a border in in5.m. The mascot image takes the column's
 * remaining space above a full-width button showing text.
 */
fun MascotPanel(modifier: ls8, text: String, onClick: Function1<Any?, Unit>, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(146241667)
    val dirty = changed or (if (impl.f(modifier)) 4 else 2) or (if (impl.f(text)) 32 else 16) or
        (if (impl.h(onClick)) 256 else 128)
    if (impl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val cardModifier = ted.j(modifier, 272.0f, 368.0f)
        val colorsLocal = xpe.a
        val topColor = pm2.b((impl.j(colorsLocal) as in5).a, 0.2f)
        val topStop = Pair<Float, pm2>(0.0f, pm2(topColor))
        val bottomColor = pm2.b((impl.j(colorsLocal) as in5).a, 0.0f)
        val bottomStop = Pair<Float, pm2>(0.6f, pm2(bottomColor))
        val stops = arrayOf(topStop, bottomStop)
        val contentModifier = ny1.F(k99.a(uh3.d(cardModifier, l28.B(stops), yec.a(16.0f), 4), 1.0f,
            (impl.j(colorsLocal) as in5).m, yec.a(16.0f)), 16.0f)
        val columnPolicy = jn2.a(fb0(8.0f, true, g42(25.toByte())), lhb.M, impl, 54)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.l()
        val columnMaterialized = g40.A(impl, contentModifier)
        impl.a0()
        if (impl.S) {
            impl.k(od7.o0)
        } else {
            impl.j0()
        }
        cqe.u(impl, columnPolicy, qfe.g)
        cqe.u(impl, columnLocals, qfe.f)
        cqe.u(impl, columnHash, qfe.i)
        cqe.q(impl)
        cqe.u(impl, columnMaterialized, qfe.e)
        val weight = ge7(1.0f, true)
        gm3.a(a40.U(R.drawable.img_mascot_with_map, impl, 0), weight, null, null, 0.0f, null, impl, 56, 120)
        val buttonModifier = ted.c(is8.a, 1.0f)
        // Only onClick's slot reading 256 rebuilds the l0 click lambda.
        val callbackChanged = (dirty and 0x380) == 256
        var click = impl.L()
        if (callbackChanged || click === xs2.a) {
            click = l0(onClick, 20.toByte())
            impl.g0(click)
        }
        // Shifting left by 6 moves text's slot from 0x70 to 0x1c00, the fourth argument of c7h.i,
        // where text is passed.
        @Suppress("UNCHECKED_CAST")
        c7h.i(buttonModifier, false, null, text, null, null, null, click as Function0<Unit>, impl,
            ((dirty shl 6) and 0x1c00) or 6, 118)
        impl.p(true)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = j0(20.toByte(), changed, modifier, text, onClick)
    }
}

/**
 * Row for a single plan task: progress marker, title and thumbnail.
 */
fun ActivityRow(
    modifier: ls8,
    task: PlanTask,
    isFirst: Boolean,
    isLast: Boolean,
    isLocked: Boolean,
    hasUncountedSteps: Boolean,
    lineColor: Long,
    strokeWidth: Float,
    pathEffect: rq,
    composer: zs2,
    changed: Int
) {
    val impl = composer as if5
    impl.Y(1291785860)
    // All nine values are compared on every call, using f, g, e or c according to the parameter's
    // type.
    val dirty = changed or (if (impl.f(modifier)) 4 else 2) or (if (impl.f(task)) 32 else 16) or
        (if (impl.g(isFirst)) 256 else 128) or (if (impl.g(isLast)) 2048 else 1024) or
        (if (impl.g(isLocked)) 16384 else 8192) or (if (impl.g(hasUncountedSteps)) 131072 else 65536) or
        (if (impl.e(lineColor)) 1048576 else 524288) or (if (impl.c(strokeWidth)) 8388608 else 4194304) or
        (if (impl.f(pathEffect)) 67108864 else 33554432)
    // 0x2492493 keeps bit 0 and the bit a false comparison sets in each of the nine slots.
    // 38347922 equals 0x2492492, so the body is skipped only when every slot shows that bit and
    // bit 0 is clear.
    if (impl.O(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        val rowModifier = ted.f(ted.c(modifier, 1.0f), 48.0f, 0.0f, 2)
        val rowPolicy = dfc.a(fb0(8.0f, true, g42(25.toByte())), lhb.J, impl, 54)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.l()
        val rowMaterialized = g40.A(impl, rowModifier)
        impl.a0()
        val inserting = impl.S
        val constructor = od7.o0
        if (inserting) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = qfe.g
        cqe.u(impl, rowPolicy, setMeasurePolicy)
        val setLocals = qfe.f
        cqe.u(impl, rowLocals, setLocals)
        val setHash = qfe.i
        cqe.u(impl, rowHash, setHash)
        cqe.q(impl)
        val setModifier = qfe.e
        cqe.u(impl, rowMaterialized, setModifier)
        val finished = task.state == TaskState.FINISHED
        val markerSize = ted.b
        // sl7 captures isFirst, isLast, hasUncountedSteps, lineColor, strokeWidth and pathEffect,
        // so a true comparison in any of those six slots rebuilds it. isLocked and task play no
        // part in it.
        val lineChanged = ((dirty and 0x1c00) == 2048) or (((dirty and 0x380) == 256) or
            ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or
            ((0x1c00000 and dirty) == 8388608) or ((0xe000000 and dirty) == 67108864))
        var drawLine = impl.L()
        if (lineChanged || drawLine === xs2.a) {
            val line = sl7(isFirst, hasUncountedSteps, lineColor, strokeWidth, pathEffect, isLast)
            impl.g0(line)
            drawLine = line
        }
        @Suppress("UNCHECKED_CAST")
        val markerModifier = i40.T(markerSize, drawLine as Function1<Any?, Unit>)
        val boxPolicy = jv1.c(lhb.i, false)
        val boxHash = impl.T.hashCode()
        val boxLocals = impl.l()
        val boxMaterialized = g40.A(impl, markerModifier)
        impl.a0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.j0()
        }
        cqe.u(impl, boxPolicy, setMeasurePolicy)
        cqe.u(impl, boxLocals, setLocals)
        z50.z(boxHash, impl, setHash, impl)
        cqe.u(impl, boxMaterialized, setModifier)
        val base = is8.a
        val checkModifier = ted.i(base, 20.0f)
        val checkBackground: Long
        // A finished task gets background z, border pm2.g and tint b. Any other task gets
        // background l, border g and tint pm2.f.
        if (finished) {
            impl.X(2020867909)
            checkBackground = a40.F(impl).z
        } else {
            impl.X(2020868902)
            checkBackground = a40.F(impl).l
        }
        impl.p(false)
        val circle = yec.a
        val withBackground = uh3.e(checkModifier, checkBackground, circle)
        val borderColor: Long
        if (finished) {
            impl.X(2020871045)
            impl.p(false)
            borderColor = pm2.g
        } else {
            impl.X(2020872044)
            borderColor = a40.F(impl).g
            impl.p(false)
        }
        val iconModifier = ny1.F(k99.a(withBackground, 2.0f, borderColor, circle), 4.0f)
        val checkIcon = a40.U(R.drawable.ic_check, impl, 0)
        val checkTint: Long
        if (finished) {
            impl.X(2020878307)
            checkTint = a40.F(impl).b
            impl.p(false)
        } else {
            impl.X(2020878981)
            impl.p(false)
            checkTint = pm2.f
        }
        o96.b(checkIcon, null, iconModifier, checkTint, impl, 56, 0)
        impl.p(true)
        val weight = ge7(1.0f, true)
        val titleStyle = a40.M(impl).i
        val titleColor: Long
        // Title and image dim together: color g and image alpha 0.6 when the task is finished or
        // locked, color f and alpha 1 otherwise. Finished titles also get decoration nje.d.
        if (!finished && !isLocked) {
            impl.X(-2064633744)
            titleColor = a40.F(impl).f
            impl.p(false)
        } else {
            impl.X(-2064635054)
            titleColor = a40.F(impl).g
            impl.p(false)
        }
        val decoration = if (finished) nje.d else null
        Objects.checkIndex(0, 4)
        val isBook = task is BookTask
        val title: String
        // A BookTask shows its own title, an ActivitiesTask a string resource and a
        // PlaceholderTask an empty string. Any other PlanTask type throws through wl7.g, both here
        // and in the image choice below.
        if (isBook) {
            impl.X(1549193042)
            impl.p(false)
            title = (task as BookTask).title
        } else if (task is ActivitiesTask) {
            impl.X(1549194984)
            title = s93.D(impl, R.string.shared_learning_plan_activities_title)
            impl.p(false)
        } else {
            if (task !is PlaceholderTask) {
                throw wl7.g(impl, 1549191136, false)
            }
            impl.X(780545329)
            impl.p(false)
            title = ""
        }
        koe.b(title, weight, titleColor, null, 0L, 0L, decoration, null, 0L, 2, false, 2, 0, null, titleStyle, impl,
            0, 24960, 110072)
        val imageAlpha = if (!finished && !isLocked) 1.0f else 0.6f
        Objects.checkIndex(0, 4)
        if (isBook) {
            impl.X(421172727)
            val coverModifier = yn6.l(uh3.e(applyAlpha(ted.j(base, 32.0f, 48.0f), imageAlpha), a40.F(impl).l,
                yec.a(4.0f)), yec.a(4.0f))
            x6g.a((task as BookTask).coverUrl, null, coverModifier, null, y43.a, impl, 1572912, 1976)
            impl.p(false)
        } else if (task is ActivitiesTask) {
            impl.X(421518625)
            val imageModifier = applyAlpha(ted.i(base, 32.0f), imageAlpha)
            gm3.a(a40.U(R.drawable.img_task_activities, impl, 0), imageModifier, null, null, 0.0f, null, impl, 56,
                120)
            impl.p(false)
        } else {
            if (task !is PlaceholderTask) {
                throw wl7.g(impl, -2064625440, false)
            }
            impl.X(-2064605820)
            // A placeholder still takes a box of size 32 that holds no content.
            jv1.a(ted.i(base, 32.0f), impl, 6)
            impl.p(false)
        }
        impl.p(true)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = tl7(modifier, task, isFirst, isLast, isLocked, hasUncountedSteps, lineColor, strokeWidth,
            pathEffect, changed)
    }
}

/**
 * Draws the wreath image at alpha 0.6, tinted with in5.g through l81. Bit 1 of defaults selects
 * is8.a in place of modifier. changed comes first in the parameter list here, unlike in the other
 * composables.
 */
fun SocialProofWreath(changed: Int, defaults: Int, composer: zs2, modifier: ls8?) {
    val impl = composer as if5
    impl.Y(38255501)
    val modifierDefault = defaults and 1
    // An omitted modifier fills its slot with 6. The skip test (dirty and 3) != 2 then depends
    // only on bit 0, or otherwise on whether a supplied modifier compared as true.
    val dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (impl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    var resolvedModifier = modifier
    if (impl.O(dirty and 1, (dirty and 3) != 2)) {
        if (modifierDefault != 0) {
            resolvedModifier = is8.a
        }
        val wreathModifier = applyAlpha(resolvedModifier!!, 0.6f)
        val icon = a40.U(R.drawable.img_social_proof_wreath, impl, 0)
        val tint = (impl.j(xpe.a) as in5).g
        gm3.a(icon, wreathModifier, null, null, 0.0f, l81(tint, 5), impl, 56, 56)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = yw0(resolvedModifier, changed, defaults)
    }
}

/**
 * An alpha of exactly 1 returns the modifier unchanged and adds nothing. Any other value, such as
 * 0.6 from ActivityRow or 0.0 from PaywallTopBar, goes to gm3.r as its third argument.
 */
fun applyAlpha(modifier: ls8, alpha: Float): ls8 {
    if (alpha == 1.0f) return modifier
    return gm3.r(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044475)
}

/**
 * Creates one ug6 from the first state, from, to and spec values, and keeps it. Later values reach
 * it only through the l2 lambda passed to u40.Q and the hn4 lambda passed to u40.J with the
 * animation.
 */
@Suppress("UNCHECKED_CAST")
fun rememberSwipeState(
    state: wg6,
    from: Float,
    to: Float,
    spec: tg6,
    label: String,
    composer: zs2,
    changed: Int,
    defaults: Int
): ug6 {
    val impl = composer as if5
    var remembered = impl.L()
    val empty = xs2.a
    if (remembered === empty) {
        remembered = ug6(state, from, to, spec)
        impl.g0(remembered)
    }
    val animation = remembered as ug6
    val specChanged = impl.c(from) or impl.c(to) or impl.h(spec)
    var update = impl.L()
    // The update lambda is rebuilt when the from, to or spec check returns true.
    if (specChanged || update === empty) {
        val effect = l2(from, animation, to, spec, 2.toByte())
        impl.g0(effect)
        update = effect
    }
    u40.Q(update as Function0<Unit>, impl)
    // The hn4 lambda captures state and is rebuilt when impl.h returns true for it, while the ug6
    // was built with the first state only.
    val stateChanged = impl.h(state)
    var dispose = impl.L()
    if (stateChanged || dispose === empty) {
        dispose = hn4(state, animation, 5.toByte())
        impl.g0(dispose)
    }
    u40.J(animation, dispose as Function1<Any?, Any?>, impl)
    return animation
}

fun toModel(mo: mo9): lo9 {
    return lo9(mo.a, mo.b)
}

/**
 * Throws IllegalAccessException instead of returning null when the dialog has no view with that
 * id.
 */
fun requireViewById(dialog: ki, id: Int): View {
    return dialog.findViewById(id) ?: throw IllegalAccessException()
}

/**
 * Looks in source for bytes, with bytesCount as the match length, between fromIndex and toIndex.
 * Whenever the data in source.b gives no answer, another 8192 bytes are pulled in. Returns the
 * index or -1.
 */
fun indexOfInRange(source: h7b, bytes: s22, bytesCount: Int, fromIndex: Long, toIndex: Long): Long {
    val size = bytes.c()
    val count = bytesCount.toLong()
    // g40.g receives the size of bytes, 0 and the count before anything is read.
    g40.g(size, 0L, count)
    val closed = source.c
    val buffer = source.b
    if (!closed) {
        var from = fromIndex
        while (true) {
            val indexOf = o.a(buffer, bytes, from, toIndex, bytesCount)
            if (indexOf != -1L) {
                return indexOf
            }
            val bufferSize = buffer.b
            // The first position where a match could still start once more data arrives. Example:
            // 10 buffered bytes and count 3 give 8, because a match starting at 8 needs bytes 8 to
            // 10.
            val nextFrom = bufferSize - count + 1L
            // When that position is already at or past toIndex, no match can fit, so -1 is
            // returned without reading more.
            if (nextFrom >= toIndex) {
                return -1L
            }
            if (bufferSize >= toIndex) {
                // The buffer reaches past toIndex; only a match starting before it can still count.
                val minOffset = Math.max(1L, bufferSize - toIndex + 1L).toInt()
                var offset = Math.min(count, buffer.b - from + 1L).toInt() - 1
                if (minOffset > offset) {
                    return -1L
                }
                while (!buffer.e0(offset, buffer.b - offset, bytes)) {
                    if (offset == minOffset) {
                        return -1L
                    }
                    offset--
                }
            }
            // source.a.q returning -1 means no more data arrived, which ends the search with -1.
            if (source.a.q(buffer, 8192L) == -1L) {
                break
            }
            // The next scan resumes at nextFrom, past the bytes already ruled out, but never moves
            // back before from.
            from = Math.max(from, nextFrom)
        }
        return -1L
    }
    // A closed source passes the message closed to qx1.i; the 0 after it is returned only if that
    // call returns.
    qx1.i("closed")
    return 0L
}

fun appendLayoutModifier(modifier: ls8, layoutBlock: i05): ls8 {
    return modifier.then(k7f(layoutBlock))
}

/**
 * Builds a media button intent for the given key code, aimed at the given component.
 */
fun buildMediaButtonIntent(
    context: Context,
    keyCode: Int,
    bundle: Bundle?,
    dataKey: String,
    componentClass: Class<*>
): Intent {
    vhe.q(isMediaKeyCode(keyCode))
    val intent = Intent("android.intent.action.MEDIA_BUTTON")
    intent.data = fg8.b(dataKey)
    intent.component = ComponentName(context, componentClass)
    // The extras from bundle are added before the key event, so a KEY_EVENT entry in bundle is
    // overwritten by this key code's event.
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    // Only an ACTION_DOWN event is attached; no matching ACTION_UP is added.
    intent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
    return intent
}

/**
 * One gn1 listener is shared by all the listed views, and ids with no view in the dialog are
 * skipped without error.
 */
fun setClickListeners(dialog: ki, vararg ids: Int) {
    val listener = gn1(dialog, 2.toByte())
    for (id in ids) {
        dialog.findViewById<View>(id)?.setOnClickListener(listener)
    }
}

fun areEqual(i: Int, i2: Int): Boolean {
    return i == i2
}
