/*
 * Pairs a value with a kind number. The static config instance is the shared AppConfig holder.
 * When run, only kind 25 does anything.
 */
package app.dictionary;

/**
 * The app's holder: config holds the AppConfig that the app reads, set before any of its code
 * reads it. Built with a consent information and kind 25, it is the consent retry's success
 * listener, which ends the retry.
 */
public final class ValueHolder implements Runnable
{
    /** the app's AppConfig holder */
    public static ValueHolder config = new ValueHolder(new AppConfig(), 0);

    /** the value held */
    public final Object value;

    /** what the value is for: 25 for the consent retry's success listener */
    public final int kind;

    public ValueHolder(Object value, int kind)
    {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run()
    {
        // For every other kind, run does nothing. For kind 25, value must be a v1.O_2 or the cast
        // throws.
        if(this.kind == 25)
        {
            ((v1.O_2) this.value).c(false);
        }
    }
}
