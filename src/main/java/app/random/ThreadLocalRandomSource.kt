package app.random

import java.util.concurrent.ThreadLocalRandom

/**
 * Platform random backed by the current thread's [ThreadLocalRandom].
 */
public class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * Fetched per call so each calling thread draws from its own generator.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = impl.nextInt(from, until)
}
