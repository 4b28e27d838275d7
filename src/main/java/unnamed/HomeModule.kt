/*
 * Registers the home screen's dependencies with Koin. A single entry is made once per container
 * and shared. A viewModel entry is made for each ViewModel owner that asks for it. Each get() is
 * resolved by type from definitions here or in other modules, so the positions of get() and the
 * scheduler must match each constructor's parameter order. Screen view models get the Android
 * main-thread scheduler explicitly. Some entries take parameters given at lookup time.
 */
package unnamed

import com.github.terrakok.cicerone.Screen
import feature.collection.CollectionsViewModel
import feature.home.explore.ExploreViewModel
import feature.home.for_you.ForYouViewModel
import feature.home.for_you.manage_goals.ManageGoalsViewModel
import feature.home.library.LibraryViewModel
import feature.home.library.highlights.HighlightsViewModel
import feature.home.library.highlights_book.HighlightsBookViewModel
import feature.article.presentation.ArticleReaderViewModel
import feature.assistant.screen.AssistantViewModel
import feature.home.discover.originals.OriginalsFakeDoorViewModel
import feature.home.library.notes_book.NotesBookViewModel
import feature.home.library.see_all.SeeAllViewModel
import feature.home.library.summaries.SummariesViewModel
import com.miretra.books.presentation.screens.main.profile.settings.subscriptions.ManageSubscriptionsViewModel
import com.miretra.books.presentation.screens.main.profile.settings.subscriptions.UnsubscribeFeedbackViewModel
import feature.home_library.highlights_book.HighlightsBookViewModel as BookHighlightsViewModel
import feature.home_library.books.BooksViewModel
import feature.home_library.see_all.SeeAllViewModel as LibrarySeeAllViewModel
import feature.home_library.summaries.SummariesViewModel as LibrarySummariesViewModel
import feature.home.repetition.ToRepeatViewModel
import feature.search.SearchViewModel
import feature.home.profile.ProfileViewModel
import flow.home.HomeViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The home screen's view models and what they look up, made by the dependency container. */
val homeModule = module {
    // Its Context constructor wraps the "app_session" preferences file, where counters never
    // stored read 0.
    single { SessionsStore(androidContext()) }
    // Bound under the interface type, so lookups must ask for ContextTracker; asking for
    // ContextTrackerImpl finds no definition.
    single<ContextTracker> { ContextTrackerImpl() }
    // HomeViewModel takes its dependencies first, then the scheduler.
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { LibraryViewModel(get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    single { AchievementManager(androidContext()) }
    single { GetArticleRecommendationsUseCase() }
    single { GoalsManager(get()) }
    single { PricingSurveyManager() }
    single { DailyInsightsStore() }
    // Like the other screen view models, ForYouViewModel takes its dependencies by type with the
    // scheduler last.
    viewModel {
        ForYouViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            AndroidSchedulers.mainThread(),
        )
    }
    single { GiftHeadwayStore(androidContext()) }
    single { Links() }
    viewModel {
        ExploreViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), AndroidSchedulers.mainThread())
    }
    viewModel { ManageGoalsViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    single { SearchElasticBooksRepository(get()) }
    viewModel { SearchViewModel(get(), get(), get(), AndroidSchedulers.mainThread()) }
    single { BooksPagingRepository(get()) }
    // Must stay a single. The store holds the highlights in a BehaviorSubject backed by
    // preferences, and bookHighlights fetches it through KoinJavaComponent. A second instance
    // would keep its own list and miss the other's changes.
    single { HighlightsStore(androidContext()) }
    viewModel { HighlightsBookViewModel(get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { HighlightsViewModel(get(), get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { ToRepeatViewModel(get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    // Title and bookIds are destructured by position from the parameters given at lookup. A caller
    // must pass both, in this order, or the definition fails.
    viewModel { (title: String, bookIds: List<String>) -> CollectionsViewModel(title, bookIds, get(), get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { ProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    // Here the scheduler is the third argument, not the last, because it follows this
    // constructor's order.
    viewModel { OriginalsFakeDoorViewModel(get(), get(), AndroidSchedulers.mainThread(), get()) }
    // This is feature.home_library's HighlightsBookViewModel under an import alias, so it can sit
    // beside feature.home.library's class of the same name.
    viewModel { BookHighlightsViewModel(get(), get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { NotesBookViewModel(get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    // In the see-all and summaries view models the scheduler is the second argument.
    viewModel { SeeAllViewModel(get(), AndroidSchedulers.mainThread(), get(), get(), get()) }
    viewModel { SummariesViewModel(get(), AndroidSchedulers.mainThread(), get(), get(), get()) }
    single { WebSubscriptionManager(get()) }
    viewModel { ManageSubscriptionsViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { UnsubscribeFeedbackViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    single { ArticlesRepository(androidContext()) }
    single { GetArticleWithProgressUseCase() }
    // The article id comes from the parameters given at lookup, so each reader view model is made
    // for one article.
    viewModel { (articleId: String) -> ArticleReaderViewModel(articleId, get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    single { OfflineBooksRepository(get(), get()) }
    single { AssistantChatRepository(androidContext()) }
    single { SaveChatUseCase(get()) }
    single { SendMessageUseCase() }
    // AssistantViewModel is given no scheduler; all its arguments are resolved by type.
    viewModel { AssistantViewModel(get(), get(), get(), get(), get(), get()) }
    // The last three view models, like the highlights one above, are the home_library package's
    // classes, with aliases where a name clashes.
    viewModel { BooksViewModel(get(), AndroidSchedulers.mainThread(), get(), get(), get()) }
    viewModel { LibrarySeeAllViewModel(get(), AndroidSchedulers.mainThread(), get(), get(), get()) }
    viewModel { LibrarySummariesViewModel(get(), AndroidSchedulers.mainThread(), get(), get(), get()) }
}

/** The screens of home the app routes to. */
object HomeScreens {
    /** Home, on the tab its view model opens first: the main router's main screen (MainRouterScreen kind 20). */
    @JvmStatic
    fun home(): Screen = MainRouterScreen(20)
}
