// Stand-in for the obfuscated logger singleton: instance.log writes through android.util.Log.
package vd;

public final class Logger {
    public static final Logger instance = new Logger();

    public void log(String message) { a_2.a.c(message); }
}
