// Stand-in for the support library's PreferenceFragmentCompat, which this app only extends.
package android.support.v7.preference;

import android.app.Fragment;

public class PreferenceFragmentCompat extends Fragment {
}
