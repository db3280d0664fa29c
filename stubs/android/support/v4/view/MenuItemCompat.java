// Stand-in for the support library's menu item helper: expandActionView and collapseActionView
// are handed on to the framework's MenuItem.
package android.support.v4.view;

import android.view.MenuItem;

public final class MenuItemCompat {

    public static boolean collapseActionView(MenuItem item) {
        return item.collapseActionView();
    }

    public static boolean expandActionView(MenuItem item) {
        return item.expandActionView();
    }
}
