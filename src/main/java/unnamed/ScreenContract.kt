package unnamed

/** A screen's three steps: prepare on creation, then its views, then the state they show. */
interface ScreenContract {
    fun prepare()

    fun initViews()

    fun observeState()
}
