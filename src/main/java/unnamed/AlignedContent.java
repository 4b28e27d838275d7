/*
 * Marks a content node that also reports a scroll orientation as its alignment.
 */
package unnamed;

public interface AlignedContent extends ContentNode {
    ScrollOrientation getAlignment();
}
