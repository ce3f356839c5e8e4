/*
 * Hosts the screens shown after an order, swapping fragments in one container.
 * OrderSuccessFragment is the first screen and GameRecordFragment the second. Fragments call back
 * through OrderCallback: onConfirm shows the success screen and onMessage the record screen. Each
 * call sets currentPage, and onBackPressed reads it so that back from the record screen returns to
 * the success screen while back from the success screen closes the activity.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.GameRecordFragment;

public class OrderSuccessActivity extends AppCompatActivity implements OrderCallback {

    private static final String TAG = OrderSuccessActivity.class.getSimpleName();
    private FragmentManager fragmentManager = null;
    /**
     * 0 代表第一页
     * 1 代表第二页
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileBetApplication.getInstance().registerActivity(this);
        setContentView(R.layout.activity_single_fragment);

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        // Runs after fragmentManager is assigned, which onConfirm needs, and puts up the first
        // screen.
        onConfirm();

    }


    @Override
    public void onConfirm() {
        OrderSuccessFragment fragment = new OrderSuccessFragment();
        // replace without addToBackStack, so back navigation is handled only by onBackPressed via
        // currentPage.
        fragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        currentPage = 0;
    }



    @Override
    public void onBackPressed() {
       // super.onBackPressed is not called; any currentPage other than 0 or 1 makes back do
       // nothing.
       if (currentPage == 0) {
           finish();
       } else if (currentPage == 1) {
           onConfirm();
       }

    }

    @Override
    public void onMessage(String message) {
        // The message text is not used; the call only switches to the record screen.
        GameRecordFragment gameRecordFragment = new GameRecordFragment();
        fragmentManager.beginTransaction().replace(R.id.fragmentContainer, gameRecordFragment).commit();
        currentPage = 1;
    }


}
