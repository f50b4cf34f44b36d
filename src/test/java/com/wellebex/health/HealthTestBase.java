/*
 * Helpers shared by the health tool tests. openGridItem() finds a tool on the home grid or,
 * failing that, on the more screen behind the ninth grid cell. tapRow() clicks an adapter row by
 * its text. Rows are matched by building each adapter view, so a row that is not laid out on
 * screen still matches.
 */
package com.wellebex.health;

import com.wellebex.user.AccountTest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.main.HomeTest;

/** Opens the health tools from the home grid (they sit behind "更多"). */
public abstract class HealthTestBase extends AppTestBase {

    public static Activity openGridItem(Activity home, String title) {
        for (View item : HomeTest.gridItems(home)) {
            if (shownTexts(item).contains(title)) {
                AccountTest.tap(item);
                return follow(home);
            }
        }
        // Index 8 is the ninth cell, the more entry here. Tools missing from the grid are looked
        // for among the more screen's direct children, and the test fails if none matches.
        AccountTest.tap(HomeTest.gridItems(home).get(8));
        Activity more = follow(home);
        ViewGroup group = (ViewGroup) more.findViewById(R.id.moreNaviGroup);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (shownTexts(group.getChildAt(i)).contains(title)) {
                AccountTest.tap(group.getChildAt(i));
                return follow(more);
            }
        }
        throw new AssertionError("no grid item " + title);
    }

    /** Taps the row of an adapter view whose texts hold the text, once it is there. */
    public static void tapRow(AdapterView<?> list, String text) {
        waitFor(() -> row(list, text) >= 0);
        int i = row(list, text);
        // The row view is built fresh from the adapter because row i may not be on screen. The
        // adapter's own id is passed as the item id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
    }

    private static int row(AdapterView<?> list, String text) {
        // A missing adapter counts as no rows, so waitFor keeps polling until one is set; -1 means
        // no match.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (shownTexts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }
}
