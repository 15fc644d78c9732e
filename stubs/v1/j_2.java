package v1;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the consent SDK's privacy options form: a plain dialog.
 */
public final class j_2
{
    /**
     * Shows the form; the listener gets null when it is dismissed.
     */
    public void a(Activity activity, Y1.b listener)
    {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("Consent stand-in: no personal data is used for ads.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> listener.a(null))
                .show();
    }
}
