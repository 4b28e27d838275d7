/*
 * Shared decoding for list serializers: an ArrayList builder is created and a composite decoder is
 * opened for the descriptor. The subclass's readElement reads each element index the decoder
 * reports into the builder, and the builder itself is returned once the decoder ends the
 * structure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;

public abstract class CollectionSerializer implements KSerializer {
	public abstract void readElement(SentenceDecoder decoder, int index, Object builder);

	public Object createBuilder() {
		return new ArrayList();
	}

	/**
	 * Casts to ArrayList, so a builder of another type fails; a null builder throws
	 * NullPointerException at the getClass call.
	 */
	public int builderSize(Object builder) {
		((ArrayList)builder).getClass();

		return ((ArrayList)builder).size();
	}

	public Iterator iterator(Object builder) {
		((Collection)builder).getClass();

		return ((Collection)builder).iterator();
	}

	public Object toBuilder(Object collection) {
		throw null;
	}

	public int size(Object collection) {
		((Collection)collection).getClass();

		return ((Collection)collection).size();
	}

	public final Object decodeCollection(Decoder decoder) {
		Object builder = this.createBuilder();
		// Indices are shifted by the builder's starting size, which is 0 for a fresh ArrayList, so
		// input element 2 is read at index 2.
		int startIndex = this.builderSize(builder);
		SentenceDecoder compositeDecoder = decoder.c(this.getDescriptor());
		while (true) {
			int elementIndex = compositeDecoder.decodeElementIndex(this.getDescriptor());
			if (elementIndex == -1) {
				break;
			}
			int index = elementIndex + startIndex;
			this.readElement(compositeDecoder, index, builder);
		}
		compositeDecoder.endStructure(this.getDescriptor());
		return this.toResult(builder);
	}

	@Override
	public Object deserialize(Decoder decoder) {
		return this.decodeCollection(decoder);
	}

	public Object toResult(Object builder) {
		ArrayList result = (ArrayList) builder;
		result.getClass();

		return result;
	}
}
