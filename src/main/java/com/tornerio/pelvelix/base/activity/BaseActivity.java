/*
 * Builds a shared frame around each subclass's layout (title bar, content area, loading overlay
 * with a tap-blocking cover, load-failure panel and an optional blur layer), then hands control to
 * the subclass through onActivityCreated. onCreate is final and fixes the order: build the frame,
 * bind views, hide the failure panel, bind annotations, then call the subclass hook, so subclasses
 * find every frame view already in place. Subclasses steer the frame through overridable hooks
 * such as getContentLayoutId, getTitleLayoutId, isHasTitleBar and the back, edit and reload click
 * handlers. onDestroy releases registered presenters, the last alert dialog and the loading view,
 * and sets the flag that isViewFinished reports. The remaining methods save and read login,
 * address, store, location and cache data as JSON strings through SPHelper under fixed keys.
 */
package com.tornerio.pelvelix.base.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.base.R;
import com.tornerio.pelvelix.base.Utils.AnnotationUtils;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.Utils.HuaWeiAndroidWorkaround;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.tornerio.pelvelix.base.Utils.SnackUtil;
import com.tornerio.pelvelix.base.Utils.ToastUtil;
import com.tornerio.pelvelix.base.views.LoadingView;
import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.OfflineDialogManager;
import com.pelvelix.utils.PhoneUtils;
import com.pelvelix.utils.ResumedActivityHolder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fivehundredpx.android.blur.BlurringView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements
		IBaseActivity {
	/**
	 * Uses the runtime class, so log lines name the concrete subclass rather than this base class.
	 */
	protected final String TAG = getClass().getSimpleName();
	/**
	 * 跟视图
	 */
	private ViewGroup mRootView;
	/**
	 * title布局
	 */
	private ViewGroup mLLTitle;

	/**
	 * 主线程Handler
	 */
	protected Handler mBaseHandler;

	/**
	 * 加载框
	 */
	private LoadingView loadingView;

	/**
	 * 是否覆盖视图的view
	 */
	private View coverView;
	/**
	 * 标题
	 */
	private TextView mTvTitle;

	/**
	 * 编辑按钮title
	 */
	public TextView mTvEdit;

	/**
	 * 搜索
	 */
	protected ImageView mIvSearch;
	/**
	 * 内容布局
	 */
	private ViewGroup mLLontent;

	/**
	 * 加载失败布局
	 */
	private View mLLLoadFail;
	/**
	 * Found in initRootViews; a tap on it calls onReloadTvClick when the layout has it.
	 */
	private TextView mTvReload;

	/**
	 * Created lazily by addPresenter; every entry gets onDestroy when this activity is destroyed,
	 * in registration order.
	 */
	private List<IBasePresenter> presenters;
	/**
	 * Set to true only at the end of onDestroy and reported by isViewFinished.
	 */
	private boolean isFinished;

	/**
	 * Set to true by showLoading when the loading view exists; only the loading view's gone
	 * listener clears it again.
	 */
	private boolean isLoadingViewLoading;// 假如加载框正在显示

	/**
	 * Holds only the dialog from the latest alert call, so onDestroy can cancel only that one.
	 */
	private AlertDialog mAlertDialog;

	/**
	 * When null or empty, onResume and onPause skip all analytics calls.
	 */
	private String umengName;

	/**
	 * 当前Activity的高斯模糊背景视图
	 */
	private BlurringView mBlurringView;

	/**
	 * Hides the blur view once its 300 ms fade-out has run; showBlurringView posts it and removes
	 * any pending copy at each call, so a stale hide cannot undo a newer show.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (mBlurringView != null) {
				mBlurringView.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Inflated into the content container by initRootViews; a throw there falls back to
	 * getNoBlurredContentLayoutId.
	 */
	protected abstract int getContentLayoutId();



	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A Handler built with no Looper binds to the calling thread's looper, which in onCreate
		// is the main thread.
		mBaseHandler = new Handler();
		LogUtils.logInfo(TAG, "onCreate()");
		// Must run before ButterKnife.bind and setLoadFailVisiable, because the views they use
		// exist only after the frame and content layout are inflated.
		initRootViews();
		// 绑定视图
		ButterKnife.bind(this);

		// 设置加载失败界面的默认visibility
		setLoadFailVisiable(View.GONE);

		// 设置注解
		AnnotationUtils.bind(this);

		// 子类入口
		onActivityCreated(savedInstanceState);
	}

	/**
	 * Inflates the frame, looks up its fixed view ids, attaches the title and content layouts, and
	 * wires the back, edit and reload taps to their overridable handlers.
	 */
	private void initRootViews() {
		// If inflating the blur frame throws, the second frame is used and mBlurringView stays
		// null, which turns every blur method into a no-op.
		try {
			setContentView(R.layout.activity_base);
			mBlurringView = (BlurringView) findViewById(R.id.blurring_view);
		} catch (Exception e) {
			setContentView(R.layout.activity_base2);
		}
		// Both frame layouts must provide these ids; loadingView is dereferenced right away, so it
		// must always exist.
		mRootView = (ViewGroup) findViewById(R.id.layout_base_content);
		mLLTitle = (ViewGroup) findViewById(R.id.title_layout);
		mLLontent = (ViewGroup) findViewById(R.id.content_layout);
		loadingView = (LoadingView) findViewById(R.id.loading_view);
		// Hides the cover and clears the loading flag whenever the loading view goes away.
		loadingView.setOnGoneListener(new LoadingView.IOnGoneListener() {
			@Override
			public void onLoadingGone() {
				if (coverView != null) {
					coverView.setVisibility(View.GONE);
				}
				isLoadingViewLoading = false;
			}
		});
		coverView = findViewById(R.id.view_cover);
		// The empty listener consumes taps, so views under the visible cover do not react while
		// loading runs.
		if (coverView != null) {
			// 拦截覆盖层下方的点击
			coverView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
		}

		// A subclass gets a title bar only when isHasTitleBar is true and the layout id is
		// positive; otherwise the title container is hidden.
		int layoutId = getTitleLayoutId();

		// 添加标题栏和底部虚拟导航
		if (isHasTitleBar() && layoutId > 0) {
			// Attaching to the root makes the inflated title a child of the title container.
			getLayoutInflater().inflate(layoutId, mLLTitle, true);

			// 设置标题栏
			showStatusBarView();
		} else {
			View lnTitleContent = findViewById(R.id.rl_title_container);
			if (lnTitleContent != null) {
				lnTitleContent.setVisibility(View.GONE);
			}
		}
		// Runs whether or not a title bar was added.
		showNavigateBarView();

		// The fallback layout id defaults to 0, so a subclass relying on it overrides
		// getNoBlurredContentLayoutId.
		try {
			LayoutInflater mInflater = getLayoutInflater();
			mInflater.inflate(getContentLayoutId(), mLLontent, true);
		} catch (Exception e) {
			e.printStackTrace();
			// 没有高斯模糊背景
			getLayoutInflater().inflate(getNoBlurredContentLayoutId(),
					mLLontent, true);
		}

		// The back icon and the hardware back key (see onKeyDown) both end in onBackBtnClick.
		View vLeft = findViewById(R.id.iv_back);
		if (vLeft != null) {
			vLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackBtnClick();
				}
			});
		}

		// 点击右侧文字 编辑
		mTvEdit = (TextView) findViewById(R.id.tv_edit);
		if (mTvEdit != null) {
			mTvEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onMenuEditBtnClick();
				}
			});
		}

		mTvTitle = (TextView) findViewById(R.id.tv_title);

		// 搜索按钮
		mIvSearch = (ImageView) findViewById(R.id.iv_search);

		// setLoadFailVisiable dereferences this view and the content container during onCreate, so
		// every frame layout must contain both.
		mLLLoadFail = findViewById(R.id.ll_load_fail);
		mTvReload = (TextView) findViewById(R.id.tv_reload);
		if (mTvReload != null) {
			mTvReload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onReloadTvClick();
				}
			});
		}
	}

	/**
	 * 设置虚拟导航栏
	 */
	private void showNavigateBarView() {
		// 华为手机虚拟导航栏
		View vNavigate = findViewById(R.id.view_navigate_bar);
		// When the helper detects a navigation bar, the placeholder is hidden and the helper
		// adjusts the content root; otherwise, on API 19 and up with a bar detected, the
		// placeholder is shown. In every other case it keeps the layout's own visibility.
		if (HuaWeiAndroidWorkaround.checkDeviceHasNavigationBar(this)) {
			if (vNavigate != null) {
				vNavigate.setVisibility(View.GONE);
			}
			HuaWeiAndroidWorkaround.assistActivity(findViewById(android.R.id.content));
		} else {
			if (PhoneUtils.hasNavigationBar(this) && Build.VERSION.SDK_INT >= 19) {
				if (vNavigate != null) {
					vNavigate.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 设置状态栏
	 */
	private void showStatusBarView() {
		// Loads the title background image when the title layout has that view.
		ImageView ivTitleBgImg = (ImageView) findViewById(R.id.iv_title_bg_img);
		if (ivTitleBgImg != null) {
			ImgLoader.loadResId(this, R.drawable.login_bg, ivTitleBgImg);
		}
		View lnTitleContent = findViewById(R.id.rl_title_container);
		// On API 19 and up the container grows by 25 dp to make room for the status bar strip it
		// shows; with the default hook that is 45 dp + 25 dp = 70 dp, converted to pixels. Below
		// 19 it is just the hook value, 45 dp.
		if (Build.VERSION.SDK_INT >= 19 && lnTitleContent != null) {
			View vStatusBar = findViewById(R.id.view_status_bar);

			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					getStatusBarHeight() + DensityUtil.dip2px(this ,25));
			lnTitleContent.setLayoutParams(lparams);
			if (vStatusBar != null) {
				vStatusBar.setVisibility(View.VISIBLE);
			}
		} else if( lnTitleContent != null){
			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					getStatusBarHeight());
			lnTitleContent.setLayoutParams(lparams);
		}
	}

	/**
	 * Override to supply another title layout; returning 0 or less drops the title bar.
	 */
	protected int getTitleLayoutId() {
		return R.layout.base_titlebar;
	}

	/**
	 * Override with false to hide the title container entirely.
	 */
	protected boolean isHasTitleBar() {
		return true;
	}

	/**
	 * Returns 45 dp converted to pixels; showStatusBarView uses it as the title container's base
	 * height.
	 */
	protected int getStatusBarHeight() {
		return DensityUtil.dip2px(this, 45);
	}

	/**
	 * 加载失败 布局的 是否可显示
	 */
	public void setLoadFailVisiable(int visiable) {
		// GONE shows the content and hides the panel; any other value hides the content and
		// applies that value to the panel, so the two never show together.
		if (visiable == View.GONE) {
			mLLontent.setVisibility(View.VISIBLE);
			mLLLoadFail.setVisibility(View.GONE);
		} else {
			mLLontent.setVisibility(View.GONE);
			mLLLoadFail.setVisibility(visiable);
		}
	}

	/**
	 * 编辑按钮点击 事件
	 */
	protected void onMenuEditBtnClick() {
	}

	/**
	 * 重新加载点击
	 */
	public void onReloadTvClick() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers this instance as the resumed activity; onDestroy clears it only if it is still
		// this instance.
		ResumedActivityHolder.setResumedActivity(this);
		OfflineDialogManager.currentActivity = this;
		LogUtils.logInfo(TAG, "onResume()");

		// umeng 进入统计
		if (!TextUtils.isEmpty(umengName)) {
			// setUmengName must be called before the first onResume for this page to be counted.
			MobclickAgent.onResume(this);
			MobclickAgent.onPageStart(umengName);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtils.logError(TAG, "onPause()");

		// umeng 退出统计
		if (!TextUtils.isEmpty(umengName)) {
			// Mirrors the start calls in onResume, so a page is counted from resume to pause.
			MobclickAgent.onPause(this);
			MobclickAgent.onPageEnd(umengName);
		}
	}

	/**
	 * 显示带覆盖层的加载框
	 */
	public void showCoverLoading() {
		LogUtils.logInfo(TAG, "showCoverLoading()");
		// Shows the cover before the spinner; the loading view's gone listener hides the cover
		// again.
		if (coverView != null) {
			coverView.setVisibility(View.VISIBLE);
		}
		showLoading();
	}

	/**
	 * Umeng统计 页面名称
	 */
	protected void setUmengName(String umengName) {
		this.umengName = umengName;
	}

	/**
	 * 编辑按钮文字 默认visiable
	 */
	protected void setMenuEditBtnText(String text) {
		// Shorthand that always makes the button visible.
		setMenuEditBtnText(text, View.VISIBLE);
	}

	/**
	 * 设置编辑按钮文字
	 */
	protected void setMenuEditBtnText(String text, int visiable) {
		setEditBtnText(text, visiable);
	}

	/**
	 * 获取编辑按钮 title
	 */
	protected String getEditBtnText() {
		// Returns null when the button is empty or not visible, so callers can treat null as no
		// edit action; it expects mTvEdit to exist.
		String s = mTvEdit.getText().toString();
		if (TextUtils.isEmpty(s) || mTvEdit.getVisibility() != View.VISIBLE) {
			return null;
		}
		return s;
	}

	/**
	 * 设置编辑按钮文字
	 */
	public void setEditBtnText(String text, int visiable) {
		if (mTvEdit != null) {
			// Empty text keeps the previous label, but the visibility is always applied.
			if (!TextUtils.isEmpty(text)) {
				mTvEdit.setText(text);
			}
			mTvEdit.setVisibility(visiable);
		}
	}

	@Override
	public void onDestroy() {
		// Matched by instance, so destroying another instance of the same class leaves the
		// holder alone.
		if (ResumedActivityHolder.getResumedActivity() == this) {
			ResumedActivityHolder.setResumedActivity(null);
		}
		LogUtils.logInfo(TAG, "onDestroy()");
		// Releases every registered presenter before the activity itself is torn down.
		if (presenters != null && presenters.size() > 0) {
			for (IBasePresenter presenter : presenters) {
				presenter.onDestroy();
			}
		}

		// Cancels only the latest alert and only when it is still showing.
		if (mAlertDialog != null && mAlertDialog.isShowing()) {
			mAlertDialog.cancel();
		}
		if (mBlurringView != null) {
			mBlurringView = null;
		}
		// Stops the loading view, then marks the view finished before the platform teardown runs.
		cancelLoading();
		isFinished = true;
		super.onDestroy();
	}

	public BlurringView getmBlurringView() {
		return mBlurringView;
	}

	public void setmBlurringView(BlurringView mBlurringView) {
		this.mBlurringView = mBlurringView;
	}

	/**
	 *
	 * @param showBlur
	 *            true:显示模糊背景,false:去掉模糊背景
	 */
	public void showBlurringView(boolean showBlur) {
		// Does nothing when there is no blur view, as with the fallback frame or after onDestroy.
		if (mBlurringView != null) {
			LogUtils.logInfo(TAG, "showBlurringView() -- " + showBlur);
			// Drops any pending delayed hide, so a quick hide then show is not undone 300 ms
			// later.
			mBaseHandler.removeCallbacks(runnable);
			if (showBlur) {
				// Acts only on a real state change; setBlurredView points the blur at
				// getBlurredView, the frame root by default.
				if (mBlurringView.getVisibility() != View.VISIBLE) {
					mBlurringView.setVisibility(View.VISIBLE);
					mBlurringView.setBlurredView(getBlurredView());
					mBlurringView.clearAnimation();// 清动画
					if (isBlurredViewAnimationEnabled()) {
						mBlurringView.startAnimation(getAlphaAnimation(0, 1));
					}
				}
			} else {
				if (mBlurringView.getVisibility() != View.GONE) {
					mBlurringView.clearAnimation();// 清动画
					if (isBlurredViewAnimationEnabled()) {
						// Fades out for 300 ms, and the delayed runnable sets GONE when the fade
						// ends; without animation it hides at once.
						mBlurringView.startAnimation(getAlphaAnimation(1, 0));
						mBaseHandler.postDelayed(runnable, 300);
					} else {
						mBlurringView.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	protected View getBlurredView() {
		return mRootView;
	}

	public boolean isBlurringViewNull() {
		return mBlurringView == null;
	}

	/**
	 * Builds a 300 ms alpha fade, matching the delay after which the runnable hides the blur view.
	 */
	protected AnimationSet getAlphaAnimation(int fromAlpha, int toAlpha) {
		AnimationSet animationSet = new AnimationSet(true);
		AlphaAnimation mAlphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		mAlphaAnimation.setDuration(300L);
		animationSet.addAnimation(mAlphaAnimation);
		return animationSet;
	}

	/**
	 * 添加Presenter，在onDestroy时一并销毁
	 */
	@Override
	public void addPresenter(IBasePresenter presenter) {
		// Lazily creates the list, so activities without presenters never allocate it.
		if (presenters == null) {
			presenters = new ArrayList<IBasePresenter>();
		}
		presenters.add(presenter);
	}

	/**
	 * 判断视图是否已经销毁
	 */
	@Override
	public boolean isViewFinished() {
		return isFinished;
	}

	@Override
	public IBaseActivity getBaseActivity() {
		return this;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * 设置标题
	 */
	public void setTitle(final String title) {
		// Null titles are ignored; the update is posted through runOnUiThread, so callers may be
		// on any thread.
		if (title != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mTvTitle != null) {
						mTvTitle.setText(title);
					}
				}
			});
		}
	}

	/**
	 * 点击左上角按钮 事件
	 */
	protected void onBackBtnClick() {
		// Returns result code 1111 to a caller that started this screen for a result, then
		// finishes.
		setResult(1111);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed (true) and routed to onBackBtnClick; every other key goes to
		// the default handling.
		boolean flag = true;
		// 返回按钮
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackBtnClick();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * 显示加载中...
	 */
	@Override
	public void showLoading(String msg, boolean cancelabel) {
		// The message and cancel flag are not used; only the shared loading view is started.
		if (loadingView != null) {
			isLoadingViewLoading = true;
			loadingView.startLoading();
		}
	}

	/**
	 * 显示加载中...
	 */
	@Override
	public void showLoading(String msg) {
		showLoading(msg, false);
	}

	/**
	 * 显示加载中...
	 */
	@Override
	public void showLoading() {
		showLoading(null);
	}

	/**
	 * 消除loading视图的加载动画
	 */
	@Override
	public void dismissLoading() {
		if (loadingView != null) {
			loadingView.stopLoading();
		}
	}

	/**
	 * 消除loading视图的加载动画
	 */
	@Override
	public void cancelLoading() {
		if (loadingView != null) {
			loadingView.stopLoading();
		}
	}

	/**
	 * 类似toast的Snack
	 */
	@Override
	public void snack(String msg) {
		// Empty messages are ignored; the snack is anchored on the frame root.
		if (!TextUtils.isEmpty(msg)) {
			SnackUtil.snack(mRootView, msg);
		}
	}

	/**
	 * toast消息
	 */
	@Override
	public void toast(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			// Empty messages are ignored.
			ToastUtil.toast(this, msg);
		}
	}

	@Override
	public final void saveToSP(String key, String value) {
		SPHelper.saveData(this, key, value);
	}

	public final void saveToSP(String key, boolean value) {
		SPHelper.saveData(this, key, value);
	}

	@Override
	public final String readFromSP(String key) {
		return SPHelper.getData(this, key);
	}

	@Override
	public final boolean readBooleanFromSP(String key) {
		return SPHelper.getDataAsBoolean(this, key);
	}

	@Override
	public final void saveBooleanToSP(String key, boolean bool) {
		SPHelper.saveDataAsBoolean(this, key, bool);
	}

	@Override
	public void alert(String msg) {
		alert(msg, null);
	}

	@Override
	public void alert(String msg, DialogInterface.OnClickListener clickListener) {
		// Builds a non-cancelable dialog with a single confirm button; the reference replaces any
		// earlier one in mAlertDialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg);
		builder.setPositiveButton("确定", clickListener);
		builder.setCancelable(false);
		mAlertDialog = builder.show();
	}

	@Override
	public LoginResult getLoginInfoFromSp() {
		LoginResult result = null;
		// An empty value or a parse failure (IOException, swallowed) both give null, which isLogin
		// reads as logged out.
		String jsonStr = readFromSP("LOGIN_INFO_ABC");
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				String s = jsonStr;
				JsonNode readTree = JsonUtils.getObjectMapper().readTree(s);
				result = JsonUtils.treeToObject(readTree, LoginResult.class);
			} catch (IOException e) {
			} 
		}
		return result;
	}

	@Override
	public void updateLoginInfoToSp(LoginResult loginBean) {
		// A null login is stored as an empty string, which getLoginInfoFromSp reads back as null.
		if (loginBean == null) {
			saveToSP("LOGIN_INFO_ABC", "");
		} else {
			saveToSP("LOGIN_INFO_ABC", JsonUtils.toJson(loginBean));
		}
	}

	@Override
	public void updateBeforeAddress(Address address) {
		// Null stores an empty string, which getBeforeAddress reads back as null.
		if (address != null) {
			saveToSP("ADDRESS_INFO",
					JsonUtils.toJson(address));
		} else {
			saveToSP("ADDRESS_INFO", "");
		}
	}

	@Override
	public Address getBeforeAddress() {
		Address address = null;
		String jsonStr = readFromSP("ADDRESS_INFO");
		// Empty values and parse failures both yield null.
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				address = JsonUtils.treeToObject(JsonUtils.getObjectMapper()
						.readTree(jsonStr), Address.class);
			} catch (IOException e) {
			} 
		}
		return address;
	}

	/**
	 * 请求权限
	 * 
	 * @param permissions
	 * @param requestCode
	 */
	public void requestPermission(String[] permissions, int requestCode) {
		ActivityCompat.requestPermissions(this, permissions, requestCode);
	}

	/**
	 * 检查登录
	 */
	@Override
	public boolean isLogin() {
		// Logged in means only that a stored login value parses; nothing else is checked.
		LoginResult loginInfo = getLoginInfoFromSp();
		if (loginInfo == null) {
			return false;
		}
		return true;
	}

	@Override
	public void toLoginActivity() {
		// Loads the login screen by class name at run time; if that class is absent the stack
		// trace is printed and nothing starts.
		try {
			Intent intent = new Intent(BaseActivity.this,
					Class.forName("com.tornerio.pelvelix.activities.LoginActivity"));
			startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public IsInRangeResult.ResultBean getCurrentStoreInfo() {
		// Never returns null: when nothing usable is stored, an empty bean comes back.
		IsInRangeResult.ResultBean stored = readStoredStoreInfo();
		return stored != null ? stored : new IsInRangeResult.ResultBean();
	}

	/** The stored store, or null when nothing is stored or parsing fails. */
	private IsInRangeResult.ResultBean readStoredStoreInfo() {
		// Shared by getCurrentStoreInfo and isStoreSelected; empty values and parse failures both
		// give null.
		String jsonStr = readFromSP("CURRENT_STORE_INFO");
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				return JsonUtils.treeToObject(JsonUtils.getObjectMapper().readTree(
						jsonStr), IsInRangeResult.ResultBean.class);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void updateCurrentStoreInfo(IsInRangeResult.ResultBean beanX) {
		if (beanX == null) {
			saveToSP("CURRENT_STORE_INFO", "");
		} else {
			saveToSP("CURRENT_STORE_INFO", JsonUtils.toJson(beanX));
		}
	}

	@Override
	public boolean isStoreSelected() {
		// Reads the raw value, because getCurrentStoreInfo never returns null and could not tell
		// "no store" apart.
		return readStoredStoreInfo() != null;
	}

	@Override
	public GaoDeLocationResult getCachedLocation() {
		// Returns null when nothing is cached or the value fails to parse.
		String jsonStr = readFromSP("KEY_LAST_LOCATION");
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				return JsonUtils.treeToObject(JsonUtils.getObjectMapper().readTree(
						jsonStr), GaoDeLocationResult.class);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void saveActivityListToCache(List<ActivityRule> activityRuleList) {
		// A null or empty list is stored as an empty string, which getActivityRulesFromCache reads
		// back as an empty list.
		if (activityRuleList == null || activityRuleList.size() == 0) {
			saveToSP("CACHE_KEY_ACT_LIST", "");
		} else {
			saveToSP("CACHE_KEY_ACT_LIST",
					JsonUtils.toJson(activityRuleList));
		}
	}

	@Override
	public List<ActivityRule> getActivityRulesFromCache() {
		// Starts empty, so an empty value or an IOException leaves an empty list rather than null.
		List<ActivityRule> list = new ArrayList<>();
		String jsonStr = readFromSP("CACHE_KEY_ACT_LIST");
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				// Converts the parsed tree back into a parser so the generic list type can be
				// bound.
				list = JsonUtils.parseToType(JsonUtils.getObjectMapper()
						.readTree(jsonStr).traverse(), new TypeReference<List<ActivityRule>>() {
				});
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	@Override
	public void savePaiXvToCache(HashMap<String, HashMap<String, GoodsTopic>> paiXvHashMap) {
		// A null map is stored as an empty string.
		saveToSP("CACHE_KEY_GOODS_TOPIC", paiXvHashMap == null ? "" : JsonUtils.toJson(paiXvHashMap));
	}

	@Override
	public HashMap<String, HashMap<String, GoodsTopic>> getPaiXvFromCache() {
		// Stays null when nothing is stored or when parsing throws any Exception.
		HashMap<String, HashMap<String, GoodsTopic>> hashMap = null;
		String jsonStr = readFromSP("CACHE_KEY_GOODS_TOPIC");
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				hashMap = JsonUtils.parseToType(JsonUtils.getObjectMapper()
						.readTree(jsonStr).traverse(), new TypeReference<HashMap<String, HashMap<String, GoodsTopic>>>() {
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return hashMap;
	}

	/**
	 * Reports whether showLoading ran since the loading view last went away.
	 */
	public boolean isLoadingViewLoading() {
		return isLoadingViewLoading;
	}

	/**
	 * 获取没有高斯模糊背景的内容layout资源ID.
	 */
	protected int getNoBlurredContentLayoutId() {
		// Default 0; used only when inflating getContentLayoutId throws in initRootViews.
		return 0;
	}

	/**
	 * 获取动画开关
	 */
	protected boolean isBlurredViewAnimationEnabled() {
		// With false, showBlurringView shows and hides the blur instantly, without fades.
		return true;
	}

}
