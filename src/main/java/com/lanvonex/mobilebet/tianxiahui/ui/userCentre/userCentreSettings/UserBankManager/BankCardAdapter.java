/*
 * Binds the user's bank cards into a RecyclerView, one row per card. Each row shows the bank name,
 * card number and holder name, plus a label. The label's text, color and click behaviour depend on
 * two things: whether showDefault (set-default mode) is on, and whether the card's default flag is
 * 1. In set-default mode each non-default row gets a SetDefaultClickListener, which reads the
 * package-visible listener field and forwards the card id. The card list is held by reference, so
 * changes the owner makes to that same list show after a notify call.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankCard;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter{

    private static final String TAG = BankCardAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    private List<BankCard> cards;
    /**
     * false is the normal view, where the default card is marked and other cards show their state.
     * true is the mode in which non-default cards can be tapped to become default. setShowDefault
     * does not call notifyDataSetChanged, so the caller must notify for rows to redraw.
     */
    private boolean showDefault = false;
    /**
     * SetDefaultClickListener reads this field directly on click, so a tap in set-default mode
     * needs it to have been set through setListener.
     */
    OnSetDefaultListener listener;

    public BankCardAdapter(Context context, List<BankCard> cards) {
        this.context = context;
        // A null argument leaves cards null, and getItemCount reports that as zero rows.
        if(cards != null)this.cards = cards;
    }

    public void setShowDefault(boolean showDefault) {
        this.showDefault = showDefault;
    }

    /**
     * Kept by reference, so the fragment's cards list and this one are the same object.
     */
    public void setCards(List<BankCard> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void setListener(OnSetDefaultListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context on each call, so row inflation does not use
        // the context passed to the constructor.
        inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_user_centre_band_card, parent, false);
        return new BankCardViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankCardViewHolder viewHolder = (BankCardViewHolder)holder;

        // If the data is null or the position is out of range, the recycled row is left as it was
        // instead of throwing.
        if(cards == null || position >= cards.size() || position < 0) return;
        BankCard card = cards.get(position);

        viewHolder.bankNameText.setText(card.getBankName());
        viewHolder.bankNumberText.setText(card.getBankCardNumber());
        viewHolder.bankUserNameText.setText(card.getBankUserName());
        if(showDefault){
            if(card.getDefaultFlag() == 1){
                viewHolder.defText.setText(AppUtils.getStringSafe(context,
                        R.string.my_centre_setting_bankmanager_def_bankcard));
                viewHolder.defText.setTextColor(AppUtils.getColorSafe(context,
                        R.color.content_text));
                // Cleared because a recycled holder may still carry the click listener of a
                // non-default card it showed before.
                viewHolder.defText.setOnClickListener(null);
            }else {
                viewHolder.defText.setText(AppUtils.getStringSafe(context,
                        R.string.my_centre_setting_bankmanager_def));
                viewHolder.defText.setTextColor(AppUtils.getColorSafe(
                        context, R.color.text_color_green));
                viewHolder.defText.setOnClickListener(new SetDefaultClickListener(this, card, viewHolder));
            }
        }else {
            // Cleared for the same reason: outside set-default mode no row may start a default
            // change, even a row recycled from that mode.
            viewHolder.defText.setOnClickListener(null);
            if(card.getDefaultFlag() == 1){
                viewHolder.defText.setTextColor(AppUtils.getColorSafe(
                        context, R.color.text_color_green));
                viewHolder.defText.setText(AppUtils.getStringSafe(context,
                        R.string.my_centre_setting_bankmanager_def_bankcard));
            }else {
                viewHolder.defText.setTextColor(AppUtils.getColorSafe(
                        context, R.color.content_text));
                // Only states 0, 1 and 2 set a label text; any other state sets no text here.
                switch (card.getState()){
                    case 0:
                        viewHolder.defText.setText(AppUtils.getStringSafe(context,
                                R.string.my_centre_setting_bankmanager_state_0));
                        break;
                    case 1:
                        viewHolder.defText.setText(AppUtils.getStringSafe(context,
                                R.string.my_centre_setting_bankmanager_state_1));
                        break;
                    case 2:
                        viewHolder.defText.setText(AppUtils.getStringSafe(context,
                                R.string.my_centre_setting_bankmanager_state_2));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return cards != null ?  cards.size() : 0;
    }

    /**
     * Clears the list as well as dropping it; since the list is the fragment's own object, the
     * fragment's list is emptied too.
     */
    public void release() {
        if(cards != null){
            cards.clear();
            cards = null;
        }
        listener = null;
        context = null;
    }
}
