/*
 * Wraps the shared AdManager singleton as a rewarded-video entry point for an Activity. The
 * constructor sets up AdManager, then checks READ_PHONE_STATE. If it is granted, it reads the
 * device id, hands it to AdManager and loads an ad. If not, it reports a failure and asks for the
 * permissions. The host Activity must pass its permission result to onRequestPermissionsResult so
 * loading can resume. preAd builds a ProxyManager that caches to external storage and preloads the
 * ad's video.
 */
package com.callarex.ad;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.callarex.ad.core.AdManager;
import com.callarex.ad.error.ProxyCacheException;
import com.callarex.ad.listener.IRewardVideoAdListener;

import java.io.File;
import java.util.HashMap;

/**
 * 向外面提供的简单入口曝光
 */
public class RewardVideoAd{



    /**
     *
     * @param mContext 上下文，这里目前只支持Activity
     * @param placementId 广告位ID
     * @param appKey 应用身份识别码
     * @param callback 初始化回调
     */
    public RewardVideoAd(Context mContext, String appId, String placementId, String appKey, IRewardVideoAdListener callback) {
        this.mContext = mContext;
        // The context must be an Activity, or this cast throws ClassCastException, because the
        // permission request needs an Activity.
        Activity mActivity = (Activity)mContext;
         // AdManager is set up before any permission branch, so a later loadAdNow call finds it
         // already configured.
         AdManager.getInstance().with(mContext).init(appId, placementId, appKey, callback);
        this.callback = callback;
        //这是获取手机设备号
        String[] permissions = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

        TelephonyManager mTelephonyManager = (TelephonyManager) this.mContext.getSystemService(Context.TELEPHONY_SERVICE);

            // Only READ_PHONE_STATE decides the branch, although both permissions are requested
            // below.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // The failure callback fires before the request. If the user then grants the
                // permission, onRequestPermissionsResult still loads an ad, so the listener can
                // see a failure followed by a load.
                this.callback.onAdFailed("没有权限，无法获取到设备号");
                ActivityCompat.requestPermissions(mActivity, permissions, PERMISSIONS_REQUEST_CODE);


            } else {
                if(mTelephonyManager!=null) {

                    imei = mTelephonyManager.getDeviceId();
                    // AdManager gets the device id before loadAdNow, so the load can use it.
                    AdManager.getInstance().setImei(imei);
                    loadAdNow();
                }else {

                    this.callback.onAdFailed("无法获取到设备号");

                }
            }

    }

    public  boolean isReady(){
        return AdManager.getInstance().isReady();
    }

    public void loadAdNow(){
        AdManager.getInstance().loadAd(callback);

    }



    /**
     * Runs only on API 23 and above, where storage permission is asked at runtime.
     */
    public void onCallPermission(){
        // 检查APP是否获得WRITE_EXTERNAL_STORAGE权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)mContext,
                        Manifest.permission.RECORD_AUDIO)) {
                    Toast.makeText(mContext, "Please grant the permission this time", Toast.LENGTH_LONG).show();
                }

                ActivityCompat.requestPermissions((Activity)mContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_CODE);
            }
        }
    }

    /**
     * 权限回调的接口，
     * 基类继承将这个方法抄进去
     * @param requestCode int requestCode,用来标记回调
     * @param permissions Stringpermissions[]
     * @param grantResults int[] grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE: {
                // grantResults[0] matches the first requested permission, READ_PHONE_STATE in the
                // constructor's request. A cancelled request gives an empty array, and nothing is
                // loaded.
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    // 获得了权限，做你需要做的操作
                    TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    imei = mTelephonyManager.getDeviceId();
                    AdManager.getInstance().setImei(imei);
                    loadAdNow();


                }
                // Results with any other request code are ignored.
                return;
            }
        }
    }

    public void preAd() {
        try {
            // The cache folder sits at the external storage root, and mkdir creates only that last
            // level.
            File files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() ,"MOBADVIDEO");

            if(!files.exists()){
                files.mkdir();
            }


            // If the builder throws, the method returns before any listener or preload is set, so
            // mProxyManager may be left unassigned.
            mProxyManager = new ProxyManager.Builder(mContext)
                    .cacheDirectory(files)
                    .build();
        } catch (ProxyCacheException e) {
            e.printStackTrace();
            return;
        }
        mProxyManager.setListener(new ProxyListener(this));
        HashMap<String,Object> adInfo = AdManager.getInstance().getAdInfo();
        // The "video" entry of AdManager's ad info is turned into a string and preloaded through
        // the proxy.
        mProxyManager.preload(adInfo.get("video").toString());
    }

    public void showAd(String fname) {
        // The name is passed straight to AdManager.
        AdManager.getInstance().showAd(fname);
    }


    private Context mContext;//上下文变量
    private IRewardVideoAdListener callback;
    /**
     * This stays null until preAd builds it.
     */
    private ProxyManager mProxyManager ;
    private static final String TAG = "RewardVideoAd";
    /**
     * Both permission requests share this code, so the result handler treats them the same way.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 100;
    private String imei;

}
