package app.dictionary;

import android.util.Log;

/**
 * Logs the ad initialization result. initType changes only the log tag: "AD" for 0 and an empty
 * tag otherwise.
 */
public final class AdInitListener
{
    /** init type: 0 from the dictionary activity, otherwise from the application */
    public final int initType;

    /**
     * Constructor
     *
     * @param initType init type
     */
    public AdInitListener(int initType)
    {
        this.initType = initType;
    }

    public final void onInitComplete(L0.a_2 initializationStatus)
    {
        switch(this.initType)
        {
            case 0:
            {
                Log.d("AD", "onInitializationComplete" + initializationStatus);
            }
            break;
            default:
            {
                Log.d("", "onInitializationComplete" + initializationStatus);
            }
            break;
        }
    }
}
