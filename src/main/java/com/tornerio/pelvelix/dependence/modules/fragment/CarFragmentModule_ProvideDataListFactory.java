/*
 * Supplies the CarGoods list through Dagger's Factory interface. Every get() returns the same list
 * object that the module holds and that the CarAdapter wraps, so edits made through it show up in
 * the adapter. A null list makes get() throw, and create is a static shortcut for the constructor.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import com.pelvelix.entity.CarGoods;

import dagger.internal.Factory;

import java.util.ArrayList;

public final class CarFragmentModule_ProvideDataListFactory implements Factory<ArrayList<CarGoods>> {
  private final CarFragmentModule module;
  
  public CarFragmentModule_ProvideDataListFactory(CarFragmentModule module) {  
    // Evaluated only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ArrayList<CarGoods> get() {  
    ArrayList<CarGoods> provided = module.provideDataList();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ArrayList<CarGoods>> create(CarFragmentModule module) {  
    return new CarFragmentModule_ProvideDataListFactory(module);
  }
}
