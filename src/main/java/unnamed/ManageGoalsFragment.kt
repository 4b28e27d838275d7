/*
 * Screen that lists goal choices and has a close button and a call-to-action button. One
 * Koin-resolved view model serves the fragment and its adapter. setUpContent attaches the button
 * listeners and the adapter, and onViewReady subscribes to goals, so each emitted list is
 * submitted to the adapter.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import feature.home.for_you.manage_goals.ManageGoalsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageGoalsFragment : BaseFragment(R.layout.screen_manage_goals, 6) {

    override val viewModel: ManageGoalsViewModel by viewModel()

    val btnClose by bindView<View>(R.id.btn_close)
    val rvChoice by bindView<RecyclerView>(R.id.rv_choice)
    val btnCta by bindView<View>(R.id.btn_cta)

    /**
     * Created on first access, which setUpContent triggers when it sets the RecyclerView's
     * adapter.
     */
    val adapter by lazy { ManageGoalsAdapter(viewModel) }

    val presenter: ManageGoalsViewModel
        get() = viewModel

    override fun setUpContent() {
        btnClose.setOnClickListener(GoalsDialogClickListener(this, 0))

        rvChoice.apply {
            setHasFixedSize(true)
            adapter = this@ManageGoalsFragment.adapter
        }

        btnCta.setOnClickListener(GoalsDialogClickListener(this, 1))
    }

    /** The close button: the screen is left without changing the goals. */
    fun onViewPrepared() {
        onBackPressed()
    }

    override fun onViewReady() {
        observe(viewModel.goals) { adapter.submit(it) }
    }
}
