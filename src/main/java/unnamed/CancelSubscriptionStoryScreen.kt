/*
 * Fills one cancel-flow story page when its view model is bound. It loads a picture chosen by the
 * current locale's language into an image view and sets three progress texts through setHtmlText
 * with the primary colour attribute. The views are held as bindings read through value inside
 * bindViewModel. The locale provider is built on first use, so neither is touched before binding.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.miretra.books.R

/** A cancel-flow story: the app's progress, with its picture in the user's language. */
class CancelSubscriptionStoryScreen : BaseFragment(R.layout.screen_cancel_subscription_story_our_progress, 6) {
    /**
     * The stories' view model, which the stories screen holding this story made.
     */
    override val viewModel: StoryRenderer by lazy(LazyThreadSafetyMode.NONE) { CancelStoryPages.storiesViewModel(this) }
    private val ourProgressImage = KtHelpers.bindView(R.id.iv_our_progress_img, this)
    private val progressText1 = KtHelpers.bindView(R.id.tv_our_progress_1, this)
    private val progressText2 = KtHelpers.bindView(R.id.tv_our_progress_2, this)
    private val progressText3 = KtHelpers.bindView(R.id.tv_our_progress_3, this)
    /**
     * SYNCHRONIZED lazy: a single LocaleProvider is built from this fragment on first access, even
     * if threads race for it.
     */
    private val localeProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocaleProvider(this) }

    override fun bindViewModel() {
        // The binding's value is cast to ImageView; a view of another type at that id would throw
        // ClassCastException.
        val imageView = ourProgressImage.value as ImageView
        // Only the language part of the locale goes into the path, so a German locale and an
        // Austrian German locale both load the "de" picture.
        imageView.load("https://static.books-cdn.example/mobile_assets/cancel_flow/story/${localeProvider.value.currentLocale().language}/books.webp")
        (progressText1.value as TextView).setHtmlText(R.string.cancel_subscription_story_our_progress_1, R.attr.colorPrimary)
        (progressText2.value as TextView).setHtmlText(R.string.cancel_subscription_story_our_progress_2, R.attr.colorPrimary)
        (progressText3.value as TextView).setHtmlText(R.string.cancel_subscription_story_our_progress_3, R.attr.colorPrimary)
    }
}
