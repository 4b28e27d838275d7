package unnamed

/** A held stream subscription: RxJava's Disposable. */
typealias SubscriptionHandle = io.reactivex.rxjava3.disposables.Disposable
