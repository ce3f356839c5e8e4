/*
 * Binds IconRecord games to the home lottery list, inflating one item_home_new_game row for each.
 * Each row gets the icon, the tag as its name and the title spread over the number slots by
 * AppUtils.highlightBallTexts. It also gets the description formatted as the draw date, and a
 * NewGameClickListener on the row layout.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.List;

/**
 * 类名称：NewGameAdapter
 * 内容摘要：主页彩票列表
 */
public class NewGameAdapter extends RecyclerView.Adapter {
    Context context;
    private List<IconRecord> games;

    public NewGameAdapter(Context context, List<IconRecord> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NewGameViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_new_game, viewGroup, false));
    }

    /**
     * A null argument is ignored, and no change notification is sent from here, so new rows appear
     * only after RecyclerView is refreshed.
     */
    public void setGames(List<IconRecord> games) {
        if (games != null) {
            this.games = games;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewGameViewHolder gameView = (NewGameViewHolder) holder;

        // A position outside the list leaves the holder showing its previous content.
        if (games != null && position < games.size() && position >= 0) {
            final IconRecord game = games.get(position);

            // 加载数据
            gameView.iconView.setImageDrawable(game.getIcon().getIcon());
            gameView.nameText.setText(game.getTag());
            AppUtils.highlightBallTexts(game.getTitle(), gameView.numberTexts, context);
            // The description is the single argument to the home_lotterydate format string.
            gameView.dateText.setText(context.getString(R.string.home_lotterydate, game.getDescription()));

            // 点击进入购彩
            gameView.itemLayout.setOnClickListener(new NewGameClickListener(this, game));
        }
    }

    @Override
    public int getItemCount() {
        return games == null ? 0 : games.size();
    }
}
