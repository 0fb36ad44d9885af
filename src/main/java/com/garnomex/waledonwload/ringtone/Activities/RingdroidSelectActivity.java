/*
 * Queries the external media store for audio rows, with id, title and artist sorted by title, and
 * binds them to a two-line list through a cursor adapter. A tap writes that row's content URI as
 * the default ringtone and shows a toast with its title. The adapter holds the cursor from
 * creation until onDestroy swaps it out.
 */
package com.garnomex.waledonwload.ringtone.Activities;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garnomex.waledonwload.R;

/**
 * Lists the sounds on the device, title and artist in title order; a tap sets one as the phone's
 * ringtone.
 */
public class RingdroidSelectActivity extends AppCompatActivity {
    public SimpleCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringtone_select);

        // There is no selection, so every audio row comes back. SimpleCursorAdapter needs the _ID
        // column, and that column supplies the id passed to the click listener.
        Cursor sounds = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                null, null, MediaStore.Audio.Media.TITLE);
        ListView list = findViewById(R.id.sounds);
        // With zero rows the list hides itself and this empty view shows in its place.
        list.setEmptyView(findViewById(R.id.empty));
        // Flag 0 registers no content observer, so changes to the media store after launch do not
        // show in the list.
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, sounds,
                new String[] {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                new int[] {android.R.id.text1, android.R.id.text2}, 0);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The row id becomes the item URI; for id 9 this is the external audio URI with 9
            // appended.
            Uri sound = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, sound);
            // The adapter's item is the cursor moved to this position, so the title is read from
            // the tapped row.
            Cursor row = (Cursor) parent.getItemAtPosition(position);
            String title = row.getString(row.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
            Toast.makeText(this, getString(R.string.ringtone_set, title), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // closes the cursor of the sounds
        adapter.changeCursor(null);
    }
}
