/*
 * Lazily yields the IntRange of each piece of input.text between the matches that input.nextMatch
 * finds. nextMatch returns the match index and length as a Pair, or null when there are none.
 * hasNext and next share state: -1 makes computeNext store one range and set state to 1, or to 0
 * at the end. next hands that range out and resets state to -1. After the final piece
 * nextSearchIndex is -1, so the following computation ends iteration.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class RegexSplitIterator implements Iterator<IntRange>, KMarker {
	public final SplitInput input;
	/**
	 * -1 = next range not computed yet;
	 * 0 = no more ranges;
	 * 1 = next range is available.
	 */
	public int state;
	public IntRange nextRange;
	public int nextSearchIndex;
	public int searchStart;
	public int stepCount;

	public RegexSplitIterator(SplitInput input) {
		this.input = input;
		searchStart = RangeFactory.coerceIn(0, 0, input.text.length());
		nextSearchIndex = searchStart;
		state = -1;
	}

	public void computeNext() {
		SplitInput input = this.input;
		CharSequence str = input.text;
		if (nextSearchIndex < 0) {
			state = 0;
			nextRange = null;
			return;
		}

		int limit = input.limit;
		// A positive limit caps the number of pieces: on the limit-th step, the rest from
		// searchStart to the last index becomes the final range. For example, limit 2 on "a,b,c"
		// yields the piece before the first comma, then 2..4.
		if (limit > 0) {
			stepCount++;
			if (stepCount >= limit) {
				int multi = searchStart;
				nextRange = new IntRange(multi, StringsKt.getLastIndex(str), 1);
				nextSearchIndex = -1;
				state = 1;
				return;
			}
		}
		// Reached when a zero-length match has pushed the search past the end; the remaining text
		// becomes the last range.
		if (nextSearchIndex > str.length()) {
			nextRange = new IntRange(searchStart, StringsKt.getLastIndex(str), 1);
			nextSearchIndex = -1;
			state = 1;
			return;
		}

		Pair match = (Pair) input.nextMatch.invoke(str, nextSearchIndex);
		if (match == null) {
			nextRange = new IntRange(searchStart, StringsKt.getLastIndex(str), 1);
			nextSearchIndex = -1;
		} else {
			int index = ((Number) match.a).intValue();
			int length = ((Number) match.b).intValue();
			// The piece ends where the match starts, and the next piece begins right after the
			// match.
			nextRange = RangeFactory.range(searchStart, index);
			searchStart = index + length;
			// an empty match must still advance the search position
			nextSearchIndex = searchStart + (length == 0 ? 1 : 0);
		}
		state = 1;
	}

	@Override
	public boolean hasNext() {
		if (state == -1) {
			computeNext();
		}
		return state == 1;
	}

	@Override
	public IntRange next() {
		if (state == -1) {
			computeNext();
		}
		if (state != 0) {
			IntRange ret = nextRange;
			ret.getClass();
			nextRange = null;
			state = -1;
			return ret;
		}
		// Only reached when state is 0, that is, when next is called after the last range.
		Preconditions.throwUnreachable();
		return null;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
