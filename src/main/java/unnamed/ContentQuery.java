/*
 * Runs one SQL statement against a BookDatabase inside a coroutine body and returns the mapped
 * result. A caller invokes it with the database and a continuation. invoke builds a fresh copy
 * through create, which stores the database in scope, and then runs invokeSuspend on that copy.
 * invokeSuspend reads queryType to choose one of three kinds of work: single-row lookups that
 * return one entity or null, multi-row lookups that return a list, and deletes that return Unit.
 * Every statement binds key as its only parameter and is closed in a finally block, and any
 * failure leaves through rethrowUnchecked unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// One coroutine body per query; queryType selects the statement that runs against the connection.
public final class ContentQuery extends hvd implements Function2 {
   /**
    * Holds the database for the copy made by create, and invokeSuspend casts it to BookDatabase.
    * It must be set before invokeSuspend runs, and invoke ensures this by always going through
    * create first.
    */
   public Object scope;
   /**
    * Picks the statement. Values 0 through 11 each have their own case; create turns any other
    * value into 12, which then runs the default recommendations lookup.
    */
   public final byte queryType;
   /**
    * Bound as parameter 1 in every statement. It is matched against locale in most cases and
    * against id in cases 1, 2 and 5.
    */
   public final String key;

   public ContentQuery(String key, Continuation3 continuation, byte queryType) {
      super(2, continuation);
      this.queryType = queryType;
      this.key = key;
   }

   /**
    * Copies this query with the same key and queryType onto a new continuation and attaches scope
    * to the copy, so each run gets its own instance and this one is never changed. The default
    * branch writes 12 rather than the original value; for example, queryType 15 or -3 yields a
    * copy with queryType 12, which invokeSuspend sends to its default case, where 15 or -3 would
    * also have gone.
    */
   @Override
   public final Continuation3 create(Object scope, Continuation3 continuation) {
      byte queryType = this.queryType;
      String key = this.key;
      switch (queryType) {
         case 0 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 0);
            copy.scope = scope;
            return copy;
         }
         case 1 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 1);
            copy.scope = scope;
            return copy;
         }
         case 2 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 2);
            copy.scope = scope;
            return copy;
         }
         case 3 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 3);
            copy.scope = scope;
            return copy;
         }
         case 4 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 4);
            copy.scope = scope;
            return copy;
         }
         case 5 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 5);
            copy.scope = scope;
            return copy;
         }
         case 6 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 6);
            copy.scope = scope;
            return copy;
         }
         case 7 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 7);
            copy.scope = scope;
            return copy;
         }
         case 8 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 8);
            copy.scope = scope;
            return copy;
         }
         case 9 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 9);
            copy.scope = scope;
            return copy;
         }
         case 10 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 10);
            copy.scope = scope;
            return copy;
         }
         case 11 -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 11);
            copy.scope = scope;
            return copy;
         }
         default -> {
            ContentQuery copy = new ContentQuery(key, continuation, (byte) 12);
            copy.scope = scope;
            return copy;
         }
      }
   }

   /**
    * Entry point for the two-argument call. The first argument must be a BookDatabase and the
    * second a Continuation3, or the casts throw ClassCastException. Every branch does the same
    * thing: it creates a copy bound to the database, runs that copy's body with Unit as the
    * resumption value, and returns whatever the body returns.
    */
   @Override
   public final Object invoke(Object database, Object continuation) {
      byte queryType = this.queryType;
      BookDatabase db = (BookDatabase) database;
      Continuation3 cont = (Continuation3) continuation;
      switch (queryType) {
         case 0 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 1 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 2 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 3 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 4 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 5 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 6 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 7 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 8 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 9 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 10 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         case 11 -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
         default -> {
            return ((ContentQuery) create(db, cont)).invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   /**
    * Runs the selected statement synchronously on the database held in scope and returns its
    * result directly.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte queryType = this.queryType;
         // Shared by the single-row branches. resultValue starts null and is returned as-is when
         // no row matches; otherwise it briefly holds the bookIds text as a non-null marker before
         // being replaced by the entity.
         String bookIdsText = null;
         Object resultValue = null;
         String key = this.key;
         BookDatabase database = (BookDatabase) this.scope;
         switch (queryType) {
         // Single-row lookup in new_releases by locale; step is called once, so only the first
         // matching row is read.
         case 0: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tSELECT * FROM new_releases\n\t\tWHERE locale = ?\n\t\t");
            // The try starts right after compileStatement, so close runs on every exit, including
            // a throw from binding, reading or StringsKt.V.
            try {
               statement.bindString(1, key);
               // Indexes for each named column are fetched through ex1.q once, before any row is
               // stepped, and reused for the reads below.
               int localeIndex = ex1.q(statement, "locale");
               int bookIdsIndex = ex1.q(statement, "bookIds");
               // If no row matches, this block is skipped and resultValue stays null.
               if (statement.step()) {
                  String locale = statement.getString(localeIndex);
                  String bookIds = statement.getString(bookIdsIndex);
                  List list;
                  if (bookIds != null) {
                     if (!StringsKt.N(bookIds)) {
                        bookIdsText = bookIds;
                        resultValue = bookIdsText;
                     }
                     // resultValue is non-null here only when the branch above stored the text,
                     // because it started null and nothing else has been assigned yet.
                     if (resultValue != null) {
                        list = StringsKt.V(bookIdsText, new String[]{"\u001f"}, 0, 6);
                        // A null from StringsKt.V also falls back to gc4.a, so the entity receives
                        // gc4.a rather than null.
                        if (list == null) {
                           list = gc4.a;
                        }
                     } else {
                        list = gc4.a;
                     }
                  } else {
                     list = gc4.a;
                  }
                  // Overwrites the marker text, so the caller gets the entity object and not the
                  // bookIds string.
                  resultValue = new NewReleaseEntity(locale, list);
               }
            } finally {
               statement.close();
            }
            return resultValue;
         }
         // Single-row lookup in categories by id. title and imageUrl go through isNull so an SQL
         // NULL becomes Java null, while id and bookIds are read directly.
         case 1: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tSELECT * FROM categories\n\t\tWHERE id = ?\n\t\t");
            try {
               statement.bindString(1, key);
               int idIndex = ex1.q(statement, "id");
               int titleIndex = ex1.q(statement, "title");
               int imageUrlIndex = ex1.q(statement, "imageUrl");
               int bookIdsIndex = ex1.q(statement, "bookIds");
               if (statement.step()) {
                  String id = statement.getString(idIndex);
                  String title = statement.isNull(titleIndex) ? null : statement.getString(titleIndex);
                  String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getString(imageUrlIndex);
                  String bookIds = statement.getString(bookIdsIndex);
                  List list;
                  if (bookIds != null) {
                     if (!StringsKt.N(bookIds)) {
                        bookIdsText = bookIds;
                        resultValue = bookIdsText;
                     }
                     if (resultValue != null) {
                        list = StringsKt.V(bookIdsText, new String[]{"\u001f"}, 0, 6);
                        if (list == null) {
                           list = gc4.a;
                        }
                     } else {
                        list = gc4.a;
                     }
                  } else {
                     list = gc4.a;
                  }
                  resultValue = new CategoryEntity(id, list, title, imageUrl);
               }
            } finally {
               statement.close();
            }
            return resultValue;
         }
         // Single-row lookup in collections by id, mapped like case 1 but with six nullable text
         // columns. CollectionEntity takes the list as its last argument, whereas CategoryEntity
         // takes it second, so keep the orders apart when editing.
         case 2: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tSELECT * FROM collections \n\t\tWHERE id = ?\n\t\t");
            try {
               statement.bindString(1, key);
               int idIndex = ex1.q(statement, "id");
               int titleIndex = ex1.q(statement, "title");
               int imageUrlIndex = ex1.q(statement, "imageUrl");
               int overviewIndex = ex1.q(statement, "overview");
               int overviewLabelIndex = ex1.q(statement, "overviewLabel");
               int overviewImageLightThemeUrlIndex = ex1.q(statement, "overviewImageLightThemeUrl");
               int overviewImageDarkThemeUrlIndex = ex1.q(statement, "overviewImageDarkThemeUrl");
               int bookIdsIndex = ex1.q(statement, "bookIds");
               if (statement.step()) {
                  String id = statement.getString(idIndex);
                  String title = statement.isNull(titleIndex) ? null : statement.getString(titleIndex);
                  String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getString(imageUrlIndex);
                  String overview = statement.isNull(overviewIndex) ? null : statement.getString(overviewIndex);
                  String overviewLabel = statement.isNull(overviewLabelIndex) ? null : statement.getString(overviewLabelIndex);
                  String overviewImageLightThemeUrl = statement.isNull(overviewImageLightThemeUrlIndex) ? null : statement.getString(overviewImageLightThemeUrlIndex);
                  String overviewImageDarkThemeUrl = statement.isNull(overviewImageDarkThemeUrlIndex) ? null : statement.getString(overviewImageDarkThemeUrlIndex);
                  String bookIds = statement.getString(bookIdsIndex);
                  List list;
                  if (bookIds != null) {
                     if (!StringsKt.N(bookIds)) {
                        bookIdsText = bookIds;
                        resultValue = bookIdsText;
                     }
                     if (resultValue != null) {
                        list = StringsKt.V(bookIdsText, new String[]{"\u001f"}, 0, 6);
                        if (list == null) {
                           list = gc4.a;
                        }
                     } else {
                        list = gc4.a;
                     }
                  } else {
                     list = gc4.a;
                  }
                  resultValue = new CollectionEntity(id, title, imageUrl, overview, overviewLabel, overviewImageLightThemeUrl, overviewImageDarkThemeUrl, list);
               }
            } finally {
               statement.close();
            }
            return resultValue;
         }
         // Deletes every completed_tests row for the locale. A single step executes the DELETE,
         // and Unit is returned whether or not any row matched.
         case 3: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tDELETE FROM completed_tests\n\t\tWHERE locale = ?\n\t\t");
            try {
               statement.bindString(1, key);
               statement.step();
            } finally {
               statement.close();
            }
            return Unit.INSTANCE;
         }
         // Lists completed_tests rows for the locale with larger completedAt values first. Each of
         // the eight columns is read without a null check, and an empty list is returned when
         // nothing matches.
         case 4: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tSELECT * FROM completed_tests\n\t\tWHERE locale = ?\n\t\tORDER BY completedAt DESC\n\t\t");
            try {
               statement.bindString(1, key);
               int idIndex = ex1.q(statement, "id");
               int localeIndex = ex1.q(statement, "locale");
               int completedAtIndex = ex1.q(statement, "completedAt");
               int titleIndex = ex1.q(statement, "title");
               int resultsReadyTitleIndex = ex1.q(statement, "resultsReadyTitle");
               int resultsReadyTitleHighlightedPartIndex = ex1.q(statement, "resultsReadyTitleHighlightedPart");
               int resultsImageUrlIndex = ex1.q(statement, "resultsImageUrl");
               int resultsUrlIndex = ex1.q(statement, "resultsUrl");
               // Built fresh on each run and handed to the caller; this object keeps no reference
               // to it.
               List<CompletedTestEntity> items = new ArrayList<>();
               while (statement.step()) {
                  String id = statement.getString(idIndex);
                  String locale = statement.getString(localeIndex);
                  long completedAt = statement.getLong(completedAtIndex);
                  String title = statement.getString(titleIndex);
                  String resultsReadyTitle = statement.getString(resultsReadyTitleIndex);
                  String resultsReadyTitleHighlightedPart = statement.getString(resultsReadyTitleHighlightedPartIndex);
                  String resultsImageUrl = statement.getString(resultsImageUrlIndex);
                  String resultsUrl = statement.getString(resultsUrlIndex);
                  items.add(new CompletedTestEntity(id, locale, completedAt, title, resultsReadyTitle, resultsReadyTitleHighlightedPart, resultsImageUrl, resultsUrl));
               }
               // Returning from inside try still runs the finally block, so the statement is
               // closed after the list is built.
               return items;
            } finally {
               statement.close();
            }
         }
         // Deletes the highlights row whose id equals key and returns Unit.
         case 5: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tDELETE FROM highlights  \n\t\tWHERE id = ?\n\t\t");
            try {
               statement.bindString(1, key);
               statement.step();
            } finally {
               statement.close();
            }
            return Unit.INSTANCE;
         }
         // Deletes infographics rows for the locale; case 8 reads the same table.
         case 6: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tDELETE FROM infographics\n\t\tWHERE locale = ?\n\t\t");
            try {
               statement.bindString(1, key);
               statement.step();
            } finally {
               statement.close();
            }
            return Unit.INSTANCE;
         }
         // Deletes infographics_offer_previews rows for the locale; case 9 reads that table.
         case 7: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tDELETE FROM infographics_offer_previews\n\t\tWHERE locale = ?\n\t\t");
            try {
               statement.bindString(1, key);
               statement.step();
            } finally {
               statement.close();
            }
            return Unit.INSTANCE;
         }
         // Lists infographics rows for the locale in ascending orderIndex; an empty list means no
         // row matched.
         case 8: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tSELECT * FROM infographics\n\t\tWHERE locale = ?\n\t\tORDER BY orderIndex ASC\n\t\t");
            try {
               statement.bindString(1, key);
               int idIndex = ex1.q(statement, "id");
               int localeIndex = ex1.q(statement, "locale");
               int srcIndex = ex1.q(statement, "src");
               int imageIndex = ex1.q(statement, "image");
               int categoryIndex = ex1.q(statement, "category");
               int orderIndexIndex = ex1.q(statement, "orderIndex");
               List<InfographicEntity> items = new ArrayList<>();
               while (statement.step()) {
                  String id = statement.getString(idIndex);
                  String locale = statement.getString(localeIndex);
                  String src = statement.getString(srcIndex);
                  String image = statement.getString(imageIndex);
                  String category = statement.getString(categoryIndex);
                  // orderIndex is read as a long and narrowed to int. InfographicEntity takes it
                  // as its first argument, ahead of id.
                  int orderIndex = (int) statement.getLong(orderIndexIndex);
                  items.add(new InfographicEntity(orderIndex, id, locale, src, image, category));
               }
               return items;
            } finally {
               statement.close();
            }
         }
         // Lists infographics_offer_previews rows for the locale. The SQL has no ORDER BY, so the
         // rows come back in whatever order the database returns.
         case 9: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tSELECT * FROM infographics_offer_previews\n\t\tWHERE locale = ?\n\t\t");
            try {
               statement.bindString(1, key);
               int goalIndex = ex1.q(statement, "goal");
               int localeIndex = ex1.q(statement, "locale");
               int imageIndex = ex1.q(statement, "image");
               List<InfographicOfferPreviewEntity> items = new ArrayList<>();
               while (statement.step()) {
                  String goal = statement.getString(goalIndex);
                  String locale = statement.getString(localeIndex);
                  String image = statement.getString(imageIndex);
                  items.add(new InfographicOfferPreviewEntity(goal, locale, image));
               }
               return items;
            } finally {
               statement.close();
            }
         }
         // Deletes goal_recommendations rows for the locale; case 11 reads the same table.
         case 10: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("DELETE FROM goal_recommendations WHERE locale = ?");
            try {
               statement.bindString(1, key);
               statement.step();
            } finally {
               statement.close();
            }
            return Unit.INSTANCE;
         }
         // Lists goal_recommendations rows for the locale, one KeyValuePair per row carrying
         // locale, desire and the bookIds list.
         case 11: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tSELECT * FROM goal_recommendations\n\t\tWHERE locale = ?\n\t\t");
            try {
               statement.bindString(1, key);
               int localeIndex = ex1.q(statement, "locale");
               int desireIndex = ex1.q(statement, "desire");
               int bookIdsIndex = ex1.q(statement, "bookIds");
               List<KeyValuePair> items = new ArrayList<>();
               while (statement.step()) {
                  String locale = statement.getString(localeIndex);
                  String desire = statement.getString(desireIndex);
                  String bookIds = statement.getString(bookIdsIndex);
                  List list;
                  if (bookIds != null) {
                     // This loop decides with bookIds itself rather than the shared resultValue,
                     // so each row's list depends only on that row. Setting it to null sends the
                     // row to gc4.a.
                     if (StringsKt.N(bookIds)) {
                        bookIds = null;
                     }
                     if (bookIds != null) {
                        list = StringsKt.V(bookIds, new String[]{"\u001f"}, 0, 6);
                        if (list == null) {
                           list = gc4.a;
                        }
                     } else {
                        list = gc4.a;
                     }
                  } else {
                     list = gc4.a;
                  }
                  items.add(new KeyValuePair(locale, desire, list));
               }
               return items;
            } finally {
               statement.close();
            }
         }
         // Single-row lookup in recommendations by locale. It is reached for queryType 12 and any
         // other value outside 0 through 11, and returns an OptionalHolder, or null when no row
         // matches.
         default: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            SharedHelpers.throwIfFailure(result);
            ContextHolder2 statement = database.compileStatement("\n\t\tSELECT * FROM recommendations\n\t\tWHERE locale = ?\n\t\t");
            try {
               statement.bindString(1, key);
               int localeIndex = ex1.q(statement, "locale");
               int bookIdsIndex = ex1.q(statement, "bookIds");
               if (statement.step()) {
                  String locale = statement.getString(localeIndex);
                  String bookIds = statement.getString(bookIdsIndex);
                  List list;
                  if (bookIds != null) {
                     if (!StringsKt.N(bookIds)) {
                        bookIdsText = bookIds;
                        resultValue = bookIdsText;
                     }
                     if (resultValue != null) {
                        list = StringsKt.V(bookIdsText, new String[]{"\u001f"}, 0, 6);
                        if (list == null) {
                           list = gc4.a;
                        }
                     } else {
                        list = gc4.a;
                     }
                  } else {
                     list = gc4.a;
                  }
                  resultValue = new OptionalHolder(locale, list);
               }
            } finally {
               statement.close();
            }
            return resultValue;
         }
         }
      } catch (Throwable failure) {
         // rethrowUnchecked throws before it can return, so the caller sees the same throwable
         // object that was caught. The throw keyword is there only so the method compiles.
         throw rethrowUnchecked(failure);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so it never fails, and call sites are not required to
      // declare checked exceptions.
      throw (T) thrown;
   }
}
