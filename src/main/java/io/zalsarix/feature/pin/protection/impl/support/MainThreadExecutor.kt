package io.zalsarix.feature.pin.protection.impl.support

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Runs the biometric prompt's callbacks on the main thread.
 */
internal class MainThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
