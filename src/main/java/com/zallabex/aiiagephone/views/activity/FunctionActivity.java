/*
 * Sets the page title from a string resource, and the back button closes the page.
 */
package com.zallabex.aiiagephone.views.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;

/**
 * Help page opened from the info and settings screens: shows its text; back returns.
 */
public class FunctionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        ((TextView) findViewById(R.id.main_title)).setText(R.string.settings_function);
        // Closing returns to the screen that opened the page.
        findViewById(R.id.main_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
