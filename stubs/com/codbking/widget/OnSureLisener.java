/*
 * Stand-in for the codbking date picker's OnSureLisener: the date confirmed by the user.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
