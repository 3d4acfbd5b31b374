// Stand-in for the app's obfuscated logging facade (a Timber-style tree): `a` logs through android.util.Log.
package vd;

import android.util.Log;

public final class a_2 {
    public static final b_2 a = new b_2();

    public static final class b_2 {
        private static final String TAG = "Kurogo";

        public void a(String message) { Log.d(TAG, message); }

        public void c(String message) { Log.e(TAG, message); }

        public void f(String message) { Log.w(TAG, message); }

        public void i(String message) { Log.i(TAG, message); }
    }
}
