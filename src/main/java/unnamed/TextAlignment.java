package unnamed;

/**
 * A text alignment as lowered code boxes it: Compose's TextAlign value (1 left, 2 right, 3 centre,
 * 4 justify, 5 start, 6 end); Texts hands it on as Compose's own TextAlign.
 */
public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }

    static Object toTextAlign(Object alignment) {
        return alignment instanceof TextAlignment
                ? ComposeUiAliasesKt.textAlignOf(((TextAlignment) alignment).value)
                : alignment;
    }
}
