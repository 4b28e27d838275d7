package unnamed

/**
 * The outcome of a call to the backend: a [Success] holding the response, or an error. Only a
 * success has a value.
 */
interface ApiResult<out T> {
    val value: T?
        get() = null

    val error: Any?
        get() = null

    fun getOrNull(): T? = value

    data class Success<out T>(override val value: T) : ApiResult<T>

    interface Error : ApiResult<Nothing>
}
