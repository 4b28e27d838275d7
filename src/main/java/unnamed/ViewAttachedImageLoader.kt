package unnamed

import android.os.Looper
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tracks the image request bound to a view and restarts it when the view is attached again.
 */
class ViewAttachedImageLoader(val view : View) : View.OnAttachStateChangeListener
{
  var currentRequest : ImageRequestHandle? = null
  var pendingJob : Job? = null
  var delegate : RequestDelegate? = null
  var isRestart : Boolean = false

  /** Cancels the pending job and starts a new one on the main thread. */
  @Synchronized
  fun reset()
  {
    pendingJob?.cancel(null)
    // Main.immediate clears delegate at once when already on the main thread; otherwise the clear
    // is posted.
    pendingJob = GlobalScope.launch(Dispatchers.Main.immediate) { delegate = null }

    currentRequest = null
  }

  @Synchronized
  fun requestImage(job : ImageJob) : ImageRequestHandle
  {
    // Reuse the same request instance if possible.
    val request = currentRequest
    // Reuse happens only on the main thread, right after a reattach. The flag is consumed here, so
    // any later call builds a new handle.
    if (request != null && Looper.myLooper() == Looper.getMainLooper() && isRestart)
    {
      isRestart = false
      request.job = job
      return request
    }

    // Stops any delegate clear from reset that has not run yet.
    pendingJob?.cancel(null)
    pendingJob = null

    val handle = ImageRequestHandle()
    handle.view = view
    handle.job = job
    currentRequest = handle

    return handle
  }

  override fun onViewAttachedToWindow(view : View)
  {
    val current = delegate ?: return
    // Set before enqueueing, so the re-issued request reuses the current handle.
    isRestart = true
    current.imageLoader.enqueue(current.request)
  }

  override fun onViewDetachedFromWindow(view : View)
  {
    // Keeps delegate, so reattaching can enqueue the same request again.
    delegate?.dispose()
  }
}
