/*
 * Resolves and starts activities for up navigation and for launches by class name, using
 * reflection over class names in this app's package. navigateUp reads the manifest parent from
 * NavUtils. When that parent extends BaseActivity, findParentActivityClass walks the parent chain:
 * getClassNames asks a ClassNameProvider parent for candidate names, and findActivityClass picks
 * the first concrete Activity among them. Two static flags cache whether Dashboard_000 can be
 * loaded, so that lookup runs only on the first call. Starts through startActivitySafely or
 * startActivityByName call ActivityHooks.prepareActivityStart first.
 */
package com.ixlerel.dev8591.app3905318;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityNavigator {

    /**
     * Cached result of the Dashboard_000 lookup, meaningful only once dashboardChecked is true.
     */
    private static boolean dashboardPresent;
    /**
     * Set after the first lookup attempt whether or not the class was found, so a missing class is
     * not searched for again.
     */
    private static boolean dashboardChecked;

    /**
     * Walks up the manifest parent chain and returns the class to navigate to, or null. A parent
     * that does not extend BaseActivity is returned as is. A BaseActivity parent is replaced by
     * the first non-BaseActivity Activity among its provided class names. If that lookup yields
     * nothing or this activity's own class, the walk moves on to that parent's own declared
     * parent. A parent name that cannot be loaded ends the walk with null.
     */
    static Class<?> findParentActivityClass(Activity activity) {
        Class<?> result = null;
        String parentActivityName = NavUtils.getParentActivityName(activity);
        while (parentActivityName != null) {
            try {
                Class<?> parentClass = Class.forName(parentActivityName);
                if (BaseActivity.class.isAssignableFrom(parentClass)) {
                    // getClassNames returns null when the parent names no classes, which counts as
                    // a miss.
                    String[] classNames = getClassNames(activity, parentActivityName);
                    parentClass = classNames == null ? null : findActivityClass(classNames, true);
                    if (parentClass == null || parentClass.equals(activity.getClass())) {  // Skip parents that resolve to nothing or back to this activity
                        try {
                            // The component uses this activity's package so the parent's own
                            // manifest parent can be looked up.
                            ComponentName componentName = new ComponentName(activity.getPackageName(), parentActivityName);
                            parentActivityName = NavUtils.getParentActivityName(activity, componentName);
                        } catch (PackageManager.NameNotFoundException e) {
                            // A parent missing from the manifest ends the loop with result still
                            // null.
                            parentActivityName = null;
                        }
                        continue;
                    }
                }
                result = parentClass;
                break;
            }
            catch (ClassNotFoundException e) {
                break;
            }
        }
        return result;
    }

    /**
     * Prefixes each name with the app package and returns the first that loads and is an Activity,
     * or null. With stopOnBaseActivity true, BaseActivity subclasses are skipped rather than
     * ending the search. For example, names {"Menu","Detail"}, where Menu extends BaseActivity and
     * Detail extends Activity, yield Detail. Names that fail to load are skipped.
     */
    static Class<?> findActivityClass(String[] classNames, boolean stopOnBaseActivity) {
        Class<?> result = null;
        Class<?> element;
        for (String className : classNames) {
            try {
                className = "com.ixlerel.dev8591.app3905318." + className;
                element = Class.forName(className);
                if (stopOnBaseActivity && BaseActivity.class.isAssignableFrom(element)) {
                    continue;
                }
                if (Activity.class.isAssignableFrom(element)) {
                    result = element;
                    break;
                }
            }
            catch (ClassNotFoundException e) {
                // Class not found
            }
        }
        return result;
    }

    /**
     * Returns this package's manifest version name, or an empty string when the package manager
     * cannot find the package.
     */
    static String getVersionName(final Context context) {
        try {
            final PackageInfo pInfo = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return pInfo.versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Runs ActivityHooks.prepareActivityStart immediately before the start, in the same order
     * startActivityByName uses.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        ActivityHooks.prepareActivityStart();
        activity.startActivity(intent);
    }

    /**
     * Resolves mainClass against the activity's runtime package name, not the fixed prefix used by
     * findActivityClass. Any other class is created with its no-arg constructor, and every
     * declared method named runIntent is invoked with the activity. Failures to load or create the
     * class, and exceptions thrown inside runIntent, are caught, so the call simply does nothing
     * more.
     */
    static void startActivityByName(Activity activity, String mainClass, Pair<View, String>... sharedElements) {
        final String PACKAGE_NAME = activity.getPackageName();
        Class<?> targetClass = null;
        Object targetObject = null;
        try {
            targetClass = Class.forName(PACKAGE_NAME + "." + mainClass);
            if (Activity.class.isAssignableFrom(targetClass)) {
                Intent intent = new Intent(activity, targetClass);
                // If the target already runs in the task, the activities above it are finished and
                // it is brought forward instead of being stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityHooks.prepareActivityStart();
                // Scene transitions need API 21, so older devices get a plain start and the shared
                // elements are ignored.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(activity, sharedElements);
                    activity.startActivity(intent, options.toBundle());
                } else {
                    activity.startActivity(intent);
                }
            } else {
                // Non-activity targets are run through their "runIntent" methods
                targetObject = targetClass.newInstance();
                for (Method targetMethod : targetClass.getDeclaredMethods()) {
                    if (targetMethod.getName().equals("runIntent")) {
                        try {
                            targetMethod.invoke(targetObject, activity);
                        } catch (InvocationTargetException e) {
                        }
                    }
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
    }

    /**
     * Tries to load Dashboard_000 once and caches the answer in the two static flags.
     */
    private static boolean isDashboardPresent() {
        if (!dashboardChecked) {
            try {
                Class.forName("com.ixlerel.dev8591.app3905318.Dashboard_000");
                dashboardPresent = true;
            } catch (ClassNotFoundException e) {
            }
            dashboardChecked = true;
        }
        return dashboardPresent;
    }

    /**
     * Returns false when the manifest declares no parent, or when a BaseActivity parent resolves
     * to no class. Otherwise it finishes the current activity and returns true. If NavUtils says
     * the task must be recreated, TaskStackBuilder rebuilds the parent stack. Otherwise the parent
     * is started with CLEAR_TOP and SINGLE_TOP, so an existing instance is reused.
     */
    public static boolean navigateUp(AppCompatActivity baseActivity) {
        final Intent upIntent = NavUtils.getParentActivityIntent(baseActivity);
        Intent intent;
        if (upIntent != null) {
            final String className = upIntent.getComponent().getClassName();
            if (isActivityBase(className)) {
                Class<?> parentClass = findParentActivityClass(baseActivity);
                if (parentClass == null) {
                    return false;
                }
                // An ACTION_MAIN intent naming the resolved class stands in for the BaseActivity
                // parent from the manifest.
                intent = new Intent(Intent.ACTION_MAIN).setClassName(baseActivity,parentClass.getName());
            } else {
                intent = upIntent;
            }
            // Every up intent carries HomeAsUp set to true, whichever branch built it.
            intent.putExtra("HomeAsUp", true);
            // Finishing is requested before the parent starts, so it happens on both branches
            // below.
            baseActivity.supportFinishAfterTransition();
            if (NavUtils.shouldUpRecreateTask(baseActivity, intent)) {
                TaskStackBuilder.create(baseActivity)
                    .addNextIntentWithParentStack(intent)
                    .startActivities();
            } else {
                // A Dashboard_000 target is started only if that class loads; otherwise nothing
                // starts, yet the method still returns true after finishing the activity.
                if (!"com.ixlerel.dev8591.app3905318.Dashboard_000".equals(intent.getComponent().getClassName())
                    || isDashboardPresent()) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ActivityNavigator.startActivitySafely(baseActivity, intent);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * True only when the class loads and extends BaseActivity; a name that cannot be loaded gives
     * false.
     */
    private static boolean isActivityBase(String className) {
        boolean result = false;
        Class<?> activityClass;
        try {
            activityClass = Class.forName(className);
            result = BaseActivity.class.isAssignableFrom(activityClass);
        } catch (ClassNotFoundException e) {
        }
        return result;
    }

    /**
     * When className implements ClassNameProvider, creates it with its no-arg constructor and
     * returns its names for the context. Returns null for a null name, a non-provider class, or
     * one that cannot be loaded or created.
     */
    private static String[] getClassNames(Context context, String className) {
        String[] classNames = null;

        if (className != null) {
            try {
                Class<?> providerClass = Class.forName(className);
                if (ClassNameProvider.class.isAssignableFrom(providerClass)) {
                    Object provider = providerClass.newInstance();
                    classNames = ((ClassNameProvider)provider).getClassNamesArray(context);
                }
            } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            }
        }
        return classNames;
    }

    /**
     * Starts AndromoAboutActivity with CLEAR_TOP without calling
     * ActivityHooks.prepareActivityStart, and always returns true.
     */
    static boolean openAbout(AppCompatActivity baseActivity) {
        Intent intent = new Intent(baseActivity, AndromoAboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        baseActivity.startActivity(intent);
        return true;
    }
}
