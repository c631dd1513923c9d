/*
 * Stand-in for the tot badges library (launcher-specific icon badges, not served): no launcher
 * badge service here, so the count goes only where Android itself keeps it, the notification's
 * number.
 */
package com.tot.badges;

import android.app.Application;
import android.app.Notification;

public class IconBadgeNumManager {
    public Notification setIconBadgeNum(Application application, Notification notification, int count) throws Exception {
        notification.number = count;
        return notification;
    }
}
