package r0;

/**
 * Stand-in for the consent SDK's failure listener of a retried info update: it ends the retry.
 */
public final class k_2 implements Y1.b
{
    public final v1.O_2 a;
    public final int b;

    public k_2(v1.O_2 a, int b)
    {
        this.a = a;
        this.b = b;
    }

    @Override
    public void a(Y1.e_2 error)
    {
        this.a.c(false);
    }
}
