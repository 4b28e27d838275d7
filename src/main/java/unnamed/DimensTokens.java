/*
 * Holds fixed dp size tokens built through DpFactory, plus a zero size kept as a DimenValue.
 */
package unnamed;

public abstract class DimensTokens {

    public static final DimenValue size0;
    public static final DpValue size12 = DpFactory.create(12.0f);
    public static final DpValue size16 = DpFactory.create(16.0f);
    public static final DpValue size20 = DpFactory.create(20.0f);
    public static final DpValue size28 = DpFactory.create(28.0f);
    public static final DpValue size32 = DpFactory.create(32.0f);
    public static final DpValue size4 = DpFactory.create(4.0f);
    public static final DpValue size48 = DpFactory.create(48.0f);
    public static final DpValue size8 = DpFactory.create(8.0f);

    static {
        // Apart from size0, none of the DimenValue objects made in this block is stored in a
        // field, so nothing here keeps a reference to them.
        new DimenValue(48.0f);
        new DimenValue(28.0f);
        new DimenValue(32.0f);
        new DimenValue(4.0f);
        new DimenValue(16.0f);
        new DimenValue(20.0f);
        new DimenValue(12.0f);
        size0 = new DimenValue(0.0f);
        new DimenValue(8.0f);
    }
}
