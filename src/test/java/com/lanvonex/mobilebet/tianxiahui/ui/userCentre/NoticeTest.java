/*
 * Follows the centre's notice bell. After waiting for AppState.isOffline, a refresh of the centre
 * must switch the bell to the unread drawable. Opening UCNoticeFragment loads three bulletins,
 * clears isOffline and fills UcNoticeManager. Tapping a row shows its article in a tagged dialog
 * fragment, and going back must restore the read drawable.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.UcNoticeManager;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage.UCNoticeFragment;

import org.junit.Test;

import standin.server.State;

public class NoticeTest extends CentreTestBase {

    /** Unread bulletins badge the notice icon; the list opens an article and marks them read. */
    @Test
    public void bulletinsListOpenAnArticleAndClearTheBadge() {
        openCentre(State.PLAYER, State.PLAYER_PASSWORD);
        // isOffline must be true here; loading the notice list is later expected to set it false.
        StandIn.waitFor(() -> AppState.isOffline);
        UserCentreFragment centre = shown(UserCentreFragment.class);
        ImageButton notice = centre.getView().findViewById(R.id.notice_imgBut);
        centre.onRefresh();
        // The drawable is identified by the resource id its shadow recorded.
        StandIn.waitFor(() -> shadowOf(notice.getDrawable()).getCreatedFromResId() == R.drawable.bg_uc_new_notice_onclock);

        notice.performClick();
        UCNoticeFragment notices = shown(UCNoticeFragment.class);
        RecyclerView list = notices.getView().findViewById(R.id.my_centre_my_notice_notice_rv);
        // Three rows, matching the three notices UcNoticeManager ends up holding.
        waitForList(list, 3);
        assertEquals("系统维护公告", text(list.getChildAt(0), R.id.uc_notice_title_tv));
        assertFalse(AppState.isOffline);
        assertEquals(3, UcNoticeManager.getInstance(app).getNotices().size());

        list.getChildAt(0).findViewById(R.id.item_lay).performClick();
        // The article dialog is added asynchronously, so the test waits for its tag, then idles
        // before reading its view.
        StandIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("show1BtnScrollDialogWithTitleMsg") != null);
        idle();
        DialogFragment article = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("show1BtnScrollDialogWithTitleMsg");
        // The first row's article is the third bulletin in State.
        assertEquals(state.bulletins.get(2).content, text(article.getView(), R.id.one_button_text1));
        article.getView().findViewById(R.id.button).performClick();
        idle();

        // Going back leaves the notice list; after idling, the bell must show the read drawable.
        main.onBackPressed();
        idle();
        assertEquals(R.drawable.bg_uc_notice_onclock, shadowOf(notice.getDrawable()).getCreatedFromResId());
    }
}
