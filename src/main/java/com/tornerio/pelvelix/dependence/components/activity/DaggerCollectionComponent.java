/*
 * Implements CollectionComponent on top of a CollectionActivityModule: the module's CollectionBiz
 * and CollectionGoodsAdapter factories are each wrapped in a ScopedProvider when the component is
 * built. ScopedProvider keeps the first instance it creates, so repeated getter calls on one
 * component return the same object, while a new component creates new ones. inject writes nothing
 * into the activity, so callers take both objects from the getters instead.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.CollectionListActivity;
import com.tornerio.pelvelix.adapter.CollectionGoodsAdapter;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.activity.CollectionActivityModule;
import com.tornerio.pelvelix.dependence.modules.activity.CollectionActivityModule_ProvideCollectionBizFactory;
import com.tornerio.pelvelix.dependence.modules.activity.CollectionActivityModule_ProvideCollectionGoodsAdapterFactory;
import com.pelvelix.business.CollectionBiz;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCollectionComponent implements CollectionComponent {
    private Provider<CollectionBiz> provideCollectionBizProvider;
    private Provider<CollectionGoodsAdapter> provideCollectionGoodsAdapterProvider;

    private DaggerCollectionComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Both providers read builder.collectionActivityModule, which build() has already checked
        // is not null.
        this.provideCollectionBizProvider = ScopedProvider.create(CollectionActivityModule_ProvideCollectionBizFactory.create(builder.collectionActivityModule));
        this.provideCollectionGoodsAdapterProvider = ScopedProvider.create(CollectionActivityModule_ProvideCollectionGoodsAdapterFactory.create(builder.collectionActivityModule));
    }

    @Override
    public void inject(CollectionListActivity collectionListActivity) {
        // The no-op injector leaves CollectionListActivity untouched, so the activity obtains its
        // dependencies through the two getters.
        MembersInjectors.noOp().injectMembers(collectionListActivity);
    }

    @Override
    public CollectionBiz getCollectionBiz() {
        // The first call creates the object through the module factory; each later call returns
        // that cached instance.
        return provideCollectionBizProvider.get();
    }

    @Override
    public CollectionGoodsAdapter getCollectionGoodsAdapter() {
        return provideCollectionGoodsAdapterProvider.get();
    }

    public static final class Builder {
        private CollectionActivityModule collectionActivityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Both the module and the ApplicationComponent must be set, in any order, before build;
         * when both are missing the module is reported first, with IllegalStateException.
         */
        public CollectionComponent build() {
            if (collectionActivityModule == null) {
                throw new IllegalStateException("collectionActivityModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerCollectionComponent(this);
        }

        public Builder collectionActivityModule(CollectionActivityModule collectionActivityModule) {
            // Null fails right away with NullPointerException; calling the setter twice keeps the
            // last module passed.
            if (collectionActivityModule == null) {
                throw new NullPointerException("collectionActivityModule");
            }
            this.collectionActivityModule = collectionActivityModule;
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
