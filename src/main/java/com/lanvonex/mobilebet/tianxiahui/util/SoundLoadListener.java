/*
 * Plays the stored sound once, without looping, when the pool reports a load, ignoring the loaded
 * sample's ID and status.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.media.SoundPool;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final int soundId;

    SoundLoadListener(int soundId) {
        this.soundId = soundId;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        soundPool.play(soundId, 3, 3, 0, 0, 1);
    }
}
