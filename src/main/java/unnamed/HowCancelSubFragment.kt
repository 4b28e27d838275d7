package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.miretra.books.R
import feature.cancel_sub.how_cancel.HowCancelSubViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * How to cancel (the cancel flow's end when the plan gets no offer): the steps in the store, and a
 * button that opens the store's subscriptions page, where the subscription is cancelled.
 */
class HowCancelSubFragment : BaseFragment(R.layout.screen_how_cancel_sub) {

    override val viewModel: HowCancelSubViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    override fun bindViewModel() {
        val root = requireView()
        RecyclerUtils.applyInsets(root, WindowInsetsHandler(19))
        root.findViewById<View>(R.id.btn_how_cancel_sub_close).setOnClickListener { onBackPressed() }
        root.findViewById<View>(R.id.btn_how_cancel_sub_open_store).setOnClickListener {
            val page = Uri.parse("https://play.google.com/store/account/subscriptions?package=${requireContext().packageName}")
            try {
                startActivity(Intent(Intent.ACTION_VIEW, page))
            } catch (e: ActivityNotFoundException) {
                onBackPressed()
            }
        }
    }
}
