package flow.home

/** The tabs of the home screen, in the order of its bottom navigation. */
enum class HomeScreen {
    FOR_YOU,
    EXPLORE,
    LIBRARY,
    PROFILE,
}
