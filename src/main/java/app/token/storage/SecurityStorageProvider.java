/*
 * Supplies app storage as a no-argument callback, with the mode field choosing what is returned.
 * Mode 0 returns SharedPreferences built with an AES256_GCM master key, or a plain preferences
 * file if that setup throws. Any other mode returns only a path string, and no file is touched.
 * Callers must cast the Object result to the type that matches the mode they built with.
 */
package app.token.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class SecurityStorageProvider implements Function0 {
   public final int mode;
   public final Context context;

   public SecurityStorageProvider(Context context, int mode) {
      this.mode = mode;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      Context context = this.context;
      switch (this.mode) {
         case 0: {
            // Encrypted preferences, falling back to plain ones if encryption is unavailable
            SharedPreferences preferences;
            try {
               MasterKey.Builder keyBuilder = new MasterKey.Builder(context);
               // Any exception while building this key or calling a drops to the catch branch
               // below.
               keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
               preferences = EncryptedSharedPreferences.a(context, keyBuilder.build(),
                       EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                       EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception e) {
               // Mode 0 is Context.MODE_PRIVATE, and values in this fallback file are stored
               // without encryption.
               preferences = context.getSharedPreferences("unsecure", 0);
            }
            return preferences;
         }
         default: {
            // A files directory of /x/files yields /x/files/toggles.dat.
            StringBuilder builder = new StringBuilder();
            builder.append(context.getFilesDir().getAbsolutePath());
            builder.append(File.separator);
            builder.append("toggles.dat");
            return builder.toString();
         }
      }
   }
}
