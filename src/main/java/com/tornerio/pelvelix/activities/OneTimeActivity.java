/*
 * Shows a three-page introduction in a full-screen pager with no title bar. As pages are selected,
 * it updates per-page captions, one indicator image per page and the visibility of the enter
 * button. Leaving through enter or skip starts MainActivity, saves a flag through SPHelper and
 * finishes this activity. Views come from the generated binder, and onPageSelected is the only
 * method here that changes them after creation.
 */
package com.tornerio.pelvelix.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.fragments.WelcomeFragment1;
import com.tornerio.pelvelix.fragments.WelcomeFragment2;
import com.tornerio.pelvelix.fragments.WelcomeFragment3;

public class OneTimeActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    private static final String TAG="OneTimeActivity";

    ViewPager mVPWelcome;
    ImageView mIvIndicator1;
    ImageView mIvIndicator2;
    ImageView mIvIndicator3;
    Button mBtnEnter;
    TextView mTvInfo1;
    TextView mTvInfo2;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_one_time;
    }

    @Override
    protected boolean isHasTitleBar() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An offscreen limit of 3 with only three pages keeps every created page fragment alive,
        // so swiping back does not rebuild them.
        mVPWelcome.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mVPWelcome.setOffscreenPageLimit(3);
        // ViewPager calls onPageSelected only when the page changes, so the first page keeps
        // whatever captions, indicators and button visibility the layout defines.
        mVPWelcome.addOnPageChangeListener(this);

        hide();
    }

    /**
     * getCount is fixed at 3, and any position above 1 falls to the default branch and yields the
     * third page.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new WelcomeFragment1();
                    break;
                case 1:
                    fragment = new WelcomeFragment2();
                    break;
                default:
                    fragment = new WelcomeFragment3();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * The flag is saved as the string "true" after MainActivity is started and before this screen
     * finishes.
     */
    void onEnterClick() {
        startActivity(new Intent(OneTimeActivity.this, MainActivity.class));
        SPHelper.saveData(this, "WELCOME_PAGE_DISPLAYED", "true");
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each case sets all three indicators and the button explicitly, so the result does not
        // depend on the previous page. Only position 2, the last page, makes enter visible.
        switch (position){
            case 0:

                mBtnEnter.setVisibility(View.INVISIBLE);
                mTvInfo1.setText("小蜂优惠");
                mTvInfo2.setText("工 作 下 午 茶 说 减 就 减");

                mIvIndicator1.setImageResource(R.drawable.shape_one_time_flag_current);
                mIvIndicator2.setImageResource(R.drawable.shape_one_time_flag_not_current);
                mIvIndicator3.setImageResource(R.drawable.shape_one_time_flag_not_current);
                break;

            case 1:
                mBtnEnter.setVisibility(View.INVISIBLE);
                mTvInfo1.setText(" 小蜂礼包");
                mTvInfo2.setText("购 物 大 礼 包说 有 就 有");

                mIvIndicator1.setImageResource(R.drawable.shape_one_time_flag_not_current);
                mIvIndicator2.setImageResource(R.drawable.shape_one_time_flag_current);
                mIvIndicator3.setImageResource(R.drawable.shape_one_time_flag_not_current);
                break;

            case 2:
                mBtnEnter.setVisibility(View.VISIBLE);
                mTvInfo1.setText(" 小蜂速达");
                mTvInfo2.setText("小 蜂 派 送 员 说 走 就 走");

                mIvIndicator1.setImageResource(R.drawable.shape_one_time_flag_not_current);
                mIvIndicator2.setImageResource(R.drawable.shape_one_time_flag_not_current);
                mIvIndicator3.setImageResource(R.drawable.shape_one_time_flag_current);
                break;

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @SuppressLint("InlinedApi")
    private void hide() {
        // getSupportActionBar returns null when the theme provides no action bar, hence the check
        // before hiding.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.hide();
        }
        // fullscreen with hidden navigation, immersive sticky
        mVPWelcome.setSystemUiVisibility(4871);
    }


}
