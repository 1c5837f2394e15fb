/*
 * Base for the map-backed row classes. Values are kept in one HashMap keyed by key.toString(), so
 * ColParametros.cnomope and "cnomope" reach the same entry. Values are converted only when read
 * back.
 */
package br.net.jallanor.modelo;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public abstract class Model implements Serializable {

	private static final long serialVersionUID = 2199163821859634922L;

	private HashMap<Object, Object> hashMap = new HashMap<>();

	public Model() {
	}

	public void put(Object key, Object value) {
		hashMap.put(key.toString(), value);
	}

	public Object get(Object key) {
		return hashMap.get(key.toString());
	}

	public String getString(Object key) {
		try {
			// A missing key makes get return null; the resulting NullPointerException is rethrown
			// with the key name prefixed.
			return get(key).toString();
		} catch (NullPointerException e) {
			throw new RuntimeException(key.toString() + ":: " + e);
		}
	}

	public Double getDouble(Object key) {
		try {
			return Double.valueOf(get(key).toString());
		} catch (NullPointerException e) {
			throw new RuntimeException(key.toString() + ":: " + e);
		}
	}

	public Integer getInt(Object key) {
		try {
			// Parsing as a double first accepts values like "3.0". The cast truncates toward zero,
			// so "3.9" gives 3 and "-3.9" gives -3.
			return (int) Double.parseDouble(get(key).toString());
		} catch (NullPointerException e) {
			throw new RuntimeException(key.toString() + ":: " + e);
		}
	}

	public void remove(Object key) {
		hashMap.remove(key.toString());
	}

	public Set<Object> getKeys() {
		// Returns the map's live key view, so removing keys through it also removes them from this
		// model.
		return hashMap.keySet();
	}

	public Collection<Object> getValues() {
		return hashMap.values();
	}
}
