package unnamed

/** What a view model posts for its screen to act on: a destination or an action. */
interface Provider2
