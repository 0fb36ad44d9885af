/*
 * Tests RingdroidSelectActivity against MediaStoreStandIn, a ContentProvider registered under the
 * media store authority. Its query returns a MatrixCursor of the rows in the static sounds field
 * and records the sort order it was asked for. open sets those rows before the provider and the
 * activity are created, so the activity's query sees them. One test checks the order, the list
 * text, the ringtone that a tap sets and the toast; the other checks the empty view.
 */
package com.garnomex.waledonwload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnomex.waledonwload.ringtone.Activities.RingdroidSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    /** Stand-in for the device's media store: the sounds it holds, already in title order. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * The field is static so open can set the rows before Robolectric builds the provider
         * instance. It starts empty.
         */
        static Object[][] sounds = {};
        static String sortOrder;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The sort order is recorded so the test can check that title order was requested. The
            // rows come back exactly as given, already ordered.
            MediaStoreStandIn.sortOrder = sortOrder;
            // Columns follow the projection, so each row must give id, title and artist in that
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] sound : sounds) cursor.addRow(sound);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write operations do nothing because the activity only reads.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private RingdroidSelectActivity open(Object[]... sounds) {
        MediaStoreStandIn.sounds = sounds;
        // Registering under MediaStore.AUTHORITY sends the activity's query on the external audio
        // URI to this provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        return Robolectric.setupActivity(RingdroidSelectActivity.class);
    }

    @Test
    public void listsTheSoundsAndSetsTheTappedOneAsRingtone() {
        RingdroidSelectActivity picker = open(new Object[] {7L, "Bells", "Anna"}, new Object[] {9L, "Chimes", "Ben"});
        ListView list = picker.findViewById(R.id.sounds);
        assertEquals(MediaStore.Audio.Media.TITLE, MediaStoreStandIn.sortOrder);
        // populateItems lays out the rows so there are child views to read.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals("Bells", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Chimes", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Ben", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());

        // A click at position 1 passes row id 9. That gives the external audio URI with 9 appended
        // as the ringtone, and a toast whose text begins with Chimes.
        shadowOf(list).performItemClick(1);
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 9),
                RingtoneManager.getActualDefaultRingtoneUri(picker, RingtoneManager.TYPE_RINGTONE));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Chimes"));
    }

    @Test
    public void saysSoWhenThereAreNoSounds() {
        // With no rows, the list's empty view is visible and the list itself is gone.
        RingdroidSelectActivity picker = open();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.sounds).getVisibility());
    }
}
