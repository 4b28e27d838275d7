package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MultiEntityInsertionAdapter extends CoroutineLauncher {
   /**
    * Values 0 to 12 each have their own case in both switches. Any other value, including
    * negatives, falls to the user_feature branch in both, so a new type must be added to both
    * methods together.
    */
   public final byte entityType;

   /**
    * Always selects type 2, the book_progress table.
    */
   public MultiEntityInsertionAdapter(ReadingStatusMapper mapper) {
      this.entityType = 2;
   }

   /**
    * Placeholders are 1-based and must follow the column order in createQuery for the same type.
    * One index off would shift values into the wrong columns. The entity must be the class the
    * type expects, or the cast throws ClassCastException.
    */
   @Override
   public final void bind(ContextHolder2 statement, Object entity) {
      // A null list field is bound as this empty string, not as SQL NULL.
      String empty = "";
      switch (this.entityType) {
         case 0: {
            // Every string column of this type is bound with bindString and no null check, unlike
            // the optional title and image columns of types 3 and 5.
            LeaderboardResponse book = (LeaderboardResponse) entity;
            statement.bindString(1, book.id);
            statement.bindString(2, book.locale);
            statement.bindString(3, book.slug);
            statement.bindString(4, book.title);
            statement.bindString(5, book.imageUrl);
            statement.bindString(6, book.author);
            statement.bindString(7, book.authorOverview);
            statement.bindString(8, book.overviewOld);
            statement.bindString(9, book.overview);
            List learningItems = book.learningItems;
            // A null list binds an empty string; this line writes it as a literal, the same value
            // the other branches take from empty.
            statement.bindString(10, learningItems != null ? CollectionsKt.P(learningItems, "\u001f", null, null, null, 62) : "");
            List microtopics = book.microtopics;
            statement.bindString(11, microtopics != null ? CollectionsKt.P(microtopics, "\u001f", null, null, null, 62) : empty);
            // Positions 12 to 14 are the three numeric columns keyPointsCount, timeToRead and
            // timeToListen, bound as longs.
            statement.bindLong(12, book.keyPointsCount);
            statement.bindLong(13, book.timeToRead);
            statement.bindLong(14, book.timeToListen);
            statement.bindString(15, book.amazonUrl);
            statement.bindString(16, book.donateUrl);
            statement.bindString(17, book.eouUrl);
            break;
         }
         case 1: {
            NewReleaseEntity newRelease = (NewReleaseEntity) entity;
            statement.bindString(1, newRelease.getLocale());
            List bookIds = newRelease.getBookIds();
            statement.bindString(2, bookIds != null ? CollectionsKt.P(bookIds, "\u001f", null, null, null, 62) : empty);
            break;
         }
         case 2: {
            BookProgressEntity progress = (BookProgressEntity) entity;
            statement.bindString(1, progress.getBookId());
            statement.bindString(2, progress.getLocale());
            // The format is stored by name: ordinal 0 binds TEXT and ordinal 1 binds AUDIO.
            int ordinal = progress.getFormat().ordinal();
            String format;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  // For any other ordinal, only columns 1 and 2 have been bound when the method
                  // returns here.
                  EventListenerFactory.noWhenBranchMatched();
                  return;
               }

               format = "AUDIO";
            } else {
               format = "TEXT";
            }

            statement.bindString(3, format);
            // ReadingStatusMapper.toStatusString supplies the state's stored text.
            statement.bindString(4, ReadingStatusMapper.toStatusString(progress.getState()));
            statement.bindLong(5, progress.getPagesCount());
            statement.bindLong(6, progress.getProgressCount());
            // Booleans are stored as integers; for example, isEverFinished true binds 1 and false
            // binds 0. isHidden at position 8 follows the same rule.
            statement.bindLong(7, (long) (progress.isEverFinished() ? 1 : 0));
            statement.bindLong(8, (long) (progress.isHidden() ? 1 : 0));
            statement.bindLong(9, progress.getRating());
            statement.bindLong(10, progress.getAdded());
            statement.bindLong(11, progress.getUpdated());
            break;
         }
         case 3: {
            CategoryEntity category = (CategoryEntity) entity;
            // Title and image may be absent and then bind SQL NULL, while a null bookIds list
            // binds the empty string.
            statement.bindString(1, category.getId());
            String title = category.getTitle();
            if (title == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, title);
            }

            String imageUrl = category.getImageUrl();
            if (imageUrl == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, imageUrl);
            }

            List bookIds = category.getBookIds();
            statement.bindString(4, bookIds != null ? CollectionsKt.P(bookIds, "\u001f", null, null, null, 62) : empty);
            break;
         }
         case 4: {
            CategoryOrderEntity categoryOrder = (CategoryOrderEntity) entity;
            // Same four-column shape as type 6: locale, type, an id, then the order index as a
            // long.
            statement.bindString(1, categoryOrder.locale);
            statement.bindString(2, categoryOrder.type);
            statement.bindString(3, categoryOrder.categoryId);
            statement.bindLong(4, categoryOrder.orderIndex);
            break;
         }
         case 5: {
            CollectionEntity collection = (CollectionEntity) entity;
            // Columns 2 to 7 each bind NULL when their field is null; column 8, the list, falls
            // back to the empty string instead.
            statement.bindString(1, collection.id);
            String title = collection.title;
            if (title == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, title);
            }

            String imageUrl = collection.imageUrl;
            if (imageUrl == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, imageUrl);
            }

            String overview = collection.overview;
            if (overview == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, overview);
            }

            String overviewLabel = collection.overviewLabel;
            if (overviewLabel == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, overviewLabel);
            }

            String lightImageUrl = collection.overviewImageLightThemeUrl;
            if (lightImageUrl == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, lightImageUrl);
            }

            String darkImageUrl = collection.overviewImageDarkThemeUrl;
            if (darkImageUrl == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, darkImageUrl);
            }

            List bookIds = collection.bookIds;
            statement.bindString(8, bookIds != null ? CollectionsKt.P(bookIds, "\u001f", null, null, null, 62) : empty);
            break;
         }
         case 6: {
            CollectionOrderEntity collectionOrder = (CollectionOrderEntity) entity;
            statement.bindString(1, collectionOrder.locale);
            statement.bindString(2, collectionOrder.type);
            statement.bindString(3, collectionOrder.collectionId);
            statement.bindLong(4, collectionOrder.orderIndex);
            break;
         }
         case 7: {
            CompletedTestEntity completedTest = (CompletedTestEntity) entity;
            // completedAt is the only long column here and sits at position 3, between locale and
            // title, as in the query.
            statement.bindString(1, completedTest.getId());
            statement.bindString(2, completedTest.getLocale());
            statement.bindLong(3, completedTest.getCompletedAt());
            statement.bindString(4, completedTest.getTitle());
            statement.bindString(5, completedTest.getResultsReadyTitle());
            statement.bindString(6, completedTest.getResultsReadyTitleHighlightedPart());
            statement.bindString(7, completedTest.getResultsImageUrl());
            statement.bindString(8, completedTest.getResultsUrl());
            break;
         }
         case 8: {
            DailyInsightEntity insight = (DailyInsightEntity) entity;
            // position and page are the two long columns (4 and 7); the other five are strings.
            statement.bindString(1, insight.userId);
            statement.bindString(2, insight.locale);
            statement.bindString(3, insight.id);
            statement.bindLong(4, insight.position);
            statement.bindString(5, insight.bookId);
            statement.bindString(6, insight.content);
            statement.bindLong(7, insight.page);
            break;
         }
         case 9: {
            HomeConfigEntity homeConfig = (HomeConfigEntity) entity;
            // The config is written as one string in column 2.
            statement.bindString(1, homeConfig.locale);
            statement.bindString(2, homeConfig.config);
            break;
         }
         case 10: {
            // Same two columns as type 1, locale and a bookIds list, but they go to the
            // recommendations table.
            OptionalHolder recommendations = (OptionalHolder) entity;
            statement.bindString(1, recommendations.locale);
            List bookIds = recommendations.bookIds;
            statement.bindString(2, bookIds != null ? CollectionsKt.P(bookIds, "\u001f", null, null, null, 62) : empty);
            break;
         }
         case 11: {
            KeyValuePair goalRecommendations = (KeyValuePair) entity;
            // desire comes between locale and bookIds, matching the goal_recommendations column
            // order.
            statement.bindString(1, goalRecommendations.getLocale());
            statement.bindString(2, goalRecommendations.getDesire());
            List bookIds = goalRecommendations.getBookIds();
            statement.bindString(3, bookIds != null ? CollectionsKt.P(bookIds, "\u001f", null, null, null, 62) : empty);
            break;
         }
         case 12: {
            UserEntity user = (UserEntity) entity;
            // The subscription flags become 1 or 0 at positions 5 and 6, and goals is a list bound
            // like the bookIds columns.
            statement.bindString(1, user.id);
            statement.bindString(2, user.ak);
            statement.bindLong(3, user.createdAt);
            statement.bindString(4, user.teamId);
            statement.bindLong(5, (long) (user.isSubscriptionActive ? 1 : 0));
            statement.bindLong(6, (long) (user.isSubscriptionAutoRenewing ? 1 : 0));
            statement.bindString(7, user.paymentProvider);
            statement.bindString(8, user.subscriptionType);
            List goals = user.goals;
            statement.bindString(9, goals != null ? CollectionsKt.P(goals, "\u001f", null, null, null, 62) : empty);
            break;
         }
         default: {
            // Reached for every value outside 0 to 12 and binds two columns: id and isEnabled as 1
            // or 0.
            UserFeatureEntity feature = (UserFeatureEntity) entity;
            statement.bindString(1, feature.id);
            statement.bindLong(2, (long) (feature.isEnabled ? 1 : 0));
         }
      }
   }

   /**
    * Every statement uses INSERT OR REPLACE, so an insert that conflicts with a unique or primary
    * key replaces the existing row instead of failing. The number of ? marks equals the number of
    * bind calls in the matching case of bind, e.g. 11 for book_progress.
    */
   @Override
   public final String createQuery() {
      String query;
      switch (this.entityType) {
         case 0:
            // 17 columns and 17 placeholders, filled by case 0 of bind in the same order.
            query = "INSERT OR REPLACE INTO `books` (`id`,`locale`,`slug`,`title`,`imageUrl`,`author`,`authorOverview`,`overviewOld`,`overview`,`learningItems`,`microtopics`,`keyPointsCount`,`timeToRead`,`timeToListen`,`amazonUrl`,`donateUrl`,`eouUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            break;
         case 1:
            query = "INSERT OR REPLACE INTO `new_releases` (`locale`,`bookIds`) VALUES (?,?)";
            break;
         case 2:
            query = "INSERT OR REPLACE INTO `book_progress` (`bookId`,`locale`,`format`,`state`,`pagesCount`,`progressCount`,`isEverFinished`,`isHidden`,`rating`,`added`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            break;
         case 3:
            query = "INSERT OR REPLACE INTO `categories` (`id`,`title`,`imageUrl`,`bookIds`) VALUES (?,?,?,?)";
            break;
         case 4:
            query = "INSERT OR REPLACE INTO `category_order` (`locale`,`type`,`categoryId`,`orderIndex`) VALUES (?,?,?,?)";
            break;
         case 5:
            query = "INSERT OR REPLACE INTO `collections` (`id`,`title`,`imageUrl`,`overview`,`overviewLabel`,`overviewImageLightThemeUrl`,`overviewImageDarkThemeUrl`,`bookIds`) VALUES (?,?,?,?,?,?,?,?)";
            break;
         case 6:
            query = "INSERT OR REPLACE INTO `collection_order` (`locale`,`type`,`collectionId`,`orderIndex`) VALUES (?,?,?,?)";
            break;
         case 7:
            query = "INSERT OR REPLACE INTO `completed_tests` (`id`,`locale`,`completedAt`,`title`,`resultsReadyTitle`,`resultsReadyTitleHighlightedPart`,`resultsImageUrl`,`resultsUrl`) VALUES (?,?,?,?,?,?,?,?)";
            break;
         case 8:
            query = "INSERT OR REPLACE INTO `daily_insight` (`userId`,`locale`,`id`,`position`,`bookId`,`content`,`page`) VALUES (?,?,?,?,?,?,?)";
            break;
         case 9:
            query = "INSERT OR REPLACE INTO `home_config` (`locale`,`config`) VALUES (?,?)";
            break;
         case 10:
            query = "INSERT OR REPLACE INTO `recommendations` (`locale`,`bookIds`) VALUES (?,?)";
            break;
         case 11:
            query = "INSERT OR REPLACE INTO `goal_recommendations` (`locale`,`desire`,`bookIds`) VALUES (?,?,?)";
            break;
         case 12:
            query = "INSERT OR REPLACE INTO `user` (`id`,`ak`,`createdAt`,`teamId`,`isSubscriptionActive`,`isSubscriptionAutoRenewing`,`paymentProvider`,`subscriptionType`,`goals`) VALUES (?,?,?,?,?,?,?,?,?)";
            break;
         // Must remain the fallback, as in bind, so both methods choose user_feature for the same
         // out-of-range types.
         default:
            query = "INSERT OR REPLACE INTO `user_feature` (`id`,`isEnabled`) VALUES (?,?)";
      }

      return query;
   }

   /**
    * Takes any byte; values outside 0 to 12 all write user_feature rows.
    */
   public MultiEntityInsertionAdapter(byte entityType) {
      this.entityType = entityType;
   }
}
