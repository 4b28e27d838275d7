/*
 * Equality compares handle and anchor by reference, position through OffsetUtils.isEqual, and
 * visible directly. hashCode folds the four fields with 31, and toString formats the position
 * through OffsetUtils.
 */
package unnamed;

/**
 * Selection handle type, position, anchor and visibility.
 */
public final class SelectionHandleInfo {
    public final SelectionHandle handle;
    // Packed offset value, compared and formatted through OffsetUtils.
    public final long position;
    public final HandleAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(SelectionHandle handle, long position, HandleAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SelectionHandleInfo) {
                SelectionHandleInfo that = (SelectionHandleInfo) other;
                if (this.handle == that.handle) {
                    // handle and anchor use ==, so equal objects need the same instances of those
                    // values.
                    return OffsetUtils.isEqual(this.position, that.position) && this.anchor == that.anchor && this.visible == that.visible;
                }

                return false;

            } else return false;
        } else return true;
    }

    @Override
    public final int hashCode() {
        int result = this.handle.hashCode() * 31;
        // The position hash is folded with the running result through SingleMapFactory.hashLong.
        int positionHash = SingleMapFactory.hashLong(this.position, result, 31);
        result = (this.anchor.hashCode() + positionHash) * 31;
        return Boolean.hashCode(this.visible) + result;
    }

    @Override
    public final String toString() {
        String position = OffsetUtils.format(this.position);
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + position + ", anchor=" + this.anchor + ", visible=" + this.visible + ')';
    }
}
