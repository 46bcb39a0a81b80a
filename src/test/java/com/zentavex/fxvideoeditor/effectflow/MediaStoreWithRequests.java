/*
 * Stands in for the MediaStore provider: queries, inserts, updates, deletes and file opens go
 * straight to a FakeMediaProvider. call() only records the URIs it is asked to delete and hands
 * back a PendingIntent. The rows stay in place until a test calls confirm(), which deletes every
 * recorded URI and empties the list, so a test can check the state both before and after the
 * answer.
 */
package com.zentavex.fxvideoeditor.effectflow;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * MediaStore for the tests: Robolectric's FakeMediaProvider, plus the delete request (createDeleteRequest)
 * that a device answers with a system dialog; {@link #confirm()} plays the user's "allow".
 */
public class MediaStoreWithRequests extends ContentProvider {
    /**
     * Package-private so tests can read which URIs were asked for; it keeps their order and any
     * duplicates.
     */
    final List<Uri> requested = new ArrayList<>();
    private ContentProvider store;

    @Override
    public boolean onCreate() {
        // The inner provider is built under the "media" authority, and every delegating override
        // needs onCreate to have run first.
        store = Robolectric.buildContentProvider(FakeMediaProvider.class).create("media").get();
        return true;
    }

    void confirm() {
        for (Uri uri : requested) store.delete(uri, null, null);
        requested.clear();
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any ClipData value in extras counts, whatever the method name or key; extras must not be
        // null.
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof ClipData) {
                ClipData clip = (ClipData) extras.get(key);
                for (int i = 0; i < clip.getItemCount(); i++) requested.add(clip.getItemAt(i).getUri());
            }
        }
        Bundle result = new Bundle();
        // The caller gets a PendingIntent under "result", while the deletion itself waits for
        // confirm().
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("confirm"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return store.query(uri, projection, selection, args, sort);
    }

    @Override
    public String getType(Uri uri) {
        return store.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return store.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return store.delete(uri, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return store.update(uri, values, selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return store.openFile(uri, mode);
    }
}
