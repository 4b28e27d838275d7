package unnamed

// Library classes that the code names under other names.

typealias Scheduler = io.reactivex.rxjava3.core.Scheduler
typealias ThreadScheduler = io.reactivex.rxjava3.core.Scheduler
typealias AppScheduler = io.reactivex.rxjava3.core.Scheduler
typealias Observable<T> = io.reactivex.rxjava3.core.Observable<T>
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
typealias Consumer<T> = java.util.function.Consumer<T>

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias Channel<E> = kotlinx.coroutines.channels.Channel<E>
typealias JobHandle = io.reactivex.rxjava3.disposables.Disposable
typealias LaunchedJob = kotlinx.coroutines.Job

typealias LambdaBase = kotlin.jvm.internal.Lambda<Any?>
typealias ArityLambda = kotlin.jvm.internal.Lambda<Any?>

typealias SerialName = kotlinx.serialization.SerialName

/** Channel's own factory, under the name the callers import. */
fun <E> Channel(capacity: Int = kotlinx.coroutines.channels.Channel.RENDEZVOUS): Channel<E> =
    kotlinx.coroutines.channels.Channel(capacity)

typealias MutableLiveData<T> = androidx.lifecycle.MutableLiveData<T>
typealias ObservableValue<T> = androidx.lifecycle.MutableLiveData<T>
typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>
typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
typealias Logger = java.util.logging.Logger
typealias Operation = io.reactivex.rxjava3.core.Completable
typealias ProgressState = project.entity.book.State

// Firebase annotations, whose stand-ins are in stubs/.
typealias DataModel = com.google.firebase.database.IgnoreExtraProperties
typealias SerializedKey = com.google.firebase.database.PropertyName
typealias Pp0 = com.google.firebase.firestore.IgnoreExtraProperties
