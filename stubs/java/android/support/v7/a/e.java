// Stand-in for the support library's action bar tab (shipped under the obfuscated name e): wraps
// a framework ActionBar.Tab.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.support.v4.a.as;

public class e {
    final ActionBar.Tab tab;

    e(ActionBar.Tab tab) {
        this.tab = tab;
    }

    public e a(CharSequence text) {
        tab.setText(text);
        return this;
    }

    public e a(final f listener) {
        tab.setTabListener(new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab t, FragmentTransaction ft) {
                listener.a(e.this, new as(ft));
            }

            @Override
            public void onTabUnselected(ActionBar.Tab t, FragmentTransaction ft) {
                listener.b(e.this, new as(ft));
            }

            @Override
            public void onTabReselected(ActionBar.Tab t, FragmentTransaction ft) {
                listener.c(e.this, new as(ft));
            }
        });
        return this;
    }

    public CharSequence c() {
        return tab.getText();
    }
}
