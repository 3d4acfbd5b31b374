/*
 * URI.create throws IllegalArgumentException for malformed input instead of the checked
 * URISyntaxException.
 */
package util;

import java.net.URI;

public final class UrlParser {
    public static URI parse(String url) {
        return URI.create(url);
    }
}
