/*
 * Builds a header popup from an inflated layout, keeps references to its child views, records the
 * layout's measured height after the first layout pass, and plays translate animations on those
 * children. The constructor inflates the layout, binds the child fields and registers a
 * HeightMeasureListener, which fills popupHeight; both height getters return 0 until that pass has
 * run. startAllAnimations slides the icons, title and count down while sliding the whole inflated
 * view up. The PopAnimationListener attached in animateExit calls the start and end listeners
 * without a null check, so both must be set before animateExit runs.
 */
package com.brataren.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brataren.client.R;

public class AnimatedPopupView extends LinearLayout {

    /**
     * Root of the inflated layout: animateExit moves it, setPopViewHeight resizes it, and its
     * measured height becomes popupHeight.
     */
    public View popView;
    /**
     * Written once by HeightMeasureListener from popView's measured height; stays 0 before the
     * first global layout.
     */
    public int popupHeight;
    public View views;
    public RelativeLayout popRelativeLayout;
    public ImageView leftIcon, rightIcon, closeIcon;
    public TextView titleText, countText, messageText, subtitleText, hintText;
    public View footerView;

    /**
     * Called by PopAnimationListener when the exit animation ends.
     */
    OnAnimationEndListener endListener;
    /**
     * Called by PopAnimationListener when the exit animation starts.
     */
    OnAnimationStartListener startListener;

    public AnimatedPopupView(Context context) {
        super(context);
        inflateView(context);
    }

    public void inflateView(Context context) {
        // With a null parent, the layout_ attributes of the root are not applied; addView below
        // gives popView this LinearLayout's default params instead.
        popView = LayoutInflater.from(context).inflate(R.layout.brand_header_layout, null);
        bindViews(popView);
        this.addView(popView);
        // The listener removes itself after its first call, so the height is captured only once.
        ViewTreeObserver vto = popView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new HeightMeasureListener(this));
    }

    public void bindViews(View contentView) {
        this.views = contentView.findViewById(R.id.view_bootom);
        this.popRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_parent);
        this.leftIcon = (ImageView) contentView.findViewById(R.id.imageview);
        this.rightIcon = (ImageView) contentView.findViewById(R.id.imageview_bg);
        this.titleText = (TextView) contentView.findViewById(R.id.name);
        this.subtitleText = (TextView) contentView.findViewById(R.id.contont);
        this.countText = (TextView) contentView.findViewById(R.id.btn);
        this.messageText = (TextView) contentView.findViewById(R.id.tv_good_amount);
        this.hintText = (TextView) contentView.findViewById(R.id.tv_comment_amount);
        this.closeIcon = (ImageView) contentView.findViewById(R.id.iv_close_popup);
        this.footerView = contentView.findViewById(R.id.ll_gc_parent);
    }

    public int getPopupWindowHeight() {
        return popupHeight;
    }

    /**
     * Pivots are fractions of the view's own size, and fill-after keeps the final transform. Every
     * caller here scales from 1.0 to 1.0, so the scale part leaves the size unchanged.
     */
    public ScaleAnimation createScaleAnimation(float fromx, float tox, float fromy, float toy, float pivotx, float pivoty, long duration) {

        ScaleAnimation sa = new ScaleAnimation(fromx, tox, fromy, toy,
                Animation.RELATIVE_TO_SELF, pivotx,
                Animation.RELATIVE_TO_SELF, pivoty);

        sa.setDuration(duration);
        sa.setFillAfter(true);// 保持动画结束的状态
        sa.setInterpolator(new LinearInterpolator());
        return sa;
    }

    /**
     * Values are multiples of the view's own size. For example, toy 2.3 on a 40 px tall view ends
     * 92 px lower, and fill-after keeps it there.
     */
    public TranslateAnimation createTranslateAnimation(float fromx, float tox, float fromy, float toy, long duration) {
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromx,
                Animation.RELATIVE_TO_SELF, tox,
                Animation.RELATIVE_TO_SELF, fromy,
                Animation.RELATIVE_TO_SELF, toy
        );
        ta.setInterpolator(new LinearInterpolator());
        ta.setDuration(duration);
        ta.setFillAfter(true);
        return ta;
    }

    public void animateEntrance() {
        ScaleAnimation sa = createScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, 0, 0, 500);
        // Moves each icon down by 2.3 of its own height over 500 ms with no sideways move.
        TranslateAnimation ta = createTranslateAnimation(0f, 0f, 0f, 2.3f, 500);

        startAnimationSet(sa, ta, this.leftIcon);
        startAnimationSet(sa, ta, this.rightIcon);
    }

    public void animateTitle() {
        ScaleAnimation sa = createScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, 0, 0, 500);
        // For a 200 px wide, 30 px tall title, this ends 6 px left and 132 px down.
        TranslateAnimation ta = createTranslateAnimation(0f, -0.03f, 0f, 4.4f, 500);
        startAnimationSet(sa, ta, this.titleText);
    }

    public void animateCount() {
        ScaleAnimation sa = createScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, 0, 0, 500);
        TranslateAnimation ta = createTranslateAnimation(0f, 0f, 0f, 0.3f, 500);
        startAnimationSet(sa, ta, this.countText);
    }

    public void startAnimationSet(ScaleAnimation sa, TranslateAnimation ta, View view) {
        // false lets each child keep its own interpolator. Both children are linear and run 500
        // ms, so they move in step.
        AnimationSet as = new AnimationSet(false);
        as.setFillAfter(true);// 保持动画结束的状态
        as.addAnimation(sa);
        as.addAnimation(ta);
        view.startAnimation(as);
    }

    /**
     * All four calls start in the same frame and run concurrently for 500 ms; none waits for
     * another.
     */
    public void startAllAnimations() {
        animateEntrance();
        animateTitle();
        animateCount();
        animateExit();
    }

    public void animateExit() {
        // Moves the whole popView up by half its own height. The listener is attached right after
        // the start call; the animation's start callback fires on its first drawn frame.
        TranslateAnimation ta = createTranslateAnimation(0f, 0f, 0f, -0.5f, 500);
        this.popView.startAnimation(ta);
        ta.setAnimationListener(new PopAnimationListener(this));
    }

    public void setPopViewHeight(int height) {
        // The cast holds because addView in inflateView gave popView this LinearLayout's params.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) popView.getLayoutParams();
        linearParams.height = height;
        popView.setLayoutParams(linearParams);
    }

    public void setMyAnimationEndListener(OnAnimationEndListener listener) {
        this.endListener = listener;
    }

    public void setMyAnimationStartListener(OnAnimationStartListener startListener) {
        this.startListener = startListener;
    }

    /**
     * Returns the same value as getPopupWindowHeight.
     */
    public int getViewHeight() {
        return this.popupHeight;
    }

}
