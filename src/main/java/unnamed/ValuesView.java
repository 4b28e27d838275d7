/*
 * Values collection over one of two maps, chosen by kind: kind 0 wraps a CaseInsensitiveMapBase,
 * kind 1 a TrieMapBuilder. Neither kind supports add. Size and iteration come from the wrapped
 * map. For kind 1, clear and contains also go to the map, while kind 0 uses the
 * BaseMutableCollection versions.
 */
package unnamed;

import java.util.Iterator;

public final class ValuesView extends BaseMutableCollection {
   public final byte kind;
   public final Object target;

   public ValuesView(TrieMapBuilder map) {
      super(0);
      this.kind = 1;
      this.target = map;
   }

   @Override
   public final boolean add(Object element) {
      switch (this.kind) {
         case 0:
            // Kind 0's message names CaseInsensitiveMap.values; kind 1 throws without a message.
            throw new UnsupportedOperationException("CaseInsensitiveMap.values does not support add");
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public void clear() {
      switch (this.kind) {
         case 1:
            ((TrieMapBuilder) this.target).clear();
            break;
         default:
            super.clear();
      }
   }

   @Override
   public boolean contains(Object element) {
      switch (this.kind) {
         case 1:
            return ((TrieMapBuilder) this.target).containsValue(element);
         default:
            return super.contains(element);
      }
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new ValueIterator((CaseInsensitiveMapBase) this.target);
         default:
            TrieMapBuilder map = (TrieMapBuilder) this.target;
            // Kind 1 iteration starts with eight new HashBucket nodes, which go to
            // CaseInsensitiveEntryIterator together with the map.
            HashNode[] nodes = new HashNode[8];

            for (int i = 0; i < 8; ++i) {
               nodes[i] = new HashBucket((byte) 2);
            }

            return new CaseInsensitiveEntryIterator(map, nodes);
      }
   }

   @Override
   public final int getSize() {
      switch (this.kind) {
         case 0:
            return ((CaseInsensitiveMapBase) this.target).size;
         default:
            return ((TrieMapBuilder) this.target).size;
      }
   }

   public ValuesView(CaseInsensitiveMapBase map) {
      super(0);
      this.kind = 0;
      this.target = map;
   }
}
