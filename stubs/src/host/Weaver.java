// Stand-in for the loader's Mixin launch: applies the mixins neoforge.mods.toml names.
package host;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Weaver extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    // Mixin refuses to start without global properties.
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        // Finds mixin configs by a text match on each neoforge.mods.toml on the class path, not by
        // parsing TOML as the loader does.
        for (var toml : Collections.list(Weaver.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            new Scanner(toml.openStream()).findAll("config = \"(.+)\"").forEach(config -> Mixins.addConfiguration(config.group(1)));
        }
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        // Moves Mixin through INIT to DEFAULT by reflection, which a loader's launch does itself.
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((Weaver) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();

        for (Path file : (Iterable<Path>) Files.walk(Path.of(args[0])).filter(path -> path.toString().endsWith(".class"))::iterator) {
            byte[] bytes = Files.readAllBytes(file);
            String text = new String(bytes, "ISO-8859-1");
            // Leaves mixins and classes woven by an earlier build.
            if (!text.contains("Lorg/spongepowered/asm/mixin/Mixin;") && !text.contains("MixinMerged")) {
                String name = new ClassReader(bytes).getClassName().replace('/', '.');
                byte[] woven = transformer.transformClassBytes(name, name, bytes);
                // Writes woven bytes back over the class file; a loader weaves classes in memory
                // as they load.
                if (woven != bytes) Files.write(file, woven);
            }
        }
    }

    public String getName() { return "weaver"; }

    public boolean isValid() { return true; }

    public IClassProvider getClassProvider() { return null; }

    public IClassBytecodeProvider getBytecodeProvider() { return this; }

    public ITransformerProvider getTransformerProvider() { return null; }

    public IClassTracker getClassTracker() { return null; }

    public IMixinAuditTrail getAuditTrail() { return null; }

    public Collection<String> getPlatformAgents() { return List.of(); }

    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    public InputStream getResourceAsStream(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }

    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
}
