// Stand-in for Google Mobile Ads' ResponseInfo (the ad service is not served here).
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adapter;

    ResponseInfo(String adapter) {
        this.adapter = adapter;
    }

    public String getMediationAdapterClassName() {
        return adapter;
    }
}
