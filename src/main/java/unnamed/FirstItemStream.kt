package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer

/** The first item of [source], then the end (RxJava's take(1)). */
class FirstItemStream<T : Any>(private val source: ObservableSource<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        Observable.wrap(source).take(1).subscribe(observer)
    }
}
