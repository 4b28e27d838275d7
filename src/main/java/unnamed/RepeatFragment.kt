/*
 * Screen for repeating words as a stack of cards. After the view is created, the close, got,
 * repeat and continue buttons call the RepetitionViewModel. A CardStackLayoutManager sends its
 * swipe and cancel callbacks to the same view model, with flinging and scrolling switched off. The
 * companion's applySwipeDirection drives the stack from code: it sets a 200 ms accelerating swipe
 * animation and then targets the position after the current top card.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.repeat.card_stack_view.CardStackLayoutManager
import feature.repeat.card_stack_view.CardStackView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicReference

class RepeatFragment : BaseFragment2(R.layout.screen_repeat, 6)
{
  override val viewModel : RepetitionViewModel by viewModel()
  private val btnClose : View by viewProper(R.id.btn_close, this)
  private val pbProgress : View by viewProper(R.id.pb_progress, this)
  private val wrapperContent : View by viewProper(R.id.wrapper_content, this)
  private val csRepetition : CardStackView by viewProper(R.id.cs_repetition, this)
  private val btnRepeat : View by viewProper(R.id.btn_repeat, this)
  private val btnGot : View by viewProper(R.id.btn_got, this)
  private val wrapperDone : View by viewProper(R.id.wrapper_done, this)
  private val btnContinue : View by viewProper(R.id.btn_continue, this)
  private val pbLoading : View by viewProper(R.id.pb_loading, this)
  private val adapter by lazy { ContentListAdapter(this) }

  override fun setupHost()
  {
    // The bottom menu of the host is hidden while this screen is set up.
    withHost(this) { it.hideBottomMenu.invoke() }
  }

  override fun observeViewModel()
  {
    observe(viewModel.state) { }

    observe(viewModel.events) { }

    val effects = viewModel.effects
    val owner = w()
    // Effects are collected in the coroutine scope of the owner's lifecycle, which is cancelled
    // when that lifecycle is destroyed.
    owner.lifecycle.coroutineScope.launch { effects.collect { } }
  }

  override fun onViewCreated(view : View, savedInstanceState : Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    btnClose.setOnClickListener { viewModel.onCloseClicked() }
    btnGot.setOnClickListener { viewModel.onGotClicked() }
    btnRepeat.setOnClickListener { viewModel.onRepeatClicked() }
    val manager = CardStackLayoutManager(p(), MultiKindHandler({ viewModel.onCardSwiped() }, { viewModel.onCardCanceled() }))
    manager.settings.apply manager_apply@{
      friction = 2
      canFling = false
      canScroll = false
      direction = SwipeDirection.HORIZONTAL
      fling_speed = 10.0f
    }
    csRepetition.layoutManager = manager
    csRepetition.adapter = adapter
    btnContinue.setOnClickListener { viewModel.onContinueClicked() }
  }

  companion object
  {
    // Swipes the top card in the given direction and scrolls to the next one.
    fun applySwipeDirection(view : CardStackView, direction : SwipeDirection)
    {
      val setting = SwipeAnimationConfig(direction, 200, AccelerateInterpolator())
      val manager = view.layoutManager as? CardStackLayoutManager
      if (manager != null)
      {
        // The animation setting changes only when the stack uses a CardStackLayoutManager; with
        // any other manager nothing here happens.
        manager.settings.swipeAnimationSetting = setting
      }
      if (view.layoutManager is CardStackLayoutManager)
      {
        val current = AtomicReference(view.layoutManager as CardStackLayoutManager).get()
        // The value passed to l0 is one past the current top position, so a top position of 4
        // gives 5.
        view.l0(current.layoutState.topPosition + 1)
      }
    }
  }
}
