/*
 * HashMap subtype with no added behaviour, used to type big-map values in storage data.
 */
package org.dorlemex.model;

import java.util.HashMap;

public class TezosBigMap<K, V> extends HashMap<K, V> {
	
}
