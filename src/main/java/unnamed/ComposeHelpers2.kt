/*
 * Collects unrelated helpers: reflective stack-trace building, ASCII case helpers, parsers for
 * tagged binary metadata atoms, a recursive encoder for index values, view tinting and
 * accessibility setup, and several Compose screens written against a low-level composer. The
 * composables all follow one pattern: they open a restart group, fold per-parameter change bits
 * into a "dirty" mask, either emit or skip the whole body, and register a lambda that re-invokes
 * the function with the same arguments on recomposition. Inside a body, every startReusableNode or
 * replace group must be closed by a matching end call in the same order, or the slot table goes
 * out of step. Two pieces of process-wide state are cached lazily: the module lookup methods and
 * the word break iterator.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.text.style.LocaleSpan
import android.view.View
import android.widget.ImageView

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.google.android.material.internal.CheckableImageButton
import com.miretra.books.R

import java.lang.reflect.Method
import java.text.BreakIterator
import java.util.AbstractSet
import java.util.Locale
import java.util.SortedSet
import java.util.UUID

import project.widget.TextInputLayout

/**
 * Shared instances built once when the file is first loaded; defaultSpec is also the fallback
 * content and content-click handler used by the coach sheet composables below.
 */
val defaultSpec = DefaultLambdas(14.toByte())
val elevationStyle = ElevationStyle(-597006462, false, StyleLambdas(8.toByte()))
val alternateElevationStyle = ElevationStyle(1231898591, false, GroupLambdas(17.toByte()))
val fallbackElevationStyle = ElevationStyle(-1020224439, false, GroupLambdas(18.toByte()))
/**
 * Each handler pairs a SaveLambdas with a RestoreLambdas, and all five handlers share the same
 * third argument, so they differ only in which save and restore variants they hold.
 */
val primaryHandler = BiHandler(SaveLambdas(14.toByte()), RestoreLambdas(22.toByte()), 9.toByte())
val secondaryHandler = BiHandler(SaveLambdas(15.toByte()), RestoreLambdas(23.toByte()), 9.toByte())
val tertiaryHandler = BiHandler(SaveLambdas(16.toByte()), RestoreLambdas(24.toByte()), 9.toByte())
val quaternaryHandler = BiHandler(SaveLambdas(17.toByte()), RestoreLambdas(25.toByte()), 9.toByte())
val quinaryHandler = BiHandler(SaveLambdas(18.toByte()), RestoreLambdas(26.toByte()), 9.toByte())
val defaultCallback = CallbackLambdas(9.toByte())

/**
 * Reads one half of a size packed into a Long: the low 32 bits for a vertical axis, the high 32
 * bits otherwise; masking the low half stops a negative value from carrying sign bits into the
 * result before the narrowing to Int.
 */
fun mainAxisSize(constraints: PackedSize): Int {
    val value = if (constraints.orientation == LayoutAxis.Vertical) {
        constraints.packed() and 0xFFFFFFFFL
    } else {
        constraints.packed() shr 32
    }
    return value.toInt()
}

/**
 * Builds a StackTraceElement from the DebugInfo annotation on the payload's class, or returns null
 * when the annotation is absent or its version is below 1.
 */
fun createStackTraceElement(vz: Payload): StackTraceElement? {
    val babStackTraceElement = vz.javaClass.getAnnotation(DebugInfo::class.java)
    var moduleName: String? = null
    if (babStackTraceElement == null || babStackTraceElement.version < 1) return null

    var lineNumber: Int = -1
    var label = -1

    try {
        val getLabel = vz.javaClass.getDeclaredField("label")
        getLabel.isAccessible = true
        // The stored label is one past the index into lineNumbers, so a label of 3 reads
        // lineNumbers[2]; when the field is missing or unreadable, label stays -1 and the line
        // number is reported as -1.
        label = (getLabel.get(vz) as? Int ?: 0) - 1
    } catch (e: Exception) {
        // ignore
    }

    if (label >= 0) {
        lineNumber = babStackTraceElement.lineNumbers.get(label)
    }

    // Module lookup methods are resolved once and cached; the marker value means they are unavailable.
    var cache = ModuleNameCache.cache
    val notAvailable = ModuleNameCache.notOnJava9
    // Reflection is attempted only on the first call; success or failure is stored in the shared
    // cache, so later calls never repeat the lookup, and a failure is remembered as the
    // notAvailable marker.
    if (cache == null) {
        try {
            val getModule = Class::class.java.getDeclaredMethod("getModule")
            val getDescriptor = vz.javaClass.classLoader.loadClass("java.lang.Module")
                .getDeclaredMethod("getDescriptor")
            val name = vz.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
                .getDeclaredMethod("name")
            cache = ModuleNameMethods(getModule, getDescriptor, name, 2.toByte())
            ModuleNameCache.cache = cache
        } catch (e: Exception) {
            ModuleNameCache.cache = notAvailable
            cache = notAvailable
        }
    }
    // Each step of the chain getModule, getDescriptor, name can yield null, and any null leaves
    // moduleName unset, so the plain class name is used.
    if (cache !== notAvailable) {
        val methods = cache!!
        val getModule = methods.getModuleMethod as Method?
        if (getModule != null) {
            val module = getModule.invoke(vz.javaClass)
            if (module != null) {
                val getDescriptor = methods.getDescriptorMethod as Method?
                if (getDescriptor != null) {
                    val descriptor = getDescriptor.invoke(module)
                    if (descriptor != null) {
                        val nameMethod = methods.nameMethod as Method?
                        val name: Any? = if (nameMethod != null) nameMethod.invoke(descriptor) else null
                        if (name is String) {
                            moduleName = name
                        }
                    }
                }
            }
        }
    }

    // With a module name the class part becomes "module/className"; without one it is the bare
    // class name from the annotation.
    val module = if (moduleName == null) {
        babStackTraceElement.className
    } else {
        "$moduleName/${babStackTraceElement.className}"
    }

    return StackTraceElement(
        module,
        babStackTraceElement.methodName,
        babStackTraceElement.fileName,
        lineNumber
    )
}

/**
 * True only for the 26 characters 'a' through 'z'; non-ASCII lowercase letters return false.
 */
fun isLowerCaseAscii(c1: Char): Boolean {
    val c = c1.toChar()
    return c >= 'a' && c <= 'z'
}

fun isUpperCaseAscii(c1: Char): Boolean {
    val c = c1.toChar()
    return c >= 'A' && c <= 'Z'
}

/**
 * Converts each locale in the set to its platform locale, keeping the set's iteration order as the
 * LocaleList priority order.
 */
fun toLocaleSpan(cw: LocaleSet): LocaleSpan {
    val locales = cw.map { it.platformLocale }.toTypedArray()
    return LocaleSpan(LocaleList(*locales))
}

/**
 * Maps just the HLG and PQ specs to their BT.2020 color spaces; every other id yields null.
 */
fun toColorSpace(cn: ColorSpaceId): ColorSpace? = when {
    cn == ColorSpaceSpecs.hlg -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
    cn == ColorSpaceSpecs.pq -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
    else -> null
}

@Suppress("NOTHING_TO_INLINE")
inline fun ListState.thenWith(noinline foldEnd: (Int) -> Unit) = then(
    CallbackElement(foldEnd)
)

/**
 * Reads a 4-byte atom size and 4-byte type, then, when the type equals 0x64617461, a flags word
 * whose low 24 bits pick the image format: 13 is JPEG, 14 is PNG, anything else is rejected with a
 * warning.
 */
fun parseCoverArt(reader: ByteReader): CoverArt? {
    var totalSize = reader.readInt()
    val atomType = reader.readInt()
    if (atomType == 0x64617461) {
        val flags = reader.readInt()
        val shift = MediaTypes.defaults
        val type = flags and 0xFFFFFF

        val mimeType = if (type == 13) {
            "image/jpeg"
        } else if (type == 14) {
            "image/png"
        } else {
            null
        }
        if (mimeType == null) {
            SingleMapFactory.warnFlags(type, "Unrecognized cover art flags: ")
            return null
        }

        // Sixteen header bytes have now been consumed (size, type, flags and these 4 skipped
        // bytes), so an atom size of 1016 leaves 1000 bytes of image data; a negative remainder
        // means the size field was too small to hold the header.
        reader.skipBytes(4)
        totalSize -= 16
        if (totalSize < 0) {
            Logger.warn("Failed to parse cover art attribute")
            return null
        }
        val bytes = ByteArray(totalSize)
        reader.readBytes(bytes, 0, totalSize)
        return CoverArt(mimeType, null, 3, bytes)
    } else {
        Logger.warn("Failed to parse cover art attribute")
        return null
    }
}

/**
 * Parses a pair such as a track or disc number; the length must be at least 22 so that the 8
 * header bytes, 10 skipped bytes and two unsigned shorts all fit inside the atom.
 */
fun parseIndexCount(
    i: Int,
    reader: ByteReader,
    s: String
): MetadataEntry? {
    val length = reader.readInt()
    val maybeData = reader.readInt()
    if (maybeData == 0x64617461 && length >= 22) {
        reader.skipBytes(10)
        val index = reader.readUnsignedShort()
        // An index of 0 counts as absent and falls through to the warning; with index 3 and count
        // 12 the text is "3/12", and a count of 0 leaves just "3".
        if (index > 0) {
            val indexText = StringHelpers.joinInt(index, "")
            val count = reader.readUnsignedShort()
            val text = if (count > 0) {
                StringBuilder(indexText).append("/").append(count).toString()
            } else {
                indexText
            }
            return MetadataEntry(s, null, ListFactory.of(text))
        }
    }

    Logger.warn("Failed to parse index/count attribute: ".plus(Flags.describe(i)))
    return null
}

/**
 * Returns the atom's payload as a non-negative Int, or -1 on failure; -1 cannot collide with a
 * real value because every accepted width is read unsigned.
 */
fun parseIntAtom(reader: ByteReader): Int {
    val atomSize = reader.readInt()
    val atomType = reader.readInt()

    if (atomType == 0x64617461) {

        // flags and locale which we don't care about
        reader.skipBytes(8)

        // The payload size is the atom size minus 16 header bytes, and only payloads of 1 to 4
        // bytes are accepted.
        val entrySize = atomSize - 16

        if (entrySize == 1) {
            return reader.readUnsignedByte()
        } else if (entrySize == 2) {
            return reader.readUnsignedShort()
        } else if (entrySize == 3) {
            return reader.readUnsignedInt24()
        } else if (entrySize == 4 && (reader.peekUnsignedByte() and 0x80) == 0) {
            return reader.readUnsignedIntToInt()
        }
    }

    Logger.warn("Failed to parse data atom to int")
    return -1
}

fun parseUint8Attribute(
    i: Int,
    s: String,
    reader: ByteReader,
    allowMultipleValues: Boolean,
    isBoolean: Boolean
): TextAttribute? {
    // For boolean attributes any positive value collapses to 1 (5 becomes 1), while the -1 failure
    // marker passes through unchanged and still reaches the warning branch.
    var value = parseIntAtom(reader)
    if (isBoolean) {
        value = Math.min(1, value)
    }

    if (value >= 0) {
        // Multi-value attributes go into a MetadataEntry list; single values become a
        // LanguageEntry under the language code "und".
        return if (allowMultipleValues) {
            MetadataEntry(s, null, ListFactory.of(Integer.toString(value)))
        } else {
            LanguageEntry("und", s, Integer.toString(value))
        }
    } else {
        Logger.warn("Failed to parse uint8 attribute: ".plus(Flags.describe(i)))
        return null
    }
}

/**
 * Turns a header value into an ETag: "*" is the wildcard, a "W/" prefix marks a weak tag and is
 * stripped, and a value without a leading quote is quoted, so W/abc becomes a weak tag holding the
 * quoted form of abc.
 */
fun parseEntityTag(s: String): ETag {
    if (s == "*") return ETag.WILDCARD

    val isWeak: Boolean
    var unquotedStr = s

    if (unquotedStr.startsWith("W/")) {
        unquotedStr = StringCuts.dropFirst(2, unquotedStr)
        isWeak = true
    } else {
        isWeak = false
    }

    val quotedStr = if (!unquotedStr.startsWith("\"")) Quoting.quote(unquotedStr) else unquotedStr

    return ETag(quotedStr, isWeak)
}

private const val atomHeaderSize = 8

fun parseTextAttribute(
    i: Int,
    reader: ByteReader,
    s: String
): MetadataEntry? {
    val length = reader.readInt()
    val maybeData = reader.readInt()
    // A length of 16 is the smallest accepted and gives an empty string; a length of 24 gives 8
    // bytes of text after the two 4-byte header fields and the 8 skipped bytes.
    if (maybeData == 0x64617461 && length >= 16) {

        reader.skipBytes(atomHeaderSize)
        val text = reader.readString(length - 16)
        return MetadataEntry(s, null, ListFactory.of(text))
    }

    Logger.warn("Failed to parse text attribute: ".plus(Flags.describe(i)))
    return null
}

/**
 * Keeps one ViewCallback per hosting View: it is rebuilt only when the View changes, and the
 * disposable effect is rebuilt only when the callback instance changes.
 */
fun rememberViewCallback(
    onAttach: Function0<*>,
    host: ComposeHost,
    changed: Int
): ViewCallback {
    val viewLocal = AndroidLocals.view
    val composer = host as ComposeHostImpl
    val view = composer.consume(viewLocal) as View
    val viewChanged = composer.changed(view)
    // The two rememberedValue reads consume consecutive slots, so their order must stay the same
    // on every composition.
    var remembered = composer.rememberedValue()
    val empty = ComposerSlots.EMPTY
    if (viewChanged || remembered === empty) {
        remembered = ViewCallback(view, null, onAttach)
        composer.updateRememberedValue(remembered)
    }
    val callback = remembered as ViewCallback
    val callbackChanged = composer.changedInstance(callback)
    var effect = composer.rememberedValue()
    if (callbackChanged || effect === empty) {
        effect = ViewCallbackLambdas(callback, 3.toByte())
        composer.updateRememberedValue(effect)
    }
    Effects.disposable(callback, effect as Function1<*, *>, composer)
    return callback
}

// Tints the icon with the color the list gives for the merged layout and button states.
fun applyIconTint(
    layout: TextInputLayout,
    button: CheckableImageButton,
    list: ColorStateList?
) {
    // The merged state array puts the layout's states first and the button's states after them, so
    // the color reflects, for example, the layout being focused while the button is checked.
    val i: Drawable? = button.drawable
    if (button.drawable != null && list != null && list.isStateful) {
        val layoutDrawableStates = layout.drawableState
        val buttonStates = button.drawableState
        val mergedDrawableStates: IntArray = layoutDrawableStates.copyInto(
            IntArray(layoutDrawableStates.size + buttonStates.size),
            0,
            0,
            layoutDrawableStates.size
        )
        System.arraycopy(
            buttonStates,
            0,
            mergedDrawableStates,
            layoutDrawableStates.size,
            buttonStates.size
        )

        val newColor = list.getColorForState(mergedDrawableStates, list.getDefaultColor())

        // mutate gives this drawable its own state so the fixed tint does not spread to other
        // users of the same drawable resource; the stateful list is reduced to a single color for
        // the current states only.
        val mutated = i!!.mutate()
        mutated.setTintList(ColorStateList.valueOf(newColor))
        button.setImageDrawable(mutated)
    }
}

fun requireValue(od: NodeOwner): AttachedValue {
    // Throws an IllegalStateException-style failure from Checks when no value is attached, instead
    // of returning null.
    return od.attachedValue ?: throw Checks.illegalState("Required value was null.")
}

/**
 * Builds a filter starting from extraFilters, or from an empty filter when that is null, adds the
 * TraceSpan entries of criteria, merges every vararg filter in order, and assigns the result to
 * the descriptor only when it ends up with at least one entry.
 */
fun applyCapabilityFilter(
    monitoringMode: Int,
    criteria: CapabilityFilter?,
    v: MediaDescriptor,
    extraFilters: CapabilityFilter?,
    vararg mns: CapabilityFilter
) {
    var h = extraFilters ?: CapabilityFilter()

    if (criteria != null) {
        val fd = ListFactory.newBuilder()
        val entries = criteria.entries
        // Entries of other types in criteria are dropped; only TraceSpan instances are copied into
        // the list.
        for (gn in entries) {
            if (TraceSpan::class.java.isAssignableFrom(gn.javaClass)) {
                fd.add(TraceSpan::class.java.cast(gn))
            }
        }

        // The capture fps entry is only kept for mode 2.
        val iterator = fd.build().listIterator(0)
        while (iterator.hasNext()) {
            val span = iterator.next() as TraceSpan
            if (span.key.equals("com.android.capture.fps") && monitoringMode != 2) {
                continue
            }
            h = h.withEntry(span)
        }
    }

    for (mn in mns) {
        h = h.merge(mn)
    }

    if (h.entries.size > 0) {
        v.filter = h
    }
}

fun applyIconTintAndModeUnused(
    button: CheckableImageButton,
    listener: View.OnLongClickListener?
) {
    // The button takes focus when it has either a click or a long-click listener, but is clickable
    // and pressable only with a click listener; a button with neither is hidden from
    // accessibility.
    val click = button.hasOnClickListeners()
    val longClick = listener != null
    val focusable = click || longClick
    button.setFocusable(focusable)
    button.setClickable(click)
    button.setPressable(click)
    button.isLongClickable = longClick
    button.setImportantForAccessibility(if (!focusable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES)
}

/**
 * Same conversion as toLocaleSpan, applied to the view's text locales instead of a span.
 */
fun TextView2.setTextLocalesFrom(cw: LocaleSet) {
    val locales = cw.map { it.platformLocale }.toTypedArray()
    setTextLocales(LocaleList(*locales))
}

fun updateActivatedState(
    view: View?,
    ceb1: IndexedFlag,
    view1: View?,
    view2: View?
) {
    // Maps a tri-state flag onto three views: null activates the first, false the second, true the
    // third, so at most one of the non-null views is activated at a time.
    view?.isActivated = ceb1.value == null
    view1?.isActivated = ceb1.value == false
    view2?.isActivated = ceb1.value == true
}

/**
 * Walking each range from high to low index means every removal shifts only elements already
 * visited, so the indices still to be checked stay valid.
 */
fun <T> MutableList<T>.removeIfInRange(
    coa1: ElementPredicate,
    minRange: Int,
    maxRange: Int
) {
    // Remove matching elements after maxRange, back to front
    for (i in this.size - 1 downTo maxRange + 1) {
        val e = get(i)
        if (coa1.apply(e)) {
            removeAt(i)
        }
    }

    // Remove every element in [minRange, maxRange)
    for (i in maxRange - 1 downTo minRange) {
        removeAt(i)
    }
}

/**
 * Int.MAX_VALUE is sticky and returned unchanged; other results are clamped at zero, so
 * saturatedSub(10, 3) is 7 and saturatedSub(5, 8) is 0.
 */
fun saturatedSub(i: Int, i1: Int): Int {
    if (i == Int.MAX_VALUE) return i

    val i2 = i - i1
    return if (i2 < 0) 0 else i2
}

fun <T> Iterable<T>.toObjectArray(): Array<Any?> {
    val collection: Collection<T>
    // Collections are converted directly; any other Iterable is first copied into an ArrayList so
    // toArray can size the array.
    if (this is Collection<T>) {
        collection = this
    } else {
        val iterator = iterator()
        val target = ArrayList<T>()
        IteratorSupport.addAll(target, iterator)
        collection = target
    }
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    return (collection as java.util.Collection<*>).toArray()
}

/**
 * Scans until the first 'A'-'Z' character and only then copies into a char array, so a string with
 * no uppercase ASCII is returned as the same instance; flipping bit 0x20 turns 'B' (0x42) into 'b'
 * (0x62), and non-ASCII characters are left alone.
 */
fun String.toLowerCaseAscii(): String {
    var i = 0
    val length = length
    while (i < length) {
        if (isUpperCaseAscii(this[i])) {
            val chars = toCharArray()
            while (i < length) {
                var c = chars[i]
                if (isUpperCaseAscii(c)) {
                    c = (c.code xor 0x20).toChar()
                    chars[i] = c
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return this
}

/**
 * Mirror of toLowerCaseAscii: clearing bit 0x20 by XOR turns 'b' (0x62) into 'B' (0x42), and a
 * string with no lowercase ASCII is returned unchanged.
 */
fun String.toUpperCaseAscii(): String {
    var i = 0
    val length = length
    while (i < length) {
        if (isLowerCaseAscii(this[i])) {
            val chars = toCharArray()
            while (i < length) {
                var c = chars[i]
                if (isLowerCaseAscii(c)) {
                    c = (c.code xor 0x20).toChar()
                    chars[i] = c
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return this
}

/**
 * Appends a pointer input element built from the three arguments to the modifier chain.
 */
fun ListState.applyPointerInput(
    z: Boolean,
    kcc: PointerKey,
    argWork: Function1<*, *>
) = then(PointerInput(z, kcc, argWork))

/**
 * Bit 1 of defaults means modifier was left to its default and bit 2 means content was; a default
 * parameter is marked static in the dirty mask so it is never compared.
 */
fun ShowCoachSheet(
    dismiss: Function1<*, *>,
    modifier: ListState,
    content: Function1<*, *>,
    host: ComposeHost,
    changed: Int,
    defaults: Int
) {
    val composer = host as ComposeHostImpl
    composer.startRestartGroup(-1783766393)
    // Each parameter owns a group of bits in the mask: the low slot gets 4 when dismiss changed
    // and 2 when it did not, the next slot 32 or 16 for modifier, and the next 256 or 128 for
    // content.
    var dirty = changed or (if (composer.changedInstance(dismiss)) 4 else 2)
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val contentDefault = defaults and 4
    val flags = if (contentDefault != 0) {
        dirty or 0x180
    } else {
        dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    val usedModifier: ListState
    val usedContent: Function1<*, *>
    // The body is skipped only when the masked bits read 146 (2 + 16 + 128), meaning all three
    // parameters reported "unchanged" and bit 0 is clear.
    if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        usedModifier = if (modifierDefault != 0) ListStateDefaults else modifier
        val fallback = defaultSpec
        usedContent = if (contentDefault != 0) fallback else content
        // The flag word keeps dismiss in its slot, marks the callee's fourth parameter static with
        // 0xc00, keeps modifier's slot, and shifts content's bits left by 6 into the fifth slot;
        // the trailing 4 tells the callee to use its default for onSecondaryAction, which becomes
        // null.
        ContentWithActions(
            dismiss,
            usedModifier,
            null,
            fallback,
            usedContent,
            composer,
            (flags and 0xe) or 0xc00 or (flags and 0x70) or ((flags shl 6) and 0xe000),
            4
        )
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
        usedContent = content
    }
    // The restart lambda stores the resolved modifier and content, so a recomposition started from
    // here reuses the defaults picked in this pass.
    composer.endRestartGroup()?.block = SheetRestartLambda(dismiss, usedModifier, usedContent, changed, defaults)
}

fun CheckableImageButton.setTooltipIfFocusable(sequence: CharSequence?) {
    // A button that cannot take focus gets no tooltip, whatever text is passed.
    tooltipText = if (!isFocusable) null else sequence
}

/**
 * Emits one node whose node factory comes from rememberClickCallback; the shape of that node
 * depends on whether onSecondaryAction is null.
 */
fun ContentWithActions(
    dismiss: Function1<*, *>,
    modifier: ListState,
    onSecondaryAction: Function1<*, *>?,
    onDismissOnContentClicked: Function1<*, *>,
    content: Function1<*, *>,
    host: ComposeHost,
    changed: Int,
    defaults: Int
) {
    val composer = host as ComposeHostImpl
    composer.startRestartGroup(-180024211)
    // When the caller already supplied a dismiss bit (changed and 6 non-zero) that bit is trusted;
    // otherwise the composer is asked.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(dismiss)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val secondaryDefault = defaults and 4
    var secondary = onSecondaryAction
    if (secondaryDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSecondaryAction)) 256 else 128)
    }
    val contentClickDefault = defaults and 8
    var onContentClicked = onDismissOnContentClicked
    if (contentClickDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismissOnContentClicked)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
    }
    // 9362 is 0x2492, the "unchanged" bit of all five parameter slots, so the body is skipped only
    // when every parameter is unchanged and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (secondaryDefault != 0) {
            secondary = null
        }
        if (contentClickDefault != 0) {
            onContentClicked = defaultSpec
        }
        val hash = composer.compoundKeyHash.hashCode()
        // The interop focus, scroll, semantics and pointer elements are appended after the
        // caller's modifier before materializing, so they come after it in the chain.
        val materialized = ModifierMaterializer.materialize(
            composer,
            modifier.then(InteropFocusElement.element)
                .then(InteropScrollElement.element)
                .then(InteropSemanticsElement.element)
                .then(InteropPointerElement.element)
        )
        val rememberedDensity = composer.consume(PlatformLocals.density) as DensityValue
        val layoutDirection = composer.consume(PlatformLocals.layoutDirection) as LayoutDirectionValue
        val localMap = composer.currentCompositionLocalMap()
        val lifecycleOwner = composer.consume(LifecycleLocals.owner) as LifecycleHost
        val saveStateRegistry = composer.consume(SavedStateLocals.owner) as SavedStateHost
        // The two branches use different replace group keys, so switching between a null and a
        // non-null secondary action replaces the node's group instead of reusing it with the wrong
        // setters.
        if (secondary != null) {
            composer.startReplaceGroup(1313917368)
            val factory = rememberClickCallback(dismiss, composer, dirty and 0xe)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Locals and the modifier are pushed to the node before the branch-specific setters;
            // the secondary branch has one extra setter for the secondary action.
            provideLocals(composer, materialized, hash, rememberedDensity, lifecycleOwner, saveStateRegistry, layoutDirection, localMap)
            NodeUpdater.set(composer, secondary, NodeSetterLambdas(6.toByte()))
            NodeUpdater.set(composer, content, NodeSetterLambdas(7.toByte()))
            NodeUpdater.set(composer, onContentClicked, NodeSetterLambdas(8.toByte()))
            // end(true) closes the node and end(false) closes the replace group, matching the
            // order in which they were opened.
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1314774735)
            val factory = rememberClickCallback(dismiss, composer, dirty and 0xe)
            composer.startGroup(null, 125, 1, null)
            composer.nodeExpected = true
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            provideLocals(composer, materialized, hash, rememberedDensity, lifecycleOwner, saveStateRegistry, layoutDirection, localMap)
            NodeUpdater.set(composer, content, NodeSetterLambdas(9.toByte()))
            NodeUpdater.set(composer, onContentClicked, NodeSetterLambdas(10.toByte()))
            composer.end(true)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    // The lambda receives secondary and onContentClicked after defaults were resolved, so a
    // restart passes the concrete values.
    composer.endRestartGroup()?.block =
        ActionsRestartLambda(dismiss, modifier, secondary, onContentClicked, content, changed, defaults)
}

/**
 * Writes the composition's local map, modifier, density, lifecycle owner, saved-state owner,
 * layout direction and the compound key hash onto the current node, in that order.
 */
fun provideLocals(
    host: ComposeHost,
    modifier: ListState,
    localeListHash: Int,
    densityState: DensityValue,
    lifecycleOwner: LifecycleHost,
    savedStateRegistry: SavedStateHost,
    layoutDirectionState: LayoutDirectionValue,
    recomposeScope: LocalValueMap
) {
    NodeUpdater.set(host, recomposeScope, NodeSetters.setLocalMap)
    NodeUpdater.set(host, modifier, NodeSetterLambdas(11.toByte()))
    NodeUpdater.set(host, densityState, NodeSetterLambdas(2.toByte()))
    NodeUpdater.set(host, lifecycleOwner, NodeSetterLambdas(3.toByte()))
    NodeUpdater.set(host, savedStateRegistry, NodeSetterLambdas(4.toByte()))
    NodeUpdater.set(host, layoutDirectionState, NodeSetterLambdas(5.toByte()))
    NodeUpdater.set(host, localeListHash, NodeSetters.setCompositeHash)
}

/**
 * Puts f's bits in the high word and f1's in the low word; the low mask matters because a negative
 * float such as -1.0f has raw bits whose Int form is negative and would otherwise fill the high
 * word with ones.
 */
fun packFloats(f: Float, f1: Float): Long =
    (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(f1).toLong() and 0xFFFFFFFFL)

/**
 * Encodes the whole value tree and then ends the stream, so a caller gets exactly one terminated
 * encoding per call.
 */
fun IndexValue.writeTo(e: ValueWriter) {
    writeValueRecursive(this, e)
    e.endStream()
}

/**
 * The modifier slot is forced to 0x30 (static), so only t takes part in the skip test; 18 is 2 +
 * 16, meaning t unchanged with a static modifier.
 */
fun ShowBanner(
    t: BannerState,
    modifier: ListState,
    host: ComposeHost,
    changed: Int
) {
    val composer = host as ComposeHostImpl
    composer.startRestartGroup(-1811428909)
    val dirty = (if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(t) else composer.changedInstance(t)) 4 else 2) or changed
    } else {
        changed
    }) or 0x30
    var usedModifier = modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val key = Unit
        // Bit 8 of changed selects whether t is compared with changed or by instance; the effect
        // lambda is rebuilt when t's slot reads 4 or an instance check reports a change.
        val keyChanged = if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(t))) 0 else 1
        var effect = composer.rememberedValue()
        if (keyChanged != 0 || effect === ComposerSlots.EMPTY) {
            effect = EffectLambdas(t, null, 6.toByte())
            composer.updateRememberedValue(effect)
        }
        // The effect's key is Unit, which never changes between recompositions.
        Effects.launched(composer, key, effect as Function2<*, *, *>)
        IntimacyCoachCard(Sizes.fullWidth, composer, 0)
        usedModifier = ListStateDefaults
    } else {
        composer.skipToGroupEnd()
    }
    // A restart passes ListStateDefaults as the modifier once the body has run, otherwise the
    // caller's modifier.
    composer.endRestartGroup()?.block = BannerRestartLambdas(t, usedModifier, changed, 7.toByte())
}

/**
 * Writes a type tag followed by the payload for each value kind; strings, lists and maps are
 * closed with the tag 2, so nested values can be written recursively without length prefixes.
 */
fun writeValueRecursive(ehf1: IndexValue, e: ValueWriter) {
    when (Checks.typeOrdinal(ehf1.kindCase())) {
        0 -> {
            e.writeLong(5L)
            return
        }

        1 -> {
            e.writeLong(10L)
            e.writeLong(if (ehf1.boolValue()) 1L else 0L)
            return
        }

        // Longs are written as doubles under the same tag 15 used for finite doubles, so the long
        // 3 and the double 3.0 produce identical output.
        2 -> {
            e.writeLong(15L)
            e.writeDouble(ehf1.longValue().toDouble())
            return
        }

        3 -> {
            val a = ehf1.doubleValue()

            // NaN gets its own tag 13 with no payload, so every NaN encodes the same way.
            if (java.lang.Double.isNaN(a)) {
                e.writeLong(13L)
                return
            }

            e.writeLong(15L)

            // Negative zero is written as zero
            if (a == -0.0) {
                e.writeDouble(0.0)
                return
            }
            e.writeDouble(a)
            return
        }

        4 -> {
            val time = ehf1.timeValue()

            e.writeLong(20L)
            e.writeLong(time.seconds())
            e.writeLong(time.nanos())
            return
        }

        5 -> {
            val s = ehf1.textValue()
            e.writeLong(25L)
            e.writeString(s)
            e.writeLong(2L)
            return
        }

        6 -> {
            e.writeLong(30L)
            e.writeFloat(ehf1.bytesValue())
            e.writeLong(2L)
            return
        }

        7 -> {
            val s = ehf1.pathValue()

            e.writeLong(37L)

            val path = ResourcePaths.parse(s)
            val size = path.segments.size
            // Path segments before index 5 are not written; each later segment is tagged 60 and
            // written as a string.
            for (i in 5 until size) {
                val datum = path.segment(i)
                e.writeLong(60L)
                e.writeString(datum)
            }
            return
        }

        8 -> {
            val lc = ehf1.pointValue()
            e.writeLong(45L)
            e.writeDouble(lc.latitude())
            e.writeDouble(lc.longitude())
            return
        }

        9 -> {
            val oc = ehf1.listValue()
            e.writeLong(50L)
            for (ehf2 in oc.values()) {
                writeValueRecursive(ehf2 as IndexValue, e)
            }
            e.writeLong(2L)
            return
        }

        10 -> {
            // A map whose "__type__" field equals the sentinel type is written as the bare tag
            // 2147483647 (Int.MAX_VALUE) with no payload.
            if (ValueKinds.sentinelType == ehf1.mapValue().fields().get("__type__")) {
                e.writeLong(2147483647L)
                return
            }

            // A wrapped map writes tag 53, then the element count of its "value" list as a tagged
            // number, then the key "value" and the encoded list.
            if (ValueKinds.isWrapped(ehf1)) {
                val fields = ehf1.mapValue().fields()
                e.writeLong(53L)
                val count = (fields.get("value") as IndexValue).listValue().count()
                e.writeLong(15L)
                e.writeLong(count.toLong())
                e.writeLong(25L)
                e.writeString("value")
                writeValueRecursive(fields.get("value") as IndexValue, e)
                return
            }

            val f = ehf1.mapValue()
            e.writeLong(55L)
            // Entries are written in the map's own iteration order, each as a tagged key string
            // followed by its recursively encoded value.
            for (entry in f.fields().entries) {
                val key = entry.key as String
                val value = entry.value as IndexValue
                e.writeLong(25L)
                e.writeString(key)
                writeValueRecursive(value, e)
            }
            e.writeLong(2L)
            return
        }

        else -> {
            // Unknown kinds report a failure message through Failures and write nothing.
            Failures.illegalArgumentMessage("unknown index value type ".plus(ValueTypeNames.nameOf(ehf1.kindCase())))
            return
        }
    }
}

/**
 * Lays out a column padded 24 horizontally and centered vertically, holding a centered box and
 * then the highlighted title.
 */
fun IntimacyCoachCard(
    modifier: ListState,
    host: ComposeHost,
    changed: Int
) {
    val composer = host as ComposeHostImpl
    composer.startRestartGroup(-1370992027)
    val dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // With a single parameter the skip test compares only the first slot: 2 means the modifier is
    // unchanged.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val padded = Paddings.symmetric(modifier, 24.0f, 0.0f, 2)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.centerArrangement, LayoutConstants.startHorizontal, composer, 6)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composer, padded)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeOwner.NODE_FACTORY
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(composer, localMap, setLocalMap)
        val setCompositeHash = NodeSetters.setCompositeHash
        NodeUpdater.set(composer, hash, setCompositeHash)
        NodeUpdater.applyCompositeKey(composer)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(composer, columnModifier, setModifier)

        // The box holds the header, a message bubble 207 wide offset by (24, 182), and an avatar
        // offset by (-11, 278) relative to its top start.
        val centered = LayoutConstants.centerHorizontally
        val aligned = AlignedContent(centered)
        val boxPolicy = BoxPolicies.measurePolicy(LayoutConstants.topStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocalMap = composer.currentCompositionLocalMap()
        val boxModifier = ModifierMaterializer.materialize(composer, aligned)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, boxLocalMap, setLocalMap)
        CompositeKeys.update(boxHash, composer, setCompositeHash, composer)
        NodeUpdater.set(composer, boxModifier, setModifier)
        HeaderSection(composer, 0)
        val base = ListStateDefaults
        val bubbleModifier = Sizes.width(Offsets.offset(base, 24.0f, 182.0f), 207.0f)
        CoachBubbles.message(Strings2.stringRes(composer, R.string.intimacy_coach_mock_message), bubbleModifier, composer, 48)
        val avatarModifier = Offsets.offset(base, -11.0f, 278.0f)
        CoachBubbles.avatar(CoachAssets.current(composer).avatar, avatarModifier, null, 0L, composer, 48, 12)
        // This end(true) closes the inner box; the end(true) after the title closes the column.
        composer.end(true)

        val titleModifier = Sizes.fillWidth(base, 1.0f)
        val titleStyle = (composer.consume(ThemeLocals.typography) as TypographySet).body
        val colorsLocal = ThemeLocals.colors
        val titleColor = (composer.consume(colorsLocal) as ColorSet).content
        Texts.annotatedText(
            StyledStrings.highlighted(R.string.journey_intimacy_coach_title, (composer.consume(colorsLocal) as ColorSet).accent, composer),
            titleModifier, titleColor, 0L, 0L, null, 0L, 0,
            false, 0, 0, null, null, titleStyle, composer, 48, 0, 262136
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = CardRestartLambdas(modifier, changed, 2.toByte())
}

/**
 * Shows a snapping vertical list of the values from min to max in steps of step, centered on
 * value, and reports the value under the center through onValueChanged.
 */
fun NumberPicker(
    wj: NumberPickerBlock,
    value: Int,
    onValueChanged: Function1<*, *>,
    verticalValue: ListState,
    host: ComposeHost,
    changed: Int
) {
    val composer = host as ComposeHostImpl
    composer.startRestartGroup(-115960006)
    // The verticalValue slot is always marked static with 0xc00, so the skip test checks only wj,
    // value and onValueChanged; 1170 is 2 + 16 + 128 + 1024.
    val dirty = changed or (if (composer.changedInstance(wj)) 4 else 2) or
            (if (composer.changedInt(value)) 32 else 16) or
            (if (composer.changedInstance(onValueChanged)) 256 else 128) or 0xc00
    val usedModifier: ListState
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val specChanged = composer.changed(wj)
        var remembered = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        // The value list is rebuilt only when wj changes; for min 0, max 10 and step 5 it is [0,
        // 5, 10].
        if (specChanged || remembered === empty) {
            val steps = IntRange(wj.min, wj.max)
            remembered = Progressions.stepped(wj.step, steps).toList()
            composer.updateRememberedValue(remembered)
        }
        val range = remembered as List<*>
        val indexOf = range.indexOf(value)
        // A value not in the list starts the picker at index 0, so a value of 7 with the list
        // above shows 0 first.
        val ih = PickerStates.rememberMutablePicker(if (indexOf < 0) 0 else indexOf, composer, 2)

        // Each row is 48 dp tall; the derived value uses the pixel height to work out which row
        // sits under the center.
        val itemHeight = (composer.consume(PlatformLocals.density) as DensityValue).toPx(48.0f)

        var derived = composer.rememberedValue()
        if (derived === empty) {
            derived = StateFactories.derived(DerivedLambdas(ih, itemHeight, 1.toByte()))
            composer.updateRememberedValue(derived)
        }
        val rmd1 = derived as DerivedValue

        // Reports the centered value whenever the picker state, range or callback changes
        val effectChanged = ((dirty and 0x380) == 256) or (composer.changed(ih) or composer.changedInstance(range))
        var effect = composer.rememberedValue()
        if (effectChanged || effect === empty) {
            effect = PickerEffectLambdas(ih, range, onValueChanged, null, 10.toByte())
            composer.updateRememberedValue(effect)
        }
        Effects.launched(composer, ih, effect as Function2<*, *, *>)

        val base = ListStateDefaults
        // The picker box fills the width and is 336 dp tall.
        val boxModifier = Sizes.height(Sizes.fillWidth(base, 1.0f), 336.0f)
        val boxPolicy = BoxPolicies.measurePolicy(LayoutConstants.topStart, false)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeOwner.NODE_FACTORY)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, hash, NodeSetters.setCompositeHash)
        NodeUpdater.applyCompositeKey(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)

        val listModifier = Sizes.fillWidth(base, 1.0f)
        val fling = FlingBehaviors.rememberSnap(ih, null, composer, 0, 2)
        val padding = Paddings.uniform(1, 0.0f)
        val horizontal = LayoutConstants.centerHorizontally
        val itemsChanged = composer.changedInstance(range)
        var items = composer.rememberedValue()
        if (itemsChanged || items === empty) {
            items = ItemLambdas(range, rmd1, 29.toByte())
            composer.updateRememberedValue(items)
        }
        // The items lambda is rebuilt when the value list instance changes, and snapping uses the
        // fling behavior remembered for the same picker state.
        LazyLists.column(listModifier, ih, padding, false, null, horizontal, fling, false, null, items as Function1<*, *>, composer, 196998, 408)

        val label = wj.label
        // Separate replace group keys for the labelled and unlabelled cases keep their slots apart
        // when wj.label switches between null and a value.
        if (label == null) {
            composer.startReplaceGroup(1436596290)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1436596291)
            val center = LayoutConstants.center
            // The label is centered in the box and then shifted 72 dp horizontally.
            val labelModifier = Offsets.horizontalOffset(BoxScopes.align(base, center), 72.0f, 0.0f, 2)
            ValueWriter.pickerLabel(
                label,
                (composer.consume(ThemeLocals.typography) as TypographySet).label,
                (composer.consume(ThemeLocals.colors) as ColorSet).accent,
                labelModifier, null, composer, 0, 16
            )
            composer.end(false)
        }
        composer.end(true)
        usedModifier = base
    } else {
        composer.skipToGroupEnd()
        // When skipped, the caller's verticalValue is kept for the restart; after a full pass
        // ListStateDefaults is stored instead.
        usedModifier = verticalValue
    }
    composer.endRestartGroup()?.block = PickerRestartLambdas(wj, value, onValueChanged, usedModifier, changed, 14.toByte())
}

/**
 * Draws a 220 by 385 card with a radial gradient from the content color at 10% alpha to clear and
 * 32-dp rounded corners, holding a small pill at the top and a column with an icon tile and title.
 */
fun HeaderSection(host: ComposeHost, changed: Int) {
    val composer = host as ComposeHostImpl
    composer.startRestartGroup(-822466828)
    // A changed value of 0 gives the composer nothing to compare, so the body is only eligible for
    // skipping when changed is zero.
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val base = ListStateDefaults
        val sized = Sizes.size(base, 220.0f, 385.0f)
        val pairs = arrayOfNulls<Pair<Float, Color>>(2)
        val startStop = 0.0f
        val colorsLocal = ThemeLocals.colors
        val startColor = Color.withAlpha((composer.consume(colorsLocal) as ColorSet).content, 0.1f)
        val start = Color(startColor)
        pairs[0] = Pair(startStop, start)
        val endStop = 1.0f
        val endColor = Color.clear
        val end = Color(endColor)
        pairs[1] = Pair(endStop, end)
        val gradient = Gradients.radial(sized, 5.0f, PairLists.of(pairs), CornerShapes.rounded(32.0f))

        val boxPolicy = BoxPolicies.measurePolicy(LayoutConstants.topStart, false)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val boxModifier = ModifierMaterializer.materialize(composer, gradient)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeOwner.NODE_FACTORY
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(composer, localMap, setLocalMap)
        val setCompositeHash = NodeSetters.setCompositeHash
        NodeUpdater.set(composer, hash, setCompositeHash)
        NodeUpdater.applyCompositeKey(composer)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(composer, boxModifier, setModifier)

        val topCenter = LayoutConstants.topCenter
        val scope = BoxScopes
        // The pill is a 68 by 16 empty box, 16 dp below the top center, filled with the content
        // color at 8% alpha in a circular shape.
        BoxPolicies.emptyBox(
            Backgrounds.background(
                Sizes.size(Paddings.sides(scope.align(base, topCenter), 0.0f, 16.0f, 0.0f, 0.0f, 13), 68.0f, 16.0f),
                Color.withAlpha((composer.consume(colorsLocal) as ColorSet).content, 0.08f),
                CornerShapes.circle
            ),
            composer,
            0
        )

        // The column starts 62 dp below the top center and spaces its children 8 dp apart.
        val columnModifier = Paddings.sides(scope.align(base, topCenter), 0.0f, 62.0f, 0.0f, 0.0f, 13)
        val centered = LayoutConstants.centerHorizontally
        val columnPolicy = ColumnPolicies.measurePolicy(SpacedArrangement(8.0f, true, ArrangementLambdas(25.toByte())), centered, composer, 54)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocalMap = composer.currentCompositionLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, columnLocalMap, setLocalMap)
        CompositeKeys.update(columnHash, composer, setCompositeHash, composer)
        NodeUpdater.set(composer, columnMaterialized, setModifier)

        // The icon tile is a 52-dp square in the coach accent color with 16-dp corners, holding a
        // 33-dp image.
        val iconModifier = Backgrounds.background(Sizes.square(base, 52.0f), CoachAssets.current(composer).accent, CornerShapes.rounded(16.0f))
        val iconPolicy = BoxPolicies.measurePolicy(LayoutConstants.center, false)
        val iconHash = composer.compoundKeyHash.hashCode()
        val iconLocalMap = composer.currentCompositionLocalMap()
        val iconMaterialized = ModifierMaterializer.materialize(composer, iconModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, iconPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, iconLocalMap, setLocalMap)
        CompositeKeys.update(iconHash, composer, setCompositeHash, composer)
        NodeUpdater.set(composer, iconMaterialized, setModifier)
        val imageModifier = Sizes.square(base, 33.0f)
        Images.image(Painters.resource(R.drawable.ic_intimacy_lips, composer, 0), imageModifier, null, null, 0.0f, null, composer, 440, 120)
        // The three end(true) calls close the icon tile, the column and the outer box in reverse
        // order of opening; the pill is a self-contained box and needs none.
        composer.end(true)

        val titleStyle = (composer.consume(ThemeLocals.typography) as TypographySet).title
        val titleColor = (composer.consume(colorsLocal) as ColorSet).content
        Texts.plainText(
            Strings2.stringRes(composer, R.string.intimacy_coach_title), null, titleColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            null, titleStyle, composer, 0, 0, 131066
        )
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = GroupLambdas(changed, 28.toByte())
}

/**
 * Shows a rounded surface card with the session text, a caption and image row, and a full-width
 * button that calls dismiss.
 */
fun ShippingInfoRow(
    verticalValue: SessionHolder,
    dismiss: Function0<*>,
    host: ComposeHost,
    changed: Int
) {
    val composer = host as ComposeHostImpl
    composer.startRestartGroup(-339786124)
    val dirty = changed or (if (composer.changed(verticalValue)) 4 else 2) or (if (composer.changedInstance(dismiss)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val base = ListStateDefaults
        val clipped = Clips.clip(Paddings.symmetric(Sizes.fillWidth(base, 1.0f), 16.0f, 0.0f, 2), CornerShapes.rounded(12.0f))
        val colorsLocal = ThemeLocals.colors
        val padded = Paddings.both(
            Backgrounds.background(clipped, (composer.consume(colorsLocal) as ColorSet).surface, Clips.rectangle),
            16.0f,
            24.0f
        )
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.topArrangement, LayoutConstants.startHorizontal, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composer, padded)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeOwner.NODE_FACTORY
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(composer, localMap, setLocalMap)
        val setCompositeHash = NodeSetters.setCompositeHash
        NodeUpdater.set(composer, hash, setCompositeHash)
        NodeUpdater.applyCompositeKey(composer)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(composer, columnModifier, setModifier)

        val textModifier = Sizes.fillWidth(base, 1.0f)
        val typographyLocal = ThemeLocals.typography
        val bodyStyle = (composer.consume(typographyLocal) as TypographySet).body
        val textColor = (composer.consume(colorsLocal) as ColorSet).content
        composer.startReplaceGroup(119532996)
        val builder = AnnotatedBuilder()
        val text = verticalValue.text
        val highlight = verticalValue.highlight
        val index = text.indexOf(highlight)
        // The highlight is styled only when it is non-blank and occurs in the text; for "Ships in
        // 3 days" with highlight "3 days" the index is 9, giving "Ships in " plain, "3 days" in
        // the accent color and an empty tail.
        if (!highlight.isBlank() && index >= 0) {
            composer.startReplaceGroup(1546474361)

            // Text before the highlighted part
            builder.append(text.substring(0, index))

            val style = builder.pushStyle(
                SpanStyleHolder(
                    (composer.consume(colorsLocal) as ColorSet).accent,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    65534
                )
            )
            // The finally pops the pushed style even if appending throws, so the builder's style
            // stack stays balanced.
            try {
                builder.append(highlight)
            } finally {
                builder.pop(style)
            }
            builder.append(text.substring(highlight.length + index))
            composer.end(false)
        } else {
            // The empty replace group keeps this branch's slot layout distinct from the
            // highlighted branch.
            composer.startReplaceGroup(-642844606)
            composer.end(false)
            builder.append(text)
        }
        val annotated = builder.build()
        composer.end(false)
        Texts.annotatedText(annotated, textModifier, textColor, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, bodyStyle, composer, 48, 0, 261112)

        // The row has 16 dp of space above it and fills the width; its children are spaced 4 dp
        // apart and centered vertically.
        val rowModifier = Spacing.spaceThenFill(base, 16.0f, composer, base, 1.0f)
        val centerVertically = LayoutConstants.centerVertically
        val rowPolicy = RowPolicies.measurePolicy(SpacedArrangement(4.0f, true, ArrangementLambdas(25.toByte())), centerVertically, composer, 54)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, rowLocalMap, setLocalMap)
        CompositeKeys.update(rowHash, composer, setCompositeHash, composer)
        NodeUpdater.set(composer, rowMaterialized, setModifier)
        val captionStyle = (composer.consume(typographyLocal) as TypographySet).caption
        val captionColor = (composer.consume(colorsLocal) as ColorSet).content
        val textMarker = AnnotatedText.marker
        Texts.annotatedText(TextConverters.toText(verticalValue.caption), null, captionColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, captionStyle, composer, 0, 0, 262138)
        val weight = WeightElement(1.0f, true)
        // The image carries a weight of 1, so it takes all the row width the caption does not use.
        RemoteImages.image(verticalValue.image, null, weight, null, ScaleModes.fit, composer, 1572912, 1976)
        composer.end(true)

        Spacers.spacer(composer, Sizes.height(base, 24.0f))
        // Shifting dirty left by 18 moves dismiss's change bits from the 0x70 slot into the
        // button's 0x1C00000 slot.
        Buttons.textButton(
            Sizes.fillWidth(base, 1.0f), false, null, Strings2.stringRes(composer, R.string.cta_sub_upcell_shipping_info), null, null, dismiss,
            composer, (0x1c00000 and (dirty shl 18)) or 6, 118
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = ShippingRestartLambdas(verticalValue, dismiss, changed, 15.toByte())
}

/**
 * The flag word moves nr's bits from the second slot into the third by shifting left 3, and marks
 * the wrapper's second parameter static with 0x30 because that argument is always null.
 */
fun ApplyTextStyle(
    ls: ListState,
    nr: ElevationStyle,
    host: ComposeHost,
    changed: Int
) {
    val composer = host as ComposeHostImpl
    composer.startRestartGroup(2064964257)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(ls)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(nr)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        ApplyTextStyleWithWrapper(ls, nr, composer, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0x30))
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = StyleRestartLambdas(ls, nr, changed, 0.toByte())
}

fun ApplyTextStyleWithWrapper(
    ls: ListState,
    nr: ElevationStyle,
    host: ComposeHost,
    changed: Int
) {
    val composer = host as ComposeHostImpl
    composer.startRestartGroup(771959668)
    // Checks three slots: ls, a parameter always compared as null, and nr; 146 means all three are
    // unchanged.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(ls)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(nr)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        var remembered = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        // The mutable state and its factory lambda are created once per composition position and
        // never rebuilt, so the same state instance lives as long as this group.
        if (remembered === empty) {
            val policy = EqualityPolicies.structural
            val state = MutableState<Any?>(null, policy)
            composer.updateRememberedValue(state)
            remembered = state
        }
        val valueState = remembered as ValueState
        var factory = composer.rememberedValue()
        if (factory === empty) {
            factory = FactoryLambdas(valueState, 0.toByte())
            composer.updateRememberedValue(factory)
        }
        val callback = rememberViewCallback(factory as Function0<*>, composer, 0)
        // The view callback is provided through a composition local to the remembered content,
        // which receives ls, the state and nr.
        Effects.provideLocal(
            ViewCallbackLocals.local.provides(callback),
            ComposableLambdas.remember(-291176396, ContentLambdas(ls, valueState, nr, 4.toByte()), composer),
            composer,
            56
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = StyleRestartLambdas(ls, nr, changed, 1.toByte())
}

/**
 * Adds share targets only when the duration is not collapsed and the text is non-empty; when the
 * query returns targets, the entries are wrapped between two dividers, and otherwise the menu is
 * left untouched.
 */
fun populateShareMenu(
    vie1: ShareMenu,
    context: Context,
    z: Boolean,
    sequence: CharSequence,
    l: Long
) {
    if (!Durations.isCollapsed(l) && sequence.length != 0) {
        val packageManager: PackageManager = context.packageManager
        val resolveInfos = Logger.shareTargetsQuery.invoke(context) as List<*>
        if (!resolveInfos.isEmpty()) {
            vie1.addDivider()

            val size = resolveInfos.size
            for (index in 0 until size) {
                val info = resolveInfos[index] as ResolveInfo
                // Each entry's index is its position in the query result, and its action captures
                // the flag, text and duration, so a click shares with that target.
                val shareIndex = ShareIndex(index)
                val label = info.loadLabel(packageManager).toString()
                val action = ShareItemAction(context, info, z, sequence, l)
                val entry = ShareEntry(shareIndex, label, 0, action)
                vie1.entries.add(entry)
            }

            vie1.addDivider()
        }
    }
}

// Tints the icon with the list's color for the merged host and button states, then applies the mode.
fun applyIconTintAndMode(
    doe1: ViewTintHost,
    button: CheckableImageButton, list: ColorStateList?, mode: PorterDuff.Mode?
) {
    var i: Drawable? =
        button.drawable
    // The drawable is mutated before any tint so the changes stay local to this button's drawable.
    if (i != null) {
        i = i.mutate()

        if (list != null && list.isStateful) {
            val layoutDrawableStates = doe1.drawableState
            val buttonStates = button.drawableState
            val mergedDrawableStates: IntArray = layoutDrawableStates.copyInto(
                IntArray(layoutDrawableStates.size + buttonStates.size),
                0,
                0,
                layoutDrawableStates.size
            )
            System.arraycopy(
                buttonStates,
                0,
                mergedDrawableStates,
                layoutDrawableStates.size,
                buttonStates.size
            )

            val newColor = list.getColorForState(
                mergedDrawableStates,
                list.getDefaultColor()
            )

            i!!.setTintList(ColorStateList.valueOf(newColor))
        } else {
            // A list that is null or not stateful is applied as is; per the Drawable API, a null
            // list clears the tint.
            i!!.setTintList(list)
        }
        if (mode != null) {
            i!!.setTintMode(mode)
        }
    }

    // setImageDrawable is called only when mutate returned a different instance, since the button
    // already shows the same object otherwise.
    if (button.drawable !== i) {
        button.setImageDrawable(i)
    }
}

/**
 * These wrappers call the Canvas clip-out methods, which need API level 26 or higher.
 */
fun Canvas.clipOutPathCompat(path: Path) = clipOutPath(path)

fun Canvas.clipOutFloatRect(f: Float, f1: Float, f2: Float, f3: Float) = clipOutRect(f, f1, f2, f3)

fun Canvas.clipOutIntRect(f: Int, f1: Int, f2: Int, f3: Int) = clipOutRect(f, f1, f2, f3)

fun Canvas.clipOutRectCompat(rect: Rect) = clipOutRect(rect)

fun Canvas.clipOutRectFCompat(f: RectF) = clipOutRect(f)

/**
 * Codes 0 to 3, 5 and 6 map to their scale types; 4 and every other value fall back to CENTER.
 */
fun Int.toScaleType() = when (this) {
    0 -> ImageView.ScaleType.FIT_XY
    1 -> ImageView.ScaleType.FIT_START
    2 -> ImageView.ScaleType.FIT_CENTER
    3 -> ImageView.ScaleType.FIT_END
    5 -> ImageView.ScaleType.CENTER_CROP
    6 -> ImageView.ScaleType.CENTER_INSIDE
    else -> ImageView.ScaleType.CENTER
}

/**
 * Returns a remembered factory for the view node, rebuilt when the navigation callback, context,
 * parent reference, save registry, compound key hash or view changes.
 */
fun rememberClickCallback(
    onNav: Function1<*, *>,
    host: ComposeHost,
    changed: Int
): Function0<*> {
    val composer = host as ComposeHostImpl
    val hash = composer.compoundKeyHash.hashCode()
    val cxt = composer.consume(AndroidLocals.context) as Context
    val parent = ParentReferences.rememberParent(composer)
    val vkc1 = composer.consume(SaveableLocals.registry) as SaveableRegistry
    val view = composer.consume(AndroidLocals.view) as View
    val contextChanged = composer.changedInstance(cxt)
    // The first two bits for onNav are trusted when the caller set them: with 4 (changed) the XOR
    // gives 2, the composer is not asked and the second test is true; with 2 (unchanged) it gives
    // 4, and neither test holds; with 0 it gives 6, so the composer compares onNav itself.
    val anyChanged = ((((changed and 0xe) xor 6) > 4 && composer.changed(onNav)) || (changed and 6) == 4) or
            contextChanged or composer.changedInstance(parent) or composer.changedInstance(vkc1) or
            composer.changedInt(hash) or composer.changedInstance(view)
    var remembered = composer.rememberedValue()
    if (anyChanged || remembered === ComposerSlots.EMPTY) {
        val factory = ViewNodeFactory(cxt, onNav, parent, vkc1, hash, view)
        composer.updateRememberedValue(factory)
        remembered = factory
    }
    return remembered as Function0<*>
}

/**
 * Returns true at once for the same instance and false for different lengths; otherwise characters
 * are compared in pairs.
 */
fun String.equalsIgnoreCaseAscii(other: String): Boolean {
    val length = length
    return if (this === other) true
    else if (length != other.length) false
    else {
        for (i in 0 until length) {
            // Assume ASCII and compare as case insensitive
            if (this[i] != other[i]) {
                // OR with 0x20 folds both letters to lowercase, and the Char conversion makes the
                // difference unsigned, so non-letters land outside 0..25: 'A' versus 'a' both give
                // 0 and match, while '@' gives -1, which becomes 65535 and fails.
                val dist: Int = ((this[i].code or 0x20) - 'a'.code).toChar().code
                if (dist >= 'z'.code - 'a'.code + 1 ||
                    dist != ((other[i].code or 0x20) - 'a'.code).toChar().code
                ) return false
            }
        }

        true
    }
}

fun generateRandomId(): String {
    // The result is the 36-character UUID text with an "R" appended, 37 characters in all.
    return UUID.randomUUID().toString() + "R"
}

fun String.newTextWrapper(): TextWrapper = TextWrapper(this, null)

/**
 * Returns the first element in the set's iteration order, or the given string when the set is
 * empty.
 */
fun firstOrDefault(set: AbstractSet<*>, s: String): Any? {
    val iterator = set.iterator()
    return if (iterator.hasNext()) {
        iterator.next()
    } else {
        s
    }
}

/**
 * The first call creates and stores a shared iterator for its locale; later calls return that same
 * instance, and their locale argument is not used.
 */
fun getWordBreakIterator(locale: Locale): WordIterator {
    val f = WordIterator.cached
    return if (null == f) {
        // A single shared instance is created on first use
        val it = WordIterator(1.toByte())
        it.breakIterator = BreakIterator.getWordInstance(locale)
        WordIterator.cached = it

        it
    } else f
}

/**
 * Lists read the last index and sorted sets use last(); any other Iterable is walked to its end,
 * and for an empty one the first next() call fails.
 */
fun Iterable<*>.lastElement(): Any? {
    when (this) {
        is List<*> -> {
            if (isNotEmpty()) return this[size - 1]
            ErrorHelper2.noSuchElement()
            return null
        }
        is SortedSet<*> -> return last()
        else -> {
            val iterator = iterator()
            var last: Any?
            do {
                last = iterator.next()
            } while (iterator.hasNext())
            return last
        }
    }
}

/**
 * Returns null when the current value is not a BoundValue, rather than failing the cast.
 */
fun BindingTarget.getBoundValue(): Any? =
    (current() as? BoundValue)?.value
