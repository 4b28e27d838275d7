/*
 * A red node of a red-black tree: it reports red and color 1, counts its subtree size recursively,
 * and copies itself with replaced parts.
 */
package unnamed;

public final class RedTreeNode
extends RedBlackTreeNode {
    /**
     * Size is recomputed on every call by walking both subtrees, so the cost grows with the
     * subtree.
     */
    @Override
    public final int size() {
        return this.left.size() + 1 + this.right.size();
    }

    @Override
    public final boolean isRed() {
        return true;
    }

    @Override
    public final int getColor() {
        return 1;
    }

    /**
     * A null argument keeps the current key, value or child, so copyWith cannot set any of them to
     * null; the copy is always red.
     */
    @Override
    public final RedBlackTreeNode copyWith(Object object, Object object2, TreeNode treeNode, TreeNode treeNode2) {
        if (object == null) {
            object = this.key;
        }
        if (object2 == null) {
            object2 = this.value;
        }
        if (treeNode == null) {
            treeNode = this.left;
        }
        if (treeNode2 == null) {
            treeNode2 = this.right;
        }
        return new RedTreeNode(object, object2, treeNode, treeNode2);
    }

    public RedTreeNode(Object object, Object object2, TreeNode treeNode, TreeNode treeNode2) {
        super(object, object2, treeNode, treeNode2);
    }
}
