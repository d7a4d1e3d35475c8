/*
 * Supplies an older four-page introduction pager built the same way: a static IntroductionOldItem
 * table made when the class loads, and one IntroductionFragment per entry made in the constructor,
 * with its index passed as a "position" argument. Each fragment fills its texts, colours and image
 * from the shared items array when its view is first created, and highlights part of the content
 * text. The last page shrinks its image to 20% when its view is created. The first time that page
 * becomes visible it grows and spins the image, then reveals the enter button, whose clicks go to
 * the listener given to the adapter.
 */
package com.pl.getaway.component.Activity.welcome;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pl.getaway.component.GetAwayApplication;
import com.pl.getaway.rescueTime.R;
import com.pl.getaway.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class IntroductionOldAdapter extends FragmentPagerAdapter {
    public static final IntroductionOldItem[] items;

    static {

        // The first three pages use one fixed colour parsed from a hex string. In each of them the
        // highlight is the end of the content text, and both are passed to highlightSpan together.
        IntroductionOldItem item_0 = new IntroductionOldItem(
                "你是不是也：",
                "刷起了朋友圈",
                "只想回条消息",
                "顺手刷起了朋友圈",
                R.drawable.intro_1,
                Color.parseColor("#0a7f6a"));

        IntroductionOldItem item_1 = new IntroductionOldItem(
                "睡前准备：",
                "熬到了深夜",
                "小玩一会儿",
                "一眨眼熬到了深夜",
                R.drawable.intro_2,
                Color.parseColor("#0a7f6a"));

        IntroductionOldItem item_2 = new IntroductionOldItem(
                "时间总是：",
                "又过一天",
                "过的飞快",
                "不知不觉又过一天",
                R.drawable.intro_3,
                Color.parseColor("#0a7f6a"));

        // This colour is read through GetAwayApplication.getInstance() when this class is first loaded, so
        // that call must already work by then. The content is a single space and does not contain
        // the highlight "正当时".
        IntroductionOldItem item_3 = new IntroductionOldItem(
                "我来帮你：",
                "正当时",
                "把时间还给你",
                " ",
                R.drawable.logo_new_tint,
                GetAwayApplication.getInstance().getResources().getColor(R.color.new_ui_theme_color));

        // Array order is page order; the last entry (index 3) is the page that animates and shows
        // the enter button.
        items = new IntroductionOldItem[]{item_0, item_1, item_2, item_3};
    }
    /**
     * Holds one fragment per item, in item order, filled once by the constructor and indexed
     * directly by getItem.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * context must be an AppCompatActivity, otherwise the cast throws ClassCastException.
     */
    public IntroductionOldAdapter(Context context, boolean last_try, View.OnClickListener click_enter) {
        super(((AppCompatActivity)context).getSupportFragmentManager());
        // Each fragment's index goes into its arguments Bundle, which is where onCreate reads it
        // back.
        for (int i = 0; i < items.length; i++) {
            IntroductionFragment fragment = new IntroductionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragment.setClickListener(click_enter);
            fragments.add(fragment);
        }
    }

    public static IntroductionOldItem[] getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // Once the static block has run, items is set, so this returns 4.
        return items == null ? 0 : items.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..3 makes the list throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    /**
     * Page content as in the newer adapter, plus one colour int that is applied to all three text
     * views of the page.
     */
    public static class IntroductionOldItem {
        public String title;
        public String highlight;
        public String subtitle;
        public String content;

        @DrawableRes
        public int imageRes;
        @ColorInt
        public int textColor;

        public IntroductionOldItem(String title, String highlight, String subtitle, String content, int imageRes, int textColor) {
            this.title = title;
            this.highlight = highlight;
            this.subtitle = subtitle;
            this.content = content;
            this.imageRes = imageRes;
            this.textColor = textColor;
        }
    }

    public static class IntroductionFragment extends Fragment {
        public int position = 0;
        public View rootView;
        public ImageView imageView;
        public Button enterButton;
        public TextView titleTv;
        public TextView subtitleTv;
        public TextView contentTv;
        public View.OnClickListener clickListener;

        /**
         * Set once the entrance animation has started, so it runs at most once per fragment
         * instance.
         */
        public boolean animated = false;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // -1 is the default for a missing key, so a fragment without the argument keeps
            // position 0.
            int arguPosition = getArguments().getInt("position", -1);
            if (arguPosition != -1) {
                position = arguPosition;
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The inflated view is kept in rootView, so later calls return the same views, with
            // their scale and button state, instead of inflating again.
            if(rootView == null) {
                rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_introduction_vp, container, false);

                imageView = rootView.findViewById(R.id.introduction_image);
                titleTv = rootView.findViewById(R.id.introduction_title);
                subtitleTv = rootView.findViewById(R.id.introduction_subtitle);
                contentTv = rootView.findViewById(R.id.introduction_content);

                imageView.setImageResource(getItems()[position].imageRes);
                // All three texts take the item's colour; the highlighted part of the content is
                // also passed the theme colour and a bold typeface.
                subtitleTv.setTextColor(getItems()[position].textColor);
                titleTv.setTextColor(getItems()[position].textColor);
                contentTv.setTextColor(getItems()[position].textColor);

                subtitleTv.setText(getItems()[position].subtitle);
                titleTv.setText(getItems()[position].title);
                // Here the highlight is looked up in the content, not the title; for page 0 that
                // is 刷起了朋友圈 within 顺手刷起了朋友圈.
                contentTv.setText(StringUtil.highlightSpan(getItems()[position].content, getItems()[position].highlight, getActivity().getResources().getColor(R.color.new_ui_theme_color), Typeface.DEFAULT_BOLD));

                // Only the last page starts at 20% scale, so the animation in setUserVisibleHint
                // can grow it from 0.2 to 0.7; other pages keep the layout's scale.
                if (position == getItems().length - 1) {
                    imageView.setScaleX(0.2f);
                    imageView.setScaleY(0.2f);
                }

            }

            return rootView;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // Acts only for the last page (position 3 of 4) the first time it is visible; it reads
            // the button from rootView, so onCreateView must have run before this hint arrives.
            if (getUserVisibleHint() && position == getItems().length - 1 && !animated) {
                enterButton = rootView.findViewById(R.id.enter_btn);
                enterButton.setText(R.string.introduction_tips);
                // 设置事件
                enterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time; if it is null the click does
                        // nothing.
                        if(clickListener != null)
                            clickListener.onClick(v);
                    }
                });

                // 开启动画
                ViewPropertyAnimator animator = imageView.animate()
                        .scaleX(0.7f).scaleY(0.7f)
                        .rotation(360)
                        .setInterpolator(new AccelerateDecelerateInterpolator());
                // The image scales from 0.2 to 0.7 and turns a full 360 degrees over 500 ms, with
                // no delay.
                animator.setDuration(500);
                animator.setStartDelay(0);
                animator.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        // The button reveal is chained in here, so it starts only after the image
                        // animation ends: a 500 ms spin, then a 200 ms offset and a 500 ms
                        // scale-in, about 1200 ms in all from the page becoming visible.
                        Animation animation_reveal = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale_in_splash);
                        animation_reveal.setInterpolator(new AnticipateOvershootInterpolator());
                        animation_reveal.setDuration(500);
                        animation_reveal.setStartOffset(200);
                        animation_reveal.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        // The button is made visible before its animation starts so that the
                        // scale-in is drawn.
                        enterButton.setVisibility(View.VISIBLE);
                        enterButton.startAnimation(animation_reveal);
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
                animator.start();
                // Set as soon as the animator starts rather than when it ends, so a second
                // visibility change during the 500 ms spin does not start another run.
                animated = true;
            }
        }

        public void setClickListener(View.OnClickListener click_enter) {
            this.clickListener = click_enter;
        }
    }

}
