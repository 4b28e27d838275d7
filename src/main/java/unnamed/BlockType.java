/*
 * Lists four kinds of content block, in declaration order.
 */
package unnamed;

public enum BlockType {
    TITLE,
    TEXT,
    QUOTE,
    INSIGHT;

    BlockType() {
    }
}
