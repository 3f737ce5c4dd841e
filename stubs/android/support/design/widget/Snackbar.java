// Stand-in for the design support library's Snackbar, which no registry here serves: shows the
// message to the user as a Toast.
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public class Snackbar {

    /**
     * The real Snackbar.LENGTH_LONG is 0, unlike Toast's value used here.
     */
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar make(View view, int resId, int duration) {
        return new Snackbar(Toast.makeText(view.getContext(), resId, duration));
    }

    public void show() {
        toast.show();
    }
}
