// Stand-in for Kotlin's Throwable.addSuppressed: hands on to it (a throwable never suppresses itself).
package xa;

public final class Throwables {
    public static void addSuppressed(Throwable throwable, Throwable exception) { kotlin.ExceptionsKt.addSuppressed(throwable, exception); }
}
