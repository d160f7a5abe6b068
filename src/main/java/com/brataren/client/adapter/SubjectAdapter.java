/*
 * Shows Subject entries as rows with a network picture, a name and a description. The picture size
 * is computed once from the screen width at construction, before any SubjectHolder reads
 * imageHeight. Each bind hands the focus image URL and the shared image loader from
 * ImageLoaderManager to the row's NetworkImageView. Taps go to the optional OnSubjectItemListener
 * through SubjectHolderClickListener.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brataren.bean.Subject;
import com.brataren.client.R;
import com.brataren.net.ImageLoaderManager;
import com.brataren.util.AppUtils;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Subject> subjects;
    private LayoutInflater inflater;
    private int imageWidth; // width of subject picture
    int imageHeight; // height of subject picture
    OnSubjectItemListener listener;
    /**
     * Holds the last subject bound and is overwritten on each bind.
     */
    Subject subject;

    public SubjectAdapter(Context context, List<Subject> subjects) {
        this.context = context;
        this.subjects = subjects;
        this.inflater = LayoutInflater.from(context);
        measureImages();
    }

    public void setSubjectListener(OnSubjectItemListener listener) {
        this.listener = listener;
    }

    /**
     * Example: a 1080 px screen and a 15 px dimen give a 1080 - 4 * 15 = 1020 px wide, 510 px high
     * picture. The context must be an Activity, or the cast throws ClassCastException.
     */
    private void measureImages() {

        imageWidth = AppUtils.getScreenRect((Activity) context).width() -
                context.getResources().getDimensionPixelSize(R.dimen.category_content_padding_vertical) * 4;
        imageHeight = imageWidth / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSubjectHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindSubject((SubjectHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return subjects == null ? 0 : subjects.size();
    }

    public SubjectHolder createSubjectHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_subject_list_item, parent, false);
        return new SubjectHolder(this, view);
    }

    public void bindSubject(SubjectHolder holder, int position) {
        subject = subjects.get(position);
        holder.pictureView.setImageUrl(subject.getFocusImg(), ImageLoaderManager.getInstance(context).getImageLoader());
        holder.titleView.setText(subject.getName());
        holder.describeView.setText(subject.getDescribe());

    }



}
