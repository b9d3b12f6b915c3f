/*
 * Builds the preferences feature when the container asks for it. It fetches the file access and
 * parser features and checks that both are present. It then wires them into a new component, which
 * it returns as the feature object.
 */
package io.zalsarix.feature.preferences.impl.di;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.access.file.api.di.FileAccessApi;
import io.zalsarix.feature.parser.api.di.ParserApi;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import java.util.Objects;

public class PreferencesFeatureHolder extends BaseFeatureHolder {

  @Override
  public Object create() {
    new DaggerPreferencesComponent.Factory();
    FileAccessApi fileAccessApi = container.getFeature(FileAccessApi.class);
    ParserApi parserApi = container.getFeature(ParserApi.class);
    // Fails fast with NullPointerException if either upstream feature is missing, before any
    // provider is built.
    Objects.requireNonNull(fileAccessApi);
    Objects.requireNonNull(parserApi);
    // The component's providers are wired here directly.
    DaggerPreferencesComponent.PreferencesComponentImpl component = new DaggerPreferencesComponent.PreferencesComponentImpl();
    component.directFileAccessProvider = new DaggerPreferencesComponent.PreferencesComponentImpl.GetDirectFileAccessProvider(fileAccessApi);
    component.gsonProvider = new DaggerPreferencesComponent.PreferencesComponentImpl.GetGsonProvider(parserApi);
    // Must come after the two assignments above, because the factory receives the current field
    // values; reordering would hand it nulls. DoubleCheck makes the container a single instance
    // per component.
    component.preferencesContainerProvider = DoubleCheck.provider(new PreferencesModule_ProvidePreferencesContainerFactory(component.directFileAccessProvider, component.gsonProvider));
    return component;
  }

  public PreferencesFeatureHolder(FeatureContainer container) {
    super(container);
  }
}
