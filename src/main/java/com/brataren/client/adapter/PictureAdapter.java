/*
 * Lists a content item's pictures, each as an image scaled to nearly the full screen width with an
 * optional description below it. getView recycles rows through PictureViewHolder tags and sizes
 * the Glide request from the picture's stored dimensions. It then sets bottom margins depending on
 * whether there is a description and whether the row is the last one, and attaches new touch,
 * click and long-click listeners. The touch listeners write the raw touch point into touchX and
 * touchY. The long-click listeners read that point to place their popup menus, so they depend on a
 * touch arriving before the long press.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brataren.bean.Picture;
import com.brataren.client.R;
import com.brataren.util.AppUtils;

import java.util.List;

public class PictureAdapter extends ArrayAdapter<Picture> {
    /**
     * Overwritten by every getView call, together with picture, so it only reflects the row bound
     * most recently.
     */
    PictureViewHolder holder;
    List<Picture> pictures;
    Context context;
    private int imageWidth;
    private LayoutInflater inflater;
    /**
     * The raw screen coordinates of the latest touch on any row's image or text, shared by all
     * rows.
     */
    float touchX;
    float touchY;
    Picture picture;

    public PictureAdapter(Context context, List<Picture> pictures) {
        super(context, 0, pictures);
        this.context = context;
        this.pictures = pictures;
        inflater = LayoutInflater.from(context);
        // 30 px narrower than the screen; the context must be an Activity for the cast to succeed.
        imageWidth = AppUtils.getScreenRect((Activity) context).width() - 30;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_item_contentdetail_list, null);
            holder = new PictureViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.describeText = (TextView) convertView.findViewById(R.id.txtDescr);
            convertView.setTag(holder);
        } else {
            holder = (PictureViewHolder) convertView.getTag();
        }

        picture = getItem(position);
        // Keep the picture's aspect ratio, capped at 4000 px height; an unknown size gives a square
        int imageHeight = picture.getWidth() > 0 ? imageWidth * picture.getHeight() / picture.getWidth() : picture.getHeight();
        // Example with imageWidth 1050: an 800x1200 picture gives 1050 * 1200 / 800 = 1575. A
        // 500x3000 picture gives 6300, which is capped at 4000. A picture with width 0 and height
        // 0 gives 0, which becomes a 1050 square.
        if (imageHeight > 4000) {
            imageHeight = 4000;
        } else if (imageHeight <= 0) {
            imageHeight = imageWidth;
        }

        // override makes Glide decode at exactly this size, and centerCrop fills it, cropping
        // whenever the height was capped.
        Glide.with(context)
                .load(picture.getPicUrl())
                .override(imageWidth, imageHeight)
                .centerCrop()
                .crossFade()
                .placeholder(R.mipmap.morentu_recomend)
                .into(holder.image);

        // The trimmed text is never null.
        String describe = trimTrailingNewlines(picture.getDescribe());
        // Whitespace-only text counts as no description. With a description, the image gets no
        // bottom gap and the text gets 15 dp; without one, the text is hidden and the image gets
        // 20 dp.
        if (describe != null && !describe.equals("") && !TextUtils.isEmpty(describe)) {
            holder.describeText.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
            imageLayoutParams.bottomMargin = dpToPx(context, 0);
            holder.image.setLayoutParams(imageLayoutParams);
            LinearLayout.LayoutParams descrLayoutParams = (LinearLayout.LayoutParams) holder.describeText.getLayoutParams();
            descrLayoutParams.bottomMargin = dpToPx(context, 15);
            holder.describeText.setLayoutParams(descrLayoutParams);
        } else {
            holder.describeText.setVisibility(View.GONE);
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
            imageLayoutParams.bottomMargin = dpToPx(context, 20);
            holder.image.setLayoutParams(imageLayoutParams);
        }

        // The last row gets a larger gap at the end of the list: 20 dp under the text or 30 dp
        // under the image, replacing the margins set just above. A recycled row is reset by the
        // branch above, so it loses the extra gap once it is no longer last.
        if (position == getCount() - 1) {
            if (describe != null && !describe.equals("") && !TextUtils.isEmpty(describe)) {
                LinearLayout.LayoutParams descrLayoutParams = (LinearLayout.LayoutParams) holder.describeText.getLayoutParams();
                descrLayoutParams.bottomMargin = dpToPx(context, 20);
                holder.describeText.setLayoutParams(descrLayoutParams);
                holder.describeText.setVisibility(View.VISIBLE);
            } else {
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
                imageLayoutParams.bottomMargin = dpToPx(context, 30);
                holder.image.setLayoutParams(imageLayoutParams);
                holder.describeText.setVisibility(View.GONE);
            }
        }

        // The text is set even when the view is hidden, so a recycled row never carries over the
        // previous picture's description.
        holder.describeText.setText(describe);
        // The listeners are rebuilt on every bind because the long-click and click listeners hold
        // the position.
        holder.describeText.setOnTouchListener(new PictureTouchListener(this));
        holder.image.setOnTouchListener(new PictureTextTouchListener(this));
        holder.describeText.setOnLongClickListener(new PictureTextLongClickListener(this, position));
        holder.image.setOnLongClickListener(new PictureImageLongClickListener(this, position));
        holder.image.setOnClickListener(new PictureClickListener2(this, position));

        return convertView;
    }

    /**
     * Converts dp to pixels, rounding to the nearest value: 15 dp at density 2.75 gives 41.25 +
     * 0.5 = 41.75, which is truncated to 41.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics()
                .density;
        return (int) (dp * scale + 0.5f);
    }

    // Returns the trimmed text without trailing line breaks, or "" for null.
    public String trimTrailingNewlines(String str) {
        if (str == null) {
            return "";
        } else {
            str = str.trim();
            int i = str.length() - 1;
            while (i >= 0 && str.charAt(i) == '\n') {
                str = str.substring(0, i).trim();
                i--;
            }
            return str;
        }
    }
}
