/*
 * Read-only iterator over one of three sources, chosen by constructor: an IndexedList (kind 0), an
 * Object array (kind 1) or another Iterator (kind 2). index counts the elements already handed
 * out. Kinds 0 and 1 use index to read by position, while kind 2 pairs each element with its
 * position in an IndexedValue. remove throws UnsupportedOperationException for every kind.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

public class WrappingIterator implements Iterator, IteratorMarker {
   public final byte kind;
   public final Object source;
   public int index;

   public WrappingIterator(IndexedList list) {
      this.kind = (byte) 0;
      this.source = list;
   }

   @Override
   public final boolean hasNext() {
      // Kinds 0 and 1 compare index with the size or length, and kind 2 asks the wrapped iterator.
      switch (this.kind) {
         case 0 -> {
            return this.index < ((IndexedList) this.source).getSize();
         }
         case 1 -> {
            return this.index < ((Object[]) this.source).length;
         }
         default -> {
            return ((Iterator) this.source).hasNext();
         }
      }
   }

   @Override
   public final Object next() {
      switch (this.kind) {
         case 0 -> {
            // Past the end, Preconditions.throwNoSuchElement is called instead of reading the
            // list.
            if (this.hasNext()) {
               return ((IndexedList) this.source).get(this.index++);
            }
            Preconditions.throwNoSuchElement();
            return null;
         }
         case 1 -> {
            // Reading past the array end is caught. index is stepped back so it keeps matching the
            // elements returned, and the exception message goes to throwNoSuchElement.
            try {
               return ((Object[]) this.source)[this.index++];
            } catch (ArrayIndexOutOfBoundsException e) {
               --this.index;
               Preconditions.throwNoSuchElement(e.getMessage());
               return null;
            }
         }
         default -> {
            // Example: the third element comes back as IndexedValue(2, element). If the int count
            // passes its maximum it turns negative, and throwIndexOverflow is called before the
            // source is touched.
            int checkIndexOverflow = this.index++;
            if (checkIndexOverflow < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }
            Object next = ((Iterator) this.source).next();
            return new IndexedValue<Object>(checkIndexOverflow, next);
         }
      }
   }

   @Override
   public final void remove() {
      switch (this.kind) {
         case 0 -> throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1 -> throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default -> throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   public WrappingIterator(Object[] objectArray) {
      this.kind = (byte) 1;
      this.source = objectArray;
   }

   public WrappingIterator(Iterator iterator) {
      this.kind = (byte) 2;
      this.source = iterator;
   }
}
