// The descriptor and string serializer are library-internal, as in plugin-generated serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Hand-written serializer for RestShortsInfographic that follows the plugin-generated shape. Each
 * field has a fixed element index from 0 to 7. The descriptor, childSerializers, deserialize and
 * serialize must all use the same index for the same field.
 */
@OptIn(InternalSerializationApi::class)
object RestShortsInfographicSerializer : GeneratedSerializer<RestShortsInfographic> {
    /**
     * The second argument of addElement marks an element as optional. Panels, categories, goals
     * and books may be absent from the input. Id and the three strings are not marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestShortsInfographic",
                this, 8).also { pluginDescriptor ->
            pluginDescriptor.addElement("id", false)
            pluginDescriptor.addElement("panels", true)
            pluginDescriptor.addElement("categories", true)
            pluginDescriptor.addElement("goals", true)
            pluginDescriptor.addElement("books", true)
            pluginDescriptor.addElement("backgroundColor", false)
            pluginDescriptor.addElement("backgroundColorSpilka", false)
            pluginDescriptor.addElement("audioURL", false)
        }

    /**
     * Entries follow descriptor order. Index 0 and indices 5 to 7 are strings, and indices 1 to 4
     * read the list serializers from RestShortsInfographic.childSerializers through .value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RestShortsInfographic.childSerializers
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(stringSerializer,
                serializers[1].value as KSerializer<*>,
                serializers[2].value as KSerializer<*>, serializers[3].value as KSerializer<*>,
                serializers[4].value as KSerializer<*>,
                stringSerializer,
                stringSerializer,
                stringSerializer)
    }

    /**
     * Reads elements in whatever order the decoder reports them, until decodeElementIndex returns
     * -1. Then it builds the object from the collected values and a mask of which elements were
     * seen.
     */
    override fun deserialize(decoder: Decoder): RestShortsInfographic {
        val descriptor: SerialDescriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = RestShortsInfographic.childSerializers
        var reading = true
        // Bit i is set when element i is decoded. For example, input holding only id and panels
        // gives 1 or 2 = 3, and all eight elements give 255.
        var seenMask = 0
        // Elements that never appear in the input stay null and are passed as null to the
        // constructor.
        var id: String? = null
        var panels: List<*>? = null
        var categories: List<*>? = null
        var goals: List<*>? = null
        var books: List<*>? = null
        var backgroundColor: String? = null
        var backgroundColorSpilka: String? = null
        var audioURL: String? = null
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    // The earlier panels value is passed back in, so a repeated element is decoded
                    // with the previously read list as its old value.
                    panels = input.decodeSerializableElement(descriptor, 1,
                            serializers[1].value as KSerializer<List<*>>, panels)
                    seenMask = seenMask or 2
                }

                2 -> {
                    categories = input.decodeSerializableElement(descriptor, 2,
                            serializers[2].value as KSerializer<List<*>>, categories)
                    seenMask = seenMask or 4
                }

                3 -> {
                    goals = input.decodeSerializableElement(descriptor, 3,
                            serializers[3].value as KSerializer<List<*>>, goals)
                    seenMask = seenMask or 8
                }

                4 -> {
                    books = input.decodeSerializableElement(descriptor, 4,
                            serializers[4].value as KSerializer<List<*>>, books)
                    seenMask = seenMask or 16
                }

                5 -> {
                    backgroundColor = input.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 32
                }

                6 -> {
                    backgroundColorSpilka = input.decodeStringElement(descriptor, 6)
                    seenMask = seenMask or 64
                }

                7 -> {
                    audioURL = input.decodeStringElement(descriptor, 7)
                    seenMask = seenMask or 128
                }

                else -> SerializationFailures.unknownField(index)
            }
        }
        // endStructure is called only after the loop has consumed every element the decoder
        // offered.
        input.endStructure(descriptor)
        // The seen mask goes first, ahead of the eight field values in index order.
        return RestShortsInfographic(seenMask, id, panels, categories, goals,
                books, backgroundColor, backgroundColorSpilka, audioURL)
    }

    /**
     * Writes id and the three strings every time. Each list is written only if the format asks for
     * defaults or the list is not empty.
     */
    override fun serialize(encoder: Encoder, value: RestShortsInfographic) {
        val descriptor: SerialDescriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = RestShortsInfographic.childSerializers
        val id: String = value.id
        val books: List<*> = value.books
        val goals: List<*> = value.goals
        val categories: List<*> = value.categories
        val panels: List<*> = value.panels
        output.encodeStringElement(descriptor, 0, id)
        // The != is structural equality, so any empty list counts as the default. With panels = []
        // and shouldEncodeElementDefault false, element 1 is left out.
        if (output.shouldEncodeElementDefault(descriptor, 1) || panels != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 1,
                    serializers[1].value as KSerializer<List<*>>, panels)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || categories != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 2,
                    serializers[2].value as KSerializer<List<*>>, categories)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || goals != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 3,
                    serializers[3].value as KSerializer<List<*>>, goals)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || books != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 4,
                    serializers[4].value as KSerializer<List<*>>, books)
        }
        // The three strings are written without a default check, in index order 5, 6 and 7.
        output.encodeStringElement(descriptor, 5, value.backgroundColor)
        output.encodeStringElement(descriptor, 6, value.backgroundColorSpilka)
        output.encodeStringElement(descriptor, 7, value.audioURL)
        output.endStructure(descriptor)
    }

}
