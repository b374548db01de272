/*
 * Starts MainActivity with a fresh test server and checks two things. First, the hosted fragments
 * are exactly GTA5Fragment and GTA4Fragment. Second, the pager opens on page 0, whose grid fills
 * with the two default GTA5 Airplane entries the server returns.
 */
package com.ElleNia.GtaMods.Addons.Activities;

import static com.ElleNia.GtaMods.Addons.TestCatalogue.titles;
import static com.ElleNia.GtaMods.Addons.TestCatalogue.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ElleNia.GtaMods.Addons.Fragments.GTA4Fragment;
import com.ElleNia.GtaMods.Addons.Fragments.GTA5Fragment;
import com.ElleNia.GtaMods.Addons.R;
import com.ElleNia.GtaMods.Addons.TestCatalogue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startHostsBothCataloguesAndFillsTheFirstPage() throws Exception {
        TestCatalogue server = new TestCatalogue();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Both pages are in the manager right after setup because ViewPager's default
            // off-screen limit of one page also builds the neighbour of page 0.
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            // A set ignores order and repeats, so this checks which classes are hosted, not how
            // many fragments of each.
            HashSet<Class<?>> hosted = new HashSet<>();
            for (Fragment fragment : fragments) {
                hosted.add(fragment.getClass());
            }
            assertEquals(new HashSet<>(Arrays.asList(GTA5Fragment.class, GTA4Fragment.class)), hosted);

            ViewPager pager = activity.findViewById(R.id.view_pager);
            // Child 0 is taken to be the GTA5 page's view; the GTA5 titles checked below would
            // fail if it were the GTA4 page.
            RecyclerView grid = pager.getChildAt(0).findViewById(R.id.recyclerview_id);
            assertEquals(0, pager.getCurrentItem());
            // The entries arrive asynchronously, so the looper runs until at least one cell is
            // shown before the exact list is compared.
            waitFor("the first page's grid", () -> !titles(grid).isEmpty());
            assertEquals(Arrays.asList("GTA5 Airplane 1", "GTA5 Airplane 2"), titles(grid));
        } finally {
            server.stop();
        }
    }
}
