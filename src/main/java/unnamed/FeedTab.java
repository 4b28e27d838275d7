/*
 * Two feed tabs: ForYou has ordinal 0, Saved ordinal 1.
 */
package unnamed;

public enum FeedTab {
    ForYou,
    Saved
}
