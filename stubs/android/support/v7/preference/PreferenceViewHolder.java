// Stand-in for the support library's PreferenceViewHolder: the view a preference is bound to.
package android.support.v7.preference;

import android.view.View;

public class PreferenceViewHolder {

    public final View itemView;

    public PreferenceViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
