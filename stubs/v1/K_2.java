package v1;

/**
 * Stand-in for the consent SDK's provider of one of its parts.
 */
public interface K_2
{
    Object a_4();
}
