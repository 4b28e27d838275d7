package unnamed

import android.util.Log

/**
 * The error action of a flow pipeline that the application runs for its whole life (a catch
 * action: collector, error): the error is logged under the pipeline's [id] and the pipeline ends.
 * [arity] is that of the suspend lambda it stands for.
 */
class ErrorHandler(private val arity: Int, completion: Any?, private val id: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(collector: Any?, error: Any?, continuation: Any?): Any? {
        Log.w("HeadwayApp", "Pipeline $id stopped", error as Throwable)
        return Unit
    }
}
