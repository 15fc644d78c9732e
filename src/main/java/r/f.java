package r;

/**
 * Picks the handwriting page from a build's value.
 */
public final class f
{
    /**
     * @param value the build's value: 2 hanja, 3 Japanese, 4 Chinese
     * @return the handwriting type: 1 hanja, 2 Japanese, 3 Chinese; any other type loads nothing
     */
    public static int c(int value)
    {
        return value - 1;
    }
}
