package unnamed

import androidx.lifecycle.MutableLiveData

/** A view model's MutableLiveData for events; send sets the value on the calling (main) thread. */
open class LiveEvent<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun send(value: T) = setValue(value)
}
