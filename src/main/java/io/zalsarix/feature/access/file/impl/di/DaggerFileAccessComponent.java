/*
 * Component implementation whose two getters return file access objects from providers that
 * FileAccessFeatureHolder.create fills in. The fields are null until then, so calling a getter
 * earlier throws NullPointerException.
 */
package io.zalsarix.feature.access.file.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import io.zalsarix.feature.access.file.api.data.access.DirectFileAccess;
import io.zalsarix.feature.access.file.api.data.access.SecureFileAccess;

@DaggerGenerated
public final class DaggerFileAccessComponent {

  /**
   * Empty factory; FileAccessFeatureHolder.create instantiates it but wires the component by hand.
   */
  public static final class Factory implements FileAccessComponent.Factory {
  }

  public static final class FileAccessComponentImpl implements FileAccessComponent {
    /**
     * Holds the Context that both providers take as their input.
     */
    public InstanceFactory contextFactory;

    public Provider<DirectFileAccess> directFileAccessProvider;

    public Provider<SecureFileAccess> secureFileAccessProvider;

    @Override
    public final SecureFileAccess getSecureFileAccess() {
      return secureFileAccessProvider.get();
    }

    @Override
    public final DirectFileAccess getDirectFileAccess() {
      return directFileAccessProvider.get();
    }
  }
}
