/*
 * Declares the singleton-scoped component for MyDataActivity, injecting the activity and exposing
 * a UserBiz plus the OneLineInputDialog and PicFromDialog instances through getters.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.MyDataActivity;
import com.tornerio.pelvelix.dialog.OneLineInputDialog;
import com.tornerio.pelvelix.dialog.PicFromDialog;
import com.pelvelix.business.UserBiz;

import javax.inject.Singleton;

@Singleton
public interface MyDataActivityComponent {
    //    注入MyDataActivity对象
    void inject(MyDataActivity myDataActivity);

    UserBiz getUserBiz();
    OneLineInputDialog getOneLineInputDialog();
    PicFromDialog getPicFromDialog();
}
