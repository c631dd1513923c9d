/*
 * Stand-in for hellodaemon's DaemonEnv (a keep-alive daemon, not served): no daemon runs here, so
 * initialising it starts and schedules nothing.
 */
package com.xdandroid.hellodaemon;

import android.content.Context;

public class DaemonEnv {
    public static void initialize(Context context, Class<?> service, Integer intervalMs) {
    }
}
