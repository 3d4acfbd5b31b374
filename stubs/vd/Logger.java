// Stand-in for the obfuscated logger singleton: instance.log writes through Timber.
package vd;

public final class Logger {
    public static final Logger instance = new Logger();

    public void log(String message) { timber.log.Timber.Forest.e(message); }
}
