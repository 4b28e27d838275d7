/*
 * Serializes SearchBook as a four-element structure with id and title required and author and
 * imageURL optional. deserialize reads elements by index in any order, starts the optional strings
 * as empty, and throws if id or title never appears. serialize always writes id and title. It
 * writes author and imageURL only when they are non-empty or when the format asks for defaults, so
 * the empty default round-trips.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

// Serializer for SearchBook
@OptIn(InternalSerializationApi::class)
public object SearchBookSerializer : GeneratedSerializer<SearchBook> {
  /**
   * Indices 0 to 3 follow the declaration order here, and both deserialize and serialize address
   * elements by these numbers.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("data.source.remote.network.rest.entity.SearchBook") {
    element<String>("id")
    element<String>("title")
    element<String>("author", isOptional = true)
    element<String>("imageURL", isOptional = true)
  }

  /**
   * The order must match the descriptor's element indices.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(),
      String.serializer(), String.serializer())

  override fun deserialize(decoder: Decoder): SearchBook {
    var id: String? = null
    var title: String? = null
    // A missing author or imageURL therefore decodes as an empty string.
    var author = ""
    var imageURL = ""
    decoder.decodeStructure(descriptor) {
      // id and title are tracked with flags because a null variable alone cannot drive the
      // required-field checks.
      var idSet = false
      var titleSet = false
      loop@while (true) {
        when (val index =
            decodeElementIndex(descriptor)) {
          0 -> { id = decodeStringElement(descriptor, 0); idSet = true }
          1 -> { title = decodeStringElement(descriptor, 1); titleSet = true }
          2 -> author =
              decodeStringElement(descriptor, 2)
          3 -> imageURL =
              decodeStringElement(descriptor, 3)
          // DECODE_DONE is returned once the input has no more elements.
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
      // For input containing only {"title":"x"}, idSet stays false and this throws before any
      // SearchBook is built.
      if (!idSet) throw MissingFieldException("id", descriptor.serialName)
      if (!titleSet) throw MissingFieldException("title", descriptor.serialName)
    }
    // The !! calls cannot fail because both flags were checked above.
    return SearchBook(
      id = id!!,
      title = title!!,
      author = author,
      imageURL = imageURL
    )
  }

  override fun serialize(encoder: Encoder, `value`: SearchBook) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.id)
    output.encodeStringElement(descriptor, 1, value.title)
    // Under Json's default of not encoding defaults, an author of "" is left out entirely.
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.author != "") {
      output.encodeStringElement(descriptor, 2, value.author)
    }

    if (output.shouldEncodeElementDefault(descriptor, 3) || value.imageURL != "") {
      output.encodeStringElement(descriptor, 3, value.imageURL)
    }

    output.endStructure(descriptor)
  }
}
