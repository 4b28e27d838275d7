package feature.home.for_you

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.AppScheduler
import unnamed.ArticleRecommendationsConfig
import unnamed.ArticlesState
import unnamed.BookDownloadingManager
import unnamed.CallbackAdapter
import unnamed.CardState
import unnamed.ChallengesManager
import unnamed.CombinerAdapter
import unnamed.CompletionHandlers
import unnamed.ConcatTask
import unnamed.ConsumerAdapter
import unnamed.ContentCallback
import unnamed.ContentCombiner
import unnamed.ContentManager
import unnamed.DailyInsightsStore
import unnamed.DerivedState
import unnamed.EventStream
import unnamed.EventSubject
import unnamed.FeaturedBooksConfig
import unnamed.FilteredStream
import unnamed.ForYouCallback
import unnamed.ForYouCombiner
import unnamed.ForYouHandler
import unnamed.ForYouLeaveEvent
import unnamed.ForYouState
import unnamed.FunctionAdapter
import unnamed.GetArticleRecommendationsUseCase
import unnamed.GoalsManager
import unnamed.GoalsTracker
import unnamed.LazyInitializer
import unnamed.LazyValue
import unnamed.Lazies
import unnamed.LibraryManager
import unnamed.LibraryManagerImpl
import unnamed.LifecycleEvent
import unnamed.LifecycleHandler
import unnamed.MappedStream
import unnamed.MapperAdapter
import unnamed.PairCallback
import unnamed.PairCombiner
import unnamed.PmfSurveyManager
import unnamed.PredicateAdapter
import unnamed.PricingSurveyManager
import unnamed.PromoWindowConfig
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.SectionState
import unnamed.SessionsCounter
import unnamed.SetupChecklistConfig
import unnamed.SetupChecklistStore
import unnamed.SideEffectStream
import unnamed.SliderState
import unnamed.StateHolder
import unnamed.StateTransforms
import unnamed.StreamCombiners
import unnamed.StreamFunctions
import unnamed.StreamMappers
import unnamed.Subscriptions
import unnamed.SurveyState
import unnamed.SurveyWindowConfig
import unnamed.TripleCombiner
import unnamed.UserCallback
import unnamed.UserManager
import unnamed.UserManagerImpl
import unnamed.UserMappers
import unnamed.ViewModelAction

class ForYouViewModel(
    goalsTracker : GoalsTracker,
    val challengesManager : ChallengesManager,
    val goalsManager : GoalsManager,
    val contentManager : ContentManager,
    val accessManager : AccessManager,
    val sessionsCounter : SessionsCounter,
    val userManager : UserManager,
    val analytics : Analytics,
    val libraryManager : LibraryManager,
    val remoteConfig : RemoteConfig,
    val dailyInsightsStore : DailyInsightsStore,
    val pmfSurveyManager : PmfSurveyManager,
    val pricingSurveyManager : PricingSurveyManager,
    bookDownloadingManager : BookDownloadingManager,
    val getArticleRecommendationsUseCase : GetArticleRecommendationsUseCase,
    val setupChecklistStore : SetupChecklistStore,
    val scheduler : AppScheduler
    ) : BaseViewModel(HeadwayContext.FOR_YOU) {

    companion object {
        @JvmStatic
        fun showLoading(model : ForYouViewModel) {
            with(receiver = model.headline) {
                // Null and false both pass this check, so the flag is set to true unless it is
                // already true. That avoids a repeated write.
                if(d() != true)
                    k(true)
            }
        }
    }

    /**
     * This starts non-null so the leave event always has a briefing state to check. loadContent
     * resets it to the same kind of fresh value.
     */
    val dailyBriefingsLD = StateHolder<ForYouState>(ForYouState())
    val dailyInspirationLD = StateHolder<Any>()
    val yourChallengesLD = StateHolder<SectionState>()
    val recommendedBooksLD = StateHolder<SliderState>()
    val learnFromOthersLD = StateHolder<SectionState>(SectionState())
    val recommendedArticlesLD = StateHolder<ArticlesState>()
    val heroCardLD = StateHolder<CardState>()
    val postLibraryStreakSaveCardLD = StateHolder<ForYouState>()
    val statsModalUpdateLD = StateHolder<CardState>(CardState(false, "", "", emptyList()))
    val surveyLD = StateHolder<SurveyState>(SurveyState(emptyList(), ViewModelAction(this, 14)))
    val recommendedReadsLD = StateHolder<ForYouState>()
    val personalisationNudgeLD = StateHolder<CardState>()
    val interactiveNudgeLD = StateHolder<ForYouState>()
    val setupChecklistLD = StateHolder<ForYouState>()
    val articleRecommendationsLD = StateHolder<ForYouState>()
    val promoLD = StateHolder<Any>()
    val headline = StateHolder<Boolean>()
    val deferredContent : LazyValue = Lazies.create(LazyInitializer(this, 22))

    init {
        val userUpdates = MappedStream(
            (userManager as UserManagerImpl).observeUser().observeOn(scheduler),
            FunctionAdapter(9, StreamMappers.userMapper),
            0
        )
        addDisposable(Subscriptions.subscribeStream(
            SideEffectStream(userUpdates, ConsumerAdapter(17, ForYouCallback(this, 0)), StreamFunctions.emptyAction),
            ForYouCallback(this, 1)
        ))

        // The goal events are routed through a subject so they can be observed on the app
        // scheduler like the other feeds.
        val goalUpdates = EventSubject().apply { goalsTracker.goalEvents.subscribe(this) }
        addDisposable(Subscriptions.subscribeEvents(goalUpdates.observeEventsOn(scheduler), ForYouCallback(this, 2)))

        loadContent()
        // This runs after loadContent and before any recommendation result is delivered on the
        // scheduler. The holder therefore starts with an empty, non-loaded state.
        recommendedArticlesLD.k(ArticlesState(false, null))

        val accessUpdates = FilteredStream(
            MappedStream(accessManager.observeAccess(), FunctionAdapter(10, StreamMappers.accessMapper), 0),
            FunctionAdapter(11, ForYouHandler(this, 7)),
            0
        ).switchMap(FunctionAdapter(12, ForYouHandler(this, 8)))
            .flatMap(FunctionAdapter(13, ForYouHandler(this, 9)))
            .observeOn(scheduler)
        addDisposable(Subscriptions.subscribeStream(
            SideEffectStream(accessUpdates, ConsumerAdapter(18, ForYouHandler(this, 10)), StreamFunctions.emptyAction),
            ForYouHandler(this, 11)
        ))
        // The section is reset only after the access pipeline above is subscribed.
        learnFromOthersLD.k(SectionState())

        val featured = (remoteConfig as RemoteConfigImpl).get(FeaturedBooksConfig::class)
        // A blank title disables the featured section even when it is enabled.
        if(featured.enabled && !featured.title.isBlank()) {
            val bookIds = featured.bookIds
            // An empty id list skips both the fetch and the preload.
            if(bookIds.isNotEmpty()) {
                addDisposable(Subscriptions.subscribeSingle(
                    contentManager.getBooks(bookIds).observeOn(scheduler),
                    PairCallback(26, this, featured)
                ))
                // Preloads the featured books in order
                if(featured.preload) {
                    // One download is built per id, in list order. ConcatTask takes them as a list
                    // so they can run one after another rather than together.
                    val downloads = bookIds.map { bookDownloadingManager.download(it) }
                    addDisposable(Subscriptions.subscribeCompletable(ConcatTask(downloads, 0), CompletionHandlers.noOp))
                }
            }
        }

        val articles = (remoteConfig as RemoteConfigImpl).get(ArticleRecommendationsConfig::class)
        // Recommendations are requested once, at construction, and only when the config is enabled
        // and the user passes the session threshold.
        if(articles.enabled && (userManager as UserManagerImpl).isEligible(articles.sessionThreshold)) {
            Subscriptions.subscribeSingle(
                getArticleRecommendationsUseCase.execute().observeOn(scheduler),
                ForYouCallback(this, 3)
            )
        }
    }

    /**
     * Kotlin runs initializers in source order, so this timestamp is taken only after the first
     * init block, including loadContent, has run. The leave event measures time on screen from
     * this point.
     */
    val createdAt = System.currentTimeMillis()
    /**
     * This must be declared before the second init block, which reads it. Moving it below that
     * block would leave it uninitialized when the checklist stream is built.
     */
    val resumeEvents = EventSubject()
    val sliderChangeState = StateHolder<SliderState>(SliderState(false, true))
    val sliderChange : DerivedState = StateTransforms.distinct(sliderChangeState)

    init {
        val checklist = (remoteConfig as RemoteConfigImpl).get(SetupChecklistConfig::class)
        // Eligibility and completion are checked only once, at construction. A checklist completed
        // later in this screen's life keeps its subscription, and a user who becomes eligible
        // later gets none until a new instance is built.
        if(checklist.enabled && (userManager as UserManagerImpl).isEligible(checklist.sessionThreshold) && !setupChecklistStore.isCompleted()) {
            // Re-evaluated on every resume together with the current access
            val checklistUpdates = EventStream.combineLatest(
                resumeEvents.asStream(),
                accessManager.observeAccess(),
                PairCombiner(StreamCombiners.accessPair, 17)
            ).observeOn(scheduler)
            addDisposable(Subscriptions.subscribeStream(checklistUpdates, PairCallback(27, checklist, this)))
        }
    }

    override fun onResume() {
        super.onResume()
        val config = remoteConfig as RemoteConfigImpl
        val surveyWindow = config.get(SurveyWindowConfig::class)
        val now = System.currentTimeMillis()
        // Both ends of the window are inclusive, so a window where startsAt equals endsAt is open
        // for that one millisecond. If startsAt is after endsAt, the survey stream is never
        // subscribed.
        if(surveyWindow.startsAt <= now && now <= surveyWindow.endsAt) {
            val access = accessManager.observeAccess()
            val account = MappedStream(
                (userManager as UserManagerImpl).userStore().observe(),
                MapperAdapter(15, UserMappers.accountMapper),
                0
            )
            val combined = EventStream.combineLatest(access, account, PairCombiner(StreamCombiners.surveyPair, 13))
            val filtered = FilteredStream(combined, PredicateAdapter(29, StreamMappers.surveyFilter), 0).observeOn(scheduler)
            val mapped = MappedStream(filtered, FunctionAdapter(0, ForYouCallback(this, 4)), 0)
            addDisposable(Subscriptions.subscribeStream(mapped, ForYouCallback(this, 5)))
        }
        val promoWindow = config.get(PromoWindowConfig::class)
        val current = System.currentTimeMillis()
        // The clock is read again here, separately from the survey check. The two windows are
        // therefore judged at slightly different instants.
        if(promoWindow.startsAt <= current && current <= promoWindow.endsAt) {
            val filtered = FilteredStream(
                accessManager.observeAccess(),
                FunctionAdapter(1, StreamMappers.accessFilter),
                0
            ).observeOn(scheduler)
            val mapped = MappedStream(filtered, FunctionAdapter(2, ForYouCallback(this, 6)), 0)
            addDisposable(Subscriptions.subscribeStream(mapped, ForYouCallback(this, 7)))
        }
        // This emits last, after the survey and promo subscriptions. Each resume pushes a value
        // into the stream that the second init block combines with access, so the checklist is
        // re-evaluated once per resume.
        resumeEvents.emit(Unit)
    }

    // Resets the screen state and subscribes every feed section again
    fun loadContent() {
        val headline = this.headline
        // Both null and true count as not false, so a fresh holder is set to false. A holder
        // already at false is not written again.
        if(headline.d() != false)
            headline.k(false)
        BaseViewModel.updateValue(dailyBriefingsLD, ForYouState())

        val user = userManager as UserManagerImpl

        val daily = SideEffectStream(
            contentManager.observeDailyContent().observeOn(scheduler),
            CallbackAdapter(29, ForYouCallback(this, 16)),
            StreamFunctions.emptyAction
        ).onErrorReturn(FunctionAdapter(4, ForYouCallback(this, 26)))
            .observeOn(scheduler)
            .doOnError(ConsumerAdapter(11, ForYouHandler(this, 1)))
            .doOnError(ConsumerAdapter(12, ForYouHandler(this, 2)))
        addDisposable(Subscriptions.subscribeStream(
            SideEffectStream(daily, ConsumerAdapter(13, ForYouHandler(this, 3)), StreamFunctions.emptyAction),
            ForYouHandler(this, 4)
        ))

        val summaries = EventStream.combineLatest(
            user.observeProfile(true),
            contentManager.summaryStore.value.observe(),
            PairCombiner(ForYouCombiner(this, 1), 16)
        ).observeOn(scheduler)
        val summaryState = SideEffectStream(summaries, ConsumerAdapter(14, ForYouHandler(this, 5)), StreamFunctions.emptyAction)
            .doOnError(ConsumerAdapter(15, ForYouHandler(this, 6)))
            .doOnError(ConsumerAdapter(16, ForYouCallback(this, 8)))
        addDisposable(Subscriptions.subscribeStream(summaryState, ForYouCallback(this, 9)))

        val profile = user.observeProfile(true)
        val highlights = MappedStream(
            contentManager.highlightStore.value.observe(),
            CallbackAdapter(19, ContentCallback(contentManager, 4)),
            0
        )
        val collections = MappedStream(
            contentManager.observeCollections(),
            CallbackAdapter(25, ContentCallback(contentManager, 5)),
            0
        )
        val sections = EventStream.combineLatest3(
            TripleCombiner(CombinerAdapter(ContentCombiner(this, 1), 1), 13),
            profile,
            highlights,
            collections
        ).observeOn(scheduler)
        val sectionState = SideEffectStream(sections, ConsumerAdapter(0, ForYouCallback(this, 10)), StreamFunctions.emptyAction)
            .doOnError(ConsumerAdapter(1, ForYouCallback(this, 11)))
            .doOnError(ConsumerAdapter(2, ForYouCallback(this, 12)))
        addDisposable(Subscriptions.subscribeStream(sectionState, ForYouCallback(this, 13)))

        val challenges = EventStream.combineLatest(
            user.observeProfile(true),
            challengesManager.observeChallenges(),
            PairCombiner(ForYouCombiner(this, 0), 14)
        ).observeOn(scheduler)
        val challengesState = SideEffectStream(challenges, ConsumerAdapter(3, ForYouCallback(this, 14)), StreamFunctions.emptyAction)
            .doOnError(ConsumerAdapter(4, ForYouCallback(this, 15)))
            .doOnError(ConsumerAdapter(5, ForYouCallback(this, 17)))
        addDisposable(Subscriptions.subscribeStream(challengesState, ForYouCallback(this, 18)))

        val account = MappedStream(
            user.userStore().observe(),
            MapperAdapter(16, UserCallback(user, 2)),
            0
        ).distinctUntilChanged()
        val library = EventStream.combineLatest(
            account,
            (libraryManager as LibraryManagerImpl).observeLibrary(),
            PairCombiner(StreamCombiners.libraryPair, 15)
        ).flatMap(FunctionAdapter(3, ForYouCallback(this, 19)))
            .observeOn(scheduler)
        val libraryState = SideEffectStream(library, ConsumerAdapter(6, ForYouCallback(this, 20)), StreamFunctions.emptyAction)
            .doOnError(ConsumerAdapter(7, ForYouCallback(this, 21)))
            .doOnError(ConsumerAdapter(8, ForYouCallback(this, 22)))
        addDisposable(Subscriptions.subscribeStream(
            SideEffectStream(libraryState, ConsumerAdapter(9, ForYouCallback(this, 23)), StreamFunctions.emptyAction),
            ForYouCallback(this, 24)
        ))

        // Each new profile replaces the previous inner stream through switchMap. Equal consecutive
        // results are then dropped, so the mappers below run only on real changes.
        val profileChanges = user.observeProfile(true).observeOn(scheduler)
            .switchMap(FunctionAdapter(5, ForYouCallback(this, 25)))
            .distinctUntilChanged()
        val profileResults = MappedStream(
            MappedStream(profileChanges, FunctionAdapter(6, StreamMappers.profileMapper), 0)
                .flatMap(FunctionAdapter(7, ForYouCallback(this, 27))),
            FunctionAdapter(8, StreamMappers.resultMapper),
            0
        )
        addDisposable(Subscriptions.subscribeStream(
            SideEffectStream(profileResults, ConsumerAdapter(10, ForYouCallback(this, 28)), StreamFunctions.emptyAction),
            ForYouCallback(this, 29)
        ))

        addDisposable(Subscriptions.subscribeStream(user.observeProfile(true).observeOn(scheduler), ForYouHandler(this, 0)))
    }

    @LifecycleHandler(LifecycleEvent.ON_STOP)
    fun trackLeaveEvent() {
        val state = dailyBriefingsLD.d()
        // The leave event is tracked when there is no briefing state or it is not loading. A stop
        // while briefings are still loading is never recorded.
        if(state == null || !state.isLoading()) {
            analytics.track(
                ForYouLeaveEvent(
                    sessionsCounter.count("launch_count") < 2,
                    sessionsCounter.count("home_count") < 2,
                    System.currentTimeMillis() - createdAt
                )
            )
        }
    }
}
