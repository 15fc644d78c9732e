package v1;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's form loader: d holds the loaded form or nothing, b is its executor.
 */
public final class l_2
{
    public final AtomicReference<Object> d = new AtomicReference<>();
    public final Executor b;

    public l_2(Executor b)
    {
        this.b = b;
    }

    /**
     * Loads a form and shows it if consent is required. The stand-in never requires consent, so
     * the listener gets null without a form shown.
     */
    public void a(Activity activity, Y1.b listener)
    {
        new q0.f(this, 4).run();
        listener.a(null);
    }
}
