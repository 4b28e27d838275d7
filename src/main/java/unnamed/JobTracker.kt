package unnamed

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The jobs (Rx disposables) a view model started; clear disposes them all together when the view
 * model is cleared. [kind] is the shrinker's merged-class switch, of which kind 0, the disposable
 * set, is the one in use.
 */
class JobTracker(private val kind: Int) {
    private val disposables = CompositeDisposable()

    fun add(job: Disposable): Boolean = disposables.add(job)

    fun clear() = disposables.clear()
}
