/* Stand-in for the AppLovin MAX SDK's ad (the SDK is not served). */
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getAdUnitId();

    double getRevenue();
}
