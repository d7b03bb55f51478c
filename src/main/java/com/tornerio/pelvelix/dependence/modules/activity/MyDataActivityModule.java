/*
 * Builds two dialogs for the stored MyDataActivity, a new one on each call. Each dialog gets that
 * activity for both constructor arguments, so the activity must satisfy both parameter types.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.MyDataActivity;
import com.tornerio.pelvelix.dialog.OneLineInputDialog;
import com.tornerio.pelvelix.dialog.PicFromDialog;

import javax.inject.Singleton;

@Singleton
public class MyDataActivityModule {

    private MyDataActivity mMyDataActivity;

    public MyDataActivityModule(MyDataActivity myDataActivity){
        this.mMyDataActivity = myDataActivity;
    }

    @Singleton
    PicFromDialog providePicFromDialog(){
        return new PicFromDialog(mMyDataActivity,mMyDataActivity);
    }

    @Singleton
    OneLineInputDialog provideOneLineInputDialog(){
        return new OneLineInputDialog(mMyDataActivity,mMyDataActivity);
    }
}
