package unnamed;

/**
 * Four text block types; ordinals follow declaration order, with TITLE as 0.
 */
public enum TextBlockType {
    TITLE,
    TEXT,
    QUOTE,
    INSIGHT
}
