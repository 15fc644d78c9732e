/*
 * Lists the same SettingItems that the main screen pages, read from the shared AppConfig, in a
 * ListView built in code with no layout file. SettingItemAdapter builds each row.
 */
package com.copyharuki.a_common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import app.dictionary.AppConfig;
import app.dictionary.SettingItemAdapter;
import app.dictionary.ValueHolder;

/**
 * Dictionary list: a row for each result page.
 */
public final class SettingActivityPagerABAZ extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        // The activity fills both of the first two arguments. The adapter's settingActivity is
        // what ItemButtonClickListener uses as its dialog context.
        listView.setAdapter(new SettingItemAdapter(this, this, ((AppConfig) ValueHolder.config.value).getSettingItems()));
        this.setContentView(listView);
    }
}
