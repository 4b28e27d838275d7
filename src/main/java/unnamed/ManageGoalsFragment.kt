package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

class ManageGoalsFragment : BaseFragment2(R.layout.screen_manage_goals, 6) {

    val viewModelLazy: ab7 = fb7.a(re7.NONE, fx6(this, i07(this, 13), 27))

    val btnClose: si2 = frg.q(R.id.btn_close, this)
    val rvChoice: si2 = frg.q(R.id.rv_choice, this)
    val btnCta: si2 = frg.q(R.id.btn_cta, this)

    val adapter: dwd = fb7.b(xu7(this, 2))

    override val viewModel: ManageGoalsViewModel
        get() = viewModelLazy.value as ManageGoalsViewModel

    override fun S(view: View, bundle: Bundle?) {
        super.S(view, bundle)

        (btnClose.value as View).setOnClickListener(m08(this, 0))

        (rvChoice.value as RecyclerView).apply {
            // Item changes do not resize the list, so the RecyclerView can skip relayout of itself
            // on adapter updates.
            setHasFixedSize(true)
            // The adapter is created on first access here, after the view exists.
            adapter = this@ManageGoalsFragment.adapter.value as of5
        }

        (btnCta.value as View).setOnClickListener(m08(this, 1))
    }

    override fun onViewPrepared() {
        with(viewModel) {
            // The screen event is tracked once per prepared view, using the model's screen
            // context.
            track(screenContext, ManageGoalsEvent)
        }
    }

    override fun onViewReady() {
        // State is observed tied to the lifecycle, so updates stop with the view.
        observeWithLifecycle(viewModel.state, wx7(this, 1))
    }

}
