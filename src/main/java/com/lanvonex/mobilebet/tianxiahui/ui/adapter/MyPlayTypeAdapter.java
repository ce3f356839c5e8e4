/*
 * Shows the user's chosen play types as buttons; types are added from section lists and removed or
 * selected on tap. setItems replaces the contents of the adapter's own list. addPlayType, called
 * from PlayTypeSectionClickListener, puts a new type at the top, allows at most 9 entries and
 * rejects duplicate codes, and persists the change through BuyCart. Each bind sets the cancel icon
 * for edit mode and attaches a PlayTypeClickListener, which reads items, context and hostActivity
 * directly.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.BuyCart;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.CodedRecord;
import com.lanvonex.mobilebet.tianxiahui.model.entity.PlayType;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class MyPlayTypeAdapter extends RecyclerView.Adapter{

    private static final String TAG = MyPlayTypeAdapter.class.getSimpleName();
    Context context;
    List<PlayType> items;
    Activity hostActivity;

    private int itemLayoutId;

    private LayoutInflater inflater;

    public MyPlayTypeAdapter(Context aCon, int aItemId, Activity activity) {
        context = aCon;
        itemLayoutId = aItemId;
        inflater = LayoutInflater.from(context);
        hostActivity = activity;
        // Starts empty; setItems copies into this list, so the caller's list is never held.
        items = new ArrayList<PlayType>();
    }

    public void setItems(List<PlayType> aList) {
        if (items != null) {
            items.clear();
            // A null aList makes addAll throw NullPointerException.
            items.addAll(aList);
        }
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyPlayTypeViewHolder(this, inflater.inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyPlayTypeViewHolder itemHolder = (MyPlayTypeViewHolder) holder;
        final PlayType item = items.get(position);
        itemHolder.button.setText(item.getValue());
        // Codes 1, 117 and 143 never show the cancel icon, matching PlayTypeClickListener, which
        // refuses to remove them. For example, in edit mode code 5 at level 2 shows the icon,
        // while code 117 or any level-0 type does not.
        if (AppSettings.isPlayTypeEditMode() && 
                (item.getCode() != 1) && (item.getCode() != 117) && (item.getCode() != 143) ) {
            if(item.getLevel() != 0){
                itemHolder.cancelButton.setVisibility(View.VISIBLE);
            } else {
                itemHolder.cancelButton.setVisibility(View.INVISIBLE);
            }
        }
        else {
            // Visibility is set in every branch because holders are recycled, and an icon shown
            // for an earlier item would otherwise remain.
            itemHolder.cancelButton.setVisibility(View.INVISIBLE);
        }
        itemHolder.button.setOnClickListener(new PlayTypeClickListener(this, item, itemHolder));
    }

    public void addPlayType(CodedRecord playType) {
        // With 8 entries the new type becomes the 9th; with 9 entries the limit notice is shown
        // and nothing is added.
        if (items.size() < 9) {
            PlayType existingItem = findItemById(playType.getCode());
            if (existingItem == null) {
                // Builds a new PlayType from the record's code, value and level and sets its max
                // stake to 0.
                PlayType item = new PlayType(playType.getCode(), playType.getValue(), playType.getLevel());
                item.setMaxStake(0);
                // Inserting at index 0 and notifying position 0 shifts the existing rows down by
                // one.
                items.add(0, item);
                notifyItemInserted(0);
                // The cart is updated first and saved afterward, so the save includes the new
                // type.
                BuyCart.getInstance(context).addPlayType(item);
                BuyCart.getInstance(context).savePlayTypes();
            } else {
                CustomToast.createLotteryToast(context, context.getString(R.string.my_play_type_already_add_notice, playType.getValue()), Toast.LENGTH_SHORT).show();
            }
        } else {
            CustomToast.createLotteryToast(context, context.getString(R.string.my_play_type_add_notice), Toast.LENGTH_SHORT).show();
        }
    }

    public List<PlayType> getItems() {
        return items;
    }

    /**
     * Linear scan by code that returns the first match, or null when no entry has that code.
     */
    private PlayType findItemById(int id) {
        for (PlayType item: items) {
            if (item.getCode() == id) {
                return item;
            }
        }
        return null;
    }

}
