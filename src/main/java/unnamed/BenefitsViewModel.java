/*
 * Holds the state of a four-page benefits carousel. The constructor builds the pages and exposes
 * the selected page index and an animation-finished flag as read-only state flows. It also reports
 * the first page view and a variant event to analytics. selectPage moves the index, clamps the
 * request to the valid range and tracks a page-view event only when the page really changes. The
 * stored index is zero-based, while page numbers sent to analytics are one-based.
 */
package unnamed;

import com.miretra.books.R;

import java.util.List;

import androidx.lifecycle.SavedStateHandle;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import project.analytics.events.HeadwayContext;

public final class BenefitsViewModel extends LifecycleAwareComponent {

   public final Router router;
   public final Analytics tracker;
   public final AuthCoordinator session;
   public final boolean premium;
   public final List<BenefitItem> pages;
   public final MutableStateFlow<Integer> currentPage;
   public final StateFlow<Integer> currentPageFlow;
   public final MutableStateFlow<Boolean> animationFinished;
   public final StateFlow<Boolean> animationFinishedFlow;

   public BenefitsViewModel(SavedStateHandle args, Router router, Analytics tracker, AuthCoordinator session) {
      super(HeadwayContext.BENEFITS, args);
      this.router = router;
      this.tracker = tracker;
      this.session = session;
      // Read once from the saved-state arguments through ConcatConfig.
      this.premium = new ConcatConfig(args, (byte) 3).isEnabled();
      // Pages 0 to 2 pair a mascot drawable with a title and a description. Page 3 uses a
      // day-by-day animation instead of a mascot.
      BenefitItem[] items = new BenefitItem[4];
      MascotArt mascot = new MascotArt(R.drawable.img_mascot_meditation);
      items[0] = new BenefitItem(mascot, R.string.benefits_social_proof_title, R.string.benefits_social_proof_description);
      mascot = new MascotArt(R.drawable.img_mascot_on_books);
      items[1] = new BenefitItem(mascot, R.string.benefits_summary_title, R.string.benefits_summary_description);
      mascot = new MascotArt(R.drawable.img_mascot_on_rocket);
      items[2] = new BenefitItem(mascot, R.string.benefits_read_listen_title, R.string.benefits_read_listen_description);
      // Six keyed strings, day1 to day6, feed the fourth page's animation. As map keys they must
      // stay unique, or a later pair replaces an earlier one.
      Pair[] dayTexts = new Pair[6];
      Pair dayText = new Pair<>("day1", R.string.benefits_personal_anim_day_1);
      dayTexts[0] = dayText;
      dayText = new Pair<>("day2", R.string.benefits_personal_anim_day_2);
      dayTexts[1] = dayText;
      dayText = new Pair<>("day3", R.string.benefits_personal_anim_day_3);
      dayTexts[2] = dayText;
      dayText = new Pair<>("day4", R.string.benefits_personal_anim_day_4);
      dayTexts[3] = dayText;
      dayText = new Pair<>("day5", R.string.benefits_personal_anim_day_5);
      dayTexts[4] = dayText;
      dayText = new Pair<>("day6", R.string.benefits_personal_anim_day_6);
      dayTexts[5] = dayText;
      DayAnimation dayAnimation = new DayAnimation(MapsKt.mapOf(dayTexts));
      items[3] = new BenefitItem(dayAnimation, R.string.benefits_personal_title, R.string.benefits_personal_description);
      // The list is fixed at four entries, so the last index used by selectPage is 3.
      this.pages = CollectionsKt.listOf(items);
      this.currentPage = StateFlowKt.MutableStateFlow(0);
      this.currentPageFlow = FlowKt.asStateFlow(this.currentPage);
      Analytics eventTracker = this.tracker;
      // The constructor sets index 0 directly instead of calling selectPage, so it tracks this
      // first view itself and reports page 1.
      PageViewEvent pageViewEvent = new PageViewEvent(getContext(), ((Number) this.currentPage.getValue()).intValue() + 1, (byte) 0);
      eventTracker.track(pageViewEvent);
      eventTracker = this.tracker;
      VariantEvent variantEvent = new VariantEvent(getContext(), "first_social_proof", (byte) 1);
      eventTracker.track(variantEvent);
      this.animationFinished = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.animationFinishedFlow = FlowKt.asStateFlow(this.animationFinished);
   }

   public final void selectPage(int index) {
      // Example: with four pages, -2 becomes 0 and 7 becomes 3.
      int page = RangeFactory.coerceIn(index, 0, CollectionsKt.getLastIndex(this.pages));
      MutableStateFlow<Integer> state = this.currentPage;
      // Re-selecting the shown page, or a clamped request that lands on it, changes nothing and
      // sends no event.
      if (page != ((Number) state.getValue()).intValue()) {
         state.setValue(page);
         this.tracker.track(new PageViewEvent(getContext(), page + 1, (byte) 0));
      }
   }

}
