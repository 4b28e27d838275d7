package feature.intelligence_type.results

import androidx.lifecycle.MutableLiveData
import feature.intelligence_type.IntelligenceTypeHeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ErrorHandler
import unnamed.IndexedConsumer
import unnamed.IndexedFunction
import unnamed.IntelligenceTypeRepository
import unnamed.ResultItem
import unnamed.ResultsHandler
import unnamed.ResultsMapper
import unnamed.ResultsSorter
import unnamed.ak1
import unnamed.ar1
import unnamed.ik1
import unnamed.nx1
import unnamed.rk1
import unnamed.subscribeNext

class IntelligenceTypeResultsViewModel(
    val analytics: Analytics,
    repository: IntelligenceTypeRepository,
    scheduler: nx1
) : BaseViewModel(
    IntelligenceTypeHeadwayContext.INTELLIGENCE_TYPE_RESULTS
) {

    val results = MutableLiveData<List<ResultItem>>()
    val loading = MutableLiveData<Boolean>()

    init {
        val resultsSource = repository.observeResults()
            .q(scheduler)

        // Results pass through ResultsMapper first and ResultsSorter second, so the sorter works
        // on mapped items.
        val firstStage = ik1(resultsSource, IndexedFunction(5, ResultsMapper))
        val secondStage = rk1(firstStage, IndexedFunction(6, ResultsSorter))
        addDisposable(
            ak1(secondStage, IndexedConsumer(29, ErrorHandler(this)), ar1.d)
                .subscribeNext(ResultsHandler(this))
        )
    }
}
