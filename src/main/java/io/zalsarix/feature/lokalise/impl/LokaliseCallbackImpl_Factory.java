/*
 * Supplies LokaliseCallbackImpl instances through one shared, stateless factory object.
 */
package io.zalsarix.feature.lokalise.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LokaliseCallbackImpl_Factory implements Factory {
  @Override
  public final Object get() {
    // Returns a new callback on every call. DaggerLokaliseComponent wraps this factory in
    // DoubleCheck so that each component keeps one callback.
    return new LokaliseCallbackImpl();
  }

  public static LokaliseCallbackImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this nested class, and so INSTANCE, only when it is first accessed. This
   * gives lazy creation without explicit locking.
   */
  public static final class InstanceHolder {
    public static final LokaliseCallbackImpl_Factory INSTANCE = new LokaliseCallbackImpl_Factory();
  }
}
