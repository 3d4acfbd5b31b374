// Stand-in for Kotlin's text helpers: trimmed text or null when blank, and Kotlin's radix check.
package aa;

public final class TextUtils {
    public static String normalize(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    public static int checkRadix(int radix) { return kotlin.text.CharsKt.checkRadix(radix); }
}
