/*
 * Shows a horizontal row of colour swatches and reports the tapped colour string to the host
 * activity. onAttach casts the host to OnDataPassPencil. onCreateView builds a fixed list of
 * colour strings and hands it to ItemsAdapter, which inflates one color_items row per entry. Each
 * ItemsViewHolder paints its swatch from its string, and a click sends that same string back
 * through passDataPencil.
 */
package com.brivomex.videoeditor.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivomex.videoeditor.R;

import java.util.ArrayList;

public class TextTwoFragment extends Fragment {
    private RecyclerView recyclerView;
    private ItemsAdapter mAdapter;
    private ArrayList<String> arrayList;
    private Dialog dialog;

    /**
     * Set only in onAttach; passDataPencil dereferences it, so clicks before attach would throw
     * NullPointerException.
     */
    OnDataPassPencil dataPasserPencil;


    public interface OnDataPassPencil {
        void onDataPassPencil(String data);
    }


    public void passDataPencil(String data) {
        dataPasserPencil.onDataPassPencil(data);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement OnDataPassPencil.
        dataPasserPencil = (OnDataPassPencil) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four_text, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        arrayList = new ArrayList<>();

        // Each entry must be a format Color.parseColor accepts, such as "#rrggbb", or the special
        // value "color_dropper"; list order is the left-to-right swatch order.
        arrayList.add("#ff0000");
        arrayList.add("#e6ac00");
        arrayList.add("#e6e600");
        arrayList.add("#a6ff4d");
        arrayList.add("#00ff00");
        arrayList.add("#00cc00");
        arrayList.add("#00ffff");
        arrayList.add("#0099ff");
        arrayList.add("#660066");
        arrayList.add("#adad85");
        arrayList.add("#ccccb3");
        arrayList.add("#e0e0d1");
        arrayList.add("#ffffff");
        arrayList.add("#000000");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ItemsAdapter(arrayList);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app package,
     * and that 0 is turned into an IllegalArgumentException. For example, ("color_dropper",
     * "drawable", ctx) returns the id of a drawable named color_dropper, or throws if there is
     * none.
     */
    protected static final int getResourceID
            (final String resName, final String resType, final Context ctx) {
        final int resourceId =
                ctx.getResources().getIdentifier(resName, resType,
                        ctx.getApplicationInfo().packageName);
        if (resourceId == 0) {
            throw new IllegalArgumentException
                    (
                            "No resource string found with name " + resName
                    );
        } else {
            return resourceId;
        }
    }

    private class ItemsAdapter extends RecyclerView.Adapter<ItemsViewHolder> {

        private ArrayList<String> mColors;

        public ItemsAdapter(ArrayList<String> colors) {
            mColors = colors;
        }

        @Override
        public int getItemCount() {
            return mColors.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(ItemsViewHolder holder, int position) {
            String color = mColors.get(position);
            holder.bindData(color);
            // Holders are never reused for another position, so a drawable set by the dropper
            // branch cannot linger on a plain colour swatch that only sets its background.
            holder.setIsRecyclable(false);
        }

        @Override
        public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity().getApplicationContext()).
                    inflate(R.layout.color_items, parent, false);
            return new ItemsViewHolder(view);

        }
    }

    private class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private String mColor;
        private ImageView imageView;

        public ItemsViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            imageView = view.findViewById(R.id.image);
        }

        public void bindData(String color) {
            mColor = color;
            // Only the exact string "color_dropper" loads a drawable, looked up by its
            // whitespace-stripped, lowercased name; every other string goes to parseColor, which
            // throws IllegalArgumentException for an unrecognised format.
            if (mColor.equals("color_dropper")) {
                imageView.setImageDrawable(getResources().getDrawable(getResourceID
                        (mColor.replaceAll("\\s+", "").toLowerCase(), "drawable", getActivity().getApplicationContext())));
            } else {
                imageView.setBackgroundColor(Color.parseColor(mColor));
            }
        }

        public void onClick(View v) {
            // Sends the bound string unchanged, for example "#00ff00", or "color_dropper" for that
            // item.
            passDataPencil(mColor);

        }

        @Override
        public boolean onLongClick(View view) {
            // Returning false leaves the long press unconsumed.
            return false;
        }

    }
}
