/*
 * Builds the preferences container. It takes file access and Gson from their providers and opens
 * one file operator per JSON file. It hands these to the container, then queues three startup
 * tasks on the container's executor. The container is returned right after submission, so the
 * tasks may still be pending or running when callers first use it.
 */
package io.zalsarix.feature.preferences.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.access.file.api.data.access.DirectFileAccess;
import io.zalsarix.feature.access.file.api.data.access.FileAccess;
import io.zalsarix.feature.access.file.api.data.operator.FileOperator;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.impl.data.PreferencesContainerImpl;

import java.util.concurrent.Executor;

import preferences.task.PreferencesTask;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesModule_ProvidePreferencesContainerFactory implements Factory<PreferencesContainer> {
  public final Provider<DirectFileAccess> directFileAccessProvider;

  public final Provider<Gson> gsonProvider;

  public PreferencesModule_ProvidePreferencesContainerFactory(
      Provider<DirectFileAccess> directFileAccessProvider, Provider<Gson> gsonProvider) {
    this.directFileAccessProvider = directFileAccessProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesContainer get() {
    FileAccess fileAccess = directFileAccessProvider.get();
    Gson gson = gsonProvider.get();
    // The constructor takes the three operators positionally as preferences, user, device;
    // reordering these arguments changes which file backs which slot.
    FileOperator preferencesOperator = fileAccess.createOperator("preferences.json");
    FileOperator userOperator = fileAccess.createOperator("user.json");
    FileOperator deviceOperator = fileAccess.createOperator("device.json");
    PreferencesContainerImpl container = new PreferencesContainerImpl(gson, preferencesOperator, userOperator, deviceOperator);
    // Queue the container's startup tasks on its own executor.
    PreferencesTask firstTask = new PreferencesTask(container, 4);
    // The executor is read from the container's own field, so the tasks run wherever the container
    // decides, not on a caller thread.
    Executor executor = container.executor;
    executor.execute(firstTask);
    // Submission order is 4, 5, 1; whether they also finish in that order depends on the
    // container's executor.
    executor.execute(new PreferencesTask(container, 5));
    executor.execute(new PreferencesTask(container, 1));
    return container;
  }
}
