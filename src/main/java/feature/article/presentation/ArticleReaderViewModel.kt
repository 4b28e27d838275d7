/*
 * Reader screen state for one article: it loads recommendations once at construction, tracks a
 * view event on reset and persists reading progress whenever the screen pauses.
 */
package feature.article.presentation

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ArticleEvent
import unnamed.ArticleProgress
import unnamed.ArticlesRepository
import unnamed.GetArticleRecommendationsUseCase
import unnamed.GetArticleWithProgressUseCase
import unnamed.LiveDataHolder
import unnamed.Scheduler
import unnamed.subscribeOnSuccess

open class ArticleReaderViewModel(
    val articleId: String,
    getArticleRecommendationsUseCase: GetArticleRecommendationsUseCase,
    val getArticleWithProgressUseCase: GetArticleWithProgressUseCase,
    val articlesRepository: ArticlesRepository,
    val analytics: Analytics,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.ARTICLE) {
    val _recommendations = LiveDataHolder<Any>()
    val _progress = LiveDataHolder<ArticleProgress>()

	/**
	 * Recommendations are requested only here, so a new instance is needed to refresh them.
	 */
	init {
		getArticleRecommendationsUseCase()
			.observeOn(scheduler)
			.subscribeOnSuccess { recommendations ->
				_recommendations.value = recommendations
			}
	}

	final override fun onReset() {
		analytics.track(ArticleEvent(context, articleId))
	}

	final override fun onPause() {
		super.onPause()
		// If no progress was ever published, the pause saves nothing.
		val progress = this._progress.value ?: return
		with(articlesRepository) {
			// The entry is added to the store before the store's full snapshot is written, so the
			// saved list already includes this progress.
			progressStore.addProgress(progress)
			storage.saveArticleProgresses(progressStore.getAllProgresses(), "key_article_progress")
		}
	}
}
