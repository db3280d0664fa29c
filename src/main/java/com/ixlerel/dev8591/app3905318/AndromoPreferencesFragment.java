/*
 * Empty preference fragment base that adds nothing to PreferenceFragmentCompat.
 */
package com.ixlerel.dev8591.app3905318;

import android.support.v7.preference.PreferenceFragmentCompat;

public class AndromoPreferencesFragment extends PreferenceFragmentCompat {

}
