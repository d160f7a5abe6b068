/*
 * Pages through a topic's pictures in a ViewPager, inflating one Glide-loaded rounded image view
 * per page on demand. instantiateItem adds the page to the container and returns the view itself
 * as the page key, which is why isViewFromObject compares by identity. Each image gets a
 * PictureClickListener holding its position, which reads this adapter's activity, pictures and
 * topicId fields.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.Picture;
import com.brataren.client.R;
import com.brataren.util.AppUtils;
import com.brataren.widget.CornerTransformation;
import com.brataren.widget.RoundedImageView;

import java.util.List;

public class PictureGalleryAdapter extends PagerAdapter{
    private LayoutInflater inflater;
    List<Picture> pictures ;
    Activity activity;
    private int imageHeight;
    int topicId;

    public PictureGalleryAdapter(Context context,List<Picture> pictures,int topicId) {
        this.inflater = LayoutInflater.from(context);
        this.pictures = pictures;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity)context;
        this.topicId = topicId;
        // The content width minus two 15dp margins, scaled to a 50:66 height. If the screen is
        // 1080px and dpToPx returns 45, (1080-90)*50/66 = 750. Multiplying before dividing keeps
        // integer precision.
        imageHeight = (AppUtils.getScreenWidth(activity)-AppUtils.dpToPx(activity,15.0F)*2)*50/66;

    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = createPictureView(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(getCount()>0){
            container.removeView((View)object);
        }
    }

    private View createPictureView(final int position){
        Picture path = pictures.get(position);
        View view = inflater.inflate(R.layout.item_topic_picture,null,false);
        RoundedImageView image = (RoundedImageView)view.findViewById(R.id.topic_image);
        image.getLayoutParams().height = imageHeight;
        Glide.with(activity).load(path.getPicUrl()).error(R.color.product_default_background).transform(new CornerTransformation(activity,7)).dontAnimate().placeholder(R.color.product_default_background).into(image);
        image.setOnClickListener(new PictureClickListener(this,position));
        return view;
    }
}
