/*
 * Wraps a preferences DataStore file named settings, which holds the set of favourite effect IDs
 * and the notification flag. A single process-wide instance owns the store and is built from the
 * context given to the first getInstance call. Reads are Rx streams of the stored snapshot. Writes
 * go through updateDataAsync, which applies each change to the current data and returns the saved
 * preferences.
 */
package com.zentavex.fxvideoeditor.helpers;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava3.RxDataStore;

import com.zentavex.fxvideoeditor.model.Effect;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("ALL")
public class PreferencesRepository {

  private static PreferencesRepository instance;
  /**
   * DataStore allows one active instance per file in a process, so this store must only be created
   * through getInstance.
   */
  private RxDataStore<Preferences> dataStore;

  private static final Preferences.Key<Set<String>> favoritesKey = PreferencesKeys.stringSetKey("favs");
  private static final Preferences.Key<Boolean> notificationKey = PreferencesKeys.booleanKey("notif");

  private PreferencesRepository(Context context) {
    dataStore = new RxPreferenceDataStoreBuilder(context, "settings").build();
  }

  public static PreferencesRepository getInstance(Context context) {
    // Later calls ignore their context argument and return the first instance.
    if (instance == null)
      instance = new PreferencesRepository(context);

    return instance;
  }

  /**
   * A missing set counts as empty, since a stream can't carry null.
   */
  private Set<String> favorites(Preferences preferences) {
    final Set<String> favorites = preferences.get(favoritesKey);
    return favorites == null ? new HashSet<>() : favorites;
  }

  public Maybe<Set<String>> getFavoriteIds() {
    // Emits the favourites once, from the first snapshot. isFavorite below instead emits again on
    // every change to the store.
    return dataStore.data().map(this::favorites).firstElement();
  }

  public Flowable<Boolean> isFavorite(Effect effect) {
    return dataStore.data().map(this::favorites).map(favorites -> favorites.contains(effect.getId()));
  }

  public Flowable<Boolean> isNotificationEnabled() {
    return dataStore.data().map(preferences -> {
      final Boolean enabled = preferences.get(notificationKey);
      // No stored value counts as enabled, so notifications stay on until the user turns them off.
      return enabled == null ? true : enabled;
    });
  }

  public Single<Preferences> updateNotificationEnabled(boolean enable) {
    return dataStore.updateDataAsync(input -> {
      MutablePreferences mutablePreferences = input.toMutablePreferences();
      mutablePreferences.set(notificationKey, enable);
      return Single.just(mutablePreferences);
    });
  }

  public Single<Preferences> setFavorite(Effect effect, boolean favorite) {
    return dataStore.updateDataAsync(input -> {
      MutablePreferences mutablePreferences = input.toMutablePreferences();
      // Copied into a new set so the set read from the snapshot isn't changed in place. Adding an
      // ID already present, or removing an absent one, leaves the set as it was.
      HashSet<String> updatedIds = new HashSet<>(favorites(input));

      if (favorite)
        updatedIds.add(effect.getId());
      else
        updatedIds.remove(effect.getId());

      mutablePreferences.set(favoritesKey, updatedIds);
      return Single.just(mutablePreferences);
    });
  }
}
