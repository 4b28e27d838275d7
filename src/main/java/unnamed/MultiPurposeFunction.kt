/*
 * Turns one boxed input into another boxed result, with the conversion picked once per instance by
 * the kind byte and dispatched in invoke. Several branches rebuild text annotation, paragraph and
 * span style values from positional lists, one slot at a time, through the savers on TextSavers
 * and ParagraphExtraSavers. Other branches wrap a primitive in a value type, look up a serializer
 * for a type, or move numbers between sizes and animation vectors. A few branches only check the
 * argument's type and return Unit. The two restore helpers and restoreColor share one convention:
 * a null slot means absent, and for restoreOrNull a false slot also means absent.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import io.customer.messaginginapp.gist.presentation.SseLifecycleManager
import io.customer.messaginginapp.state.InAppMessagingState
import kotlinx.serialization.KSerializer

class MultiPurposeFunction(
    private val kind: Byte
) : Function1<Any?, Any?> {

    // Restores through a saver unless the saved slot is empty or holds the false marker.
    @Suppress("UNCHECKED_CAST")
    private fun restoreOrNull(saver: SaverSpec, raw: Any?): Any? =
        if (raw == false || raw == null) null else (saver.restoreFn as Function1<Any?, Any?>).invoke(raw)

    /**
     * Unlike restoreOrNull, a false slot is handed to the saver as-is, so only null counts as
     * absent here.
     */
    private fun restoreValue(saver: ValueClassSaver, raw: Any?): Any? =
        if (raw != null) saver.restore.invoke(raw) else null

    // A saved false stands for the unspecified color, any other value is an ARGB int.
    private fun restoreColor(raw: Any?): Color? =
        if (raw == null) {
            null
        } else if (raw == false) {
            Color(Color.UNSPECIFIED_PACKED)
        } else {
            Color(ColorConversions.fromArgb(raw as Int))
        }

    /**
     * Every branch casts its argument without checking first, so an input of the wrong type throws
     * ClassCastException. Kinds above 28, and negative ones, fall to the final else branch.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val floatValue = value as Float
                // The float is validated before it is wrapped, so a value that validate rejects
                // never becomes a FloatStyleValue.
                FloatStyleValue.validate(floatValue)
                FloatStyleValue(floatValue)
            }
            1 -> IntCodeValue(value as Int)
            2 -> {
                // Expected layout: slot 0 is the annotation kind, 1 the saved payload, 2 the
                // start, 3 the end and 4 the tag. The kind's ordinal picks the saver that rebuilds
                // the payload.
                val list = value as List<*>
                val annotationKind = list[0] as AnnotationKind
                val start = list[2] as Int
                val end = list[3] as Int
                val tag = list[4] as String
                when (annotationKind.ordinal) {
                    0 -> AnnotationRange(start, end, restoreOrNull(TextSavers.paragraphSaver, list[1]) as ParagraphAttributes, tag)
                    1 -> AnnotationRange(start, end, restoreOrNull(TextSavers.spanSaver, list[1]) as SpanAttributes, tag)
                    2 -> AnnotationRange(start, end, restoreOrNull(TextSavers.primaryTagSaver, list[1]) as PrimaryStringTag, tag)
                    3 -> AnnotationRange(start, end, restoreOrNull(TextSavers.secondaryTagSaver, list[1]) as SecondaryStringTag, tag)
                    4 -> AnnotationRange(start, end, restoreOrNull(TextSavers.linkPayloadSaver, list[1]) as LinkPayload, tag)
                    5 -> AnnotationRange(start, end, restoreOrNull(TextSavers.actionPayloadSaver, list[1]) as ActionPayload, tag)
                    // Ordinal 6 has no saver: slot 1 must already hold a non-null String, which
                    // StringPayload.of wraps directly.
                    6 -> AnnotationRange(start, end, StringPayload.of(list[1] as String), tag)
                    else -> {
                        MissingBranch.fail()
                        null
                    }
                }
            }
            3 -> IntMaskValue(value as Int)
            4 -> PrimaryStringTag(value as String)
            5 -> SecondaryStringTag(value as String)
            6 -> {
                // Reads a nine-slot list. Required parts go through restoreValue and are unwrapped
                // to their raw codes, and optional parts come back as nullable objects. The
                // line-break slot is restored with restoreOrNull but then cast to non-null, so
                // that slot must hold a restorable value.
                val list = value as List<*>
                val alignment = (restoreValue(TextSavers.alignmentSaver, list[0]) as AlignmentCode).value
                val direction = (restoreValue(TextSavers.directionSaver, list[1]) as DirectionCode).value
                val size = (restoreValue(TextSavers.sizeUnitSaver, list[2]) as SizeUnit).packed
                val indent = restoreOrNull(TextSavers.indentSaver, list[3]) as ParagraphIndent?
                val platformOptions = restoreOrNull(ParagraphExtraSavers.platformOptionsSaver, list[4]) as NativeParagraphOptions?
                val lineHeightSpec = restoreOrNull(TextSavers.lineHeightSaver, list[5]) as LineHeightSpec?
                val lineBreak = (restoreOrNull(ParagraphExtraSavers.lineBreakSaver, list[6]) as LineBreakCode).value
                val hyphenation = (restoreValue(TextSavers.hyphenationSaver, list[7]) as HyphenationCode).value
                val motion = restoreOrNull(ParagraphExtraSavers.textMotionSaver, list[8]) as TextMotionSpec?
                ParagraphAttributes(alignment, direction, size, indent, platformOptions, lineHeightSpec, lineBreak, hyphenation, motion)
            }
            7 -> {
                val list = value as List<*>
                // restoreColor is followed by !!, so slots 0 and 11 must be non-null; a false in
                // either becomes the unspecified color. Feature settings in slot 6 are read
                // directly as a nullable String.
                val color = restoreColor(list[0])!!.packed
                val fontSize = (restoreValue(TextSavers.sizeUnitSaver, list[1]) as SizeUnit).packed
                val fontWeight = restoreOrNull(TextSavers.fontWeightSaver, list[2]) as FontWeightValue?
                val fontStyle = restoreOrNull(TextSavers.fontStyleSaver, list[3]) as FontStyleValue?
                val fontSynthesis = restoreOrNull(TextSavers.fontSynthesisSaver, list[4]) as FontSynthesisValue?
                val featureSettings = list[6] as String?
                val spacing = (restoreValue(TextSavers.sizeUnitSaver, list[7]) as SizeUnit).packed
                val baselineShift = restoreOrNull(TextSavers.baselineShiftSaver, list[8]) as BaselineShiftValue?
                val transform = restoreOrNull(TextSavers.transformSaver, list[9]) as GeometricTransform?
                val localeList = restoreOrNull(TextSavers.localeListSaver, list[10]) as LocaleListValue?
                val background = restoreColor(list[11])!!.packed
                val decoration = restoreOrNull(TextSavers.decorationSaver, list[12]) as DecorationValue?
                val shadow = restoreOrNull(TextSavers.shadowSaver, list[13]) as ShadowValue?
                SpanAttributes(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, featureSettings, spacing, baselineShift, transform, localeList, background, decoration, shadow, 49184)
            }
            // Kind 8 is the identity, and kind 9 returns a Boolean that is true only for null.
            8 -> value
            9 -> value == null
            10 -> {
                val type = value as TypeRef
                // When no serializer is registered for the type, a fallback InterfaceSerializer is
                // built, but only for interface types; any other unknown type yields null.
                val serializer = SerializerLookup.findSerializer(type)
                if (serializer == null) {
                    if (JavaClasses.javaClassOf(type).isInterface) InterfaceSerializer(type) else null
                } else {
                    serializer
                }
            }
            11 -> {
                val type = value as TypeRef
                var serializer: KSerializer<*>? = SerializerLookup.findSerializer(type)
                if (serializer == null) {
                    serializer = if (JavaClasses.javaClassOf(type).isInterface) InterfaceSerializer(type) else null
                }
                // Uses the same lookup and interface fallback as kind 10, then wraps a found
                // serializer so it also accepts null.
                if (serializer != null) NullableSerializers.toNullable(serializer) else null
            }
            12 -> {
                // Kinds 12, 13, 16 to 20 and 22 return Unit after casting. Where the cast target
                // is nullable, null passes; where it is not, null throws.
                value as LayoutResult?
                Unit
            }
            13 -> {
                value as SemanticsReceiver?
                Unit
            }
            14 -> SseLifecycleManager.c(value as InAppMessagingState)
            15 -> SseLifecycleManager.e(value as InAppMessagingState)
            16 -> {
                value as ConsentUpdate
                Unit
            }
            17 -> {
                value as Exception
                Unit
            }
            18 -> {
                value as String
                Unit
            }
            19 -> {
                value as List<*>?
                Unit
            }
            20 -> {
                value as ProgressUpdate?
                Unit
            }
            21 -> {
                val pair = value as Pair<*, *>
                val first = pair.first as String?
                val second = pair.second
                // Example: ("a", 1) gives "a=1" and ("a", null) gives "a". A null first with a
                // non-null second gives "null=1" through the string template.
                if (second != null) "$first=$second" else first
            }
            22 -> {
                value as SemanticsReceiver?
                Unit
            }
            23 -> AnimVector1(value as Float)
            24 -> AnimVector1((value as Int).toFloat())
            // toInt truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
            25 -> (value as AnimVector1).value.toInt()
            26 -> AnimVector1((value as SizeValue).value)
            27 -> SizeValue((value as AnimVector1).value)
            28 -> {
                val packed = (value as PackedSize).packed
                // The upper 32 bits hold the first float and the lower 32 bits the second.
                // Example: 0x3F80000040000000 gives (1.0, 2.0).
                val first = Float.fromBits((packed shr 32).toInt())
                val second = Float.fromBits((packed and 0xffffffffL).toInt())
                AnimVector2(first, second)
            }
            else -> {
                val vector = value as AnimVector2
                // The inverse of kind 28. Masking v2 stops its sign bit from spreading into the
                // upper half when it is widened to Long.
                val packed = (vector.v1.toRawBits().toLong() shl 32) or (vector.v2.toRawBits().toLong() and 0xffffffffL)
                PackedSize(packed)
            }
        }
    }
}
