/*
 * Builds the MyDataActivity graph. A Builder must receive both a MyDataActivityModule and an
 * ApplicationComponent before build() constructs the component. The component then wraps the
 * PicFromDialog factory, the OneLineInputDialog factory and the UserBiz factory in
 * ScopedProviders. Each getter returns the instance its provider created on first use, so repeated
 * calls on one component share the same dialog and UserBiz objects. inject() leaves the activity
 * untouched.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.MyDataActivity;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.activity.MyDataActivityModule;
import com.tornerio.pelvelix.dependence.modules.activity.MyDataActivityModule_ProvideOneLineInputDialogFactory;
import com.tornerio.pelvelix.dependence.modules.activity.MyDataActivityModule_ProvidePicFromDialogFactory;
import com.tornerio.pelvelix.dialog.OneLineInputDialog;
import com.tornerio.pelvelix.dialog.PicFromDialog;
import com.pelvelix.business.UserBiz_Factory;
import com.pelvelix.business.UserBiz;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMyDataActivityComponent implements MyDataActivityComponent {
  private Provider<OneLineInputDialog> provideOneLineInputDialogProvider;

  private Provider<PicFromDialog> providePicFromDialogProvider;

  private Provider<UserBiz> userBizProvider;

  private DaggerMyDataActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The two dialog factories share the module taken from the builder, and UserBiz needs no module.
   * The fields are independent, so initializing PicFromDialog before OneLineInputDialog, the
   * reverse of their declaration order, has no effect.
   */
  private void initialize(final Builder builder) {
    this.providePicFromDialogProvider = 
        ScopedProvider.create(
            MyDataActivityModule_ProvidePicFromDialogFactory.create(
                builder.myDataActivityModule));
    this.provideOneLineInputDialogProvider = 
        ScopedProvider.create(
            MyDataActivityModule_ProvideOneLineInputDialogFactory.create(
                builder.myDataActivityModule));
    this.userBizProvider = ScopedProvider.create(UserBiz_Factory.create());
  }

  @Override
  public void inject(MyDataActivity myDataActivity) {
    // No-op injector: nothing on the activity is assigned, so the dialogs and UserBiz must be
    // fetched through the getters.
    MembersInjectors.<MyDataActivity>noOp().injectMembers(myDataActivity);
  }

  @Override
  public PicFromDialog getPicFromDialog() {
    // The first call creates the dialog through the module factory; later calls return that same
    // dialog object.
    return providePicFromDialogProvider.get();
  }

  @Override
  public OneLineInputDialog getOneLineInputDialog() {
    return provideOneLineInputDialogProvider.get();
  }

  @Override
  public UserBiz getUserBiz() {
    return userBizProvider.get();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private MyDataActivityModule myDataActivityModule;

    private Builder() {}

    /**
     * The module is checked before applicationComponent, so with both missing the message names
     * myDataActivityModule.
     */
    public MyDataActivityComponent build() {
      if (myDataActivityModule == null) {
        throw new IllegalStateException("myDataActivityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMyDataActivityComponent(this);
    }

    /**
     * A null argument throws at once, and a repeated call overwrites the stored module.
     */
    public Builder myDataActivityModule(MyDataActivityModule myDataActivityModule) {
      if (myDataActivityModule == null) {
        throw new NullPointerException("myDataActivityModule");
      }
      this.myDataActivityModule = myDataActivityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
