package unnamed

/** The dot indicator of a pager. */
typealias PagerIndicator = platform.widget.pager_indicator.PagerIndicator
