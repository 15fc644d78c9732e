package v1;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's main-thread helper: a is the main-thread handler.
 */
public final class x_2
{
    public static final Handler a = new Handler(Looper.getMainLooper());

    /**
     * Throws unless called on the main thread.
     */
    public static void a()
    {
        if(Looper.myLooper() != Looper.getMainLooper())
        {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
