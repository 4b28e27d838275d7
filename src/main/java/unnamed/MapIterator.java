/*
 * Walks a CompactMap in position order, yielding CompactEntry objects or keys, or walks a
 * SeedSequence whose values come from an initial function and then from applying a next function
 * to the last value, stopping at the first null. For the map, each position in hashes gives a slot
 * into keys and values, and dead positions are skipped eagerly so hasNext is a plain comparison
 * against size. For the sequence, index holds a small state code and values are produced lazily.
 * For map kinds, remove passes the last returned key to the map's remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

// kind 0 iterates map entries, kind 1 map keys, kind 2 the values of a generated sequence
public final class MapIterator implements Iterator, MappedMarker {
    public final byte kind;
    public final Object source;
    /**
     * For kinds 0 and 1, the position in hashes of the next live entry, or size when done. For
     * kind 2, a state code: -2 before the first value, -1 when the next value must be computed, 0
     * when the sequence has ended, 1 when current holds a value not yet returned.
     */
    public int index;
    /**
     * For kinds 0 and 1, the key last returned by next, which remove uses and then clears; for
     * kind 2, the latest sequence value, fed to nextValueFunction.
     */
    public Object current;

    public MapIterator(CompactMap map, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.source = map;
                // Skips leading positions whose hashes entry is negative or whose slot holds a
                // null key, so hasNext can compare index with size; both branches do the same.
                while (index < map.size) {
                    int slot = map.hashes[index];
                    if (slot >= 0 && map.keys[slot] != null) {
                        break;
                    }
                    index++;
                }
                return;
            default:
                this.source = map;
                while (index < map.size) {
                    int slot = map.hashes[index];
                    if (slot >= 0 && map.keys[slot] != null) {
                        break;
                    }
                    index++;
                }
                return;
        }
    }

    public MapIterator(SeedSequence seedSequence) {
        this.kind = 2;
        this.source = seedSequence;
        this.index = -2;
    }

    /**
     * Uses the initial function on the first call, otherwise the next function applied to current.
     * A null value sets index to 0 and ends the sequence; anything else sets it to 1. Example: the
     * initial function returns A, so index becomes 1; after next returns A, the following advance
     * passes A to nextValueFunction.
     */
    public void advance() {
        SeedSequence sequence = (SeedSequence) source;
        Object value;
        if (index == -2) {
            value = sequence.initialValueFunction.invoke();
        } else {
            Function1 nextValue = sequence.nextValueFunction;
            Object previous = this.current;
            previous.getClass();
            value = nextValue.invoke(previous);
        }
        this.current = value;
        this.index = value == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return index < ((CompactMap) source).size;
            case 1:
                return index < ((CompactMap) source).size;
            default:
                // A negative index means no value is pending, so one is computed before answering;
                // once index is 0 or 1, repeated hasNext calls compute nothing more.
                if (index < 0) {
                    advance();
                }
                return index == 1;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                CompactMap map = (CompactMap) source;
                if (hasNext()) {
                    int slot = map.hashes[index];
                    String key = map.keys[slot];
                    key.getClass();
                    this.current = key;
                    CompactEntry entry = new CompactEntry(map, key, Objects.requireNonNull(map.values[slot]));
                    index++;
                    // Moves past dead positions right after returning, keeping hasNext a plain
                    // size comparison.
                    while (index < map.size) {
                        int nextSlot = map.hashes[index];
                        if (nextSlot >= 0 && map.keys[nextSlot] != null) {
                            break;
                        }
                        index++;
                    }
                    return entry;
                }
                ExceptionHelper.throwNoSuchElementEmpty();
                return null;
            }
            case 1: {
                CompactMap map = (CompactMap) source;
                if (hasNext()) {
                    String key = map.keys[map.hashes[index]];
                    key.getClass();
                    this.current = key;
                    index++;
                    while (index < map.size) {
                        int nextSlot = map.hashes[index];
                        if (nextSlot >= 0 && map.keys[nextSlot] != null) {
                            break;
                        }
                        index++;
                    }
                    Object result = (String) this.current;
                    result.getClass();
                    return result;
                }
                ExceptionHelper.throwNoSuchElementEmpty();
                return null;
            }
            default: {
                if (this.index < 0) {
                    advance();
                }
                Object result = null;
                if (this.index != 0) {
                    result = this.current;
                    result.getClass();
                    // Marks the value as consumed, so the next hasNext or next call runs advance.
                    this.index = -1;
                } else {
                    ExceptionHelper.throwNoSuchElementEmpty();
                }
                return result;
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
            case 1: {
                String key = (String) this.current;
                // A null current means next was not called since the last remove, so a second
                // remove in a row takes the throwIllegalState path.
                if (key != null) {
                    ((CompactMap) source).remove(key);
                    this.current = null;
                } else {
                    ErrorHelper.throwIllegalState("next() must be called before remove()");
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
