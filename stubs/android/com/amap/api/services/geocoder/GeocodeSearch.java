// Stand-in for the AMap search SDK's GeocodeSearch, written for this project:
// it hands reverse geocoding on to Android's Geocoder.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeResult result = null;
            try {
                List<Address> list = new Geocoder(mContext).getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address address = list.get(0);
                    // The district here is Android's sub-locality, or the locality when that is
                    // null, rather than a district taken from AMap's own search data.
                    String district = address.getSubLocality() != null ? address.getSubLocality() : address.getLocality();
                    result = new RegeocodeResult(new RegeocodeAddress(district, address.getAddressLine(0)));
                }
            } catch (IOException e) {
                result = null;
            }
            final RegeocodeResult reply = result;
            mHandler.post(() -> mListener.onRegeocodeSearched(reply, reply != null ? 1000 : 1800));
        }).start();
    }
}
