package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener

/**
 * Plays a step's animation once it has loaded: shows it from the start, looping or once, at the
 * speed the view has.
 */
class StepCompositionListener(
    private val view: LottieAnimationView,
    private val loop: Boolean,
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        view.setComposition(result)
        view.repeatCount = if (loop) LottieDrawable.INFINITE else 0
        view.playAnimation()
    }
}
