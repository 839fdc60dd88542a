// Stand-in for the support library's StaggeredGridLayoutManager (not served here): the number of
// columns the stand-in RecyclerView shows.
package android.support.v7.widget;

public class StaggeredGridLayoutManager {
    public static final int VERTICAL = 1;

    final int spanCount;

    /**
     * The orientation is ignored.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
    }
}
