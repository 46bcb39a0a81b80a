/*
 * Builds a photo slideshow editor. Picked images become a PhotoSource, which PhotoMovieFactory
 * turns into a PhotoMovie of the current transition type, and a looping PhotoMoviePlayer draws it
 * through GLTextureMovieRender into the GL texture view. The filter and transition panels are view
 * stubs inflated on first use, each holding a horizontal list that ItemAdapter fills. Choosing a
 * filter swaps the renderer's filter in place, while choosing a transition rebuilds the movie from
 * its current photos. Saving records the renderer into an mp4 with GLMovieRecorder and, on
 * success, navigates to the result screen with the file's content uri.
 */
package com.fenrevio.photomovie;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrevio.photomovie.databinding.PmovFilterItemBinding;
import com.fenrevio.photomovie.databinding.PmovFilterLayoutBinding;
import com.fenrevio.photomovie.databinding.PmovFragmentPhotomovieBinding;
import com.fenrevio.photomovie.databinding.PmovTransferItemBinding;
import com.fenrevio.photomovie.databinding.PmovTransferLayoutBinding;
import com.fenrevio.photomovie.widget.FilterItem;
import com.fenrevio.photomovie.widget.TransferItem;
import com.fenrevio.photomovie.widget.FilterType;
import com.fenrevio.photomovie.widget.SpaceItemDecoration;
import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.PhotoMoviePlayer;
import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.model.PhotoSource;
import com.hw.photomovie.model.SimplePhotoData;
import com.hw.photomovie.record.GLMovieRecorder;
import com.hw.photomovie.render.GLTextureMovieRender;
import com.hw.photomovie.render.GLTextureView;
import com.utils.MediaStoreUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Editor of the photo-movie maker (start of pmov_nav_graph): picks photos and previews them on gl_texture, applies a
 * filter and a transition, adds music; next saves the movie to cache/temp (shared through the FileProvider), shows
 * the maker's interstitial and opens the result with the movie's content uri.
 */
public class PhotoMovieFragment extends Fragment implements PhotoMovieView {
    /**
     * Set in onCreateView and nulled in onDestroyView, so a null value tells late callbacks such
     * as onRecordFinish that the view is gone.
     */
    private PmovFragmentPhotomovieBinding binding;
    /**
     * Null until the filter panel is first opened, because its stub can be inflated only once; it
     * is cleared with the view.
     */
    private PmovFilterLayoutBinding filterBinding;
    private PmovTransferLayoutBinding transferBinding;
    private List<FilterItem> filters;
    private List<TransferItem> transfers;
    /**
     * Holds the chosen FilterItem.index, which equals the item's list position, so
     * filters.get(selectedFilter) finds it again; 0 is "None".
     */
    private int selectedFilter;
    /**
     * Defaults to 0, the "Left Right" item, which matches the movieType default below.
     */
    private int selectedTransfer;
    private GLTextureMovieRender movieRenderer;
    private PhotoMoviePlayer moviePlayer;
    /**
     * Null until photos are picked; saveVideo refuses to record while it is null, and a new view
     * replays it.
     */
    private PhotoMovie photoMovie;
    /**
     * Type used by every playMovie call; onTransferSelect changes it.
     */
    private PhotoMovieFactory.PhotoMovieType movieType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
    /**
     * Kept so the music can be given again to a new player after view recreation and passed to the
     * recorder.
     */
    private Uri musicUri;

    /**
     * Created as field initialisers because registerForActivityResult must be called before the
     * fragment is created.
     */
    private final ActivityResultLauncher<String> photoPicker =
            registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), this::onPhotosPicked);
    private final ActivityResultLauncher<String> musicPicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onMusicPicked);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PmovFragmentPhotomovieBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new renderer is built for each view because it wraps the current binding's GL texture
        // view.
        movieRenderer = new GLTextureMovieRender(getGLView());
        moviePlayer = new PhotoMoviePlayer(requireContext());
        moviePlayer.setMovieRenderer(movieRenderer);
        // Looping keeps the preview repeating until it is paused or stopped.
        moviePlayer.setLoop(true);
        moviePlayer.setOnPreparedListener(new PhotoMoviePlayer.OnPreparedListener() {
            @Override
            public void onPreparing(PhotoMoviePlayer player, float progress) {
            }

            @Override
            public void onPrepared(PhotoMoviePlayer player, int prepared, int total) {
                // Playback starts only once the player reports it is prepared, and start is posted
                // to the UI thread.
                requireActivity().runOnUiThread(moviePlayer::start);
            }

            @Override
            public void onError(PhotoMoviePlayer player) {
                Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
        // Each index equals its list position, which selectedFilter and onFilterSelect rely on.
        setFilters(Arrays.asList(
                new FilterItem(0, "None", FilterType.NONE),
                new FilterItem(1, "Cameo", FilterType.CAMEO),
                new FilterItem(2, "Gray", FilterType.GRAY),
                new FilterItem(3, "Watercolour", FilterType.KUWAHARA),
                new FilterItem(4, "Snow", FilterType.SNOW),
                new FilterItem(5, "Lut 1", FilterType.LUT1),
                new FilterItem(6, "Lut 2", FilterType.LUT2),
                new FilterItem(7, "Lut 3", FilterType.LUT3),
                new FilterItem(8, "Lut 4", FilterType.LUT4),
                new FilterItem(9, "Lut 5", FilterType.LUT5)));
        // Each index equals its list position, and item 0 uses the same type as movieType's
        // default.
        setTransfers(Arrays.asList(
                new TransferItem(0, "Left Right", PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS),
                new TransferItem(1, "Up Down", PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS),
                new TransferItem(2, "Window", PhotoMovieFactory.PhotoMovieType.WINDOW),
                new TransferItem(3, "Gradient", PhotoMovieFactory.PhotoMovieType.GRADIENT),
                new TransferItem(4, "Translation", PhotoMovieFactory.PhotoMovieType.SCALE_TRANS),
                new TransferItem(5, "Thaw", PhotoMovieFactory.PhotoMovieType.THAW),
                new TransferItem(6, "Scale", PhotoMovieFactory.PhotoMovieType.SCALE)));
        // The centred add button is the empty-state control; playMovie hides it and shows the
        // floating one, and both open the same multi-image picker.
        binding.movieAdd.setOnClickListener(v -> photoPicker.launch("image/*"));
        binding.movieAddFloat.setOnClickListener(v -> photoPicker.launch("image/*"));
        binding.movieBottomLayout.movieFilter.setOnClickListener(v -> showFilters());
        binding.movieBottomLayout.movieTransfer.setOnClickListener(v -> showTransfers());
        binding.movieBottomLayout.movieMusic.setOnClickListener(v -> musicPicker.launch("audio/*"));
        binding.movieBottomLayout.movieNext.setOnClickListener(v -> saveVideo());
        // Back from the result the view is new: the picked movie, filter and music carry over.
        movieRenderer.setMovieFilter(filters.get(selectedFilter).createFilter());
        // The player is new for this view, so the kept music has to be set again.
        if (musicUri != null) {
            moviePlayer.setMusic(requireContext(), musicUri);
        }
        // Rebuilds the movie from its old photos using the current movieType.
        if (photoMovie != null) {
            playMovie(photoMovie.getPhotoSource());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Preview pauses while the fragment is not in the foreground; onResume starts it again.
        moviePlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        moviePlayer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this view's player; onViewCreated creates a new one.
        moviePlayer.destroy();
        filterBinding = null;
        transferBinding = null;
        binding = null;
    }

    @Override
    public GLTextureView getGLView() {
        // Valid only between onCreateView and onDestroyView, while binding is set.
        return binding.glTexture;
    }

    @Override
    public void setFilters(List<FilterItem> filterItems) {
        filters = filterItems;
    }

    @Override
    public void setTransfers(List<TransferItem> transfers) {
        this.transfers = transfers;
    }

    private void onPhotosPicked(List<Uri> uris) {
        // The picker returns an empty list when the user cancels, so the current movie stays.
        if (uris.isEmpty()) {
            return;
        }
        List<PhotoData> photos = new ArrayList<>();
        for (Uri uri : uris) {
            // Each picked uri is wrapped as local photo data by its string form.
            photos.add(new SimplePhotoData(getActivity(), uri.toString(), PhotoData.STATE_LOCAL));
        }
        playMovie(new PhotoSource(photos));
    }

    private void playMovie(PhotoSource photoSource) {
        binding.movieAdd.setVisibility(View.GONE);
        binding.movieAddFloat.setVisibility(View.VISIBLE);
        // Stops the running movie before the data source is replaced.
        moviePlayer.stop();
        // The movie is stored for transition changes, view recreation and saveVideo's check.
        photoMovie = PhotoMovieFactory.generatePhotoMovie(photoSource, movieType);
        moviePlayer.setDataSource(photoMovie);
        // Playback begins from the onPrepared callback set in onViewCreated.
        moviePlayer.prepare();
    }

    private void onMusicPicked(Uri uri) {
        // A null uri means the picker was cancelled, and the music stays as it was.
        if (uri == null) {
            return;
        }
        musicUri = uri;
        moviePlayer.setMusic(requireContext(), uri);
        // Starts playback again after the music is changed.
        moviePlayer.start();
    }

    private void showFilters() {
        // ViewStub.inflate cannot be called twice, so the binding is cached and reused on later
        // openings.
        if (filterBinding == null) {
            filterBinding = PmovFilterLayoutBinding.bind(binding.movieMenuFilterStub.inflate());
            // true makes the list show filters; showTransfers passes false.
            setUpList(filterBinding.recyclerview, true);
            filterBinding.close.setOnClickListener(v -> hideMenu(filterBinding.getRoot()));
        }
        showMenu(filterBinding.getRoot());
    }

    private void showTransfers() {
        if (transferBinding == null) {
            transferBinding = PmovTransferLayoutBinding.bind(binding.movieMenuTransferStub.inflate());
            setUpList(transferBinding.recyclerview, false);
            transferBinding.close.setOnClickListener(v -> hideMenu(transferBinding.getRoot()));
        }
        showMenu(transferBinding.getRoot());
    }

    private void setUpList(RecyclerView list, boolean filter) {
        // Horizontal list that is not reversed.
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.pmov_item_space)));
        list.setAdapter(new ItemAdapter(filter));
    }

    private void showMenu(View menu) {
        // The panel replaces the bottom bar while it is open, and hideMenu undoes this.
        binding.movieBottomLayout.getRoot().setVisibility(View.GONE);
        menu.setVisibility(View.VISIBLE);
    }

    private void hideMenu(View menu) {
        menu.setVisibility(View.GONE);
        binding.movieBottomLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void onFilterSelect(FilterItem item, RecyclerView.Adapter<?> adapter) {
        // Storing the index lets onViewCreated restore the filter on a new view.
        selectedFilter = item.index;
        // NONE gives no filter (null).
        movieRenderer.setMovieFilter(item.createFilter());
        // Rebinds every row so the check mark moves to the new choice.
        adapter.notifyDataSetChanged();
    }

    private void onTransferSelect(TransferItem item, RecyclerView.Adapter<?> adapter) {
        selectedTransfer = item.index;
        // Stored so this and later playMovie calls build the movie with this transition.
        movieType = item.type;
        // With no photos yet, only the type is kept for the first movie.
        if (photoMovie != null) {
            playMovie(photoMovie.getPhotoSource());
        }
        adapter.notifyDataSetChanged();
    }

    private void saveVideo() {
        if (photoMovie == null) {
            Toast.makeText(getContext(), R.string.pmov_select_photo_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        // Preview is paused during recording; onRecordFinish restarts it only on failure.
        moviePlayer.pause();
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.pmov_saving));
        // A non-cancelable dialog keeps the user waiting until onRecordFinish dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // cache/temp is the folder the FileProvider (utils_provider_paths) serves.
        File dir = new File(requireContext().getCacheDir(), "temp");
        dir.mkdirs();
        // A timestamped name gives each save its own file.
        File file = new File(dir, "photo_movie_" + System.currentTimeMillis() + ".mp4");
        GLMovieRecorder recorder = new GLMovieRecorder(requireContext());
        // The output takes the GL view's current width and height in pixels.
        recorder.configOutput(getGLView().getWidth(), getGLView().getHeight(), 4000000, 30, 1, file.getAbsolutePath());
        // Records from the same renderer as the preview, so the chosen filter carries into the
        // file.
        recorder.setDataSource(movieRenderer);
        if (musicUri != null) {
            recorder.setMusic(musicUri.toString());
        }
        recorder.startRecord(success -> onRecordFinish(success, file, dialog));
    }

    private void onRecordFinish(boolean success, File file, ProgressDialog dialog) {
        // The dialog is dismissed first, whatever the result.
        dialog.dismiss();
        // The recording may end after the user left the editor.
        if (binding == null) {
            return;
        }
        if (!success) {
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            // After a failure the preview starts again, and the user stays in the editor.
            moviePlayer.start();
            return;
        }
        Toast.makeText(getContext(), R.string.pmov_video_saved, Toast.LENGTH_SHORT).show();
        ((PhotoMovieActivity) requireActivity()).showAds();
        // The key "uri" is the one ResultFragmentArgs.fromBundle requires, and it throws if the
        // key is missing or null.
        Bundle args = new Bundle();
        // A content uri, so the result's share does not expose a file:// uri.
        args.putParcelable("uri", MediaStoreUtils.getFileUri(requireContext(), file));
        NavHostFragment.findNavController(this).navigate(R.id.action_photoMovieFragment_to_resultFragment, args);
    }

    /**
     * One class serves both lists; the filter flag picks the data list, the row layout and the
     * click handler.
     */
    private final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean filter;

        ItemAdapter(boolean filter) {
            this.filter = filter;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = filter ? PmovFilterItemBinding.inflate(inflater, parent, false).getRoot()
                    : PmovTransferItemBinding.inflate(inflater, parent, false).getRoot();
            // RecyclerView.ViewHolder is abstract, so an empty subclass holds the row, and views
            // are looked up again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (filter) {
                FilterItem item = filters.get(position);
                PmovFilterItemBinding itemBinding = PmovFilterItemBinding.bind(holder.itemView);
                itemBinding.filterTxt.setText(item.title);
                // Only the row whose index matches the current choice shows both the highlight and
                // the check mark.
                int visibility = item.index == selectedFilter ? View.VISIBLE : View.GONE;
                itemBinding.selected.setVisibility(visibility);
                itemBinding.filterCheck.setVisibility(visibility);
                // The listener is set again on each bind so it captures the item now shown in the
                // row.
                holder.itemView.setOnClickListener(v -> onFilterSelect(item, this));
            } else {
                TransferItem item = transfers.get(position);
                PmovTransferItemBinding itemBinding = PmovTransferItemBinding.bind(holder.itemView);
                itemBinding.transferTxt.setText(item.label);
                int visibility = item.index == selectedTransfer ? View.VISIBLE : View.GONE;
                itemBinding.selected.setVisibility(visibility);
                itemBinding.transferCheck.setVisibility(visibility);
                holder.itemView.setOnClickListener(v -> onTransferSelect(item, this));
            }
        }

        @Override
        public int getItemCount() {
            // The count follows whichever list the flag selects.
            return filter ? filters.size() : transfers.size();
        }
    }
}
