package info.dalralin.tomeimbuement;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.Test;

class TomeImbuementTest {
    private final ModContainer container = new ModContainer();

    @Test
    void loadingTheModRegistersTheCommonConfig() {
        new TomeImbuement(container);
        assertSame(Config.SPEC, container.get(ModConfig.Type.COMMON));
    }

    @Test
    void theModListOpensAConfigScreen() {
        new TomeImbuementClient(container);
        Object screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
        assertInstanceOf(ConfigurationScreen.class, screen);
    }

    @Test
    void clientSetupLogsTheGreetingAndTheUserName() {
        IEventBus modBus = BusBuilder.builder().build();
        modBus.register(TomeImbuementClient.class);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        modBus.post(new FMLClientSetupEvent());
        System.setErr(err);
        assertTrue(log.toString().matches("(?s).*HELLO FROM CLIENT SETUP\n.*MINECRAFT NAME >> " + System.getProperty("user.name") + "\n"));
    }
}
