/*
 * Cancel-subscription story page that shows a styled title, a localized image and a styled
 * subtitle once content is shown.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.miretra.books.R

class CancelStoryInsightFragment : BaseFragment(R.layout.screen_cancel_subscription_story_daily_insight, 6) {

    override val viewModel: CancelStoryViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CancelStoryFactory(this, CancelHelper(this, 1), 24)
    )

    private val titleView: TextView by bindView(R.id.tv_title, this)
    private val imageView: ImageView by bindView(R.id.iv_img, this)
    private val subtitleView: TextView by bindView(R.id.tv_subtitle, this)
    private val localeProvider: LocaleProvider by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        CancelHelper(this, 0)
    )

    /**
     * Title and subtitle are styled with the theme's colorPrimary attribute. The image address is
     * built from the current locale's language code, so each language loads its own asset. The
     * request is enqueued asynchronously, and StoryImageListener receives the load outcome.
     */
    override fun showContent() {
        SpannableUtils.setStyledText(titleView, R.string.cancel_subscription_story_daily_insight_title, R.attr.colorPrimary)
        val image = imageView
        val url = "https://static.assets.example/mobile_assets/cancel_flow/story/${localeProvider.currentLocale().language}/daily_insights.webp"
        val imageLoader = ImageLoaderProvider.get(image.context)
        val builder = LoadRequestBuilder(image.context)
        builder.data = url
        RequestTargets.into(builder, image)
        builder.listener = StoryImageListener(this)
        imageLoader.enqueue(builder.build())
        SpannableUtils.setStyledText(subtitleView, R.string.cancel_subscription_story_daily_insight_subtitle, R.attr.colorPrimary)
    }
}
