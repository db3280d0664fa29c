// Stand-in for the support library's NavUtils: reads parentActivityName from the manifest through
// the PackageManager and hands task decisions on to the framework's Activity.
package android.support.v4.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class NavUtils {

    private NavUtils() {
    }

    public static String getParentActivityName(Activity activity) {
        try {
            return getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String getParentActivityName(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getActivityInfo(componentName, 0).parentActivityName;
    }

    public static Intent getParentActivityIntent(Activity activity) {
        String parent = getParentActivityName(activity);
        // Sets only the class; the support library returns a launcher main intent when the parent
        // has no parent.
        return parent == null ? null : new Intent().setClassName(activity, parent);
    }

    public static boolean shouldUpRecreateTask(Activity activity, Intent targetIntent) {
        return activity.shouldUpRecreateTask(targetIntent);
    }
}
