/*
 * Opens InfoActivity with a title, an image served by a TestCatalogue and a download url, then
 * checks three things: the title is shown, the image reaches its ImageView, and a tap on download
 * starts an ACTION_VIEW intent carrying exactly that url.
 */
package com.ElleNia.GtaMods.Addons.Activities;

import static com.ElleNia.GtaMods.Addons.TestCatalogue.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ElleNia.GtaMods.Addons.R;
import com.ElleNia.GtaMods.Addons.TestCatalogue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void showsTheEntryAndDownloadOpensItsUrl() throws Exception {
        // The server starts first because its base address is what makes the image extra
        // reachable.
        TestCatalogue server = new TestCatalogue();
        try {
            Intent entry = new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)
                    .putExtra("title", "Red Car")
                    .putExtra("image", server.base + "/img.png")
                    .putExtra("url", "https://example.org/red-car.zip");
            InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, entry).setup().get();

            assertEquals("Red Car", ((TextView) activity.findViewById(R.id.title)).getText().toString());
            ImageView image = activity.findViewById(R.id.image);
            // The image is fetched on a Volley thread and set through the main looper, so the test
            // runs the looper until a drawable appears instead of checking at once.
            waitFor("the image", () -> image.getDrawable() != null);

            activity.findViewById(R.id.download).performClick();
            // Robolectric records the intent instead of starting an activity, and
            // getNextStartedActivity takes it from that record.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.org/red-car.zip", opened.getDataString());
        } finally {
            // Stopping the server in finally keeps a failed assertion from leaving it listening
            // for the next test.
            server.stop();
        }
    }
}
