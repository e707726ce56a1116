package com.fennodor.awakenedhorror.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's menu screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
