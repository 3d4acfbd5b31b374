// Stand-in for the Timber logging library: Forest logs through android.util.Log.
package timber.log;

import android.util.Log;

public final class Timber {
    public static final Forest Forest = new Forest();

    public static final class Forest {
        private static final String TAG = "Kurogo";

        /**
         * Always logs; Timber logs only through planted trees.
         */
        public void d(String message) { Log.d(TAG, message); }

        public void e(String message) { Log.e(TAG, message); }

        public void w(String message) { Log.w(TAG, message); }

        public void i(String message) { Log.i(TAG, message); }
    }
}
