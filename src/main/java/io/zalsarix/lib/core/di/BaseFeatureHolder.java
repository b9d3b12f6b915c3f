/*
 * Builds the held value lazily through the subclass's create() on the first get() and returns that
 * same value afterwards, checking instance before taking the lock and again under it.
 */
package io.zalsarix.lib.core.di;

import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseFeatureHolder<T> implements FeatureHolder<T> {

    public final FeatureContainer container;

    public final ReentrantLock lock = new ReentrantLock();

    public T instance;

    public BaseFeatureHolder(FeatureContainer container) {
        this.container = container;
    }


    @Override
    public final T get() {
        if (instance == null) {
            lock.lock();
            try {
                // If create() returns null, instance stays empty, so the next get() calls create()
                // again.
                if (instance == null) {
                    instance = create();
                }
            } finally {
                lock.unlock();
            }
        }
        return instance;
    }

    public abstract T create();
}
