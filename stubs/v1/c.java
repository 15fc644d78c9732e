package v1;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's component, one for each application: r provides the form loader,
 * t the consent information, and p runs the SDK's work. With no server to wait for, p runs it on
 * the main thread.
 */
public final class c
{
    private static c component;

    public final Context context;
    public final Executor p = x_2.a::post;
    public final K_2 r;
    public final K_2 t;

    private c(Context context)
    {
        this.context = context;
        l_2 formLoader = new l_2(this.p);
        O_2 consentInformation = new O_2(this);
        this.r = () -> formLoader;
        this.t = () -> consentInformation;
    }

    /**
     * The one component of the context's application.
     */
    public static synchronized c c(Context context)
    {
        Context application = context.getApplicationContext();
        if((component == null) || (component.context != application))
        {
            component = new c(application);
        }
        return component;
    }
}
