package C1;

import app.dictionary.AppConfig;

/**
 * The app's holder: p holds the AppConfig that the app reads, set before any of its code reads
 * it. Built with a consent information and kind 25, it is the consent retry's success listener,
 * which ends the retry.
 */
public final class j_2 implements Runnable
{
    /** the app's AppConfig holder */
    public static j_2 p = new j_2(new AppConfig(), 0);

    /** the value held */
    public final Object o;

    /** what the value is for: 25 for the consent retry's success listener */
    public final int kind;

    public j_2(Object o, int kind)
    {
        this.o = o;
        this.kind = kind;
    }

    @Override
    public void run()
    {
        if(this.kind == 25)
        {
            ((v1.O_2) this.o).c(false);
        }
    }
}
