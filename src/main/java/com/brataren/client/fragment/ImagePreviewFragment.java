/*
 * Shows one image from a URL in a zoomable PhotoView, loaded through Glide with a placeholder. Its
 * arguments choose the behaviour: with the overlay flag a long press opens a bottom-sheet menu
 * through PreviewLongClickListener; with close-on-tap a tap finishes the ProductGalleryActivity
 * host, otherwise a tap toggles the DelCoverPicActivity host's bars. The listener classes read the
 * package-private image id, URL, owner id and bottom sheet directly and call saveImage and
 * setChromeVisible.
 */
package com.brataren.client.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.brataren.client.R;
import com.brataren.client.activity.product.ProductGalleryActivity;
import com.brataren.client.image.ImageSaveTask;
import com.brataren.util.Logger;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewFragment extends Fragment {

    PhotoView photoView;
    BottomSheetLayout bottomSheet;

    FrameLayout container;
    String imageUrl;
    long imageId;
    boolean showOverlay = false;
    boolean closeOnTap;
    int ownerId;//用于长按弹出的菜单，与当前登录用户id相同时隐藏事件选项

    /**
     * Packs the arguments under the keys onCreate reads back; onCreateView then uses the unpacked
     * fields, so onCreate must have run first.
     */
    public static ImagePreviewFragment newInstance(long imgId, String url, boolean showOverlay, boolean isTouchClose, int id) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putLong("img_id", imgId);
        args.putString("image", url);
        args.putBoolean("show", showOverlay);
        args.putBoolean("istouchclose", isTouchClose);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: null URL, overlay off, and taps toggle
        // bars.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("image");
            imageId = getArguments().getLong("img_id");
            showOverlay = getArguments().getBoolean("show");
            closeOnTap = getArguments().getBoolean("istouchclose");
            ownerId = getArguments().getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_preview, container, false);
        this.container = (FrameLayout) view.findViewById(R.id.container);
        photoView = (PhotoView) view.findViewById(R.id.photoview);
        bottomSheet = (BottomSheetLayout) view.findViewById(R.id.bottomsheet);

        Glide.with(getContext())
                .load(imageUrl)
                .fitCenter()
                .dontAnimate()
                .placeholder(R.drawable.default_pic8)
                .into(photoView);

        if (showOverlay) {
            photoView.setOnLongClickListener(new PreviewLongClickListener(this));
        }

        // Each tap listener casts the host activity, so this flag must match the activity the
        // fragment is placed in.
        if (closeOnTap) {
            photoView.setOnViewTapListener(new ProductTapListener(this));
        } else {
            photoView.setOnViewTapListener(new CoverTapListener(this));
        }

        return view;
    }


    // 当页面显示或隐藏时会执行此方法，但当fragmentAdapter通过使用FragmentTransaction 提供的remove或者detch方法
    //来使页面无效时，此方法就 不再调用，所以使用场景要正确选择页面失效的方法。
    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.debug("onHiddenChanged");
        super.onHiddenChanged(hidden);
    }

    // 当配置变化时setRetainInstance会保留Fragment，此时不会调用onDestory方法，而是调用onDetach()方法
    @Override
    public void setRetainInstance(boolean retain) {
        Logger.debug("setRetainInstance");
        super.setRetainInstance(retain);
    }

    /**
     * Hands the image URL to a new ImageSaveTask built with the host activity.
     */
    final void saveImage() {
        ImageSaveTask imageSaver = new ImageSaveTask(getActivity());
        imageSaver.execute(imageUrl);
    }

    /**
     * Maps chrome visibility onto the host gallery's swipe setting: BottomSheetStateListener turns
     * swiping off when the sheet peeks and back on when it hides.
     */
    final void setChromeVisible(boolean visible) {
        ((ProductGalleryActivity) getActivity()).setSwipeEnabled(visible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Resets zoom to 1 whenever the visibility hint changes; before onCreateView the view is
        // still null and the reset is skipped.
        if (photoView != null) {
            photoView.setScale(1f);
        }
    }
}
