/*
 * Decodes the file at Constants.path into the preview and, on the share button, offers it as a PNG
 * stream to any app that takes ACTION_SEND. Constants.path must be set before this activity
 * starts; it is read once at creation and again on each tap.
 */
package com.selnelix.beautifullovepictureframes;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.selnelix.beautifullovepictureframes.view.Constants;

import java.io.File;

/**
 * Shows the picture that the editor saved at Constants.path and sends it on with ACTION_SEND.
 */
public class ShareActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.ivShare)).setImageBitmap(BitmapFactory.decodeFile(Constants.path));
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                // Uri.fromFile gives a file: Uri of the path, which the chosen app receives as the
                // stream.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Constants.path)));
                startActivity(Intent.createChooser(share, "Share picture"));
            }
        });
    }
}
