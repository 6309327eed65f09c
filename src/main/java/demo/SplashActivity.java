/*
 * Shows a splash screen: it starts the vivo union and ad SDKs, then requests a splash ad and opens
 * LoadSoActivity when the ad ends or no ad is returned. onCreate runs the SDK setup and then the
 * ad request, without waiting for setup to finish. fetchSplashAd fills the shared builder field,
 * and loadAd turns it into a VivoSplashAd. The canJump flag is set by the ad listener, onPause and
 * onResume, and it holds back the post-ad jump until the page is in the foreground. Back and Home
 * key presses are consumed.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {
    private static final String TAG="zzz";
    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;
    //标记是否可以跳转到下一页面
    public boolean canJump=false;
    /**
     * 本页面 onStart 累计次数
     */
    private int mStartedCount = 0;
    /**
     * Time in milliseconds taken just after loadAd is called; onADPresent logs the time elapsed
     * since then.
     */
    long start;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSdks();  // 聚合SDK
        doInit();
    }

    protected void doInit() {
        fetchSplashAd(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    public void initSdks() {
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
        Log.e( "TAG", "初始化成功: ");

        // The result arrives later through the callback, and a failure is only logged.
        VivoAdManager.getInstance().init(getApplication(),"YOUR_VIVO_MEDIA_ID",new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit","suceess");
            } @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit","failed: "+vivoAdError.toString());
            }
        });
        VOpenLog.setEnableLog(true);  // 日志开关打开
    }

    protected void fetchSplashAd(Activity activity) {
        builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        // The fetch timeout is 4000 ms, which is 4 seconds.
        builder.setFetchTimeout(4000);//配置广告请求超时时间
        builder.setAppTitle("");
        builder.setAppDesc("娱乐休闲首选游戏");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12","test"));
        // 设置开屏广告方向
        builder.setSplashOrientation(2);

        // loadAd builds from the builder field set above, so the parameters must be set before
        // this call.
        loadAd(this,mSplashAdListener);
    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
        start=System.currentTimeMillis();
    }

    /**
     * 开屏广告的回调函数
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG,"onADDismissed");

            // A dismissal goes through next(), so the jump waits until the page is resumed.
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            VOpenLog.d(TAG,"onNoAD:"+adError.getErrorMsg());
            Log.e(TAG, "onNoAD: 没有广告："+adError.getErrorMsg() );
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            // With no ad, the jump happens at once, whatever the value of canJump.
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG,"onADPresent");
            Log.e(TAG, "onADPresent: 广告展示成功");
            // This logs the delay until the ad showed; an ad shown 1500 ms after start logs 1500.
            Log.e("adkakdkad", System.currentTimeMillis()-start+"" );
        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG,"onADClicked");
        }
    };

    /**
     * If canJump is false, for example when the ad is dismissed while the page is paused, the flag
     * is only set here, and the next onResume makes the jump.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }
    private void toNextActivity() {
        startActivity(new Intent(SplashActivity.this, LoadSoActivity.class));
        // Finishing the page means Back from the next page does not return to the splash.
        finish();//本页需要关闭
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After a pause, a dismissal only arms the flag instead of jumping while in the
        // background.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canJump is true here only if a dismissal armed it during the pause, so the jump is made
        // on return.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)|| (keyCode == KeyEvent.KEYCODE_HOME)) {
            // Returning true consumes the key, so Back does not close the splash.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
