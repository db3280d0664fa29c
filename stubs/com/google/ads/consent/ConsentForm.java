// Stand-in for the consent library's ConsentForm (an ad service this project does not include):
// load() builds a dialog with the two choices and reports to the listener that it has loaded; the
// choice is recorded and handed to the listener.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class ConsentForm {

    public enum LoadState {
        NOT_READY,
        LOADED
    }

    public final Context context;

    public final ConsentFormListener listener;

    public LoadState loadState = LoadState.NOT_READY;

    public Dialog dialog;

    public ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        dialog = new AlertDialog.Builder(context)
                .setMessage("Can ads in this app be personalized for you?")
                .setPositiveButton("Personalized ads", (d, which) -> choose(ConsentStatus.PERSONALIZED))
                .setNegativeButton("Non-personalized ads", (d, which) -> choose(ConsentStatus.NON_PERSONALIZED))
                .create();
        loadState = LoadState.LOADED;
        // The listener hears of the load before load() returns, and b() is never called; the
        // library loads its form asynchronously.
        listener.a();
    }

    private void choose(ConsentStatus status) {
        ConsentInformation.a(context).record(status);
        listener.a(status);
    }
}
