package feature.collection

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BooksPagingRepository
import unnamed.BooksSourceFactory
import unnamed.CollectionMappers
import unnamed.CollectionScreenOpened
import unnamed.CollectionsCallback
import unnamed.ContentManager
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.bx7
import unnamed.cc2
import unnamed.f73
import unnamed.g9a
import unnamed.hd2
import unnamed.k57
import unnamed.nz1
import unnamed.r63
import unnamed.s43
import unnamed.sa3
import unnamed.sl2
import unnamed.t83
import unnamed.tn6
import unnamed.un6
import unnamed.v5
import unnamed.vl6
import unnamed.x93
import unnamed.zb3

/**
 * Shows the books in booksIds as a paged list under the given title. The pipeline is built once,
 * in init.
 */
class CollectionsViewModel(
    private val title: String,
    booksIds: List<String>,
    booksPagingRepository: BooksPagingRepository,
    private val contentManager: ContentManager,
    private val analytics: Analytics,
    private val scheduler: bx7
) : BaseViewModel(HeadwayContext.COLLECTIONS) {

    val contentState = LiveDataHolder(un6(f73(vl6(sl2.a, null, null)), un6.e, un6.f, tn6.a))

    init {
        // The paging source reads only the ids in booksIds from the repository.
        val pager = v5(cc2(0, 54), BooksSourceFactory(4, booksPagingRepository, booksIds))
        // Paged flow turned into a publisher and wrapped as a Flowable
        val flow = g9a.h(pager.a as r63, -1)
        val publisherContext: CoroutineContext = EmptyCoroutineContext + hd2.b
        val publisher = zb3(1, flow, publisherContext)
        val flowable: t83 = if ((publisher as Any) is t83) publisher as t83 else x93(publisher, 2)
        val mapped = sa3(flowable, FunctionAdapter(17, CollectionMappers.pageMapper), 0)
        // autoDispose ties the subscription to this view model, so page updates stop when it is
        // released.
        autoDispose(nz1.I(s43.j(mapped, k57.W(this)).q(scheduler), CollectionsCallback(this, 0)))
    }

    /**
     * Logs the opened event with the collection title each time onReset runs.
     */
    override fun onReset() {
        analytics.logEvent(
            CollectionScreenOpened(context, title, 11)
        )
    }
}
