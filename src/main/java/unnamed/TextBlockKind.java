package unnamed;

/**
 * Four text block categories; ordinals follow declaration order, with TITLE as 0.
 */
public enum TextBlockKind {
    TITLE,
    TEXT,
    QUOTE,
    INSIGHT
}
