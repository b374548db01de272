/*
 * Builds MainActivity under Robolectric without starting a TestCatalogue, so the screens load from
 * whatever Constants.api_a already holds. It then finds the GTA5 page, waits for its grid to fill
 * and prints what a user would see. Robolectric's looper is driven only by waitFor here, so the
 * output reflects the first load to arrive.
 */
package com.ElleNia.GtaMods.Addons;

import static com.ElleNia.GtaMods.Addons.TestCatalogue.titles;
import static com.ElleNia.GtaMods.Addons.TestCatalogue.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ElleNia.GtaMods.Addons.Activities.MainActivity;
import com.ElleNia.GtaMods.Addons.Fragments.GTA5Fragment;
import com.ElleNia.GtaMods.Addons.Utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the start command (start.sh) runs it, leaving the test run out. Starts MainActivity
 * against the catalogue at Constants.api_a and prints the first page's tabs and entries.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // page stays null if no GTA5Fragment is hosted, and the lookup below then throws.
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GTA5Fragment) {
                page = fragment.requireView();
            }
        }
        RecyclerView grid = page.findViewById(R.id.recyclerview_id);
        // Fails after waitFor's 500 rounds if the server never fills the grid; the failure message
        // names the URL that was tried.
        waitFor("the grid from " + Constants.api_a, () -> !titles(grid).isEmpty());

        StringBuilder tabs = new StringBuilder("Tabs:");
        for (int id : new int[]{R.id.Airplane, R.id.Bikes, R.id.Boats, R.id.Cars, R.id.Helis, R.id.Maps, R.id.Mods, R.id.Skins}) {
            TextView tab = page.findViewById(id);
            // Selection is read from text colour alone, since the selected tab is drawn in black
            // as CatalogueFragmentsTest asserts.
            boolean selected = tab.getCurrentTextColor() == activity.getResources().getColor(R.color.black);
            // Builds a line like "Tabs: [X] Y Z", where X is the tab whose text is black.
            tabs.append(selected ? " [" + tab.getText() + "]" : " " + tab.getText());
        }
        System.out.println(activity.getTitle() + ", first page (GTA5)");
        System.out.println(tabs);
        // titles lists only cells that are laid out, so a long file prints just the rows that fit
        // the screen.
        for (String title : titles(grid)) {
            System.out.println("  " + title);
        }
    }
}
