/*
 * One Function0 type covering thirty behaviours chosen by kind: cases 0 to 28 and a default for
 * every other value. Twenty-five of them obtain a view model through w20.C, passing the class from
 * d1b.a, the store of the holder's owner, the receiver's default creation extras and s59.o of the
 * receiver. The other five, cases 2, 5, 12, 17 and 19, turn the argument into an event, pass it to
 * a Function1 receiver and return Unit. Each case casts receiver and argument to fixed types, so a
 * mismatched pair fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelFactoryFunction implements Function0 {
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    /**
     * The first argument becomes receiver and the second argument; kind picks the case in invoke.
     */
    public ViewModelFactoryFunction(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.argument;
        // In invoke, obj holds the argument field and obj2 the receiver field, so every case casts
        // obj2 to the fragment or Function1 and obj to the owner holder or payload.
        Object obj2 = this.receiver;
        // Cases 0, 1, 3, 4 and 6 to 9 read the store owner from an OwnerProvider; cases 10 onward
        // and the default read it from a LibraryViewModelFactory. In both, the owner is cast to
        // the same type as the receiver.
        switch (i) {
            case 0:
                // The store comes from ownerProvider.owner, while the extras and the s59.o input
                // come from the receiver; when the owner is the receiver, both refer to one
                // fragment.
                StoryRendererFragment storyRendererFragment = (StoryRendererFragment) obj2;
                OwnerProvider ownerProvider = (OwnerProvider) obj;
                // Every w20.C call here passes null as its fourth and sixth arguments; only the
                // class, store, extras and s59.o result vary between cases.
                return w20.C(d1b.a(StoryRenderer.class), ((StoryRendererFragment) ownerProvider.owner).getViewModelStore(), storyRendererFragment.getDefaultViewModelCreationExtras(), null, s59.o(storyRendererFragment), null);
            case 1:
                InsightsCardsFragment insightsCardsFragment = (InsightsCardsFragment) obj2;
                OwnerProvider ownerProvider2 = (OwnerProvider) obj;
                return w20.C(d1b.a(FeedViewModel.class), ((InsightsCardsFragment) ownerProvider2.owner).getViewModelStore(), insightsCardsFragment.getDefaultViewModelCreationExtras(), null, s59.o(insightsCardsFragment), null);
            case 2:
                // Splits the ItemPayload into its first and second values for the
                // ItemPayloadAction.
                Function1 function1 = (Function1) obj2;
                ItemPayload itemPayload = (ItemPayload) obj;
                function1.invoke(new ItemPayloadAction(itemPayload.first, itemPayload.second));
                return Unit.INSTANCE;
            case 3:
                CategoryFragment categoryFragment = (CategoryFragment) obj2;
                OwnerProvider ownerProvider3 = (OwnerProvider) obj;
                return w20.C(d1b.a(ProfileViewModel.class), ((CategoryFragment) ownerProvider3.owner).getViewModelStore(), categoryFragment.getDefaultViewModelCreationExtras(), null, s59.o(categoryFragment), null);
            case 4:
                CollectionFragment collectionFragment = (CollectionFragment) obj2;
                OwnerProvider ownerProvider4 = (OwnerProvider) obj;
                return w20.C(d1b.a(CollectionViewModel.class), ((CollectionFragment) ownerProvider4.owner).getViewModelStore(), collectionFragment.getDefaultViewModelCreationExtras(), null, s59.o(collectionFragment), null);
            case 5:
                Function1 function12 = (Function1) obj2;
                // Same shape as case 2, using the EntryPayload's first and second values.
                EntryPayload entryPayload = (EntryPayload) obj;
                function12.invoke(new EntryPayloadAction(entryPayload.first, entryPayload.second));
                return Unit.INSTANCE;
            case 6:
                // The requested class is not limited to view model names: case 6 asks for
                // AuthCreateEventTracker and case 28 for JourneyChannelTracker through the same
                // call.
                AuthCreateFragment authCreateFragment = (AuthCreateFragment) obj2;
                OwnerProvider ownerProvider5 = (OwnerProvider) obj;
                return w20.C(d1b.a(AuthCreateEventTracker.class), ((AuthCreateFragment) ownerProvider5.owner).getViewModelStore(), authCreateFragment.getDefaultViewModelCreationExtras(), null, s59.o(authCreateFragment), null);
            case 7:
                // E.g. kind 7 with a DailyInsightsFragment receiver and an OwnerProvider whose
                // owner is a DailyInsightsFragment returns the DailyInsightsViewModel built from
                // that owner's store.
                DailyInsightsFragment dailyInsightsFragment = (DailyInsightsFragment) obj2;
                OwnerProvider ownerProvider6 = (OwnerProvider) obj;
                return w20.C(d1b.a(DailyInsightsViewModel.class), ((DailyInsightsFragment) ownerProvider6.owner).getViewModelStore(), dailyInsightsFragment.getDefaultViewModelCreationExtras(), null, s59.o(dailyInsightsFragment), null);
            case 8:
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) obj2;
                OwnerProvider ownerProvider7 = (OwnerProvider) obj;
                return w20.C(d1b.a(DeleteAccountViewModel.class), ((DeleteAccountFragment) ownerProvider7.owner).getViewModelStore(), deleteAccountFragment.getDefaultViewModelCreationExtras(), null, s59.o(deleteAccountFragment), null);
            case 9:
                // Last case that reads its owner through OwnerProvider.
                ScreenHostFragment screenHostFragment = (ScreenHostFragment) obj2;
                OwnerProvider ownerProvider8 = (OwnerProvider) obj;
                return w20.C(d1b.a(ScreenHostViewModel.class), ((ScreenHostFragment) ownerProvider8.owner).getViewModelStore(), screenHostFragment.getDefaultViewModelCreationExtras(), null, s59.o(screenHostFragment), null);
            case 10:
                // From here the holder is a LibraryViewModelFactory, and its owner must be the
                // same type as the receiver, here LibraryHighlightsFragment.
                LibraryHighlightsFragment libraryHighlightsFragment = (LibraryHighlightsFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(LibraryHighlightsViewModel.class), ((LibraryHighlightsFragment) libraryViewModelFactory.owner).getViewModelStore(), libraryHighlightsFragment.getDefaultViewModelCreationExtras(), null, s59.o(libraryHighlightsFragment), null);
            case 11:
                ComposeHostFragment fragment = (ComposeHostFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory2 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(HomeViewModel.class), ((ComposeHostFragment) libraryViewModelFactory2.owner).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), null, s59.o(fragment), null);
            case 12:
                Function1 function13 = (Function1) obj2;
                // Passes the argument whole, wrapped in an IdentifiableEvent.
                function13.invoke(new IdentifiableEvent((Identifiable) obj));
                return Unit.INSTANCE;
            case 13:
                EmailConfirmFragment emailConfirmFragment = (EmailConfirmFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory3 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(TitleViewModel.class), ((EmailConfirmFragment) libraryViewModelFactory3.owner).getViewModelStore(), emailConfirmFragment.getDefaultViewModelCreationExtras(), null, s59.o(emailConfirmFragment), null);
            case 14:
                // Receiver and owner here are InfographicsEmailCongratScreen, which must also
                // offer getViewModelStore and default creation extras.
                InfographicsEmailCongratScreen infographicsEmailCongratScreen = (InfographicsEmailCongratScreen) obj2;
                LibraryViewModelFactory libraryViewModelFactory4 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(BodyViewModel.class), ((InfographicsEmailCongratScreen) libraryViewModelFactory4.owner).getViewModelStore(), infographicsEmailCongratScreen.getDefaultViewModelCreationExtras(), null, s59.o(infographicsEmailCongratScreen), null);
            case 15:
                InfographicsEmailResendFragment infographicsEmailResendFragment = (InfographicsEmailResendFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory5 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(FooterViewModel.class), ((InfographicsEmailResendFragment) libraryViewModelFactory5.owner).getViewModelStore(), infographicsEmailResendFragment.getDefaultViewModelCreationExtras(), null, s59.o(infographicsEmailResendFragment), null);
            case 16:
                InfographicsFragment composeScreenFragment6 = (InfographicsFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory6 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(InfographicViewModel.class), ((InfographicsFragment) libraryViewModelFactory6.owner).getViewModelStore(), composeScreenFragment6.getDefaultViewModelCreationExtras(), null, s59.o(composeScreenFragment6), null);
            case 17:
                Function1 function14 = (Function1) obj2;
                // The whole Infographic goes into the event, whereas case 19 passes only the url
                // of an Infographics.
                function14.invoke(new InfographicClicked((Infographic) obj));
                return Unit.INSTANCE;
            case 18:
                InfographicsOfferScreen infographicsOfferScreen = (InfographicsOfferScreen) obj2;
                LibraryViewModelFactory libraryViewModelFactory7 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(FormViewModel.class), ((InfographicsOfferScreen) libraryViewModelFactory7.owner).getViewModelStore(), infographicsOfferScreen.getDefaultViewModelCreationExtras(), null, s59.o(infographicsOfferScreen), null);
            case 19:
                Function1 function15 = (Function1) obj2;
                function15.invoke(new InfographicClicked2(((Infographics) obj).url));
                return Unit.INSTANCE;
            case 20:
                ComposeScreenFragment composeScreenFragment = (ComposeScreenFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory8 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(ComposeScreenViewModel.class), ((ComposeScreenFragment) libraryViewModelFactory8.owner).getViewModelStore(), composeScreenFragment.getDefaultViewModelCreationExtras(), null, s59.o(composeScreenFragment), null);
            case 21:
                InviteFriendsFragment inviteFriendsFragment = (InviteFriendsFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory9 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(InviteFriendsViewModel.class), ((InviteFriendsFragment) libraryViewModelFactory9.owner).getViewModelStore(), inviteFriendsFragment.getDefaultViewModelCreationExtras(), null, s59.o(inviteFriendsFragment), null);
            case 22:
                AdditionalQuestionsFragment additionalQuestionsFragment = (AdditionalQuestionsFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory10 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(AdditionalQuestionsViewModel.class), ((AdditionalQuestionsFragment) libraryViewModelFactory10.owner).getViewModelStore(), additionalQuestionsFragment.getDefaultViewModelCreationExtras(), null, s59.o(additionalQuestionsFragment), null);
            case 23:
                AdditionalQuestionsFragment2 additionalQuestionsFragment2 = (AdditionalQuestionsFragment2) obj2;
                LibraryViewModelFactory libraryViewModelFactory11 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(JourneyAdditionalQuestionsViewModel.class), ((AdditionalQuestionsFragment2) libraryViewModelFactory11.owner).getViewModelStore(), additionalQuestionsFragment2.getDefaultViewModelCreationExtras(), null, s59.o(additionalQuestionsFragment2), null);
            case 24:
                OnboardingAgeFragment onboardingAgeFragment = (OnboardingAgeFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory12 = (LibraryViewModelFactory) obj;
                // Cases 24 and 25 both yield AgeViewModel, reached from two different receiver
                // types.
                return w20.C(d1b.a(AgeViewModel.class), ((OnboardingAgeFragment) libraryViewModelFactory12.owner).getViewModelStore(), onboardingAgeFragment.getDefaultViewModelCreationExtras(), null, s59.o(onboardingAgeFragment), null);
            case 25:
                AgeOnboardingScreen ageOnboardingScreen = (AgeOnboardingScreen) obj2;
                LibraryViewModelFactory libraryViewModelFactory13 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(AgeViewModel.class), ((AgeOnboardingScreen) libraryViewModelFactory13.owner).getViewModelStore(), ageOnboardingScreen.getDefaultViewModelCreationExtras(), null, s59.o(ageOnboardingScreen), null);
            case 26:
                AreasPrioritizationScreen areasPrioritizationScreen = (AreasPrioritizationScreen) obj2;
                LibraryViewModelFactory libraryViewModelFactory14 = (LibraryViewModelFactory) obj;
                // Cases 26 and 27 likewise share AreasPrioritizationViewModel across two receiver
                // types.
                return w20.C(d1b.a(AreasPrioritizationViewModel.class), ((AreasPrioritizationScreen) libraryViewModelFactory14.owner).getViewModelStore(), areasPrioritizationScreen.getDefaultViewModelCreationExtras(), null, s59.o(areasPrioritizationScreen), null);
            case 27:
                JourneyAreasPrioritizationFragment journeyAreasPrioritizationFragment = (JourneyAreasPrioritizationFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory15 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(AreasPrioritizationViewModel.class), ((JourneyAreasPrioritizationFragment) libraryViewModelFactory15.owner).getViewModelStore(), journeyAreasPrioritizationFragment.getDefaultViewModelCreationExtras(), null, s59.o(journeyAreasPrioritizationFragment), null);
            case 28:
                AttractionChannelFragment attractionChannelFragment = (AttractionChannelFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory16 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(JourneyChannelTracker.class), ((AttractionChannelFragment) libraryViewModelFactory16.owner).getViewModelStore(), attractionChannelFragment.getDefaultViewModelCreationExtras(), null, s59.o(attractionChannelFragment), null);
            // Catches every kind outside 0..28, including negative bytes, e.g. 29 or -1, so such a
            // value is handled as a BooksSelectionFragment receiver.
            default:
                BooksSelectionFragment booksSelectionFragment = (BooksSelectionFragment) obj2;
                LibraryViewModelFactory libraryViewModelFactory17 = (LibraryViewModelFactory) obj;
                return w20.C(d1b.a(JourneyBookViewModel.class), ((BooksSelectionFragment) libraryViewModelFactory17.owner).getViewModelStore(), booksSelectionFragment.getDefaultViewModelCreationExtras(), null, s59.o(booksSelectionFragment), null);
        }
    }
}
