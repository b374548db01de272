/*
 * Shows a grid of add-on items for eight category tabs, loading each category's list from a remote
 * JSON file and opening InfoActivity when a grid cell is tapped. onCreateView binds the views,
 * queues the first load for Airplane.json and then wires the tab listeners. Each tab listener
 * calls getAllItem with its own file name and restyles all eight tabs so only the tapped one is
 * highlighted. getAllItem hides the grid behind a shimmer placeholder, queues a Volley request
 * and, on a good response, builds a new adapter and a new touch listener over the parsed list. The
 * fragment's fields carry state between these steps: one queue reused by every load, the request
 * last queued (cancelled when a newer tab is tapped), the current item list read at tap time, and
 * the touch listener swapped on each successful load.
 */
package com.ElleNia.GtaMods.Addons.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ElleNia.GtaMods.Addons.Activities.InfoActivity;
import com.ElleNia.GtaMods.Addons.Adapters.ItemAdapter;
import com.ElleNia.GtaMods.Addons.Models.item;
import com.ElleNia.GtaMods.Addons.R;
import com.ElleNia.GtaMods.Addons.Utils.Constants;
import com.ElleNia.GtaMods.Addons.Utils.RecyclerTouchListener;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses getActivity(), getResources() and startActivity() throughout, so every method here relies
 * on the fragment being attached to an activity when it runs.
 */
public class GTA5Fragment extends Fragment {

    /**
     * Placeholder shown in the grid's place while a load is in flight; getAllItem starts it, and
     * the success, parse-failure and network-failure paths each stop and hide it.
     */
    ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Rebuilt from scratch on each successful response rather than updated in place, so every load
     * gives the grid a new adapter.
     */
    ItemAdapter appAdapter;
    RecyclerView recyclerView;
    /**
     * Given a new list at the start of each response callback; the tap handler reads this field
     * when a cell is tapped, not when the handler was made.
     */
    ArrayList<item> appList;
    /**
     * Kept so the next successful load can detach it before attaching its own; otherwise a tap
     * would open one screen per earlier load.
     */
    RecyclerTouchListener touchListener;
    /**
     * The request most recently queued by getAllItem, held so the next call can cancel it.
     */
    StringRequest pendingRequest;
    /** The one queue of this screen's loads, stopped when the screen is destroyed. */
    RequestQueue mRequestQueue;


    /**
     * Each tab listener sets the background and text colour of all eight tabs, so the result does
     * not depend on which tab was highlighted before.
     */
    TextView Airplane, Bikes, Boats, Cars, Helis, Maps, Mods, Skins;
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_gta5, container, false);

         
        // All eight tabs must be bound before onClickCategory runs, since it calls
        // setOnClickListener on each field.
        Airplane = view.findViewById(R.id.Airplane);
        Bikes = view.findViewById(R.id.Bikes);
        Boats = view.findViewById(R.id.Boats);
        Cars = view.findViewById(R.id.Cars);
        Helis = view.findViewById(R.id.Helis);
        Maps = view.findViewById(R.id.Maps);
        Mods = view.findViewById(R.id.Mods);
        Skins = view.findViewById(R.id.Skins);
 
 
        // Both views must be bound before the getAllItem call below, which uses them at once.
        recyclerView = view.findViewById(R.id.recyclerview_id);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container_main);

        // No tab is restyled here, so the first tab's look on opening is whatever the layout gives
        // it.
        getAllItem("Airplane.json");
        // If a tab is tapped before the first response arrives, its getAllItem call cancels the
        // Airplane request through pendingRequest.
        onClickCategory();
        return view;
    }

    /**
     * Attaches eight listeners that differ only in the file name and in which tab receives
     * back_top and black text. Adding a tab means a new field, a new listener here, and a new
     * background and colour line in every other listener.
     */
    private void onClickCategory() {
        // getAllItem does not check whether a file is already shown, so tapping the current tab
        // again reloads it.
        Airplane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The load is queued before restyling, but both run within this click on the main
                // thread, and Volley delivers responses on that thread, so no response can land
                // between them.
                getAllItem("Airplane.json");
                // back_top marks the selected tab; text_back is the unselected background used for
                // the other seven.
                Airplane.setBackground(
                        getResources().getDrawable(R.drawable.back_top));

                Bikes.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                // The selected tab gets black text over its highlight, and the rest get white.
                Airplane.setTextColor(getResources().getColor(R.color.black));
                Bikes.setTextColor(getResources().getColor(R.color.white));
                Boats.setTextColor(getResources().getColor(R.color.white));
                Cars.setTextColor(getResources().getColor(R.color.white));
                Helis.setTextColor(getResources().getColor(R.color.white));
                Maps.setTextColor(getResources().getColor(R.color.white));
                Mods.setTextColor(getResources().getColor(R.color.white));
                Skins.setTextColor(getResources().getColor(R.color.white));

            }
        });

        // Same pattern for Bikes.json; Bikes alone gets back_top and black text.
        Bikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllItem("Bikes.json");
                Airplane.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Bikes.setBackground(
                        getResources().getDrawable(R.drawable.back_top));
                Boats.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Airplane.setTextColor(getResources().getColor(R.color.white));
                Bikes.setTextColor(getResources().getColor(R.color.black));
                Boats.setTextColor(getResources().getColor(R.color.white));
                Cars.setTextColor(getResources().getColor(R.color.white));
                Helis.setTextColor(getResources().getColor(R.color.white));
                Maps.setTextColor(getResources().getColor(R.color.white));
                Mods.setTextColor(getResources().getColor(R.color.white));
                Skins.setTextColor(getResources().getColor(R.color.white));
            }
        });

        // Same pattern for Boats.json, highlighting Boats.
        Boats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllItem("Boats.json");
                Airplane.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Bikes.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(
                        getResources().getDrawable(R.drawable.back_top));
                Cars.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Airplane.setTextColor(getResources().getColor(R.color.white));
                Bikes.setTextColor(getResources().getColor(R.color.white));
                Boats.setTextColor(getResources().getColor(R.color.black));
                Cars.setTextColor(getResources().getColor(R.color.white));
                Helis.setTextColor(getResources().getColor(R.color.white));
                Maps.setTextColor(getResources().getColor(R.color.white));
                Mods.setTextColor(getResources().getColor(R.color.white));
                Skins.setTextColor(getResources().getColor(R.color.white));
            }
        });


        // Same pattern for Cars.json, highlighting Cars.
        Cars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllItem("Cars.json");
                Airplane.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Bikes.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(
                        getResources().getDrawable(R.drawable.back_top));
                Helis.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Airplane.setTextColor(getResources().getColor(R.color.white));
                Bikes.setTextColor(getResources().getColor(R.color.white));
                Boats.setTextColor(getResources().getColor(R.color.white));
                Cars.setTextColor(getResources().getColor(R.color.black));
                Helis.setTextColor(getResources().getColor(R.color.white));
                Maps.setTextColor(getResources().getColor(R.color.white));
                Mods.setTextColor(getResources().getColor(R.color.white));
                Skins.setTextColor(getResources().getColor(R.color.white));
            }
        });

        // Same pattern for Helis.json, highlighting Helis.
        Helis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllItem("Helis.json");
                Airplane.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Bikes.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(
                        getResources().getDrawable(R.drawable.back_top));
                Maps.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Airplane.setTextColor(getResources().getColor(R.color.white));
                Bikes.setTextColor(getResources().getColor(R.color.white));
                Boats.setTextColor(getResources().getColor(R.color.white));
                Cars.setTextColor(getResources().getColor(R.color.white));
                Helis.setTextColor(getResources().getColor(R.color.black));
                Maps.setTextColor(getResources().getColor(R.color.white));
                Mods.setTextColor(getResources().getColor(R.color.white));
                Skins.setTextColor(getResources().getColor(R.color.white));
            }
        });

        // Same pattern for Maps.json, highlighting Maps.
        Maps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllItem("Maps.json");
                Airplane.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Bikes.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(
                        getResources().getDrawable(R.drawable.back_top));
                Mods.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Airplane.setTextColor(getResources().getColor(R.color.white));
                Bikes.setTextColor(getResources().getColor(R.color.white));
                Boats.setTextColor(getResources().getColor(R.color.white));
                Cars.setTextColor(getResources().getColor(R.color.white));
                Helis.setTextColor(getResources().getColor(R.color.white));
                Maps.setTextColor(getResources().getColor(R.color.black));
                Mods.setTextColor(getResources().getColor(R.color.white));
                Skins.setTextColor(getResources().getColor(R.color.white));
            }
        });

        // Same pattern for Mods.json, highlighting Mods.
        Mods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllItem("Mods.json");
                Airplane.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Bikes.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(
                        getResources().getDrawable(R.drawable.back_top));
                Skins.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Airplane.setTextColor(getResources().getColor(R.color.white));
                Bikes.setTextColor(getResources().getColor(R.color.white));
                Boats.setTextColor(getResources().getColor(R.color.white));
                Cars.setTextColor(getResources().getColor(R.color.white));
                Helis.setTextColor(getResources().getColor(R.color.white));
                Maps.setTextColor(getResources().getColor(R.color.white));
                Mods.setTextColor(getResources().getColor(R.color.black));
                Skins.setTextColor(getResources().getColor(R.color.white));
            }
        });


        // Same pattern for Skins.json, highlighting Skins.
        Skins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllItem("Skins.json");
                Airplane.setBackground(
                        getResources().getDrawable(R.drawable.text_back));

                Bikes.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(
                        getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(
                        getResources().getDrawable(R.drawable.back_top));

                Airplane.setTextColor(getResources().getColor(R.color.white));
                Bikes.setTextColor(getResources().getColor(R.color.white));
                Boats.setTextColor(getResources().getColor(R.color.white));
                Cars.setTextColor(getResources().getColor(R.color.white));
                Helis.setTextColor(getResources().getColor(R.color.white));
                Maps.setTextColor(getResources().getColor(R.color.white));
                Mods.setTextColor(getResources().getColor(R.color.white));
                Skins.setTextColor(getResources().getColor(R.color.black));
            }
        });
    }

    /**
     * Starts an asynchronous load of one category file and shows the shimmer placeholder until the
     * grid is filled or the load fails. For jsonFile "Cars.json", the request goes to
     * Constants.api_a + "/GTA5/Cars.json". The method returns before the response arrives.
     */
    private void getAllItem(final String jsonFile) {
        // A new three-column GridLayoutManager replaces the previous one on every call; with 7
        // items, for example, the grid shows rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Hiding the grid keeps the previous tab's items out of sight while the new file loads.
        recyclerView.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // The queue is created only on the first call and reused after that; onDestroy stops it.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getActivity());
        }
        // jsonFile is final so both callbacks can name it in their toasts after this method has
        // returned.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants.api_a+"/GTA5/"+jsonFile, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Built fresh per response so items from an earlier category never mix into this
                // one.
                appList = new ArrayList<>();

                try {
                    // Throws JSONException when the body is not a JSON object, which sends control
                    // to the catch below.
                    JSONObject obj = new JSONObject(response);
                    // The response must be an object whose "gta5" key holds an array of objects,
                    // each with "title", "image" and "url". getString throws JSONException when
                    // any entry lacks one of these keys. The catch below then takes over, so no
                    // adapter is built from that response and the shimmer ends. An empty array
                    // still succeeds and shows an empty grid.
                    JSONArray array = obj.getJSONArray("gta5");
                    // Entries are added in array order, so grid position i corresponds to array
                    // index i, which the tap handler relies on when it indexes appList.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        item data = new item();
                        data.setTitle(object.getString("title"));
                        data.setImage(object.getString("image"));
                        data.setUrl(object.getString("url"));

                        appList.add(data);

                    }
                    // The list is passed to the new adapter here; the grid shows nothing from this
                    // response until the adapter is set on the next line.
                    appAdapter = new ItemAdapter(getActivity(), appList);
                    recyclerView.setAdapter(appAdapter);

                    // The shimmer is hidden and the grid shown only after the adapter is set, so
                    // the grid never appears empty between the two steps.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    // Replace the listener from an earlier load so a tap opens only one screen
                    if (touchListener != null) {
                        recyclerView.removeOnItemTouchListener(touchListener);
                    }
                    // The position passed to onClick is used directly as an index into appList,
                    // which holds the same entries in the same order as this adapter's list.
                    touchListener = new RecyclerTouchListener(getContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {
                            // The three values travel as extras under the keys "title", "image"
                            // and "url", so the opened screen gets them under those same names.
                            Intent intent = new Intent(getActivity(), InfoActivity.class);
                            intent.putExtra("title", appList.get(position).getTitle());
                            intent.putExtra("image", appList.get(position).getImage());
                            intent.putExtra("url", appList.get(position).getUrl());
                            // Launched from the fragment, so the new screen opens on top of the
                            // hosting activity.
                            startActivity(intent);
                        }

                        // Long presses are accepted but do nothing.
                        @Override
                        public void onLongClick(View view, int position) {

                        }

                    });
                    recyclerView.addOnItemTouchListener(touchListener);


                } catch (JSONException e) {
                    // After a parse failure the grid stays hidden, because only the success path
                    // makes it visible; the screen then shows the toast alone until another tab is
                    // tapped.
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    // The toast names the failing file, for example "Could not load Cars.json".
                    Toast.makeText(recyclerView.getContext(), "Could not load " + jsonFile, Toast.LENGTH_SHORT).show();
                }

            }

        }, new Response.ErrorListener() {
            // Called for network errors and HTTP error statuses, which Volley reports here rather
            // than to onResponse.
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed load ends the shimmer and says so; a tap on the tab tries again.
                shimmerFrameLayout.stopShimmer();
                // As in the parse-failure path, the grid is left hidden, so old items from the
                // previous tab do not reappear.
                shimmerFrameLayout.setVisibility(View.GONE);
                Toast.makeText(recyclerView.getContext(), "Could not load " + jsonFile, Toast.LENGTH_SHORT).show();
            }
        });

        // Only the tab tapped last may fill the grid, so the earlier tab's request is cancelled.
        if (pendingRequest != null) {
            // Volley delivers neither onResponse nor onErrorResponse for a request cancelled on
            // the main thread, so a slow earlier tab cannot overwrite the grid or raise a toast.
            pendingRequest.cancel();
        }
        // Stored before queueing so the very next call to getAllItem can cancel it, even if that
        // call comes before any response.
        pendingRequest = stringRequest;
        mRequestQueue.add(stringRequest);
        
    }

    /**
     * Stops the queue's dispatch threads when the fragment is destroyed; the queue is never
     * re-created afterwards, because getAllItem builds it only when the field is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue exists only after getAllItem has run at least once, so a fragment destroyed
        // without ever creating its view has nothing to stop.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
    }
}
