/*
 * Shows a review text screen backed by a Koin-injected view model, with each view looked up lazily
 * by id on first use. Setup fills the text field from the model's stored review text and starts a
 * coroutine on the view lifecycle that passes every emitted state to ReviewStateHandler. The close
 * and CTA buttons share ReviewClickListener, told apart by the values 0 and 1. Back press tracks
 * an OpenTopic event and completes the model's topic before the default back handling runs.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class ReviewFlowFragment : BaseFragment(com.miretra.books.R.layout.screen_review_flow_internal, 6) {
   val vm: Lazy<ReviewFlowViewModel> = koinViewModel()
   val inProgressWrapper: Lazy<View> = bindView(com.miretra.books.R.id.wrapper_screen_review_flow_internal_in_progress)
   val closeButton: Lazy<View> = bindView(com.miretra.books.R.id.btn_screen_review_flow_internal_close)
   val editText: Lazy<EditText> = bindView(com.miretra.books.R.id.et_screen_review_flow_internal)
   val finishedWrapper: Lazy<View> = bindView(com.miretra.books.R.id.wrapper_screen_review_flow_internal_finished)
   val ctaButton: Lazy<TextView> = bindView(com.miretra.books.R.id.btn_screen_review_flow_internal_cta)

   /**
    * Reads the lazy vm, so the first access anywhere creates the Koin view model and later
    * accesses return the same instance.
    */
   override val viewModel: ReviewFlowViewModel
      get() = viewModel()

   override fun applyInsets() {
      inProgressWrapper.value.doOnApplyWindowInsets { view, insets -> view.setPadding(0, insets.top, 0, 0) }
      finishedWrapper.value.doOnApplyWindowInsets { view, insets -> view.setPadding(0, insets.top, 0, 0) }
      // The button is moved up rather than padded, so it keeps its size; a bottom inset of 48
      // gives a translationY of -48f.
      ctaButtonView().doOnApplyWindowInsets { view, insets -> view.translationY = -insets.bottom.toFloat() }
   }

   override fun setUpContent() {
      closeButton.value.setOnClickListener(ReviewClickListener(this, 0))
      editTextView().setText(viewModel().reviewText)
      // Placing the selection at the text length puts the cursor after the prefilled text; empty
      // text gives position 0.
      editTextView().setSelection(editTextView().length())
      val stateHandler = ReviewStateHandler(this)
      val state = viewModel().state
      val owner = viewLifecycleOwner
      // Collection runs in the view lifecycle scope, so it ends when the view is destroyed, even
      // if the fragment itself is kept.
      owner.lifecycleScope.launch { state.collect { stateHandler.show(it) } }
      ctaButtonView().setOnClickListener(ReviewClickListener(this, 1))
   }

   override fun onBackPressed() {
      val model = viewModel()
      val topic = model.topic
      // Tracking and completion both run before super.onBackPressed, so they happen while this
      // fragment is still shown.
      model.analytics.track(OpenTopic(topic, ReviewFlowOrigin, 0))
      model.complete(topic, ReviewFlowResult)
      super.onBackPressed()
   }

   fun ctaButtonView(): TextView {
      return ctaButton.value
   }

   fun editTextView(): EditText {
      return editText.value
   }

   fun viewModel(): ReviewFlowViewModel {
      return vm.value
   }
}
