/*
 * Holds one action on a RepeatFragment, chosen by actionId when invoke runs. Action 0 drops the
 * item at index 0 of the review queue and logs it. Action 2 counts it as done and logs completion
 * once the queue is empty. Action 3 moves it to the end and resets its repetition count. Action 1
 * opens the translate listing, 4 builds a ContentListAdapter with three click handlers, and any
 * other id emits a UnitEvent. The queue actions each launch a RepetitionJob and update
 * pendingReviews.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class QueueActionFunction implements Function0 {
  public final byte actionId;
  public final RepeatFragment target;

  public QueueActionFunction(RepeatFragment target, byte actionId) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    RepetitionViewModel presenter;
    ReviewQueueFlow reviewQueueState;
    byte by = actionId;
    RepeatFragment fragment = target;
    switch (by) {
      default: {
        LifecycleAwareComponent component = fragment.getPresenter();
        component.emitEvent(component.baseContext, UnitEvent.INSTANCE);
        return Unit.INSTANCE;
      }
      case 4: {
        return new ContentListAdapter(new TargetClickHandler(fragment, (byte)  0), new TargetClickHandler(fragment, (byte)  1), new TargetClickHandler(fragment, (byte)  2));
      }
      case 3: {
        presenter = fragment.getPresenter();
        reviewQueueState = presenter.completedReviews;
        // A null queue makes this action do nothing.
        List list = (List) reviewQueueState.getValue();
        if (list != null) {
          // A fresh ArrayList is edited and then set, so the list already held by the flow is
          // never changed in place.
          ArrayList mutableList = new ArrayList<>(list);
          ReviewItem reviewItem = (ReviewItem) CollectionsKt.L(mutableList);
          presenter.trackRepetition(reviewItem, false);
          // The key joins slug and id with a colon, as in slug:42.
          presenter.repetitionCounts.put(StringConcat.join(reviewItem.getBookSlug(), ":", reviewItem.getBookId()), 0);
          // Removing index 0 and appending reviewItem keeps the list size the same.
          mutableList.remove(0);
          mutableList.add(reviewItem);
          CoroutineLauncher.launch(ViewModelUtils.getViewModelScope(presenter), null, null, new RepetitionJob(presenter, reviewItem, null, (byte)  2), 3);
          reviewQueueState.setValue(mutableList);
          // Percent done is reviewCount * 100 / (remaining + reviewCount). With 3 reviewed and 7
          // left it is 300 / 10 = 30.0; here reviewCount is unchanged.
          presenter.pendingReviews.setValue(presenter.reviewCount * 100.0f / (mutableList.size() + presenter.reviewCount));
        }
        return Unit.INSTANCE;
      }
      case 2: {
        presenter = fragment.getPresenter();
        reviewQueueState = presenter.completedReviews;
        List list = (List) reviewQueueState.getValue();
        if (list != null) {
          ArrayList mutableList = new ArrayList<>(list);
          ReviewItem reviewItem = (ReviewItem) CollectionsKt.L(mutableList);
          presenter.trackRepetition(reviewItem, true);
          mutableList.remove(0);
          CoroutineLauncher.launch(ViewModelUtils.getViewModelScope(presenter), null, null, new RepetitionJob(presenter, reviewItem, null, (byte)  1), 3);
          // Incremented before the percentage, so the item just finished counts: with 2 done
          // before and 7 left after removal, it is 300 / 10 = 30.0.
          presenter.reviewCount++;
          reviewQueueState.setValue(mutableList);
          presenter.pendingReviews.setValue(presenter.reviewCount * 100.0f / (mutableList.size() + presenter.reviewCount));
          // CompletionMessage is sent only after the queue has been emptied.
          if (mutableList.isEmpty()) {
            presenter.logger.dispatch(new CompletionMessage(presenter.baseContext, presenter.reviewCount, (byte)  1));
          }
        }
        return Unit.INSTANCE;
      }
      case 1: {
        FeedbackHost fragment2 = fragment.getFeedbackHost();
        if (fragment2 != null) {
          AppListingUtils.openTranslateListing(fragment2);
        }
        return Unit.INSTANCE;
      }
      // Case 0 is empty and leaves the switch, so id 0 runs the code after it.
      case 0:
    }
    presenter = fragment.getPresenter();
    reviewQueueState = presenter.completedReviews;
    List list = (List) reviewQueueState.getValue();
    if (list != null) {
      ArrayList mutableList = new ArrayList<>(list);
      ReviewItem reviewItem = (ReviewItem) CollectionsKt.L(mutableList);
      mutableList.remove(0);
      CoroutineLauncher.launch(ViewModelUtils.getViewModelScope(presenter), null, null, new RepetitionJob(presenter, reviewItem, null, (byte)  0), 3);
      reviewQueueState.setValue(mutableList);
      presenter.pendingReviews.setValue(presenter.reviewCount * 100.0f / (mutableList.size() + presenter.reviewCount));
      // Logs the item's book id and slug after it has been removed from the queue.
      presenter.logger.dispatch(new ParamMessage(presenter.baseContext, reviewItem.bookId, reviewItem.bookSlug, (byte)  5));
    }
    return Unit.INSTANCE;
  }
}
