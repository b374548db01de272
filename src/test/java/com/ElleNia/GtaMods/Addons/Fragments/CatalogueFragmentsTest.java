/*
 * Runs every test twice, once for the GTA5 screen and once for the GTA4 screen, each taken from
 * the fragments a freshly set-up MainActivity hosts. Before each test, open starts a
 * TestCatalogue, builds the activity, picks the view of the fragment whose class matches the
 * parameter, and waits until its grid shows the two default Airplane entries; stop shuts the
 * server afterwards. The tests drive the category tabs, the grid, and the server's custom bodies,
 * hold and request log. They check loading, tab highlighting, dropped files, failures, Volley
 * thread counts and which response finally fills the grid.
 */
package com.ElleNia.GtaMods.Addons.Fragments;

import static com.ElleNia.GtaMods.Addons.TestCatalogue.settle;
import static com.ElleNia.GtaMods.Addons.TestCatalogue.tap;
import static com.ElleNia.GtaMods.Addons.TestCatalogue.titles;
import static com.ElleNia.GtaMods.Addons.TestCatalogue.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ElleNia.GtaMods.Addons.Activities.InfoActivity;
import com.ElleNia.GtaMods.Addons.Activities.MainActivity;
import com.ElleNia.GtaMods.Addons.R;
import com.ElleNia.GtaMods.Addons.TestCatalogue;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Both catalogue screens, each as MainActivity hosts it, against a test catalogue server. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CatalogueFragmentsTest {

    /**
     * The first element names each run in reports and is also the path segment and title prefix
     * the server uses, so it has to match the server's GTA[45] pattern.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[]{"GTA5", GTA5Fragment.class}, new Object[]{"GTA4", GTA4Fragment.class});
    }

    /**
     * All eight category tabs. The highlight test checks each one, and the thread test taps them
     * in this order, ending on Skins.
     */
    private static final int[] TABS = {R.id.Airplane, R.id.Bikes, R.id.Boats, R.id.Cars, R.id.Helis, R.id.Maps, R.id.Mods, R.id.Skins};

    private final String game;
    private final Class<? extends Fragment> screen;
    private TestCatalogue server;
    private ActivityController<MainActivity> main;
    private View view;
    private RecyclerView grid;

    public CatalogueFragmentsTest(String game, Class<? extends Fragment> screen) {
        this.game = game;
        this.screen = screen;
    }

    @Before
    public void open() throws Exception {
        // The server comes before the activity because its constructor sets Constants.api_a, which
        // the screens' request URLs are built on.
        server = new TestCatalogue();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            // The class must match exactly; if no hosted fragment matches, view stays null and the
            // lookup below throws.
            if (fragment.getClass() == screen) {
                view = fragment.requireView();
            }
        }
        grid = view.findViewById(R.id.recyclerview_id);
        // Waiting for exactly two cells means every test starts with the default Airplane file
        // already shown.
        waitFor("the Airplane entries", () -> titles(grid).size() == 2);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void openingLoadsAirplaneIntoTheGrid() throws Exception {
        // served gets a path only after its response has been written and closed, so this shows
        // the Airplane file was fully answered.
        assertTrue(server.served.contains("/" + game + "/Airplane.json"));
        assertEquals(Arrays.asList(game + " Airplane 1", game + " Airplane 2"), titles(grid));
        // Once entries are shown, the shimmer container must be GONE.
        assertEquals(View.GONE, view.findViewById(R.id.shimmer_view_container_main).getVisibility());
        ImageView image = grid.getChildAt(0).findViewById(R.id.item_image);
        waitFor("the first entry's image", () -> image.getDrawable() != null);
    }

    @Test
    public void tabLoadsItsFileAndIsHighlightedAlone() throws Exception {
        view.findViewById(R.id.Cars).performClick();
        waitFor("the Cars entries", () -> titles(grid).contains(game + " Cars 1"));

        assertTrue(server.served.contains("/" + game + "/Cars.json"));
        assertEquals(Arrays.asList(game + " Cars 1", game + " Cars 2"), titles(grid));
        for (int id : TABS) {
            TextView tab = view.findViewById(id);
            boolean selected = id == R.id.Cars;
            int background = selected ? R.drawable.back_top : R.drawable.text_back;
            // The tapped tab must be black text on back_top and every other tab white text on
            // text_back. Each tab's text is the failure message, so a mismatch names the tab.
            assertEquals(tab.getText().toString(), view.getResources().getColor(selected ? R.color.black : R.color.white), tab.getCurrentTextColor());
            // Drawables loaded from the same resource share one ConstantState, so assertSame on it
            // checks which resource backs the tab without comparing pixels.
            assertSame(tab.getText().toString(), view.getResources().getDrawable(background).getConstantState(), tab.getBackground().getConstantState());
        }
    }

    @Test
    public void gridTapOpensInfoWithThatEntry() {
        // Cell 1 holds the second Airplane entry; tap sends a DOWN and an UP at that cell's
        // centre.
        tap(grid, 1);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(game + " Airplane 2", intent.getStringExtra("title"));
        assertEquals(server.base + "/img.png", intent.getStringExtra("image"));
        // The url follows the server's default pattern base/dl/<game>/<Category>/<n>.zip, here
        // with n = 2.
        assertEquals(server.base + "/dl/" + game + "/Airplane/2.zip", intent.getStringExtra("url"));
    }

    @Test
    public void fileWithAnEntryLackingUrlIsDropped() throws Exception {
        RecyclerView.Adapter<?> shown = grid.getAdapter();
        // One full entry next to one without a url; the whole Mods file is expected to be ignored
        // rather than shown in part.
        server.bodies.put("/" + game + "/Mods.json", "{\"gta5\": [" + server.entry("Kept", "u") + ", {\"title\": \"No url\", \"image\": \"i\"}]}");
        view.findViewById(R.id.Mods).performClick();
        waitFor("the Mods file", () -> server.served.contains("/" + game + "/Mods.json"));
        // Waiting until the file is served only proves the reply was sent; settle then runs the
        // looper so any delivery happens before the assertions.
        settle();

        // The same adapter instance shows that nothing from the Mods file was bound to the grid.
        assertSame(shown, grid.getAdapter());
        assertEquals(View.GONE, view.findViewById(R.id.shimmer_view_container_main).getVisibility());
    }

    @Test
    public void failedLoadEndsTheShimmerAndSaysSo() throws Exception {
        // With the server stopped, the request cannot connect. The screen must then end the
        // shimmer, show a toast and hide the grid.
        server.stop();
        view.findViewById(R.id.Helis).performClick();
        waitFor("the shimmer to end", () -> view.findViewById(R.id.shimmer_view_container_main).getVisibility() == View.GONE);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void tabTapsStartNoThreadsAndClosingStopsThem() throws Exception {
        // Counts Volley dispatcher threads across the whole JVM before the taps; if a tab tap
        // built a new queue, the count would rise.
        long running = volleyThreads();
        for (int tab : TABS) {
            view.findViewById(tab).performClick();
        }
        waitFor("the Skins entries", () -> titles(grid).contains(game + " Skins 1"));
        assertEquals(running, volleyThreads());

        // Destroying the activity should stop both screens' queues, and the wait below expects 2 ×
        // (1 + 4) = 10 fewer dispatcher threads.
        main.pause().stop().destroy();
        // Each screen's queue has one cache and four network threads.
        waitFor("both screens' queues to stop", () -> volleyThreads() == running - 10);
    }

    /**
     * Volley's cache and network dispatchers are Thread subclasses, so every live one is found by
     * instanceof over all threads.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof CacheDispatcher || thread instanceof NetworkDispatcher).count();
    }

    @Test
    public void onlyTheTabTappedLastFillsTheGrid() throws Exception {
        // Bikes is held so that its reply arrives after Cars is shown. Releasing it and settling
        // lets the late reply through, and the grid must still list Cars.
        server.hold("/" + game + "/Bikes.json");
        view.findViewById(R.id.Bikes).performClick();
        view.findViewById(R.id.Cars).performClick();
        waitFor("the Cars entries", () -> titles(grid).contains(game + " Cars 1"));
        server.release();
        settle();

        assertEquals(Arrays.asList(game + " Cars 1", game + " Cars 2"), titles(grid));
    }
}
