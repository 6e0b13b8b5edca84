/*
 * Declares the mod's entry class: when the mod is loaded, the constructor registers Config.SPEC as
 * the common config with the given container, and LOGGER gives the mod one named logger.
 */
package info.dalralin.tomeimbuement;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("tomeimbuement")
public class TomeImbuement {
    public static final Logger LOGGER = LoggerFactory.getLogger("tomeimbuement");

    public TomeImbuement(ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
