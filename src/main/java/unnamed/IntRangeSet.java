/*
 * Growable int array with two layouts chosen by kind. Kind 0 holds inclusive [first, last] pairs
 * over code points up to 0x10FFFF, and kind 1 holds (start, old length, new length) triples. Pairs
 * arrive through addRange and its callers (addRanges, addWithCaseFolding, addStepRanges, addFrom);
 * compact sorts and merges them, and toArray trims to size. Triples arrive through addTriple, and
 * computeSpan maps a position through all of them via computeBounds. size counts ints in pair mode
 * but whole triples in triple mode.
 */
package unnamed;

import java.util.Arrays;

public final class IntRangeSet {

    // 0: pairs of inclusive ranges; 1: triples of (start, old length, new length).
    public final byte kind;

    /**
     * Backing store; only the first size ints (pair mode) or size * 3 ints (triple mode) are
     * meaningful.
     */
    public int[] ranges;

    public int size;

    /**
     * Pair mode over the given array with every element in use; the array is stored, not copied.
     */
    public IntRangeSet(int[] ranges) {
        kind = 0;
        this.ranges = ranges;
        size = ranges.length;
    }

    /**
     * Kind 1 starts with room for 10 triples. Other kinds start on the shared empty array, which
     * addRange replaces on its first append, so the shared array is never written.
     */
    public IntRangeSet(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                ranges = new int[30];
                break;
            default:
                ranges = UiHelpers3.EMPTY_INTS;
                size = 0;
                break;
        }
    }

    // Sorts the pairs between indices i and j by first value, then by descending second value.
    public static void sortPairs(int i, int j, int[] ranges) {
        // The pivot is the pair holding the middle index; m & ~1 rounds down to the pair's first
        // slot, e.g. i = 0, j = 6 gives m = 3 and pivot index 2, so i and j must be even.
        var m = (i + j) / 2;
        var m0 = ranges[m &~ 1];
        var m1 = ranges[(m &~ 1) + 1];
        var i0 = i;
        var j0 = j;
        while (i0 <= j0) {
            int c0, c1;
            while (i0 < j) {
                // The key compares first values; on a tie c0 = m1 - second, so a pair with a
                // larger second value sorts earlier.
                if ((c0 = ranges[i0] - m0) == 0) {
                    c0 = m1 - ranges[i0 + 1];
                }
                if (c0 < 0) {
                    i0 += 2;
                } else {
                    break;
                }
            }
            while (j0 > i) {
                if ((c1 = ranges[j0] - m0) == 0) {
                    c1 = m1 - ranges[j0 + 1];
                }
                if (c1 > 0) {
                    j0 -= 2;
                } else {
                    break;
                }
            }
            if (i0 <= j0) {
                // Both ints move together so each pair stays intact.
                if (i0 != j0) {
                    var r = ranges[i0];
                    ranges[i0] = ranges[j0];
                    ranges[j0] = r;
                    r = ranges[i0 + 1];
                    ranges[i0 + 1] = ranges[j0 + 1];
                    ranges[j0 + 1] = r;
                }
                i0 += 2;
                j0 -= 2;
            }
        }
        // Recurses on the left part [i, j0] and the right part [i0, j] once the scan indices
        // cross.
        if (i < j0) {
            sortPairs(i, j0, ranges);
        }
        if (i0 < j) {
            sortPairs(i0, j, ranges);
        }
    }

    /**
     * Maps position j through one edit at i0 and returns min and max, which computeSpan reads from
     * the high and low 32 bits. With negated false, start is the new length and end is the old
     * length; negated swaps them. Example: i0 = 10, old 3, new 5, not negated. Then j = 8 gives
     * (8, 8), j = 10 gives (10, 10), j = 12 gives (10, 13), and j = 20 gives 20 - 5 + 3 = 18.
     */
    public static long computeBounds(boolean negated, int j, int i0, int i1, int i2) {
        int start, end;
        if (negated) {
            start = i1;
            end = i2;
        } else {
            start = i2;
            end = i1;
        }
        int min, max;
        if (j < i0) {
            min = j;
            max = j;
        } else if (j == i0) {
            // A zero-length span at i0 is a pure insertion, so position i0 widens to cover all end
            // inserted places.
            if (start == 0) {
                min = i0;
                max = i0 + end;
            } else {
                min = i0;
                max = i0;
            }
        } else if (j < i0 + start) {
            if (end == 0) {
                min = i0;
                max = i0;
            } else {
                min = i0;
                max = i0 + end;
            }
        } else {
            var j0 = j - start + end;
            min = j0;
            max = j0;
        }
        return nze.f(min, max);
    }

    /**
     * With b >= 0 the pairs are added as given. With b < 0 their complement within 0..0x10FFFF is
     * added: {5,9, 20,30} yields [0,4], [10,19] and [31,0x10FFFF]. The complement is only right
     * when the input pairs are sorted and disjoint.
     */
    public void addRanges(int b, int[] ranges) {
        var i = 0;
        if (b >= 0) {
            while (i < ranges.length) {
                addRange(ranges[i], ranges[i + 1]);
                i += 2;
            }
        } else {
            var j = 0;
            while (i < ranges.length) {
                var p = ranges[i];
                var q = ranges[i + 1];
                var l = p - 1;
                if (j <= l) {
                    addRange(j, l);
                }
                j = q + 1;
                i += 2;
            }
            if (j <= 0x10FFFF) {
                addRange(j, 0x10FFFF);
            }
        }
    }

    /**
     * A range that covers all of 'A'..0x1044F, or lies outside it, is added whole. Otherwise the
     * parts outside the window are added directly, and each code point inside it is added together
     * with every value reached by repeatedly applying rjc.y until the chain returns to that code
     * point.
     */
    public void addWithCaseFolding(int first, int last) {
        int min, max, c;
        if (first <= 'A' && last >= 0x1044F) {
            addRange(first, last);
        } else if (last >= 'A' && first <= 0x1044F) {
            if (first < 'A') {
                addRange(first, 'A' - 1);
                min = 'A';
            } else {
                min = first;
            }
            if (last > 0x1044F) {
                addRange(0x10450, last);
                max = 0x1044F;
            } else {
                max = last;
            }
            for (var i = min; i <= max; i++) {
                addRange(i, i);
                c = rjc.y(i);
                while (c != i) {
                    addRange(c, c);
                    c = rjc.y(c);
                }
            }
        } else {
            addRange(first, last);
        }
    }

    /**
     * group.b supplies the pairs and group.a picks plain or complement for addRanges. When
     * folding, a temporary set is folded and compacted first so the complement step sees sorted,
     * merged pairs.
     */
    public void addFrom(rc2 group, boolean fold) {
        var ranges = group.b;
        if (fold) {
            var folded = new IntRangeSet((byte) 0);
            for (var i = 0; i < ranges.length; i += 2) {
                folded.addWithCaseFolding(ranges[i], ranges[i + 1]);
            }
            folded.compact();
            ranges = folded.toArray();
        }
        addRanges(group.a, ranges);
    }

    /**
     * Only the last two stored pairs are checked for a merge, so earlier pairs can overlap or sit
     * out of order until compact runs.
     */
    public void addRange(int first, int last) {
        var size = this.size;
        if (size > 0) {
            for (var i0 = 2; i0 <= 4; i0 += 2) {
                if (size >= i0) {
                    var existingFirst = ranges[size - i0];
                    var existingLast = ranges[size - i0 + 1];
                    // Overlapping or adjacent ranges merge: a last pair of [10,20] plus a new
                    // [21,25] becomes [10,25].
                    if (first <= existingLast + 1 && existingFirst <= last + 1) {
                        if (first < existingFirst) {
                            ranges[size - i0] = first;
                        }
                        if (last > existingLast) {
                            ranges[size - i0 + 1] = last;
                        }
                        return;
                    }
                }
            }
        }
        size = this.size;
        var i1 = size + 2;
        var ranges = this.ranges;
        // Capacity grows to max(size + 2, size * 2); e.g. size 8 in an 8-slot array grows to 16.
        if (ranges.length < i1) {
            var c = size * 2;
            if (i1 < c) {
                i1 = c;
            }
            ranges = new int[i1];
            System.arraycopy(this.ranges, 0, ranges, 0, size);
            this.ranges = ranges;
        }
        var i3 = this.size;
        this.size = i3 + 1;
        ranges[i3] = first;
        this.size += 1;
        ranges[i3 + 1] = last;
    }

    /**
     * When the array is exactly full, the backing array itself is returned, so the caller shares
     * storage with this set.
     */
    public int[] toArray() {
        var size = this.size;
        var ranges = this.ranges;
        if (size == ranges.length) {
            return ranges;
        }
        var res = new int[size];
        System.arraycopy(ranges, 0, res, 0, size);
        return res;
    }

    /**
     * Each row is {start, end, step}. Step 1 adds the whole range; any other step adds single
     * points start, start + step, and so on while not past end, so {0x100, 0x105, 2} adds 0x100,
     * 0x102 and 0x104.
     */
    public void addStepRanges(int[][] ranges) {
        for (var range : ranges) {
            var start = range[0];
            var end = range[1];
            var step = range[2];
            if (step == 1) {
                addRange(start, end);
            } else {
                while (start <= end) {
                    addRange(start, start);
                    start += step;
                }
            }
        }
    }

    public void compact() {
        var size = this.size;
        // Fewer than two pairs need neither sorting nor merging.
        if (size < 4) {
            return;
        }
        var i = 2;
        var j = 2;
        var ranges = this.ranges;
        sortPairs(0, size - 2, ranges);
        // j is the write index just past the last kept pair. A pair that overlaps or touches the
        // kept pair extends its end; any other pair is copied to j. For example, [1,3] [4,6]
        // [10,12] becomes [1,6] [10,12] with size 4.
        while (i < this.size) {
            var first = this.ranges[i];
            var last = this.ranges[i + 1];
            var l0 = this.ranges[j - 1];
            if (first <= l0 + 1) {
                if (last > l0) {
                    this.ranges[j - 1] = last;
                }
            } else {
                this.ranges[j] = first;
                var j1 = j + 1;
                this.ranges[j1] = last;
                j = j1 + 1;
            }
            i += 2;
        }
        this.size = j;
    }

    /**
     * Maps m through every triple, starting from the last when negated is false and from the first
     * when it is true. Each step maps both current bounds and keeps the widest result, which is
     * packed like computeBounds's result.
     */
    public long computeSpan(int m, boolean negated) {
        var ranges = this.ranges;
        var size = this.size;
        var min = m;
        var max = m;
        if (size >= 0) {
            if (!negated) {
                for (var i = size - 1; i > -1; i--) {
                    var i1 = i * 3;
                    var start = ranges[i1];
                    var i2 = ranges[i1 + 1];
                    var i3 = ranges[i1 + 2];
                    var a = computeBounds(negated, min, start, i2, i3);
                    var b = computeBounds(negated, max, start, i2, i3);
                    // The high 32 bits carry the lower bound and the low 32 bits the upper bound,
                    // as computeBounds packs them.
                    var ac = (int) (a >> 32);
                    var bc = (int) (b >> 32);
                    min = Math.min(ac, bc);
                    ac = (int) (a & 0xFFFFFFFFL);
                    bc = (int) (b & 0xFFFFFFFFL);
                    max = Math.max(ac, bc);
                }
            } else {
                for (var i = 0; i < size; i++) {
                    var i1 = i * 3;
                    var start = ranges[i1];
                    var i2 = ranges[i1 + 1];
                    var i3 = ranges[i1 + 2];
                    var a = computeBounds(negated, min, start, i2, i3);
                    var b = computeBounds(negated, max, start, i2, i3);
                    var ac = (int) (a >> 32);
                    var bc = (int) (b >> 32);
                    min = Math.min(ac, bc);
                    ac = (int) (a & 0xFFFFFFFFL);
                    bc = (int) (b & 0xFFFFFFFFL);
                    max = Math.max(ac, bc);
                }
            }
        }
        return nze.f(min, max);
    }

    /**
     * Records one edit as (start, len, new length). len is j1 - j0 when j1 >= j0 and 0 otherwise,
     * because max always ends up equal to j1. A negative new length is passed to ai6.a.
     */
    public void addTriple(int j0, int j1, int size) {
        int start, len, max, len2;
        if (size < 0) {
            ai6.a("Expected newLen to be \u2265 0, was " + size);
        }
        start = Math.min(j0, j1);
        max = Math.max(start, j1);
        len = max - start;
        // Edits that change nothing are dropped: j0 = 4, j1 = 5 with new length 1, or j0 == j1
        // with new length 0.
        if (len < 2 && len == size) {
            return;
        }
        var i = this.size + 1;
        var a = ranges;
        // Capacity counted in triples doubles, to at least twice the new entry count.
        if (i > a.length / 3) {
            len2 = Math.max(i * 2, a.length / 3 * 2);
            a = Arrays.copyOf(ranges, len2 * 3);
            ranges = a;
        }
        max = this.size * 3;
        a[max] = start;
        a[max + 1] = len;
        a[max + 2] = size;
        this.size = i;
    }

    @Override
    public String toString() {
        switch (kind) {
            // Pair mode prints hex pairs and single points, e.g. [0x41-0x5a 0x5f].
            case 0 -> {
                var ranges = this.ranges;
                var size = this.size;
                var sb = new StringBuilder();
                sb.append('[');
                for (var i = 0; i < size; i += 2) {
                    if (i > 0) {
                        sb.append(' ');
                    }
                    var first = ranges[i];
                    var last = ranges[i + 1];
                    if (first == last) {
                        sb.append("0x").append(Integer.toHexString(first));
                    } else {
                        sb.append("0x").append(Integer.toHexString(first));
                        sb.append("-0x").append(Integer.toHexString(last));
                    }
                }
                sb.append(']');
                return sb.toString();
            }
            default -> {
                return super.toString();
            }
        }
    }
}
