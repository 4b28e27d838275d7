/*
 * List view over an enum array that uses each element's ordinal as its position, so lookups need
 * no scan. Serialization goes through the re4 proxy returned by writeReplace; readObject rejects
 * any stream that tries to rebuild this class directly.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumEntriesList extends r4 implements oe4, RandomAccess, Serializable {
   public final Enum[] entries;

   public EnumEntriesList(Enum[] entries) {
      super(0);
      this.entries = entries;
   }

   private final Object writeReplace() {
      return new re4(this.entries);
   }

   private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   @Override
   public final int a() {
      return this.entries.length;
   }

   @Override
   public final boolean contains(Object element) {
      if (element instanceof Enum) {
         Enum entry = (Enum)element;
         Enum[] entries = this.entries;
         // An element counts only if the entry at its ordinal is that same object, so a constant
         // of another enum type with the same ordinal is not found.
         return (Enum)rb0.x(entry.ordinal(), entries) == entry;
      } else {
         return false;
      }
   }

   @Override
   public final Object get(int index) {
      n4 companion = r4.a;
      Enum[] entries = this.entries;
      int size = entries.length;
      companion.getClass();
      // n4.b receives the index and array length before the array is read.
      n4.b(index, size);
      return entries[index];
   }

   @Override
   public final int indexOf(Object element) {
      if (element instanceof Enum) {
         Enum entry = (Enum)element;
         int ordinal = entry.ordinal();
         if ((Enum)rb0.x(ordinal, this.entries) == entry) {
            return ordinal;
         }
      }

      return -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (element instanceof Enum) {
         Enum entry = (Enum)element;
         int ordinal = entry.ordinal();
         // Gives the same answer as indexOf: the ordinal when the entry matches, otherwise -1.
         if ((Enum)rb0.x(ordinal, this.entries) == entry) {
            return ordinal;
         }
      }

      return -1;
   }
}
