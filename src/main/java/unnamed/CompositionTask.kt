package unnamed

/** A Lottie animation being loaded; listeners get its result. */
typealias CompositionTask<T> = com.airbnb.lottie.LottieTask<T>
