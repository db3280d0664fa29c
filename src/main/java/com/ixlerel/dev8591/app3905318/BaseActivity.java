package com.ixlerel.dev8591.app3905318;

import android.app.Activity;

/**
 * Placeholder parent activity: ActivityNavigator replaces it by a concrete class that its
 * ClassNameProvider names.
 */
public abstract class BaseActivity extends Activity implements ClassNameProvider {

}
