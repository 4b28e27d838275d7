package project.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.core.component.KoinComponent
import project.analytics.events.HeadwayContext
import unnamed.DefaultViewContext
import unnamed.EventChannel
import unnamed.JobTracker
import unnamed.PaywallFinished
import unnamed.LiveDataHolder
import unnamed.ScreenTracker
import unnamed.Tracker
import unnamed.ViewContext

open class BaseViewModel(contextCurrent: HeadwayContext) :
    ViewModel(),
    KoinComponent,
    LifecycleObserver {

    companion object {
        fun <T> LiveDataHolder<T>.assignValue(value: T) {
            this.value = value
        }

        fun <T : Any> LiveDataHolder<T>.mapValue(function: (T) -> T?) {
            // a missing current value is set back as null
            this.value = this.value?.let { function(it) }
        }

        /** Sets the holder's value, for callers that name the holder as the first argument. */
        fun <T> assignValue(holder: MutableLiveData<T>, value: T) {
            holder.value = value
        }

        fun <T> updateValue(holder: MutableLiveData<T>, value: T) = assignValue(holder, value)

        fun <T> postValue(holder: MutableLiveData<T>, value: T) = holder.postValue(value)
    }

    val context: ViewContext = contextCurrent

    /** The screen's analytics context, under the name the paywalls read it by. */
    val headwayContext: HeadwayContext = contextCurrent

    val jobs = JobTracker(0)

    var state: ViewContext = DefaultViewContext("", false, null)

    val registry = EventChannel<Any>(0)

    /**
     * This runs once, when the ViewModel is no longer used and is about to be destroyed.
     */
    override fun onCleared() {
        jobs.clear()
    }

    fun trackJob(job: Disposable) = jobs.add(job)

    fun addDisposable(job: Disposable) = trackJob(job)

    fun Disposable.addForDisposable() = trackJob(this)

    /** Leaves a paywall: its screen reads [registry] and closes on [PaywallFinished]. */
    fun finishPaywall() = registry.send(PaywallFinished)

    open fun onReset() {}

    /** The user went back from the screen. */
    open fun onBackPressed() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
        // The tracker is resolved from Koin on the first start and then reused. The cast throws
        // unless the bound Tracker is a ScreenTracker.
        (lazyTracker.value as ScreenTracker).track(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {}

    /**
     * SYNCHRONIZED resolves the tracker only once, even if several threads read it at the same
     * time.
     */
    val lazyTracker = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<Tracker>() }
}
