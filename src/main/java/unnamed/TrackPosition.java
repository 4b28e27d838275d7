/*
 * Immutable position of an item, made of group and item indices, a position in milliseconds and a
 * selection id. isSamePosition compares every field except the selection id, and equals adds that
 * id to the comparison. withItem copies the other values onto a different item.
 */
package unnamed;

public final class TrackPosition {

  public final Object item;
  public final int groupIndex;
  public final int itemIndex;
  public final long positionMs;
  public final int selectionId;

  public boolean isSamePosition(TrackPosition other) {
    if (other == null) {
      return false;
    }
    if (this == other) {
      return true;
    }
    // A null item makes this throw a NullPointerException; the selection id is not compared here.
    return item.equals(other.item)
        && groupIndex == other.groupIndex
        && itemIndex == other.itemIndex
        && positionMs == other.positionMs;
  }

  public boolean isSelected() {
    // Every convenience constructor sets the group index to -1, so only the full constructor can
    // produce a selected position.
    return groupIndex != -1;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TrackPosition)) {
      return false;
    }
    TrackPosition other = (TrackPosition) obj;
    return isSamePosition(other) && selectionId == other.selectionId;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + item.hashCode();
    result = 31 * result + groupIndex;
    result = 31 * result + itemIndex;
    // Only the low 32 bits of positionMs go into the hash; equal objects still hash alike because
    // every field that equals compares is included.
    result = 31 * result + (int) positionMs;
    result = 31 * result + selectionId;
    return result;
  }

  public TrackPosition(long positionMs, Object item) {
    this(item, -1, -1, positionMs, -1);
  }

  public TrackPosition(Object item, int selectionId, long positionMs) {
    this(item, -1, -1, positionMs, selectionId);
  }

  /**
   * Position -1, with both indices and the selection id also -1.
   */
  public TrackPosition(Object item) {
    this(-1L, item);
  }

  public TrackPosition(Object item, int groupIndex, int itemIndex, long positionMs, int selectionId) {
    this.item = item;
    this.groupIndex = groupIndex;
    this.itemIndex = itemIndex;
    this.positionMs = positionMs;
    this.selectionId = selectionId;
  }

  public TrackPosition withItem(Object item) {
    // An equal item returns this same instance rather than a copy.
    if (this.item.equals(item)) {
      return this;
    }
    return new TrackPosition(item, groupIndex, itemIndex, positionMs, selectionId);
  }
}
