package L0;

import android.content.Context;

import java.util.function.Consumer;

/**
 * Stand-in for the mobile ads SDK: its initialization status, and the call that initializes it.
 * It makes no request and shows no ads.
 */
public final class a_2
{
    /**
     * Initializes the ads stand-in and hands its status to the listener.
     */
    public static void a(Context context, Consumer<a_2> listener)
    {
        listener.accept(new a_2());
    }

    @Override
    public String toString()
    {
        return "{ads stand-in: ready}";
    }
}
