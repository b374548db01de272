/*
 * Shows a three-column grid of GTA4 items split into eight category tabs, each category loaded as
 * a JSON file over HTTP with Volley. onCreateView binds the views, requests the Airplane list at
 * once and wires the tabs. Each tab tap calls getAllItem with that tab's file name and restyles
 * all eight tabs so only the tapped one is highlighted. getAllItem shows a shimmer placeholder and
 * sends a GET request. On success it parses the entries into itemList, hands them to a new
 * ItemAdapter, and installs a touch listener that opens InfoActivity for the tapped entry. Only
 * the latest request is kept live through pendingRequest, and the single requestQueue is created
 * on first use and stopped in onDestroy.
 */
package com.ElleNia.GtaMods.Addons.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class GTA4Fragment extends Fragment {

    /**
     * The eight category tabs. After any tap, the tapped tab has the back_top background and black
     * text, and the other seven have text_back with white text.
     */
    TextView Airplane, Bikes, Boats, Cars, Helis, Maps, Mods, Skins;
    /**
     * Placeholder animation shown instead of the grid while a category loads; only getAllItem and
     * its two callbacks start or stop it.
     */
    ShimmerFrameLayout shimmerFrameLayout;
    RecyclerView recyclerView;
    /**
     * Entries of the most recent response. A new list is put here at the start of each response,
     * and the touch listener reads it by position when an item is tapped.
     */
    ArrayList<item> itemList;
    ItemAdapter itemAdapter;
    /**
     * Kept between loads so the next successful load can remove this listener before adding its
     * own.
     */
    RecyclerTouchListener recyclerTouchListener;
    /** The load still awaited, cancelled when another tab is tapped. */
    StringRequest pendingRequest;
    /** The one queue of this screen's loads, stopped when the screen is destroyed. */
    RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_gta4, container, false);


        Airplane = view.findViewById(R.id.Airplane);
        Bikes = view.findViewById(R.id.Bikes);
        Boats = view.findViewById(R.id.Boats);
        Cars = view.findViewById(R.id.Cars);
        Helis = view.findViewById(R.id.Helis);
        Maps = view.findViewById(R.id.Maps);
        Mods = view.findViewById(R.id.Mods);
        Skins = view.findViewById(R.id.Skins);

        recyclerView = view.findViewById(R.id.recyclerview_id);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container_main);

        // The first category is requested before any tab is tapped. This call changes no tab
        // styling, so the tabs look as the layout defines them until the first tap.
        getAllItem("Airplane.json");
        onClickCategory();

        return view;
    }

    /**
     * Installs one listener per tab, and every listener takes the same two steps: request the
     * tab's JSON file, then restyle all eight tabs. The restyle happens right away on the main
     * thread, while the list changes only when the response arrives, so the highlight moves before
     * the new items appear. A new category needs its own listener, and every existing listener
     * must also reset the new tab, or two tabs could show as selected.
     */
    private void onClickCategory() {
        Airplane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected reloads it: the earlier request is
                // cancelled and the same file is fetched again.
                getAllItem("Airplane.json");

                // All eight tabs are restyled, not just the old and new one, so no record of which
                // tab was selected before is needed.
                Airplane.setBackground(getResources().getDrawable(R.drawable.back_top));
                Bikes.setBackground(getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(getResources().getDrawable(R.drawable.text_back));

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

        Bikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllItem("Bikes.json");

                Airplane.setBackground(getResources().getDrawable(R.drawable.text_back));
                Bikes.setBackground(getResources().getDrawable(R.drawable.back_top));
                Boats.setBackground(getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(getResources().getDrawable(R.drawable.text_back));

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

        Boats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllItem("Boats.json");

                Airplane.setBackground(getResources().getDrawable(R.drawable.text_back));
                Bikes.setBackground(getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(getResources().getDrawable(R.drawable.back_top));
                Cars.setBackground(getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(getResources().getDrawable(R.drawable.text_back));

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

        Cars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllItem("Cars.json");

                Airplane.setBackground(getResources().getDrawable(R.drawable.text_back));
                Bikes.setBackground(getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(getResources().getDrawable(R.drawable.back_top));
                Helis.setBackground(getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(getResources().getDrawable(R.drawable.text_back));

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

        Helis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllItem("Helis.json");

                Airplane.setBackground(getResources().getDrawable(R.drawable.text_back));
                Bikes.setBackground(getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(getResources().getDrawable(R.drawable.back_top));
                Maps.setBackground(getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(getResources().getDrawable(R.drawable.text_back));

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

        Maps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllItem("Maps.json");

                Airplane.setBackground(getResources().getDrawable(R.drawable.text_back));
                Bikes.setBackground(getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(getResources().getDrawable(R.drawable.back_top));
                Mods.setBackground(getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(getResources().getDrawable(R.drawable.text_back));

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

        Mods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllItem("Mods.json");

                Airplane.setBackground(getResources().getDrawable(R.drawable.text_back));
                Bikes.setBackground(getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(getResources().getDrawable(R.drawable.back_top));
                Skins.setBackground(getResources().getDrawable(R.drawable.text_back));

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

        Skins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllItem("Skins.json");

                Airplane.setBackground(getResources().getDrawable(R.drawable.text_back));
                Bikes.setBackground(getResources().getDrawable(R.drawable.text_back));
                Boats.setBackground(getResources().getDrawable(R.drawable.text_back));
                Cars.setBackground(getResources().getDrawable(R.drawable.text_back));
                Helis.setBackground(getResources().getDrawable(R.drawable.text_back));
                Maps.setBackground(getResources().getDrawable(R.drawable.text_back));
                Mods.setBackground(getResources().getDrawable(R.drawable.text_back));
                Skins.setBackground(getResources().getDrawable(R.drawable.back_top));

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
     * Starts loading one category file and switches the screen to its loading state. The file name
     * is appended to Constants.api_a after "/GTA4/", so "Cars.json" requests api_a +
     * "/GTA4/Cars.json". The method returns at once. The list, shimmer and toasts change later in
     * the Volley callbacks, which Volley delivers on the main thread.
     */
    private void getAllItem(String file) {
        // A new layout manager with 3 spans is set on every load. With 3 spans, the entry at
        // position 4 lands in row 4 / 3 = 1 and column 4 % 3 = 1, counting from zero, which is the
        // second row and second column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The grid stays hidden and the shimmer placeholder runs until a response has been parsed
        // in full, or until the load fails.
        recyclerView.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                Constants.api_a + "/GTA4/" + file,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A new list for each response, rather than clearing the old one, so the
                        // adapter from the earlier load is not left holding a list that empties
                        // under it.
                        itemList = new ArrayList<>();
                        try {
                            // A response that is not a JSON object makes this constructor throw
                            // JSONException, which is handled by the same catch as a bad entry.
                            JSONObject jsonObject = new JSONObject(response);
                            // The entries must sit in an array under the key "gta5". If that key
                            // is missing or is not an array, getJSONArray throws and the catch
                            // below ends the shimmer and shows the toast.
                            JSONArray jsonArray = jsonObject.getJSONArray("gta5");

                            // An empty array skips the loop. The grid then becomes visible with no
                            // items, and no message is shown, since nothing failed.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);


                                item data = new item();
                                // getString throws when "title", "image" or "url" is absent, so
                                // one incomplete entry aborts the loop and the adapter, visibility
                                // and touch-listener steps below are never reached; the catch ends
                                // the shimmer instead.
                                data.setTitle(object.getString("title"));
                                data.setImage(object.getString("image"));
                                data.setUrl(object.getString("url"));
                                itemList.add(data);
                            }
                            // The adapter is built only after the whole array has been read, so it
                            // is never given a partly filled list.
                            itemAdapter = new ItemAdapter(getActivity(), itemList);
                            recyclerView.setAdapter(itemAdapter);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // Replace the listener from a previous load so one tap opens one screen
                            if (recyclerTouchListener != null) {
                                recyclerView.removeOnItemTouchListener(recyclerTouchListener);
                            }
                            // The click handler reads the itemList field when a tap happens. The
                            // adapter was built from that same list, so an item's position in the
                            // grid is its index in itemList.
                            recyclerTouchListener = new RecyclerTouchListener(getContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
                                @Override
                                public void onClick(View view, int position) {
                                    // title, image and url are passed as string extras under the
                                    // same names as the JSON keys, for InfoActivity to read.
                                    Intent intent = new Intent(getActivity(), InfoActivity.class);
                                    intent.putExtra("title", itemList.get(position).getTitle());
                                    intent.putExtra("image", itemList.get(position).getImage());
                                    intent.putExtra("url", itemList.get(position).getUrl());
                                    startActivity(intent);
                                }

                                @Override
                                public void onLongClick(View view, int position) {

                                }
                            });
                            recyclerView.addOnItemTouchListener(recyclerTouchListener);

                        } catch (JSONException e) {
                            // After a parse failure the grid stays hidden from the
                            // setVisibility(GONE) call at the start of the load, so only the toast
                            // is seen, not the previous category's items. The toast names the
                            // file, for example "Could not load Maps.json".
                            e.printStackTrace();
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            Toast.makeText(recyclerView.getContext(), "Could not load " + file, Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Volley calls this for network failures and for HTTP error statuses. As on a
                    // parse failure, the grid stays hidden and the placeholder is removed.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed load ends the shimmer and says so; a tap on the tab tries again.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        Toast.makeText(recyclerView.getContext(), "Could not load " + file, Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // The earlier tab's request is cancelled here, so after quick category taps only the
        // response for the highlighted tab fills the list.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        // Storing the new request here is what lets the next call cancel it. A request that has
        // already delivered its response stays stored, and cancelling it later does not change
        // what is shown.
        pendingRequest = stringRequest;
        // The queue is created on the first load and reused, so every tap shares one set of Volley
        // dispatcher threads instead of starting new ones.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(stringRequest);

    }

    @Override
    public void onDestroy() {
        // The base class is called first, as the Fragment lifecycle requires for onDestroy.
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so no further queued load is started once
            // this fragment is destroyed.
            requestQueue.stop();
        }
    }
}
