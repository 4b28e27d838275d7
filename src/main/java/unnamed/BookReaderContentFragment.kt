/*
 * Shows a book's content as tabbed pages: a TabLayout tied to a ViewPager whose adapter works on
 * the child fragment manager, under a navigation bar whose back button goes to the activity's back
 * dispatcher. An optional boolean argument, inverted, decides background transparency, and
 * BookUtils supplies the open transition.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.SecNavigationView

class BookReaderContentFragment :
    Dagger2Fragment(R.layout.screen_book_reader_content, 6) {

    override val viewModel: BookReaderViewModel by viewModel()

    // Without the argument the base class decides.
    override val isTransparentBackground: Boolean
        get() = isContentHidden?.not() ?: super.isTransparentBackground

    override val errorView: View? get() = null
    override val emptyView: View? get() = null

    /**
     * Read once and then cached; a missing argument or a non-Boolean value gives null, so true
     * makes the background opaque and false makes it transparent.
     */
    private val isContentHidden: Boolean? by lazy {
        arguments?.get(BookConstants.IS_CONTENT_HIDDEN_ARG) as? Boolean
    }

    private val navigationView by bindView<SecNavigationView>(R.id.snv_book_content, this)
    private val tabLayout by bindView<TabLayout>(R.id.tl_content, this)
    private val viewPager by bindView<ViewPager>(R.id.vp_content, this)
    private val pagerAdapter by lazy {
        ContentPagerAdapter(childFragmentManager)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationView.setOnBtnBackClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Linked before the adapter is set, so the TabLayout's auto-refresh builds the tabs when
        // the adapter is assigned on the next line.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = pagerAdapter
    }

    override fun onPrepareTransition() {
        BookUtils.setBookOpenTransitions(this, BookContentTransition)
    }
}
