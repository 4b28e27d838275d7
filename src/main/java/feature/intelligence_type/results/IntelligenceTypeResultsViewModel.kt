/*
 * Feeds the results screen from the repository's results stream. Each emission is switched to the
 * injected scheduler, passed through ResultsMapper and then ResultsSorter, and delivered to
 * ResultsHandler, which receives this view model. If the stream fails, loading is set to false.
 */
package feature.intelligence_type.results

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.IntelligenceTypeRepository
import unnamed.ResultItem
import unnamed.ResultsHandler
import unnamed.ResultsMapper
import unnamed.ResultsSorter
import unnamed.RxSubscriptions

class IntelligenceTypeResultsViewModel(
    val analytics: Analytics,
    repository: IntelligenceTypeRepository,
    scheduler: Scheduler
) : BaseViewModel(
    HeadwayContext.INTELLIGENCE_TYPE_RESULTS
) {

    val results = MutableLiveData<List<ResultItem>>()
    val loading = MutableLiveData<Boolean>()

    init {
        // observeOn comes before both maps, so the mapping, sorting and error callback all run on
        // the injected scheduler.
        val resultsSource = repository.observeResults()
            .observeOn(scheduler)

        val firstStage = resultsSource.map(ResultsMapper)
        val secondStage = firstStage.map(ResultsSorter)
        addDisposable(
            RxSubscriptions.subscribeNext(secondStage.doOnError { loading.value = false }, ResultsHandler(this))
        )
    }
}
