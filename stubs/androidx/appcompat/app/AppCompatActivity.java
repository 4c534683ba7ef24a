// Stand-in for AndroidX AppCompat's AppCompatActivity: AppCompat is served only as an AAR, whose
// resources this build's aapt cannot link. Every member the screens call is Activity's own.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
