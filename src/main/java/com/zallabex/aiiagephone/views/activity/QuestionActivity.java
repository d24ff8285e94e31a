/*
 * Sets the page title from a string resource, and wires the back button to finish the activity.
 */
package com.zallabex.aiiagephone.views.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.viewinterface.QuestionView;

/**
 * Help page opened from the info and settings screens: shows its text; back returns.
 */
public class QuestionActivity extends BaseActivity implements QuestionView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ((TextView) findViewById(R.id.main_title)).setText(R.string.settings_question);
        // Finishing returns to the info or settings screen that started this one.
        findViewById(R.id.main_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
