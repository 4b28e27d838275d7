/*
 * Two static constants: an nf9 with tag 20 and an in7 with tag 2.
 */
package unnamed;

public abstract class FormatHolder {
    public static final nf9 Primary = new nf9((byte) 20);
    public static final in7 Secondary = new in7((byte) 2);
}
