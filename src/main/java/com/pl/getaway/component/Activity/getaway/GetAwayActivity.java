/*
 * Renders one GetAwayPageEvent read from the starting intent under EXTRA_EVENT. The icon, title,
 * content and hint fill the fixed views, and each of the three buttons gets its text and a
 * Runnable class. A tap builds that class through its no-argument constructor, runs it and closes
 * the page. If reflection fails, the failure is reported to the application and the page still
 * closes.
 */
package com.pl.getaway.component.Activity.getaway;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pl.getaway.component.GetAwayApplication;
import com.pl.getaway.rescueTime.R;

import common.GetAwayPageEvent;

/**
 * Shows the GetAwayPageEvent that a reminder carries. A button runs its action, then the page
 * closes.
 */
public class GetAwayActivity extends AppCompatActivity {
    public static final String EXTRA_EVENT = "com.pl.getaway.component.Activity.getaway.event";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_away);
        GetAwayPageEvent event = (GetAwayPageEvent) getIntent().getSerializableExtra(EXTRA_EVENT);
        ((ImageView) findViewById(R.id.get_away_icon)).setImageResource(event.iconRes);
        ((TextView) findViewById(R.id.get_away_title)).setText(event.title);
        ((TextView) findViewById(R.id.get_away_content)).setText(event.content);
        ((TextView) findViewById(R.id.get_away_hint)).setText(event.hint);
        bindButton(R.id.get_away_positive, event.positiveText, event.positiveAction);
        bindButton(R.id.get_away_negative, event.negativeText, event.negativeAction);
        bindButton(R.id.get_away_neutral, event.neutralText, event.neutralAction);
    }

    /**
     * The action arrives as a class rather than an instance, so each tap makes a fresh instance.
     * The class needs an accessible no-argument constructor, or the tap only reports the failure.
     */
    private void bindButton(int id, String text, Class<? extends Runnable> action) {
        Button button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            try {
                action.getDeclaredConstructor().newInstance().run();
            } catch (ReflectiveOperationException e) {
                GetAwayApplication.getInstance().reportException(e);
            }
            finish();
        });
    }
}
