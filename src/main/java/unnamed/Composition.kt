package unnamed

/** A loaded Lottie animation. */
typealias Composition = com.airbnb.lottie.LottieComposition
