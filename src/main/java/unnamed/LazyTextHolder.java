/*
 * Builds one TextInfo on the first call to getLines or getText and keeps it in cache, so both
 * methods then work from the same instance.
 */
package unnamed;

import kotlin.sequences.Sequence;

public abstract class LazyTextHolder implements TextSource {
   public TextInfo cache;

   @Override 
   public final Sequence getLines() {
      TextInfo context;
      if ((context = this.cache) == null) {
         context = new TextInfo();
      }

      this.cache = context;
      return context.lines();
   }

   @Override 
   public final String getText() {
      TextInfo context;
      if ((context = this.cache) == null) {
         context = new TextInfo();
      }

      this.cache = context;
      return context.text();
   }
}
