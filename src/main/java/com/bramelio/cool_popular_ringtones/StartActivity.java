package com.bramelio.cool_popular_ringtones;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ch.appsstudioamazing.CoolPopular.Ringtoneslatest.R;

/**
 * The launcher screen. Its button opens RingsActivity and finishes this one, since RingsActivity's
 * Back opens a new StartActivity.
 */
public class StartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.start_activity);
        findViewById(R.id.ringtones).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, RingsActivity.class));
                finish();
            }
        });
    }
}
