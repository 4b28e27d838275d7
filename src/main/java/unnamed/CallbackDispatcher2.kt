/*
 * Implements a one-argument function whose work is chosen by `kind`, with `first` and `second`
 * holding the objects each branch needs. Kind 0 settles a FutureCompleter from a completion
 * callback. Kind 1 picks an animation spec for a transition. Kind 2 fills an error report map
 * after a plugin fails. Any other value wraps a Window's callback and records it in a
 * WindowCallbackInstaller. Every branch returns Unit except kind 1, which returns a spec.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * `first` and `second` are cast to different types in each branch, so a `kind` paired with the
 * wrong objects throws ClassCastException when invoked.
 */
class CallbackDispatcher2(
    val first: Any?,
    val second: Any?,
    val kind: Byte
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        // Only 0, 1 and 2 are matched explicitly; every other byte value, including negative ones,
        // goes to the window-wrapping branch.
        when (this.kind.toInt()) {
            0 -> {
                val completer = this.first as FutureCompleter
                // A null input means success, and a non-null Throwable means failure or
                // cancellation.
                val error = input as Throwable?
                if (error != null) {
                    // The completer is always marked cancelled, but result, delegate and
                    // cancellationFuture are cleared only when the wrapped future accepts
                    // cancel(true); otherwise they keep their values.
                    if (error is CancellationException) {
                        completer.cancelled = true
                        val wrapper = completer.delegate
                        if (wrapper != null && wrapper.delegate.cancel(true)) {
                            completer.result = null
                            completer.delegate = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.fail(error)
                    }
                } else {
                    // On success, the awaiter's value is read here and handed to complete.
                    completer.complete((this.second as DeferredAwaiter<Any>).value())
                }
            }

            1 -> {
                val state = input as TransitionState
                // An enter transition uses the enter data's animSpec, and an exit transition uses
                // the exit data's. A null config or spec falls back to SpecDefaults.None, as does
                // any other state pair.
                if (state.matches(Phase.PreEnter, Phase.Visible)) {
                    val enter = (this.first as EnterData)
                    val activityConfig = enter.data.activityConfig
                    val spec = activityConfig?.animSpec
                    return spec ?: SpecDefaults.None
                } else if (state.matches(Phase.Visible, Phase.PostExit)) {
                    val exit = (this.second as ExitData)
                    val activityConfig = exit.data.activityConfig
                    val spec = activityConfig?.animSpec
                    return spec ?: SpecDefaults.None
                } else {
                    return SpecDefaults.None
                }
            }

            2 -> {
                val map = input as MutableMap<String, Any?>
                map["error"] = (this.first as Throwable).toString()
                val plugin = this.second as Plugin2
                // A destination plugin with a non-empty name is labelled with
                // EventDestination.Destination and that name. Any other plugin is labelled with
                // its destination type and runtime class.
                if (plugin is BaseDestinationPlugin && plugin.destinationName != "") {
                    map["plugin"] = "${EventDestination.Destination}-${plugin.destinationName}"
                } else {
                    map["plugin"] = "${plugin.getDestinationType()}-${plugin.javaClass}"
                }
                // The configuration is read, but the reported write key is fixed.
                plugin.analytics.configuration
                map["writekey"] = "YOUR_WRITE_KEY"
                map["message"] = "Exception executing plugin"
            }

            else -> {
                val view = input as View
                val windowCallbackInstaller = this.first as WindowCallbackInstaller
                val dispatcher = windowCallbackInstaller.dispatcher
                val window = this.second as Window
                val windowMap = windowCallbackInstaller.windowMap
                val logger = windowCallbackInstaller.logger
                // When the installer is not installed, only a log line is written and the window
                // is left untouched.
                if (!windowCallbackInstaller.installed) {
                    logger.log("WindowCallbackManager stopped, skipping window wrap")
                } else if (!windowMap.containsKey(window)) {
                    var context: Context? = window.context
                    var activity: Activity? = null
                    // Unwraps the ContextWrapper chain until an Activity is found. A context that
                    // is not a wrapper ends the loop and leaves activity null.
                    while (context is ContextWrapper) {
                        if (context is Activity) {
                            activity = context as Activity
                            break
                        }
                        context = context.baseContext
                    }
                    val activityName = if (activity != null) activity!!.let { activity -> ActivityNames.nameOf(activity) } else null
                    if (activityName == null) {
                        logger.log("Unable to get Activity from window context, skipping window")
                    } else {
                        var callback = window.callback
                        // A missing callback is replaced with a no-op one, so the wrapper always
                        // has something to forward to.
                        if (callback == null) {
                            callback = NoOpWindowCallback()
                        }
                        val listener = windowCallbackInstaller.listener
                        val owner = windowCallbackInstaller.owner
                        // The presence of a listener decides whether the listening variant is
                        // built. Both variants receive the entry list produced by applying
                        // EntryProviders' function to the logger.
                        val wrapper: WindowCallbackWrapper = if (listener != null) {
                            ListeningWindowCallback(
                                callback,
                                view,
                                activityName,
                                owner,
                                (EntryProviders.entries.value as (Logger4) -> List<Any>)(windowCallbackInstaller.logger),
                                windowCallbackInstaller.logger,
                                dispatcher,
                                windowCallbackInstaller.listener
                            )
                        } else {
                            WindowCallbackWrapper(
                                callback,
                                view,
                                activityName,
                                owner,
                                (EntryProviders.entries.value as (Logger4) -> List<Any>)(windowCallbackInstaller.logger),
                                windowCallbackInstaller.logger,
                                dispatcher
                            )
                        }
                        // The map entry is the one checked above, and it is recorded before the
                        // callback is swapped in.
                        windowMap[window] = wrapper
                        window.callback = wrapper
                        logger.log("Wrapped window callback for $activityName")
                    }
                } else {
                    return Unit
                }
            }
        }
        return Unit
    }
}
