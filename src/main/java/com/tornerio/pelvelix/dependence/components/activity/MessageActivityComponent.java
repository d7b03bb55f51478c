/*
 * Declares a @PerActivity component that performs member injection for three message-related
 * activities through overloaded inject() methods; Java selects the overload by the argument's
 * declared type.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.MessageActivity;
import com.tornerio.pelvelix.activities.MessageDiscountActivity;
import com.tornerio.pelvelix.activities.MessageValueActivity;
import com.tornerio.pelvelix.dependence.scopes.PerActivity;

@PerActivity
public interface MessageActivityComponent {
    void inject(MessageActivity messageActivity);

    void inject(MessageDiscountActivity activity);

    void inject(MessageValueActivity messageValueActivity);
}
