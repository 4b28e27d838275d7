/*
 * Base for screen view models: it holds a group of cancellable jobs that are disposed when the
 * model is cleared, a lazily resolved screen tracker, and event streams for navigation, refresh
 * and reset. updateState stores the new state, sends it to the tracker only when the state asks to
 * be tracked, then calls the onStateChanged hook. onStart reports the analytics context each time
 * the lifecycle starts.
 */
package com.miretra.books.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import unnamed.AnalyticsContext
import unnamed.CancellableJob
import unnamed.ClearableModel
import unnamed.DependencyComponent
import unnamed.EventStream
import unnamed.JobGroup
import unnamed.LifecycleAware
import unnamed.NavigationScreen
import unnamed.ScopedDependencyComponent
import unnamed.ScreenAnalytics
import unnamed.ScreenState
import unnamed.ValueStream

open class BaseViewModel(val context: AnalyticsContext) : ClearableModel(), LifecycleAware, DependencyComponent {

    val jobs: JobGroup = JobGroup()

    var state: ScreenState = ScreenState("", false)

    // Resolves the tracker from the component's own scope, or from the root scope otherwise.
    val analyticsLazy: Lazy<ScreenAnalytics> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: DependencyComponent = this
        val scope = when (component) {
            is ScopedDependencyComponent -> component.currentScope()
            else -> component.getContainer().scopeRegistry.rootScope
        }
        scope.get(ScreenAnalytics::class, null, null)
    }

    val screenLiveData = EventStream<NavigationScreen>()

    val refreshTrigger = EventStream<Any>()
    val resetTrigger = EventStream<Any>()

    override fun onCleared() {
        // Jobs added through addJob are disposed here when the model is cleared.
        jobs.disposeAll()
    }

    fun triggerReset() = resetTrigger.emit(Any())

    fun triggerRefresh() = refreshTrigger.emit(Any())

    fun addJob(job: CancellableJob): Boolean = jobs.add(job)

    open fun onStateChanged() {}

    fun updateState(newState: ScreenState) {
        state = newState
        // The tracker is first resolved here or in onStart, so the dependency scope must be ready
        // before either one runs.
        if (state.shouldTrack) analyticsLazy.value.trackState(state)
        onStateChanged()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
        analyticsLazy.value.trackContext(context)
    }

    fun showScreen(screen: NavigationScreen) = screenLiveData.emit(screen)

    /**
     * Lets subclasses call postValue on any stream, and the call forwards to that stream's update.
     */
    fun <T> ValueStream<T>.postValue(value: T) = update(value)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {}
}
