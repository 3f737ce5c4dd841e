/*
 * Shows the wallpapers as swipeable pages in a ViewPager whose adapter builds one ImageView per
 * page from an asset file. Both the page count and the images come from getWallpapers(), so a
 * pager index is also a list index. The menu handlers either set the shown page as the wallpaper
 * through the App, or open a single-choice dialog whose pick becomes the App's change period
 * index. Page taps go through the ItemClickListener back to the activity, which toggles the
 * navigation bar.
 */
package com.gallavik.wallpapers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alsaria.WallpapersWilliamTurner.R;

import java.io.IOException;
import java.io.InputStream;

// The launcher screen: one page per wallpaper; a tap on a page toggles the navigation bar.
public class WallpapersActivity extends BaseAdWallpapersActivity
        implements BaseAdWallpapersActivity.ItemClickListener {

    /**
     * Set in onCreate; the menu handlers read its current page, so they need onCreate to have run
     * first.
     */
    ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);
        pager = findViewById(R.id.pager);
        // The activity itself is passed in as the listener for page taps.
        pager.setAdapter(new WallpapersAdapter(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallpapers, menu);
        return true;
    }

    public void onSetWallpaperClick(MenuItem v) {
        // The current page index is used directly as an index into getWallpapers(), the same list
        // the adapter pages through.
        app().setWallpaper(getWallpapers().get(pager.getCurrentItem()), pager);
    }

    public void onChangePeriodClick(MenuItem v) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.change_period)
                .setSingleChoiceItems(R.array.change_period_names, app().getChangePeriodIndex(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stored at once; ChangesService reads the index on each minute
                                // check, so the new period counts without restarting the service.
                                app().setChangePeriodIndex(which);
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is ignored: a tap on any page toggles the bar.
        toggleNabBar();
    }

    class WallpapersAdapter extends PagerAdapter {

        private final ItemClickListener listener;

        WallpapersAdapter(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return getWallpapers().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page decodes its whole asset on the calling thread, every time the pager
            // instantiates it.
            ImageView view = new ImageView(WallpapersActivity.this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try (InputStream in = getAssets().open(getWallpapers().get(position).getName())) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // On an IOException the page stays an empty ImageView, but it is still added and
                // returned.
                e.printStackTrace();
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            // The view must be added to the container and also returned, because isViewFromObject
            // matches pages by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
