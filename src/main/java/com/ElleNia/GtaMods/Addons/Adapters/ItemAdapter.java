package com.ElleNia.GtaMods.Addons.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ElleNia.GtaMods.Addons.Models.item;
import com.ElleNia.GtaMods.Addons.R;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * Shows each catalogue entry as a grid cell (item_file): its image, loaded from the entry's image
 * URL, above its title.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<item> itemList;
    /** The one queue that loads every image, made on first use and kept while the app runs. */
    private static RequestQueue requestQueue;

    public ItemAdapter(Context context, ArrayList<item> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(itemList.get(position).getTitle());
        holder.image.setImageDrawable(null);
        loadImage(itemList.get(position).getImage(), holder.image);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /** Loads the image at url into imageView through Volley; a failed load leaves it empty. */
    public static void loadImage(String url, final ImageView imageView) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(imageView.getContext().getApplicationContext());
        }
        requestQueue.cancelAll(imageView);
        ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, null);
        request.setTag(imageView);
        requestQueue.add(request);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
