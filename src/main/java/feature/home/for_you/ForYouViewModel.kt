/*
 * Backs the For You home screen by turning streams from the user, access, content, library, goal,
 * challenge and remote-config sources into LiveData holders that the screen observes. Construction
 * runs two init blocks in declaration order. The first wires the user, goal, access, featured-book
 * and article streams and calls loadContent. The second ties the setup checklist to resume events.
 * onResume reopens the survey and promo subscriptions inside their configured time windows and
 * then fires resumeEvents. Every stream that writes a holder is moved to the injected scheduler
 * first, and each subscription is registered through addDisposable, directly or via a
 * SerialDisposable.
 */
package feature.home.for_you

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.SerialDisposable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.distinctUntilChanged
import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.State
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.ArticleRecommendationsConfig
import unnamed.ArticlesState
import unnamed.BookDownloadingManager
import unnamed.CardState
import unnamed.ChallengesManager
import unnamed.ContentManager
import unnamed.DailyInsightsStore
import unnamed.EventSubject
import unnamed.FeaturedBooksConfig
import unnamed.ForYouLeaveEvent
import unnamed.ForYouState
import unnamed.GetArticleRecommendationsUseCase
import unnamed.GoalsManager
import unnamed.GoalsTracker
import unnamed.LibraryManager
import unnamed.LibraryManagerImpl
import unnamed.LiveDataHolder
import unnamed.PmfSurveyManager
import unnamed.PricingSurveyManager
import unnamed.PromoWindowConfig
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.SectionState
import unnamed.SessionsCounter
import unnamed.SetupChecklistConfig
import unnamed.SetupChecklistStore
import unnamed.SliderState
import unnamed.Subscriptions
import unnamed.SurveyState
import unnamed.SurveyWindowConfig
import unnamed.UserManager
import unnamed.UserManagerImpl
import unnamed.count
import unnamed.isEligible
import unnamed.observeCollections
import unnamed.observeDailyContent
import unnamed.summaryStore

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
    val scheduler : Scheduler
    ) : BaseViewModel(HeadwayContext.HOME) {

    companion object {
        /**
         * Writes true into headline only when it is not already true, so a repeated call posts no
         * duplicate value to observers.
         */
        @JvmStatic
        fun showLoading(model : ForYouViewModel) {
            with(receiver = model.headline) {
                if(value != true)
                    update(true)
            }
        }
    }

    val dailyBriefingsLD = LiveDataHolder<ForYouState>(ForYouState())
    val dailyInspirationLD = LiveDataHolder<Any>()
    val yourChallengesLD = LiveDataHolder<SectionState>()
    val recommendedBooksLD = LiveDataHolder<SliderState>()
    val learnFromOthersLD = LiveDataHolder<SectionState>(SectionState())
    val recommendedArticlesLD = LiveDataHolder<ArticlesState>()
    val heroCardLD = LiveDataHolder<CardState>()
    val postLibraryStreakSaveCardLD = LiveDataHolder<ForYouState>()
    val statsModalUpdateLD = LiveDataHolder<CardState>(CardState(false, "", "", emptyList()))
    val surveyLD = LiveDataHolder<SurveyState>(SurveyState(emptyList()) { closeSurvey() })
    val recommendedReadsLD = LiveDataHolder<ForYouState>()
    val personalisationNudgeLD = LiveDataHolder<CardState>()
    val interactiveNudgeLD = LiveDataHolder<ForYouState>()
    val setupChecklistLD = LiveDataHolder<ForYouState>()
    val articleRecommendationsLD = LiveDataHolder<ForYouState>()
    val promoLD = LiveDataHolder<Any>()
    val headline = LiveDataHolder<Boolean>()
    /**
     * Reads FeaturedBooksConfig on first access only and keeps that result afterwards, unlike the
     * init block, which reads the config afresh.
     */
    val deferredContent by lazy { (remoteConfig as RemoteConfigImpl).get(FeaturedBooksConfig::class) }

    init {
        val userUpdates = (userManager as UserManagerImpl).observeUser().observeOn(scheduler)
            .map { it.goalMillis }
        // Each user emission posts only its goalMillis value to dailyInspirationLD.
        addDisposable(Subscriptions.subscribeStream(userUpdates) { goal -> dailyInspirationLD.update(goal) })

        // goalEvents are relayed through an EventSubject so the subscription below can observe
        // them on the scheduler.
        val goalUpdates = EventSubject<Any>().apply { goalsTracker.goalEvents.subscribe(this) }
        addDisposable(Subscriptions.subscribeEvents(goalUpdates.observeOn(scheduler)) { postLibraryStreakSaveCardLD.update(ForYouState(false, listOf(it))) })

        loadContent()
        // Starts the articles section as not shown with no data; the article recommendations below
        // replace it only when enabled and eligible.
        recommendedArticlesLD.update(ArticlesState(false, null))

        // Only a false access value passes, and each one switches to the current user stream.
        // Every user emission fetches the first result for that user's recommended ids.
        val accessUpdates = accessManager.observeAccess()
            .filter { !it }
            .switchMap { userManager.observeUser() }
            .flatMap { user -> contentManager.books(user.recommendedBooksIds).take(1) }
            .observeOn(scheduler)
        // doOnNext runs before the subscriber callback, so for each list the hero card updates
        // before the nudge. They are complementary: three books show the card and hide the nudge,
        // while an empty list hides the card and shows the nudge.
        addDisposable(Subscriptions.subscribeStream(
            accessUpdates.doOnNext { books -> heroCardLD.update(CardState(books.isNotEmpty(), "", "", books)) },
        ) { books -> personalisationNudgeLD.update(CardState(books.isEmpty(), "", "", emptyList())) })
        learnFromOthersLD.update(SectionState())

        val featured = (remoteConfig as RemoteConfigImpl).get(FeaturedBooksConfig::class)
        // The slider needs all three: the config enabled, a non-blank title and at least one book
        // id.
        if(featured.enabled && !featured.title.isBlank()) {
            val bookIds = featured.bookIds
            if(bookIds.isNotEmpty()) {
                addDisposable(Subscriptions.subscribeSingle(
                    contentManager.getBooks(bookIds).observeOn(scheduler)
                ) { books -> recommendedBooksLD.update(SliderState(true, false, books, featured.title)) })
                // Preloads the featured books in order
                if(featured.preload) {
                    // One download is built per id, in list order. Completable.concat takes them as
                    // a list so they run one after another rather than together.
                    val downloads = bookIds.map { bookDownloadingManager.download(it) }
                    addDisposable(Subscriptions.subscribeCompletable(Completable.concat(downloads)))
                }
            }
        }

        val articles = (remoteConfig as RemoteConfigImpl).get(ArticleRecommendationsConfig::class)
        // The use case runs once per view model, and only for users that isEligible accepts at the
        // configured session threshold.
        if(articles.enabled && (userManager as UserManagerImpl).isEligible(articles.sessionThreshold)) {
            addDisposable(Subscriptions.subscribeSingle(
                getArticleRecommendationsUseCase.execute().observeOn(scheduler)
            ) { recommendedArticlesLD.update(ArticlesState(true, it)) })
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this timestamp is taken
     * after the first init block, including loadContent, has finished.
     */
    val createdAt = System.currentTimeMillis()
    /**
     * Declared before the second init block, which subscribes to it during construction.
     */
    val resumeEvents = EventSubject<Unit>()
    val sliderChangeState = LiveDataHolder<SliderState>(SliderState(false, true))
    /**
     * Passes a SliderState on only when it differs from the previous one by equals.
     */
    val sliderChange = sliderChangeState.distinctUntilChanged()

    init {
        val checklist = (remoteConfig as RemoteConfigImpl).get(SetupChecklistConfig::class)
        // The checklist is wired only when enabled, the user is eligible and the store is not yet
        // completed at construction time.
        if(checklist.enabled && (userManager as UserManagerImpl).isEligible(checklist.sessionThreshold) && !setupChecklistStore.isCompleted()) {
            // Re-evaluated on every resume together with the current access
            val checklistUpdates = Observable.combineLatest(
                resumeEvents,
                accessManager.observeAccess()
            ) { _, access -> access }.observeOn(scheduler)
            // combineLatest emits nothing until both sources have emitted, so the first update
            // waits for the first onResume. Completion is checked again on each emission, and once
            // done the list is emptied.
            addDisposable(Subscriptions.subscribeStream(checklistUpdates) { access ->
                setupChecklistLD.update(ForYouState(false, if (setupChecklistStore.isCompleted()) emptyList() else listOf(access)))
            })
        }
    }

    /**
     * SerialDisposable.set disposes the previous subscription, so repeated resumes replace the
     * survey and promo streams rather than stacking them.
     */
    private val surveySubscription = SerialDisposable().also { addDisposable(it) }
    private val promoSubscription = SerialDisposable().also { addDisposable(it) }

    override fun onResume() {
        super.onResume()
        val config = remoteConfig as RemoteConfigImpl
        val surveyWindow = config.get(SurveyWindowConfig::class)
        val now = System.currentTimeMillis()
        // Both bounds are inclusive. Outside the window, set is not called and any subscription
        // from an earlier resume stays as it is.
        if(surveyWindow.startsAt <= now && now <= surveyWindow.endsAt) {
            val access = accessManager.observeAccess()
            val account = (userManager as UserManagerImpl).observeUser().map { it.authToken }
            val combined = Observable.combineLatest(access, account) { paid: Boolean, id: String -> paid to id }
            // Pairs are dropped while the auth token is empty. Once a token is present, each
            // access change emits a survey carrying the paid flag, with closeSurvey as its dismiss
            // action.
            val filtered = combined.filter { (_, id) -> id.isNotEmpty() }.observeOn(scheduler)
            val mapped = filtered.map { (paid, _) -> SurveyState(listOf(paid)) { closeSurvey() } }
            surveySubscription.set(Subscriptions.subscribeStream(mapped) { surveyLD.update(it) })
        }
        val promoWindow = config.get(PromoWindowConfig::class)
        val current = System.currentTimeMillis()
        if(promoWindow.startsAt <= current && current <= promoWindow.endsAt) {
            val filtered = accessManager.observeAccess()
                .filter { !it }
                .observeOn(scheduler)
            // Each false access value posts the promo window config itself to promoLD.
            val mapped = filtered.map { promoWindow }
            promoSubscription.set(Subscriptions.subscribeStream(mapped) { promoLD.update(it) })
        }
        // Fired last, after the survey and promo subscriptions are set, and drives the checklist
        // stream built in the second init block.
        resumeEvents.onNext(Unit)
    }

    fun closeSurvey() {
        // Replaces the survey with one holding an empty list, built without passing the close
        // action.
        surveyLD.update(SurveyState(emptyList()))
    }

    // Resets the screen state and subscribes every feed section again
    fun loadContent() {
        val headline = this.headline
        // Writes false only when headline is not already false.
        if(headline.value != false)
            headline.update(false)
        BaseViewModel.updateValue(dailyBriefingsLD, ForYouState())

        val user = userManager as UserManagerImpl

        // The day's insights come from the content service; without it the section shows its error.
        val daily = contentManager.observeDailyContent().observeOn(scheduler)
            .map { ForYouState(false, it) }
            .onErrorReturn { ForYouState(false, emptyList(), it) }
            .observeOn(scheduler)
        addDisposable(Subscriptions.subscribeStream(daily) { dailyBriefingsLD.update(it) })

        // The catalog's summaries the user has not started, recommended ones first.
        val summaries = Observable.combineLatest(
            user.observeUser(),
            contentManager.summaryStore.value.observe(),
            (libraryManager as LibraryManagerImpl).observeLibrary()
        ) { profile, books, library ->
            val started = library.filter { it.progress.state != State.NON && !it.progress.hidden }.map { it.book.id }.toSet()
            // A book counts as started when its state is not NON and it is not hidden. The boolean
            // sort puts recommended books first and keeps catalog order within each group: catalog
            // [a, b, c], recommended {c} and started {b} give [c, a].
            books.filter { it.id !in started }.sortedByDescending { it.id in profile.recommendedBooksIds }
        }.observeOn(scheduler)
        addDisposable(Subscriptions.subscribeStream(summaries) { recommendedReadsLD.update(ForYouState(false, it)) })

        // The collections kept on the device, with the books of each that the catalog holds.
        val collections = contentManager.observeCollections()
            .flatMap { list -> contentManager.catalog().take(1).map { books -> list to books.associateBy { it.id } } }
            .map { (list, books) -> list.map { it to it.booksIds.mapNotNull(books::get) } }
            .observeOn(scheduler)
        addDisposable(Subscriptions.subscribeStream(collections) { learnFromOthersLD.update(SectionState(it)) })

        val challenges = challengesManager.observeChallenges().observeOn(scheduler)
        addDisposable(Subscriptions.subscribeStream(challenges) { yourChallengesLD.update(SectionState(it)) })

        // The books the user is reading, last read first.
        val library = (libraryManager as LibraryManagerImpl).observeLibrary()
            .map { items -> items.filter { it.progress.state == State.IN_PROGRESS && !it.progress.hidden }.sortedByDescending { it.progress.updated }.map { it.book } }
            .observeOn(scheduler)
        addDisposable(Subscriptions.subscribeStream(library) { sliderChangeState.update(SliderState(it.isNotEmpty(), true, it)) })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun trackLeaveEvent() {
        val state = dailyBriefingsLD.value
        // The event is tracked when briefings are null or not loading. Each flag is true while its
        // counter is below 2, and the duration runs from createdAt to the stop.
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
