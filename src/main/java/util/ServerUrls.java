package util;

import java.net.URI;

public final class ServerUrls {
    /** scheme://host[:port], without path, query or fragment. */
    public static String toServerUrl(URI uri) {
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
    }
}
