/*
 * Maps a build's handwriting language number to a handwriting page type by subtracting one.
 */
package app.dictionary;

/**
 * Picks the handwriting page from a build's handwriting language.
 */
public final class HandwritingType
{
    /**
     * @param language the build's handwriting language: 2 hanja, 3 Japanese, 4 Chinese
     * @return the handwriting type: 1 hanja, 2 Japanese, 3 Chinese; any other type loads nothing
     */
    public static int fromLanguage(int language)
    {
        // Example: language 4 (Chinese) gives 3. Languages 1 and 5 give 0 and 4, which match no
        // page type.
        return language - 1;
    }
}
