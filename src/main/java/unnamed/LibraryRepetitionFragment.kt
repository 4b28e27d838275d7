/*
 * Screen showing items to repeat in a RecyclerView whose adapter combines three lazily built
 * parts: top, middle and bottom. The presenter is created lazily, and its state and loading
 * streams are observed once the view is ready. onViewCreated builds the combined adapter, installs
 * a span lookup when the list uses a grid, and registers itemListener on the bottom part.
 * onDestroyView removes that same listener, so the two calls bracket each view's lifetime.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

class LibraryRepetitionFragment :
    BaseFragment2(R.layout.screen_library_repetition, 4) {

    /**
     * NONE mode adds no locking, so the presenter must be first read from a single thread.
     */
    val presenterLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, OwnerProducer(this, 26), 13)
    )

    override val presenter: RepetitionViewModel
        get() = presenterLazy.value as RepetitionViewModel

    val recyclerView = CoroutineUtils.lazyView(R.id.rv_to_repeat, this)
    val loadingView = CoroutineUtils.lazyView(R.id.wrapper_loading, this)

    /**
     * Each of these four lazies comes from RepetitionFactory with its own index, and the casts in
     * onViewCreated show which type each one yields.
     */
    val topItem by lazy(RepetitionFactory(this, 0))
    val middleItem by lazy(RepetitionFactory(this, 1))
    val bottomItem by lazy(RepetitionFactory(this, 2))
    val itemListener by lazy(RepetitionFactory(this, 3))

    override fun onViewPrepared() = Unit

    override fun configureSystemBars() {
        super.configureSystemBars()

        // Enter and exit both use a 300 ms fade.
        applyEnterTransition(FadeTransition().apply {
            duration = 300L
        })

        applyExitTransition(FadeTransition().apply {
            duration = 300L
        })
    }

    override fun onViewReady() {
        observe(presenter.state, RepetitionObserver(this, 0))
        observe(presenter.loading, RepetitionObserver(this, 1))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The back-press callback starts disabled for this screen.
        backPressCallback.setEnabled(false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The three parts are listed in display order: top, middle, then bottom.
        val config = AdapterConfig(4, false)
        val parts = arrayOf<AdapterPart>(
            topItem as TopRepetitionAdapter,
            middleItem as MiddleRepetitionAdapter,
            bottomItem as ListenableAdapter
        )
        val adapter = CollectionAdapter(config, parts)

        val layoutManager = (recyclerView.value as RecyclerView).layoutManager
        // With any other layout manager this is null, and the span lookup below is not installed.
        val manager: GridLayoutManager? = if (layoutManager is GridLayoutManager) layoutManager else null
        if (manager != null) {
            manager.h0 = RepetitionSpanLookup(adapter, manager)
        }

        (recyclerView.value as RecyclerView).setHasFixedSize(true)
        (recyclerView.value as RecyclerView).adapter = adapter

        (bottomItem as ListenableAdapter).addListener(itemListener as RepetitionListener)
    }

    override fun onDestroyView() {
        (bottomItem as ListenableAdapter).removeListener(itemListener as RepetitionListener)
        // Set after the listener is removed; this override does not call the superclass method.
        called = true
    }

}
