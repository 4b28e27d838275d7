package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Builds a text paragraph with heightInt lines and packs its measured size into one long.
 */
public abstract class SequenceFactory {
    public static final String prefix;

    static {
        prefix = kotlin.text.c.p(10, "H");
    }

    public static long encodeSeed(TextAttributes textStyle, Timeline2 timeline, FontResolver config) {
        TextParagraph params = buildParams(textStyle, timeline, config, 1, false);
        int heightInt = CursorUtil.ceilToInt(params.intrinsics.maxWidth());
        int configInt = CursorUtil.ceilToInt(params.height);
        // The ceiling of maxWidth goes to the high 32 bits and the ceiling of height to the low
        // 32; the mask stops a negative low value from sign-extending over the high half. For
        // example, width 120 and height 20 give (120 << 32) | 20 = 515396075540.
        return (long) heightInt << 32 | configInt & 0xFFFFFFFFL;
    }

    public static final TextParagraph buildParams(TextAttributes textStyle, Timeline2 timeline, FontResolver config, int heightInt, boolean includeNewline) {
        String text = CollectionsKt.P(Ranges.until(0, heightInt), "\n", null, null, new LambdaDispatcher((byte) 10), 30);

        EmptyItems emptyList = EmptyItems.INSTANCE;

        TextIntrinsics stringEntity = new TextIntrinsics(text, textStyle, emptyList, emptyList, config, timeline, includeNewline);

        long constraints = ConstraintsFactory.create(0, 0, 0, 0, 15);

        return new TextParagraph(stringEntity, heightInt, 1, constraints);
    }
}
