package com.ixlerel.dev8591.app3905318;

import android.app.Application;

/**
 * Base class of the app's Application; it adds nothing of its own.
 */
public class AirBopApplication extends Application {

}
