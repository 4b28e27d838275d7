package unnamed;

import com.miretra.books.R;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import project.analytics.events.HeadwayContext;

public final class BenefitsViewModel extends LifecycleAwareComponent {

   public final Router router;
   public final Dispatcher2 tracker;
   public final AuthCoordinator session;
   public final boolean premium;
   public final List<BenefitItem> pages;
   public final ObservableState currentPage;
   public final BookListFlow currentPageFlow;
   public final ObservableState animationFinished;
   public final BookListFlow animationFinishedFlow;

   public BenefitsViewModel(PaymentLandingArgs args, Router router, Dispatcher2 tracker, AuthCoordinator session) {
      super(HeadwayContext.BENEFITS, args);
      this.router = router;
      this.tracker = tracker;
      this.session = session;
      this.premium = new ConcatConfig(args, (byte) 3).isEnabled();
      BenefitItem[] items = new BenefitItem[4];
      MascotArt mascot = new MascotArt(R.drawable.img_mascot_meditation);
      items[0] = new BenefitItem(mascot, R.string.benefits_social_proof_title, R.string.benefits_social_proof_description);
      mascot = new MascotArt(R.drawable.img_mascot_on_books);
      items[1] = new BenefitItem(mascot, R.string.benefits_summary_title, R.string.benefits_summary_description);
      mascot = new MascotArt(R.drawable.img_mascot_on_rocket);
      items[2] = new BenefitItem(mascot, R.string.benefits_read_listen_title, R.string.benefits_read_listen_description);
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
      DayAnimation dayAnimation = new DayAnimation(MapUtilsKt.createMap(dayTexts));
      items[3] = new BenefitItem(dayAnimation, R.string.benefits_personal_title, R.string.benefits_personal_description);
      this.pages = CollectionsKt.listOf(items);
      this.currentPage = StateFlowFactory.mutableStateFlow(0);
      this.currentPageFlow = CommonUtils5.wrapInFlow(this.currentPage);
      Dispatcher2 eventTracker = this.tracker;
      PageViewEvent pageViewEvent = new PageViewEvent(this.baseContext, ((Number) this.currentPage.getValue()).intValue() + 1, (byte) 0);
      eventTracker.track(pageViewEvent);
      eventTracker = this.tracker;
      VariantEvent variantEvent = new VariantEvent(this.baseContext, "first_social_proof", (byte) 1);
      eventTracker.track(variantEvent);
      this.animationFinished = StateFlowFactory.mutableStateFlow(Boolean.FALSE);
      this.animationFinishedFlow = CommonUtils5.wrapInFlow(this.animationFinished);
   }

   public final void selectPage(int index) {
      int page = RangeFactory.coerceIn(index, 0, CollectionsKt.getLastIndex(this.pages));
      ObservableState state = this.currentPage;
      if (page != ((Number) state.getValue()).intValue()) {
         state.updateState(null, page);
         this.tracker.track(new PageViewEvent(this.baseContext, page + 1, (byte) 0));
      }
   }

}
