/*
 * StateFlowFactory subtype whose shared DEFAULT passes code 17.
 */
package unnamed;

public final class SmallIntType extends StateFlowFactory {

    public static final SmallIntType DEFAULT = new SmallIntType((byte) 17);

    public SmallIntType(final byte code) {
        super(code);
    }
}
