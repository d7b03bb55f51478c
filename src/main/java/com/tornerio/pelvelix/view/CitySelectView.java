/*
 * A city picker that inflates view_city_selector into itself, shows the current city name in a
 * header text and lays the city list out as stacked AreaSelectView rows of four columns. The name
 * and list come from XML attributes or from the setters, and the constructor passes both through
 * the setters so the same null handling applies. When a row reports a selection, every row is
 * asked to check the matching text and the outside listener then gets the name. show and hide fade
 * the whole control in and out.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择控件
 */
public class CitySelectView extends LinearLayout implements AreaSelectView.OnAreaSelectListener {

    /**
     * Set by the generated binder during initViews and null before then, so nothing may write to
     * these views earlier.
     */
    TextView mTvCityName;
    LinearLayout mAreaContainer;
    /**
     * Null when the XML gives no text array; setCityList then only empties the container.
     */
    private List<String> cityList;
    private String cityName;
    private OnItemSelectListener onItemSelectListener;

    public CitySelectView(Context context) {
        this(context, null);
    }

    public CitySelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CitySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices 0 and 1 of the CitySelectView styleable are read as the initial name and the
        // city text array.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CitySelectView);
        CharSequence[] cities = array.getTextArray(1);
        cityName = array.getString(0);
        // Recycled only after both values are copied out, because the TypedArray may not be read
        // after recycle.
        array.recycle();
        if (cities != null) {
            cityList = new ArrayList<>();
            for (CharSequence city : cities) {
                cityList.add(city.toString());
            }
        }
        if (cityName == null) {
            cityName = "--";
        }
        // Binding must come before setCityName and setCityList, which write into the bound views.
        initViews();

        setCityName(cityName);
        setCityList(cityList);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_city_selector, this, true);
        ButterKnife.bind(this);
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * A null name is shown and stored as "--", so getCityName never returns null once construction
     * has finished.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
        if (this.cityName == null) {
            this.cityName = "--";
        }
        mTvCityName.setText(this.cityName);
    }

    public List<String> getCityList() {
        return cityList;
    }

    /**
     * Replaces all rows. The list is stored as given, and each row receives the whole list plus
     * its row index; which four entries a row shows is left to AreaSelectView. A null or empty
     * list leaves the container empty.
     */
    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
        mAreaContainer.removeAllViews();
        if (null != cityList && cityList.size() > 0) {
            // Rounds up n/4, one row of 4 columns each. For example, 7 cities gives 7/4 = 1, and
            // 4 < 7 makes it 2 rows.
            int size = cityList.size() / 4;
            if (size * 4 < cityList.size()) {
                size = size + 1;
            }
            for (int i = 0; i < size; i++) {
                AreaSelectView areaSelectView = new AreaSelectView(getContext());
                areaSelectView.setOnAreaSelectListener(this);
                areaSelectView.setIndex(i);
                areaSelectView.setColumnCount(4);
                areaSelectView.setAreaList(cityList);
                mAreaContainer.addView(areaSelectView);
            }
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /**
     * Called by any row. With no outside listener nothing happens, not even the check update.
     * Otherwise every row checks the item whose text equals area, so the mark follows the chosen
     * name across rows, and only then is the listener told.
     */
    @Override
    public void onAreaSelect(String area) {
        if (onItemSelectListener != null) {

            int childCount = mAreaContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // The cast holds because setCityList empties the container and then adds only
                // AreaSelectView children.
                AreaSelectView childAt = (AreaSelectView) mAreaContainer.getChildAt(i);
                childAt.checkByText(area);
            }
            onItemSelectListener.onItemSelect(area);
        }
    }

    /**
     * Fades out over 300 ms and sets GONE only in the end callback, so the view keeps its space
     * while the fade runs.
     */
    public void hide() {
        startAnimation(getHideAnimation());
    }

    /**
     * Made VISIBLE before the 100 ms fade-in starts, so the fade can be drawn.
     */
    public void show() {
        setVisibility(VISIBLE);
        startAnimation(getShowAnimation());
    }

    private Animation getHideAnimation() {
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    private Animation getShowAnimation() {
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(100);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * Receives the selected city name after all rows have updated their checked state.
     */
    public interface OnItemSelectListener {
        public void onItemSelect(String content);
    }
}
