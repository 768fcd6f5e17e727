/*
 * Static helpers and app-wide shared state. The file holds response and error code constants, a
 * process-name lookup, dp/px conversion, a login check that caches the saved token, device
 * identifier reads, and package queries. Weather text and life-index names are mapped to drawable
 * ids by matching them in order against string arrays in MyConstants, falling back to a default
 * icon. The mutable static fields are plain fields without synchronization. isHaveLogin writes
 * CUR_TOKEN, and the weather presenter writes curShowWeatherData.
 */
package com.soldalix.jcweather.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.soldalix.jcweather.R;
import com.soldalix.jcweather.application.MyApplication;
import com.soldalix.jcweather.bean.CityDataBean;
import com.soldalix.jcweather.bean.WeatherContentBean;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p class="note">注：创建CommonUtils时，里面加入的都是全都使用到的公共方法，其他方法不集中写在这里，
 * 按照需要可以选择将这里面的方法，拿出来放到新建的对应类</p>
 */
public class CommonUtils {

    /**
     * 网络请求成功时，回调码
     */
    public static final int CALLBACK_SUCCESS = 2000;
    /**
     * mCheckApkVersion接口返回的错误码--2020：APK有新版本
     */
    public static final int CALLBACK_ERRORCODE_2020 = 2020;
    /**
     * mCheckApkVersion接口返回的错误码--2040：ROM有新版本
     */
    public static final int CALLBACK_ERRORCODE_2040 = 2040;
    /**
     * save接口返回的错误码--4010:令牌验证
     */
    public static final int CALLBACK_ERRORCODE_4010 = 4010;
    /**
     * save接口返回的错误码--4040:用户名已经存在
     */
    public static final int CALLBACK_ERRORCODE_4040 = 4040;
    /**
     * save接口返回的错误码--4120:当前账户没有进行实名认证
     */
    public static final int CALLBACK_ERRORCODE_4120 = 4120;
    /**
     * save接口返回的错误码--5000:服务器异常
     */
    public static final int CALLBACK_ERRORCODE_5000 = 5000;

    /**
     * 错误类型--网络请求失败
     **/
    public static final int REQUEST_FAIL = 2;

    /**
     * 错误类型--请求为空
     **/
    public static final int REQUEST_EMPTY = 3;

    /**
     * 请求成功
     **/
    public static final int REQUEST_SUCCESS = 1;

    /**
     * The presenter compares an ErrorCallBackException's message with this value to decide whether
     * the exception carries a JSON error body.
     */
    public static final String REQUEST_ERROR_CALLBACK = "RequestErrorCallback";

    /**
     * Provider的authorities属性的值
     */
    public static final String PROVIDER_AUTHORITIES = "com.soldalix.jcweather.fileprovider";

    /**
     * Set only by isHaveLogin, and only when a non-empty saved token exists; nothing in this file
     * clears it.
     */
    public static String CUR_TOKEN = "";

    /**
     * Shared by getVersionCode and getAppPackageName so that their package-manager lookups run one
     * at a time.
     */
    private static Lock mLock = new ReentrantLock();


    /**
     * 获取当前进程名
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null list means no process info is available, and the method returns an empty string.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            return "";
        }
        String processName = "";
        int pid = android.os.Process.myPid();
        // The loop does not break, so if several entries match the current pid, the last one wins;
        // with no match the result stays "".
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == pid && info.processName != null) {
                processName = info.processName;
            }
        }
        return processName;
    }

    /**
     * 接口名称是否相同
     */
    public static boolean interfaceNameIsSame(String curInterfaceName, String retrofitInterfaceName) {
        // Both names must be non-null and non-empty; the comparison ignores case, e.g.
        // "GetWeather" and "getweather" give true.
        return curInterfaceName != null && !curInterfaceName.isEmpty()
                && retrofitInterfaceName != null && !retrofitInterfaceName.isEmpty()
                && curInterfaceName.toLowerCase().equals(retrofitInterfaceName.toLowerCase());
    }

    /**
     * <h2>获得一个随机数</h2>
     * <p>如果设置为0及0以下，为非法数字，随时返回0</p>
     */
    public static int getNum(int maxNum) {
        if (maxNum > 0) {
            Random random = new Random();
            // nextInt is exclusive of its bound, so maxNum 5 yields 0 to 4; a new Random is
            // created on every call.
            return random.nextInt(maxNum);
        } else {
            return 0;
        }
    }

    /**
     * getUriFormFile
     * 解决存储方式变化的问题
     * 从android 7.0开始将全局的URIs替换为FileProvider提供的URIs，解决使用拍照调用`file://`出现的错误
     *
     * @param context
     * @param file
     * @return uri
     */
    public static Uri getUriFormFile(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, PROVIDER_AUTHORITIES, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }


    /**
     * <h2>根据手机的分辨率从 dp 的单位 转成为 px(像素)</h2>
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * <h2>根据手机的分辨率从 px(像素) 的单位 转成为 dp</h2>
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100px at density 3 is 33.33 + 0.5, truncated to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 是否有登录
     */
    public static boolean isHaveLogin(Context context) {
        String saveToken = SharedPreferencesUtil.getString(context, "saveToken");
        // An empty string counts as not logged in, just like a missing token, and then CUR_TOKEN
        // is left unchanged.
        boolean isHaveLogin = saveToken != null && !saveToken.isEmpty();
        if (isHaveLogin) {
            CommonUtils.CUR_TOKEN = saveToken;
        }
        return isHaveLogin;
    }


    /**
     * 获取IMEI
     */
    public static String getIMEI(Activity mActivity) {
        TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
        // Reading the device id needs the phone-state permission; without it TelephonyManager
        // throws a SecurityException.
        return telephonyManager.getDeviceId();

    }

    /**
     * 获取IMSI
     */
    public static String getIMSI(Activity mActivity) {
        TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSubscriberId();
    }

    /**
     * 软件是否安装
     */
    public static boolean isAppInstalled(@NonNull String packagename) {
        Context context = MyApplication.getContext();
        PackageManager pm = context.getPackageManager();
        try {
            // A package that is not installed raises NameNotFoundException, which is logged and
            // turned into false.
            return pm.getApplicationInfo(packagename, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 加锁获取当前应用的版本名称
     *
     * @param context
     * @return 版本名称
     */
    public static String getVersionCode(Context context) {
        PackageInfo pi = null;
        // Despite the method's name, the value returned is versionName, not the numeric version
        // code; the lock is taken before the try and released after the catch.
        mLock.lock();
        try {
            // 获取packagemanager的实例
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mLock.unlock();
        return pi.versionName;
    }


    /**
     * 根据Context获取应用名称
     *
     * @param context 上下文
     * @return 应用名称
     */
    public static String getAppPackageName(Context context) {
        try {
            mLock.lock();
            // Looks up the application's label resource id and resolves it to the app's display
            // name, not its package name; any exception on the way makes the method return null.
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            mLock.unlock();
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据天气文本获取主界面背景图资源id，未匹配时返回晴天背景
     */
    public static int getMainBgType(String weatherStr) {
        // Matching is exact and in this order, so the first array that contains the text decides;
        // a null or unknown text, e.g. an empty string, gets the fine-weather background.
        if (arrayIsConstantElementByString(MyConstants.MAIN_BG_ARRAY_FINE, weatherStr)) {
            return R.drawable.ic_main_weather_bg_fine;
        } else if (arrayIsConstantElementByString(MyConstants.MAIN_BG_ARRAY_CLOUDY, weatherStr)) {
            return R.drawable.ic_main_weather_bg_cloudy;
        } else if (arrayIsConstantElementByString(MyConstants.MAIN_BG_ARRAY_CLOUDY_SKY, weatherStr)) {
            return R.drawable.ic_main_weather_bg_cloudy_sky;
        } else if (arrayIsConstantElementByString(MyConstants.MAIN_BG_ARRAY_RAIN, weatherStr)) {
            return R.drawable.ic_main_weather_bg_rain;
        } else if (arrayIsConstantElementByString(MyConstants.MAIN_BG_ARRAY_SNOW, weatherStr)) {
            return R.drawable.ic_main_weather_bg_snow;
        } else {
            return R.drawable.ic_main_weather_bg_fine;
        }
    }


    /**
     * 根据TodayHoursWeather文本快速获取相应的图标
     *
     * @param weatherstr 传入TodayHoursWeather的文本
     * @return 对应的天气图标资源id，未匹配时返回晴天图标
     */
    public static int getTodayHoursWeatherType(String weatherstr) {
        // Arrays are checked in this order, so if a text appears in more than one array, the
        // earlier entry decides the icon.
        if (arrayIsConstantElementByString(MyConstants.TODAY_WEATHER_ARRAY_HAIL, weatherstr)) {
            return R.drawable.ic_weather_type_hail;//冰雹
        } else if (arrayIsConstantElementByString(MyConstants.TODAY_WEATHER_ARRAY_CLOUDY, weatherstr)) {
            return R.drawable.ic_weather_type_cloudy;//多云
        } else if (arrayIsConstantElementByString(MyConstants.TODAY_WEATHER_ARRAY_THUNDERSTORM, weatherstr)) {
            return R.drawable.ic_weather_type_thunderstorm;//雷阵雨
        } else if (arrayIsConstantElementByString(MyConstants.TODAY_WEATHER_ARRAY_FINE, weatherstr)) {
            return R.drawable.ic_weather_type_fine;//晴
        } else if (arrayIsConstantElementByString(MyConstants.TODAY_WEATHER_ARRAY_SAND_STORM, weatherstr)) {
            return R.drawable.ic_weather_type_sand_storm;//沙尘暴
        } else if (arrayIsConstantElementByString(MyConstants.TODAY_WEATHER_ARRAY_RAIN, weatherstr)) {
            return R.drawable.ic_weather_type_rain;//雨
        } else if (arrayIsConstantElementByString(MyConstants.TODAY_WEATHER_ARRAY_CLOUDY_SKY, weatherstr)) {
            return R.drawable.ic_weather_type_cloudy_sky;//晴间多云
        } else if (arrayIsConstantElementByString(MyConstants.TODAY_WEATHER_ARRAY_SNOW, weatherstr)) {
            return R.drawable.ic_weather_type_snow;//雪
        } else if (arrayIsConstantElementByString(MyConstants.TODAY_WEATHER_ARRAY_GREASY, weatherstr)) {
            return R.drawable.ic_weather_type_greasy;//霾
        } else {
            return R.drawable.ic_weather_type_fine;
        }
    }

    /**
     * 获取IndexOfLivingSmall图标id
     * @param indexOfLivingName 输入：生活指数相应的key值
     */
    public static int getIndexOfLivingSmallIconId(String indexOfLivingName) {
        int resId;
        // Substring checks run in order, so a name containing several keywords takes the first
        // one's icon; indexOfLivingName must not be null.
        if (indexOfLivingName.contains("空调")) {
            resId = R.drawable.ic_index_of_living_air_conditioner_small;
        } else if (indexOfLivingName.contains("运动")) {
            resId = R.drawable.ic_index_of_living_exercise_small;
        } else if (indexOfLivingName.contains("紫外线")) {
            resId = R.drawable.ic_index_of_living_ultraviolet_ray_small;
        } else if (indexOfLivingName.contains("感冒")) {
            resId = R.drawable.ic_index_of_living_cold_small;
        } else if (indexOfLivingName.contains("洗车")) {
            resId = R.drawable.ic_index_of_living_car_wash_small;
        } else if (indexOfLivingName.contains("空气污染")) {
            resId = R.drawable.ic_index_of_living_air_pollution_small;
        } else if (indexOfLivingName.contains("穿衣")) {
            resId = R.drawable.ic_index_of_living_garb_small;
        } else {
            // Names matching no keyword get the same clothing icon as the "穿衣" case.
            resId = R.drawable.ic_index_of_living_garb_small;
        }
        return resId;

    }

    /**
     * 获取IndexOfLivingBig图标id
     * @param indexOfLivingName 输入：生活指数相应的key值
     */
    public static int getIndexOfLivingBigIconId(String indexOfLivingName) {
        int resId;
        // Same keyword order and fallback as the small-icon version, returning the large drawable
        // instead.
        if (indexOfLivingName.contains("空调")) {
            resId = R.drawable.ic_index_of_living_air_conditioner_big;
        } else if (indexOfLivingName.contains("运动")) {
            resId = R.drawable.ic_index_of_living_exercise_big;
        } else if (indexOfLivingName.contains("紫外线")) {
            resId = R.drawable.ic_index_of_living_ultraviolet_ray_big;
        } else if (indexOfLivingName.contains("感冒")) {
            resId = R.drawable.ic_index_of_living_cold_big;
        } else if (indexOfLivingName.contains("洗车")) {
            resId = R.drawable.ic_index_of_living_car_wash_big;
        } else if (indexOfLivingName.contains("空气污染")) {
            resId = R.drawable.ic_index_of_living_air_pollution_big;
        } else if (indexOfLivingName.contains("穿衣")) {
            resId = R.drawable.ic_index_of_living_garb_big;
        } else {
            resId = R.drawable.ic_index_of_living_garb_big;
        }
        return resId;
    }

    public static boolean arrayIsConstantElementByID(int[] arr, int id_target) {
        boolean isIncluded = false;
        // Linear search that stops at the first hit; an empty array gives false.
        for (int i : arr) {
            if (i == id_target) {
                isIncluded = true;
                break;
            }
        }
        return isIncluded;
    }

    public static boolean arrayIsConstantElementByString(String[] arr, String string_target) {
        boolean isIncluded = false;
        for (String i : arr) {
            // equals is called on the array element, so elements must be non-null; a null target
            // never matches.
            if (i.equals(string_target)) {
                isIncluded = true;
                break;
            }
        }
        return isIncluded;
    }

    public static boolean isDayTime(Date mDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        // HOUR_OF_DAY is read in the default time zone of Calendar.getInstance().
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Only hours 8 to 17 count as daytime: 7:30 gives false, 17:59 gives true, 18:00 gives
        // false.
        if (hour > 7 && hour < 18) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * App-wide mutable state shared through static fields; curShowWeatherData is replaced on each
     * successful weather query.
     */
    public static String curCityName = "";
    public static CityDataBean sCityDataBean;
    public static WeatherContentBean curShowWeatherData;

}
