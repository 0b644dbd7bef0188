// Stand-in for the support library's FragmentTransaction (shipped under the obfuscated name as):
// a(...) replaces the page in the container.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class as {
    final FragmentTransaction ft;

    public as(FragmentTransaction ft) {
        this.ft = ft;
    }

    public as a(int containerId, z fragment) {
        ft.replace(containerId, fragment);
        return this;
    }
}
