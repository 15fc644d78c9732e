/*
 * Holds this build's fixed settings as getters that return constants; other classes read them
 * through a ValueHolder field cast to AppConfig. Several values choose branches elsewhere. The
 * null database name skips EditFocusListener's progress dialog, version 3 sends menu order 1 to
 * SettingActivityPagerABAZ, and debug mode off makes toolbar action 7 do nothing.
 */
package app.dictionary;

import java.util.LinkedList;

public final class AppConfig
{
    public final String           getOptionalSetting    () { return null; }

    public final String           getDictionaryInitial  () { return "가"; }

    public final String           getDefaultQuery       () { return ""; }

    public final String           getDatabaseName       () { return null; }
    /**
     * Built from getAppPackage, which gives
     * "/data/data/com.dictapp.chinesekoreandictionaries/databases/". DictionaryDatabaseHelper
     * appends the database name or suffix directly, so the trailing slash must stay.
     */
    public final String           getDatabaseDir        () { return "/data/data/" + getAppPackage() + "/databases/"; }
    /**
     * A null value makes DictionaryDatabaseHelper.checkDatabase skip deleting the extra file named
     * by the suffix.
     */
    public final String           getDatabaseSuffix     () { return null; }
    public final int              getDatabaseVersion    () { return 3; }
    /**
     * ToolbarClickListener compares this value. CN_KO is neither EN_KO nor KO_KO, so toolbar
     * action 4 opens nothing in this build.
     */
    public final DictionaryType   getDictionaryType     () { return DictionaryType.DICTIONARY_CN_KO; }
    /**
     * ToolbarClickListener chooses the handwriting page from this value: 2 hanja, 3 Japanese,
     * 4 Chinese.
     */
    public final int              getHandwritingLanguage() { return 4; }

    public final String getCnKoLabel()
    {
        return "中韩, 中中";
    }
    public final String getKoCnLabel()
    {
        return "韩中, 韩韩";
    }
    public final String           getBackPressMessage()
    {
        return "두번 탭하여 종료";
    }

    public final String           getSearchHint         ()
    {
        return "검색..";
    }
    public final String getPrivacyTitle()
    {
        return "개인정보";
    }
    public final boolean          isDebugMode           () { return false; }
    public final String           getLocaleTag          () { return "zh-CN"; }
    public final String           getAdUnitId           () { return "ca-app-pub-0000000000000000/0000000000"; }
    public final int              getTextSize()
    {
        return 15;
    }

    public final String           getSettingsTitle()
    {
        return "설정";
    }

    public String getDictionaryTitle()
    {
        return "사전";
    }
    /**
     * The result pages of this build, in page order: the main screen's pages and the dictionary
     * list's rows.
     */
    public final LinkedList<SettingItem> getSettingItems()
    {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls. In SettingItemAdapter, item 131311 is drawn with the shared "naversetting" icon
        // and 131611 uses its own icon name.
        LinkedList<SettingItem> items = new LinkedList<>();
        items.add(new SettingItem(131311, "naversetting", "네이버 중국어사전", "https://zh.dict.naver.com/#/search?query="));
        items.add(new SettingItem(131611, "daumsetting", "다음 중국어사전", "https://dic.daum.net/search.do?dic=ch&q="));
        return items;
    }
    public final String getDownloadMessage()
    {
        return "데이터 다운로드...";
    }

    public String getLanguageCode()
    {
        return "ko";
    }
    public int getLayoutCode()
    {
        return 13;
    }
    public boolean isBaseConfig()
    {
        return true;
    }

    public final String     getAppPackage         ()
    {
        return "com.dictapp.chinesekoreandictionaries";
    }
    public final String     getSettingsMenuTitle  ()
    {
        return "설정";
    }

    public AppConfig()
    {
    }

}
