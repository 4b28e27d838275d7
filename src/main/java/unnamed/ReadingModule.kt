/*
 * Registers the reading screens' Koin definitions: view models built per screen, some with
 * caller-supplied parameters, plus shared singletons and one factory. Each get() is resolved by
 * the container from the constructor parameter's type, so these definitions and the constructors'
 * signatures must stay in step. View models that take a scheduler get the Android main thread, so
 * their results are delivered on the UI thread.
 */
package unnamed

import feature.repeat.cards.CardsViewModel
import feature.epic_meaning.screen.EpicMeaningViewModel
import feature.market_review.screen.MarketReviewViewModel
import feature.review.ReviewViewModel
import com.miretra.books.presentation.screens.book.intro_challenge.IntroChallengeViewModel
import com.miretra.books.presentation.screens.book.ads.AdsOverlayViewModel
import com.miretra.books.presentation.screens.book.ads.special_offer.AdsSpecialOfferViewModel
import feature.daily_insights.DailyInsightsViewModel
import feature.summary_reader.actions.ActionsViewModel
import feature.summary_reader.content.chapters.ChaptersViewModel
import feature.summary_reader.content.ContentViewModel
import feature.summary_reader.content.insights.InsightsViewModel
import feature.summary_reader.content.key_points.KeyPointsViewModel
import feature.takeaways.add.TakeawayAddViewModel
import feature.takeaways.edit.TakeawayEditViewModel
import feature.summary_congrat.CongratViewModel
import feature.repeat.vocabulary.VocabularyViewModel
import feature.summary_overview.SummaryOverviewViewModel
import feature.summary_reader.reader.SummaryReaderViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import feature.summary_reader.reader.audio.SummaryAudioViewModel
import feature.summary_reader.reader.text.SummaryTextViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import project.entity.book.Book
import project.entity.book.Format

/** The container's definitions for reading a summary: the reader, its text and audio, and what they keep. */
val readingModule = module {
    // The caller's parametersOf must give a Book, a Format and a nullable challenge id in that
    // order. The fourth argument is always null, and the other fourteen are resolved from the
    // container.
    viewModel { (book: Book, format: Format, challengeId: String?) ->
        SummaryReaderViewModel(
            book, format, challengeId, null,
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    viewModel { SummaryTextViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Takes nothing from the container.
    viewModel { SummaryAudioViewModel() }
    // A null summary id or position is passed through unchanged.
    viewModel { (book: Book, summaryId: String?, position: Int?) ->
        SummaryOverviewViewModel(book, summaryId, position, get(), get(), get(), get(), get(), get(), AndroidSchedulers.mainThread())
    }
    // A single is created once on first request and then shared by every definition that gets it.
    single { BookDownloadingManager(get()) }
    single { MarketReviewManagerImpl(androidContext(), get()) }
    single { OneTimeOfferStore(get(), get()) }
    // The book id is the only caller-supplied parameter; the other eight come from the container.
    viewModel { (bookId: String) ->
        CongratViewModel(bookId, get(), get(), get(), get(), get(), get(), get(), get(), AndroidSchedulers.mainThread())
    }
    single { TakeawaysStore(androidContext()) }
    viewModel { ContentViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { InsightsViewModel(get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { KeyPointsViewModel(get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    // Parameters must come in the order book id, index, isNew.
    viewModel { (bookId: String, index: Int, isNew: Boolean) ->
        TakeawayAddViewModel(bookId, index, isNew, get(), get(), get(), AndroidSchedulers.mainThread())
    }
    viewModel { (bookId: String) -> TakeawayEditViewModel(bookId, get(), get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { CardsViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { VocabularyViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    // bind also lets the container resolve this single as SummaryRecapRepository, so the use case
    // below can ask for either type.
    single { SummaryRecapRepositoryImpl(androidContext()) } bind SummaryRecapRepository::class
    single { GetSummaryRecapWithProgressUseCase(get()) }
    single { SetupChecklistStore(androidContext()) }
    // The PlayPositionStore is built here and not registered, so only this manager holds it. Its
    // work is given the io scheduler.
    single { LastPlayPositionManager(PlayPositionStore(androidContext(), Schedulers.io())) }
    // A factory builds a new AudioPlayer on every get(), unlike the singles around it.
    factory { AudioPlayer(get()) }
    viewModel { ReviewViewModel(get(), get()) }
    viewModel { EpicMeaningViewModel(get(), get()) }
    viewModel { MarketReviewViewModel(get(), get()) }
    viewModel { (book: Book, isRepetition: Boolean, source: String?) ->
        ActionsViewModel(book, isRepetition, source, get(), get(), get(), AndroidSchedulers.mainThread())
    }
    single { AdsManager() }
    viewModel { AdsOverlayViewModel(get(), AndroidSchedulers.mainThread(), get(), get()) }
    viewModel { AdsSpecialOfferViewModel(get(), get(), get(), AndroidSchedulers.mainThread(), get(), get()) }
    viewModel { IntroChallengeViewModel(get(), get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    // Registered under the Imp type itself.
    single { DailyInsightsStore.Imp(androidContext()) }
    viewModel { DailyInsightsViewModel(get(), get(), get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { ChaptersViewModel(get(), get(), get(), get(), AndroidSchedulers.mainThread()) }
    // Declared as single<AudioStore>, so the container resolves it by the AudioStore type and not
    // by DefaultAudioStore.
    single<AudioStore> { DefaultAudioStore(get(), get(), get()) }
    viewModel { NextBookViewModel(get(), get()) }
}
