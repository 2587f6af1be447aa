/*
 * Hosts the Capacitor bridge as the app's activity and listens for AppLovin MAX ad revenue events;
 * onCreate and onAdRevenuePaid have native bodies, registered under index 0 when the class loads.
 */
package com.bratenix.this_is_rpg;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.getcapacitor.BridgeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public class MainActivity extends BridgeActivity implements MaxAdRevenueListener {
    /**
     * Not assigned by any Java code in this class.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    private static String TAG = "MainActivity";
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    // Binds this class's native method implementations.
    static {
        DtcLoader.registerNativesForClass(0, MainActivity.class);
        Hidden0.special_clinit_0_00(MainActivity.class);
    }

    @Override
    public native void onAdRevenuePaid(MaxAd maxAd);
}
