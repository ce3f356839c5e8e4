/*
 * Timer task that animates one digit view. Each run posts a message to the fragment's digitHandler
 * with the view index in arg1. For the first steps runs it advances the shown digit by one,
 * wrapping from 9 to 0. On the next run it cancels itself and posts finalDigit.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment;

import android.os.Message;

import com.lanvonex.mobilebet.tianxiahui.util.RandomUtil;

import java.util.TimerTask;

class DigitRollTask extends TimerTask {

    final NoticeFragment fragment;

    private int elapsedTimes = 0;
    final int steps;
    final int digitIndex;
    final int finalDigit;
    /**
     * Random starting point; the first run shows the digit after it, and a value of 9 or more
     * becomes 0.
     */
    private int currentDigit = RandomUtil.randomInRange(0, 10);

    DigitRollTask(NoticeFragment fragment, int digitIndex, int steps, int finalDigit) {
        this.fragment = fragment;
        this.digitIndex = digitIndex;
        this.steps = steps;
        this.finalDigit = finalDigit;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, so the view change is handed to digitHandler instead of
        // touching the ImageView here.
        final Message msg = Message.obtain();
        msg.arg1 = digitIndex;

        if (elapsedTimes < steps) {
            elapsedTimes ++;
            if (currentDigit < 9) {
                currentDigit ++;
            } else {
                currentDigit = 0;
            }

            msg.arg2 = currentDigit;
        } else {
            // cancel stops later runs but this run still finishes, so the final digit is sent
            // exactly once; with steps 15 there are 15 rolling frames and the final digit arrives
            // on run 16.
            this.cancel();
            msg.arg2 = finalDigit;
        }

        fragment.digitHandler.sendMessage(msg);
    }
}
