/*
 * Bridges a VoiceButton's clicks to its play() method; the view passed to onClick is ignored in
 * favour of the stored button.
 */
package com.qualatec.cloudcampus.view;

import android.view.View;

/**
 * Plays the clip of a {@link VoiceButton}.
 */
class VoicePlayClickListener implements View.OnClickListener {
    final VoiceButton button;

    VoicePlayClickListener(VoiceButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.play();
    }
}
