// Stand-in for Google Play services' app indexing API: the indexing service is not rebuilt here,
// so a screen's start and end of view are only logged.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final String API = "AppIndex.API";
    public static final Api AppIndexApi = new Api();

    public static final class Api {
        public void start(GoogleApiClient client, Action action) {
            Log.i("AppIndex", "start " + action);
        }

        public void end(GoogleApiClient client, Action action) {
            Log.i("AppIndex", "end " + action);
        }
    }
}
