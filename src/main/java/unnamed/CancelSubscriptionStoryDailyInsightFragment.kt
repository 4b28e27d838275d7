package unnamed

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.miretra.books.R

class CancelSubscriptionStoryDailyInsightFragment :
  BaseScreenFragment<ScreenViewModel>(R.layout.screen_cancel_subscription_story_daily_insight) {

  /**
   * Created on first access without locking, so that first access must come from one thread.
   */
  override val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelFactory(this) }

  val titleView by lazyView<TextView>(R.id.tv_title, this)

  val imageView by lazyView<ImageView>(R.id.iv_img, this)

  val subtitleView by lazyView<TextView>(R.id.tv_subtitle, this)

  val localeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocaleProvider(this) }

  override fun bindContent() {
    titleView.setHtmlText(R.string.cancel_subscription_story_daily_insight_title, R.attr.colorPrimary)
    // The path segment is the current locale's language code; for "en" this loads
    // .../story/en/daily_insights.webp.
    imageView.load("https://static.app-assets.example/mobile_assets/cancel_flow/story/${localeProvider.currentLocale().language}/daily_insights.webp") {
      // The listener gets this fragment to report the load outcome.
      listener(ImageLoadListener(this@CancelSubscriptionStoryDailyInsightFragment))
    }
    subtitleView.setHtmlText(R.string.cancel_subscription_story_daily_insight_subtitle, R.attr.colorPrimary)
  }
}
