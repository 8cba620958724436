/*
 * Marks contract methods that are sent as signed operations; runtime retention lets reflection
 * detect it.
 */
package org.dorlemex.api.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TezosNativeFunction {
	
}
