package unnamed

import androidx.lifecycle.MutableLiveData

/** A view model's MutableLiveData; each setter sets the value on the calling (main) thread. */
open class StateLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun next(value: T) = setValue(value)

    fun set(value: T) = setValue(value)

    fun publish(value: T) = setValue(value)

    fun emit(value: T) = setValue(value)

    fun update(value: T) = setValue(value)

    fun current(): T? = getValue()
}
