/*
 * Holds a card scope, its media config and a position, all fixed at construction.
 */
package unnamed;

public final class CardStackSnapshot {
    public final CardScope scope;
    public final MediaChunk config;
    public final int position;

    public CardStackSnapshot(CardScope scope, MediaChunk mediaChunk, int i) {
        this.scope = scope;
        this.config = mediaChunk;
        this.position = i;
    }
}
