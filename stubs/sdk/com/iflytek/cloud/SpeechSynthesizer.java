/*
 * Stand-in for com.iflytek.cloud.SpeechSynthesizer of the iFlytek speech SDK (plain stand-in, not
 * the SDK): nothing is spoken aloud. Each text is written to the log (tag "SpeechSynthesizer") and
 * the listener is told, on the main looper, that the speech began and then that it completed with
 * no error.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final String TAG = "SpeechSynthesizer";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private boolean speaking;
    private Runnable begin;
    private Runnable completion;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else {
            // Values are kept but never read, so voice, speed, pitch and volume change nothing,
            // unlike the SDK, which applies them.
            parameters.put(key, value);
        }
        return true;
    }

    /**
     * @return ErrorCode.SUCCESS; a speech still going is stopped first
     */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        Log.i(TAG, text);
        speaking = true;
        begin = new Runnable() {
            @Override
            public void run() {
                begin = null;
                if (listener != null) {
                    listener.onSpeakBegin();
                }
            }
        };
        completion = new Runnable() {
            @Override
            public void run() {
                completion = null;
                speaking = false;
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        };
        // Only onSpeakBegin and onCompleted(null) are called; the SDK also reports buffer and
        // speak progress along the way.
        handler.post(begin);
        handler.post(completion);
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        if (begin != null) {
            handler.removeCallbacks(begin);
            begin = null;
        }
        if (completion != null) {
            handler.removeCallbacks(completion);
            completion = null;
        }
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
