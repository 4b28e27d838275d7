/*
 * Runs one of two queries on the highlights table as a two-argument coroutine body: kind 0 deletes
 * matching rows and returns Unit, and any other kind selects them newest first and returns a list
 * of Highlight objects. invoke takes the connection and a completion and passes them to create.
 * create builds a fresh instance with the same kind and filter values, stores the connection in
 * scope, and invoke then calls invokeSuspend on that copy. invokeSuspend reads scope as the
 * connection, so create must run before it. Both queries filter on the same locale, book and type
 * values, and a null book or type means no filter on that column.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HighlightQueryCoroutine extends hvd implements Function2 {
   /**
    * Set by create to the connection that invokeSuspend casts to r1c; it stays null on an instance
    * built directly by the constructor.
    */
   public Object scope;
   /**
    * Zero selects the delete path and every other value the select path, in create, invoke and
    * invokeSuspend alike.
    */
   public final byte kind;
   public final String locale;
   public final String bookId;
   public final String highlightType;

   public HighlightQueryCoroutine(String locale, String bookId, String highlightType, z33 completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.locale = locale;
      this.bookId = bookId;
      this.highlightType = highlightType;
   }

   @Override
   public final z33 create(Object value, z33 completion) {
       // Both branches copy the filter fields and differ only in the kind byte, so a copy made
       // from kind 3 gets kind 1; invokeSuspend treats both the same.
       byte b = this.kind;
       switch (b) {
           case 0: {
               HighlightQueryCoroutine scope = new HighlightQueryCoroutine(this.locale, this.bookId, this.highlightType, completion, (byte)0);
               scope.scope = value;
               return scope;
           }
           default: {
               HighlightQueryCoroutine scope = new HighlightQueryCoroutine(this.locale, this.bookId, this.highlightType, completion, (byte)1);
               scope.scope = value;
               return scope;
           }
       }
   }

   @Override
   public final Object invoke(Object scopeValue, Object completionValue) {
       byte b = this.kind;
       r1c connection = (r1c) scopeValue;
       z33 completion = (z33) completionValue;
       switch (b) {
           case 0:
               // The caller gets whatever the new instance's invokeSuspend returns, Unit or the
               // list, directly; this instance's own scope is left untouched.
               return ((HighlightQueryCoroutine)create(connection, completion)).invokeSuspend(Unit.INSTANCE);
           default:
               return ((HighlightQueryCoroutine)create(connection, completion)).invokeSuspend(Unit.INSTANCE);
       }
   }

   @Override
   public final Object invokeSuspend(Object result) {
       try {
           byte b = this.kind;
           String locale = this.locale;
           String bookId = this.bookId;
           String highlightType = this.highlightType;
           r1c connection = (r1c) this.scope;
           switch (b) {
               case 0: {
                   y53 suspended = y53.COROUTINE_SUSPENDED;
                   frg.e0(result);
                   // Each optional filter appears twice: the first placeholder tests for NULL and
                   // the second compares, so a null value makes its clause true and drops that
                   // filter.
                   String sql = "\n        DELETE FROM highlights\n        WHERE locale = ?\n          AND (? IS NULL OR bookId = ?)\n          AND (? IS NULL OR type = ?)\n        ";
                   n2c statement = connection.b0(sql);

                   try {
                      statement.C(1, locale);
                      // Positions 2 and 3 both carry bookId, and 4 and 5 both carry highlightType;
                      // binding only one of a pair would leave the IS NULL test and the comparison
                      // disagreeing. Example: locale "en", bookId null and type "note" bind "en",
                      // take the null branch twice, then bind "note" twice, which deletes every
                      // "en" note in all books.
                      if (bookId == null) {
                         statement.n(2);
                      } else {
                         statement.C(2, bookId);
                      }

                      if (bookId == null) {
                         statement.n(3);
                      } else {
                         statement.C(3, bookId);
                      }

                      if (highlightType == null) {
                         statement.n(4);
                      } else {
                         statement.C(4, highlightType);
                      }

                      if (highlightType == null) {
                         statement.n(5);
                      } else {
                         statement.C(5, highlightType);
                      }

                      statement.W();
                   } finally {
                      // Closing in finally releases the statement even when binding or execution
                      // throws.
                      statement.close();
                   }

                   return Unit.INSTANCE;
               }
               default: {
                   y53 suspended = y53.COROUTINE_SUSPENDED;
                   frg.e0(result);
                   // The descending timestamp order puts the newest highlights first, and the list
                   // keeps that row order.
                   String sql = "\n        SELECT * FROM highlights \n        WHERE locale = ?\n          AND (? IS NULL OR bookId = ?)\n          AND (? IS NULL OR type = ?)\n        ORDER BY timestamp DESC\n        ";
                   n2c statement = connection.b0(sql);

                   ArrayList highlights;
                   try {
                      statement.C(1, locale);
                      if (bookId == null) {
                         statement.n(2);
                      } else {
                         statement.C(2, bookId);
                      }

                      if (bookId == null) {
                         statement.n(3);
                      } else {
                         statement.C(3, bookId);
                      }

                      if (highlightType == null) {
                         statement.n(4);
                      } else {
                         statement.C(4, highlightType);
                      }

                      if (highlightType == null) {
                         statement.n(5);
                      } else {
                         statement.C(5, highlightType);
                      }

                      // Column positions are looked up once by name before the loop, so every row
                      // is read with the same integers.
                      int idIndex = ex1.q(statement, "id");
                      int bookIdIndex = ex1.q(statement, "bookId");
                      int localeIndex = ex1.q(statement, "locale");
                      int textIndex = ex1.q(statement, "text");
                      int timestampIndex = ex1.q(statement, "timestamp");
                      int keyPointIndexIndex = ex1.q(statement, "keyPointIndex");
                      int startIndex = ex1.q(statement, "start");
                      int endIndex = ex1.q(statement, "end");
                      int typeIndex = ex1.q(statement, "type");
                      int componentIndexIndex = ex1.q(statement, "componentIndex");
                      int narratorIndex = ex1.q(statement, "narrator");
                      int sentencesIndex = ex1.q(statement, "sentences");
                      highlights = new ArrayList();

                      while(statement.W()) {
                         String highlightId = statement.M(idIndex);
                         String highlightBookId = statement.M(bookIdIndex);
                         String highlightLocale = statement.M(localeIndex);
                         String text = statement.M(textIndex);
                         long timestamp = statement.getLong(timestampIndex);
                         // The integer columns are read as long and narrowed with an int cast,
                         // which keeps only the low 32 bits of any larger stored value.
                         int keyPointIndex = (int)statement.getLong(keyPointIndexIndex);
                         int start = (int)statement.getLong(startIndex);
                         int end = (int)statement.getLong(endIndex);
                         String type = statement.M(typeIndex);
                         Integer componentIndex;
                         // componentIndex, narrator and sentences are the only columns checked for
                         // NULL before reading, and each is left null when the row holds NULL.
                         if (statement.isNull(componentIndexIndex)) {
                            componentIndex = null;
                         } else {
                            int componentIndexValue = (int)statement.getLong(componentIndexIndex);
                            componentIndex = componentIndexValue;
                         }

                         String narrator = statement.isNull(narratorIndex) ? null : statement.M(narratorIndex);
                         String sentencesText = statement.isNull(sentencesIndex) ? null : statement.M(sentencesIndex);
                         // The sentences text, possibly null, is turned into a List by Logs.toList
                         // before the Highlight is built.
                         List sentences = Logs.toList(sentencesText);
                         highlights.add(new Highlight(highlightId, highlightBookId, highlightLocale, text, timestamp, keyPointIndex, start, end, type, componentIndex, narrator, sentences));
                      }
                   } finally {
                      statement.close();
                   }

                   return highlights;
               }
           }
       } catch (Throwable thrown) {
           // Any throwable from the statement or the row reads is rethrown unchanged rather than
           // wrapped.
           throw sneakyThrow(thrown);
       }
   }

   // Rethrows checked exceptions from the statement without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       // The cast to T is erased at run time, so the original throwable propagates as it is; the
       // outer throw at the call site only satisfies the compiler, since this method never returns
       // normally.
       throw (T) thrown;
   }
}
