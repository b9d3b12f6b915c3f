/*
 * Runs one preference file operation of PreferencesContainerImpl. Cases 0, 2 and 3 save the user,
 * application and device preferences; cases 1 and 4, and any other index, load the device,
 * application and user preferences. A save serializes the current preferences to JSON with the
 * container's Gson, encodes them as UTF-8 and writes them through the matching file operator; an
 * IOException is recorded to Analytics instead of being rethrown. A load reads the file, parses it
 * into the matching stored field and falls back to a default instance. It then counts down the
 * matching latch and logs the result, so each latch is released only once its field is non-null.
 */
package preferences.task;

import io.zalsarix.feature.preferences.api.models.ApplicationPreferences;
import io.zalsarix.feature.preferences.api.models.DevicePreferences;
import io.zalsarix.feature.preferences.api.models.UserPreferences;
import io.zalsarix.feature.preferences.impl.data.PreferencesContainerImpl;
import io.zalsarix.lib.analytics.Analytics;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import kotlin.text.Charsets;

import timber.log.Timber;

/**
 * Reads or saves one of the preference files of {@link PreferencesContainerImpl}; {@code caseIndex} picks which.
 */
public final class PreferencesTask implements Runnable {
    public final PreferencesContainerImpl container;
    public final int caseIndex;

    public PreferencesTask(PreferencesContainerImpl container, int caseIndex) {
        this.caseIndex = caseIndex;
        this.container = container;
    }

    @Override
    public void run() {
        // Every index outside 0 to 4, including negative ones, falls to the user preferences load.
        switch (caseIndex) {
            case 0:
                runUserPreferencesSaver();
                break;
            case 1:
                runDeviceInitializer();
                break;
            case 2:
                runApplicationPreferencesSaver();
                break;
            case 3:
                runDevicePreferencesSaver();
                break;
            case 4:
                runApplicationInitializer();
                break;
            default:
                runUserInitializer();
                break;
        }
    }

    private void runUserPreferencesSaver() {
        PreferencesContainerImpl.Companion companion = PreferencesContainerImpl.Companion;
        try {
            PreferencesContainerImpl container = this.container;
            // Only IOException is caught here; a runtime failure from Gson or getUserPreferences
            // leaves run with that exception.
            container.userFileOperator.write(container.gson.toJson(container.getUserPreferences()).getBytes(Charsets.UTF_8));
        } catch (IOException e) {
            // The message names the failed operation and keeps the IOException as its cause.
            Analytics.recordError(new Exception("PreferencesContainer.saveUserPreferences", e));
        }
    }

    private void runDeviceInitializer() {
        CountDownLatch deviceLatch = this.container.deviceLatch;
        PreferencesContainerImpl.Companion companion = PreferencesContainerImpl.Companion;
        try {
            try {
                // If read returns null, the field becomes null and is replaced by a default below.
                // If read or fromJson throws an Exception, the assignment is skipped and the field
                // keeps its previous value.
                byte[] bytes = this.container.deviceFileOperator.read();
                this.container.storedDevicePreferences = bytes == null ?
                        null :
                        (DevicePreferences) this.container.gson.fromJson(new String(bytes, Charsets.UTF_8), DevicePreferences.class);
            } catch (Exception e) {
                // Read and parse errors are only recorded. For example, malformed JSON makes
                // fromJson throw; the error is recorded as readDevicePreferences and, unless a
                // value was already stored, a new DevicePreferences() is stored below.
                Analytics.recordError(new Exception("readDevicePreferences", e));
            }
        } catch (Throwable throwable) {
            // This branch sees only throwables the inner catch does not handle, such as an Error.
            // It repeats the fallback and countDown before rethrowing, so a thread awaiting the
            // latch is not left blocked.
            if (this.container.storedDevicePreferences == null) {
                this.container.storedDevicePreferences = new DevicePreferences();
            }
            deviceLatch.countDown();
            Timber.Forest forest = Timber.Forest;
            forest.tag("sys_preferences");
            forest.i("readDevicePreferences(" + this.container.storedDevicePreferences + ")");
            throw throwable;
        }
        // The field is made non-null before countDown. CountDownLatch orders that write before any
        // await that returns, so a waiting thread sees the value.
        if (this.container.storedDevicePreferences == null) {
            this.container.storedDevicePreferences = new DevicePreferences();
        }
        deviceLatch.countDown();
        Timber.Forest forest = Timber.Forest;
        forest.tag("sys_preferences");
        // The log line prints the preferences' toString, whether they came from the file or from
        // the default.
        forest.i("readDevicePreferences(" + this.container.storedDevicePreferences + ")");
    }

    private void runApplicationPreferencesSaver() {
        PreferencesContainerImpl.Companion companion = PreferencesContainerImpl.Companion;
        try {
            PreferencesContainerImpl container = this.container;
            container.applicationFileOperator.write(container.gson.toJson(container.getApplicationPreferences()).getBytes(Charsets.UTF_8));
        } catch (IOException e) {
            Analytics.recordError(new Exception("PreferencesContainer.savePreferences", e));
        }
    }

    private void runDevicePreferencesSaver() {
        PreferencesContainerImpl.Companion companion = PreferencesContainerImpl.Companion;
        try {
            PreferencesContainerImpl container = this.container;
            container.deviceFileOperator.write(container.gson.toJson(container.getDevicePreferences()).getBytes(Charsets.UTF_8));
        } catch (IOException e) {
            Analytics.recordError(new Exception("PreferencesContainer.saveDevicePreferences", e));
        }
    }

    private void runApplicationInitializer() {
        CountDownLatch applicationLatch = this.container.applicationLatch;
        PreferencesContainerImpl.Companion companion = PreferencesContainerImpl.Companion;
        try {
            try {
                byte[] bytes = this.container.applicationFileOperator.read();
                this.container.storedApplicationPreferences = bytes == null ?
                        null :
                        (ApplicationPreferences) this.container.gson.fromJson(new String(bytes, Charsets.UTF_8), ApplicationPreferences.class);
            } catch (Exception e) {
                // Recorded as readApplicationPreferences; the default below still applies if
                // nothing was stored.
                Analytics.recordError(new Exception("readApplicationPreferences", e));
            }
        } catch (Throwable throwable) {
            if (this.container.storedApplicationPreferences == null) {
                this.container.storedApplicationPreferences = new ApplicationPreferences();
            }
            applicationLatch.countDown();
            Timber.Forest forest = Timber.Forest;
            forest.tag("sys_preferences");
            forest.i("readApplicationPreferences(" + this.container.storedApplicationPreferences + ")");
            throw throwable;
        }
        if (this.container.storedApplicationPreferences == null) {
            this.container.storedApplicationPreferences = new ApplicationPreferences();
        }
        applicationLatch.countDown();
        Timber.Forest forest = Timber.Forest;
        forest.tag("sys_preferences");
        forest.i("readApplicationPreferences(" + this.container.storedApplicationPreferences + ")");
    }

    private void runUserInitializer() {
        CountDownLatch userLatch = this.container.userLatch;
        PreferencesContainerImpl.Companion companion = PreferencesContainerImpl.Companion;
        try {
            try {
                byte[] bytes = this.container.userFileOperator.read();
                this.container.storedUserPreferences = bytes == null ?
                        null :
                        (UserPreferences) this.container.gson.fromJson(new String(bytes, Charsets.UTF_8), UserPreferences.class);
            } catch (Exception e) {
                Analytics.recordError(new Exception("readUserPreferences", e));
            }
        } catch (Throwable throwable) {
            // This is the same fallback-and-release path as for the device file, so the user latch
            // is released before a non-Exception throwable is rethrown.
            if (this.container.storedUserPreferences == null) {
                this.container.storedUserPreferences = new UserPreferences();
            }
            userLatch.countDown();
            Timber.Forest forest = Timber.Forest;
            forest.tag("sys_preferences");
            forest.i("readUserPreferences(" + this.container.storedUserPreferences + ")");
            throw throwable;
        }
        if (this.container.storedUserPreferences == null) {
            this.container.storedUserPreferences = new UserPreferences();
        }
        userLatch.countDown();
        Timber.Forest forest = Timber.Forest;
        forest.tag("sys_preferences");
        forest.i("readUserPreferences(" + this.container.storedUserPreferences + ")");
    }
}
