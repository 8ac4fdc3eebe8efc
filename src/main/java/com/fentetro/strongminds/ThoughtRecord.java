package com.fentetro.strongminds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * @class ThoughtRecord is the thought records screen; its new-record button opens a
 * {@link ThoughtPage} that always starts a fresh record.
 */
public class ThoughtRecord extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thought_record);

        Button button = (Button) findViewById(R.id.newRecord);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ThoughtPage.class);
                // Makes ThoughtPage insert a new record even when one has already been saved
                // today.
                intent.putExtra("forceNew", true);
                startActivity(intent);
            }
        });
    }
}
