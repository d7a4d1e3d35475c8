/*
 * Supplies the pages of a four-page introduction pager: a static table of IntroductionItem texts
 * and images, built once when the class loads, and one IntroductionFragment per entry, all created
 * up front in the constructor. Each fragment receives its index as a "position" argument and reads
 * its entry from the shared static items array when its view is first created. Only the page at
 * the last index shows and animates the enter button, the first time it becomes visible. The click
 * listener passed to the adapter is given to every fragment and fired from that button.
 */
package com.pl.getaway.component.Activity.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pl.getaway.rescueTime.R;
import com.pl.getaway.util.DisplayUtil;
import com.pl.getaway.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import r.d70;

public class IntroductionAdapter extends FragmentPagerAdapter {
    public static final IntroductionItem[] items;

    static {
        // The subtitle here, like those of items 1 and 2, is picked from the static boolean fields
        // of d70 while the class loads, so later changes to those fields do not change the table.
        IntroductionItem item_0 = new IntroductionItem(
                "每天少玩手机5小时",
                "5小时",
                "『"+(d70.c? "工作、睡眠、监督玩机、APP监督" :"监督连续玩机、独立APP监督")+"』",
                "超多定制项，所有场景全Hold住",
                R.drawable.intro_2);

        // Each highlight is a substring of its title, and both are passed to
        // StringUtil.highlightSpan together.
        IntroductionItem item_1 = new IntroductionItem(
                "隔离打扰，专注0分心",
                "0分心",
                d70.c? "『屏蔽通知、屏蔽联网、屏蔽页面』" :"『番茄工作、睡眠计划』",
                d70.c? "导致分心的手机打扰，通通挡住" :"手机打扰，通通挡住",
                R.drawable.intro_1);

        // If either of the two d70 fields is true the first subtitle is used; only when both are
        // false is the second one used.
        IntroductionItem item_2 = new IntroductionItem(
                "自律习惯21天养成",
                "21天",
                (d70.d || d70.e)? "『每日打卡、自律挑战、戒机保证金』":
                        "『每日打卡、任务积分、戒机保证金』",
                "给你满满的动力，科学养成好习惯",
                R.drawable.intro_3);

        IntroductionItem item_3 = new IntroductionItem(
                "统计分析1秒了解自己",
                "1秒",
                "『使用统计、自律排行榜、玩机习惯分析』",
                "定期复盘，找出薄弱环节",
                R.drawable.intro_4);

        // Array order is page order: an item's index here equals the fragment's "position"
        // argument and its adapter page index, and the last entry (index 3) is the page that gets
        // the enter button.
        items = new IntroductionItem[]{item_0, item_1, item_2, item_3};
    }
    /**
     * Holds one fragment per item, in item order; the constructor fills it once and getItem
     * indexes it directly.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * context must be an AppCompatActivity, otherwise the cast throws ClassCastException.
     */
    public IntroductionAdapter(Context context, boolean last_try, View.OnClickListener click_enter) {
        super(((AppCompatActivity)context).getSupportFragmentManager());
        // The index goes into an arguments Bundle rather than a field set here, because onCreate
        // reads it back from the arguments.
        for (int i = 0; i < items.length; i++) {
            IntroductionFragment fragment = new IntroductionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragment.setClickListener(click_enter);
            fragments.add(fragment);
        }
    }

    public static IntroductionItem[] getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // Once the static block has run, items is set, so this returns 4 for the table above.
        return items == null ? 0 : items.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns a fragment that already exists; a position outside 0..3 makes the list throw
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    /**
     * Content of one page: a title, the part of the title to highlight, a subtitle, body text and
     * a drawable resource id.
     */
    public static class IntroductionItem {
        public String title;
        public String highlight;
        public String subtitle;
        public String content;

        @DrawableRes
        public int imageRes;

        public IntroductionItem( String title, String highlight, String subtitle, String content, int imageRes) {
            this.title = title;
            this.highlight = highlight;
            this.subtitle = subtitle;
            this.content = content;
            this.imageRes = imageRes;
        }
    }

    public static class IntroductionFragment extends Fragment {
        /**
         * Page index into items; it stays 0 unless the "position" argument holds something other
         * than -1.
         */
        public int position = 0;
        public View rootView;
        public ImageView imageView;
        public Button enterBtn;
        /**
         * Set once the enter button has been shown, so later visibility changes do not run the
         * animation again.
         */
        public boolean animated = false;
        public TextView titleTv;
        public TextView subtitleTv;
        public TextView contentTv;
        public View.OnClickListener clickListener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // -1 is the default for a missing key, so a fragment without the argument keeps
            // position 0 and shows the first page.
            int arguPosition = getArguments().getInt("position", -1);
            if (arguPosition != -1) {
                position = arguPosition;
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The inflated view is kept in rootView and returned again on later calls, so
            // re-creating the page's view reuses the same views and whatever state the enter
            // button is in.
            if(rootView == null) {
                rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_introduction_vp, container, false);

                imageView = rootView.findViewById(R.id.introduction_image);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), getItems()[position].imageRes);
                titleTv = rootView.findViewById(R.id.introduction_title);
                subtitleTv = rootView.findViewById(R.id.introduction_subtitle);
                contentTv = rootView.findViewById(R.id.introduction_content);

                // Texts are filled only when the drawable decodes to a bitmap; if decodeResource
                // returns null the page keeps the layout's own image and texts.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    // The title is passed with its highlight, a colour from resources, a bold
                    // typeface and 42dp converted to pixels; for page 1 that is 隔离打扰，专注0分心 with
                    // 0分心.
                    titleTv.setText(StringUtil.highlightSpan(getItems()[position].title, getItems()[position].highlight, getActivity().getResources().getColor(R.color.new_ui_setting_text_import), Typeface.DEFAULT_BOLD, (int) DisplayUtil.dp2px(42.0F)));
                    subtitleTv.setText(getItems()[position].subtitle);
                    contentTv.setText(getItems()[position].content);
                }

            }

            return rootView;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // Runs only for the last page (position 3 of 4), the first time it is visible. It
            // looks up the button in rootView, so onCreateView must have run before this hint
            // arrives.
            if (getUserVisibleHint() && position == getItems().length - 1 && !animated) {
                enterBtn = rootView.findViewById(R.id.enter_btn);
                enterBtn.setText(R.string.introduction_tips);
                // 设置事件
                enterBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after the button was
                        // wired is still used; if it is null the click does nothing.
                        if(clickListener != null)
                            clickListener.onClick(v);
                    }
                });

                // 开启动画
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale_in_splash);
                animation.setInterpolator(new AnticipateOvershootInterpolator());
                // The timing in the loaded animation is overridden: it starts 200 ms after
                // startAnimation and runs for 500 ms, so it ends about 700 ms later.
                animation.setStartOffset(200);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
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
                // The button is made visible first so that the scale-in animation is drawn.
                enterBtn.setVisibility(View.VISIBLE);
                enterBtn.startAnimation(animation);
                animated = true;
            }
        }

        public void setClickListener(View.OnClickListener click_enter) {
            this.clickListener = click_enter;
        }
    }

}
