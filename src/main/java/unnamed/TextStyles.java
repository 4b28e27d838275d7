/*
 * Builds the named text styles once, when the class is first initialized. Each style copies
 * TextStyleDefaults.base and overrides it with one numbered TypeScale slot, taking that slot's
 * size, weight, family, tracking and line height together. Every call passes the same 0L, null, 0
 * and 16645977, so the slot number is the only thing that tells one style from another. Java runs
 * these field initializers in source order and then the static block, so the first read of any
 * field builds all thirty styles.
 */
package unnamed;

/**
 * Abstract and holding only static fields, so callers read styles as TextStyles.body1 and the
 * like.
 */
public abstract class TextStyles {

    /**
     * Headlines take slots 1 to 3, and the digit in each name matches its slot; no later style
     * keeps that match.
     */
    public static final TextStyleSpec headline1 = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size1, TypeScale.weight1, TypeScale.family1, TypeScale.tracking1, TypeScale.lineHeight1, null, 0, 16645977);
    public static final TextStyleSpec headline2 = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size2, TypeScale.weight2, TypeScale.family2, TypeScale.tracking2, TypeScale.lineHeight2, null, 0, 16645977);
    public static final TextStyleSpec headline3 = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size3, TypeScale.weight3, TypeScale.family3, TypeScale.tracking3, TypeScale.lineHeight3, null, 0, 16645977);
    /**
     * Subtitles use slots 4 and 5, so subtitle1 reads size4, weight4 and the rest of slot 4 rather
     * than anything numbered 1.
     */
    public static final TextStyleSpec subtitle1 = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size4, TypeScale.weight4, TypeScale.family4, TypeScale.tracking4, TypeScale.lineHeight4, null, 0, 16645977);
    public static final TextStyleSpec subtitle2 = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size5, TypeScale.weight5, TypeScale.family5, TypeScale.tracking5, TypeScale.lineHeight5, null, 0, 16645977);
    /**
     * Body styles use slots 6 and 7; editing one metric of a TypeScale slot changes the style
     * built from that slot here.
     */
    public static final TextStyleSpec body1 = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size6, TypeScale.weight6, TypeScale.family6, TypeScale.tracking6, TypeScale.lineHeight6, null, 0, 16645977);
    public static final TextStyleSpec body2 = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size7, TypeScale.weight7, TypeScale.family7, TypeScale.tracking7, TypeScale.lineHeight7, null, 0, 16645977);
    /**
     * caption, button and overline follow with slots 8, 9 and 10.
     */
    public static final TextStyleSpec caption = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size8, TypeScale.weight8, TypeScale.family8, TypeScale.tracking8, TypeScale.lineHeight8, null, 0, 16645977);
    public static final TextStyleSpec button = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size9, TypeScale.weight9, TypeScale.family9, TypeScale.tracking9, TypeScale.lineHeight9, null, 0, 16645977);
    public static final TextStyleSpec overline = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size10, TypeScale.weight10, TypeScale.family10, TypeScale.tracking10, TypeScale.lineHeight10, null, 0, 16645977);
    /**
     * largeTitle and smallTitle continue at slots 11 and 12, so a slot number says nothing about a
     * style's name.
     */
    public static final TextStyleSpec largeTitle = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size11, TypeScale.weight11, TypeScale.family11, TypeScale.tracking11, TypeScale.lineHeight11, null, 0, 16645977);
    public static final TextStyleSpec smallTitle = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size12, TypeScale.weight12, TypeScale.family12, TypeScale.tracking12, TypeScale.lineHeight12, null, 0, 16645977);
    /**
     * label, hint and footnote take slots 13 to 15; footnote is the last style kept in a field.
     */
    public static final TextStyleSpec label = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size13, TypeScale.weight13, TypeScale.family13, TypeScale.tracking13, TypeScale.lineHeight13, null, 0, 16645977);
    public static final TextStyleSpec hint = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size14, TypeScale.weight14, TypeScale.family14, TypeScale.tracking14, TypeScale.lineHeight14, null, 0, 16645977);
    public static final TextStyleSpec footnote = TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size15, TypeScale.weight15, TypeScale.family15, TypeScale.tracking15, TypeScale.lineHeight15, null, 0, 16645977);

    static {
        // The remaining styles are built but not kept.
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size16, TypeScale.weight16, TypeScale.family16, TypeScale.tracking16, TypeScale.lineHeight16, null, 0, 16645977);
        // Each call here follows the same pattern for the next slot in order, continuing the
        // numbering from 16 with the same fixed arguments.
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size17, TypeScale.weight17, TypeScale.family17, TypeScale.tracking17, TypeScale.lineHeight17, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size18, TypeScale.weight18, TypeScale.family18, TypeScale.tracking18, TypeScale.lineHeight18, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size19, TypeScale.weight19, TypeScale.family19, TypeScale.tracking19, TypeScale.lineHeight19, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size20, TypeScale.weight20, TypeScale.family20, TypeScale.tracking20, TypeScale.lineHeight20, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size21, TypeScale.weight21, TypeScale.family21, TypeScale.tracking21, TypeScale.lineHeight21, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size22, TypeScale.weight22, TypeScale.family22, TypeScale.tracking22, TypeScale.lineHeight22, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size23, TypeScale.weight23, TypeScale.family23, TypeScale.tracking23, TypeScale.lineHeight23, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size24, TypeScale.weight24, TypeScale.family24, TypeScale.tracking24, TypeScale.lineHeight24, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size25, TypeScale.weight25, TypeScale.family25, TypeScale.tracking25, TypeScale.lineHeight25, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size26, TypeScale.weight26, TypeScale.family26, TypeScale.tracking26, TypeScale.lineHeight26, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size27, TypeScale.weight27, TypeScale.family27, TypeScale.tracking27, TypeScale.lineHeight27, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size28, TypeScale.weight28, TypeScale.family28, TypeScale.tracking28, TypeScale.lineHeight28, null, 0, 16645977);
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size29, TypeScale.weight29, TypeScale.family29, TypeScale.tracking29, TypeScale.lineHeight29, null, 0, 16645977);
        // Slot 30 is the last one read, so a slot added to TypeScale needs its own call before it
        // is built.
        TextStyleSpec.copyOf(TextStyleDefaults.base, 0L, TypeScale.size30, TypeScale.weight30, TypeScale.family30, TypeScale.tracking30, TypeScale.lineHeight30, null, 0, 16645977);
    }

}
