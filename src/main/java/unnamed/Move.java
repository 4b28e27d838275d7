/*
 * Value record of one list change: a kind byte, source and target positions and an optional
 * payload. Its equality treats a kind-8 swap of adjacent positions as the same change in either
 * direction.
 */
package unnamed;

public final class Move {
    public byte kind;
    public int from;
    public Object payload;
    public int to;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Move) {
                Move move = (Move) obj;
                byte b = this.kind;
                if (b == move.kind) {
                    // A kind-8 move between adjacent positions matches its mirror, so 3→4 equals
                    // 4→3. Otherwise both positions must match, and the payloads must be equal or
                    // both null.
                    if (b == 8 && Math.abs(this.to - this.from) == 1 && this.to == move.from && this.from == move.to) {
                        return true;
                    }
                    if (this.to == move.to && this.from == move.from) {
                        Object obj2 = this.payload;
                        Object obj3 = move.payload;
                        if (obj2 != null) {
                            if (obj2.equals(obj3)) {
                                return true;
                            }
                        } else if (obj3 == null) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The payload is not part of the hash. For example, kind 1, from 2, to 5 gives
        // (1*31+2)*31+5 = 1028.
        return (((this.kind * 31) + this.from) * 31) + this.to;
    }

    @Override
    public final String toString() {
        byte b = this.kind;
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Kind 1 prints add, and any kind outside 1, 2, 4 and 8 prints ??.
        sb.append(b != 1 ? b != 2 ? b != 4 ? b != 8 ? "??" : "" : "" : "" : "add");
        sb.append("");
        sb.append(this.from);
        sb.append("");
        sb.append(this.to);
        sb.append("");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
