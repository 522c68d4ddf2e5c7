/*
 * Stand-in for the push notification SDK, under the project's name: it keeps what the app gives
 * it and sends nothing.
 */
package app.push;

import android.content.Context;

public class PushService {
    public static Context context;
    public static String appId;

    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
