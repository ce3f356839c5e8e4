/*
 * Watches the accelerometer; when a sampled movement is strong enough, it vibrates and fills in a
 * random selection. The kind of selection depends on mode, which is set by whichever of
 * setCheckBoxGroups, setSpecialCheckBoxes or setResultText ran last: one random box per digit
 * group, a random set of special boxes, or a generated string in a TextView. Callbacks arrive only
 * between registerShakeListener and unregisterShakeListener, and the previous reading is kept in
 * fields from one event to the next.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

import java.util.List;
import java.util.Random;

public class ShakeDetector implements SensorEventListener {

    private static final String TAG = ShakeDetector.class.getSimpleName();
    private Activity activity;
    private SensorManager sensorManager;

    /**
     * Previous accelerometer reading; it starts at zero, and the first sampled event is compared
     * against it.
     */
    private float lastX;
    private float lastY;
    private float lastZ;
    /**
     * Time of the last sampled event; it starts at zero, so the first event passes the 50 ms gate
     * with a huge interval and a near-zero speed.
     */
    private long lastUpdateTime;

    private Sensor accelerometer;

    private List<CheckBox> checkBoxesA;
    private List<CheckBox> checkBoxesB;
    private List<CheckBox> checkBoxesC;
    private List<CheckBox> checkBoxesD;
    private List<CheckBox> checkBoxesE;
    private List<CheckBox> specialCheckBoxes;

    private TextView resultText;
    private UnitType resultProvider;

    /**
     * Stays 0 until a setter runs, and a shake then only vibrates; 1 means digit groups, 2 means
     * result text and 3 means special boxes.
     */
    private int mode;

    private Vibrator vibrator = null;

    public ShakeDetector(Activity activity) {
        mode = 0;
        this.activity = activity;
        this.sensorManager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
        vibrator = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);
    }

    public void setCheckBoxGroups(List<CheckBox> checkBoxesA, List<CheckBox> checkBoxesB, List<CheckBox> checkBoxesC,
                                  List<CheckBox> checkBoxesD, List<CheckBox> checkBoxesE) {
        mode = 1;
        this.checkBoxesA = checkBoxesA;
        this.checkBoxesB = checkBoxesB;
        this.checkBoxesC = checkBoxesC;
        this.checkBoxesD = checkBoxesD;
        this.checkBoxesE = checkBoxesE;
    }

    public void setSpecialCheckBoxes(List<CheckBox> specialCheckBoxes) {
        mode = 3;
        this.specialCheckBoxes = specialCheckBoxes;
    }

    public void setResultText(TextView resultText, UnitType gameProvider) {
        this.resultText = resultText;
        this.resultProvider = gameProvider;
        mode = 2;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = (currentTime - lastUpdateTime);
        // Events that arrive within 50 ms of the last sample are skipped entirely, and the stored
        // reading is not updated for them either.
        if (timeInterval >= 50) {
            lastUpdateTime = currentTime;
            float[] values = event.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];

            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;

            lastX = x;
            lastY = y;
            lastZ = z;

            // The change in acceleration per millisecond, scaled by 100: a change of length 38
            // over 50 ms gives 76 and triggers, while a change of 5 over 50 ms gives only 10.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 100;

            final double threshold = 76;
            if (speed >= threshold) {
                // Vibrates in every mode, including 0, before the mode-specific action.
                vibrator.vibrate(300);
                switch (mode) {
                    case 1:
                        AppUtils.playSound(activity, R.raw.gunzhu);
                        checkRandomBoxes();
                        break;
                    case 2:
                        AppUtils.playSound(activity, R.raw.coin);
                        showRandomResult();
                        break;
                    case 3:
                        AppUtils.playSound(activity, R.raw.gunzhu);
                        checkRandomSpecialBoxes();
                        break;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Each non-empty group is cleared and then gets exactly one box checked at an index from 0 to
     * 9, so every non-empty list must hold at least ten boxes.
     */
    private void checkRandomBoxes() {
        if (checkBoxesA != null && checkBoxesA.size() > 0) {
            for (CheckBox cb : checkBoxesA) {
                cb.setChecked(false);
            }
            int index = new Random().nextInt(10);
            checkBoxesA.get(index).setChecked(true);
        }
        if (checkBoxesB != null && checkBoxesB.size() > 0) {
            for (CheckBox cb : checkBoxesB) {
                cb.setChecked(false);
            }
            int index = new Random().nextInt(10);
            checkBoxesB.get(index).setChecked(true);
        }
        if (checkBoxesC != null && checkBoxesC.size() > 0) {
            for (CheckBox cb : checkBoxesC) {
                cb.setChecked(false);
            }
            int index = new Random().nextInt(10);
            checkBoxesC.get(index).setChecked(true);
        }
        if (checkBoxesD != null && checkBoxesD.size() > 0) {
            for (CheckBox cb : checkBoxesD) {
                cb.setChecked(false);
            }
            int index = new Random().nextInt(10);
            checkBoxesD.get(index).setChecked(true);
        }
        if (checkBoxesE != null && checkBoxesE.size() > 0) {
            for (CheckBox cb : checkBoxesE) {
                cb.setChecked(false);
            }
            int index = new Random().nextInt(10);
            checkBoxesE.get(index).setChecked(true);
        }
    }

    private void showRandomResult() {
        // Reached only in mode 2, which setResultText sets together with resultText and
        // resultProvider.
        resultText.setText(LotteryNumberGenerator.generateNumbers(resultProvider, 1));
    }

    private void checkRandomSpecialBoxes() {
        if (specialCheckBoxes != null && specialCheckBoxes.size() > 0) {
            for (CheckBox cb : specialCheckBoxes) {
                cb.setChecked(false);
            }
            // nextInt(9) gives 0 to 8, and 0 is raised to 1, so between 1 and 8 picks are made and
            // one pick is twice as likely as any other count.
            int number = new Random().nextInt(9);
            if (number == 0) {
                number = 1;
            }
            for (int i = 0; i < number; i++) {
                // Picks are drawn with replacement, so repeats check fewer distinct boxes; indices
                // 2, 5, 2 leave two boxes checked.
                int index = new Random().nextInt(specialCheckBoxes.size());
                specialCheckBoxes.get(index).setChecked(true);
            }
        }
    }

    public void registerShakeListener() {
        Log.e(TAG, "registerShakeListener: ");
        // On devices without an accelerometer nothing is registered, and no shake is ever
        // reported.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregisterShakeListener() {
        Log.e(TAG, "unregisterShakeListener: ");
        // Detaches this listener from every sensor; until this runs, events keep arriving and the
        // sensor service keeps a reference to this object and its Activity.
        sensorManager.unregisterListener(this);
    }
}
