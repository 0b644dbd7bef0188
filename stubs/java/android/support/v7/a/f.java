// Stand-in for the support library's tab listener (shipped under the obfuscated name f):
// a(...) is selected, b(...) unselected, c(...) reselected.
package android.support.v7.a;

import android.support.v4.a.as;

public interface f {
    void a(e tab, as ft);

    void b(e tab, as ft);

    void c(e tab, as ft);
}
