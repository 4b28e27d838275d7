/*
 * Applies values collected from the book screen's flows to its views. The type byte fixes how each
 * value is read: 0 is a loading flag, 1 the book details, 2 an intent to start, 3 the info chip
 * counts, 4 the content list, and any other type the categories. Each branch only sets text,
 * visibility or adapter data on the owning BookScreen and returns Unit without suspending. Most
 * views are reached through getValue on the owner's holders each time they are touched.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.books.R;

import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

import project.widget.book_info_chip.BookInfoChip;

public final class ViewStateEmitter implements kotlinx.coroutines.flow.FlowCollector {

   /**
    * type must match the kind of flow this collector is attached to, since each branch casts the
    * value without checking it.
    */
   public ViewStateEmitter(BookScreen owner, byte flags) {
      this.type = flags;
      this.owner = owner;
   }

   public final byte type;
   public final BookScreen owner;

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
      final BookScreen owner = this.owner;

      switch (this.type) {
         case 0: {
            // True shows the loading wrapper and false sets it to GONE, so it also gives up its
            // layout space.
            boolean isSuccess = (Boolean) value;

            ((View) owner.loadingWrapper.getValue()).setVisibility(isSuccess ? View.VISIBLE : View.GONE);

            return Unit.INSTANCE;
         }
         case 1: {
            // Both layouts below reuse contentTitle, the overview views and the author overview
            // views. Each branch sets the visibility of all of them, clearing whatever an earlier
            // emission showed.
            Value book = (Value) value;

            // Views
            var coverImage = (ImageView) owner.coverImage.getValue();
            var shareButton = owner.shareButton;
            var titleText = owner.titleText;
            var authorText = owner.authorText;

            var overviewTitle = owner.overviewTitle;
            var overviewText = owner.overviewText;
            var overviewOldTitle = owner.overviewOldTitle;
            var overviewOldText = owner.overviewOldText;

            var contentTitle = owner.contentTitle;
            var learningItemsWrapper = owner.learningItemsWrapper;
            var authorOverviewTitle = owner.authorOverviewTitle;
            var authorOverviewText = owner.authorOverviewText;

            // Values
            String coverUrl = book.coverUrl;
            String author = book.author;
            String overview = book.overview;
            String oldOverview = book.oldOverview;
            // contentItems is read without a null check and must be non-null.
            List contentItems = book.contentItems;
            String authorOverview = book.authorOverview;

            // Cover
            var imageLoader = ImageLoaderProvider.get(coverImage.getContext());
            // The request is built with the cover view's context, coverUrl as its data and
            // coverImage attached through bindTarget, then enqueued; a null coverUrl is not
            // filtered here.
            var cRequestBuilder = new ImageRequestBuilder(coverImage.getContext());
            cRequestBuilder.data = coverUrl;
            ImageViewBinder.bindTarget(cRequestBuilder, coverImage);
            var request = cRequestBuilder.build();

            // After the request is enqueued, the share button gets the whole book as its tag and
            // is shown. Title and author each get their text and are shown only when N is false
            // for them; otherwise they are set to GONE.
            imageLoader.enqueue(request);

            // Share
            ((View) shareButton.getValue()).setTag(book);
            ((View) shareButton.getValue()).setVisibility(View.VISIBLE);

            // Title
            if (!StringsKt.N(book.getTitle())) {
               ((TextView) titleText.getValue()).setText(book.getTitle());
               ((TextView) titleText.getValue()).setVisibility(View.VISIBLE);
            } else {
               ((TextView) titleText.getValue()).setVisibility(View.GONE);
            }

            // Author
            if (!StringsKt.N(author)) {
               ((TextView) authorText.getValue()).setText(author);
               ((TextView) authorText.getValue()).setVisibility(View.VISIBLE);
            } else {
               ((TextView) authorText.getValue()).setVisibility(View.GONE);
            }

            // Overview + Content
            if (!StringsKt.N(overview) && !contentItems.isEmpty() && !StringsKt.N(authorOverview)) {
               // Overview
               if (!StringsKt.N(overview)) {
                  // This layout is used only when N is false for overview and authorOverview and
                  // contentItems has entries. It hides the old overview views and titles the
                  // content section book_content_title.
                  TextBinder.bindText(((TextView) overviewText.getValue()), overview);
                  ((View) overviewTitle.getValue()).setVisibility(View.VISIBLE);
                  ((TextView) overviewText.getValue()).setVisibility(View.VISIBLE);
               } else {
                  ((View) overviewTitle.getValue()).setVisibility(View.GONE);
                  ((TextView) overviewText.getValue()).setVisibility(View.GONE);
               }

               // Content
               ((TextView) contentTitle.getValue()).setText(R.string.book_content_title);

               // Items are submitted to the learning items adapter before its wrapper is made
               // visible.
               if (!contentItems.isEmpty()) {
                  ((LearningItemsAdapter) owner.learningItemsAdapter.getValue()).submitItems(contentItems);
                  ((View) learningItemsWrapper.getValue()).setVisibility(View.VISIBLE);
               } else {
                  ((View) learningItemsWrapper.getValue()).setVisibility(View.GONE);
               }

               // Old content
               ((View) overviewOldTitle.getValue()).setVisibility(View.GONE);
               ((TextView) overviewOldText.getValue()).setVisibility(View.GONE);

               // Author overview heading: the GEM title for books based on other titles,
               // else the author's name when known
               if (!StringsKt.N(authorOverview)) {

                  // The heading is picked in order. If the call with the author, the phrase 'based
                  // on titles by' and true passes, book_about_gem_title is used. Otherwise an
                  // author for which N is false is formatted into book_about_author_title. Failing
                  // both, book_about_author_empty_title is used.
                  if (kotlin.text.c.s(author, "based on titles by", true))
                     ((TextView) authorOverviewTitle.getValue()).setText(owner.getString(R.string.book_about_gem_title));
                  else if (!StringsKt.N(author))
                     ((TextView) authorOverviewTitle.getValue())
                           .setText(owner.getFormattedString(R.string.book_about_author_title, author));
                  else ((TextView) authorOverviewTitle.getValue())
                        .setText(owner.getString(R.string.book_about_author_empty_title));

                  // In every path of this method, the author overview title and text get the same
                  // visibility.
                  TextBinder.bindText(
                        ((TextView) authorOverviewText.getValue()), authorOverview);

                  ((TextView) authorOverviewTitle.getValue()).setVisibility(View.VISIBLE);
                  ((TextView) authorOverviewText.getValue()).setVisibility(View.VISIBLE);
               } else {
                  ((TextView) authorOverviewTitle.getValue()).setVisibility(View.GONE);
                  ((TextView) authorOverviewText.getValue()).setVisibility(View.GONE);
               }

            } else {
               ((View) overviewTitle.getValue()).setVisibility(View.GONE);
               ((TextView) overviewText.getValue()).setVisibility(View.GONE);

               ((View) learningItemsWrapper.getValue()).setVisibility(View.GONE);

               // Old content
               ((TextView) contentTitle.getValue()).setText(R.string.book_content_old_title);

               // The old layout is used when N is true for overview or authorOverview, or when
               // contentItems is empty. The content heading becomes book_content_old_title and
               // only the old overview can be shown.
               if (!StringsKt.N(oldOverview)) {
                  TextBinder.bindText(
                        ((TextView) overviewOldText.getValue()),
                        oldOverview);

                  ((View) overviewOldTitle.getValue()).setVisibility(View.VISIBLE);
                  ((TextView) overviewOldText.getValue()).setVisibility(View.VISIBLE);
               } else {
                  ((View) overviewOldTitle.getValue()).setVisibility(View.GONE);
                  ((TextView) overviewOldText.getValue()).setVisibility(View.GONE);
               }

               ((TextView) authorOverviewTitle.getValue()).setVisibility(View.GONE);
               ((TextView) authorOverviewText.getValue()).setVisibility(View.GONE);

            }

            return Unit.INSTANCE;
         }
         case 2: {

            var intent = (Intent) value;

            // When getContext gives null, the intent is not started and no error is raised.
            var context = owner.getContext();
            if (context != null) {
               context.startActivity(intent);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            var counts = (BookInfoCounts) value;

            var keyPoints = owner.keyPointsInfo;
            var duration = owner.durationInfo;
            var insights = owner.insightsInfo;
            var info = owner.infoWrapper;

            // When visible is false only the info wrapper is hidden; the chips keep the text and
            // visibility from an earlier emission.
            if (counts.visible) {
               if (counts.keyPoints != null) {
                  // The count goes to getQuantityString twice: once to pick the plural entry and
                  // once as the format argument. E.g. 5 selects the entry for 5 and shows 5.
                  int intValueCounts = counts.keyPoints.intValue();
                  ((BookInfoChip) keyPoints.getValue())
                        .setText(
                              owner.getResources()
                                    .getQuantityString(R.plurals.book_info_key_points, intValueCounts,
                                          intValueCounts));
                  ((BookInfoChip) keyPoints.getValue()).setVisibility(View.VISIBLE);
               } else {
                  ((BookInfoChip) keyPoints.getValue()).setVisibility(View.GONE);
               }

               // Duration
               if (counts.duration != null) {
                  // Duration is formatted into a plain string resource rather than a plural, so
                  // the wording is the same for every number of minutes.
                  int intValueCounts = counts.duration.intValue();
                  ((BookInfoChip) duration.getValue())
                        .setText(owner.getFormattedString(R.string.book_info_duration_min, intValueCounts));
                  ((BookInfoChip) duration.getValue()).setVisibility(View.VISIBLE);
               } else {
                  ((BookInfoChip) duration.getValue()).setVisibility(View.GONE);
               }

               // Insights
               if (counts.insights != null) {
                  // A null count hides only its own chip; the other chips and the wrapper are
                  // decided separately.
                  int intValueCounts = counts.insights.intValue();
                  ((BookInfoChip) insights.getValue())
                        .setText(
                              owner.getResources()
                                    .getQuantityString(R.plurals.book_info_insights, intValueCounts,
                                          intValueCounts));
                  ((BookInfoChip) insights.getValue()).setVisibility(View.VISIBLE);
               } else {
                  ((BookInfoChip) insights.getValue()).setVisibility(View.GONE);
               }

               ((View) info.getValue()).setVisibility(View.VISIBLE);
            } else {
               ((View) info.getValue()).setVisibility(View.GONE);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            List value2 = (List) value;
            // The book branch sets contentTitle's text; this branch only sets its visibility,
            // together with that of the content list.
            var contentList = owner.contentList;
            var contentTitle = owner.contentTitle;

            if (!value2.isEmpty()) {
               // The content adapter is a plain field on the owner, not reached through getValue
               // like the other adapters.
               owner.contentAdapter.submitItems(value2);

               ((TextView) contentTitle.getValue()).setVisibility(View.VISIBLE);
               ((RecyclerView) contentList.getValue()).setVisibility(View.VISIBLE);
            } else {
               ((TextView) contentTitle.getValue()).setVisibility(View.GONE);
               ((RecyclerView) contentList.getValue()).setVisibility(View.GONE);
            }

            return Unit.INSTANCE;
         }
         default: {
            // Categories are submitted to their adapter only when the list is non-empty. An empty
            // list hides the label and the list but leaves the adapter's earlier items in place.
            var categories = (List) value;
            var categoriesList = owner.categoriesList;
            var categoriesText = owner.categoriesText;

            if (!categories.isEmpty()) {
               ((CategoriesAdapter) owner.categoriesAdapter.getValue()).submitItems(categories);

               ((View) categoriesText.getValue()).setVisibility(View.VISIBLE);
               ((RecyclerView) categoriesList.getValue()).setVisibility(View.VISIBLE);
            } else {
               ((View) categoriesText.getValue()).setVisibility(View.GONE);
               ((RecyclerView) categoriesList.getValue()).setVisibility(View.GONE);
            }

            return Unit.INSTANCE;
         }
      }

   }
}
