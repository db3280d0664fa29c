// Stand-in for the consent library's ConsentFormListener (an ad service this project does not
// include): a() when the form has loaded, a(status) when the user has chosen, b() on failure.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    public void a() {
    }

    public void a(ConsentStatus consentStatus) {
    }

    public void b() {
    }
}
