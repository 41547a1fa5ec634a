// Stand-in for the iFlytek speech SDK's SpeechSynthesizer (MSC, com.iflytek.cloud): no engine and no
// sound; it "speaks" the text at CHARS_PER_SECOND and reports the speaking callbacks in order on
// the main thread: onSpeakBegin, onSpeakProgress per character, onSpeakPaused / onSpeakResumed,
// onCompleted(null) after the last character. stopSpeaking ends the session without a callback.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    public static final int CHARS_PER_SECOND = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable speakNext = this::speakNext;
    private String text = "";
    private SynthesizerListener listener;
    private int spoken;
    private boolean speaking;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) listener.onInit(0);
        return synthesizer;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.text = text;
        this.listener = listener;
        spoken = 0;
        speaking = true;
        handler.post(() -> {
            listener.onSpeakBegin();
            speakNext();
        });
        return 0;
    }

    public void pauseSpeaking() {
        if (!speaking) return;
        speaking = false;
        handler.removeCallbacks(speakNext);
        SynthesizerListener current = listener;
        handler.post(current::onSpeakPaused);
    }

    public void resumeSpeaking() {
        if (speaking || listener == null) return;
        speaking = true;
        SynthesizerListener current = listener;
        handler.post(() -> {
            current.onSpeakResumed();
            speakNext();
        });
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        speaking = false;
        listener = null;
    }

    private void speakNext() {
        if (!speaking || listener == null) return;
        if (spoken == text.length()) {
            SynthesizerListener done = listener;
            stopSpeaking();
            done.onCompleted(null);
            return;
        }
        spoken++;
        listener.onSpeakProgress(spoken * 100 / text.length(), spoken - 1, spoken);
        handler.postDelayed(speakNext, 1000 / CHARS_PER_SECOND);
    }
}
