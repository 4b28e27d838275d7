/*
 * Maps each ContentBlockType ordinal to a dense case number, TITLE 1 through INSIGHT 4, so a
 * switch can branch on the array entry; other ordinals stay 0. Each store catches NoSuchFieldError
 * on its own, so a constant that is missing at run time leaves its slot at 0 instead of failing
 * class initialization.
 */
package unnamed;

public abstract class BlockTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ContentBlockType;

    static {
        int[] ordinals = new int[ContentBlockType.values().length];
        try {
            ordinals[ContentBlockType.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[ContentBlockType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[ContentBlockType.QUOTE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[ContentBlockType.INSIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$ContentBlockType = ordinals;
    }
}
