/*
 * Holds the preferences component implementation and two adapters that pull its upstream
 * dependencies out of other feature APIs. PreferencesFeatureHolder builds the component and fills
 * its three public provider fields, so the component can only be queried after that wiring is
 * done. A request for the preferences container goes through the provider the holder installed,
 * which on first use pulls file access and Gson through the two adapters below.
 */
package io.zalsarix.feature.preferences.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.access.file.api.data.access.DirectFileAccess;
import io.zalsarix.feature.access.file.api.di.FileAccessApi;
import io.zalsarix.feature.parser.api.di.ParserApi;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPreferencesComponent {

  public static final class Factory implements PreferencesComponent.Factory {
  }

  public static final class PreferencesComponentImpl implements PreferencesComponent {
    /**
     * Public and mutable so the feature holder can assign it; it stays null until create() runs.
     */
    public Provider<DirectFileAccess> directFileAccessProvider;

    public Provider<Gson> gsonProvider;

    public Provider<PreferencesContainer> preferencesContainerProvider;

    @Override
    public PreferencesContainer getPreferencesContainer() {
      // Returns the DoubleCheck-wrapped provider installed by the holder, so repeated calls give
      // one container per component.
      return preferencesContainerProvider.get();
    }

    /**
     * Adapter that asks the file access feature for its direct file access on every get(), without
     * caching.
     */
    public static final class GetDirectFileAccessProvider implements Provider<DirectFileAccess> {
      public final FileAccessApi fileAccessApi;

      public GetDirectFileAccessProvider(FileAccessApi fileAccessApi) {
        this.fileAccessApi = fileAccessApi;
      }

      @Override
      public DirectFileAccess get() {
        DirectFileAccess directFileAccess = fileAccessApi.getDirectFileAccess();
        // Throws NullPointerException if the file access feature returns null, so the failure
        // shows at lookup and not inside the container factory.
        Preconditions.checkNotNullFromComponent(directFileAccess);
        return directFileAccess;
      }
    }

    /**
     * Same pattern as the file access adapter, reading Gson from the parser feature on each call.
     */
    public static final class GetGsonProvider implements Provider<Gson> {
      public final ParserApi parserApi;

      public GetGsonProvider(ParserApi parserApi) {
        this.parserApi = parserApi;
      }

      @Override
      public Gson get() {
        Gson gson = parserApi.getGson();
        Preconditions.checkNotNullFromComponent(gson);
        return gson;
      }
    }
  }
}
