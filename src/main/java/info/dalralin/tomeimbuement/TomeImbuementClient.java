/*
 * Client-only mod entry point. Its constructor registers NeoForge's generic configuration screen
 * as this mod's config screen. A static listener on the client setup event writes two log lines,
 * the second carrying the logged-in user's name.
 */
package info.dalralin.tomeimbuement;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "tomeimbuement", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "tomeimbuement", value = Dist.CLIENT)
public class TomeImbuementClient {
    public TomeImbuementClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    /**
     * Static because EventBusSubscriber registers the class itself rather than an instance, so the
     * bus can only call static listeners here.
     */
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        TomeImbuement.LOGGER.info("HELLO FROM CLIENT SETUP");
        TomeImbuement.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
