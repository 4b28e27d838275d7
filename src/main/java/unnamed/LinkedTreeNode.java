/*
 * Map entry node that is both a tree node, with parent, children and height, and a member of a
 * circular doubly linked list through next and prev. The one-argument constructor makes a header
 * whose next and prev point to itself, an empty list. The five-argument constructor splices a new
 * node between the given neighbours, so list order follows the position the caller picks. Equality
 * and hashing follow the Map.Entry contract on key and value.
 */
package unnamed;

import java.util.Map;

public final class LinkedTreeNode implements Map.Entry {
    public final Object key;
    public final boolean allowNullValues;
    public LinkedTreeNode parent;
    public LinkedTreeNode left;
    public LinkedTreeNode right;
    public LinkedTreeNode next;
    public LinkedTreeNode prev;
    public int height;
    public Object value;

    /**
     * Header node: the key stays null and the list loops back on itself until nodes are inserted.
     */
    public LinkedTreeNode(boolean bl) {
        this.key = null;
        this.allowNullValues = bl;
        this.next = this;
        this.prev = this;
    }

    public LinkedTreeNode(boolean bl, LinkedTreeNode linkedTreeNode, Object object, LinkedTreeNode linkedTreeNode2, LinkedTreeNode linkedTreeNode3) {
        this.parent = linkedTreeNode;
        this.key = object;
        this.allowNullValues = bl;
        // A fresh node is a leaf, so its height starts at 1.
        this.height = 1;
        this.prev = linkedTreeNode2;
        this.next = linkedTreeNode3;
        // Both neighbours are rewired to point at this node, which splices it in between them;
        // both neighbours must be non-null.
        linkedTreeNode3.prev = this;
        linkedTreeNode2.next = this;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object object) {
        // A null value is refused only when the node was built with allowNullValues false;
        // otherwise the old value is returned after the replacement.
        if (object == null && !this.allowNullValues) {
            ThrowHelper.throwNullPointer("value == null");
            return null;
        }
        Object object2 = this.value;
        this.value = object;
        return object2;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            Object object2 = this.key;
            Object object3 = entry.getKey();
            if (object2 == null ? object3 == null : object2.equals(object3)) {
                object2 = this.value;
                object3 = entry.getValue();
                if (object2 == null ? object3 == null : object2.equals(object3)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object object = this.key;
        int n = object == null ? 0 : object.hashCode();
        Object object2 = this.value;
        int n2 = object2 != null ? object2.hashCode() : 0;
        return n ^ n2;
    }

    @Override
    public final String toString() {
        String string = String.valueOf(this.key);
        String string2 = String.valueOf(this.value);
        return string + "=" + string2;
    }
}
