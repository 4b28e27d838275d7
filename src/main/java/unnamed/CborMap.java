/*
 * Represents a CBOR map whose keys and values are CborValues held in a NaturalOrder map. Its
 * nesting depth is computed once at construction, and anything deeper than 8 is rejected. Ordering
 * compares the major type first, then the entry count, then the entries pairwise in iteration
 * order, key before value. toString puts each entry on an indented line and re-indents nested
 * multi-line values.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class CborMap extends CborValue {
	public final int depth;
	public final NaturalOrder map;

	public CborMap(NaturalOrder naturalOrder) throws HttpStatusException {
		naturalOrder.getClass();
		this.map = naturalOrder;
		// Depth is one more than the deepest key or value, so an empty map has depth 1, and a map
		// whose deepest entry has depth 3 gets depth 4.
		int maxDepth = 0;
		Iterator iterator = naturalOrder.entrySet().unmodifiableIterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			int keyDepth = ((CborValue)entry.getKey()).getDepth();
			int deepest = maxDepth;
			if (maxDepth < keyDepth) {
				deepest = keyDepth;
			}
			int valueDepth = ((CborValue)entry.getValue()).getDepth();
			maxDepth = deepest;
			if (deepest < valueDepth) {
				maxDepth = valueDepth;
			}
		}
		this.depth = maxDepth + 1;
		// A depth of 9 or more throws, which caps nesting at 8 levels counting this map.
		if (this.depth > 8) {
			throw new HttpStatusException("Exceeded cutoff limit for max depth of cbor value", 0);
		}
	}

	// CBOR major type 5 is a map.
	@Override
	public final int compareTo(Object object) {
		CborValue other = (CborValue)object;
		if (other.getMajorType() != 5) {
			// Against another major type, the difference of the type numbers decides: a map (5)
			// sorts after type 4 (result 1) and before type 7 (result -2).
			return 5 - other.getMajorType();
		}
		CborMap cborMap = (CborMap)other;
		// Smaller maps sort first, so only maps of equal size reach the entry walk, and both
		// iterators then run out together.
		if (this.map.delegate.size() != cborMap.map.delegate.size()) {
			return this.map.delegate.size() - cborMap.map.delegate.size();
		}
		Iterator iterator = this.map.entrySet().unmodifiableIterator();
		Iterator iterator2 = cborMap.map.entrySet().unmodifiableIterator();
		int result;
		// Walks both maps in step: the first unequal key decides, otherwise the first unequal
		// value, and 0 comes back only when every pair matches.
		do {
			if (!iterator.hasNext() && !iterator2.hasNext()) {
				return 0;
			}
			Map.Entry entry = (Map.Entry)iterator.next();
			Map.Entry otherEntry = (Map.Entry)iterator2.next();
			int keyOrder = ((CborValue)entry.getKey()).compareTo((CborValue)otherEntry.getKey());
			if (keyOrder != 0) {
				return keyOrder;
			}
			result = ((CborValue)entry.getValue()).compareTo((CborValue)otherEntry.getValue());
		} while (result == 0);
		return result;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null) {
			return false;
		}
		// Requires the exact class, so an instance of any other class never equals a CborMap.
		if (CborMap.class != object.getClass()) {
			return false;
		}
		object = (CborMap)object;
		return this.map.equals(((CborMap)object).map);
	}

	@Override
	public final int getDepth() {
		return this.depth;
	}

	@Override
	public final int getMajorType() {
		return 5;
	}

	@Override
	public final int hashCode() {
		// Mixes the major type 5 into the hash of the map, so maps with equal contents hash alike,
		// as equals requires.
		return Objects.hash(5, this.map);
	}

	@Override
	public final String toString() {
		NaturalOrder entries = this.map;
		if (entries.isEmpty()) {
			return "{}";
		}
		LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
		Iterator iterator = entries.entrySet().unmodifiableIterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			// Each embedded newline gets two extra spaces, so multi-line keys and values stay
			// indented under this map's braces.
			linkedHashMap.put(((CborValue)entry.getKey()).toString().replace("\n", "\n  "), ((CborValue)entry.getValue()).toString().replace("\n", "\n  "));
		}
		KeyProtoAdapter adapter = new KeyProtoAdapter((byte)14);
		StringBuilder stringBuilder = new StringBuilder("{\n  ");
		Iterator entryIterator = linkedHashMap.entrySet().iterator();
		try {
			// appendTo writes the collected entries into the builder, formatted by the adapter,
			// between the opening "{" line and the closing "}".
			SemanticsUtils.appendTo(stringBuilder, entryIterator, adapter);
		}
		catch (IOException iOException) {
			// An IOException from appending goes to CoroutineErrors.raise; the null return is
			// reached only if raise returns.
			CoroutineErrors.raise(iOException);
			return null;
		}
		stringBuilder.append("\n}");
		return stringBuilder.toString();
	}
}
