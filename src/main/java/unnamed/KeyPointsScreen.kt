/*
 * Shows a book's key points in a RecyclerView, while its view model, loading flag and adapter are
 * built lazily by KeyPointsInitializer, with a selector byte choosing which one. Each page's
 * inflater is cloned onto the k0() context. The list gets its setup and adapter once the view
 * exists, and the loading and error states are observed only in onViewReady.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miretra.books.R

class KeyPointsScreen :
    BaseFragment2(R.layout.screen_book_reader_content_key_points, 4) {

    /**
     * NONE skips locking, so the first access and every later one should come from the same
     * thread.
     */
    val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(
            this,
            KeyPointsInitializer(this, 0.toByte()),
            17.toByte()
        )
    )
    private val keyPointsList: RecyclerView by bindView(R.id.rv_key_points, this)

    val isLoadingFlag = lazy(KeyPointsInitializer(this, 1.toByte()))
    val adapter = lazy(KeyPointsInitializer(this, 2.toByte()))

    override fun G(savedInstanceState: Bundle?) {
        super.G(savedInstanceState)
        // Runs after the base setup, so this screen leaves back presses unhandled.
        backPressCallback.isEnabled = false
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(k0())
    }

    override fun shouldUseThemedContext(): Boolean {
        // Uses the inverse of the flag when it is present; a null flag falls back to the base
        // rule.
        return isLoadingFlag.value?.let { !it } ?: super.shouldUseThemedContext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyPointsList.setup(Action(17.toByte()))
        // The adapter is first created here, on the first view creation.
        keyPointsList.setAdapter(adapter.value)
    }

    override fun onViewPrepared() {
    }

    override fun onViewReady() {
        observeWithLifecycle(viewModel.value.loadingState, KeyPointsObserver(this, 0.toByte()))
        observeWithLifecycle(viewModel.value.errorState, KeyPointsObserver(this, 1.toByte()))
    }
}
