/*
 * Handles a Y1.b callback for the dictionary activity. A non-null error is logged with its b and a
 * fields. Ads are then initialized only when the activity's consentInformation.a() returns true,
 * whether or not an error came in.
 */
package app.dictionary;

import android.util.Log;

import com.copyharuki.a_common.DictionaryActivityPagerAAAB;

public final class ConsentInfoListener implements Y1.b
{
    public final DictionaryActivityPagerAAAB activity;

    public ConsentInfoListener(DictionaryActivityPagerAAAB activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(Y1.e_2 consentError)
    {
        // Consent gathering failed.
        if (consentError != null) {
            Log.w(
                    "UMP",
                    consentError.b + ": " + consentError.a);
        }

        if (this.activity.consentInformation.a()) {
            this.activity.initializeAds();
        }
    }
}
