/*
 * Screen for choosing which games appear on the home page. onActivityCreated sets up the toolbar
 * with back and done buttons and a vertical list backed by GameSelectAdapter, then loadGames
 * builds the rows. For each of five game categories read from AppConfig, loadGames adds either a
 * title row followed by that category's games, or a single placeholder row when the category is
 * empty. The adapter's checked ids are then seeded from the ids saved in LotteryConfigStore. The
 * list is rebuilt each time the fragment is shown again, and onDestroyView empties it and releases
 * the adapter.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AddGameCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryConfigStore;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeAddMyGameFragment extends VersionAnalyticsFragment{

    private static final String logTag = HomeAddMyGameFragment.class.getSimpleName();

    private Toolbar toolbar;
    private View rootView;
    /**
     * Created in initRecyclerView and reused for every reload; its checked-id set is the selection
     * the user edits.
     */
    GameSelectAdapter adapter;
    private Button doneButton;
    private RecyclerView recyclerView;
    /**
     * Null until the first loadGames; after that the same list object is cleared and refilled on
     * each reload and shared with the adapter.
     */
    private List<IconRecord> gameList;
    LotteryConfigStore myGameStore;

    /**
     * The host activity, cast in onAttach and cleared in onDestroyView.
     */
    AddGameCallback callback = null;

    public HomeAddMyGameFragment() {
        // Required empty public constructor
    }


    public static HomeAddMyGameFragment newInstance() {
        return new HomeAddMyGameFragment();
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_home_add_my_game, viewGroup, false);


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initToolbar();
        // Toolbar first, then the list; both read views from rootView, which onCreateView must
        // already have set.
        this.initRecyclerView();
    }

    private void initToolbar() {
        this.toolbar = (Toolbar) rootView.findViewById(R.id.tool_bar);
        ((AppCompatActivity) this.getActivity()).setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.ic_back);
        this.toolbar.setNavigationOnClickListener(new CancelClickListener(this));
        this.doneButton = (Button) rootView.findViewById(R.id.toolbar_done);
        this.doneButton.setOnClickListener(new ConfirmAddClickListener(this));
    }

    private void initRecyclerView(){
        recyclerView = (RecyclerView) this.rootView.findViewById(R.id.add_my_game_sub_content_rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(this.getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // gameList is still null on the first run, so the adapter reports zero rows until
        // loadGames passes it the filled list.
        adapter = new GameSelectAdapter(this.getActivity(), gameList);
        recyclerView.setAdapter(adapter);
        loadGames();
    }

    private void loadGames(){
        setTitle("添加游戏");
        // Reusing the list keeps the adapter's reference pointing at the rows being rebuilt; a new
        // list is made only the first time.
        if (gameList == null) {
            gameList = new ArrayList<>();
        } else {
            gameList.clear();
        }

        List<IconRecord> officialList = AppConfig.getInstance(getActivity()).getHgxyGames();
        // All five blocks follow the same rule. For example, with 3 official games and an empty
        // getSscGames result, the list starts: title, 3 games, placeholder. The placeholder stands
        // alone, with no category title above it.
        if (officialList.size() == 0) {
            Log.e(logTag, ":未获得 官方彩 数据！！！");
            addPlaceholder(gameList, AppUtils.getStringSafe(getActivity(), R.string.title_nothing));
        } else {
            addHeader(gameList, AppUtils.getStringSafe(getActivity(), R.string.title_hanguo));
            gameList.addAll(officialList);
        }

        List<IconRecord> sscList = AppConfig.getInstance(getActivity()).getSscGames();
        if (sscList.size() == 0) {
            Log.e(logTag, ":未获得 时时彩 数据！！！");
            addPlaceholder(gameList, AppUtils.getStringSafe(getActivity(), R.string.title_nothing));
        } else {
            addHeader(gameList, AppUtils.getStringSafe(getActivity(), R.string.title_ssc));
            gameList.addAll(sscList);
        }

        List<IconRecord> lotteries11x5 = AppConfig.getInstance(getActivity()).getElevenFiveGames();
        if (lotteries11x5.size() == 0) {
            Log.e(logTag, ":未获得 11选5 数据！！！");
            addPlaceholder(gameList, AppUtils.getStringSafe(getActivity(), R.string.title_nothing));
        } else {
            addHeader(gameList, AppUtils.getStringSafe(getActivity(), R.string.title_11x5));
            gameList.addAll(lotteries11x5);
        }

        List<IconRecord> kl10Lotteries = AppConfig.getInstance(getActivity()).getKl10Games();
        if (kl10Lotteries.size() == 0) {
            Log.e(logTag, ":未获得 快乐10 数据！！！");
            addPlaceholder(gameList, AppUtils.getStringSafe(getActivity(), R.string.title_nothing));
        } else {
            addHeader(gameList, AppUtils.getStringSafe(getActivity(), R.string.title_kl10));
            gameList.addAll(kl10Lotteries);
        }
        List<IconRecord> lotteries3d = AppConfig.getInstance(getActivity()).getPl3Games();
        if (lotteries3d.size() == 0) {
            Log.e(logTag, ":未获得 3D 数据！！！");
            addPlaceholder(gameList, AppUtils.getStringSafe(getActivity(), R.string.title_nothing));
        } else {
            addHeader(gameList, AppUtils.getStringSafe(getActivity(), R.string.title_3d));
            gameList.addAll(lotteries3d);
        }

        // The selection is reloaded from the store on every rebuild, so toggles not saved
        // elsewhere are discarded when the screen is shown again.
        if (adapter != null) {
            adapter.setGames(gameList);
            adapter.setCheckedLotteries(LotteryConfigStore.getInstance(getContext()).getItems());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * sortOrder 1 is what GameSelectAdapter reads as a title row. The other constructor fields are
     * left null because title rows never use them.
     */
    private void addHeader(List<IconRecord> gameList, String header) {
        IconRecord tag = new IconRecord(null, null, null, null, header, 0);
        tag.sortOrder = 1;
        gameList.add(tag);
    }

    /**
     * Built exactly like a header, so the adapter draws it as a title row that has no check box to
     * toggle.
     */
    private void addPlaceholder(List<IconRecord> gameList, String placeHolder) {
        IconRecord tag = new IconRecord(null, null, null, null, placeHolder, 0);
        tag.sortOrder = 1;
        gameList.add(tag);
    }

    @Override
    public void onHiddenChanged(boolean visibleFlag) {
        super.onHiddenChanged(visibleFlag);
        // Android passes true when the fragment is hidden, so the list is rebuilt only when it is
        // shown again, and only once the adapter exists.
        if (visibleFlag == false && adapter != null) {
            loadGames();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement AddGameCallback, or this cast throws
        // ClassCastException.
        callback = (AddGameCallback) context;
    }

    @Override
    public void onDestroyView() {
        // The list is cleared here and then again through adapter.release, which holds the same
        // object and also empties the selection and drops the context.
        if (gameList != null) {
            gameList.clear();
            gameList = null;
        }
        if (callback != null) {
            callback = null;
        }
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroyView();
    }

}
