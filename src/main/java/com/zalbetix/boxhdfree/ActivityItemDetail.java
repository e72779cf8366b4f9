/*
 * Shows one title from its intent extras and lets the user play it or toggle it as a favourite.
 * onCreate copies the ten extras into fields, fills the views, then opens DatabaseMov and wires
 * the buttons. The favourite click reads and writes the database by Id and then calls
 * showFavourite, so the label matches the stored state. Both listeners read the fields, so the
 * fields must be set before any click can happen.
 */
package com.zalbetix.boxhdfree;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalbetix.Utilitylebot.DatabaseMov;

/**
 * A title's page, filled from the ten extras that ActivityShowAds forwards. Play opens the URL,
 * and the favourite button saves the title in DatabaseMov or removes it.
 */
public class ActivityItemDetail extends AppCompatActivity {

    /**
     * Each field holds the extra with the same name, or null when that extra was not sent.
     */
    String Id;
    String Title;
    String Image;
    String URL;
    String Subtitle;
    String Director;
    String Description;
    String Quality;
    String Year;
    String Genre;
    DatabaseMov databaseMov;
    Button btnFavourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);

        Intent i = getIntent();
        Id       = i.getStringExtra("Id");
        Title    = i.getStringExtra("Title");
        Image    = i.getStringExtra("Image");
        URL      = i.getStringExtra("URL");
        Subtitle = i.getStringExtra("Subtitle");
        Director = i.getStringExtra("Director");
        Description = i.getStringExtra("Description");
        Quality  = i.getStringExtra("Quality");
        Year     = i.getStringExtra("Year");
        Genre    = i.getStringExtra("Genre");

        setTitle(Title);
        ImageView imgChannel = (ImageView) findViewById(R.id.image);
        Picasso.with(this).load(Image).placeholder(R.drawable.bgitem).into(imgChannel);
        ((TextView) findViewById(R.id.text)).setText(Title);
        ((TextView) findViewById(R.id.quality)).setText(Quality);
        ((TextView) findViewById(R.id.year)).setText(Year);
        ((TextView) findViewById(R.id.genre)).setText(Genre);
        ((TextView) findViewById(R.id.director)).setText(Director);
        ((TextView) findViewById(R.id.description)).setText(Description);

        // Play hands the URL to any app that handles ACTION_VIEW for it.
        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
            }
        });

        // The database and the button must exist before showFavourite runs, since it reads the
        // first and sets the second.
        databaseMov = new DatabaseMov(this);
        btnFavourite = (Button) findViewById(R.id.btn_favourite);
        showFavourite();
        btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the stored state: an Id that is already saved is removed, and
                // otherwise all ten values are written, including Subtitle, which this screen
                // never shows; FavouriteFragment later builds its cards from these rows.
                if (databaseMov.getFavouriteById(Id)) {
                    databaseMov.removeFavouriteById(Id);
                } else {
                    ContentValues values = new ContentValues();
                    values.put(DatabaseMov.KEY_ID, Id);
                    values.put(DatabaseMov.KEY_TITLE, Title);
                    values.put(DatabaseMov.KEY_YEAR, Year);
                    values.put(DatabaseMov.KEY_QUALITY, Quality);
                    values.put(DatabaseMov.KEY_URL, URL);
                    values.put(DatabaseMov.KEY_IMAGE, Image);
                    values.put(DatabaseMov.KEY_SUBTITLE, Subtitle);
                    values.put(DatabaseMov.KEY_GENRE, Genre);
                    values.put(DatabaseMov.KEY_DIRECTOR, Director);
                    values.put(DatabaseMov.KEY_DESCRIPTION, Description);
                    databaseMov.addFavourite(DatabaseMov.TABLE_FAVOURITE_NAME, values, null);
                }
                // The database is read again after the write, so the label shows what is actually
                // stored.
                showFavourite();
            }
        });
    }

    /**
     * The button says what a tap will do: save the title, or remove it when it is saved.
     */
    private void showFavourite() {
        if (databaseMov.getFavouriteById(Id)) {
            btnFavourite.setText(R.string.favourite_remove);
        } else {
            btnFavourite.setText(R.string.favourite_add);
        }
    }
}
