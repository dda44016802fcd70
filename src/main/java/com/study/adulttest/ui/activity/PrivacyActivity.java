/*
 * Shows the privacy screen by inflating activity_privacy; it keeps no state and handles no input.
 */
package com.study.adulttest.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.study.adulttest.R;

public class PrivacyActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
