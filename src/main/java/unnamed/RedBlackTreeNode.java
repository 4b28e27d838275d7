/*
 * A left-leaning red-black tree node whose order comes from a caller-supplied Comparator. insert
 * and remove walk down by comparing keys and rebuild each node on the path with copyWith or
 * withChildren instead of changing it. On the way back up they call balance to restore the
 * red-black shape. This base class reports color 2, and red nodes are built as RedTreeNode.
 */
package unnamed;

import java.util.Comparator;

public abstract class RedBlackTreeNode implements TreeNode {
    public final Object key;
    public final TreeNode right;
    public final Object value;
    /**
     * left is the one child that setLeft can reassign; right, key and value are fixed at
     * construction.
     */
    public TreeNode left;

    public RedBlackTreeNode(Object obj, Object obj2, TreeNode treeNode, TreeNode treeNode2) {
        // Null children become this shared node, so child checks use isEmpty rather than null;
        // removal also returns it for a subtree that disappears.
        TreeNode empty = TypeTag.kind10;
        this.key = obj;
        this.value = obj2;
        this.left = treeNode == null ? empty : treeNode;
        this.right = treeNode2 == null ? empty : treeNode2;
    }

    @Override // unnamed.TreeNode
    public final TreeNode getLeft() {
        return left;
    }

    @Override // unnamed.TreeNode
    public final TreeNode getRight() {
        return right;
    }

    @Override // unnamed.TreeNode
    public final Object getKey() {
        return key;
    }

    public void setLeft(RedBlackTreeNode r) {
        left = r;
    }

    @Override // unnamed.TreeNode
    public final Object getValue() {
        return value;
    }

    public int getColor() {
        return 2;
    }

    @Override // unnamed.TreeNode
    public final boolean isEmpty() {
        return false;
    }

    @Override // unnamed.TreeNode
    public final TreeNode getMin() {
        // Follows left children until one is empty, so the leftmost node holds the smallest key.
        return left.isEmpty() ? this : left.getMin();
    }

    @Override // unnamed.TreeNode
    public final TreeNode getMax() {
        return right.isEmpty() ? this : right.getMax();
    }

    // color 1 builds a red node, any other color a black one
    public final RedBlackTreeNode withChildren(int i, TreeNode treeNode, TreeNode treeNode2) {
        if (treeNode == null) {
            treeNode = left;
        }
        if (treeNode2 == null) {
            treeNode2 = right;
        }
        Object obj = key;
        Object obj2 = value;
        if (i == 1) {
            return new RedTreeNode(obj, obj2, treeNode, treeNode2);
        }
        return new ConcatNode(obj, obj2, treeNode, treeNode2);
    }

    /**
     * A null argument keeps this node's own key, value or child. This version always builds a
     * ConcatNode, the class withChildren uses for non-red colors.
     */
    public RedBlackTreeNode copyWith(Object obj, Object obj2, TreeNode treeNode, TreeNode treeNode2) {
        Object newKey = obj == null ? key : obj;
        Object newValue = obj2 == null ? value : obj2;
        TreeNode newLeft = treeNode == null ? left : treeNode;
        TreeNode newRight = treeNode2 == null ? right : treeNode2;
        return new ConcatNode(newKey, newValue, newLeft, newRight);
    }

    public final RedBlackTreeNode flipColors() {
        // Gives this node and both children the opposite color, each as a new node; for example, a
        // black node with two red children becomes red with two black children.
        return withChildren(isRed() ? 2 : 1, left.withColor(left.isRed() ? 2 : 1, null, null), right.withColor(right.isRed() ? 2 : 1, null, null));
    }

    /**
     * The steps run in order: the left rotation can create the left-left red pair that the right
     * rotation removes, and that leaves two red children for the flip.
     */
    public final RedBlackTreeNode balance() {
        RedBlackTreeNode r0 = this;
        if (r0.right.isRed() && !r0.left.isRed()) {
            RedBlackTreeNode rotateLeft = r0.withChildren(1, null, ((RedBlackTreeNode) r0.right).left);
            // The old right child takes this node's color and becomes the root, with this node
            // turned red as its left child, holding the right child's former left subtree.
            r0 = (RedBlackTreeNode) r0.right.withColor(r0.getColor(), rotateLeft, null);
        }
        if (r0.left.isRed() && ((RedBlackTreeNode) r0.left).left.isRed()) {
            r0 = r0.rotateRight();
        }
        return (r0.left.isRed() && r0.right.isRed()) ? r0.flipColors() : r0;
    }

    @Override // unnamed.TreeNode
    public final TreeNode withColor(int i, RedBlackTreeNode r1, RedBlackTreeNode r2) {
        return withChildren(i, r1, r2);
    }

    public final RedBlackTreeNode rotateRight() {
        // This node turns red, takes the left child's right subtree as its own left, and becomes
        // the right child of the old left child, which inherits this node's color.
        RedBlackTreeNode withChildren = withChildren(1, ((RedBlackTreeNode) left).right, null);
        return (RedBlackTreeNode) left.withColor(getColor(), null, withChildren);
    }

    /**
     * Flips colors to push red down; if the right child's left is then red, rotating the right
     * child right, this node left and flipping again moves one red to the left side.
     */
    public final RedBlackTreeNode rotateRightLeft() {
        RedBlackTreeNode flipColors = flipColors();
        if (!flipColors.getRight().getLeft().isRed()) {
            return flipColors;
        }
        RedBlackTreeNode copyWith = flipColors.copyWith(null, null, null, ((RedBlackTreeNode) flipColors.getRight()).rotateRight());
        return ((RedBlackTreeNode) copyWith.getRight().withColor(copyWith.getColor(), copyWith.withChildren(1, null, ((RedBlackTreeNode) copyWith.getRight()).left), null)).flipColors();
    }

    @Override // unnamed.TreeNode
    public final TreeNode insert(Object obj, Object obj2, Comparator comparator) {
        RedBlackTreeNode copyWith;
        int compare = comparator.compare(obj, key);
        RedBlackTreeNode r1 = this;
        if (compare < 0) {
            copyWith = r1.copyWith(null, null, r1.left.insert(obj, obj2, comparator), null);
        } else if (compare == 0) {
            copyWith = r1.copyWith(obj, obj2, null, null);
        } else {
            copyWith = r1.copyWith(null, null, null, r1.right.insert(obj, obj2, comparator));
        }
        return copyWith.balance();
    }

    public final TreeNode removeMin() {
        if (left.isEmpty()) {
            return TypeTag.kind10;
        }
        RedBlackTreeNode r0 = this;
        // Borrows a red before descending when the left child and its left child are both non-red.
        if (!left.isRed() && !left.getLeft().isRed()) {
            r0 = r0.rotateRightLeft();
        }
        return r0.copyWith(null, null, ((RedBlackTreeNode) r0.left).removeMin(), null).balance();
    }

    @Override // unnamed.TreeNode
    public final TreeNode remove(Object obj, Comparator comparator) {
        RedBlackTreeNode r0;
        RedBlackTreeNode r3 = this;
        int compare = comparator.compare(obj, key);
        TreeNode left = r3.getLeft();
        if (compare < 0) {
            // Going left uses the same borrowing step as removeMin, applied only when a left child
            // exists.
            if (!left.isEmpty() && !left.isRed() && !left.getLeft().isRed()) {
                r3 = r3.rotateRightLeft();
            }
            r0 = r3.copyWith(null, null, r3.left.remove(obj, comparator), null);
        } else {
            if (left.isRed()) {
                r3 = r3.rotateRight();
            }
            TreeNode right = r3.getRight();
            if (!right.isEmpty() && !right.isRed() && !right.getLeft().isRed()) {
                r3 = r3.flipColors();
                if (r3.getLeft().getLeft().isRed()) {
                    r3 = r3.rotateRight().flipColors();
                }
            }
            TreeNode right2 = r3.getRight();
            // On a match with no right child the node is dropped; otherwise it takes the smallest
            // entry of the right subtree, which removeMin then takes out of that subtree.
            if (comparator.compare(obj, r3.getKey()) == 0) {
                if (right2.isEmpty()) {
                    return TypeTag.kind10;
                }
                TreeNode min = right2.getMin();
                r3 = r3.copyWith(min.getKey(), min.getValue(), null, ((RedBlackTreeNode) right2).removeMin());
            }
            r0 = r3.copyWith(null, null, null, r3.getRight().remove(obj, comparator));
        }
        return r0.balance();
    }
}
