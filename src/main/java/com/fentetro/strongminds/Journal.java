/*
 * Shows a screen with two buttons that each start one activity: the daily habit button opens Habit
 * and the thought record button opens ThoughtRecord.
 */
package com.fentetro.strongminds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Journal extends BaseActivity{
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal);

        Button dailyHabits=(Button)findViewById(R.id.daily_habit);

        dailyHabits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context only supplies the package for this explicit intent;
                // startActivity is still called on this activity.
                startActivity(new Intent(getApplicationContext(), Habit.class));
            }
        });
        Button thoughtRecord=(Button)findViewById(R.id.thought_record);

        thoughtRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ThoughtRecord.class));
            }
        });
    }
}
