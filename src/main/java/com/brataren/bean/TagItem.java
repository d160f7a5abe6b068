package com.brataren.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

/**
 * A product label in the label editor: its text, its index among the preset labels (-1 for one
 * the user typed), whether the user typed it, and the view that shows it. Passed between screens
 * in the "tagList" extra; the view is not parcelled.
 */
public class TagItem implements Parcelable {
    public String tagText;
    public int idx;
    public boolean tagCustomEdit;
    public TextView mView;

    public TagItem() {
    }

    TagItem(Parcel in) {
        tagText = in.readString();
        idx = in.readInt();
        tagCustomEdit = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagText);
        dest.writeInt(idx);
        dest.writeInt(tagCustomEdit ? 1 : 0);
    }

    public static final Creator<TagItem> CREATOR = new Creator<TagItem>() {
        @Override
        public TagItem createFromParcel(Parcel in) {
            return new TagItem(in);
        }

        @Override
        public TagItem[] newArray(int size) {
            return new TagItem[size];
        }
    };
}
