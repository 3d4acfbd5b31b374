// Stand-in for a text helper: trimmed text, or null when blank.
package aa;

public final class TextUtils {
    public static String normalize(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
