package q0;

/**
 * Stand-in for the consent SDK's task that loads a fresh form into the loader (a form is shown once).
 */
public final class f implements Runnable
{
    public final v1.l_2 a;
    public final int b;

    public f(v1.l_2 a, int b)
    {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run()
    {
        // Makes the form at once and never fails; b is not read.
        this.a.d.set(new v1.j_2());
    }
}
