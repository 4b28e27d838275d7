/*
 * Decodes UTF-8 input into a Sequence through the JSON codec, and writes a collected item stream
 * between the start and end bytes of a per-charset ArrayBytes.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.serialization.KSerializer

// Reads JSON content as a lazy sequence and writes item streams as JSON arrays
class FlowDecoder(val source: JsonCodec) {

    val cache = LinkedHashMap<Charset, ArrayBytes>()

    suspend fun decodeToSequence(
        charset: Charset,
        typeInfo: TypeDescriptor,
        deserializer: ByteInput
    ): Any? {

        // Returning null means the request is declined; only UTF-8 input with a Sequence target is
        // decoded.
        if (charset != Charsets.UTF_8) return null
        if (typeInfo.type != Sequence::class) return null

        try {
            return decodeJsonStream(source, deserializer, typeInfo)
        } catch (cause: Throwable) {
            // Every failure, not only parse errors, is rethrown as one exception type with the
            // original as cause.
            throw JsonInputException("Illegal input: ${cause.message}", cause)
        }
    }

    suspend fun decodeWithCache(
        flow: ItemStream<*>,
        serializer: KSerializer<*>,
        charset: Charset,
        output: ByteOutput
    ) {
        // One ArrayBytes per charset is created on first use and reused afterwards.
        val converter = cache.getOrPut(charset) { ArrayBytes(charset) }
        writeBytes(output, converter.begin())

        val collector = SerializedChunkCollector(output, converter, this, serializer, charset)
        flow.collect(collector)

        writeBytes(output, converter.end())
    }
}
