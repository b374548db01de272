package com.ElleNia.GtaMods.Addons.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ElleNia.GtaMods.Addons.Adapters.ItemAdapter;
import com.ElleNia.GtaMods.Addons.R;

/**
 * Details of one catalogue entry, started by a tap on the grid with the extras "title", "image"
 * and "url": shows the title and image, and the download button opens the url.
 */
public class InfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        final Intent intent = getIntent();
        TextView title = findViewById(R.id.title);
        title.setText(intent.getStringExtra("title"));
        ImageView image = findViewById(R.id.image);
        ItemAdapter.loadImage(intent.getStringExtra("image"), image);

        findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url"))));
            }
        });
    }
}
