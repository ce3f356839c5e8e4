/*
 * An AdapterDelegate that handles list positions holding a CodedRecord and shows each one as a
 * button with its add icon hidden. A tap on the button goes to PlayTypeSectionClickListener, which
 * adds the record to the MyPlayTypeAdapter given through setAdapter. setAdapter must be called
 * before any row is tapped, because the click listener calls through that field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.CodedRecord;

import java.util.List;

public class PlayTypeSectionAdapter extends AdapterDelegate<List<Object>> {

    private static final String TAG = PlayTypeSectionAdapter.class.getSimpleName();
    Context context;

    private LayoutInflater inflater;

    MyPlayTypeAdapter adapter = null;

    public PlayTypeSectionAdapter(Context aCon, int aItemId) {
        super(aItemId);
        context = aCon;
        inflater = LayoutInflater.from(context);
    }

    public void setAdapter(MyPlayTypeAdapter aAdapter) {
        adapter = aAdapter;
    }

    @Override
    public boolean isForViewType(List<Object> aItems, int aPosition) {
        // Claims only positions whose item is a CodedRecord.
        return aItems.get(aPosition) instanceof CodedRecord;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates the fixed item_play_type layout, not the id passed to the constructor.
        return new PlayTypeSectionViewHolder(inflater.inflate(R.layout.item_play_type, parent, false));
    }

    @Override
    public void onBindViewHolder(List<Object> aItems, int aPosition, RecyclerView.ViewHolder aHolder) {
        PlayTypeSectionViewHolder itemHolder = (PlayTypeSectionViewHolder) aHolder;
        final CodedRecord item = (CodedRecord) aItems.get(aPosition);
        itemHolder.button.setText(item.getValue());
        itemHolder.addIcon.setVisibility(View.INVISIBLE);
        itemHolder.button.setOnClickListener(new PlayTypeSectionClickListener(this, item));
    }

}
