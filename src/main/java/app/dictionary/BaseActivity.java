/*
 * Declares an empty abstract Activity base with no members of its own.
 */
package app.dictionary;

import android.app.Activity;

public abstract class BaseActivity extends Activity
{
}
