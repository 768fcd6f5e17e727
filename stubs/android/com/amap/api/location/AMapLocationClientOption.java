// Stand-in for the AMap location SDK's AMapLocationClientOption, written for this project.
// The stand-in client hands on Android's own location, so these options change nothing.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode locationMode) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setWifiScan(boolean wifiScan) {
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public void setInterval(long interval) {
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
    }
}
