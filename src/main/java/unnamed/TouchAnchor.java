/*
 * Names four anchor values; declaration order fixes each one's ordinal.
 */
package unnamed;

public enum TouchAnchor {
    Start,
    End,
    Inner,
    NotByUser
}
