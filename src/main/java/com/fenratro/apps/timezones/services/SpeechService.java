/*
 * Creates the TextToSpeech engine on the first start command and speaks once it has initialised
 * successfully; later commands speak at once if the engine is ready.
 */
package com.fenratro.apps.timezones.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

/**
 * Speaks the text of the "SPEECH" extra with the system's text-to-speech engine.
 */
public class SpeechService extends Service implements TextToSpeech.OnInitListener {

    private TextToSpeech textToSpeech;
    private boolean ready;
    private String speech;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stored in a field so onInit, which runs later, speaks the most recent text.
        speech = intent.getStringExtra("SPEECH");
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, this);
        } else if (ready) {
            speak();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onInit(int status) {
        // If initialisation fails, ready stays false and later commands do not speak.
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            speak();
        }
    }

    private void speak() {
        // QUEUE_FLUSH drops anything still being spoken.
        textToSpeech.speak(speech, TextToSpeech.QUEUE_FLUSH, null, "SPEECH");
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
