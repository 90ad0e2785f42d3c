/*
 * Abstract source of ints. Its companion can be used directly as RandomSource: it forwards both
 * calls to a default supplied by PlatformSupport and is Serializable.
 */
package util.random

import java.io.Serializable

public abstract class RandomSource {

    public abstract fun nextInt(): Int
    public abstract fun nextInt(bound: Int): Int

    public companion object Default : RandomSource(), Serializable {
        private val defaultImpl: RandomSource = platform.PlatformSupport.instance.defaultRandom()

        override fun nextInt(): Int {
            return defaultImpl.nextInt()
        }

        override fun nextInt(bound: Int): Int {
            return defaultImpl.nextInt(bound)
        }
    }
}
