/*
 * Single-method contract deciding whether a given Android view is a match.
 */
package views;

import android.view.View;

public interface ViewMatcher {
    boolean matchesViewClass(View view);
}
