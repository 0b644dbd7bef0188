// Stand-in for Volley's VolleyError under the obfuscated name the app was built against.
package com.a.a;

import com.android.volley.VolleyError;

public class ab extends VolleyError {
    public ab(Throwable cause) {
        super(cause);
    }
}
