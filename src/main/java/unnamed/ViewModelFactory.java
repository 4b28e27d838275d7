/*
 * When invoked, uses the stored index to pick one of 30 branches. Every branch except index 18
 * does the same lookup: it casts owner to a fragment class and takes a view-model store from
 * holder. It also takes the owner's default creation extras and s59.o of owner. It then returns
 * what w20.C gives for d1b.a of one view-model class together with those values. Index 18 instead
 * logs a TrackingEvent and returns Unit. Index, owner and holder must be passed as a matching set,
 * because each branch casts both objects to fixed types.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {
    /**
     * Selects the branch. Values 0 to 28 each have their own case; every other byte value,
     * negatives included, falls to the default. For example, index 9 expects a BookScreen owner
     * and a BookScreenHolder holder.
     */
    public final byte index;
    /**
     * Supplies the creation extras and the argument to s59.o in every lookup branch. In index 18
     * it is the BookReaderSummaryFragment whose view model receives the event.
     */
    public final BaseFragment owner;
    /**
     * Its type depends on the branch. It is usually an OwnerProvider whose owner is cast to the
     * same fragment class as owner. In some branches it is a holder class whose fragment field
     * yields the store, and in index 18 it is the StreakDayStats to log.
     */
    public final Object holder;

    public ViewModelFactory(BaseFragment owner, Object holder, byte index) {
        this.index = index;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        byte index = this.index;
        Object holder = this.holder;
        BaseFragment owner = this.owner;
        switch (index) {
            // Index 0 requires owner to be a ComposeHostFragment2 and holder to be an
            // OwnerProvider whose owner is also one; otherwise the casts throw ClassCastException.
            // The class requested is SearchViewModel. Below, "both sides" means owner and that
            // OwnerProvider's owner.
            case 0: {
                BaseFragment fragment = (ComposeHostFragment2) owner;
                // The store comes from holder's owner, while the extras and the scope come from
                // owner. When these are different objects, the lookup mixes two fragments.
                q6f viewModelStore = ((ComposeHostFragment2) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                // Every lookup branch passes null as the fourth and sixth arguments. The result is
                // returned as a plain Object, so the caller has to cast it.
                return w20.C(d1b.a(SearchViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 1 needs Emitter on both sides and requests ProfileViewModel.
            case 1: {
                BaseFragment fragment = (Emitter) owner;
                q6f viewModelStore = ((Emitter) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(ProfileViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 2 needs AuthorizationFragment on both sides and requests RestoreViewModel.
            case 2: {
                BaseFragment fragment = (AuthorizationFragment) owner;
                q6f viewModelStore = ((AuthorizationFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(RestoreViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 3 needs AuthorizationFragment2 on both sides and requests SignInViewModel.
            case 3: {
                BaseFragment fragment = (AuthorizationFragment2) owner;
                q6f viewModelStore = ((AuthorizationFragment2) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(SignInViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 4 needs LateAuthFragment on both sides and requests PurchaseViewModel.
            case 4: {
                BaseFragment fragment = (LateAuthFragment) owner;
                q6f viewModelStore = ((LateAuthFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(PurchaseViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 5 needs ComposeScreenFragment4 on both sides and requests AudioViewModel.
            case 5: {
                BaseFragment fragment = (ComposeScreenFragment4) owner;
                q6f viewModelStore = ((ComposeScreenFragment4) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(AudioViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 6 needs ChatSession on both sides and passes AiState as the class.
            case 6: {
                BaseFragment fragment = (ChatSession) owner;
                q6f viewModelStore = ((ChatSession) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(AiState.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 7 needs PaywallFragment on both sides and requests PaywallViewModel.
            case 7: {
                BaseFragment fragment = (PaywallFragment) owner;
                q6f viewModelStore = ((PaywallFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(PaywallViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 8 needs BenefitsFragment on both sides and requests BenefitsViewModel.
            case 8: {
                BaseFragment fragment = (BenefitsFragment) owner;
                q6f viewModelStore = ((BenefitsFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(BenefitsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 9 has no OwnerProvider cast. holder must be a BookScreenHolder, and the store
            // comes from its fragment field, so only owner is cast to BookScreen. The class
            // requested is BookmarksViewModel.
            case 9: {
                BaseFragment fragment = (BookScreen) owner;
                q6f viewModelStore = ((BookScreenHolder) holder).fragment.getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(BookmarksViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 10 needs HighlightsScreen on both sides and requests HighlightsViewModel.
            case 10: {
                BaseFragment fragment = (HighlightsScreen) owner;
                q6f viewModelStore = ((HighlightsScreen) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(HighlightsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 11 needs BookListFragment on both sides and requests ProgressViewModel.
            case 11: {
                BaseFragment fragment = (BookListFragment) owner;
                q6f viewModelStore = ((BookListFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(ProgressViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 12 needs BookRateSimpleFragment on both sides and requests BookRateViewModel2.
            case 12: {
                BaseFragment fragment = (BookRateSimpleFragment) owner;
                q6f viewModelStore = ((BookRateSimpleFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(BookRateViewModel2.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 13 needs BookRateSingleFragment on both sides and requests
            // BookRatingFeedbackViewModel.
            case 13: {
                BaseFragment fragment = (BookRateSingleFragment) owner;
                q6f viewModelStore = ((BookRateSingleFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(BookRatingFeedbackViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 14 needs a ReaderAudioHolder. Its store belongs to whatever the holder's
            // fragment returns from Z(), not to that fragment itself. owner must be a
            // ReaderAudioFragment. The class is BookReaderViewModel, which indexes 19 and 20 also
            // request.
            case 14: {
                BaseFragment fragment = (ReaderAudioFragment) owner;
                q6f viewModelStore = ((ReaderAudioHolder) holder).fragment.Z().getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(BookReaderViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 15 needs ReaderPlayerFragment on both sides and requests InsightsViewModel.
            // Indexes 16 and 17 request the same class with other store sources.
            case 15: {
                BaseFragment fragment = (ReaderPlayerFragment) owner;
                q6f viewModelStore = ((ReaderPlayerFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(InsightsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 16 needs a BookReaderInsightsFragment owner; the store comes through
            // BookReaderInsightsHolder's fragment and its Z().
            case 16: {
                BaseFragment fragment = (BookReaderInsightsFragment) owner;
                q6f viewModelStore = ((BookReaderInsightsHolder) holder).fragment.Z().getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(InsightsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 17 needs a KeyPointsScreen owner; the store comes through KeyPointsHolder's
            // fragment and its Z().
            case 17: {
                BaseFragment fragment = (KeyPointsScreen) owner;
                q6f viewModelStore = ((KeyPointsHolder) holder).fragment.Z().getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(InsightsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 18 is the only branch that builds no view model. owner must be a
            // BookReaderSummaryFragment and holder a StreakDayStats. The getClass calls on the
            // view model, the stats and the logger throw NullPointerException if any of them is
            // null, which stops the call before tracking. A TrackingEvent made from the logger's
            // source and the stats goes to the logger's tracker, and Unit comes back instead of a
            // view model.
            case 18: {
                BookReaderViewModel viewModel = ((BookReaderSummaryFragment) owner).createViewModel();
                StreakDayStats stats = (StreakDayStats) holder;
                viewModel.getClass();
                stats.getClass();
                ReaderCache cache = viewModel.eventLogger;
                cache.getClass();
                TrackingEvent event = new TrackingEvent(cache.source, stats);
                cache.tracker.track(event);
                return Unit.INSTANCE;
            }
            // Index 19 needs BookReaderSummaryFragment on both sides and requests
            // BookReaderViewModel. Here the store comes from holder's owner, not from Z() as in
            // indexes 14 and 20.
            case 19: {
                BaseFragment fragment = (BookReaderSummaryFragment) owner;
                q6f viewModelStore = ((BookReaderSummaryFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(BookReaderViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 20 needs a ReaderTextFragment owner and a ViewModelInitializer holder; the
            // store comes from the holder's fragment's Z().
            case 20: {
                BaseFragment fragment = (ReaderTextFragment) owner;
                q6f viewModelStore = ((ViewModelInitializer) holder).fragment.Z().getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(BookReaderViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Indexes 21 to 28 all request CancelSubscriptionViewModel. They differ only in the
            // fragment class cast and in where the store comes from. Index 21 needs
            // CancelSubscriptionBetterFragment on both sides.
            case 21: {
                BaseFragment fragment = (CancelSubscriptionBetterFragment) owner;
                q6f viewModelStore = ((CancelSubscriptionBetterFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(CancelSubscriptionViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 22 needs a CancelSubscriptionStoryRatingHolder, whose fragment field supplies
            // the store.
            case 22: {
                BaseFragment fragment = (CancelSubscriptionStoryRatingFragment) owner;
                q6f viewModelStore = ((CancelSubscriptionStoryRatingHolder) holder).fragment.getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(CancelSubscriptionViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 23 takes the store from CancelSubscriptionStoryDailyInsightHolder's fragment
            // field.
            case 23: {
                BaseFragment fragment = (CancelSubscriptionStoryDailyInsightFragment) owner;
                q6f viewModelStore = ((CancelSubscriptionStoryDailyInsightHolder) holder).fragment.getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(CancelSubscriptionViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 24 needs CancelSubscriptionScreen on both sides.
            case 24: {
                BaseFragment fragment = (CancelSubscriptionScreen) owner;
                q6f viewModelStore = ((CancelSubscriptionScreen) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(CancelSubscriptionViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 25 takes the store from CancelSubscriptionStoryScreenHolder's fragment field.
            case 25: {
                BaseFragment fragment = (CancelSubscriptionStoryScreen) owner;
                q6f viewModelStore = ((CancelSubscriptionStoryScreenHolder) holder).fragment.getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(CancelSubscriptionViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 26 needs CancelSubscriptionStoryTimeFindFragment on both sides.
            case 26: {
                BaseFragment fragment = (CancelSubscriptionStoryTimeFindFragment) owner;
                q6f viewModelStore = ((CancelSubscriptionStoryTimeFindFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(CancelSubscriptionViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 27 needs CancelSubscriptionStoryGoalFragment on both sides.
            case 27: {
                BaseFragment fragment = (CancelSubscriptionStoryGoalFragment) owner;
                q6f viewModelStore = ((CancelSubscriptionStoryGoalFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(CancelSubscriptionViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Index 28 needs CancelSubscriptionStoryDetailFragment on both sides.
            case 28: {
                BaseFragment fragment = (CancelSubscriptionStoryDetailFragment) owner;
                q6f viewModelStore = ((CancelSubscriptionStoryDetailFragment) ((OwnerProvider) holder).owner).getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(CancelSubscriptionViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Reached by index 29 and by every value outside 0 to 28. owner must be a
            // CancelSubscriptionReasonFragment and holder a CancelSubscriptionReasonHolder, whose
            // fragment field supplies the store; the class is StoryViewModel. An index without its
            // own case therefore throws ClassCastException here unless its objects happen to have
            // these types.
            default: {
                BaseFragment fragment = (CancelSubscriptionReasonFragment) owner;
                q6f viewModelStore = ((CancelSubscriptionReasonHolder) holder).fragment.getViewModelStore();
                c93 defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                KoinScope koinScope = s59.o(fragment);
                return w20.C(d1b.a(StoryViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
        }
    }
}
