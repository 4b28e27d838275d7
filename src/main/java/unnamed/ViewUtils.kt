/*
 * A grab-bag of stateless helpers that touch different subsystems: media codec format setup, tint
 * and focus state for CheckableImageButton icons, a recursive value encoder that writes marker
 * numbers ahead of payloads, Compose UI bodies written against the composer API, billing flow
 * parameters, accessibility page actions, alignment-line lookup and coroutine stack-frame
 * reconstruction. The object's fields are shared state read by some helpers: nalPrefix feeds
 * escapeStartCodes and defaultInstance feeds applyConditionalModifier. encodeStructValue is the
 * entry point for writeValue, which recurses into arrays and maps. measureAlignmentLine forwards
 * to getAlignmentLine. The rest stand alone and can be called in any order.
 */
package unnamed

import android.content.Context
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.media.MediaFormat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appfunctions.internal.SchemaAppFunctionInventory
import androidx.appfunctions.metadata.AppFunctionMetadataDocument
import com.google.android.material.internal.CheckableImageButton
import com.miretra.books.R
import project.analytics.events.HeadwayContext
import project.widget.TextInputLayout
import java.lang.reflect.Method
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.util.AbstractSet
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.SortedSet
import java.util.logging.Level
import java.util.logging.Logger

object ViewUtils {
    /**
     * Compared byte by byte against the start of a payload in escapeStartCodes; its six-byte
     * length also sets the minimum remaining size for that comparison.
     */
    val nalPrefix = byteArrayOf(-75, 0, 60, 0, 1, 4)
    val defaultSettings = rp2(-500000346, false, ComposeLambdaBody(14.toByte()))
    val nuStringIndex = arrayOf<StackTraceElement>()
    /**
     * Wrapped in tgd by applyConditionalModifier whenever the interactable flag is set, so every
     * such modifier shares this one instance.
     */
    val defaultInstance = w54()
    val defaultSink = t95()

    /**
     * Keys are numbered in list order, "csd-0", "csd-1" and so on; an empty list sets nothing.
     * ByteBuffer.wrap does not copy, so the format sees later changes to the arrays.
     */
    fun setCsdBuffers(mediaFormat: MediaFormat, data: List<ByteArray>) {
        data.forEachIndexed { index, bytes ->
            mediaFormat.setByteBuffer("csd-$index", ByteBuffer.wrap(bytes))
        }
    }

    fun updateClickableState(
        button: CheckableImageButton,
        onLongClickListener: View.OnLongClickListener?,
    ) {
        // Focusability follows either listener: a button with only a long-click listener is
        // focusable and long-clickable but not clickable or pressable.
        val isClickable = button.hasOnClickListeners()
        val isLongClickable = onLongClickListener != null
        val isFocusable = isClickable || isLongClickable
        button.isFocusable = isFocusable
        button.isClickable = isClickable
        button.setPressable(isClickable)
        button.isLongClickable = isLongClickable
        // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and NO, so a button with no listeners
        // is hidden from accessibility services.
        button.importantForAccessibility = if (isFocusable) 1 else 2
    }

    /**
     * Example with ten items, lastReplacedGroupIndex 2 and currentMatchStartIndex 5: the first
     * pass tests indices 9 down to 6, and the second removes indices 4, 3 and 2 without testing
     * them. The item at index 5 is never touched.
     */
    fun removeMatchingInRange(
        list: MutableList<Any?>,
        predicate: gda,
        lastReplacedGroupIndex: Int,
        currentMatchStartIndex: Int,
    ) {
        // Walking downward means each removal only shifts items that were already visited. The
        // first pass removes only items above the start index, so the indices used by the second
        // pass stay valid.
        for (i in list.lastIndex downTo currentMatchStartIndex + 1) {
            if (predicate.apply(list[i])) {
                list.removeAt(i)
            }
        }
        // Every item in this range is removed whatever the predicate says. If
        // lastReplacedGroupIndex is not below currentMatchStartIndex, the loop does nothing.
        for (i in currentMatchStartIndex - 1 downTo lastReplacedGroupIndex) {
            list.removeAt(i)
        }
    }

    /**
     * Overwrites the first payload byte of every type 5 unit whose payload has type 4,
     * except, when [headerString] is set, those whose remaining payload starts with [nalPrefix].
     */
    @Suppress("UNCHECKED_CAST")
    fun escapeStartCodes(
        buffer: ByteBuffer,
        headerString: Boolean,
    ) {
        // The parser gets a read-only view, so the position of the caller's buffer is not moved
        // while frames are scanned.
        val mediaFrames = e8g.X(buffer.asReadOnlyBuffer()) as ArrayList<ca9>

        frames@ for (frame in mediaFrames) {
            val frameType = frame.a
            val framePayload = frame.b
            if (frameType != 5) {
                continue
            }

            // A payload too short for e8g.G to read raises BufferUnderflowException, and that
            // frame is skipped rather than failing the whole scan.
            val readOnly = try {
                frg.x(frameType == 5)
                val view = framePayload.asReadOnlyBuffer()
                if (e8g.G(view) != 4) {
                    continue
                }
                view
            } catch (e: BufferUnderflowException) {
                continue
            }

            // Absolute get calls leave the view's position alone. The comparison runs only when at
            // least six bytes remain, so get never reads past the limit.
            if (headerString && readOnly.remaining() >= nalPrefix.size) {
                val startIndex = readOnly.position()
                var nalLength = 0
                while (true) {
                    // Reaching the full prefix length means every byte matched, and the frame is
                    // left unchanged by jumping to the next one.
                    if (nalLength >= nalPrefix.size) {
                        continue@frames
                    }
                    if (readOnly.get(startIndex + nalLength) != nalPrefix[nalLength]) {
                        break
                    }
                    nalLength++
                }
            }

            // This is an absolute put at the payload's position, so the buffer's own position is
            // unchanged after the call.
            buffer.put(framePayload.position(), 31.toByte())
        }
    }

    /**
     * Returns the receiver unchanged unless both shouldApply and the flag sgd.a are true. When
     * interactable is set, the tgd element is chained before the qgd click element, so the order
     * is tgd then qgd.
     */
    fun xo8.applyConditionalModifier(
        shouldApply: Boolean,
        interactable: Boolean,
        onClick: () -> Unit,
    ): xo8 {
        if (!shouldApply || !sgd.a) return this
        var modifier = this
        if (interactable) {
            modifier = modifier.then(tgd(defaultInstance))
        }
        return modifier.then(qgd(onClick))
    }

    /**
     * A Collection is converted directly. Any other Iterable is first drained into a new ArrayList
     * through e5g.K, so a one-shot iterable is consumed by this call.
     */
    @Suppress("UNCHECKED_CAST")
    fun toObjectArray(iterable: Iterable<*>): Array<Any?> {
        val collection: Collection<Any?>
        if (iterable is Collection<*>) {
            collection = iterable as Collection<Any?>
        } else {
            val copy = ArrayList<Any?>()
            e5g.K(copy, iterable.iterator())
            collection = copy
        }

        return collection.toTypedArray()
    }

    /**
     * Reads the focusable flag that updateClickableState sets, so calling this after that method
     * keeps the tooltip in step: a non-focusable button always gets a null tooltip.
     */
    fun setTooltipWhenFocusable(
        button: CheckableImageButton,
        tooltipText: CharSequence?,
    ) {
        button.tooltipText = if (button.isFocusable) tooltipText else null
    }

    /**
     * c0 is called once, after the whole value tree is written. Nested values written by the
     * recursion in writeValue do not get their own c0.
     */
    fun encodeStructValue(
        value: h1f,
        encoder: jx1,
    ) {
        writeValue(value, encoder)

        encoder.c0()
    }

    fun writeValue(
        value: h1f,
        encoder: jx1,
    ) {
        // Every branch writes a marker through d0 before its payload. Containers (strings, bytes,
        // arrays, maps) end with marker 2, while references and numbers have no terminator.
        when (a5d.F(value.G())) {
            0 -> {
                encoder.d0(5L)
            }
            1 -> {
                encoder.d0(10L)
                encoder.d0(if (value.u()) 1L else 0L)
            }
            2 -> {
                // Integers are written as doubles under the same marker 15 as doubles. The integer
                // 3 and the double 3.0 therefore produce identical output.
                encoder.d0(15L)
                encoder.b0(value.B().toDouble())
            }
            3 -> {
                val number = value.x()

                // NaN gets its own marker 13 and no payload, which keeps it apart from every
                // marker-15 number.
                if (number.isNaN()) {
                    encoder.d0(13L)

                    return
                }

                encoder.d0(15L)
                // -0.0 == 0.0 is true for doubles, so negative zero is written as 0.0 and encodes
                // exactly like positive zero.
                encoder.b0(if (number == -0.0) 0.0 else number)
            }
            4 -> {
                val timestamp = value.F()
                encoder.d0(20L)
                encoder.d0(timestamp.v().toLong())
                encoder.d0(timestamp.u().toLong())
            }
            5 -> {
                val string = value.E()
                encoder.d0(25L)
                encoder.e0(string)
                // Strings and byte values (branch 6) are closed by marker 2, so a shorter value
                // that is a prefix of a longer one ends before it.
                encoder.d0(2L)
            }
            6 -> {
                encoder.d0(30L)
                encoder.a0(value.v())
                encoder.d0(2L)
            }
            7 -> {
                val reference = value.D()
                encoder.d0(37L)
                val path = r9b.k(reference)
                val size = path.a.size
                // The first five segments hold the project and database part of the name.
                for (i in 5 until size) {
                    // Each remaining segment is preceded by marker 60. A reference with five or
                    // fewer segments writes only marker 37.
                    val segment = path.h(i)
                    encoder.d0(60L)
                    encoder.e0(segment)
                }
            }
            8 -> {
                val geoPoint = value.A()
                encoder.d0(45L)
                encoder.b0(geoPoint.v())
                encoder.b0(geoPoint.w())
            }
            9 -> {
                val arrayValue = value.t()
                encoder.d0(50L)
                @Suppress("UNCHECKED_CAST")
                for (element in arrayValue.b() as List<h1f>) {
                    writeValue(element, encoder)
                }
                encoder.d0(2L)
            }
            10 -> {
                // A map whose "__type__" field equals q1f.e writes only Int.MAX_VALUE and none of
                // its fields.
                if (q1f.e == value.C().w()["__type__"]) {
                    encoder.d0(Int.MAX_VALUE.toLong())
                    return
                }

                // For maps accepted by q1f.x, marker 53 is followed by the array length of the
                // "value" field, written through d0 after marker 15. Then the "value" key and its
                // full contents are written. The outer map gets no closing marker 2.
                if (q1f.x(value)) {
                    val fields = value.C().w()
                    encoder.d0(53L)
                    val length = (fields["value"] as h1f).t().y()
                    encoder.d0(15L)
                    encoder.d0(length.toLong())
                    encoder.d0(25L)
                    encoder.e0("value")
                    writeValue(fields["value"] as h1f, encoder)
                    return
                }

                val structValue = value.C()
                encoder.d0(55L)
                // Fields are written in the map's own iteration order, each as marker 25, then the
                // key, then the recursively encoded value.
                for (entry in structValue.w().entries) {
                    val key = entry.key as String
                    val fieldValue = entry.value as h1f
                    encoder.d0(25L)
                    encoder.e0(key)

                    writeValue(fieldValue, encoder)
                }
                encoder.d0(2L)
            }
            else -> {
                aw1.o("unknown index value type " + tpa.p(value.G()))
            }
        }
    }

    fun loadRegistry(): suf? {
        val classLoader = ViewUtils::class.java.classLoader

        if (suf::class.java == suf::class.java) {
            try {
                // The class is looked up with initialization through this object's class loader.
                // When it is absent, ClassNotFoundException is swallowed and lookup falls through
                // to the service loop.
                val loaderClass = Class.forName(
                    "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader
                )
                try {
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw ClassCastException()
                    }
                } catch (e: ReflectiveOperationException) {
                    throw IllegalStateException(e)
                }
                throw NullPointerException()
            } catch (e: ClassNotFoundException) {
                // No generated loader is present, go on with the loaded registries.
            }
        }

        val loaders: Iterator<Any?> = try {
            emptyList<ViewUtils>().iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
        val loadersList = ArrayList<suf>()
        while (loaders.hasNext()) {
            try {
                if (loaders.next() != null) {
                    throw ClassCastException()
                }
            } catch (e: ServiceConfigurationError) {
                // A loader that fails with ServiceConfigurationError is logged at SEVERE and
                // skipped, so one bad entry does not stop the others from being read.
                Logger.getLogger(puf::class.java.name)
                    .logp(
                        Level.SEVERE,
                        "com.google.protobuf.GeneratedExtensionRegistryLoader",
                        "load",
                        "Unable to load " + suf::class.java.simpleName,
                        e,
                    )
                continue
            }
            throw NullPointerException()
        }

        // A single registry is returned as is, none gives null, and several are merged through the
        // static "combine" method found by reflection. A reflection failure is passed to w27.o and
        // the result is null.
        if (loadersList.size == 1) {
            return loadersList[0]
        }
        if (loadersList.size == 0) {
            return null
        }

        return try {
            suf::class.java.getMethod("combine", Collection::class.java).invoke(null, loadersList) as suf
        } catch (e: ReflectiveOperationException) {
            w27.o(e)
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun LabeledContent(
        modifier: xo8,
        section: TitledSection,
        onItemClick: (Any?) -> Unit,
        composer: cr2,
        changed: Int,
    ) {
        val composerImpl = composer as nc5
        composerImpl.Y(-888801301)
        // Each argument adds one of two bits: modifier adds 4 or 2, section adds 32 or 16, and
        // onItemClick adds 256 or 128, depending on what f and h report.
        val dirty = changed or (if (composerImpl.f(modifier)) 4 else 2) or
            (if (composerImpl.f(section)) 32 else 16) or
            (if (composerImpl.h(onItemClick)) 256 else 128)
        // The second argument is false only when dirty has bits 2, 16 and 128 set and bit 0 clear
        // (0x93 masked down to 146). When O returns false, the else branch calls R instead of
        // emitting content.
        if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
            val columnModifier = e1d.c(xw1.G(modifier, 0.0f, 16.0f, 1), 1.0f)
            val measurePolicy = pl2.a(aa0(16.0f, true, n22(25.toByte())), zy7.O, composerImpl, 6)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = q30.A(composerImpl, columnModifier)
            composerImpl.a0()
            // S chooses between k with the fa7.p0 factory and j0. The node is then given its
            // measure policy, locals map, key hash and modifier through cm.T under the ym6 keys.
            if (composerImpl.S) {
                composerImpl.k(fa7.p0)
            } else {
                composerImpl.j0()
            }
            cm.T(composerImpl, measurePolicy, ym6.w)
            cm.T(composerImpl, localMap, ym6.v)
            cm.T(composerImpl, compositeKeyHash, ym6.H)
            cm.R(composerImpl)
            cm.T(composerImpl, materializedModifier, ym6.i)
            // A blank or empty title draws no text. Both branches open and close a group, with
            // keys differing by one, so the group structure stays balanced either way.
            val value = section.title.takeIf { title -> title.isNotBlank() }
            if (value == null) {
                composerImpl.X(-1458075396)
                composerImpl.p(false)
            } else {
                composerImpl.X(-1458075395)
                nze.b(value, null, null, null, composerImpl, 0, 14)
                composerImpl.p(false)
            }
            val rowModifier = e1d.c(uo8.a, 1.0f)
            val contentPadding = xw1.b(2, 16.0f)
            val arrangement = aa0(16.0f, true, n22(25.toByte()))
            // The stored content lambda is rebuilt when the section or callback bits (32 or 256)
            // are set, or when L returns the ar2.a marker for an empty slot. Otherwise the lambda
            // cached by g0 is reused.
            val invalid = (dirty and 0x70) == 32 || (dirty and 0x380) == 256
            var content = composerImpl.L()
            if (invalid || content === ar2.a) {
                content = n0(section, onItemClick, 21.toByte())
                composerImpl.g0(content)
            }
            pqg.c(
                rowModifier, null, contentPadding, arrangement, null, null, false, null,
                content as (Any?) -> Unit, composerImpl, 24966, 490,
            )
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        // Stores a j0 built from the same arguments and the original changed value on whatever r
        // returns, when it returns anything.
        composerImpl.r()?.d = j0(modifier, section, onItemClick, changed, 5.toByte())
    }

    /**
     * The first float's raw bits fill the high 32 bits and the second's fill the low 32. Masking
     * stops the sign extension of a negative second value from overwriting the first. Example:
     * 1.0f and -1.0f give 0x3F800000BF800000.
     */
    fun packFloatPair(first: Float, second: Float): Long {
        val floatToIntBits = first.toRawBits().toLong()
        val mag = second.toRawBits().toLong()
        return (floatToIntBits shl 32) or (mag and 0xFFFFFFFFL)
    }

    fun ShippingInfoCard(
        upsell: ShippingUpsell,
        onContinue: () -> Unit,
        composer: cr2,
        changed: Int,
    ) {
        val composerImpl = composer as nc5
        composerImpl.Y(-339786124)
        // Same bit scheme as LabeledContent: upsell adds 4 or 2 and onContinue adds 32 or 16.
        val dirty = changed or (if (composerImpl.f(upsell)) 4 else 2) or
            (if (composerImpl.h(onContinue)) 32 else 16)
        // The mask 0x13 keeps bits 0, 1 and 4. The second argument to O is false only when bits 2
        // and 16 are set and bit 0 is clear.
        if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
            val emptyModifier = uo8.a
            val cardModifier = s59.e(xw1.G(e1d.c(emptyModifier, 1.0f), 16.0f, 0.0f, 2), z0c.a(12.0f))
            val colorsLocal = vbe.a
            val paddedModifier =
                xw1.F(kf3.g(cardModifier, (composerImpl.j(colorsLocal) as pk5).c, ue5.i), 16.0f, 24.0f)
            val columnPolicy = pl2.a(nze.d, zy7.O, composerImpl, 0)
            val columnHash = composerImpl.T.hashCode()
            val columnLocalMap = composerImpl.l()
            val columnModifier = q30.A(composerImpl, paddedModifier)
            composerImpl.a0()
            val inserting = composerImpl.S
            val nodeFactory = fa7.p0
            if (inserting) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy = ym6.w
            cm.T(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = ym6.v
            cm.T(composerImpl, columnLocalMap, setLocalMap)
            val setCompositeKeyHash = ym6.H
            cm.T(composerImpl, columnHash, setCompositeKeyHash)
            cm.R(composerImpl)
            val setModifier = ym6.i
            cm.T(composerImpl, columnModifier, setModifier)
            val textModifier = e1d.c(emptyModifier, 1.0f)
            val typographyLocal = vbe.b
            val textStyle = (composerImpl.j(typographyLocal) as tl5).e
            val textColor = (composerImpl.j(colorsLocal) as pk5).f
            composerImpl.X(119532996)
            val builder = wv()
            val text = upsell.text
            val highlight = upsell.highlight
            // indexOf finds the first occurrence. Example: "Free shipping today" with highlight
            // "shipping" gives start 5, so the output is "Free ", then "shipping" in the a color,
            // then the text from index 13, " today".
            val highlightStart = text.indexOf(highlight)
            // The highlighted part of the text is drawn in the accent color.
            if (!highlight.isBlank() && highlightStart >= 0) {
                composerImpl.X(1546474361)
                builder.d(text.substring(0, highlightStart))
                val styleIndex = builder.h(
                    w5d(
                        (composerImpl.j(colorsLocal) as pk5).a, 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, null, null, 65534,
                    )
                )
                // The finally block pops the style pushed by h even if appending fails, so no text
                // after the highlight inherits it.
                try {
                    builder.d(highlight)
                } finally {
                    builder.g(styleIndex)
                }
                builder.d(text.substring(highlight.length + highlightStart))
                composerImpl.p(false)
            } else {
                // This branch closes its group before appending, so a blank or missing highlight
                // appends the whole text unstyled.
                composerImpl.X(-642844606)
                composerImpl.p(false)
                builder.d(text)
            }
            val annotatedText = builder.i()
            composerImpl.p(false)
            hae.c(
                annotatedText, textModifier, textColor, 0L, 0L, b4e(3), 0L, 0, false, 0, 0, null, null,
                textStyle, composerImpl, 48, 0, 261112,
            )
            val rowModifier = rj7.f(emptyModifier, 16.0f, composerImpl, emptyModifier, 1.0f)
            val verticalAlignment = zy7.M
            val rowPolicy = e1c.a(aa0(4.0f, true, n22(25.toByte())), verticalAlignment, composerImpl, 54)
            val rowHash = composerImpl.T.hashCode()
            val rowLocalMap = composerImpl.l()
            val rowMaterialized = q30.A(composerImpl, rowModifier)
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.j0()
            }
            cm.T(composerImpl, rowPolicy, setMeasurePolicy)
            cm.T(composerImpl, rowLocalMap, setLocalMap)
            // The row's key hash goes through v40.A, while the column above used cm.T for the same
            // ym6.H key.
            v40.A(rowHash, composerImpl, setCompositeKeyHash, composerImpl)
            cm.T(composerImpl, rowMaterialized, setModifier)
            val captionStyle = (composerImpl.j(typographyLocal) as tl5).i
            val captionColor = (composerImpl.j(colorsLocal) as pk5).f
            hae.c(
                r1h.v(upsell.caption), null, captionColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                captionStyle, composerImpl, 0, 0, 262138,
            )
            val imageModifier = xa7(1.0f, true)
            xa2.a(upsell.image, null, imageModifier, null, n23.d, composerImpl, 1572912, 1976)
            composerImpl.p(true)
            wj3.a(composerImpl, e1d.d(emptyModifier, 24.0f))
            frg.h(
                e1d.c(emptyModifier, 1.0f), false, null,
                ace.x(composerImpl, R.string.cta_sub_upcell_shipping_info), null, null, onContinue,
                composerImpl, (0x1c00000 and (dirty shl 18)) or 6, 118,
            )
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        // Stores a qz6 built from the same arguments on whatever r returns, when it returns
        // anything.
        composerImpl.r()?.d = qz6(upsell, onContinue, changed, 13.toByte())
    }

    fun measureAlignmentLine(node: y97, alignmentLine: gh): Int {
        // y97 is accepted where getAlignmentLine expects ly7, so every rule of that method applies
        // unchanged.
        return getAlignmentLine(node, alignmentLine)
    }

    fun ChatConfig.toHeadwayContext(): HeadwayContext {
        // Ordinal 0 maps to AI_CHAT and ordinal 1 to INTIMACY_COACH. Any other ordinal throws
        // NoWhenBranchMatchedException.
        return when ((this.mode as ChatMode).ordinal) {
            0 -> HeadwayContext.AI_CHAT
            1 -> HeadwayContext.INTIMACY_COACH
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun addPageNavigationActions(
        accessibilityInteractionClient: b9,
        node: hjc,
    ) {
        val config = node.d
        val properties = config.a
        // The role is read from the config in node.d, while the gate below reads the separate
        // config returned by node.k().
        val role = config.a.g(mjc.z) as nyb?

        val unmergedConfig = node.k()
        // Page actions are added only when the k() config lacks mjc.j and the role is either
        // missing or has a value other than 8. Each of the four directions is then added
        // independently, only if its property is present.
        if (!unmergedConfig.a.c(mjc.j) && (role == null || role.a != 8)) {
            val pageUp = properties.g(bjc.y) as h8?
            if (pageUp != null) {
                accessibilityInteractionClient.b(v8(android.R.id.accessibilityActionPageUp, pageUp.a))
            }

            val pageDown = properties.g(bjc.A) as h8?
            if (pageDown != null) {
                accessibilityInteractionClient.b(v8(android.R.id.accessibilityActionPageDown, pageDown.a))
            }

            val pageLeft = properties.g(bjc.z) as h8?
            if (pageLeft != null) {
                accessibilityInteractionClient.b(v8(android.R.id.accessibilityActionPageLeft, pageLeft.a))
            }

            val pageRight = properties.g(bjc.B) as h8?
            if (pageRight != null) {
                accessibilityInteractionClient.b(v8(android.R.id.accessibilityActionPageRight, pageRight.a))
            }
        }
    }

    fun addShareTargets(
        builder: p4e,
        context: Context,
        editable: Boolean,
        contentText: CharSequence,
        selection: Long,
    ) {
        // An empty text, or a selection for which xae.d returns true, adds nothing to the builder.
        if (
            xae.d(selection) || contentText.length == 0
        ) {
            return
        }
        val pm = context.packageManager
        val targets = e5g.g.invoke(context) as List<*>
        if (targets.isEmpty()) {
            return
        }
        // builder.a() is called both before and after the items, but only when at least one target
        // exists. An empty target list returns before either call.
        builder.a()
        for (i in 0 until targets.size) {
            val targetComponent = targets[i] as ResolveInfo
            // Each item's key is built from its position in the target list, so keys follow the
            // order that e5g.g returns.
            val key = zga(i)
            val label = targetComponent.loadLabel(pm).toString()
            val action = aha(
                context, targetComponent, editable, contentText, selection
            )
            builder.a.a(z4e(key, label, 0, action))
        }
        builder.a()
    }

    fun applyIconTint(
        inputLayout: aae,
        iconView: CheckableImageButton,
        iconColor: ColorStateList?,
        mode: PorterDuff.Mode?,
    ) {
        var iconColor = iconColor
        val originalDrawable = iconView.drawable
        val drawable = if (originalDrawable != null) {
            // mutate keeps the tint from spreading to other users of the same drawable's constant
            // state.
            originalDrawable.mutate().also {
                if (iconColor != null && iconColor!!.isStateful) {
                    val inputLayoutState = inputLayout.drawableState
                    val mergedState = iconView.drawableState

                    // The layout's state array is extended and the icon's states are appended.
                    // Example: layout [focused] and icon [checked] give [focused, checked], and
                    // the stateful color is resolved against that combined set.
                    val mergedStateList =
                        Arrays.copyOf(inputLayoutState, inputLayoutState.size + mergedState.size)
                    System.arraycopy(
                        mergedState,
                        0,
                        mergedStateList,
                        inputLayoutState.size,
                        mergedState.size,
                    )

                    val color = iconColor!!.getColorForState(mergedStateList, iconColor!!.defaultColor)
                    // The resolved color becomes a single-color list, so the tint no longer
                    // follows state changes until this method runs again. A non-stateful or null
                    // color is applied as given, and null clears the tint.
                    iconColor = ColorStateList.valueOf(color)
                    it.setTintList(iconColor)
                } else {
                    it.setTintList(iconColor)
                }
                if (mode != null) {
                    it.setTintMode(mode)
                }
            }
        } else {
            null
        }

        // The drawable is reset only when mutate returned a new instance. A view with no drawable
        // has null on both sides and is left alone.
        if (iconView.drawable !== drawable) {
            iconView.setImageDrawable(drawable)
        }
    }

    @Throws(Exception::class)
    fun buildProductDetailsParams(
        offer: sgg,
        purchase: qla?,
        productDetails: xa0,
    ): or7? {
        val product = offer.a as did
        // A product missing from productDetails raises an Exception rather than returning null,
        // unlike the later failures.
        val db_ = productDetails.get(product.a) as vha?
        if (db_ == null) {
            throw Exception("Could not find product details for $offer")
        }

        // Only a purchase of another product is replaced.
        val old_sku_ = if (purchase == null || purchase.h().contains(product.a)) null else purchase
        val current_sku_ = if (old_sku_ != null) {
            old_sku_.h().firstOrNull() as String?
        } else {
            null
        }

        val builder = or7()
        builder.b = db_
        // The default offer token from db_.a() is only provisional: the product's own token always
        // overwrites it at the assignment below.
        if (db_.a() != null) {
            val defaultOfferToken = db_.a()!!.c
            if (defaultOfferToken != null) {
                builder.c = defaultOfferToken
            }
        }

        val offerToken = product.d
        // An empty or null offer token is passed to aw1.o and ends with null, before any
        // replacement data is attached.
        if (TextUtils.isEmpty(offerToken)) {
            aw1.o("offerToken can not be empty")
            return null
        }
        builder.c = offerToken
        if (current_sku_ != null) {
            val update = chg()
            update.a = current_sku_
            builder.a = update
        }

        if (builder.b as vha? == null) {
            aw1.p("ProductDetails is required for constructing ProductDetailsParams.")
            return null
        }

        val productParams = o51(builder)
        val flowParams = or7()
        // Without a replacement, the flow keeps p51 params that have b set to true.
        val defaultUpdateParams = p51(0)
        defaultUpdateParams.b = true
        flowParams.c = defaultUpdateParams
        flowParams.b = ArrayList(listOf(productParams))

        if (old_sku_ != null && current_sku_ != null) {
            val purchaseToken = old_sku_.e()
            // The second operand is always isEmpty(null), which is true, so this value is true
            // exactly when the purchase token is non-empty.
            val hasOldPurchaseInfo = !(TextUtils.isEmpty(purchaseToken) && TextUtils.isEmpty(null))
            val externalTransactionIdEmpty = TextUtils.isEmpty(null)
            if (hasOldPurchaseInfo && !externalTransactionIdEmpty) {
                aw1.o("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                return null
            }
            // An empty purchase token for the replaced SKU ends here with null.
            if (!hasOldPurchaseInfo && externalTransactionIdEmpty) {
                aw1.o("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                return null
            }

            val tokenHolder = fog(2.toByte())
            tokenHolder.b = purchaseToken
            // The replacement params carry only the purchase token and take the place of the
            // default params. Their b field is not set here.
            val replaceParams = p51(0)
            replaceParams.a = tokenHolder.b
            flowParams.c = replaceParams
        }

        return flowParams
    }

    /**
     * Reads events in a loop that never ends on its own. It returns the first change only when the
     * event's d field has any bit of 0x42 set and every change passes cx0.t; otherwise it waits
     * for the next event.
     */
    suspend fun nvd.awaitMainResult(): Any? {
        while (true) {
            val event = d(paa.Main) as oaa
            val changes = event.a
            if ((event.d and 0x42) != 0) {
                val size = changes.size
                var i = 0
                while (true) {
                    if (i >= size) {
                        return changes[0]
                    }
                    if (!cx0.t(changes[i] as vaa)) {
                        break
                    }
                    i++
                }
            }
        }
    }

    fun wrapSource(source: c1a): zua {
        return zua(source)
    }

    /**
     * Lookup order: the node's own recorded lines first, then the child's line plus the child's
     * offset. Int.MIN_VALUE means the line is absent, both in the child's answer and in this
     * method's result.
     */
    fun getAlignmentLine(node: ly7, alignmentLine: gh): Int {
        val child = node.q0()

        if (child == null) {
            // xh6.b is reached when the child is null. The non-null assertion on the child below
            // is only reached when the node's map lacks the line.
            xh6.b("Child of $node cannot be null when calculating alignment line")
        }

        if (node.z0().a().containsKey(alignmentLine)) {
            // When the key is present but maps to null, the method falls through and returns
            // Int.MIN_VALUE without asking the child.
            val currentLine = node.z0().a()[alignmentLine] as Int?
            if (currentLine != null) {
                return currentLine
            }
        } else {
            val line = child!!.p0(alignmentLine)
            if (line != Int.MIN_VALUE) {
                val oldSkipMeasure = child.K
                val oldSkipLookahead = node.L
                // Both flags are set only for the M0 call and then put back to their previous
                // values, so later passes behave as before this lookup.
                child.K = true
                node.L = true
                node.M0()

                child.K = oldSkipMeasure
                node.L = oldSkipLookahead

                // Lines of type cz5 add the low 32 bits of D0(); other lines add the high 32 bits.
                // Example: D0() packs 10 high and 20 low, and the child line is 5, so a cz5 line
                // gives 25 and any other gives 15.
                return line + (if (alignmentLine is cz5) child.D0() and 0xFFFFFFFFL else child.D0() shr 32).toInt()
            }
        }

        return Int.MIN_VALUE
    }

    fun toScaleType(index: Int): ImageView.ScaleType {
        return when (index) {
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            0 -> ImageView.ScaleType.FIT_XY
            else -> ImageView.ScaleType.CENTER
        }
    }

    fun buildAppFunction(
        identifier: t40,
        document: AppFunctionMetadataDocument,
        executor: x40,
        appSearchSchemaAppFunctionInventory: SchemaAppFunctionInventory?,
    ): s40? {
        val response = document.h
        val schemaCategoryId = document.e
        val schemaName = document.d
        // A missing version counts as 0, which fails the positive-version check, so no schema key
        // is built.
        val schemaVersion = document.f ?: 0L
        var responseSchema: e50? = null
        if (schemaCategoryId != null && schemaName != null && schemaVersion > 0L) {
            responseSchema = e50(schemaName, schemaCategoryId, schemaVersion)
        }
        var parameters: List<y40>? = null
        // When a response document exists, parameters come from the document and a missing list
        // becomes empty. Otherwise they come from the inventory entry for the schema key, and a
        // missing entry leaves them null.
        if (response != null) {
            val parametersList = document.g
            parameters = if (parametersList != null) {
                parametersList.map { parameterDocument ->
                    y40(
                        parameterDocument.c,
                        parameterDocument.d,
                        parameterDocument.e.a(),
                        parameterDocument.f ?: "",
                    )
                }
            } else {
                emptyList()
            }
        } else if (responseSchema != null && appSearchSchemaAppFunctionInventory != null) {
            parameters = appSearchSchemaAppFunctionInventory.schemaFunctionsMap?.get(responseSchema)?.b
        }

        // Either a missing inventory or no entry for the schema makes the whole function
        // unavailable, so the result is null.
        if (parameters == null) {
            return null
        }

        var returnType: d50? = null
        // checkNotNull cannot fail in this branch. A missing response description becomes an empty
        // string.
        if (response != null) {
            val responseDocument = checkNotNull(response)
            val responseType = responseDocument.c.a()
            val responseDescription = responseDocument.d ?: ""
            returnType = d50(responseType, responseDescription)
        } else if (responseSchema != null && appSearchSchemaAppFunctionInventory != null) {
            returnType = appSearchSchemaAppFunctionInventory.schemaFunctionsMap?.get(responseSchema)?.c
        }

        if (returnType == null) return null

        val deprecation = document.j?.let { deprecationDocument ->
            g40(deprecationDocument.c)
        }
        val description = document.i ?: ""
        // A missing scope counts as "global" (0), "activity" is 1, and any other string is
        // reported through aw1.j and yields null.
        val scope: Int = when (val scopeValue = document.k) {
            "global", null -> 0
            "activity" -> 1
            else -> {
                aw1.j("Unexpected value: $scopeValue")
                return null
            }
        }

        return s40(
            identifier,
            responseSchema,
            parameters,
            returnType,
            executor,
            description,
            deprecation,
            scope,
        )
    }

    suspend fun collectWithErrors(channel: b12) {
        // A recorded close cause is rethrown before anything else is checked.
        val closeCause = channel.b()

        if (closeCause != null) {
            throw closeCause
        }
        if (!channel.i()) {
            // b() runs on the buffer before its c field is read. When c is below 1048576 the
            // method returns without calling channel.c().
            val buffer = channel.e()
            buffer.b()

            if (buffer.c.toInt() < 1048576) {
                return
            }
        }

        // Reached when i() is true, or when the buffered amount is at least 1048576.
        channel.c()
    }

    fun fromString(value: String): ag5 {
        return ag5(value, null)
    }

    fun firstOrDefault(
        set: AbstractSet<*>,
        orElse: String,
    ): Any? {
        // Returns the first element in the set's iteration order, or orElse when the set is empty.
        // For an unordered set, which element comes first depends on the set's implementation.
        val iterator = set.iterator()
        if (iterator.hasNext()) {
            return iterator.next()
        }
        return orElse
    }

    fun getLast(iterable: Iterable<*>): Any? {
        if (iterable is List<*>) {
            // An empty List calls tde.p() and returns null.
            if (!iterable.isEmpty()) {
                return iterable[iterable.size - 1]
            }

            tde.p()

            return null
        }
        if (iterable is SortedSet<*>) {
            // SortedSet.last() throws NoSuchElementException on an empty set.
            return iterable.last()
        }

        val iterator = iterable.iterator()
        var last: Any?
        do {
            // Walks the iterator to its end. For an empty non-List, non-SortedSet iterable, the
            // first next() call throws NoSuchElementException.
            last = iterator.next()
        } while (iterator.hasNext())

        return last
    }

    fun getOrientedSize(state: wm9): Int {
        val packedFloat = state.g()
        // A Vertical state reads the low 32 bits and any other orientation reads the high 32 bits.
        // Example: a packed value of 0x0000000A00000014 gives 20 for Vertical and 10 otherwise.
        return if (state.e == eh9.Vertical) {
            packedFloat and 0xFFFFFFFFL
        } else {
            packedFloat shr 32
        }.toInt()
    }

    fun getCoroutineOrigin(continuation: ry0): StackTraceElement? {
        val metadata = continuation.javaClass.getAnnotation(tj3::class.java)
        var module: String? = null
        // Metadata missing, or with v() below 1, gives no stack element at all.
        if (metadata == null || metadata.v() < 1) return null
        var lineNumber = -1
        var labelIndex = -1

        try {
            val field = continuation.javaClass.getDeclaredField("label")
            field.isAccessible = true
            val label = field.get(continuation) as? Int
            // The label is one past the index into l(). Example: label 3 reads l()[2]. A label of
            // 0, or one that cannot be read, leaves the line number at -1.
            labelIndex = (label ?: 0) - 1
        } catch (e: Exception) {
            // Without a readable label the line number stays unknown.
        }

        if (labelIndex >= 0) {
            lineNumber = metadata.l()[labelIndex]
        }

        var moduleName = kp8.c
        val notOnJava9 = kp8.b

        // The three reflective methods are resolved once and cached in kp8.c. If resolving fails,
        // the kp8.b marker is cached instead, so later calls skip the reflection.
        if (moduleName == null) {
            try {
                val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
                val getDescriptorMethod = continuation.javaClass.classLoader.loadClass("java.lang.Module")
                    .getDeclaredMethod("getDescriptor")
                val moduleRepr = continuation.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
                    .getDeclaredMethod("name")
                moduleName = sb8(getModuleMethod, getDescriptorMethod, moduleRepr, 2.toByte())
                kp8.c = moduleName
            } catch (e: Exception) {
                kp8.c = notOnJava9
                moduleName = notOnJava9
            }
        }

        // Identity comparison with the cached marker tells a successful lookup apart from the
        // failed one.
        if (moduleName !== notOnJava9) {
            val getModule = moduleName!!.b as Method?
            if (getModule != null) {
                val moduleObject = getModule.invoke(continuation.javaClass)
                if (moduleObject != null) {
                    val getDescriptor = moduleName.c as Method?
                    if (getDescriptor != null) {
                        val descriptor = getDescriptor.invoke(moduleObject)
                        if (descriptor != null) {
                            val nameMethod = moduleName.d as Method?
                            val name = nameMethod?.invoke(descriptor)
                            if (name is String) {
                                module = name
                            }
                        }
                    }
                }
            }
        }

        val decoratedModuleName: String
        if (module == null) {
            decoratedModuleName = metadata.c()
        } else {
            // With a module name the class part reads "module/" followed by c(). Without one it is
            // c() alone. Per the StackTraceElement constructor, m() supplies the method name and
            // f() the file name.
            decoratedModuleName = StringBuilder(module).append('/').append(metadata.c()).toString()
        }

        return StackTraceElement(decoratedModuleName, metadata.m(), metadata.f(), lineNumber)
    }

    fun setOptionalInteger(
        mediaFormat: MediaFormat,
        key: String,
        value: Int,
    ) {
        // -1 means "not set", so the key is left off the format entirely.
        if (value != -1) {
            mediaFormat.setInteger(key, value)
        }
    }

    fun getJourneyNotificationStrings(payload: Payload): NotificationTexts {
        // Ordinals 0 to 4 select the morning, commuting, lunch, evening and any-time pairs, each
        // holding the notification text first and the title second. Other ordinals throw
        // NoWhenBranchMatchedException.
        return when (payload.ordinal) {
            0 -> NotificationTexts(
                R.string.journey_request_notifications_morning_notification,
                R.string.journey_request_notifications_morning_title,
            )
            1 -> NotificationTexts(
                R.string.journey_request_notifications_commuting_notification,
                R.string.journey_request_notifications_commuting_title,
            )
            2 -> NotificationTexts(
                R.string.journey_request_notifications_lunch_notification,
                R.string.journey_request_notifications_lunch_title,
            )
            3 -> NotificationTexts(
                R.string.journey_request_notifications_evening_notification,
                R.string.journey_request_notifications_evening_title,
            )
            4 -> NotificationTexts(
                R.string.journey_request_notifications_any_time_notification,
                R.string.journey_request_notifications_any_time_title,
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun xo8.withCallback(continuation: (Any?) -> Unit): xo8 {
        return this.then(r15(continuation))
    }

    fun parseEtag(headerValue: String): je4 {
        // The wildcard returns the shared je4.d instance instead of a new tag.
        if (headerValue == "*") {
            return je4.d
        }
        var headerValue = headerValue
        var isWeak_ = false
        // A "W/" prefix marks the tag weak. The rest is ifd.z(2, headerValue), 2 being the length
        // of that prefix.
        if (headerValue.startsWith("W/", startIndex = 0)) {
            headerValue = ifd.z(2, headerValue)
            isWeak_ = true
        }
        // A tag that does not start with a quote goes through xj5.b. A quoted one is kept as is,
        // so W/"abc" gives a weak tag with text "abc" still in its quotes.
        val tag_ = if (!headerValue.startsWith("\"", startIndex = 0)) {
            xj5.b(headerValue)
        } else {
            headerValue
        }

        return je4(
            tag_,
            isWeak_,
        )
    }

    fun applyEndIconTint(
        inputLayout: TextInputLayout,
        iconView: CheckableImageButton,
        iconColor: ColorStateList?,
    ) {
        var iconColor = iconColor
        val icon = iconView.drawable
        // Unlike applyIconTint, this only acts for a stateful color and never applies a tint mode.
        // A null or non-stateful color leaves the icon untouched.
        if (iconView.drawable != null && iconColor != null && iconColor.isStateful) {
            val inputLayoutState = inputLayout.drawableState
            val mergedState = iconView.drawableState

            val mergedStateList =
                Arrays.copyOf(inputLayoutState, inputLayoutState.size + mergedState.size)
            System.arraycopy(
                mergedState,
                0,
                mergedStateList,
                inputLayoutState.size,
                mergedState.size,
            )

            // The color is resolved against the layout's states followed by the icon's states,
            // then frozen into a single-color list.
            val color = iconColor.getColorForState(mergedStateList, iconColor.defaultColor)
            iconColor = ColorStateList.valueOf(color)

            val finalIcon = icon.mutate()
            finalIcon.setTintList(iconColor)

            iconView.setImageDrawable(finalIcon)
        }
    }

    fun trackLiveNotificationEnd(
        tracker: hq7,
        cioInstanceId: String?,
        notificationType: String?,
        deviceId: String,
    ) {
        // buildMap keeps insertion order. Null ids and a null type are stored as null entries
        // rather than being left out.
        val event = buildMap {
            put("eventType", "end")
            put("cioInstanceId", cioInstanceId)
            put("deviceId", deviceId)
            put("platform", "android")
            put("notificationType", notificationType)
        }
        // Every call reports the fixed event type "end" and platform "android", with true as the
        // third argument.
        tracker.a("Live Notification Event", event, true)
    }
}
