package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.DatePickerFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.MainActivity;

import java.time.LocalDate;
import java.util.List;

import standin.server.State;

/** The user centre's screens, reached from the main screen's 4th tab. */
public abstract class CentreTestBase extends AppTestBase {
    final State state = StandIn.state();
    MainActivity main;

    void openCentre(String user, String password) {
        main = centre(user, password);
    }

    /** Buys one 五星直选 ticket (4 元) on the open cqssc period, as the cart would. */
    static void bet() {
        StandIn.buy("wxzhixfs", 2, "1", "2", "3", "4", "56");
    }

    <T extends Fragment> T shown(Class<T> type) {
        idle();
        T found = shown(type, main.getSupportFragmentManager().getFragments());
        if (found == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return found;
    }

    /** Looks through the given fragments and the pages that each holds in its child manager. */
    private static <T extends Fragment> T shown(Class<T> type, List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T child = f.isAdded() ? shown(type, f.getChildFragmentManager().getFragments()) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** Taps the n-th entry of the centre's order-report list and returns the report screen. */
    <T extends Fragment> T openReport(int entry, Class<T> type) {
        ListView list = shown(OrderReportFragment.class).getListView();
        list.performItemClick(list.getChildAt(entry), entry, entry);
        return shown(type);
    }

    /** Answers the date picker a date field opens, as the user picking that day once the screen's replies are in. */
    static void pickDate(Activity activity, View field, LocalDate day) {
        settle();
        field.performClick();
        idle();
        DatePickerFragment picker = (DatePickerFragment) activity.getFragmentManager().findFragmentByTag("datePicker");
        picker.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.dismiss();
    }

    void pickDate(View field, LocalDate day) {
        pickDate(main, field, day);
    }

    static void waitForList(android.support.v7.widget.RecyclerView list, int rows) {
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
    }

    static LocalDate today() {
        return LocalDate.now();
    }
}
