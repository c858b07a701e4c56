/*
 * Chapters screen on the plain toolbar layout, with a start-test panel added beside the toolbar;
 * the panel's button opens StudentPracticeTestNew.
 */
package calrenor.io.rainbowhs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class StudentCourseSubChapListing extends PlainActivity {
    public StudentCourseSubChapListing() {
        super("Chapters");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the toolbar exists. Passing a root attaches the
        // inflated panel to the toolbar's parent.
        getLayoutInflater().inflate(R.layout.layout_start_test, (ViewGroup) findViewById(R.id.toolbar).getParent());
        findViewById(R.id.btn_start_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StudentCourseSubChapListing.this, StudentPracticeTestNew.class));
            }
        });
    }
}
