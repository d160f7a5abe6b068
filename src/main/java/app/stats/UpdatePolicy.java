/*
 * Decides whether enough time has passed since the last session to report, and keeps the value
 * that getLastResult returns afterwards. getInstance creates one shared instance on first use and
 * applies the stored ConfigBundle right away. onConfigChanged can later replace the interval and
 * the latency window. getLastResult reflects only the most recent shouldUpdate that returned true.
 */
package app.stats;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;

public class UpdatePolicy implements ConfigListener {

    /**
     * 1296000000 ms is 15 days, the interval used when the config supplies none. The minimum
     * below, 129600000 ms, is 1.5 days.
     */
    private final long maxIntervalMillis = 1296000000;
    private final long minIntervalMillis = 129600000;
    private final int maxLatencyMillis = 30 * 60 * 1000;
    private final int defaultLatencyMillis = 10 * 1000;
    /**
     * Starts at the maximum until onConfigChanged replaces it, which getInstance does immediately.
     */
    private long intervalMillis = maxIntervalMillis;
    private int latencyMillis = defaultLatencyMillis;
    private Context context;
    private com.umeng.analytics.h analytics;
    private SessionInfo sessionInfo;
    private long lastResult = 0;
    private long lastCheckTime = 0;

    private UpdatePolicy(Context context, SessionInfo sessionInfo) {
        this.context = context;
        this.analytics = com.umeng.analytics.h.a(context);
        this.sessionInfo = sessionInfo;
    }

    private static UpdatePolicy instance = null;

    /**
     * Only the first call's context and sessionInfo are kept; arguments passed on later calls are
     * ignored.
     */
    public static synchronized UpdatePolicy getInstance(Context context, SessionInfo sessionInfo) {
        if (instance == null) {
            instance = new UpdatePolicy(context, sessionInfo);
            ConfigStore configStore = ConfigStore.getInstance(context);
            ConfigBundle bundle = configStore.getConfig();
            instance.onConfigChanged(bundle);
        }
        return instance;
    }

    /**
     * Returns false without touching lastResult when analytics.g() is true or a session is
     * running. With the 15-day interval, a gap of 20 days takes the first branch, a gap of 2 days
     * takes the second and sets lastResult to 0, and a gap of 1 day returns false.
     */
    public boolean shouldUpdate() {
        boolean result = false;

        // The do-while(false) runs exactly once and lets each test exit early with break.
        do {
            if (analytics.g()) break;
            if (sessionInfo.isSessionRunning()) break;

            long now = System.currentTimeMillis();
            long diff = now - sessionInfo.getLastSessionTime();
            if (diff > intervalMillis) {
                String deviceId = DeviceIdProvider.getDeviceId(context);
                lastResult = com.umeng.analytics.b_2.a(latencyMillis, deviceId);
                lastCheckTime = diff;
                result = true;
                break;
            }

            // past the minimum interval: update without delay
            if (diff > minIntervalMillis) {
                lastResult = 0;
                result = true;
                lastCheckTime = diff;
                break;
            }
        } while (false);

        return result;
    }

    public long getLastResult() {
        return lastResult;
    }

    @Override
    public void onConfigChanged(ConfigBundle bundle) {
        // If the configured interval is below minIntervalMillis, every gap above the minimum
        // already passes the first test, so the second branch of shouldUpdate is never reached.
        intervalMillis = bundle.getInterval(maxIntervalMillis);
        // 0 means not configured. A nonzero value from the config is used as given, without the
        // range check of 1 to 1800000 ms that applies to the local setting.
        int latency = bundle.getLatentWindow(0);
        if (latency == 0) {
            // not set in the config, fall back to the local setting
            if (AnalyticsConfig.sLatentWindow > 0 && AnalyticsConfig.sLatentWindow <= maxLatencyMillis) {
                latencyMillis = AnalyticsConfig.sLatentWindow;
            } else {
                // invalid value
                latencyMillis = defaultLatencyMillis;
            }
        } else {
            latencyMillis = latency;
        }
    }
}
