package unnamed

import project.presentation.BaseViewModel

/**
 * Navigation from a view model: the route goes, with the analytics context it is opened from, to
 * the view model's screen through its registry (reading's [navigate]), and the screen opens it.
 */
object Navigation {
    @JvmStatic
    fun navigate(model: BaseViewModel, route: Any, context: AnalyticsContext) = model.navigate(route, context)
}
