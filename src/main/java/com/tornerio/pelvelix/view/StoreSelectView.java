/*
 * Shows a city picker above an area picker, both built as rows of four-column AreaSelectView
 * children. Cities come from a text-array attribute or from setCityList. Picking a city marks it
 * in every city row, rebuilds the area rows from the list areaMap holds for that city, and tells
 * the city listener. Picking an area marks it in every area row and tells the area listener. show
 * and hide fade the whole view in and out.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.views.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreSelectView extends BaseView implements AreaSelectView.OnAreaSelectListener {
    LinearLayout mCityContainer;
    LinearLayout mAreaContainer;

    private HashMap<String, List<String>> areaMap;
    private List<String> cityList;
    private OnCitySelectedListener onCitySelectedListener;
    private OnAreaSelectListener onAreaSelectListener;
    /**
     * Listener for the area rows, kept apart from this class's own onAreaSelect, which serves the
     * city rows, so a tap in either container reaches its own handler.
     */
    private AreaSelectView.OnAreaSelectListener onAreaSelect = new AreaSelectView.OnAreaSelectListener() {
        @Override
        public void onAreaSelect(String area) {
            // Every area row receives the picked text, whichever row the tap came from.
            for (int i = 0; i < mAreaContainer.getChildCount(); i++) {
                ((AreaSelectView) mAreaContainer.getChildAt(i)).checkByText(area);
            }
            if (onAreaSelectListener != null) {
                onAreaSelectListener.onAreaSelect(area);
            }
        }
    };


    public StoreSelectView(Context context) {
        this(context, null);
    }

    public StoreSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The text array at index 2 of the CitySelectView styleable seeds the city list. With no such
     * attribute, cityList stays null and setCityList adds no rows. The views must be inflated and
     * bound before setCityList runs, since it uses mCityContainer.
     */
    public StoreSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CitySelectView);
        CharSequence[] array = a.getTextArray(2);
        if (array != null) {
            cityList = new ArrayList<>();
            for (CharSequence item : array) {
                cityList.add(item.toString());
            }
        }
        initViews();
        setCityList(cityList);
        // recycle releases the TypedArray and must come after the last read from it.
        a.recycle();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_store_selector, this, true);
        ButterKnife.bind(this);
    }

    public List<String> getCityList() {
        return cityList;
    }

    /**
     * A non-empty map shows the areas of the first city at once, so cityList must already hold at
     * least one city. A city missing from the map yields no area rows.
     */
    public void setAreaMap(HashMap<String, List<String>> areaMap) {
        this.areaMap = areaMap;
        if (areaMap != null && areaMap.size() > 0) {
            setAreaList(areaMap.get(cityList.get(0)));
        }
    }

    public HashMap<String, List<String>> getAreaMap() {
        return areaMap;
    }

    /**
     * The row count is the city count divided by four, rounded up: 10 cities give 10 / 4 = 2, and
     * since 2 × 4 < 10 one more row is added, 3 in all. Each row gets the whole list, its index,
     * and this view as its listener.
     */
    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
        mCityContainer.removeAllViews();
        if (cityList != null && cityList.size() > 0) {
            int count = cityList.size() / 4;
            if (count * 4 < cityList.size()) {
                count += 1;
            }
            for (int i = 0; i < count; i++) {
                AreaSelectView selectView = new AreaSelectView(getContext());
                selectView.setColumnCount(4);
                selectView.setOnAreaSelectListener(this);
                selectView.setIndex(i);
                selectView.setAreaList(cityList);
                mCityContainer.addView(selectView);
            }
        }
    }

    public void setOnCitySelectedListener(OnCitySelectedListener onCitySelectedListener) {
        this.onCitySelectedListener = onCitySelectedListener;
    }

    public void setOnAreaSelectListener(OnAreaSelectListener onAreaSelectListener) {
        this.onAreaSelectListener = onAreaSelectListener;
    }

    /**
     * Called when a city is tapped in a city row, and also by setSelectedCity. With no areaMap,
     * the area container is simply emptied.
     */
    @Override
    public void onAreaSelect(String city) {
        for (int i = 0; i < mCityContainer.getChildCount(); i++) {
            ((AreaSelectView) mCityContainer.getChildAt(i)).checkByText(city);
        }
        setAreaList(areaMap != null ? areaMap.get(city) : null);
        if (onCitySelectedListener != null) {
            onCitySelectedListener.onCitySelected(city);
        }
    }


    /**
     * Same four-per-row split as setCityList, but these rows report to onAreaSelect rather than to
     * this view.
     */
    private void setAreaList(List<String> areaList) {
        mAreaContainer.removeAllViews();
        if (areaList != null && areaList.size() > 0) {
            int count = areaList.size() / 4;
            if (count * 4 < areaList.size()) {
                count += 1;
            }
            for (int i = 0; i < count; i++) {
                AreaSelectView selectView = new AreaSelectView(getContext());
                selectView.setColumnCount(4);
                selectView.setOnAreaSelectListener(onAreaSelect);
                selectView.setIndex(i);
                selectView.setAreaList(areaList);
                mAreaContainer.addView(selectView);
            }
        }
    }

    /**
     * An empty or null city is ignored. Otherwise the full city selection runs, which also
     * rebuilds the areas and notifies the city listener.
     */
    public void setSelectedCity(String city) {
        if (!TextUtils.isEmpty(city)) {
            for (int i = 0; i < mCityContainer.getChildCount(); i++) {
                ((AreaSelectView) mCityContainer.getChildAt(i)).checkByText(city);
            }
            onAreaSelect(city);
        }
    }

    /**
     * Visibility is set before the 100 ms fade-in so that the animation has something to draw.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        startAnimation(getShowAnimation());
    }

    /**
     * The view stays visible during the 300 ms fade-out and is set to GONE only when the animation
     * ends.
     */
    public void hide() {
        startAnimation(getHideAnimation());
    }

    private Animation getHideAnimation() {
        AnimationSet set = new AnimationSet(false);
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An alpha animation does not change visibility, so without this the view would
                // reappear at full opacity once the fade finished.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        set.addAnimation(animation);
        return set;
    }

    private Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        set.addAnimation(animation);
        return set;
    }

    /**
     * Receives the city name after a city has been picked.
     */
    public interface OnCitySelectedListener {
        void onCitySelected(String city);
    }

    /**
     * Receives the area name after an area has been picked; it is separate from AreaSelectView's
     * own listener interface of the same name.
     */
    public interface OnAreaSelectListener {
        void onAreaSelect(String area);
    }
}
