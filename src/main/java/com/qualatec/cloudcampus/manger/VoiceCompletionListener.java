/*
 * When playback ends, stops the button's animation and resets the shared VoicePlayer's
 * MediaPlayer, so that the next play call can set a new data source.
 */
package com.qualatec.cloudcampus.manger;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.qualatec.cloudcampus.view.VoiceButton;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener
{
	final VoicePlayer owner;
	final VoiceButton button;

	VoiceCompletionListener(VoicePlayer owner, VoiceButton button)
	{
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		((AnimationDrawable) button.getDrawable()).stop();
		owner.player.reset();
	}

}
