/*
 * Read-only Collection view over an int array of unsigned values. Every mutating method throws
 * UnsupportedOperationException. Lookups match only UIntValue elements, comparing their data
 * against the array, and size, hashing and text read the array directly.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntArrayCollection implements Collection, ReadOnlyMarker {
   public final int[] storage;

   public UIntArrayCollection(int[] storage) {
      this.storage = storage;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean contains(Object element) {
      // Anything other than a UIntValue, including null, is reported absent without searching.
      if (!(element instanceof UIntValue)) {
         return false;
      } else {
         return IntArrays.contains(((UIntValue) element).data, this.storage);
      }
   }

   @Override
   public final boolean containsAll(Collection elements) {
      // getClass() acts as a null check on the argument.
      elements.getClass();
      Iterable iterable = (Iterable) elements;
      // An empty argument is contained. Otherwise the first element that is not a UIntValue, or
      // not in the array, returns false: storage {1, 2} with elements [1, 3] stops at 3.
      if (!((Collection) iterable).isEmpty()) {
         for (Object element : iterable) {
            if (element instanceof UIntValue && IntArrays.contains(((UIntValue) element).data, this.storage)) {
               continue;
            }
            return false;
         }
      }
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof UIntArrayCollection) {
         int[] otherStorage = ((UIntArrayCollection) other).storage;
         // int[].equals is reference identity, so two collections are equal only when they wrap
         // the same array object.
         same = this.storage.equals(otherStorage);
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode hashes the array's contents element by element.
      return Arrays.hashCode(this.storage);
   }

   @Override
   public final boolean isEmpty() {
      boolean empty;
      if (this.storage.length == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public final Iterator iterator() {
      // Iteration is delegated to an IntArrayIterator over the same array.
      return new IntArrayIterator(this.storage, (byte) 2);
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      return this.storage.length;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      // getClass() null-checks the target array before copying.
      array.getClass();
      return CollectionArrays.copyToArray(this, array);
   }

   @Override
   public final String toString() {
      // Arrays.toString prints signed ints, so {1, -1} gives "UIntArray(storage=[1, -1])".
      return "UIntArray(storage=" + Arrays.toString(this.storage) + ")";
   }

   @Override
   public final Object[] toArray() {
      return CollectionArrays.toObjectArray(this);
   }
}
