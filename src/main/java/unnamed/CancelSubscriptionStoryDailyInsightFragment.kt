package unnamed

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.miretra.books.R

/** A cancel-flow story: the daily insights, with their picture in the user's language. */
class CancelSubscriptionStoryDailyInsightFragment : BaseFragment(R.layout.screen_cancel_subscription_story_daily_insight) {
  /**
   * The stories' view model, which the stories screen holding this story made.
   */
  override val viewModel by lazy(LazyThreadSafetyMode.NONE) { CancelStoryPages.storiesViewModel(this) }

  val titleView get() = requireView().findViewById<TextView>(R.id.tv_title)
  val imageView get() = requireView().findViewById<ImageView>(R.id.iv_img)
  val subtitleView get() = requireView().findViewById<TextView>(R.id.tv_subtitle)
  val localeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocaleProvider(this) }

  override fun bindViewModel() {
    titleView.setHtmlText(R.string.cancel_subscription_story_daily_insight_title, R.attr.colorPrimary)
    // The path segment is the current locale's language code; for "en" this loads
    // .../story/en/daily_insights.webp.
    imageView.load("https://static.app-assets.example/mobile_assets/cancel_flow/story/${localeProvider.currentLocale().language}/daily_insights.webp")
    subtitleView.setHtmlText(R.string.cancel_subscription_story_daily_insight_subtitle, R.attr.colorPrimary)
  }
}
