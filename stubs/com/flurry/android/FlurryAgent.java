// Stand-in for the Flurry analytics agent: sessions and events are taken and nothing is sent.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }

    public static void logEvent(String eventId) {
    }

    public static void endTimedEvent(String eventId) {
    }
}
