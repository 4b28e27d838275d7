package unnamed

import android.view.View
import android.widget.TextView
import com.miretra.books.R
import platform.widget.view_pager.widget.NoScrollViewPager

internal class CancelSubscriptionStoriesFragment : BaseScreenFragment3(R.layout.screen_cancel_subscription_stories, 6) {
    /**
     * The view model is built on first access; every later createViewModel call returns the same
     * instance.
     */
    private val vm = LazyFactory.withMode(LazyMode.NONE, ViewModelFactoryFunction(this, OwnerProvider(this, 20), 0))
    private val contentWrapper = SharedHelpers.lazyViewModelStore(R.id.wrapper_content, this)
    private val loadingWrapper = SharedHelpers.lazyViewModelStore(R.id.wrapper_loading, this)
    private val subCtaWrapper = SharedHelpers.lazyViewModelStore(R.id.wrapper_sub_cta, this)
    private val cancelButton = SharedHelpers.lazyViewModelStore(R.id.btn_cancel_sub, this)
    private val keepButton = SharedHelpers.lazyViewModelStore(R.id.btn_keep_sub, this)
    private val storiesWrapper = SharedHelpers.lazyViewModelStore(R.id.wrapper_stories, this)
    private val progressesWrapper = SharedHelpers.lazyViewModelStore(R.id.wrapper_progresses, this)
    private val storiesPager = SharedHelpers.lazyViewModelStore(R.id.vp_stories, this)
    private val prevButton = SharedHelpers.lazyViewModelStore(R.id.btn_story_prev, this)
    private val nextButton = SharedHelpers.lazyViewModelStore(R.id.btn_story_next, this)
    private val closeButton = SharedHelpers.lazyViewModelStore(R.id.btn_close, this)
    private val discountDescView = SharedHelpers.lazyViewModelStore(R.id.tv_discount_desc, this)
    private val storyPrimaryLazy = LazyFactory.lazyOf(StoryRendererFactory(this, 0))
    private val storySecondaryLazy = LazyFactory.lazyOf(StoryRendererFactory(this, 1))

    override fun initViews() {
        // Insets are applied to the content wrapper and the cancel button before any state is
        // collected.
        RecyclerUtils.applyInsets(contentWrapper.value as View, MessageSend(24))
        val cancelButtonRef = cancelButton
        RecyclerUtils.applyInsets(cancelButtonRef.value as View, MessageSend(27))

        val screenState = createViewModel().screenState
        val owner = getViewOwner()
        // Screen state is collected in a coroutine scoped to the view owner's lifecycle, so it
        // follows the view rather than the fragment.
        CoroutineLaunchKt.launch(CursorUtil.scopeOf(owner.lifecycle), null, null, RepeatOnLifecycleBlock3(owner, screenState, null, this, 0), 3)

        (cancelButtonRef.value as View).setOnClickListener(StoriesClickListener(this, 1))
        (keepButton.value as View).setOnClickListener(StoriesClickListener(this, 2))

        // Each story button gets three gesture listeners; next and previous use different
        // StoryNavListener variants.
        ViewGestures.setupSwipeGestures(nextButton.value as View, StoryNavListener(this, 1), StoryNavListener(this, 2), StoryNavListener(this, 3))
        ViewGestures.setupSwipeGestures(prevButton.value as View, StoryNavListener(this, 4), StoryNavListener(this, 5), StoryNavListener(this, 0))
        (storiesPager.value as NoScrollViewPager).addOnPageChangeListener(KeyProtoAdapter(3))

        val storiesState = createViewModel().storiesState
        val storiesOwner = getViewOwner()
        // Stories, progress and events each get their own lifecycle-scoped collector, like screen
        // state above.
        CoroutineLaunchKt.launch(CursorUtil.scopeOf(storiesOwner.lifecycle), null, null, RepeatOnLifecycleBlock3(storiesOwner, storiesState, null, this, 1), 3)

        val progressState = createViewModel().progressState
        val progressOwner = getViewOwner()
        CoroutineLaunchKt.launch(CursorUtil.scopeOf(progressOwner.lifecycle), null, null, RepeatOnLifecycleBlock3(progressOwner, progressState, null, this, 2), 3)

        val events = createViewModel().events
        val eventsOwner = getViewOwner()
        CoroutineLaunchKt.launch(CursorUtil.scopeOf(eventsOwner.lifecycle), null, null, RepeatOnLifecycleBlock3(eventsOwner, events, null, this, 3), 3)

        (closeButton.value as View).setOnClickListener(StoriesClickListener(this, 0))

        val discountDesc = discountDescView.value as TextView
        // Only reasons at ordinal 0 and 1 get their own discount text; every other reason falls
        // back to the generic description. Reordering the reason enum changes which text appears.
        val ordinal = createViewModel().cancelReason.ordinal
        val text = resString(
            when (ordinal) {
                0 -> R.string.cancel_subscription_story_discount_desc_too_expensive
                1 -> R.string.cancel_subscription_story_discount_desc_book_expected
                else -> R.string.cancel_subscription_story_discount_desc
            }
        )
        discountDesc.setText(text)
    }

    override fun onPrepare() {
        val viewModel = createViewModel()
        val event = StoriesScreenEvent.INSTANCE
        // Posts the stories screen event through the view model, using its baseContext.
        viewModel.postEvent(viewModel.baseContext, event)
    }

    override fun createViewModel(): StoryRenderer = vm.value as StoryRenderer
}
