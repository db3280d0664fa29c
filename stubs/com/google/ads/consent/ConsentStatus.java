// Stand-in for the consent library's ConsentStatus (an ad service this project does not include).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
