/*
 * Opens the user message web page from the login screen, but first checks the network and shows a
 * short network error toast instead when none is available.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage.UserMessageWebViewActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

//点击用户中心的留言
class UserMessageClickListener implements View.OnClickListener {
    final LoginNormalFragment fragment;

    UserMessageClickListener(LoginNormalFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Only the connectivity at the moment of the click is checked; nothing is retried later.
        if(!AppUtils.isNetworkAvailable(fragment.getContext())){
            CustomToast.createLotteryToast(fragment.getContext(), fragment.getString(R.string.network_error_operate_timeout), Toast.LENGTH_SHORT).show();
        }else{
            // The intent names UserMessageWebViewActivity explicitly and carries no extras.
            Intent intent = new Intent(fragment.getActivity(), UserMessageWebViewActivity.class);
            fragment.startActivity(intent);
        }
    }
}
