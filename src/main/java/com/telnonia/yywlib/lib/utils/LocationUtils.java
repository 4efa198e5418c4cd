/*
 * Obtains one device position, reverse-geocodes it and reports the first Address to a callback.
 * startLocation requests the location and phone-state permissions; when all are granted, it shows
 * a loading dialog and registers GPS and network listeners. The two listeners share mLocation.
 * Each keeps a new fix only when isBetterLocation prefers it, then geocodes it, which dismisses
 * the dialog and calls the LocationGetListener. A listener unregisters itself once mLocation holds
 * any fix, and removeListener unregisters both.
 */
package com.telnonia.yywlib.lib.utils;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.telnonia.yywlib.lib.widget.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationUtils {


    /**
     * Assigned only in doLocation, so it stays null until the permissions have been granted.
     */
    private LocationManager locationManager;
    private LocationListener networkListener, gpsLocationListener;
    private FragmentActivity context;
    /**
     * The best fix so far, shared by both listeners, and null until the first fix arrives.
     */
    private Location mLocation;
    private LoadingDialog loadingDialog;
    /**
     * A fix that is more than 30 s newer or older than the current one is judged on time alone in
     * isBetterLocation.
     */
    private static final int CHECK_INTERVAL = 1000 * 30;
    /**
     * Minimum time of 5 s and minimum distance of 10 m, passed to requestLocationUpdates for both
     * providers.
     */
    private static final int MIN_TIME = 1000 * 5;
    private static final int MIN_DISTANCE = 10;
    private LocationGetListener locationListener;

    public interface LocationGetListener {
        void OnlocationListener(Address address);
    }

    public LocationUtils(FragmentActivity context, LocationGetListener locationListener) {
        networkListener = new LocationListener() {
            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }

            @Override
            public void onLocationChanged(Location location) {
                // 判断新的位置是否比之前的位置更优
                if (isBetterLocation(location, mLocation)) {
                    // 更新位置信息
                    mLocation = location;
                    LogUtils.d("location>>" + location);
                    getAddress();
                }
                // This runs even when the fix was rejected. As soon as either listener has
                // produced a fix, this listener stops, while the other keeps running until it gets
                // its own callback or removeListener is called.
                if (mLocation != null) {
                    locationManager.removeUpdates(this);
                }
            }
        };

        gpsLocationListener = new LocationListener() {
            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }

            @Override
            public void onLocationChanged(Location location) {
                // Same logic as the network listener, except that the fix is not logged.
                if (isBetterLocation(location, mLocation)) {
                    // 更新位置信息
                    mLocation = location;
                    getAddress();
                }
                if (mLocation != null) {
                    locationManager.removeUpdates(this);
                }
            }
        };
        this.context = context;
        this.locationListener = locationListener;
        // The dialog is shown in startLocation and dismissed only from getAddress.
        loadingDialog = new LoadingDialog(context);
    }

    private void doLocation() {
        LogUtils.d("do doLocation");
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        // 创建一个Criteria对象
        Criteria criteria = new Criteria();
        // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否要求海拔
        criteria.setAltitudeRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(true);
        // Passing enabledOnly as true limits the choice to providers that are switched on. Both
        // providers are registered below whatever this returns.
        String bestProvider = locationManager.getBestProvider(criteria, true);
        if (bestProvider != null) {
            locationManager.getLastKnownLocation(bestProvider);
        }
        // 监听位置变化，5秒一次，距离10米以上
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, gpsLocationListener);
        // Like the GPS request above, this call passes no Looper, so callbacks arrive on the
        // calling thread's looper. That is the main thread when doLocation is reached from
        // startLocation.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, networkListener);
    }

    private void getAddress() {
        // Dismissed first, so the dialog closes even when no Geocoder is present or the lookup
        // throws.
        loadingDialog.dismiss();
        Geocoder geo = new Geocoder(context);
        if (!Geocoder.isPresent()) return;
        // An IOException from the lookup is swallowed, in which case the callback is simply not
        // called.
        try {
            // Asks for at most one result, and the lookup runs synchronously on the thread that
            // delivered the location callback.
            List<Address> addressList = geo.getFromLocation(mLocation.getLatitude(), mLocation.getLongitude(), 1);
            if (addressList.size() > 0) {
                Address sAddress = addressList.get(0);
                // The callback receives the raw Address. The string built below, locality and
                // feature name joined by a space, is only written to the log.
                if (locationListener != null) locationListener.OnlocationListener(sAddress);
                String Address = "";
                if (!TextUtils.isEmpty(sAddress.getLocality())) {
                    if (!TextUtils.isEmpty(sAddress.getFeatureName())) {
                        Address = sAddress.getLocality() + " " + sAddress.getFeatureName();
                    } else {
                        Address = sAddress.getLocality();
                    }
                } else {
                    Address = "定位失败";
                }
                LogUtils.d("sAddress：" + sAddress.toString());
                LogUtils.d("sAddress：" + Address);
            }
        } catch (IOException e) {
        }
    }

    /**
     * 比较两个 Provider 是否相同，允许为空
     */
    private boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same, while a null and a non-null provider do not.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * 判断一个新的位置是否比之前的位置更优，依据时间差、精度差和 Provider
     */
    protected boolean isBetterLocation(Location location, Location currentBestLocation) {
        // Any fix beats having none.
        if (currentBestLocation == null) return true;
        // 该位置之前差距的时间
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // 新位置比旧位置晚超过一个定位间隔周期
        boolean isSignificantlyNewer = timeDelta > CHECK_INTERVAL;
        // 新位置比旧位置早超过一个定位间隔周期
        boolean isSignificantlyOlder = timeDelta < -CHECK_INTERVAL;
        // 该点是否更新
        boolean isNewer = timeDelta > 0;

        // 新位置明显更新，则使用新位置
        if (isSignificantlyNewer) {
            // Example: a fix 40 s later than the current one (timeDelta 40000 > 30000) wins
            // without any accuracy check, and one 40 s earlier loses.
            return true;
            // 新位置明显更旧，则不使用
        } else if (isSignificantlyOlder) {
            return false;
        }
        // 计算准确值之前的差距，这个值越小准确度越高
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        // 该定位是否更精确
        boolean isMoreAccurate = accuracyDelta < 0;
        // 准确度更低
        boolean isLessAccurate = accuracyDelta > 0;
        // 确定大大降低了精确度
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        // 检查供应商是否相同
        boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());

        // 根据以上条件确定，如果新的定位更精确，或者比之前的定位更新，但是精度没有大大降低
        // 则使用新的定位，否则使用旧的定位
        if (isMoreAccurate) {
            // Reached only when the two fixes are within 30 s of each other. Accuracy is a radius
            // in metres, so smaller is better. The int cast truncates, so 30.6 against 30.2 gives
            // a delta of 0, which counts as neither more nor less accurate.
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            // Example: a fix 10 s newer with accuracy 80 against 50 (delta 30) is accepted only if
            // it comes from the same provider. A delta above 200 always rejects a newer fix at
            // this point.
            return true;
        }
        // Rejected here: fixes that are older or have the same time, lie within 30 s, and are not
        // more accurate.
        return false;
    }


    public void removeListener() {
        // locationManager is null until doLocation has run, so this does nothing before the
        // permissions are granted.
        if (locationManager != null) {
            locationManager.removeUpdates(networkListener);
            locationManager.removeUpdates(gpsLocationListener);
        }
    }

    public void setLocationListener(LocationGetListener locationListener) {
        // Replaces the callback given to the constructor. Passing null stops reporting, because
        // getAddress checks for null.
        this.locationListener = locationListener;
    }

    public void startLocation() {
        RxPermissions rxPermissions = new RxPermissions(context);
        // RxPermissions emits true only when every listed permission is granted. The result is
        // observed on the main thread, where the dialog is shown and the updates are registered.
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        loadingDialog.show();
                        doLocation();
                    } else {
                        ToastUtil.showToast("获取权限失败");
                    }
                });
    }
}
