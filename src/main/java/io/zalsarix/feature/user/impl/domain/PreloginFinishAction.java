/*
 * RxJava action that writes a debug log line reporting a successful prelogin finish when kind is
 * 0; any other kind does nothing.
 */
package io.zalsarix.feature.user.impl.domain;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class PreloginFinishAction implements Action {

    public final int kind;

    public PreloginFinishAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 logs the successful prelogin finish.
        switch (kind) {
            case 0: {
                Timber.Forest forest = Timber.Forest;
                // Timber applies this tag only to the log call that follows it.
                forest.tag("sys_901");
                forest.d("sendPreloginFinish OK");
                return;
            }
            default:
                return;
        }
    }
}
