/*
 * Converts RestBook to and from a structured format element by element, with 16 elements in a
 * fixed order. Deserializing reads elements in whatever order the decoder gives them and records
 * each read in a bitmask. It passes that mask with the values to the RestBook constructor.
 * Serializing always writes id, and writes each other element only when the format asks for
 * defaults or the value differs from the default checked here.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RestBookSerializer : GeneratedSerializer<RestBook> {
    override val descriptor: SerialDescriptor = 
        PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestBook", this, 16).apply {
            // Element names are matched literally against input keys, so renaming one changes what
            // is read and written.
            addElement("id", false)
            addElement("slug", true)
            addElement("title", true)
            addElement("image", true)
            addElement("author", true)
            addElement("authorOverview", true)
            addElement("overview", true)
            addElement("overviewV2", true)
            addElement("learningItems", true)
            addElement("microtopics", true)
            addElement("chaptersCount", true)
            addElement("timeToRead", true)
            addElement("timeToListen", true)
            addElement("amazonReferralLink", true)
            addElement("donateLink", true)
            addElement("essenseOfUkraineLink", true)
        }
    
    /**
     * Order follows the element indices: 7, 14 and 15 are nullable strings, 9 is a nullable list,
     * and 8 and 9 come from RestBook's lazy serializer table at those same indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        RestBook.lazyChildSerializers[8].value,
        (RestBook.lazyChildSerializers[9].value as KSerializer<List<*>>).nullable,
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable
    )
    
    override fun deserialize(decoder: Decoder): RestBook {
        val desc = descriptor
        // Bit n is set once element n has been read
        var bitMask = 0
        var id: String? = null
        var slug: String? = null
        var title: String? = null
        var image: String? = null
        var author: String? = null
        var authorOverview: String? = null
        var overview: String? = null
        var overviewV2: String? = null
        var learningItems: List<*>? = null
        var microtopics: List<*>? = null
        // Int elements start at 0, which is what reaches RestBook when they are absent; only the
        // bitmask separates an absent count from an explicit 0.
        var chaptersCount = 0
        var timeToRead = 0
        var timeToListen = 0
        var amazonReferralLink: String? = null
        var donateLink: String? = null
        var essenseOfUkraineLink: String? = null
        
        val composite = decoder.beginStructure(desc)
        var running = true
        
        // Loops until DECODE_DONE, so elements may arrive in any order; a repeated string or int
        // element overwrites its earlier value, and the nullable and list reads receive the
        // current value as their previous value.
        while (running) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> running = false
                0 -> {
                    id = composite.decodeStringElement(desc, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    slug = composite.decodeStringElement(desc, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    title = composite.decodeStringElement(desc, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    image = composite.decodeStringElement(desc, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    author = composite.decodeStringElement(desc, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    authorOverview = composite.decodeStringElement(desc, 5)
                    bitMask = bitMask or 32
                }
                6 -> {
                    overview = composite.decodeStringElement(desc, 6)
                    bitMask = bitMask or 64
                }
                7 -> {
                    overviewV2 = composite.decodeNullableSerializableElement(desc, 7, String.serializer(), overviewV2)
                    bitMask = bitMask or 128
                }
                8 -> {
                    learningItems = composite.decodeSerializableElement(desc, 8, RestBook.lazyChildSerializers[8].value as KSerializer<List<*>>, learningItems)
                    bitMask = bitMask or 256
                }
                9 -> {
                    microtopics = composite.decodeNullableSerializableElement(desc, 9, RestBook.lazyChildSerializers[9].value as KSerializer<List<*>>, microtopics)
                    bitMask = bitMask or 512
                }
                10 -> {
                    chaptersCount = composite.decodeIntElement(desc, 10)
                    bitMask = bitMask or 1024
                }
                11 -> {
                    timeToRead = composite.decodeIntElement(desc, 11)
                    bitMask = bitMask or 2048
                }
                12 -> {
                    timeToListen = composite.decodeIntElement(desc, 12)
                    bitMask = bitMask or 4096
                }
                13 -> {
                    amazonReferralLink = composite.decodeStringElement(desc, 13)
                    bitMask = bitMask or 8192
                }
                14 -> {
                    donateLink = composite.decodeNullableSerializableElement(desc, 14, String.serializer(), donateLink)
                    bitMask = bitMask or 16384
                }
                15 -> {
                    essenseOfUkraineLink = composite.decodeNullableSerializableElement(desc, 15, String.serializer(), essenseOfUkraineLink)
                    bitMask = bitMask or 32768
                }
                else -> DeserializationHelper.throwUnknownIndex(index)
            }
        }
        
        // Closes the structure after the last element and before the object is built, as the
        // decoder expects.
        composite.endStructure(desc)
        
        // For input holding only id and title, the mask is 1 or 4 = 5, and every other variable
        // keeps its initial null or 0 when handed over with that mask.
        return RestBook(
            bitMask,
            id,
            slug,
            title,
            image,
            author,
            authorOverview,
            overview,
            overviewV2,
            learningItems,
            microtopics,
            chaptersCount,
            timeToRead,
            timeToListen,
            amazonReferralLink,
            donateLink,
            essenseOfUkraineLink
        )
    }
    
    override fun serialize(encoder: Encoder, value: RestBook) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        
        // id has no default check, so it is written every time.
        composite.encodeStringElement(desc, 0, value.id)
        
        // shouldEncodeElementDefault lets the format force defaults out; otherwise an element
        // equal to the value compared here is skipped, so an empty slug is not written.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.slug != "") {
            composite.encodeStringElement(desc, 1, value.slug)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 2) || value.title != "") {
            composite.encodeStringElement(desc, 2, value.title)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 3) || value.image != "") {
            composite.encodeStringElement(desc, 3, value.image)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 4) || value.author != "") {
            composite.encodeStringElement(desc, 4, value.author)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 5) || value.authorOverview != "") {
            composite.encodeStringElement(desc, 5, value.authorOverview)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 6) || value.overview != "") {
            composite.encodeStringElement(desc, 6, value.overview)
        }
        
        // For the nullable elements 7, 9, 14 and 15 the default compared against is null, so with
        // defaults off a null value is omitted rather than written as null.
        if (composite.shouldEncodeElementDefault(desc, 7) || value.overviewV2 != null) {
            composite.encodeNullableSerializableElement(desc, 7, String.serializer(), value.overviewV2)
        }
        
        // The comparison uses list equality, so any empty list, whatever its implementation,
        // counts as the default and is omitted with defaults off.
        if (composite.shouldEncodeElementDefault(desc, 8) || value.learningItems != emptyList<Any?>()) {
            composite.encodeSerializableElement(desc, 8, RestBook.lazyChildSerializers[8].value as KSerializer<List<*>>, value.learningItems)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 9) || value.microtopics != null) {
            composite.encodeNullableSerializableElement(desc, 9, RestBook.lazyChildSerializers[9].value as KSerializer<List<*>>, value.microtopics)
        }
        
        // The three counts are omitted at 0: chaptersCount 0 with timeToRead 12 writes only
        // timeToRead among them.
        if (composite.shouldEncodeElementDefault(desc, 10) || value.chaptersCount != 0) {
            composite.encodeIntElement(desc, 10, value.chaptersCount)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 11) || value.timeToRead != 0) {
            composite.encodeIntElement(desc, 11, value.timeToRead)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 12) || value.timeToListen != 0) {
            composite.encodeIntElement(desc, 12, value.timeToListen)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 13) || value.amazonReferralLink != "") {
            composite.encodeStringElement(desc, 13, value.amazonReferralLink)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 14) || value.donateLink != null) {
            composite.encodeNullableSerializableElement(desc, 14, String.serializer(), value.donateLink)
        }
        
        if (composite.shouldEncodeElementDefault(desc, 15) || value.essenseOfUkraineLink != null) {
            composite.encodeNullableSerializableElement(desc, 15, String.serializer(), value.essenseOfUkraineLink)
        }
        
        composite.endStructure(desc)
    }
}
