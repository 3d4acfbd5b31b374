/*
 * Items nest the same type, forming a tree; ignoreUnknown lets the extra theme object in the
 * navigation document pass mapping in MenuFetcher.
 */
package app.navigation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A menu as the server sends it: a title, an optional image and URL, and its items.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class NavigationData {
    public String title;
    public String displayTitle;
    public String url;
    public String image;
    public List<NavigationData> items;

    public String getTitle() {
        return title;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }
}
