// Stand-in for the AMap location SDK's AMapLocationClient, written for this project:
// it hands on the newest last-known location of Android's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        // the options change nothing here: see AMapLocationClientOption
    }

    /**
     * Unlike AMap's client, which runs its own positioning, this stub only reads the system
     * LocationManager's last-known fixes and posts a single callback for each call.
     */
    public void startLocation() {
        Location best = null;
        String error = "未获取到位置";
        try {
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            best = null;
            error = "缺少定位权限";
        }
        final AMapLocation result = new AMapLocation(best != null ? best : new Location(""));
        Bundle extras = new Bundle();
        extras.putInt("errorCode", best != null ? 0 : 12);
        extras.putString("errorInfo", best != null ? "success" : error);
        extras.putInt("locationType", best != null && LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? 1 : 2);
        result.setExtras(extras);
        mHandler.post(() -> mListener.onLocationChanged(result));
    }

    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
