package A0;

import android.app.Activity;

import v1.O_2;

/**
 * Stand-in for the consent SDK's info update request, run on the component's executor. With no
 * server it succeeds at once: privacy options become required, consent itself is not, and ads
 * may be requested. The success listener then runs on the main thread.
 */
public final class p_2 implements Runnable
{
    public final v1.c a;
    public final U1.e_2 c;
    public final Runnable d;

    public p_2(v1.c a, Activity activity, U1.e_2 c, Runnable d, Y1.b failureListener, int kind, boolean flag)
    {
        this.a = a;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run()
    {
        O_2 consentInformation = (O_2) this.a.t.a_4();
        consentInformation.h = this.c;
        consentInformation.requested = true;
        consentInformation.requirement = 3;
        consentInformation.adsAllowed = true;
        consentInformation.c.c.set(Integer.valueOf(consentInformation.requirement));
        v1.x_2.a.post(this.d);
    }
}
