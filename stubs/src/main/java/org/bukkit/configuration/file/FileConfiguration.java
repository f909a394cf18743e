// Stand-in for Bukkit's FileConfiguration: YAML values read by dotted path, through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<?, ?> values = Map.of();

	private Object get(final String path) {
		Object value = values;
		for (final String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return value;
	}

	public String getString(final String path) {
		final Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * Every element becomes a string here, maps and nulls too; Bukkit's getStringList keeps only
	 * strings and primitive wrappers.
	 */
	public List<String> getStringList(final String path) {
		return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
	}

	public boolean getBoolean(final String path) {
		return get(path) instanceof Boolean value && value;
	}

	public int getInt(final String path) {
		return get(path) instanceof Number value ? value.intValue() : 0;
	}

	public void save(final File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
}
