/*
 * Gathers static helpers next to an abstract class whose members subclasses implement. The JSON
 * helpers turn org.json trees into plain lists and maps by mutual recursion, and the JWT helper
 * feeds a decoded payload through them. Two composable functions emit UI through a Composer that
 * they pass into every nested call. Each one opens a restart group, opens and closes one group per
 * layout node in strict nesting order, reads remembered values in a fixed order and registers a
 * restart block at the end. The rest are bounds checks that build readable messages, a 16-byte
 * block doubling, text span and layout-input helpers, scroll wrappers and a window-inset
 * calculation.
 */
package unnamed

import android.content.Context
import android.graphics.Insets
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.miretra.books.R
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class UiJsonUtils {

    abstract fun getAnchorOffset(): Int

    abstract fun getMinHeight(): Int

    abstract fun getMaxWidth(): Int

    abstract fun getPaddingTop(): Int

    abstract fun scaleFactor(gravity: Int): Float

    abstract fun isAnchored(child: View): Boolean

    abstract fun isWithinBounds(y: Float, yLimit: Float): Boolean

    abstract fun shouldOffset(anchored: View, y: Float): Boolean

    abstract fun isExpandedAt(expandedAnchorY: Float): Boolean

    abstract fun getMarginStart(
            marginLayoutParams: MarginLayoutParams
    ): Int

    abstract fun getMarginEnd(
            marginLayoutParams: MarginLayoutParams
    ): Int

    abstract fun getTopInset(): Int

    abstract fun getBottomInset(parent: CoordinatorLayout): Int

    abstract fun setMarginStart(
            marginLayoutParams: MarginLayoutParams, top: Int
    )

    abstract fun setMarginsOffset(
            marginLayoutParams: MarginLayoutParams,
            leftOrStart: Int,
            topOffsetY: Int
    )

    abstract fun getChildHeight(bottomSheetInternal: View): Int

    companion object {
        /**
         * Converts the Uri back to its string form and hands that to UriParser, so all parsing
         * rules live in UriParser and not in the Uri object.
         */
        @JvmStatic
        fun parseUri(uri: Uri): ParsedUri = UriParser.parse(uri.toString())

        /**
         * Walks the array by index and recurses into nested arrays and objects, so the result
         * holds only lists, maps and leaf values; [1,[2],{"a":3}] becomes [1,[2],{a=3}]. An
         * element equal to JSONObject.NULL is added as that object, whereas jsonObjectToMap turns
         * the same value into null. A JSONException from get propagates to the caller.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonArrayToList(json: JSONArray): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            for (i in 0 until json.length()) {
                var value: Any? = json.get(i)

                if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                }

                list.add(value)
            }

            return list
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun jsonObjectToMap(json: JSONObject): JsonMap {
            // The map is filled in the order that json.keys() yields the keys. Each key appears
            // once, because a JSONObject holds no duplicate keys.
            val map = JsonMap(0)

            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                var value: Any? = json.get(key)

                // Nested containers are converted by the same two functions, so the mutual
                // recursion reaches any depth. JSONObject.NULL becomes a real null in the map, so
                // {"a":null} gives a map with key a mapped to null.
                if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                } else if (value == JSONObject.NULL) {
                    value = null
                }

                map.put(key, value)
            }

            return map
        }

        /**
         * Decodes the payload segment of a JWT into a map; an empty or malformed payload yields an empty map.
         */
        @JvmStatic
        fun decodeJwtClaims(jwt: String): Map<*, *> {
            Checks.checkNotEmpty(jwt)
            // Splits on a literal dot, because the regex escapes it, and reads only the second
            // segment, parts[1]. "h.p.s" gives three parts, while a token with no dot gives one
            // part and returns an empty map at once.
            val parts =
                    jwt.split("\\.".toRegex())
                            .toTypedArray()
            if (parts.size < 2) return emptyMap<Any, Any>()

            // The segment is decoded as URL-safe Base64 with no padding and no line wraps, then
            // read as UTF-8. Invalid Base64 makes Base64.decode throw IllegalArgumentException,
            // which leads to an empty map instead of propagating.
            val json = try { String(
                    Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
                    Charset.forName("UTF-8")
            ) } catch (ex: IllegalArgumentException) { return emptyMap<Any, Any>() }
            // An empty decoded string could not be parsed as JSON, so the empty map is returned
            // before any parsing is tried.
            if (TextUtils.isEmpty(json)) return emptyMap<Any, Any>()
            var map: Map<*, *>? = null
            // Any exception from parsing or conversion leaves map empty, including one for a
            // payload that is valid JSON but not an object, such as "[1]". The elvis operator
            // below covers the case where map stays null.
            try {
                val jsonObject = JSONObject(json)
                if (jsonObject !== JSONObject.NULL) {
                    map = jsonObjectToMap(jsonObject)
                }
            } catch (ex: Exception) {
                ex.toString()
                map = emptyMap<Any, Any>()
            }

            return map ?: emptyMap<Any, Any>()
        }

        /**
         * Shifts 0..4 up by one, so 0 gives 1 and 4 gives 5. Every other value, such as 5 or -1,
         * maps to 0.
         */
        @JvmStatic
        fun remapIndex(position: Int): Int {
            when (position) {
                0 -> return 1
                1 -> return 2
                2 -> return 3
                3 -> return 4
                4 -> return 5
            }

            return 0
        }

        /**
         * Checks only the first n slots, so elements past n may be null. Because of the !! on
         * access, array must be non-null whenever n is positive. The first null found raises the
         * error through Throwers, with a message built from "at index " and the index, and break
         * ends the scan there.
         */
        @JvmStatic
        fun requireNonNullElements(n: Int, array: Array<Any?>?) {
            for (i in 0 until n) {
                if (array!![i] == null) {
                    val length = i.toString().length
                    // The builder capacity is the digit count of i plus 9, the length of "at index
                    // ". For i = 12 that is 2 + 9 = 11 characters.
                    Throwers.throwNullPointer(InlineHelpers.concatIndex(i, "at index ", StringBuilder(length + 9)))
                    break
                }
            }
        }

        /**
         * Shifts the 16-byte block left by one bit and folds the dropped top bit back in with 0x87.
         */
        @JvmStatic
        fun doubleBlock(bytes: ByteArray): ByteArray? {
            // Any input length other than 16 goes to throwIllegalArgument. The null return is
            // reached only if that call returns.
            if (bytes.size == 16) {
                val bytes2 = ByteArray(16)

                // Each output byte is the input byte shifted left by one, with its lowest bit
                // taken from the top bit of the next input byte. Byte 15 has no next byte, so its
                // lowest bit stays 0 from the shift. With 0x01 and 0x80 in bytes 0 and 1, output
                // byte 0 is 0x03 and output byte 1 is 0x00.
                for (i in 0..15) {
                    val shifted = (bytes[i].toInt() shl 1 and 0xfe).toByte()
                    bytes2[i] = shifted
                    if (i < 15) {
                        bytes2[i] = ((bytes[i + 1].toInt() shr 7 and 1) or shifted.toInt()).toByte()
                    }
                }
                // bytes[0] is signed, so shr 7 yields -1 when its top bit is set and 0 otherwise.
                // Masking with 0x87 therefore gives either 0x87 or 0, and only the first case
                // changes byte 15. A block of 0x80 followed by fifteen zero bytes becomes fifteen
                // zero bytes followed by 0x87.
                bytes2[15] = ((bytes[0].toInt() shr 7 and 0x87) xor bytes2[15].toInt()).toByte()
                return bytes2
            }
            Throwers.throwIllegalArgument("value must be a block.")
            return null
        }

        /**
         * Compiled composable form: [changed] carries the argument stability flags and
         * [defaults] marks the arguments left to their default values.
         */
        @JvmStatic
        fun OnboardingReminderCard(
                modifier: Modifier,
                info: DateInfo,
                onClickable: () -> Unit,
                reminderDays: Int,
                reminderOffsetDays: Int,
                descriptionRes: Int,
                composer: Composer,
                changed: Int,
                defaults: Int
        ) {
            // totalDays is read before any group opens. It feeds the default values of days and
            // offsetDays below.
            val totalDays = info.totalDays
            val impl = composer
            impl.startRestartGroup(1718674636)
            var days = reminderDays
            var offsetDays = reminderOffsetDays
            var descriptionId = descriptionRes
            // Each argument owns a three-bit slot in changed and dirty, starting at bit 1 for
            // modifier. A slot the caller left at zero is filled here. The lower of its two values
            // means unchanged (2 for modifier, 16 for info, 128 for onClickable) and the higher
            // one means changed.
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (if ((changed and 0x40) == 0) impl.changed(info) else impl.changedInstance(info)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (impl.changedInstance(onClickable)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                // When defaults bit 8 marks reminderDays as defaulted, its slot is set to
                // unchanged (1024) without asking the composer, because the passed value is
                // replaced below. Bits 0x10 and 0x20 do the same for reminderOffsetDays and
                // descriptionRes.
                dirty = dirty or if ((defaults and 8) == 0 && impl.changedInt(days)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && impl.changedInt(offsetDays)) 16384 else 8192
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or if ((defaults and 0x20) == 0 && impl.changedInt(descriptionId)) 131072 else 65536
            }
            // The mask 0x12493 keeps bit 0 and the unchanged value of all six slots. The
            // comparison with 74898 (0x12492) is therefore false only when bit 0 is clear and
            // every argument reports unchanged, and only then may the body be skipped.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
                impl.startDefaults()
                // When bit 0 of changed is set and the stored defaults are still valid, the
                // defaults block is skipped. Only the slots of defaulted arguments are then
                // cleared from dirty: 0x1c00, 0xe000 and 0x70000 are the slots of reminderDays,
                // reminderOffsetDays and descriptionRes.
                if ((changed and 1) != 0 && !impl.isDefaultsInvalid()) {
                    impl.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if ((defaults and 8) != 0) {
                        // The default day count depends on totalDays: 7 gives 2, and 3 gives 1.
                        days = if (totalDays > 3) 2 else 1
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                        // This runs after days has its final value. With totalDays 7 and both
                        // values defaulted, offsetDays is 7 - 2 = 5. With days passed as 1 and
                        // only offsetDays defaulted, it is 6.
                        offsetDays = totalDays - days
                    }
                    if ((defaults and 0x20) != 0) {
                        descriptionId = R.string.payments_paywall_onboarding_reminder_description
                        dirty = dirty and 0x70000.inv()
                    }
                }
                impl.endDefaults()
                // The pluralised day count is formatted first and then inserted into the
                // description string. So days chooses both the plural form and the number shown.
                val description = StringResources.formatString(
                        descriptionId,
                        arrayOf<Any>(
                                StringResources.quantityString(
                                        R.plurals.payments_paywall_onboarding_reminder_days,
                                        days,
                                        arrayOf<Any>(days),
                                        impl
                                )
                        ),
                        impl
                )
                val context = impl.consume(AndroidLocals.localContext) as Context
                val invalid = impl.changed(description) or impl.changed(context)
                // The two rememberedValue reads below are matched to stored slots by position. The
                // styled text must therefore be read before the date on every composition;
                // reordering them would hand each read the other's stored value.
                var styled = impl.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                // The styled text is rebuilt only when the description or the context changes. It
                // is also built on first composition, while the slot still holds the EMPTY
                // sentinel.
                if (invalid || styled === empty) {
                    val painted = PaintedText.build(
                            ThemeColors.resolveColor(R.attr.colorPrimary, context, "getPaintedText Error on getting color"),
                            description
                    )
                    val plain = painted.toString()
                    val builder = StringBuilder(16)
                    ArrayList<Any?>()
                    val ranges = ArrayList<SpanRange>()
                    ArrayList<Any?>()
                    builder.append(plain)
                    // Only ForegroundColorSpan instances become styled ranges, and every other
                    // span on the painted text is dropped. Each range keeps its span's start and
                    // end offsets into the plain text.
                    val spans = painted.getSpans(0, painted.length, Any::class.java)
                    for (span in spans) {
                        val spanStart = painted.getSpanStart(span)
                        val spanEnd = painted.getSpanEnd(span)
                        if (span is ForegroundColorSpan) {
                            val style = TextSpanStyle(
                                    ColorConversions.fromArgb(span.foregroundColor), 0L, null, null, null,
                                    null, null, 0L, null, null, null, 0L, null, null, 65534
                            )
                            ranges.add(SpanRange(style, spanStart, spanEnd, 8))
                        }
                    }
                    val text = builder.toString()
                    // The ranges are built one by one against builder.length, the full length of
                    // the plain text. The resulting list goes with the text into StyledText, which
                    // is stored as the remembered value.
                    val built = ArrayList<Any?>(ranges.size)
                    for (index in 0 until ranges.size) {
                        built.add(ranges[index].build(builder.length))
                    }
                    styled = StyledText(text, built)
                    impl.updateRememberedValue(styled)
                }
                val reminderText = styled as StyledText
                val locale = info.locale
                // The date is recomputed in three cases: the reminderOffsetDays slot says changed
                // (16384); the slot is zero or has its high bit set and the composer reports a
                // changed int; or the locale changed. Otherwise the cached pair is reused.
                val dateInvalid = ((((dirty and 0xe000) xor 0x6000) > 16384 && impl.changedInt(offsetDays)) ||
                        (dirty and 0x6000) == 16384) or impl.changed(locale)
                var date = impl.rememberedValue()
                if (dateInvalid || date === empty) {
                    // The offset is added to the current clock time in the locale's calendar at
                    // the moment of recomputation. With offsetDays 5, the pair holds the day of
                    // month five days from now and that month's full name, both formatted in
                    // info.locale. The pair keeps that day until one of the inputs above changes.
                    val calendar = Calendar.getInstance(locale)
                    calendar.time = Date()
                    calendar.add(Calendar.DATE, offsetDays)
                    val day = SimpleDateFormat("d", locale).format(calendar.time)
                    val month = SimpleDateFormat("MMMM", locale).format(calendar.time)
                    date = Pair(day, month)
                    impl.updateRememberedValue(date)
                }
                // The day is the first format argument of the date string and the month name is
                // the second.
                val dateArgs = arrayOfNulls<Any>(2)
                val dayAndMonth = date as Pair<*, *>
                val dayText = dayAndMonth.first as String
                dateArgs[0] = dayText
                val monthText = dayAndMonth.second as String
                dateArgs[1] = monthText
                val dateText = StringResources.formatString(R.string.payments_paywall_onboarding_reminder_date, dateArgs, impl)
                val columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, impl, 48)
                val columnHash = impl.compoundKeyHash.hashCode()
                val columnLocals = impl.currentLocalMap()
                val materializedColumn = ModifierMaterializer.materialize(impl, columnModifier)
                // A layout node is built in this order: start the reusable node, create it while
                // inserting or reuse it otherwise, then set the measure policy, local map,
                // composite key hash and modifier. The matching endGroup(true) closes it after its
                // children. The row below repeats this order, with
                // InlineHelpers.setCompositeKeyHash in place of the two hash calls.
                impl.startReusableNode()
                val nodeFactory = NodeFactories.layoutNode
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setPolicy = NodeSetters.measurePolicy
                NodeUpdater.set(impl, columnPolicy, setPolicy)
                val setLocals = NodeSetters.localMap
                NodeUpdater.set(impl, columnLocals, setLocals)
                val setHash = NodeSetters.compositeKeyHash
                NodeUpdater.set(impl, columnHash, setHash)
                NodeUpdater.afterKeyHash(impl)
                val setModifier = NodeSetters.modifier
                NodeUpdater.set(impl, materializedColumn, setModifier)
                // The column's children are emitted in this order: the mascot image, the
                // description text, the date chip row, a spacer, the continue button and a bottom
                // spacer.
                val mascot = ResourcePainters.painter(R.drawable.img_mascot_walking_in_headphones, impl, 0)
                val root = ModifierRoot.INSTANCE
                ComposableCalls.image(
                        mascot,
                        Paddings.paddingWithDefaults(SizeModifiers.fillMaxWidth(root, 1.0f), 0.0f, 16.0f, 1),
                        null, ContentScales.imageScale, 0.0f, null, impl, 25016, 104
                )
                val typography = ThemeLocals.typography
                val bodyStyle = (impl.consume(typography) as AppTypography).bodyStyle
                val colors = ThemeLocals.colors
                val primaryText = (impl.consume(colors) as AppColors).primaryText
                TextComposables.styledText(
                        reminderText, Paddings.padding(SizeModifiers.fillMaxWidth(root, 1.0f), 16.0f, 8.0f), primaryText,
                        0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, bodyStyle, impl, 48, 0, 261112
                )
                // The chip is a padded, rounded background in the accent colour. The row inside it
                // places the bell icon and the date text 4 units apart.
                val chipModifier = Paddings.padding(
                        Backgrounds.background(
                                Paddings.paddingWithDefaults(root, 0.0f, 8.0f, 1),
                                (impl.consume(colors) as AppColors).accent,
                                CornerShapes.rounded(6.0f)
                        ),
                        8.0f, 4.0f
                )
                val rowPolicy = RowLayouts.measurePolicy(
                        SpacedArrangement(4.0f, true, SpacingAlignment(25.toByte())), Alignments.rowAlignment, impl, 54
                )
                val rowHash = impl.compoundKeyHash.hashCode()
                val rowLocals = impl.currentLocalMap()
                val materializedRow = ModifierMaterializer.materialize(impl, chipModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, rowPolicy, setPolicy)
                NodeUpdater.set(impl, rowLocals, setLocals)
                InlineHelpers.setCompositeKeyHash(rowHash, impl, setHash, impl)
                NodeUpdater.set(impl, materializedRow, setModifier)
                val bell = ResourcePainters.painter(R.drawable.ic_bell, impl, 0)
                val bellTint = (impl.consume(colors) as AppColors).onAccent
                IconComposables.icon(bell, null, SizeModifiers.size(root, 16.0f), bellTint, impl, 440, 0)
                val captionStyle = (impl.consume(typography) as AppTypography).captionStyle
                TextComposables.text(
                        dateText, null, (impl.consume(colors) as AppColors).onAccent, null, 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, captionStyle, impl, 0, 0, 131066
                )
                // Closes the chip row node. The spacer and button that follow are children of the
                // column again.
                impl.endGroup(true)
                LayoutComposables.spacer(impl, WeightModifier(1.0f, true))
                // The final flag moves the onClickable slot of dirty (0x380) up by 15 bits into
                // 0x1c00000 and adds 6.
                Buttons.textButton(
                        SizeModifiers.fillMaxWidth(Paddings.paddingWithDefaults(root, 16.0f, 0.0f, 2), 1.0f), false, null,
                        StringResources.string(impl, R.string.cont), null, null, onClickable,
                        impl, (0x1c00000 and (dirty shl 15)) or 6, 118
                )
                LayoutComposables.spacer(impl, SizeModifiers.height(root, 24.0f))
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            // The restart block captures days, offsetDays and descriptionId after defaults were
            // applied, together with the caller's original changed and defaults values.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = OnboardingReminderCardRestart(
                        modifier, info, onClickable, days, offsetDays, descriptionId, changed, defaults
                )
            }
        }

        @JvmStatic
        fun CsatThanksContent(completed: Boolean, onClose: () -> Unit, composer: Composer, changed: Int) {
            val impl = composer
            impl.startRestartGroup(-225993534)
            // completed fills slot bits 1 to 3 (4 for changed, 2 for unchanged) and onClose fills
            // slot bits 4 to 6 (32 or 16). Both are ORed with the caller's changed value.
            val dirty = (if (impl.changedBoolean(completed)) 4 else 2) or changed or
                    (if (impl.changedInstance(onClose)) 32 else 16)
            // The mask 0x13 keeps bit 0 and both unchanged values. So only 18, meaning both
            // unchanged with bit 0 clear, lets the body be skipped.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val root = ModifierRoot.INSTANCE
                val boxModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
                val boxPolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false)
                val boxHash = impl.compoundKeyHash.hashCode()
                val boxLocals = impl.currentLocalMap()
                val materializedBox = ModifierMaterializer.materialize(impl, boxModifier)
                impl.startReusableNode()
                val nodeFactory = NodeFactories.layoutNode
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setPolicy = NodeSetters.measurePolicy
                NodeUpdater.set(impl, boxPolicy, setPolicy)
                val setLocals = NodeSetters.localMap
                NodeUpdater.set(impl, boxLocals, setLocals)
                val setHash = NodeSetters.compositeKeyHash
                NodeUpdater.set(impl, boxHash, setHash)
                NodeUpdater.afterKeyHash(impl)
                val setModifier = NodeSetters.modifier
                NodeUpdater.set(impl, materializedBox, setModifier)
                // The content column sits inside the full-width box. Its padding is applied inside
                // the inset padding, and it places its children 12 units apart.
                val columnModifier = Paddings.paddingEdges(
                        Paddings.paddingWithDefaults(
                                LayoutComposables.insetPadding(SizeModifiers.fillMaxWidth(root, 1.0f)), 24.0f, 0.0f, 2
                        ),
                        0.0f, 24.0f, 0.0f, 40.0f, 5
                )
                val columnPolicy = ColumnLayouts.measurePolicy(
                        SpacedArrangement(12.0f, true, SpacingAlignment(25.toByte())), Alignments.columnAlignment, impl, 54
                )
                val columnHash = impl.compoundKeyHash.hashCode()
                val columnLocals = impl.currentLocalMap()
                val materializedColumn = ModifierMaterializer.materialize(impl, columnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, columnPolicy, setPolicy)
                NodeUpdater.set(impl, columnLocals, setLocals)
                InlineHelpers.setCompositeKeyHash(columnHash, impl, setHash, impl)
                NodeUpdater.set(impl, materializedColumn, setModifier)
                val iconSize = SizeModifiers.size(root, 72.0f)
                val colors = ThemeLocals.colors
                val iconModifier = Paddings.paddingAll(
                        Backgrounds.background(iconSize, (impl.consume(colors) as AppColors).iconBackground, CornerShapes.circle),
                        24.0f
                )
                // completed selects the check icon, and otherwise the email icon. It is drawn in
                // the accent colour on a 72-unit circle with 24 units of padding.
                IconComposables.icon(
                        ResourcePainters.painter(if (completed) R.drawable.ic_check else R.drawable.ic_email, impl, 0),
                        null, iconModifier, (impl.consume(colors) as AppColors).accent, impl, 56, 0
                )
                val titleModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
                val title = StringResources.string(impl, R.string.csat_thanks_title)
                val typography = ThemeLocals.typography
                val headlineStyle = (impl.consume(typography) as AppTypography).headlineStyle
                TextComposables.text(
                        title, titleModifier, (impl.consume(colors) as AppColors).primaryText, null, 0L, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, headlineStyle, impl, 48, 0, 130040
                )
                // Each branch opens a replace group with its own key, and the completed branch
                // opens an empty one. So the subtitle's slots belong to one key only, and
                // switching completed replaces the group instead of reusing its contents.
                if (!completed) {
                    impl.startReplaceGroup(-851750750)
                    val subtitleModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
                    val subtitle = StringResources.string(impl, R.string.csat_thanks_subtitle)
                    val subtitleStyle = (impl.consume(typography) as AppTypography).subtitleStyle
                    TextComposables.text(
                            subtitle, subtitleModifier, (impl.consume(colors) as AppColors).secondaryText, null, 0L, 0L,
                            null, TextAlignment(3), 0L, 0, false, 0, 0, null, subtitleStyle, impl, 48, 0, 130040
                    )
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-851541252)
                    impl.endGroup(false)
                }
                // Closes the column node. The close button after it is a child of the box, aligned
                // with closeButtonAlignment.
                impl.endGroup(true)
                val closeAlignment = Alignments.closeButtonAlignment
                // The flag 0x200 or ((dirty shl 12) and 0x70000) moves the onClose slot (bits 4 to
                // 6) up 12 bits into 0x70000.
                Buttons.iconButton(
                        Paddings.paddingAll(BoxScopeAligner.INSTANCE.align(root, closeAlignment), 16.0f), false,
                        ResourcePainters.painter(R.drawable.ic_cross, impl, 0), 0L, onClose, impl,
                        0x200 or ((dirty shl 12) and 0x70000), 26
                )
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            // The restart block keeps completed, onClose and the caller's changed value.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposableRestartLambda(completed, onClose, changed, 1.toByte())
            }
        }

        /**
         * Returns silently when 0 <= index < size. A non-negative index with a negative size goes
         * to throwIllegalArgument with "negative size: " and the size. A too large index throws
         * IndexOutOfBoundsException with the less-than-size pattern filled with, for example, 5
         * and 3. A negative index gets the must-not-be-negative pattern whatever the size.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    Throwers.throwIllegalArgument(TextConcat.appendInt(size, "negative size: "))
                    return
                }
                message = LenientFormat.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = LenientFormat.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * The block receives the target value, the animation spec and the FloatBox. The function
         * suspends in target.scroll and then returns whatever value the box holds.
         */
        @JvmStatic
        suspend fun animateScrollBy(target: AnimatedScrollTarget, value: Float, spec: AnimSpec): Float {
            val consumed = FloatBox(0)
            target.scroll(ScrollPriority.Default, AnimatedScrollBlock(value, spec, consumed, null))
            return consumed.value
        }

        /**
         * Passes when 0 <= fromIndex <= toIndex <= size. On failure the start index is judged
         * first: if it lies outside 0..size, its message is used. Else, if toIndex lies outside
         * 0..size, the end index message is used. Otherwise toIndex < fromIndex, so fromIndex 4,
         * toIndex 2 and size 5 report the end index as less than the start index.
         */
        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
                throw IndexOutOfBoundsException(
                        if (fromIndex >= 0 && fromIndex <= size) {
                            if (toIndex >= 0 && toIndex <= size) {
                                LenientFormat.format(
                                        "end index (%s) must not be less than start index (%s)", toIndex, fromIndex
                                )
                            } else {
                                indexOutOfBoundsMessage(toIndex, size, "end index")
                            }
                        } else {
                            indexOutOfBoundsMessage(fromIndex, size, "start index")
                        }
                )
            }
        }

        /**
         * The rect is wrapped as system window insets; WindowInsets.Builder needs API 29.
         * view.computeSystemWindowInsets then writes the part that the view handles itself into
         * localInsets, and the remaining insets come back as systemWindowInsets.
         */
        @JvmStatic
        fun computeInsets(view: View, scaleFactor: Rect, localInsets: Rect) {
            val windowsInsets: WindowInsets =
                    WindowInsets.Builder().setSystemWindowInsets(Insets.of(scaleFactor)).build()
            val windowsInsets2: WindowInsets = view.computeSystemWindowInsets(windowsInsets, localInsets)
            val insets: Insets = windowsInsets2.systemWindowInsets
            // The indexed assignment calls Rect.set(left, top, right, bottom), so the rect passed
            // as scaleFactor is overwritten in place.
            scaleFactor[insets.left, insets.top, insets.right] = insets.bottom
        }

        /**
         * A negative index is reported first, whatever the size. A non-negative index with a
         * non-negative size gets the greater-than-size pattern, for example end index 7 against
         * size 5; the function does not check that index really exceeds size. A negative size with
         * a non-negative index goes to throwIllegalArgument, and null is returned only if that
         * call returns.
         */
        @JvmStatic
        fun indexOutOfBoundsMessage(
                index: Int, size: Int, desc: String
        ): String? {
            if (index < 0) {
                return LenientFormat.format("%s (%s) must not be negative", desc, index)
            }

            if (size >= 0) {
                return LenientFormat.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }

            Throwers.throwIllegalArgument(TextConcat.appendInt(size, "negative size: "))
            return null
        }

        /**
         * Existing annotations take priority: a non-empty buffer is copied into a new list, while
         * a buffer of size 0 falls through to the range check. Otherwise a non-collapsed range
         * yields one underline style over its start and end. A null or collapsed range yields an
         * empty list.
         */
        @JvmStatic
        fun spanListOf(
                textAndOffsets: TextSelectionRange?, annotations: AnnotationBuffer?
        ): List<Any?> {
            if (annotations != null && annotations.size != 0) {
                return annotations.asList().toList()
            }
            if (textAndOffsets != null) {
                val packed = textAndOffsets.packed
                if (!TextSelectionRange.isCollapsed(packed)) {
                    val underline = TextDecorations.underline
                    val style = TextSpanStyle(
                            0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439
                    )
                    val start = TextSelectionRange.start(packed)
                    val end = TextSelectionRange.end(packed)
                    return listOf(RangedStyle(start, end, style))
                }
            }
            return emptyList()
        }

        /**
         * Converts the editor text to a layout input, or returns null when it carries no layout info.
         */
        @JvmStatic
        fun toLayoutInput(
                editorText: EditorText
        ): LayoutInput? {
            val rawInfo = editorText.layoutInfo ?: return null
            // The length passed on is the character count of the whole editor text, so "hello"
            // gives 5.
            val layoutInfo = LayoutInfo(rawInfo, false)
            return LayoutInput(
                    layoutInfo,
                    editorText.text.length
            )
        }

        /**
         * Defaults bit 1 replaces text with "". Otherwise text must be non-null, because the !!
         * below throws on null. The selection is packed collapsed at the end of the text, so "abc"
         * gives a cursor at 3 to 3.
         */
        @JvmStatic
        fun rememberAnnotatedText(
                text: String?,
                composer: Composer,
                changed: Int,
                defaults: Int
        ): EditableTextState {
            var initialText = text
            if ((defaults and 1) != 0) {
                initialText = ""
            }
            val length = initialText!!.length
            val selection = TextRanges.pack(length, length)
            val inputs = arrayOfNulls<Any>(0)
            val saver = StateSavers.textInputState
            // invalid becomes true when the first slot (0xe) or the second slot (0x70) says
            // changed. It also becomes true when either slot is undecided and the composer sees a
            // change in the text or in the packed selection. In that case a new factory for the
            // initial text and selection replaces the remembered one.
            val invalid = ((((changed and 0xe) xor 6) > 4 && composer.changed(initialText)) ||
                    (changed and 6) == 4) or
                    ((((changed and 0x70) xor 0x30) > 32 && composer.changedLong(selection)) ||
                            (changed and 0x30) == 32)
            val impl = composer
            var factory = impl.rememberedValue()
            if (invalid || factory === ComposerSentinels.EMPTY) {
                factory = InitialStateFactory(initialText, selection, 1.toByte())
                impl.updateRememberedValue(factory)
            }
            // rememberSaved receives an empty inputs array, the textInputState saver and the
            // remembered factory. Its result is cast to EditableTextState.
            return ComposableCalls.rememberSaved(inputs, saver, factory as Function0<*>, impl, 48) as EditableTextState
        }

        /**
         * Works like animateScrollBy but without an animation spec. The block gets the box and the
         * requested value, and the box's value after target.scroll returns is the result.
         */
        @JvmStatic
        suspend fun scrollBy(target: ScrollTarget, value: Float): Float {
            val consumed = FloatBox(0)
            target.scroll(ScrollPriority.Default, ScrollBlock(consumed, value, null))
            return consumed.value
        }
    }
}
