/*
 * Activity for composing a circular: its form views are bound with ButterKnife and the toolbar
 * gets an up arrow. The save button only checks that the circular name is not blank. The add-PDF
 * button opens the system content picker under the PICK_PDF request code, and onActivityResult
 * shows the chosen document's display name in tvImgName. Up navigation behaves like Back.
 */
package calrenor.io.rainbowhs;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddNewCircular extends AppCompatActivity {
    /**
     * Request code that onActivityResult compares against to recognise the picker's reply; it only
     * needs to differ from other request codes this activity uses.
     */
    private static final int PICK_PDF = 1;
    @BindView(R.id.toolbar_add_circular) Toolbar toolbar;
    @BindView(R.id.sp_cc_type) Spinner spType;
    @BindView(R.id.et_month) TextView tvMonths;
    @BindView(R.id.et_cc_name) EditText etName;
    @BindView(R.id.rv_branches) RecyclerView branchedView;
    @BindView(R.id.rv_student_branches) RecyclerView studentBranches;
    @BindView(R.id.cb_student) CheckBox cbStudent;
    @BindView(R.id.cb_parent) CheckBox cbParent;
    @BindView(R.id.tv_img_name) TextView tvImgName;
    @BindView(R.id.ll_image) LinearLayout linearLayout;
    @BindView(R.id.overlay) ImageView ivOverlay;
    @BindView(R.id.btn_clear) TextView tvClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_circular);
        // Must come after setContentView, because ButterKnife resolves the bound ids in the
        // inflated layout; until then toolbar and the other fields are null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @OnClick({R.id.btn_save_cc, R.id.btn_staff_option, R.id.btn_add_pdf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_cc:
                // trim makes a name of only spaces count as empty.
                if (etName.getText().toString().trim().isEmpty())
                    Toast.makeText(this, "Please enter the circular name", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_add_pdf:
                // The PICK_PDF code is how onActivityResult tells this reply apart.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), PICK_PDF);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Drops replies for other request codes, cancelled picks and replies without a URI, so the
        // code below can rely on a non-null uri.
        if (requestCode != PICK_PDF || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        Uri uri = data.getData();
        // Fallback used when the provider supplies no display name.
        String name = uri.getLastPathSegment();
        // try-with-resources closes the cursor; if query returns null, Java skips the close call.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // moveToFirst is false on an empty cursor; column 0 is DISPLAY_NAME, the only
            // projected column.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null)
                name = cursor.getString(0);
        }
        tvImgName.setText(name);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
