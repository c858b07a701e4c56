/*
 * Builds a screen that has only a toolbar, titled by the subclass, with an up arrow that acts as
 * back.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that show only a Toolbar with their title and up navigation.
 */
public abstract class PlainActivity extends AppCompatActivity {
    private final String title;

    /**
     * Package-private, so only subclasses in this package can supply the title. Each passes it
     * from its own public no-argument constructor, which Android needs to create the activity.
     */
    PlainActivity(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
