/*
 * Shows a full-screen splash screen. On Android 6.0 and later it first asks at runtime for the
 * storage, phone-state and location permissions that are still denied, then opens MainActivity
 * after a one-second delay. initView fills the permission list and then checks it. The denied
 * subset is kept in needRPDatas so the result callback can match answers against it. Below API 23,
 * or when nothing is missing, it goes straight to the delayed jump; a denial keeps the user here
 * with a toast.
 */
package com.soldalix.jcweather.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.soldalix.jcweather.R;
import com.soldalix.jcweather.base.BaseActivity;
import com.soldalix.jcweather.mvp.BasePresenter;
import com.soldalix.jcweather.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * arriving with any other code are ignored.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    private List<String> needRequestPermissions = new ArrayList<>();
    private ArrayList<String> needRPDatas;

    @Override
    protected void init() {
        // Window features only take effect if requested before the content view is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {
        addPermissions();

        checkPermissions();
    }

    private void addPermissions() {
        LogUtil.i("addPermissions()");
        needRequestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        needRequestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        needRequestPermissions.add(Manifest.permission.READ_PHONE_STATE);
        needRequestPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        needRequestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void checkPermissions() {
        LogUtil.i("checkPermission()");
        // Below API 23 permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            needRPDatas = checkAllPermissions();
            if (needRPDatas == null || needRPDatas.size() == 0) {
                jump2MainActivity();
            } else {
                LogUtil.i("onCreate() 请求权限的数量为: " + needRPDatas.size());
                String[] permissions = needRPDatas.toArray(new String[0]);
                requestPermissions(permissions, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
        } else {
            jump2MainActivity();
        }
    }

    /**
     * Collects the permissions from needRequestPermissions that are currently denied, in list
     * order; an empty list means everything is already granted.
     */
    public ArrayList<String> checkAllPermissions() {
        LogUtil.i("checkAllPermissions()");
        ArrayList<String> ps = new ArrayList<>();
        for (String p : needRequestPermissions) {
            boolean value = checkMyPermission(p);
            if (value) {
                ps.add(p);
            }
        }
        return ps;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkMyPermission(String permission) {
        LogUtil.i("checkPermission() permission = " + permission);
        // Returns true when the permission is still denied, which is the case checkAllPermissions
        // keeps.
        return (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
        LogUtil.i("onRequestPermissionsResult() requestCode = " + requestCode);
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            boolean allSuccess = true;
            for (int i = 0; i < perms.length; i++) {
                String permission = perms[i];
                // Once one requested permission has been denied, later entries are skipped; the
                // break only leaves the inner loop over needRPDatas.
                if (allSuccess) {
                    for (String s : needRPDatas) {
                        if (permission.equals(s)) {
                            // Only answers for permissions listed in needRPDatas count. For
                            // example, if location is granted but storage is denied, allSuccess
                            // becomes false and the toast replaces the jump.
                            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                allSuccess = false;
                                break;
                            }
                        }
                    }
                }
            }
            if (allSuccess) {
                jump2MainActivity();
            } else {
                showToast("权限请求失败请进入设置界面授权");
            }
        }
    }

    private void jump2MainActivity() {
        LogUtil.i("jump2MainActivity()");
        // Waits 1000 ms on the main thread so the splash stays visible, then finish removes this
        // screen so Back does not return to it.
        new Handler().postDelayed(() -> {
            openActivity(MainActivity.class);
            finish();
        }, 1000);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected BasePresenter setPresenter() {
        return null;
    }

}
