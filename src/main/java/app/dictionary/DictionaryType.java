/*
 * Names the dictionary kinds; other code compares their ordinals, so the order of the constants is
 * what counts.
 */
package app.dictionary;

/**
 * Dictionary types. ToolbarClickListener reads DICTIONARY_CN_KO's ordinal as 7.
 */
public enum DictionaryType
{
    /**
     * DICTIONARY_EN_KO is 0 and DICTIONARY_KO_KO is 1. Adding, removing or reordering any constant
     * above DICTIONARY_CN_KO moves it off 7.
     */
    DICTIONARY_EN_KO,
    DICTIONARY_KO_KO,
    // placeholders that keep DICTIONARY_CN_KO at ordinal 7
    DICTIONARY_TYPE_2,
    DICTIONARY_TYPE_3,
    DICTIONARY_TYPE_4,
    DICTIONARY_TYPE_5,
    DICTIONARY_TYPE_6,
    DICTIONARY_CN_KO
}
