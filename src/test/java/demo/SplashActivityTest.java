/*
 * Robolectric tests of SplashActivity. They search ShadowLog for callback names, advance the main
 * looper's fake clock past the ad's 5000 ms dismissal, and check that the activity finishes and
 * starts LoadSoActivity. Further cases cover pausing, having no network and key handling.
 */
package demo;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh controller; no
     * activity is created until setup().
     */
    private final ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);

    private static boolean logged(String text) {
        return ShadowLog.getLogs().toString().contains(text);
    }

    private boolean opened() {
        // getNextStartedActivity removes the intent it returns, so a later call sees only newer
        // starts.
        var intent = shadowOf(splash.get()).getNextStartedActivity();
        return intent != null && shadowOf(intent).getIntentClass() == LoadSoActivity.class && splash.get().isFinishing()
                && Robolectric.buildActivity(LoadSoActivity.class, intent).setup().get().isResumed();
    }

    private boolean press(int keyCode) {
        // Only the down event's result is returned; the up event completes the press.
        boolean handled = splash.get().dispatchKeyEvent(new KeyEvent(ACTION_DOWN, keyCode));
        splash.get().dispatchKeyEvent(new KeyEvent(ACTION_UP, keyCode));
        return handled;
    }

    @Test
    public void adShowsThenNextPageOpensAfterFiveSeconds() {
        long created = SystemClock.uptimeMillis();
        shadowOf(splash.setup().get()).getContentView().performClick();
        assertTrue(logged("suceess") && logged("onADPresent") && logged("adkakdkad") && logged("onADClicked"));
        // Lands 4999 ms after creation, whatever setup cost (if 20 ms passed, it idles 4979). That
        // is one short of the 5000 ms dismissal, and the next 100 ms cross it.
        idleMainLooper(created + 4999 - SystemClock.uptimeMillis());
        assertFalse(opened());
        idleMainLooper(100);
        assertTrue(opened());
    }

    @Test
    public void adEndingWhilePausedWaitsForResume() {
        splash.setup().pause();
        // The dismissal fires while the activity is paused, and navigation must wait for resume().
        idleMainLooper(5000);
        assertFalse(opened());
        splash.resume();
        assertTrue(opened());
    }

    @Test
    public void noNetworkOpensNextPageAtOnce() {
        // With no active network, init reports failed and the ad reports onNoAD; the page must
        // open without any looper idling.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).clearAllNetworks();
        splash.setup();
        assertTrue(logged("failed: ") && logged("onNoAD") && opened());
    }

    @Test
    public void backAndHomeAreSwallowed() {
        splash.setup();
        // && stops at the first false. Back and home must be handled without finishing, and A must
        // be left unhandled.
        assertTrue(press(KEYCODE_BACK) && !splash.get().isFinishing() && press(KEYCODE_HOME) && !press(KEYCODE_A));
    }
}
