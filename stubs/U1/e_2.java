package U1;

/**
 * Stand-in for the consent SDK's request parameters: the stand-in needs none.
 */
public final class e_2
{
}
