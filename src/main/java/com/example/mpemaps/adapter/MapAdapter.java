/*
 * Feeds a RecyclerView with MapEntity rows, each showing the entity's getNm text and a picture
 * fetched from getRt() plus "/img1.jpg". Every bind starts a DownloadImageTask, which reads the
 * URL off the main thread. The task hands the bitmap to the row only if the holder is still at the
 * position the task was started for. Row clicks are passed to the MapAdapterOnClick given at
 * construction, along with the entity, its position and the row's image view.
 */
package com.example.mpemaps.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mpemaps.R;
import com.example.mpemaps.entity.MapEntity;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.ViewHolder> {

    private List<MapEntity> photosList;
    private MapAdapterOnClick mClick;
    private Context context;

    public MapAdapter(Context context, MapAdapterOnClick mClick) {
        this.context = context;
        this.mClick = mClick;
    }

    /**
     * Keeps the reference as given, and getItemCount treats null as an empty list.
     */
    public void setList(List<MapEntity> photosList) {
        this.photosList = photosList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sport_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final MapEntity photo = photosList.get(position);
        // Cleared first so a recycled row does not keep showing the previous item's picture while
        // the new download runs.
        viewHolder.ivIcon.setImageBitmap(null);
        DownloadImageTask task = new DownloadImageTask(viewHolder.ivIcon, position, viewHolder);
        task.execute(photo.getRt() + "/img1.jpg");

        viewHolder.tvTitle.setText(photo.getNm());

        // position is the value captured at bind time, and that is what the click handler
        // receives.
        viewHolder.itemView.setOnClickListener(v -> {
            mClick.onClick(photo, position, viewHolder.ivIcon);
        });

    }

    @Override
    public int getItemCount() {
        return photosList == null ? 0 : photosList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Scales the image so its longer side becomes maxSize while keeping the aspect ratio, and
     * enlarges smaller images too. For example, 1920x1080 gives a ratio of 1.78, so the result is
     * 480 wide and 270 high. A square image takes the else branch and becomes maxSize by maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    // Loads an image from a URL in the background
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * The row's image view, the position the task started for, and the holder used to check
         * whether that row has since been rebound.
         */
        ImageView imageView;
        int pos;
        ViewHolder holder;

        public DownloadImageTask(ImageView imageView, int pos, ViewHolder holder) {
            this.imageView = imageView;
            this.pos = pos;
            this.holder = holder;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            Bitmap icon = null;
            // Any failure, including a null decode passed to getResizedBitmap, is caught and
            // yields a null result. The stream is closed either way.
            try (InputStream in = new URL(urls[0]).openStream()) {
                // From API 26 the bitmap is kept at its decoded size. Below that, it is shrunk so
                // its longer side is 480 px.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    icon = BitmapFactory.decodeStream(in);
                } else {
                    icon = getResizedBitmap(BitmapFactory.decodeStream(in), 480);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return icon;
        }

        // Shows the image only if the holder still displays the same position
        @Override
        protected void onPostExecute(Bitmap result) {
            // A holder that has been rebound or detached reports a different position, so a late
            // result is dropped. A null result on a match clears the image.
            if (pos == holder.getAdapterPosition()) {
                imageView.setImageBitmap(result);
            }
        }
    }

}
