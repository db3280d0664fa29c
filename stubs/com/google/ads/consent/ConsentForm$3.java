// Stand-in for the consent library's listener that runs when the consent dialog shows (an ad
// service this project does not include). The stand-in's dialog needs nothing done then.
package com.google.ads.consent;

import android.content.DialogInterface;

public final class ConsentForm$3 implements DialogInterface.OnShowListener {

    public ConsentForm$3(ConsentForm form) {
    }

    @Override public void onShow(DialogInterface dialog) {
    }
}
