/*
 * Runs a navigation-driven photo-movie flow. start() packs a PhotoMovieConfig into the intent, and
 * onCreate reads it back, lets it fill the top and bottom containers, and keeps it so showAds can
 * ask it for an interstitial.
 */
package com.fenrevio.photomovie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.hw.photomovie.util.AppResources;

public class PhotoMovieActivity extends AppCompatActivity {
    private PhotoMovieConfig config;
    public NavController navController;

    static {
        // Runs once when the class loads, so AppCompat can use vector drawables from resources
        // before any layout inflates.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void start(Context context, PhotoMovieConfig config) {
        Intent intent = new Intent(context, PhotoMovieActivity.class);
        // The key must match the one read in onCreate, and the config goes through the
        // Serializable overload.
        intent.putExtra("configure", config);
        context.startActivity(intent);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so AppResources is ready for any fragment restored
        // during that call.
        AppResources.getInstance().init(getResources());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pmov_activity_photomovie );
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        PhotoMovieConfig config = (PhotoMovieConfig)getIntent().getSerializableExtra("configure");
        this.config = config;

        if (config != null) {
            config.loadBottom(this, findViewById(R.id.bottom_container));
            config.loadTop(this, findViewById(R.id.top_container));

        }
        // Looked up after setContentView because the nav host fragment is part of that layout.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
    }

    public void showAds() {
        if (config != null) {
            config.showInterstitialDefault();
        }
    }
}
