/*
 * Hashes a long with an int seed through CameraEasingAdapter.hashLongMix, passing 31.
 */
package app.hash;

import app.bridge.CameraEasingAdapter;

public abstract class LongHash {

    public static int hashLong(int i, long j) {
        return CameraEasingAdapter.hashLongMix(j, i, 31);
    }

}
