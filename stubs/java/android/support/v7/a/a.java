// Stand-in for the support library's action bar (shipped under the obfuscated name a): hands each
// call on to the framework ActionBar.
package android.support.v7.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
    final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void b(boolean showAsUp) {
        bar.setDisplayHomeAsUpEnabled(showAsUp);
    }

    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void c() {
        bar.hide();
    }

    public void a(int mode) {
        bar.setNavigationMode(mode);
    }

    public e b() {
        return new e(bar.newTab());
    }

    public void a(e tab) {
        bar.addTab(tab.tab);
    }
}
