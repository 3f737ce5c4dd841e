package com.gallavik.wallpapers;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alsaria.WallpapersWilliamTurner.R;

import java.io.IOException;
import java.io.InputStream;

// The launcher screen: one page per wallpaper.
public class WallpapersActivity extends BaseAdWallpapersActivity {

    ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new WallpapersAdapter());
    }

    class WallpapersAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getWallpapers().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(WallpapersActivity.this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                InputStream in = getAssets().open(getWallpapers().get(position).getName());
                view.setImageBitmap(BitmapFactory.decodeStream(in));
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
