/*
 * Makes an ImageView act as a voice-clip play button. A click listener calls play(), which hands
 * this view and the stored URL to the VoicePlayer singleton. setImageDrawable wraps every image,
 * so the player always finds an AnimationDrawable.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qualatec.cloudcampus.manger.VoicePlayer;

/**
 * A button that plays a voice clip from a URL through {@link VoicePlayer} when tapped. Its image
 * is an AnimationDrawable, which the player runs while the clip plays; a plain image is made the
 * single frame of one (no image, an empty one).
 */
public class VoiceButton extends ImageView {
    private String playUrl;

    public VoiceButton(Context context) {
        this(context, null);
    }

    public VoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no image from the layout, installs an empty AnimationDrawable so getDrawable() is
        // never null.
        if (getDrawable() == null) {
            setImageDrawable(null);
        }
        setOnClickListener(new VoicePlayClickListener(this));
    }

    public void setPlayUrl(String url) {
        playUrl = url;
    }

    final void play() {
        // Without a URL, a tap does nothing.
        if (playUrl != null) {
            VoicePlayer.getInstance().play(this, playUrl);
        }
    }

    /** Keeps the image an AnimationDrawable: a plain one becomes its single frame. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        if (!(drawable instanceof AnimationDrawable)) {
            AnimationDrawable animation = new AnimationDrawable();
            if (drawable != null) {
                // The longest possible frame duration keeps the single frame showing, and
                // setOneShot stops it from looping back.
                animation.addFrame(drawable, Integer.MAX_VALUE);
            }
            animation.setOneShot(true);
            drawable = animation;
        }
        super.setImageDrawable(drawable);
    }
}
