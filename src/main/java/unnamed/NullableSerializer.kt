/*
 * Adds null support to a kotlinx.serialization serializer for non-null values. serialize writes an
 * explicit null or hands the value to the wrapped serializer. deserialize reads the not-null mark
 * and decodes through the wrapped serializer only when that mark is set. The descriptor is marked
 * nullable so formats know a null may appear.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Wraps another [KSerializer] so that it also handles null values.
 * Null values are written as null; non-null values are passed to the wrapped serializer.
 */
@OptIn(ExperimentalSerializationApi::class)
public class NullableSerializer(private val valueSerializer : KSerializer<Any>) : KSerializer<Any?>
{
  override val descriptor : SerialDescriptor = NullableSerialDescriptor(valueSerializer.descriptor)

  override public fun serialize(encoder : Encoder, value : Any?)
  {
    if (value == null)
    {
      encoder.encodeNull()
    }
    else
    {
      encoder.encodeSerializableValue(valueSerializer, value)
    }
  }

  override public fun deserialize(decoder : Decoder) : Any?
  {
    // A false mark means the input holds a null, so the wrapped serializer is never called for it.
    return if (decoder.decodeNotNullMark())
    {
      decoder.decodeSerializableValue(valueSerializer)
    }
    else
    {
      null
    }
  }

  override fun equals(other : Any?) : Boolean
  {
    // Equality depends only on the class and the wrapped serializer, which matches hashCode.
    return this === other || (other != null && this::class == other::class && this.valueSerializer == (other as NullableSerializer).valueSerializer)
  }

  override fun hashCode() : Int
  {
    return valueSerializer.hashCode()
  }
}
