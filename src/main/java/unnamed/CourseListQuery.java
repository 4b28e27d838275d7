/*
 * Suspend lambda that runs one of two queries, chosen by kind. Kind 0 prepares the loader's query
 * on a BookDatabase and maps every row to a RoomBook. Any other kind steps an already prepared
 * SqlStatement and reads a single count. invoke calls create, which stores the receiver in
 * argument, and then calls invokeSuspend, which reads it; neither branch suspends, and both let
 * loader.binder bind parameters before the first step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;

public final class CourseListQuery extends SuspendLambda implements Function2 {

   /**
    * Receiver stored by create and read by invokeSuspend; it is null on an instance built only by
    * the constructor.
    */
   public Object argument;
   /**
    * 0 selects the book list query, and every other value is handled as the count query.
    */
   public final byte kind;
   public final ContentLoader loader;

   public CourseListQuery(ContentLoader contentLoader, CoroutineContinuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.loader = contentLoader;
   }

   @Override
   public final CoroutineContinuation create(Object obj, CoroutineContinuation completion) {
      // Kind 0 yields a kind 0 copy; any other kind, say 5, yields a kind 1 copy, which behaves
      // the same because only 0 is singled out.
      switch (this.kind) {
         case 0:
            CourseListQuery courseListQuery = new CourseListQuery(this.loader, completion, (byte) 0);
            courseListQuery.argument = obj;
            return courseListQuery;
         default:
            CourseListQuery countQuery = new CourseListQuery(this.loader, completion, (byte) 1);
            countQuery.argument = obj;
            return countQuery;
      }
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      switch (this.kind) {
         case 0:
            // The receiver must be a BookDatabase here and a SqlStatement below, or the cast
            // throws ClassCastException.
            return ((CourseListQuery) create((BookDatabase) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((CourseListQuery) create((SqlStatement) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
      switch (this.kind) {
         case 0: {
            // Rethrows if result carries a failure, before the database is touched.
            SharedHelpers.throwIfFailure(result);
            BookDatabase _connection = (BookDatabase) this.argument;
            // This branch owns the statement it prepares and closes it in the finally block.
            SqlStatement statement = _connection.prepare(this.loader.query);
            try {
               // Parameters are bound before any column lookup or step, so the query runs with the
               // loader's arguments.
               this.loader.binder.invoke(statement);
               // Column indices are resolved once by name and reused for every row.
               int idIndex = CursorUtil.columnIndex(statement, "id");
               int localeIndex = CursorUtil.columnIndex(statement, "locale");
               int slugIndex = CursorUtil.columnIndex(statement, "slug");
               int titleIndex = CursorUtil.columnIndex(statement, "title");
               int imageUrlIndex = CursorUtil.columnIndex(statement, "imageUrl");
               int authorIndex = CursorUtil.columnIndex(statement, "author");
               int authorOverviewIndex = CursorUtil.columnIndex(statement, "authorOverview");
               int overviewOldIndex = CursorUtil.columnIndex(statement, "overviewOld");
               int overviewIndex = CursorUtil.columnIndex(statement, "overview");
               int learningItemsIndex = CursorUtil.columnIndex(statement, "learningItems");
               int microtopicsIndex = CursorUtil.columnIndex(statement, "microtopics");
               int keyPointsCountIndex = CursorUtil.columnIndex(statement, "keyPointsCount");
               int timeToReadIndex = CursorUtil.columnIndex(statement, "timeToRead");
               int timeToListenIndex = CursorUtil.columnIndex(statement, "timeToListen");
               int amazonUrlIndex = CursorUtil.columnIndex(statement, "amazonUrl");
               int donateUrlIndex = CursorUtil.columnIndex(statement, "donateUrl");
               int eouUrlIndex = CursorUtil.columnIndex(statement, "eouUrl");
               ArrayList arrayList = new ArrayList();
               // Each step advances one row, and the loop ends when step returns false, so a query
               // with no rows returns an empty list.
               while (statement.step()) {
                  String id = statement.getText(idIndex);
                  String locale = statement.getText(localeIndex);
                  String slug = statement.getText(slugIndex);
                  String title = statement.getText(titleIndex);
                  String imageUrl = statement.getText(imageUrlIndex);
                  String author = statement.getText(authorIndex);
                  String authorOverview = statement.getText(authorOverviewIndex);
                  String overviewOld = statement.getText(overviewOldIndex);
                  String overview = statement.getText(overviewIndex);
                  String learningItems = statement.getText(learningItemsIndex);
                  // Lists are stored as a single string joined by the unit separator
                  List learningItemsList = null;
                  if (learningItems != null) {
                     // A value for which StringsKt.N returns true is treated like a missing one
                     // and ends up as an empty list.
                     if (StringsKt.N(learningItems)) {
                        learningItems = null;
                     }
                     if (learningItems != null) {
                        learningItemsList = StringsKt.V(learningItems, new String[]{"\u001f"}, 0, 6);
                     }
                     if (learningItemsList == null) {
                        learningItemsList = EmptyList.INSTANCE;
                     }
                  } else {
                     learningItemsList = EmptyList.INSTANCE;
                  }
                  // Unlike learningItems, microtopics is checked with isNull before its text is
                  // read; after that it follows the same null, StringsKt.N and empty-list rules.
                  String microtopics = statement.isNull(microtopicsIndex) ? null : statement.getText(microtopicsIndex);
                  List microtopicsList = null;
                  if (microtopics != null) {
                     if (StringsKt.N(microtopics)) {
                        microtopics = null;
                     }
                     if (microtopics != null) {
                        microtopicsList = StringsKt.V(microtopics, new String[]{"\u001f"}, 0, 6);
                     }
                     if (microtopicsList == null) {
                        microtopicsList = EmptyList.INSTANCE;
                     }
                  } else {
                     microtopicsList = EmptyList.INSTANCE;
                  }
                  // The long values are narrowed to int, so anything outside the int range wraps;
                  // for example, 4294967297 becomes 1.
                  int keyPointsCount = (int) statement.getLong(keyPointsCountIndex);
                  int timeToRead = (int) statement.getLong(timeToReadIndex);
                  int timeToListen = (int) statement.getLong(timeToListenIndex);
                  arrayList.add(new RoomBook(id, locale, slug, title, imageUrl, author, authorOverview, overviewOld, overview, learningItemsList, microtopicsList, keyPointsCount, timeToRead, timeToListen, statement.getText(amazonUrlIndex), statement.getText(donateUrlIndex), statement.getText(eouUrlIndex)));
               }
               return arrayList;
            } finally {
               // Runs on normal return and on exceptions alike, so the statement is closed even
               // when mapping a row throws.
               statement.close();
            }
         }
         default: {
            SharedHelpers.throwIfFailure(result);
            // Here the statement comes from the caller and is not closed, unlike in kind 0.
            SqlStatement statement = (SqlStatement) this.argument;
            this.loader.binder.invoke(statement);
            // readInt is called only when step finds a row, and an empty result yields 0.
            int count = statement.step() ? statement.readInt() : 0;
            // Boxes the count as an Integer because invokeSuspend returns Object.
            return new Integer(count);
         }
      }
   }
}
