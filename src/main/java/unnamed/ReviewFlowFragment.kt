package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView

class ReviewFlowFragment : BaseScreenFragment(com.miretra.books.R.layout.screen_review_flow_internal, 6) {
   val vm: LazyValue = LazyFactory.create(LazyMode.NONE, ViewModelLazyInitializer(this, ScreenOwnerSupplier(this, 28), 15))
   val inProgressWrapper: BoundView = CommonUtils.bindView(com.miretra.books.R.id.wrapper_screen_review_flow_internal_in_progress, this)
   val closeButton: BoundView = CommonUtils.bindView(com.miretra.books.R.id.btn_screen_review_flow_internal_close, this)
   val editText: BoundView = CommonUtils.bindView(com.miretra.books.R.id.et_screen_review_flow_internal, this)
   val finishedWrapper: BoundView = CommonUtils.bindView(com.miretra.books.R.id.wrapper_screen_review_flow_internal_finished, this)
   val ctaButton: BoundView = CommonUtils.bindView(com.miretra.books.R.id.btn_screen_review_flow_internal_cta, this)

   override fun setupInsets() {
      super.setupInsets()
      // Insets go to the in-progress wrapper, the finished wrapper and the CTA button.
      RecyclerUtils.applyToView(inProgressWrapper.getValue() as View, InsetsLambda(15))
      RecyclerUtils.applyToView(finishedWrapper.getValue() as View, InsetsLambda(16))
      RecyclerUtils.applyToView(ctaButtonView(), InsetsLambda(17))
   }

   override fun setupViews() {
      (closeButton.getValue() as View).setOnClickListener(ReviewClickListener(this, 0))
      editTextView().setText(viewModel().reviewText)
      // Puts the cursor after the restored text, for example at position 12 for a 12-character
      // review.
      editTextView().setSelection(editTextView().length())
      val stateHandler = StateHandler(this, 6)
      val state = viewModel().state
      val owner = viewLifecycleHolder()
      // Collected in the view lifecycle's scope, so state handling stops with the view.
      ScopeUtils.launch(CoroutineUtils.scopeOf(owner.getLifecycle()), block = PlaybackTask(owner, state, null, this, stateHandler))
      ctaButtonView().setOnClickListener(ReviewClickListener(this, 1))
   }

   override fun onCloseAction() {
      val model = viewModel()
      val topic = model.topic
      // Tracks the open event with the current topic before completing the flow with that same
      // topic.
      model.analytics.track(OpenTopic(topic, ReviewFlowOrigin, 0))
      model.complete(topic, ReviewFlowResult)
   }

   fun ctaButtonView(): TextView {
      return ctaButton.getValue() as TextView
   }

   fun editTextView(): EditText {
      return editText.getValue() as EditText
   }

   override fun viewModel(): ReviewFlowViewModel {
      return vm.getValue() as ReviewFlowViewModel
   }
}
