/* Stand-in for the AppLovin MAX SDK's revenue callback (the SDK is not served). */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd maxAd);
}
