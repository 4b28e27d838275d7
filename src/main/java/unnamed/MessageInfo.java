/*
 * Decodes an int of flags from the start of an info string and exposes a syntax value derived from
 * those flags.
 */
package unnamed;

public final class MessageInfo {
    public final DefaultMessage defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(DefaultMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // A first char below 55296 is the whole flag value. A higher char adds its low 13 bits,
        // and more chars follow until one below 55296 ends the run. For example, chars 57349 then
        // 3 give 5 | (3 << 13) = 24581.
        int value = info.charAt(0);
        if (value < 55296) {
            this.flags = value;
            return;
        }
        int i = value & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            int c = info.charAt(index);
            if (c >= 55296) {
                i |= (c & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                this.flags = i | (c << shift);
                return;
            }
        }
    }

    public final int getSyntax() {
        int flags = this.flags;
        // Bit 1 set gives 1, else bit 4 set gives 3, else 2.
        if ((flags & 1) != 0) {
            return 1;
        }
        return (flags & 4) == 4 ? 3 : 2;
    }
}
