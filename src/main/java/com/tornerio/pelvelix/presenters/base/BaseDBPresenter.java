package com.tornerio.pelvelix.presenters.base;

import android.content.Context;
import android.content.ContextWrapper;

import com.tornerio.pelvelix.db.BaseDBHelper;
import com.tornerio.pelvelix.iviews.base.IBaseView;

/**
 * 带数据库的Presenter基类
 * <p>
 * The helper is made on the first getHelper() call, so a subclass can already use it in its field
 * initialisers or constructor (the view is set by then). onDestroy closes it.
 */
public abstract class BaseDBPresenter<V extends IBaseView, H extends BaseDBHelper> extends BasePresenter<V> {

    private H helper;

    public BaseDBPresenter(V iView) {
        super(iView);
    }

    /**
     * 创建本Presenter使用的Helper
     */
    protected abstract H getHelperInternal(Context context);

    protected H getHelper() {
        if (helper == null) {
            Context context = iView.getContext();
            // A presenter made in a screen's field initialiser comes before the screen has its
            // base context; the helper then keeps the screen, which it first uses to open the
            // database once the screen is created.
            if (!(context instanceof ContextWrapper) || ((ContextWrapper) context).getBaseContext() != null) {
                context = context.getApplicationContext();
            }
            helper = getHelperInternal(context);
        }
        return helper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
