package unnamed

/** What a survey page's navigation bar shows: whether it lets the user go on, and whether it marks the page as required. */
data class NavBarState(val canProceed: Boolean, val showRequiredHint: Boolean)
