package v1;

/**
 * Stand-in for the consent SDK's task that hands a listener the error of number b: 0 no consent
 * information, 1 no info update made yet, 2 privacy options not required, 3 no form loaded.
 */
public final class k_2 implements Runnable
{
    private static final String[] MESSAGES = {
            "No consent information.",
            "No consent information update has been made yet.",
            "Privacy options form is not required.",
            "No privacy options form is loaded."};

    public final Y1.b a;
    public final int b;

    public k_2(Y1.b a, int b)
    {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run()
    {
        this.a.a(new Y1.e_2(this.b, MESSAGES[this.b]));
    }
}
