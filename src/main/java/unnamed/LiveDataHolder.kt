package unnamed

import androidx.lifecycle.MutableLiveData

/** A view model's MutableLiveData; update sets the value on the calling (main) thread. */
open class LiveDataHolder<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun update(value: T) = setValue(value)

    fun currentValue(): T? = getValue()
}
