/*
 * Immutable URL holder that BaseActivity attaches to each drawer row view.
 */
package app.tag;

/**
 * Tag of a drawer entry: the URL that it opens.
 */
public class MenuTag {
    public final String url;

    public MenuTag( String url ) {
        this.url = url;
    }
}
