package Y1;

/**
 * Stand-in for the consent SDK's listener that is told how a form or an info update ended: a null
 * error means no error.
 */
public interface b
{
    void a(e_2 error);
}
