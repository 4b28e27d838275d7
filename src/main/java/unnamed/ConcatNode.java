/*
 * Inner tree node that caches its subtree size. cachedSize stays -1 until size() first runs and
 * then holds left + 1 + right, e.g. 3 + 1 + 4 = 8.
 */
package unnamed;

public final class ConcatNode extends RedBlackTreeNode {
   public int cachedSize = -1;

   public ConcatNode(Object key, Object value, TreeNode left, TreeNode right) {
      super(key, value, left, right);
   }

   @Override
   public final boolean isLeaf() {
      return false;
   }

   @Override
   public final void setLeft(RedBlackTreeNode node) {
      // After the size is cached, a new left child would make it stale, so the call goes to
      // Errors.illegalState instead.
      if (this.cachedSize == -1) {
         this.left = node;
         return;
      }
      Errors.illegalState("Can't set left after using size");
   }

   @Override
   public final int size() {
      int size = this.cachedSize;
      return size == -1 ? (this.cachedSize = this.left.size() + 1 + this.right.size()) : size;
   }
}
