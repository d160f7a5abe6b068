/*
 * Shows one gallery image in a zoomable view inside a PhotoGalleryActivity. newInstance stores the
 * image path in the arguments, onCreate reads it back, and onCreateView loads it with Glide, locks
 * the activity's paging and attaches the tap listener that toggles the bars. Each time the pager
 * changes which page is visible, the zoom is reset to 1.
 */
package com.brataren.client.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.brataren.client.R;
import com.brataren.client.activity.PhotoGalleryActivity;
import com.brataren.util.Logger;

import uk.co.senab.photoview.PhotoView;

/**
 * 配图查看
 */
public class PhotoViewFragment extends Fragment {

    PhotoView photoView;
    FrameLayout container;

    public String imagePath;

    /**
     * Keeping the path in the arguments Bundle lets it survive the system recreating the fragment.
     */
    public static PhotoViewFragment newInstance(String imagePath) {
        final PhotoViewFragment f = new PhotoViewFragment();
        final Bundle args = new Bundle();
        args.putString("imagePath", imagePath);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment built without arguments keeps imagePath null.
        if (getArguments() != null) {
            imagePath = getArguments().getString("imagePath");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_item_photo, container, false);

        // 加载图片
        this.container = (FrameLayout) view.findViewById(R.id.container);
        photoView = (PhotoView) view.findViewById(R.id.imageView1);
        // fitCenter fits the whole image inside the view, dontAnimate skips Glide's fade-in, and
        // the placeholder shows until the load finishes.
        Glide.with(getContext()).load(imagePath).fitCenter().dontAnimate().placeholder(R.mipmap.empty_photo).into(photoView);

        setActivityBarVisible(true);
        photoView.setOnViewTapListener(new PhotoTapListener(this));
        return view;
    }

    private void setActivityBarVisible(boolean visible) {
        final PhotoGalleryActivity activity = (PhotoGalleryActivity) getActivity();
        // The flag is passed straight to setPagingLocked, so calling this with true locks the
        // gallery's paging.
        activity.setPagingLocked(visible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 重置缩放状态
        if (photoView != null) {
            photoView.setScale(1.0f);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.debug("onHiddenChanged");
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setRetainInstance(boolean retain) {
        Logger.debug("setRetainInstance");
        super.setRetainInstance(retain);
    }

}
