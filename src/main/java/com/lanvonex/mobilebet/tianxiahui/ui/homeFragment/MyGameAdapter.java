/*
 * Binds a list of IconRecord games to the home screen's my-games cells, inflating one
 * item_home_my_game view per record and attaching a MyGameClickListener to each. setGames swaps in
 * another list. release empties the list, then drops both the list and the context.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;

import java.util.List;

public class MyGameAdapter extends RecyclerView.Adapter {
    private static final String TAG = MyGameAdapter.class.getSimpleName();
    Context context;
    private List<IconRecord> games;

    public MyGameAdapter(Context context, List<IconRecord> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyGameViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_my_game, viewGroup, false));
    }

    /**
     * A null argument is ignored and the current list is kept; no change notification is sent to
     * RecyclerView from here.
     */
    public void setGames(List<IconRecord> games) {
        if (games != null) {
            this.games = games;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyGameViewHolder gameView = (MyGameViewHolder) holder;

        // A position outside the list leaves the holder showing its previous content.
        if (games != null && position < games.size() && position >= 0) {
            final IconRecord game = games.get(position);

            // 加载数据
            if (game.sortOrder == 1) {
                // The else branch sets the same drawable, so sortOrder does not change the icon.
                gameView.iconView.setImageDrawable(game.getIcon().getIcon());
            } else {
                gameView.iconView.setImageDrawable(game.getIcon().getIcon());
            }

            // The left divider is hidden on even positions and shown on odd ones, so position 0
            // has no line and position 1 has one.
            if (position % 2 == 0) {
                gameView.leftLine.setVisibility(View.GONE);
            } else {
                gameView.leftLine.setVisibility(View.VISIBLE);
            }
            gameView.nameText.setText(game.getTag());

            // A fresh listener on each bind ties the click to the record now at this position.
            gameView.itemLayout.setOnClickListener(new MyGameClickListener(this, game));
        }
    }

    @Override
    public int getItemCount() {
        return games == null ? 0 : games.size();
    }

    /**
     * Clears the list object that was passed in, not a copy, then nulls both fields, so
     * getItemCount returns 0 afterwards.
     */
    public void release() {
        if (games != null) {
            games.clear();
            games = null;
        }
        context = null;
    }
}
