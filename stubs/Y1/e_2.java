package Y1;

/**
 * Stand-in for the consent SDK's error: b is its code and a its message.
 */
public final class e_2
{
    public final int b;
    public final String a;

    public e_2(int b, String a)
    {
        this.b = b;
        this.a = a;
    }
}
