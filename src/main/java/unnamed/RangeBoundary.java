/*
 * Names which end of a range is meant: start or end.
 */
package unnamed;

public enum RangeBoundary {
    Start,
    End;

    RangeBoundary() {}
}
