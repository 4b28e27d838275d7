/*
 * Emitter that writes each value, encoded with the serializer and charset, to the sink and flushes
 * after every item.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.serialization.KSerializer

internal class SerializedChunkCollector(
    private val sink: ByteSink,
    private val chunker: Delimiter,
    private val format: FlowDecoder,
    private val serializer: KSerializer<Any?>,
    private val charset: Charset
) : Emitter {
    private var count = 0

    override suspend fun emit(value: Any?) {
        // Emitting A, B and C writes A, delimiter, B, delimiter, C.
        val index = count++
        if (index < 0) throw ArithmeticException("Index overflow has happened")
        // Items after the first are preceded by the delimiter bytes
        if (index > 0) sink.write(chunker.bytes)
        sink.write(format.source.encode(serializer, value).encodeWith(charset))
        sink.flush()
    }
}
