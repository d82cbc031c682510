package com.selnelix.beautifullovepictureframes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selnelix.beautifullovepictureframes.view.Constants;

/**
 * The launcher. With a photo stored by an earlier run the editor reloads it (selection 0);
 * with none it opens empty, for the user to pick one (selection 1).
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the presence of the foreground key decides here. Its value is not read.
        boolean stored = getSharedPreferences("com.wisetoddler.loveudaddyphotoframe.prefs.default", MODE_PRIVATE).contains("forground");
        Constants.selection = stored ? 0 : 1;
        startActivity(new Intent(this, SelectedImageActivity.class));
        // Finished so that Back from the editor leaves the app instead of returning here.
        finish();
    }
}
