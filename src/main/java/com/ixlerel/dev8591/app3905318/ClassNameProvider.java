package com.ixlerel.dev8591.app3905318;

import android.content.Context;

/**
 * Names the activity classes, relative to the app's package, that stand in for a placeholder
 * parent activity.
 */
public interface ClassNameProvider {

    /**
     * The names are relative, so each one is read with the package and a dot in front.
     */
    String[] getClassNamesArray(Context context);

}
