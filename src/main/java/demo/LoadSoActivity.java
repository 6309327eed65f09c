/*
 * Empty activity; the splash tests check that it is started and reaches resumed.
 */
package demo;

import android.app.Activity;

public class LoadSoActivity extends Activity {
}
