/*
 * Creates Lazy instances: the mode-taking function picks the synchronized, publication-safe or
 * unsynchronized implementation, and the single-argument one always uses the synchronized
 * implementation.
 */
@file:JvmName("LazyKt")
@file:JvmMultifileClass

package kotlin

fun <T> a(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }

fun <T> b(function: () -> T): Lazy<T> = SynchronizedLazyImpl(function)
