/*
 * Produces the favorites screen's list by combining stored favorite ids with the full effect list
 * fetched from the server. The constructor subscribes to the repository's id stream on the main
 * thread. For every id set it delivers, a new asynchronous fetch starts, and its callback keeps
 * only the effects whose id is in the set before posting them to effectsLiveData. Empty or missing
 * ids, a null response body, a failed call and a stream error each post an empty list.
 */
package com.zentavex.fxvideoeditor.ui.fav;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zentavex.fxvideoeditor.api.ApiClient;
import com.zentavex.fxvideoeditor.api.EffectsApi;
import com.zentavex.fxvideoeditor.helpers.PreferencesRepository;
import com.zentavex.fxvideoeditor.model.Effect;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavViewModel extends AndroidViewModel {

    /**
     * Has no value until the repository delivers ids and, for a non-empty set, the network call
     * returns.
     */
    MutableLiveData<List<Effect>> effectsLiveData = new MutableLiveData<>();

    public FavViewModel(@NonNull Application application) {
        super(application);
        EffectsApi api = ApiClient.getEffectsApi(getApplication());
        PreferencesRepository repository = PreferencesRepository.getInstance(application);
        repository.getFavoriteIds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ids -> {
                    loadFavoriteEffects(api, ids);
                }, throwable -> {
                    handleError(throwable);
                });
    }

    private void loadFavoriteEffects( EffectsApi api, Set ids) throws Throwable {
        // With no favorites, the network request is skipped and the screen gets an empty list at
        // once.
        if (ids == null || ids.size() == 0) {
            effectsLiveData.setValue(new ArrayList<>());
            return;
        }
        // The full effect list is fetched and filtered locally; there is no request per id.
        api.getEffects().enqueue(new Callback<List<Effect>>() {
            @Override
            public void onResponse(Call<List<Effect>> call, Response<List<Effect>> response) {
                List<Effect> body = response.body();
                if (body == null) {
                    effectsLiveData.setValue(new ArrayList<>());
                    return;
                }
                ArrayList<Effect> filtered = new ArrayList<>();
                for (Effect e : body) {
                    // Kept effects follow the server's order, not the order in which the ids were
                    // saved.
                    if (ids.contains(e.getId())) {
                        filtered.add(e);
                    }
                }
                effectsLiveData.setValue(filtered);
            }

            @Override
            public void onFailure(Call<List<Effect>> call, Throwable throwable) {
                // A network failure posts the same empty list as having no favorites, which the
                // fragment shows as its no-data state.
                effectsLiveData.setValue(new ArrayList<>());
            }
        });
    }

    private void handleError(Throwable throwable) throws Throwable {
        effectsLiveData.setValue(new ArrayList<>());
    }

    public MutableLiveData<List<Effect>> getEffectsLiveData() {
        return effectsLiveData;
    }
}
