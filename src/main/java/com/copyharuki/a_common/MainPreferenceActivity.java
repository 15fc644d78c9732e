/*
 * Shows the preferences from R.xml.settings. PreferenceActivity saves them to the default shared
 * preferences, where the main screen reads them in onResume.
 */
package com.copyharuki.a_common;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.copyharuki.chinesekoreandictionaries.R;

/**
 * Settings the main screen reads: clearOnTouch and barHidden.
 */
public final class MainPreferenceActivity extends PreferenceActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource(R.xml.settings);
    }
}
