package unnamed

// Library classes that the code names under other names.

typealias Scheduler = io.reactivex.rxjava3.core.Scheduler
typealias Observable<T> = io.reactivex.rxjava3.core.Observable<T>
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
typealias Consumer<T> = java.util.function.Consumer<T>

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias Channel<E> = kotlinx.coroutines.channels.Channel<E>

typealias SerialName = kotlinx.serialization.SerialName

/** Channel's own factory, under the name the callers import. */
fun <E> Channel(capacity: Int = kotlinx.coroutines.channels.Channel.RENDEZVOUS): Channel<E> =
    kotlinx.coroutines.channels.Channel(capacity)

typealias MutableLiveData<T> = androidx.lifecycle.MutableLiveData<T>
typealias ObservableValue<T> = androidx.lifecycle.MutableLiveData<T>
typealias Logger = java.util.logging.Logger
typealias ProgressState = project.entity.book.State
