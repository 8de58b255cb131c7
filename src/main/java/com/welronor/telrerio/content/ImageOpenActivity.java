/*
 * onCreate shows the layout, makes its toolbar the action bar with an up arrow and no title, and
 * has Glide load the image address into the view; onOptionsItemSelected closes the screen when
 * that arrow is tapped.
 */
package com.welronor.telrerio.content;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ActivityImageContentBinding;

/**
 * Shows an article's image on its own screen; the address comes in the "image_url" extra.
 */
public class ImageOpenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageContentBinding binding = ActivityImageContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBar);
        // Not null here because setSupportActionBar has just set the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // If the load fails, Glide shows ic_placeholder5 in its place.
        Glide.with(this).load(getIntent().getStringExtra("image_url"))
                .error(R.drawable.ic_placeholder5).into(binding.imgArticle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to whichever screen opened this one.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
