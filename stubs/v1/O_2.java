package v1;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's consent information. A0.p_2 fills it in when an info update runs.
 */
public final class O_2
{
    /** the component */
    public final c b;
    /** holds the result of the last info update */
    public final Result c = new Result();
    /** guards g */
    public final Object e = new Object();
    /** a retried info update is in progress */
    public boolean g;
    /** the last request parameters */
    public U1.e_2 h;
    /** an info update was asked for */
    public boolean requested;
    /** privacy-options requirement: 1 unknown, 2 not required, 3 required */
    public int requirement = 1;
    /** ads may be requested */
    public boolean adsAllowed;

    public O_2(c b)
    {
        this.b = b;
    }

    /** @return whether ads may be requested */
    public boolean a()
    {
        return this.adsAllowed;
    }

    /** @return the privacy-options requirement */
    public int b()
    {
        return this.requirement;
    }

    /** Sets whether a retry is in progress. */
    public void c(boolean retryInProgress)
    {
        synchronized(this.e)
        {
            this.g = retryInProgress;
        }
    }

    /** @return whether an info update was asked for */
    public boolean d()
    {
        return this.requested;
    }

    /** @return whether a retry is in progress */
    public boolean e()
    {
        synchronized(this.e)
        {
            return this.g;
        }
    }

    /**
     * The result of the last info update, null before one.
     */
    public static final class Result
    {
        public final AtomicReference<Object> c = new AtomicReference<>();
    }
}
