/*
 * Supplies AbstractRandom with a java.util.Random that is created lazily for each calling thread.
 */
package util.random

import java.util.Random

internal class RandomBase : AbstractRandom() {
    // One Random instance per thread
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val impl: Random
        get() = implStorage.get()
}
