package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.miretra.books.R

class CancelSubscriptionStoryScreen : BaseScreenFragment3(R.layout.screen_cancel_subscription_story_our_progress, 6) {
    /**
     * LazyMode.NONE does no synchronization, so the first access must not race between threads.
     */
    private val viewModel = LazyFactory.create(LazyMode.NONE, ViewModelFactory(this, ScreenValueProvider(this, 1), 25))

    private val ourProgressImage: ViewProperty<*> = SharedHelpers.lazyViewModelStore(R.id.iv_our_progress_img, this)

    private val progressText1: ViewProperty<*> = SharedHelpers.lazyViewModelStore(R.id.tv_our_progress_1, this)

    private val progressText2: ViewProperty<*> = SharedHelpers.lazyViewModelStore(R.id.tv_our_progress_2, this)

    private val progressText3: ViewProperty<*> = SharedHelpers.lazyViewModelStore(R.id.tv_our_progress_3, this)

    private val localeProvider = LazyFactory.create(LazyMode.SYNCHRONIZED, ScreenValueProvider(this, 0))

    override val createViewModel: ScreenViewModel
        get() {
            // The cast assumes the factory always builds a CancelSubscriptionStoryViewModel.
            return viewModel.value as CancelSubscriptionStoryViewModel
        }

    override fun setupViews() {
        val imageView = ourProgressImage.value as ImageView
        // The image path differs by the current locale's language code, so each language loads its
        // own asset.
        val url = "https://static.books-cdn.example/mobile_assets/cancel_flow/story/${(localeProvider.value as LocaleProvider).currentLocale().language}/books.webp"
        val imageLoader = ImageLoaderProvider.get(imageView.context)
        val request = ImageRequestBuilder(imageView.context)
        request.data = url
        // The target is bound before build(), so the loaded image lands in this ImageView.
        ImageViewBinder.target(request, imageView)
        // Load results go to ImageLoadListener(this, 8).
        request.listener = ImageLoadListener(this, 8)
        imageLoader.enqueue(request.build())

        // Each progress line is rendered as HTML and styled with the theme's colorPrimary.
        UiUtils2.setHtmlText(progressText1.value as TextView, R.string.cancel_subscription_story_our_progress_1, R.attr.colorPrimary)
        UiUtils2.setHtmlText(progressText2.value as TextView, R.string.cancel_subscription_story_our_progress_2, R.attr.colorPrimary)
        UiUtils2.setHtmlText(progressText3.value as TextView, R.string.cancel_subscription_story_our_progress_3, R.attr.colorPrimary)
    }
}
