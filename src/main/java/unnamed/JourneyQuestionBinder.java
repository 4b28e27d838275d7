/*
 * Runs once a journey question's content is ready, for one of two fragment types picked by the
 * type byte. It shows the question title and content, hides the placeholder and progress bar, and
 * shows the footer unless the flow is finished. On finish it hides the social proof and star views
 * and paints a finish title in the theme's primary color. Otherwise it advances the view model's
 * question state to the next question in the list. The two branches differ only in their fragment
 * and state types, the finish string, and the extra step each takes on finish.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

public final class JourneyQuestionBinder implements Function0 {
   public final byte type;
   public final AbstractStatefulController host;
   public final TextView titleView;
   public final JourneyItem item;
   public final TextView placeholderView;
   public final ImageView contentView;
   public final ProgressBar progressBar;
   public final View footerView;
   public final boolean isFinish;

   public JourneyQuestionBinder(AbstractStatefulController host, TextView titleView, JourneyItem item, TextView placeholderView, ImageView contentView, ProgressBar progressBar, View footerView, boolean isFinish, byte type) {
      this.type = type;
      this.host = host;
      this.titleView = titleView;
      this.item = item;
      this.placeholderView = placeholderView;
      this.contentView = contentView;
      this.progressBar = progressBar;
      this.footerView = footerView;
      this.isFinish = isFinish;
   }

   @Override
   public final Object invoke() {
      byte type = this.type;
      boolean isLast = false;
      boolean isFinish = this.isFinish;
      View footerView = this.footerView;
      View progressBar = this.progressBar;
      View contentView = this.contentView;
      View placeholderView = this.placeholderView;
      JourneyItem item = this.item;
      TextView titleView = this.titleView;
      AbstractStatefulController host = this.host;
      // Type 0 casts host to AdditionalQuestionsFragment and any other value to
      // JourneyAdditionalQuestionsFragment, so a host of the wrong class throws
      // ClassCastException.
      switch (type) {
         case 0: {
            AdditionalQuestionsFragment fragment = (AdditionalQuestionsFragment) host;
            PropertyHolder titleHolder = fragment.titleView;
            // Only touch the views while the fragment's view is alive
            if (fragment.view != null) {
               ViewOwner owner = fragment.getViewOwner();
               // The view owner is initialized before its registry state is read, and nothing is
               // done once that state is DESTROYED, so a callback arriving after teardown leaves
               // the views untouched.
               owner.initialize();
               if (owner.registry.state != LifecycleState.DESTROYED) {
                  String title = fragment.resolveText(item.title);
                  TextBinder.setText(titleView, title);
                  // The progress bar keeps its layout
                  // space while hidden.
                  placeholderView.setVisibility(View.GONE);
                  contentView.setVisibility(View.VISIBLE);
                  progressBar.setVisibility(View.INVISIBLE);
                  // The footer shows only while questions remain; on finish it is removed from the
                  // layout.
                  footerView.setVisibility(!isFinish ? View.VISIBLE : View.GONE);
                  if (isFinish) {
                     ((View) fragment.socialProofView.getValue()).setVisibility(View.GONE);
                     ((View) fragment.starsView.getValue()).setVisibility(View.GONE);
                     TextView finishTitleView = (TextView) titleHolder.getValue();
                     Context context = ((TextView) titleHolder.getValue()).getContext();
                     String finishText = context.getString(com.miretra.books.R.string.journey_additional_questions_title_finish);
                     TextBinder.setText(finishTitleView,
                           TextPainter.paint(ThemeColors.resolve(com.miretra.books.R.attr.colorPrimary, context,
                           "getPaintedText Error on getting color"), finishText));
                     // On finish, only this fragment type launches a follow-up block on its
                     // lifecycle scope; the other branch reports progress instead.
                     CoroutineLauncher.launch(LifecycleScopes.of(fragment.lifecycleRegistry), null, null, new SuspendBlock(fragment, null, (byte) 28), 3);
                  } else {
                     // Move on to the question after the current one
                     AdditionalQuestionsViewModel viewModel = fragment.getViewModel();
                     List questions = viewModel.questions;
                     MutableLiveData questionState = viewModel.questionState;
                     QuestionState state = (QuestionState) questionState.getValue();
                     if (state != null) {
                        JourneyItem current = state.question;
                        if (current != null) {
                           // indexOf gives -1 when the current item is not in the list, so the
                           // first question becomes next. With five questions and the current one
                           // at index 3, nextIndex is 4, which meets size - 1 = 4, so the new
                           // state is marked last.
                           int nextIndex = questions.indexOf(current) + 1;
                           if (nextIndex >= questions.size() - 1) {
                              isLast = true;
                           }
                           JourneyItem next = (JourneyItem) CollectionsKt.M(nextIndex, questions);
                           // When no next item comes back, the question state is left as it is.
                           if (next != null) {
                              questionState.setValue(new QuestionState(next, isLast, 4));
                           }
                        }
                     }
                  }
                  return Unit.INSTANCE;
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            JourneyAdditionalQuestionsFragment fragment = (JourneyAdditionalQuestionsFragment) host;
            PropertyHolder titleHolder = fragment.titleView;
            // Only touch the views while the fragment's view is alive
            if (fragment.view != null) {
               ViewOwner owner = fragment.getViewOwner();
               owner.initialize();
               if (owner.registry.state != LifecycleState.DESTROYED) {
                  String title = fragment.resolveText(item.title);
                  TextBinder.setText(titleView, title);
                  placeholderView.setVisibility(View.GONE);
                  contentView.setVisibility(View.VISIBLE);
                  progressBar.setVisibility(View.INVISIBLE);
                  footerView.setVisibility(!isFinish ? View.VISIBLE : View.GONE);
                  if (isFinish) {
                     // This branch reports progress 1 to the fragment before it hides the social
                     // proof and star views.
                     fragment.notifyProgress(1);
                     ((View) fragment.socialProofView.getValue()).setVisibility(View.GONE);
                     ((View) fragment.starsView.getValue()).setVisibility(View.GONE);
                     TextView finishTitleView = (TextView) titleHolder.getValue();
                     Context context = ((TextView) titleHolder.getValue()).getContext();
                     // Uses the _copy variant of the finish string, unlike the other branch.
                     String finishText = context.getString(com.miretra.books.R.string.journey_additional_questions_title_finish_copy);
                     TextBinder.setText(finishTitleView,
                           TextPainter.paint(ThemeColors.resolve(com.miretra.books.R.attr.colorPrimary, context,
                           "getPaintedText Error on getting color"), finishText));
                  } else {
                     // Move on to the question after the current one
                     JourneyAdditionalQuestionsViewModel viewModel = fragment.getViewModel();
                     List questions = viewModel.questions;
                     MutableLiveData questionState = viewModel.questionState;
                     JourneyQuestionState state = (JourneyQuestionState) questionState.getValue();
                     if (state != null) {
                        JourneyItem current = state.question;
                        if (current != null) {
                           // Same lookup as the first branch: a next index at or past the last
                           // position marks the new state as last.
                           int nextIndex = questions.indexOf(current) + 1;
                           if (nextIndex >= questions.size() - 1) {
                              isLast = true;
                           }
                           JourneyItem next = (JourneyItem) CollectionsKt.M(nextIndex, questions);
                           if (next != null) {
                              questionState.setValue(new JourneyQuestionState(next, isLast, 4));
                           }
                        }
                     }
                  }
                  return Unit.INSTANCE;
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
