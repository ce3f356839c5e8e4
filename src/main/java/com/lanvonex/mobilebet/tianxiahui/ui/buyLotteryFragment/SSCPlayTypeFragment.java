/*
 * Play-type picker made of a toolbar, a grid of the user's saved play types read from the BuyCart
 * singleton, and a grid of all play types built by LotteryBetController for the current
 * AppConfig.playTypeMode. onActivityCreated builds the saved grid before the full grid, because
 * PlayTypeAdapter is handed myPlayTypeAdapter. The AppSettings edit-mode flag is switched off at
 * start and on every resume, and onResume refills the saved list from the store. onDestroy resets
 * the BuyCart instance and drops the held views, stores and adapters.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.BuyCart;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryBetController;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.PlayType;
import com.lanvonex.mobilebet.tianxiahui.ui.adapter.MyPlayTypeAdapter;
import com.lanvonex.mobilebet.tianxiahui.ui.adapter.PlayTypeAdapter;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购彩大厅中选择玩法的界面
 */
public class SSCPlayTypeFragment extends VersionAnalyticsFragment {

    private static final String TAG = SSCPlayTypeFragment.class.getSimpleName();
    private View rootView;
    /**
     * Shared list given to myPlayTypeAdapter. It is filled from myPlayTypeStore in initMyPlayTypes
     * and refilled in refreshPlayTypes, so the adapter keeps seeing the same object.
     */
    private List<PlayType> myPlayTypes;
    PlayTypeAdapter playTypeAdapter;
    MyPlayTypeAdapter myPlayTypeAdapter;
    GridLayoutManager gridLayoutManager;

    TextView doneView;
    /**
     * Supplies the saved play types through getPlayTypeItems; obtained in onCreate and reset in
     * onDestroy.
     */
    BuyCart myPlayTypeStore;
    /**
     * Builds the full item lists for modes 100, 101 and 102 in initPlayTypes.
     */
    private LotteryBetController playTypeStore;
    private TextView numView;

    public static String getFragmentTag() {
        return TAG;
    }

    /**
     * The short name is stored under "title", and initToolbar shows it through
     * AppConfig.getNameByCode.
     */
    public static SSCPlayTypeFragment newInstance(String shortName) {
        Bundle args = new Bundle();
        args.putString("title", shortName);
        SSCPlayTypeFragment fragment = new SSCPlayTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both stores are fetched through getInstance before any view is built, since every init
        // step reads them.
        myPlayTypeStore = BuyCart.getInstance(getContext());
        playTypeStore = LotteryBetController.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_choose_player_type, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Edit mode starts off before the toolbar and adapters are created.
        AppSettings.setPlayTypeEditMode(false);
        initToolbar();
        // Must run before initPlayTypes, which passes myPlayTypeAdapter into PlayTypeAdapter; in
        // the other order that argument would be null.
        initMyPlayTypes();
        initPlayTypes();
        DialogUtils.showGuideTips(getActivity(), TAG);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.player_type_tool_bar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new PlayTypeFinishClickListener(this));
        numView = (TextView) rootView.findViewById(R.id.toolbar_num);
        // The title is the display name AppConfig gives for the short name stored by newInstance.
        numView.setText(AppConfig.getNameByCode(getArguments().getString("title")));
        numView.setOnClickListener(new PlayTypeBackClickListener(this));
        doneView = (TextView) rootView.findViewById(R.id.toolbar_add_play_type_done);
        // The done view's text is reset to the edit label in refreshPlayTypes on every resume.
        doneView.setOnClickListener(new PlayTypeEditClickListener(this));
    }

    private void initMyPlayTypes() {
        TextView title = (TextView) rootView.findViewById(R.id.my_player_type_title);
        title.setText(getString(R.string.my_play_type_title));
        RecyclerView myPlayerTypeRv = (RecyclerView) rootView.findViewById(R.id.choose_my_player_type_rv);
        myPlayerTypeRv.setHasFixedSize(true);
        myPlayerTypeRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // An existing list is cleared and reused instead of replaced, so there is one list
        // instance across rebuilds.
        if (myPlayTypes == null) {
            myPlayTypes = new ArrayList<>();
        } else {
            myPlayTypes.clear();
        }
        if (myPlayTypeStore.getPlayTypeItems().size() > 0) {
            myPlayTypes.addAll(myPlayTypeStore.getPlayTypeItems());
        }
        // A new adapter is made on each call and given the shared list through setItems.
        myPlayTypeAdapter = new MyPlayTypeAdapter(getContext(), R.layout.item_user_player_type, getActivity());
        myPlayerTypeRv.setAdapter(myPlayTypeAdapter);
        myPlayerTypeRv.setItemAnimator(new DefaultItemAnimator());
        myPlayTypeAdapter.setItems(myPlayTypes);
        myPlayTypeAdapter.notifyDataSetChanged();
    }

    private void initPlayTypes() {
        RecyclerView playerTypeRv = (RecyclerView) rootView.findViewById(R.id.choose_player_type_rv);
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Modes 100, 101 and 102 use buildMainItems, buildDingweiItems and buildKl10Items
        // respectively. Any other mode builds no adapter here, and playTypeAdapter keeps its
        // previous value.
        if (AppConfig.playTypeMode == 100) {
            playTypeAdapter = new PlayTypeAdapter(getContext(), playTypeStore.buildMainItems(), myPlayTypeAdapter);
        } else if (AppConfig.playTypeMode == 101) {
            playTypeAdapter = new PlayTypeAdapter(getContext(), playTypeStore.buildDingweiItems(), myPlayTypeAdapter);
        } else if (AppConfig.playTypeMode == 102) {
            playTypeAdapter = new PlayTypeAdapter(getContext(), playTypeStore.buildKl10Items(), myPlayTypeAdapter);
        }
        // Span sizes over the 3-column grid come from PlayTypeSpanSizeLookup, which receives this
        // fragment.
        gridLayoutManager.setSpanSizeLookup(new PlayTypeSpanSizeLookup(this));
        playerTypeRv.setItemAnimator(new DefaultItemAnimator());
        playerTypeRv.setLayoutManager(gridLayoutManager);
        playerTypeRv.setAdapter(playTypeAdapter);
    }

    @Override
    public void onResume() {
        // Runs before super.onResume(). It reloads the saved play types, leaves edit mode and resets the
        // done text.
        refreshPlayTypes();
        super.onResume();
        trackPage("选择玩法界面");
    }

    private void refreshPlayTypes() {
        // Clears and refills from the store so changes made elsewhere show on return; the adapters
        // are notified only when they exist.
        if (myPlayTypes != null) {
            myPlayTypes.clear();
        }
        if (myPlayTypeStore.getPlayTypeItems().size() > 0) {
            myPlayTypes.addAll(myPlayTypeStore.getPlayTypeItems());
        }
        // Resetting the label together with the AppSettings flag keeps the done text matching the
        // mode.
        doneView.setText(getString(R.string.buy_play_typ_edit));
        AppSettings.setPlayTypeEditMode(false);
        if (myPlayTypeAdapter != null) {
            myPlayTypeAdapter.setItems(myPlayTypes);
            myPlayTypeAdapter.notifyDataSetChanged();
        }
        if (playTypeAdapter != null) {
            playTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (myPlayTypes != null) {
            myPlayTypes.clear();
            myPlayTypes = null;
        }
        if(myPlayTypeStore != null){
            // The BuyCart instance is reset before the reference to it is dropped.
            myPlayTypeStore.resetInstance();
        }
        rootView = null;
        doneView = null;
        playTypeStore = null;
        gridLayoutManager = null;
        myPlayTypeStore = null;
        numView = null;
        myPlayTypeAdapter = null;
        playTypeAdapter = null;
        super.onDestroy();
    }
}
