/*
 * Converts BannersSection to and from any kotlinx.serialization format, addressing its nine fields
 * by element indices 0 to 8. The descriptor fixes each element's name and position, and
 * childSerializers supplies a serializer for each of those indices. The two banner lists use
 * serializers from BannersSection.lazySerializers. When decoding, the values are collected
 * together with a bitmask of which indices arrived, and both are handed to the BannersSection
 * constructor. When encoding, an element that equals its default is skipped unless the format asks
 * for defaults. mappedBanners is also skipped when it can be rebuilt from banners.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BannersSectionSerializer :
    GeneratedSerializer<BannersSection> {
    /**
     * All nine elements are marked optional, so input may leave out any of them. Positions 0 to 8
     * here are the indices that childSerializers, deserialize and serialize all rely on, so
     * reordering one place means reordering all of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "project.remote_config.firebase_remote_config.config.TabFirebaseConfig.Section.Banners",
            this,
            9
        ).apply {
            addElement("waitForLoading", true)
            addElement("titleText", true)
            addElement("subtitleText", true)
            addElement("startedBooksThreshold", true)
            addElement("canBeHidden", true)
            addElement("hiddenHintTitle", true)
            addElement("hiddenHintDescription", true)
            addElement("banners", true)
            addElement("mappedBanners", true)
        }

    /**
     * The array order must match the descriptor indices. Entries 7 and 8 are lazy values, so their
     * serializers are created on first use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = BannersSection.lazySerializers
        return arrayOf<KSerializer<*>>(
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            lazySerializers[7].value,
            lazySerializers[8].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BannersSection {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val lazySerializers = BannersSection.lazySerializers
        var mappedBanners: List<Banner2>? = null
        var readingElements = true
        var banners: List<SectionBanner>? = null
        // Bit n (1 shl n) is set when element n is read. For example, input holding only titleText
        // and banners gives 2 + 128 = 130. The mask is passed as the first constructor argument.
        var mask = 0
        // These start at the type's zero value, which is what the constructor receives for any
        // element absent from the input.
        var waitForLoading = false
        var titleText: String? = null
        var subtitleText: String? = null
        var startedBooksThreshold = 0
        var canBeHidden = false
        var hiddenHintTitle: String? = null
        var hiddenHintDescription: String? = null
        // The loop runs until decodeElementIndex returns -1, which is
        // CompositeDecoder.DECODE_DONE. Elements may arrive in any order.
        while (readingElements) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // An index outside 0 to 8 throws UnknownFieldException and stops decoding.
            when (decodeElementIndex) {
                -1 -> readingElements = false
                0 -> {
                    waitForLoading = beginStructure.decodeBooleanElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    // The current value is passed as the previous value, so a repeated key hands
                    // the decoder what was read before.
                    titleText = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        titleText
                    )
                    mask = mask or 2
                }
                2 -> {
                    subtitleText = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        subtitleText
                    )
                    mask = mask or 4
                }
                3 -> {
                    startedBooksThreshold = beginStructure.decodeIntElement(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    canBeHidden = beginStructure.decodeBooleanElement(descriptor, 4)
                    mask = mask or 16
                }
                5 -> {
                    hiddenHintTitle = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        hiddenHintTitle
                    )
                    mask = mask or 32
                }
                6 -> {
                    hiddenHintDescription = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        String.serializer(),
                        hiddenHintDescription
                    )
                    mask = mask or 64
                }
                7 -> {
                    banners = beginStructure.decodeSerializableElement(
                        descriptor,
                        7,
                        lazySerializers[7].value as KSerializer<List<SectionBanner>>,
                        banners
                    )
                    mask = mask or 128
                }
                8 -> {
                    mappedBanners = beginStructure.decodeSerializableElement(
                        descriptor,
                        8,
                        lazySerializers[8].value as KSerializer<List<Banner2>>,
                        mappedBanners
                    )
                    mask = mask or 256
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure is called only after DECODE_DONE, closing the structure opened above.
        beginStructure.endStructure(descriptor)
        return BannersSection(
            mask,
            waitForLoading,
            titleText,
            subtitleText,
            startedBooksThreshold,
            canBeHidden,
            hiddenHintTitle,
            hiddenHintDescription,
            banners,
            mappedBanners
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BannersSection) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        val lazySerializers = BannersSection.lazySerializers
        // Each element is written when the format asks for defaults or when the value differs from
        // its default. The defaults implied here are false, null, 0, true for canBeHidden, and an
        // empty list for banners.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.waitForLoading) {
            beginStructure.encodeBooleanElement(descriptor, 0, value.waitForLoading)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.titleText != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.titleText
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.subtitleText != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.subtitleText
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.startedBooksThreshold != 0) {
            beginStructure.encodeIntElement(descriptor, 3, value.startedBooksThreshold)
        }
        // canBeHidden's default is true, so it is written only when false, unless defaults are
        // forced.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || !value.canBeHidden) {
            beginStructure.encodeBooleanElement(descriptor, 4, value.canBeHidden)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.hiddenHintTitle != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.hiddenHintTitle
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.hiddenHintDescription != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                value.hiddenHintDescription
            )
        }
        // The list is compared by its elements, so a non-empty banners list is always written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.banners != emptyList<SectionBanner>()) {
            beginStructure.encodeSerializableElement(
                descriptor,
                7,
                lazySerializers[7].value as SerializationStrategy<List<SectionBanner>>,
                value.banners
            )
        }
        // mappedBanners is left out when it equals what the banners map to
        if (!beginStructure.shouldEncodeElementDefault(
                descriptor,
                8
            )
        ) {
            // Rebuilds the mapping by calling toMappedBanner on each banner in order and dropping
            // the nulls. For example, three banners where one maps to null give a two-element
            // list.
            val banners: List<SectionBanner> = value.banners
            val arrayList = ArrayList<Banner2>()
            for (banner in banners) {
                val mapped: Banner2? = banner.toMappedBanner()
                if (mapped != null) {
                    arrayList.add(mapped)
                }
            }
            // List equality compares elements in order. On a match, the structure is closed here
            // because the early return skips the final endStructure.
            if (value.mappedBanners == arrayList) {
                beginStructure.endStructure(descriptor)
                return
            }
        }
        // This is reached when defaults are forced or when mappedBanners differs from the rebuilt
        // list.
        beginStructure.encodeSerializableElement(
            descriptor,
            8,
            lazySerializers[8].value as SerializationStrategy<List<Banner2>>,
            value.mappedBanners
        )
        beginStructure.endStructure(descriptor)
    }
}
