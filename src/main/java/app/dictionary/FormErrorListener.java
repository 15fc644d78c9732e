/*
 * Logs the a field of a non-null Y1.e_2 error and ignores null.
 */
package app.dictionary;

import android.util.Log;

/**
 * it's a FormError listener
 *
 */
public final class FormErrorListener implements Y1.b
{
    @Override
    public final void a(Y1.e_2 formError)
    {
        if(formError != null)
        {
            Log.d("form error", formError.a);
        }
    }
}
