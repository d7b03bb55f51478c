/*
 * Declares a javax.inject scope annotation that is retained at runtime, so reflection can read it.
 */
package com.tornerio.pelvelix.dependence.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope  
@Retention(RetentionPolicy.RUNTIME)  
public @interface PerActivity {
}
