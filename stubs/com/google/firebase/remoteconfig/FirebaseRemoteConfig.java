// Stand-in for Firebase Remote Config: no server here, nothing is ever fetched, so every value is
// the empty string.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the key, unlike Firebase, which returns fetched or default values.
     */
    public String getString(String key) {
        return "";
    }
}
