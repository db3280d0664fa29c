// Stand-in for the support library's menu item helper: b() expands an item's action view and a()
// collapses it, handed on to the framework's MenuItem.
package android.support.v4.view;

import android.view.MenuItem;

public final class g {

    public static boolean a(MenuItem item) {
        return item.collapseActionView();
    }

    public static boolean b(MenuItem item) {
        return item.expandActionView();
    }
}
