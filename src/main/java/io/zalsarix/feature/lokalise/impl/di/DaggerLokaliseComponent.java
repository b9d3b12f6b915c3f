/*
 * A Lokalise component whose only binding is the callback, which is created lazily and cached per
 * component instance.
 */
package io.zalsarix.feature.lokalise.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.zalsarix.feature.lokalise.api.LokaliseCallback;
import io.zalsarix.feature.lokalise.impl.LokaliseCallbackImpl_Factory;

@DaggerGenerated
public final class DaggerLokaliseComponent {
  public static final class Factory implements LokaliseComponent.Factory {
  }

  public static final class LokaliseComponentImpl implements LokaliseComponent {
    /**
     * The field is set when the component is constructed, but DoubleCheck delays creating the
     * callback until the first getLokaliseCallback call. After that it returns the same object.
     */
    public final Provider<LokaliseCallback> callbackProvider = DoubleCheck.provider(LokaliseCallbackImpl_Factory.create());

    @Override
    public final LokaliseCallback getLokaliseCallback() {
      return callbackProvider.get();
    }
  }
}
