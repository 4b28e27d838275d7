package unnamed

/** What listens to the survey's presenter while its screen is started. */
interface SurveyFragmentListener

/** The survey's presenter: the screens registered with it, while they are started. */
class SurveyPresenter {
    @JvmField
    val registry = SurveyListeners()
}

class SurveyListeners {
    private val listeners = linkedSetOf<SurveyFragmentListener>()

    fun register(listener: SurveyFragmentListener) = listeners.add(listener)

    fun unregister(listener: SurveyFragmentListener) = listeners.remove(listener)
}
