/*
 * Closes a user-centre sub-fragment when its back button is clicked: pops back stack entries down
 * to and including the fragment's tag, then notifies the host callback, else confirms to the
 * activity callback, else finishes the activity.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.app.FragmentManager;
import android.view.View;

class BackButtonListener implements View.OnClickListener
{
    final AbsUserCentreSubFragment fragment;

    BackButtonListener(AbsUserCentreSubFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.getActivity().getSupportFragmentManager().popBackStack(fragment.getFragmentTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (fragment.hostCallback != null) fragment.hostCallback.onSubFragmentClosed();
        else if (fragment.activityCallback != null) fragment.activityCallback.onConfirm();
        else fragment.getActivity().finish();
    }
}
