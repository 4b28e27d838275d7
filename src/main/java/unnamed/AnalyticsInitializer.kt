/*
 * Initializes the AppsFlyer SDK when constructed and exposes flows for the session id and for
 * attribution readiness. sendAttribution suspends until attributionState turns true, then forwards
 * the event through the same sender that the session-ready callback holds.
 */
package unnamed

import android.app.Application
import com.appsflyer.AppsFlyerLib
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class AnalyticsInitializer(application : Application)
{
  val sessionIdState = MutableStateFlow<String?>(null)
  val initialized = AtomicBoolean(false)
  val attributionState = MutableStateFlow(false)
  val appsFlyer : AppsFlyerLib
  val attributionSender : AppsFlyerEventSender
  val sessionIdFlow : ConversionFlow

  init
  {
    val instance = AppsFlyerLib.getInstance()
    instance.init("YOUR_APPSFLYER_DEV_KEY", ConversionListener(this), application.applicationContext)
    this.appsFlyer = instance
    attributionSender = AppsFlyerEventSender(appsFlyer)
    appsFlyer.registerSessionReadyListener(SessionReadyCallback(attributionSender))
    val source = SourceFlow(sessionIdState, 3)
    sessionIdFlow = ConversionFlow(source, 0)
  }

  // Waits until attribution is ready, then sends the event.
  suspend fun sendAttribution(event : TaskRunner)
  {
    // first { it } returns at once if the flag is already true; otherwise it suspends, and
    // cancelling the caller drops the event unsent.
    attributionState.first { it }
    attributionSender.send(event)
  }
}
