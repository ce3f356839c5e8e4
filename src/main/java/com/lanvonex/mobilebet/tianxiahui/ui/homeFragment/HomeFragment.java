/*
 * Home page with a rotating banner and dot indicators, a horizontal strip and a two-column grid of
 * the user's chosen games, and a scan button. On resume it checks the login. Without one, it shows
 * an error text, opens a loading dialog and starts a login with this fragment as the callback;
 * onLoginEvent later swaps the error text for the content or logs out. loadGames builds both game
 * lists from the ids in LotteryConfigStore and seeds three default ids when the store is empty.
 * Views are looked up in onActivityCreated, so checkLogin and loadGames must run after it, and
 * onDestroy removes the banner posts and drops held references.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryConfigStore;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;
import com.lanvonex.mobilebet.tianxiahui.model.entity.LotteryRef;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginEvent;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginEventListener;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginManager;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.BannerViewFactory;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;
import com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver.NewLotteryPollService;
import com.lanvonex.mobilebet.tianxiahui.ui.VisibleFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends VisibleFragment implements LoginEventListener {

    private static final String logTag = HomeFragment.class.getSimpleName();
    private View rootView;

    /**
     * Indicator dots, one slot per banner image; initBanner makes the first dot green and the rest
     * white.
     */
    ImageView[] dotViews = null;
    private List<View> bannerViews;
    private ImagePagerAdapter bannerAdapter;

    private MyGameAdapter myContentAdapter;
    private NewGameAdapter newGameAdapter;

    /**
     * loadGames fills both lists with the same entries and hands them to their adapters by
     * reference.
     */
    private List<IconRecord> myGames = null;
    private List<IconRecord> newGames = null;
    private View.OnClickListener clickListener = null;
    HomeFragmentActions homeCallback = null;
    private NestedScrollView scrollView;
    private List<TextView> textViews;

    private TextView errorText;
    private LinearLayout displayLayout;

    DialogFragment loadingDialog;

    /**
     * Static, so the count is shared by every HomeFragment instance and outlives any one of them.
     */
    static int loginAttempts = 0;

    @Override
    public void onPause() {
        // isResumed skips a dialog that is not showing. dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws once state has been saved.
        if (loadingDialog != null && loadingDialog.isResumed()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
        super.onPause();
    }

    @Override
    public void onLoginEvent(LoginEvent event, Object data) {
        // The dialog is closed for every event, including one that is then ignored below.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }

        // When the flag is set, the event is swallowed whatever its type, and the flag is reset so
        // only one event is skipped.
        if (ignoreNextLogin) {
            ignoreNextLogin = false;
        } else if (event == LoginEvent.LoginFinish){
            // data must be a LoginResult for this event; any other type throws ClassCastException.
            String statusCode = ((LoginResult) data).getStatusCode();
            // Only status "000000" shows the content. Any other code shows the server message and
            // logs the user out.
            if ("000000".equals(statusCode)) {
                errorText.setVisibility(View.GONE);
                displayLayout.setVisibility(View.VISIBLE);
            } else {
                CustomToast.createLotteryToast(getContext(), ((LoginResult) data).getMessage(), Toast.LENGTH_SHORT).show();
                AppUtils.logout(getActivity());
            }
        } else if (event == LoginEvent.InitDataFinish) {
            // The lists are built from the user data, which arrives after the login reply.
            loadGames();
        }else {
            // Any other event shows the error text in place of the content.
            errorText.setVisibility(View.VISIBLE);
            displayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Read and reset by onLoginEvent.
     */
    boolean ignoreNextLogin;

    public HomeFragment() {
        // Required empty public constructor
    }

    private void initClickListener() {
        clickListener = new ToolbarClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, so it runs once per fragment instance rather than on every resume.
        NewLotteryPollService.setAlarm(getActivity(), true);
        this.initClickListener();
    }

    @Override
    public void onResume() {
        // checkLogin writes to errorText and displayLayout, so the views set up in onActivityCreated must already
        // exist when this runs.
        this.checkLogin();
        // Without a login the lists wait for onLoginEvent: loading them logs out.
        if (LoginManager.loginSucceeded) {
            this.loadGames();
        }
        super.onResume();
    }

    final void checkLogin() {
        // After a logout with more than three attempts the user is logged out again instead of
        // retried; for example, loginAttempts 4 takes this branch and 3 does not.
        if (AppSettings.isUserLogout() && loginAttempts > 3) {
            AppUtils.logout(getActivity());
        } else if (!LoginManager.loginSucceeded) {

            errorText.setVisibility(View.VISIBLE);
            displayLayout.setVisibility(View.GONE);

            // The dialog and the callback are set before login starts, so onLoginEvent has a
            // dialog to close and this fragment as its listener.
            loadingDialog = DialogUtils.createLoadingDialog(getActivity(),getString(R.string.global_loading_retry), new LoginClickListener(this));
            LoginManager.getInstance(getContext()).setLoginCallback(this);

            // On a false return the dialog is closed here, and the error text set above stays
            // visible.
            if (!LoginManager.getInstance(getContext()).login(AppSettings.getAccount(), AppSettings.getPassword())) {
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                    loadingDialog = null;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflate the layout for this fragment
        rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);

        // The handler is created here because initBanner, which runs later from onActivityCreated, posts to it.
        handler = new Handler();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The error text starts hidden and also acts as a retry control through
        // RefreshClickListener.
        errorText = (TextView) rootView.findViewById(R.id.error_TV);
        errorText.setVisibility(View.GONE);
        errorText.setOnClickListener(new RefreshClickListener(this));

        displayLayout = (LinearLayout) rootView.findViewById(R.id.display_lay);
        displayLayout.setVisibility(View.VISIBLE);

        // initNewGames and initMyGames attach clickListener, which onCreate builds first. Every
        // init step reads views from rootView, set in onCreateView.
        initQrCode();
        initBanner();
        scrollView = (NestedScrollView) rootView.findViewById(R.id.home_nestedscrollview);
        initNewGames();
        initMyGames();
    }

    private void initQrCode() {
        ImageButton qrcodeButton = (ImageButton) rootView.findViewById(R.id.qrcode_img);
        qrcodeButton.setOnClickListener(new ScanClickListener(this));
    }

    private void initBanner() {
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.banner_vp);
        LinearLayout dotLay = (LinearLayout) rootView.findViewById(R.id.banner_dot_lay);
        bannerViews = BannerViewFactory.createBannerViews(getActivity(), AppConfig.bannerIcons);
        // The array is sized from bannerIcons but the loop runs over bannerViews, so the factory
        // must not return more views than there are images.
        dotViews = new ImageView[AppConfig.bannerIcons.length];
        for(int i = 0;i < bannerViews.size();i++){
            ImageView dotView = new ImageView(getActivity());
            // Each dot is 60 by 10 pixels with a 12 pixel left margin. LayoutParams take raw
            // pixels, so the size on screen varies with density.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 10);
            params.leftMargin = 12;
            dotView.setLayoutParams(params);
            dotView.invalidate();
            dotViews[i] = dotView;

            if(i == 0){
                dotViews[i].setBackgroundResource(R.drawable.point_green);
            }else{
                dotViews[i].setBackgroundResource(R.drawable.point_white);
            }
            dotLay.addView(dotViews[i]);
        }
        bannerAdapter = new ImagePagerAdapter(bannerViews);
        viewPager.setAdapter(bannerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(this));

        // The runnable and the ViewPager it was built with are kept from the first call; each call
        // posts it to run one second later.
        if (bannerRunnable == null) {
            bannerScheduled = true;
            bannerRunnable = new BannerAutoScroll(this, viewPager);
        }
        handler.postDelayed(bannerRunnable, 1000);
    }

    private void initNewGames() {
        TextView newGamesText = (TextView) rootView.findViewById(R.id.home_new_lottery_more);
        newGamesText.setOnClickListener(clickListener);
        RecyclerView newGameRV = (RecyclerView) rootView.findViewById(R.id.my_new_game_rv);
        newGameAdapter = new NewGameAdapter(getActivity(), newGames);
        newGameRV.setAdapter(newGameAdapter);
        newGameRV.setItemAnimator(new DefaultItemAnimator());
        newGameRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the new-game list a single row that scrolls sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newGameRV.setLayoutManager(layoutManager);
    }

    private void initMyGames() {
        TextView titleTV = (TextView) rootView.findViewById(R.id.my_lottery_title_tv);
        titleTV.setText(AppUtils.getStringSafe(getActivity(), R.string.home_my_title));
        TextView addMyLotteryBtn = (TextView) rootView.findViewById(R.id.my_lottery_add_imgbtn);
        addMyLotteryBtn.setOnClickListener(clickListener);

        RecyclerView myGamesCardRV = (RecyclerView) rootView.findViewById(R.id.my_content_rv);
        myContentAdapter = new MyGameAdapter(getActivity(), myGames);
        myGamesCardRV.setAdapter(myContentAdapter);
        myGamesCardRV.setItemAnimator(new DefaultItemAnimator());
        myGamesCardRV.setHasFixedSize(true);
        // Two columns, so three chosen games fill one full row and half of the next.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        myGamesCardRV.setLayoutManager(layoutManager);
    }

    private void loadGames() {
        setTitle("主页");
        if (newGames == null) {
            newGames = new ArrayList<>();//添加新彩种数据
        } else {
            newGames.clear();
        }
        if (myGames == null) {
            myGames = new ArrayList<>();
        } else {
            myGames.clear();
        }

        // With no saved ids, three default ids are added and saved, so the grid is not empty and
        // the store already has items on the next load.
        if (LotteryConfigStore.getInstance(getActivity()).getItems().size() == 0) {
            LotteryConfigStore configStore = LotteryConfigStore.getInstance(getActivity());
            LotteryRef lref1 = new LotteryRef();
            lref1.setLotteryId("cqssc");
            configStore.addItem(lref1);

            LotteryRef lref2 = new LotteryRef();
            lref2.setLotteryId("gd11x5");
            configStore.addItem(lref2);

            LotteryRef lref3 = new LotteryRef();
            lref3.setLotteryId("cqkl10f");
            configStore.addItem(lref3);
            configStore.saveItems();
        }

        //遍历用户选的彩种
        List<IconRecord> allGame = AppConfig.getInstance(getActivity()).getGameList();
        List<LotteryRef> userGames = LotteryConfigStore.getInstance(getActivity()).getItems();
        // The outer loop over the user's ids keeps their saved order. An id with no match in the
        // full game list is skipped, and each match goes into both lists.
        for (LotteryRef ref: userGames) {
            for (IconRecord entry : allGame) {
                if (ref.getLotteryId().equals(entry.getId())) {
                    //load into display
                    myGames.add(entry);
                    newGames.add(entry);
                }
            }
        }
        // The null checks cover calls made before onActivityCreated has built the adapters.
        if (newGameAdapter != null) {
            newGameAdapter.setGames(newGames);
            newGameAdapter.notifyDataSetChanged();
        }
        if (myContentAdapter != null) {
            myContentAdapter.setGames(myGames);
            myContentAdapter.notifyDataSetChanged();
        }
        // scrollView is not checked for null, so this method must run after onActivityCreated has
        // found it.
        scrollView.scrollTo(0,0);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HomeFragmentActions, or this cast throws
        // ClassCastException.
        homeCallback = (HomeFragmentActions) context;
    }

    @Override
    public void onHiddenChanged(boolean visibleFlag) {
        super.onHiddenChanged(visibleFlag);
        // true means hidden, so the lists reload only when the fragment is shown again and the
        // grid adapter exists.
        if (visibleFlag == false && myContentAdapter != null) {
            loadGames();
        }
    }


    /**
     * Banner state shared by initBanner, which creates and posts the runnable, and onDestroy,
     * which removes it.
     */
    private Runnable bannerRunnable = null;
    Handler handler;
    Boolean bannerScheduled = false;
    int counter = 0;


    @Override
    public void onDestroy() {
        clickListener = null;
        rootView = null;
        dotViews = null;
        myGames = null;
        clickListener = null;
        homeCallback = null;
        loadingDialog = null;
        textViews = null;

        errorText = null;
        displayLayout = null;

        if (bannerAdapter != null) {
            bannerAdapter.releaseViews();
            bannerAdapter = null;
        }
        if (myContentAdapter != null) {
            myContentAdapter.release();
            myContentAdapter = null;
        }
        if (textViews != null) {
            textViews.clear();
            textViews = null;
        }
        if (myGames != null) {
            myGames.clear();
            myGames = null;
        }
        if (newGames != null) {
            newGames.clear();
            newGames = null;
        }
        // Pending banner posts are removed before the handler is dropped, so a queued run does not
        // fire after the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacks(bannerRunnable);
            handler = null;
        }

        bannerScheduled = false;
        if (bannerRunnable != null) {
            bannerRunnable = null;
        }

        super.onDestroy();
    }

}
