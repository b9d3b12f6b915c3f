/*
 * Gives the device identifier from the system's secure settings, reading it again on each call
 * through the held context.
 */
package io.zalsarix.wallet.di;

import android.content.Context;
import android.provider.Settings;

import io.zalsarix.lib.entity.independent.models.DeviceIdentifierProducer;

/**
 * The device identifier is the ANDROID_ID of this app on this device.
 */
public final class AppDeviceIdentifierProducer implements DeviceIdentifierProducer {
    public final Context context;

    public AppDeviceIdentifierProducer(Context context) {
        this.context = context;
    }

    @Override
    public String getDeviceIdentifier() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing value becomes an empty string, so callers never get null.
        return id == null ? "" : id;
    }
}
