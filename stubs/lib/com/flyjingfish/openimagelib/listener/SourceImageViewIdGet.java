// Stand-in for OpenImage's com.flyjingfish.openimagelib.listener.SourceImageViewIdGet, which the
// registry does not serve: tells which child view of a RecyclerView row holds the image.
package com.flyjingfish.openimagelib.listener;

public interface SourceImageViewIdGet {

    /**
     * @param data     the URL of the row
     * @param position the row's position
     * @return the id of the image view inside the row
     */
    int getImageViewId(String data, int position);
}
