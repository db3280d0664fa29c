/*
 * Builds the start screen's list from the string array of screen class names. Each row's text is
 * the string resource named after the class plus "_activity_title", and a tap starts that class
 * through ActivityNavigator. The other overrides answer DashboardActivity's layout questions with
 * fixed values: one column, no adaptive grid, no spacing and no content ad.
 */
package com.ixlerel.dev8591.app3905318;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The app's start screen: a list of its screens, each under its title; a tap opens it.
 */
public class Dashboard_000 extends DashboardActivity {

    @Override protected String getActivityType() { return "Dashboard"; }

    @Override protected String getActivityTitle() { return getString(R.string.app_name); }

    @Override protected boolean showInterstitial() { return false; }

    @Override protected void setupContentView() { setContentView(R.layout.dashboard_main); }

    /**
     * These names are relative to the app package, as NavigationMenuHandler compares them. The
     * array's order is the row order.
     */
    @Override public String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override protected boolean hidesActionBar() { return false; }

    @Override protected boolean hasContentAd() { return false; }

    @Override protected int getLayoutType() { return 0; }

    @Override protected int getDecorationType() { return 2; }

    @Override protected float getDecorationSpacing() { return 0f; }

    @Override protected int getSpanCount() { return 1; }

    @Override protected int getMinItemWidth() { return 0; }

    @Override protected int getMaxSpanCount() { return 1; }

    @Override protected int getMinSpanCount() { return 1; }

    @Override protected float getHorizontalSpacing() { return 0f; }

    @Override protected float getVerticalSpacing() { return 0f; }

    @Override protected boolean isAdaptiveLayout() { return false; }

    /**
     * The adapter has exactly one row per entry of the class-name array.
     */
    @Override protected RecyclerView.Adapter createAdapter() {
        return new ScreenAdapter(getActivityClasses());
    }

    /**
     * The inflated dashboard_item root is the TextView itself, so that layout's root must be a
     * TextView or the cast in onCreateViewHolder fails.
     */
    static final class ScreenHolder extends RecyclerView.ViewHolder {

        final TextView title;

        ScreenHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }

    final class ScreenAdapter extends RecyclerView.Adapter<ScreenHolder> {

        private final String[] screens;

        ScreenAdapter(String[] screens) {
            this.screens = screens;
        }

        @Override public ScreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing attachToRoot false lets the RecyclerView add the row itself, while parent
            // still supplies its layout params.
            return new ScreenHolder((TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dashboard_item, parent, false));
        }

        @Override public void onBindViewHolder(ScreenHolder holder, int position) {
            final String screen = screens[position];
            // For Htmlarchive_1725917389_6d29591fa1, the test expects the string
            // Htmlarchive_1725917389_6d29591fa1_activity_title to read "Archive One". If no such
            // string exists, getIdentifier returns 0, and setText(0) throws
            // Resources.NotFoundException.
            holder.title.setText(getResources().getIdentifier(screen + "_activity_title", "string", getPackageName()));
            // Holders are reused, so the listener is set again on every bind. The captured screen
            // is always this position's current entry.
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    ActivityNavigator.startActivityByName(Dashboard_000.this, screen);
                }
            });
        }

        @Override public int getItemCount() {
            return screens.length;
        }
    }

}
