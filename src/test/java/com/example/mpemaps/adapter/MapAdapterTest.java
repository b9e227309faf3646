/*
 * Checks MapAdapter end to end. A picture served under the map's rt path is downloaded into the
 * row icon, and the name appears as the title. A tap reaches the listener with the item, its
 * position and the icon view.
 */
package com.example.mpemaps.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mpemaps.ContentService;
import com.example.mpemaps.R;
import com.example.mpemaps.entity.MapEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MapAdapterTest {

    @Test
    public void rowShowsNameAndDownloadedPictureAndReportsClicks() throws Exception {
        // The picture is served at maps/7/img1.jpg, under the rt base URL below, which is where
        // the adapter's download looks for it.
        ContentService.serve("maps/7/img1.jpg", Files.readAllBytes(Paths.get("src/main/res/drawable/sh_07_1.png")));
        MapEntity map = new Gson().fromJson("{\"rt\":\"https://www.content-host.example/maps/7\",\"nm\":\"Castle\"}", MapEntity.class);
        // A lambda can't assign local variables, so the listener writes into an array that the
        // test reads afterwards.
        Object[] clicked = new Object[3];
        MapAdapter adapter = new MapAdapter(null, (item, position, imageView) -> {
            clicked[0] = item;
            clicked[1] = position;
            clicked[2] = imageView;
        });
        adapter.setList(Collections.singletonList(map));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out makes the RecyclerView create and bind row 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ImageView icon = row.itemView.findViewById(R.id.ivIcon);
        assertEquals("Castle", ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString());
        // The picture arrives from another thread, so the test polls until the icon holds a
        // bitmap; the served picture is 16 pixels wide.
        ContentService.waitFor(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap() != null);
        assertEquals(16, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        row.itemView.performClick();
        assertSame(map, clicked[0]);
        assertEquals(0, clicked[1]);
        assertSame(icon, clicked[2]);
    }
}
