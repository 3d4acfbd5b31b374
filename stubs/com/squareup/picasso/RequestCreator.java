// Stand-in for Picasso's RequestCreator: loads its URL into a target.
package com.squareup.picasso;

public final class RequestCreator {
    private final Picasso picasso;
    private final String url;

    RequestCreator(Picasso picasso, String url) {
        this.picasso = picasso;
        this.url = url;
    }

    public void into(Target target) { picasso.load(url, target); }
}
