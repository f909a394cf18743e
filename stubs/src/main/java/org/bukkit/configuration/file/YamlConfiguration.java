// Stand-in for Bukkit's YamlConfiguration: loads a YAML file or stream.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(final File file) {
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (final IOException e) {
			// Throws here; Bukkit logs, returning an empty config.
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(final InputStream in) {
		final YamlConfiguration config = new YamlConfiguration();
		if (new Yaml().load(in) instanceof Map<?, ?> values) {
			config.values = values;
		}
		return config;
	}
}
