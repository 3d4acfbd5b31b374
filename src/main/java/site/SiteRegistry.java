/*
 * The first findSite call loads the array through KurogoApplication.instance, so the application
 * must exist by then; later calls only scan. The url must not be null, as startsWith is called on
 * it.
 */
package site;

import com.blackboard.android.central.ucf.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import welbemex.kurogo.application.KurogoApplication;

/**
 * The registered sites, read once from res/raw/sites.json.
 */
public final class SiteRegistry {
    private static Site[] sites;

    /** The site whose URL the given URL starts with, or null. */
    public static Site findSite(String url) {
        if (sites == null) {
            try (InputStream in = KurogoApplication.instance.getResources().openRawResource(R.raw.sites)) {
                // If reading fails, sites stays null, so the next call tries again; Jackson's
                // parse errors are IOExceptions too and surface as UncheckedIOException.
                sites = new ObjectMapper().readValue(in, Site[].class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        for (Site site : sites) {
            if (url.startsWith(site.url)) {
                return site;
            }
        }
        return null;
    }
}
