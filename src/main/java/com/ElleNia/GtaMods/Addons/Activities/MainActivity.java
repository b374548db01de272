/*
 * Puts the two catalogue screens in a swipeable pager, with page 0 as GTA5Fragment and page 1 as
 * GTA4Fragment. FragmentPagerAdapter calls getItem only when the fragment manager holds no
 * fragment for that position yet.
 */
package com.ElleNia.GtaMods.Addons.Activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ElleNia.GtaMods.Addons.Fragments.GTA4Fragment;
import com.ElleNia.GtaMods.Addons.Fragments.GTA5Fragment;
import com.ElleNia.GtaMods.Addons.R;

/** The launcher: a ViewPager whose two pages are the GTA5 and GTA4 catalogues. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still creates the off-screen page but keeps it
        // below RESUMED, so only the shown catalogue is resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the GTA4 screen; because getCount is 2, that is
                // only position 1.
                return position == 0 ? new GTA5Fragment() : new GTA4Fragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
}
