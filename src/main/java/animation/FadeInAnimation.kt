/*
 * Builds one linear animator that fades a view's alpha from startAlpha, transparent by default, to
 * fully opaque over 300 ms, and returns it as a one-element array.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 淡入动画
 */
class FadeInAnimation(private val startAlpha: Float = 0.0f) : AnimatorFactory {

    companion object

    override fun createAnimators(target: View): Array<Animator> {
        val fadeIn = ObjectAnimator.ofFloat(target, "alpha", startAlpha, 1f)
        fadeIn.duration = 300L
        fadeIn.interpolator = LinearInterpolator()
        return arrayOf<Animator>(fadeIn)
    }
}
