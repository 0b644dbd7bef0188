// Stand-in for the support library's compat activity (shipped under the obfuscated name g):
// a plain framework Activity whose h() hands out the framework action bar.
package android.support.v7.a;

import android.app.Activity;

public class g extends Activity {
    public a h() {
        return new a(getActionBar());
    }
}
