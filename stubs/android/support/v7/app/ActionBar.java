// Stand-in for the support library's ActionBar (not served here), under the short names its
// callers use, over the framework ActionBar.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    /** Shows or hides the home icon. */
    public void a(boolean show) {
        actionBar.setDisplayShowHomeEnabled(show);
    }

    /** Shows or hides the up arrow. */
    public void b(boolean show) {
        actionBar.setDisplayHomeAsUpEnabled(show);
    }

    /** Shows or hides the title. */
    public void d(boolean show) {
        actionBar.setDisplayShowTitleEnabled(show);
    }
}
