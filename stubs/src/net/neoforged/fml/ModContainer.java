// Stand-in for NeoForge's mod container: keeps what the mod registers.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer extends HashMap<Object, Object> {
    public <T> void registerExtensionPoint(Class<T> point, T extension) { put(point, extension); }

    public <T> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(point.cast(get(point))); }

    /**
     * Only keeps the spec under its type; NeoForge also builds the config file.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { put(type, spec); }
}
