/*
 * Jackson maps sites.json entries onto these public fields; without ignoreUnknown, an unknown key
 * fails the whole read.
 */
package site;

/**
 * A registered site: the URL its pages start with, its root URL (none for some sites) and its login URL.
 */
public class Site {
    public String url;
    public String rootUrl;
    public String loginUrl;

    public String getRootUrl() {
        return rootUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }
}
