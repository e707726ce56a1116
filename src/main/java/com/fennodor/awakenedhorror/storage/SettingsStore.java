/*
 * Reads and writes game settings in the private preferences file "awakened_main", committing each
 * change synchronously. The control mode is stored under one key, where 0 means not yet chosen;
 * the first read picks a mode from the device's touch support and saves it. The sound, music and
 * Wi-Fi-only flags default to true until they are set.
 */
package com.fennodor.awakenedhorror.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennodor.awakenedhorror.game.GameComponent;

import org.andengine.input.touch.controller.MultiTouch;

public class SettingsStore implements GameComponent
{
	SharedPreferences preferences;
	Context context;

	public SettingsStore(Context context)
	{
		this.context = context;
		this.preferences = context.getSharedPreferences("awakened_main", Context.MODE_PRIVATE);
	}

	public int getControlMode()
	{
		int config = preferences.getInt("jconf", 0);

		// Picks mode 2 for distinct multitouch, 3 for multitouch without distinct points and 1
		// otherwise; saving the choice means detection runs only while the stored value is 0.
		if (config == 0)
		{
			if (MultiTouch.isSupported(context))
			{
				if (MultiTouch.isSupportedDistinct(context))
				{
					config = 2;
				}
				else
				{
					config = 3;
				}

			}
			else
			{
				config = 1;
			}

			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("jconf", config);
			editor.commit();
		}

		return config;
	}

	public void setControlConfig(int config)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("jconf", config);
		editor.commit();
	}

	public void cycleControlConfig(boolean apply)
	{
		int config = getControlMode();
		// Steps 2 to 1, 1 to 3, 3 to 2 and 0 to 2; values outside 0 to 3 pass through unchanged.
		switch (config)
		{
		case 0:
			config = 2;
			break;
		case 1:
			config = 3;
			break;
		case 2:
			config = 1;
			break;
		case 3:
			config = 2;
			break;
		}

		// With apply false the new mode is computed and then dropped, though getControlMode may
		// already have saved a detected mode.
		if (apply)
		{
			setControlConfig(config);
		}
	}

	public void setSoundEnabled(boolean enable)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("soundfx", enable);
		editor.commit();
	}

	public boolean isSoundEnabled()
	{
		return preferences.getBoolean("soundfx", true);
	}

	public void setMusicEnabled(boolean enable)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("music", enable);
		editor.commit();
	}

	public boolean isMusicEnabled()
	{
		return preferences.getBoolean("music", true);
	}

	public void setUseOnlyWifi(boolean enable)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("useonlywifi", enable);
		editor.commit();
	}

	public boolean isUseOnlyWifi()
	{
		return preferences.getBoolean("useonlywifi", true);
	}

}
