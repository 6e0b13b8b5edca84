// Stand-in for the game: loads the mod and opens its config screen.
package host;

import info.dalralin.tomeimbuement.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class Example {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new TomeImbuement(container);
        new TomeImbuementClient(container);
        modBus.register(TomeImbuementClient.class);
        modBus.post(new FMLClientSetupEvent());
        System.out.println("Opened " + container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null));
    }
}
