package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/** What the demo-request screen shows. */
sealed interface DemoRequestState
object DemoRequestIdle : DemoRequestState
object DemoRequestInvalidEmail : DemoRequestState
object DemoRequestSubmitting : DemoRequestState
object DemoRequestSent : DemoRequestState
object DemoRequestFailed : DemoRequestState

/** What the demo-request screen asks of its view model: [CommonActions.BACK] or a [RequestDemo]. */
interface DemoRequestAction

enum class CommonActions : DemoRequestAction { BACK }

/** The demo-request screen closes. */
object CloseDemoRequest : Provider2

/** Where a company's demo request goes. */
fun interface DemoRequestService {
    suspend fun requestDemo(request: RequestDemo)
}

/** The demo-request screen's analytics: kind 2 its view, otherwise a request submitted. */
class ScreenEventLambda(context: AnalyticsContext, @JvmField val kind: Byte) : Action(context) {
    override fun getEventName(): String = context.value + if (kind.toInt() == 2) "_view" else "_submit"
}

/** Sends the request: the screen then shows it sent, or that it failed. */
class DemoRequestSubmit(private val model: DemoRequestViewModel, private val request: RequestDemo) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.stateFlow.value = try {
            model.repository.requestDemo(request)
            DemoRequestSent
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DemoRequestFailed
        }
    }
}
