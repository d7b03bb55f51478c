/*
 * Holds one static reference to each of four activity types, shared across the process. The fields
 * start null, and nothing in this class sets or clears them.
 */
package com.tornerio.pelvelix.holder;

import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.OneTimeActivity;
import com.tornerio.pelvelix.activities.SplashActivity;
import com.tornerio.pelvelix.activities.TimerWelcomeActivity;

public class MainActivityHolder {
    public static MainActivity mainActivity;
    public static OneTimeActivity oneTimeActivity;
    public static SplashActivity splashActivity;
    public static TimerWelcomeActivity timerWelcomeActivity;
}
