// Stand-in for the Timber logging library (obfuscated as vd): Forest.a logs through android.util.Log.
package vd;

public final class Timber {
    public static final class Forest {
        public static void a(String message) { a_2.a.a(message); }
    }
}
