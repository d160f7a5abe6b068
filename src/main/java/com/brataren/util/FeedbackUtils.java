/*
 * Gives tactile and audible feedback through system services: a vibration of a given length in
 * milliseconds, and the standard key-click sound effect.
 */
package com.brataren.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

//操作反馈类，用于给用户增加类似按钮点击声和震动
public class FeedbackUtils {

    /**
     * 传递一个Context参数调用就行了，时间的单位是毫秒
     *
     * @param context
     * @param milliseconds
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrating needs the VIBRATE permission in the manifest.
        vib.vibrate(milliseconds);
    }

    public static void playClickSound(Context context) {
        AudioManager am;
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        am.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
